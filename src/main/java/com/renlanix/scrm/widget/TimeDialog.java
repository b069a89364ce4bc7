/*
 * Shows a centered, non-cancelable dialog for picking a start and end time in whole hours and
 * hands both to the caller as "HH:00" strings. Four wheels are filled from the list helpers; the
 * start-hour wheel rebuilds the end-hour wheel so each end hour is later than the start, and the
 * finish button maps the two selected indexes back to text through the same helpers before calling
 * OnSave.
 */
package com.renlanix.scrm.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.renlanix.scrm.R;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog {
    public static DialogPlus showTimeDialog(Activity activity, OnClickSelectListener click) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.drawable.shape_email_token_back)
                .setContentHolder(new ViewHolder(R.layout.pickerview_custom_time))
                .setContentWidth(-1)
                .setContentHeight(-2)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        View dialogView = dialog.getHolderView();
        TextView tv_finish = dialogView.findViewById(R.id.tv_finish);
        final WheelView start_hour = dialogView.findViewById(R.id.start_hour);
        final WheelView start_minute = dialogView.findViewById(R.id.start_minute);
        final WheelView end_hour = dialogView.findViewById(R.id.end_hour);
        final WheelView end_minute = dialogView.findViewById(R.id.end_minute);
        // Start offers "00".."23" and end begins one hour later. Both minute wheels hold only
        // "00".
        start_hour.setAdapter(new ArrayWheelAdapter<String>(getStartHours()));
        start_hour.setCurrentItem(0);
        start_minute.setAdapter(new ArrayWheelAdapter<String>(getStartMinutes()));
        start_minute.setCurrentItem(0);
        end_hour.setAdapter(new ArrayWheelAdapter<String>(getEndHours(1)));
        end_hour.setCurrentItem(0);
        end_minute.setAdapter(new ArrayWheelAdapter<String>(getEndMinutes()));
        end_minute.setCurrentItem(0);
        // Non-cyclic wheels stop at their ends, so the end list never wraps from "24" back to an
        // earlier hour.
        start_hour.setCyclic(false);
        start_minute.setCyclic(false);
        end_hour.setCyclic(false);
        end_minute.setCyclic(false);

        tv_finish.setOnClickListener(v -> {
            List<String> startHours = getStartHours();
            // The end wheel's index counts from the hour after the start, so the list is rebuilt
            // from the current start index. For example, start index 22 gives the end list "23",
            // "24"; end index 1 picks "24", and OnSave receives "22:00" and "24:00".
            List<String> endHours = getEndHours(start_hour.getCurrentItem() + 1);
            String startstr = startHours.get(start_hour.getCurrentItem());
            String endstr = endHours.get(end_hour.getCurrentItem());
            if (startstr != null && endstr != null) {
                click.OnSave(startHours.get(start_hour.getCurrentItem()) + ":00", endHours.get(end_hour.getCurrentItem()) + ":00");
            }

        });

        // End hours always start after the selected start hour
        start_hour.setOnItemSelectedListener(index -> {
            // Reset to the first item because the old index may lie beyond the new, shorter list;
            // with start index 22 the end list holds only two entries.
            end_hour.setAdapter(new ArrayWheelAdapter<String>(getEndHours(index + 1)));
            end_hour.setCurrentItem(0);
        });
        return dialog;
    }


    /**
     * Returns 24 entries, "00" through "23", zero-padded to two digits: a start of 24 would leave
     * no later end.
     */
    private static ArrayList<String> getStartHours() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    private static ArrayList<String> getStartMinutes() {
        ArrayList<String> data = new ArrayList<>();
        // The loop runs once, giving the single entry "00", so minutes are fixed at zero.
        for (int i = 0; i <= 0; i++) {
            data.add("0" + i);
        }
        return data;
    }

    /**
     * startHour is the first hour included. For example, 22 yields "22", "23", "24".
     */
    private static ArrayList<String> getEndHours(int startHour) {
        ArrayList<String> data = new ArrayList<>();
        // The bound is inclusive, so 24 is always the last end hour, and a start index of 23
        // leaves it as the only choice.
        for (int i = startHour; i <= 24; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    private static ArrayList<String> getEndMinutes() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            data.add("0" + i);
        }
        return data;
    }

    /**
     * Receives the chosen start and end as two-digit hour strings with ":00" appended.
     */
    public interface OnClickSelectListener {
        void OnSave(String start, String end);
    }
}
