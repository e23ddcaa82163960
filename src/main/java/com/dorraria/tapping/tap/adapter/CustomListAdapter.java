/*
 * Shows ItemPojo entries, each as an id and a name, in the item_row layout for both the collapsed
 * view and the drop-down list. An optional icon resource passed to the constructor is drawn to the
 * left of the name, but only in the main view, and zero means no icon. Recycled views are reused
 * when supplied, and their text is rewritten on every call.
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
import com.dorraria.tapping.tap.utils.Constant;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter<ItemPojo> {
    List<ItemPojo> list;
    /**
     * Drawable resource id drawn to the left of the name in getView; a value of 0 turns the icon
     * off.
     */
    int drawable;

    public CustomListAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<ItemPojo> objects, int icon) {
        super(context, resource, textViewResourceId, objects);
        list = objects;
        drawable = icon;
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
            // Inflated without a parent, so the layout params on the row's XML root are not
            // applied.
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_row, null);
        }
        TextView id_tv = v.findViewById(R.id.item_idtv);
        TextView name_tv = v.findViewById(R.id.itemname_tv);
        // Appending an empty string turns the id into text, so setText shows the number itself.
        id_tv.setText(item.getId() + "");
        name_tv.setText(item.getItem());
        // Both branches set the drawable, so a recycled row in getView is always left in the state
        // this adapter's icon setting calls for.
        if (drawable != 0)
            name_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        else
            name_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ItemPojo item = list.get(position);
        // Logs each position and name that the drop-down list asks to draw.
        Constant.l("getDropDownView " + position + "-Item name-" + item.getItem());
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_row, parent, false);
        }
        TextView id_tv = v.findViewById(R.id.item_idtv);
        TextView name_tv = v.findViewById(R.id.itemname_tv);
        id_tv.setText(item.getId() + "");
        name_tv.setText(item.getItem());
        return v;
    }


}
