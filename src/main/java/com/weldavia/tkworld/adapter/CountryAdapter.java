/*
 * Fills a grid with one cell per country whose isShow is 1, showing the country's name and its
 * image loaded by Glide. The constructor filters the given list once into a new list, so later
 * changes to the caller's list do not reach the adapter. getView then reuses or inflates a
 * list_item_country cell and binds the country at that position.
 */
package com.weldavia.tkworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of list_item_country for the countries that are shown (isShow 1).
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context, List<Country> countries, Activity activity) {
        super(context, 0, shown(countries));
    }

    /**
     * Keeps the countries whose isShow equals 1, in their original order; any other value, such as
     * 0, leaves the country out. Adapter positions therefore count only the shown countries.
     */
    private static List<Country> shown(List<Country> countries) {
        List<Country> shown = new ArrayList<>();
        for (Country country : countries) {
            if (country.getIsShow() == 1) {
                shown.add(country);
            }
        }
        return shown;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, and only its text and image are replaced. A new cell is
        // inflated unattached, since the grid adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_country, parent, false);
        }
        Country country = getItem(position);
        TextView tvName = convertView.findViewById(R.id.item_country_name);
        ImageView ivImage = convertView.findViewById(R.id.item_country_img);
        tvName.setText(country.getName());
        Glide.with(getContext()).load(country.getImage()).into(ivImage);
        return convertView;
    }
}
