/*
 * Backs a spinner with a list of strings and draws both the closed selection and each drop-down
 * entry through one shared method. That method reuses a recycled view when it is given one,
 * otherwise inflates the layout passed to the constructor. It then writes the string at the given
 * position into that row's tv_types text view.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorraria.tapping.tap.R;

import java.util.LinkedList;

public class CustomArrayAdapterForSpinner extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private LinkedList<String> listOfData;
    private int resourceId;

    public CustomArrayAdapterForSpinner(Context context, int resource, LinkedList<String> list) {
        super(context, resource, list);
        listOfData = list;
        resourceId = resource;
        // The layout given here must contain a view with the id tv_types, because getCustomView
        // looks it up in every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View mView;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so layout params come from the
            // parent while the spinner still adds the view itself.
            mView = inflater.inflate(resourceId, parent, false);
        } else {
            mView = convertView;
        }
        TextView txtType = mView.findViewById(R.id.tv_types);
        if (position == 0) {
            txtType.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            txtType.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        txtType.setText(listOfData.get(position));
        return mView;
    }
}
