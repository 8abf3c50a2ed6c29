/*
 * Adapts a list of Station objects to a ListView, using the platform's single-text row layout.
 */
package com.jallavan.rdsfmsolo.utils.exo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Station;

import java.util.List;

/**
 * One row per station, showing its name.
 */
public class ShoutcastListAdapter extends ArrayAdapter<Station> {

    public ShoutcastListAdapter(Context context, List<Station> stations) {
        super(context, android.R.layout.simple_list_item_1, stations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or recycles the row and fills it from toString; the station's
        // name then replaces that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).name);
        return row;
    }
}
