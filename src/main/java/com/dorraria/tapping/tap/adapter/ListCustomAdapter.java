/*
 * An ArrayAdapter of strings whose rows are plain phone_list_row layouts; getView inflates a row
 * or reuses one but writes none of the strings into it.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dorraria.tapping.tap.R;

import java.util.List;

public class ListCustomAdapter extends ArrayAdapter<String> {
    /**
     * Set only by the three-argument constructor; the other constructor leaves it null, and the
     * class itself never reads it.
     */
    List<String> list;

    public ListCustomAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
    }

    public ListCustomAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        list = objects;
    }

    /** The adapter's own item count: list is null when the adapter was made without items. */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // No parent is given, so the layout params on the row's XML root are not applied.
            v = LayoutInflater.from(getContext()).inflate(R.layout.phone_list_row, null);
        }
        return v;
    }
}
