/*
 * Shows a list of Country objects in a RecyclerView, one row per entry, with each row's text set
 * to the country's name. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder.
 * Each ViewHolder listens for taps on its whole row and passes the row position to the optional
 * ItemClickListener given through setClickListener.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.countriesResponse.Country;

import java.util.LinkedList;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {
    /**
     * Held by reference, so the item count and the bound text follow whatever the caller's list
     * contains when the RecyclerView asks for them.
     */
    private LinkedList<Country> listOfCountriesDetails;
    private Context context;
    private ItemClickListener clickListener;

    public CountriesAdapter(Context mContext, LinkedList<Country> list) {
        context = mContext;
        listOfCountriesDetails = list;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.layout_country_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String countryName = listOfCountriesDetails.get(position).getCountry();
        holder.tvCountryName.setText(countryName);
    }

    @Override
    public int getItemCount() {
        return listOfCountriesDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCountryName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            // The holder is its own listener, so each row registers one listener when it is
            // created rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener may be set after rows exist, and taps made before then are ignored.
            // getLayoutPosition gives the position in the current layout.
            if (clickListener != null)
                clickListener.onClick(view, getLayoutPosition());
        }
    }

    public interface ItemClickListener {
        void onClick(View view, int position);
    }
}
