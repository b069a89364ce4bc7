/*
 * Lists AdderssData entries in a ListView-style adapter; each row shows the address, the district
 * followed by the address, and a marker when the entry is selected. Views are found once per
 * inflated row and cached in a ViewHolder stored as the row's tag.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.addressData.AdderssData;

import java.util.List;

public class MapAdapter extends BaseAdapter {
    private final Context mContext;
    public final List<AdderssData> MapList;

    public MapAdapter(Context context, List<AdderssData> data) {
        this.mContext = context;
        this.MapList = data;
    }

    @Override
    public int getCount() {
        return MapList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the AdderssData; callers read MapList for the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdderssData data = MapList.get(position);

        ViewHolder holder;
        // A new row inflates map_item and stores its ViewHolder as the tag; a recycled row takes
        // the holder back from its tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.map_item, null);
            holder.main_text = convertView.findViewById(R.id.main_text);
            holder.main_address = convertView.findViewById(R.id.main_address);
            holder.item_select = convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (data != null) {
            holder.main_text.setText(data.getAddress());
            // Plain concatenation with no separator: district "A" and address "B" show as "AB".
            holder.main_address.setText(data.getDistrict() + data.getAddress());
            // Only a value of 1 shows the marker; any other value hides it with GONE.
            if (data.getSelected() == 1) {
                holder.item_select.setVisibility(View.VISIBLE);
            } else {
                holder.item_select.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView main_text, main_address;
        ImageView item_select;
    }
}
