/*
 * Builds one TextView listing a statistics page's figures, read from the fragment's arguments.
 */
package com.veltarex.scrm.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.veltarex.scrm.Protocol.bean.STATISTICS;

import java.util.Map;

/**
 * One statistics page: each figure of the argument "statistics" (a STATISTICS as JSON) on a line.
 */
public class StatisticsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView figures = new TextView(getContext());
        figures.setPadding(32, 16, 32, 16);
        // Without the argument, the default "{}" parses to a STATISTICS with null items, so the
        // page is empty; requireArguments throws if the fragment has no arguments at all.
        STATISTICS statistics = GsonUtils.fromJson(requireArguments().getString("statistics", "{}"), STATISTICS.class);
        StringBuilder text = new StringBuilder();
        if (statistics.items != null) {
            for (Map<String, String> item : statistics.items) {
                text.append(item.get("name")).append("：").append(item.get("value")).append('\n');
            }
        }
        // trim drops the last newline, so one item with name "Sales" and value "12" shows as
        // "Sales：12"; a missing key prints as null.
        figures.setText(text.toString().trim());
        return figures;
    }
}
