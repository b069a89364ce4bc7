/*
 * Feeds a list of shop names to a ListView-style view; each row inflates main_view when no
 * recycled row is given and sets its main_text to the entry's name.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.ShopNameData;

import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The wildcard lets callers pass a list of any ShopNameData subtype; the adapter only reads
     * from it.
     */
    private final ArrayList<? extends ShopNameData> data;

    public MainListAdapter(Context context, ArrayList<? extends ShopNameData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the ShopNameData; getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopNameData shopdata = data.get(position);
        if (convertView == null) {
            // Inflated with no parent, so a recycled row reuses the views built here.
            convertView = View.inflate(context, R.layout.main_view, null);
        }
        if (shopdata != null) {
            TextView mainTitle = convertView.findViewById(R.id.main_text);
            mainTitle.setText(shopdata.name);
        }
        return convertView;
    }
}
