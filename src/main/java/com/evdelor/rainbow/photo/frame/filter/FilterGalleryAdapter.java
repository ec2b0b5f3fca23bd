/*
 * BaseAdapter that shows a fixed array of filter names as padded TextViews. The position is both
 * the item id and the index callers use to choose a filter, so the order of the array is part of
 * the contract with whatever maps positions to filters.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The filter gallery's entries, by name, in the order FrameActivity.onItemClick adds them. */
public class FilterGalleryAdapter extends BaseAdapter {
    private static final String[] NAMES = {"1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson",
            "Inkwell", "Lomo", "LordKelvin", "Nashville", "Rise", "Sierra", "sutro", "Toaster",
            "Valencia", "Walden", "Xproll", "Contrast", "Brightness", "Sepia", "Vignette", "ToneCurve",
            "Lookup (Amatorka)"};
    private final Context context;

    public FilterGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is given; the adapter only ever creates TextViews, so
        // the cast holds.
        TextView label = convertView != null ? (TextView) convertView : new TextView(context);
        label.setPadding(16, 16, 16, 16);
        label.setText(NAMES[position]);
        return label;
    }
}
