package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telretra.biblestoryallam.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a name and an image. filter narrows the caller's own list in place, so the caller still
 * finds the tapped item by position; an empty text restores the whole list.
 */
abstract class Row_Adapter<T> extends ArrayAdapter<T> {

    private final int layout;
    private final List<T> items;
    private final List<T> allItems;

    Row_Adapter(Context context, int layout, List<T> items) {
        super(context, layout, items);
        this.layout = layout;
        this.items = items;
        this.allItems = new ArrayList<T>(items);
    }

    abstract String name(T item);

    abstract String imageUrl(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        T item = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(name(item));
        Picasso.with(getContext()).load(imageUrl(item)).into((ImageView) row.findViewById(R.id.image));
        return row;
    }

    public void filter(String text) {
        items.clear();
        for (T item : allItems) {
            if (name(item).toLowerCase(Locale.getDefault()).contains(text)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
