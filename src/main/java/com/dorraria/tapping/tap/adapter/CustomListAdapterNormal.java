/*
 * Shows ItemPojo entries as an id and a name using the item_row_occ layout, both for a spinner's
 * selected view and for its drop-down rows. The two view methods bind a row the same way. They
 * differ only in how they inflate a new row: without a parent in getView, and against the parent
 * in getDropDownView.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.ItemPojo;

import java.util.List;

public class CustomListAdapterNormal extends ArrayAdapter<ItemPojo> {
    /**
     * The same list that was given to the superclass; getCount and both view methods read from it
     * by position.
     */
    List<ItemPojo> list;

    public CustomListAdapterNormal(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<ItemPojo> objects) {
        super(context, resource, textViewResourceId, objects);
        list = objects;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPojo item = list.get(position);
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_row_occ, null);
        }
        TextView id_tv = v.findViewById(R.id.item_idtv1);
        TextView name_tv = v.findViewById(R.id.itemname_tv1);
        // Appending an empty string makes the id show as its digits.
        id_tv.setText(item.getId() + "");
        name_tv.setText(item.getItem());
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ItemPojo item = list.get(position);
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_row_occ, parent, false);
        }
        TextView id_tv = v.findViewById(R.id.item_idtv1);
        TextView name_tv = v.findViewById(R.id.itemname_tv1);
        id_tv.setText(item.getId() + "");
        name_tv.setText(item.getItem());
        return v;
    }
}
