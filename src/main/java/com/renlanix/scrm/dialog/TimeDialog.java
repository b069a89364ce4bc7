/*
 * Builds a DialogX custom dialog with four wheels (start hour, start minute, end hour and end
 * minute) and reports the chosen range through OnClickSelectListener.OnSave as two "HH:00"
 * strings. The static helpers create the wheel labels as zero-padded strings. Choosing a start
 * hour rebuilds the end-hour wheel so that it lists only later hours, which keeps the end after
 * the start. The minute wheels each hold a single "00" label, and the saved values get their
 * minutes as a fixed ":00".
 */
package com.renlanix.scrm.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.renlanix.scrm.R;

import java.util.ArrayList;

/**
 * 时间选择弹框
 */
public class TimeDialog {

    public static void showTimeDialog(Activity activity, OnClickSelectListener listener) {
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_time) {

                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // The views come from R.layout.dialog_time, which is inflated for this
                        // dialog at bind time.
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        WheelView start_hour = v.findViewById(R.id.start_hour);
                        WheelView start_minute = v.findViewById(R.id.start_minute);
                        WheelView end_hour = v.findViewById(R.id.end_hour);
                        WheelView end_minute = v.findViewById(R.id.end_minute);

                        start_hour.setData(getStartHours());
                        start_hour.setDefaultPosition(0);

                        start_minute.setData(getStartMinutes());
                        start_minute.setDefaultPosition(0);

                        // This starts at 1 to match the start wheel's default position 0: a start
                        // of "00" gives end hours "01" to "24".
                        end_hour.setData(getEndHours(1));
                        end_hour.setDefaultPosition(0);

                        end_minute.setData(getEndMinutes());
                        end_minute.setDefaultPosition(0);

                        tv_finish.setOnClickListener(v1 -> {
                            // getCurrentItem gives the wheel's selected label.
                            String start_hourStr = start_hour.getCurrentItem();
                            String end_hourStr = end_hour.getCurrentItem();
                            // The range is reported and the dialog closed only when both hour
                            // labels are non-null; otherwise the tap does nothing.
                            if (start_hourStr != null && end_hourStr != null) {
                                // For example, start "08" and end "17" give "08:00" and "17:00".
                                listener.OnSave(start_hourStr + ":00", end_hourStr + ":00");
                                dialog.dismiss();
                            }
                        });

                        start_hour.setOnWheelChangedListener(new OnWheelChangedListener() {
                            @Override
                            public void onWheelScrolled(WheelView wheelView, int position) {

                            }

                            @Override
                            public void onWheelSelected(WheelView wheelView, int position) {//第一个的滚动
                                // The start list is "00".."23" with no gaps, so position equals
                                // the hour, and position + 1 makes the end list begin one hour
                                // later. For example, picking "09" (position 9) gives "10".."24",
                                // and picking "23" leaves only "24". The end wheel then resets to
                                // its first entry.
                                end_hour.setData(getEndHours(position + 1));
                                end_hour.setDefaultPosition(0);
                            }

                            @Override
                            public void onWheelScrollStateChanged(WheelView wheelView, int state) {

                            }

                            @Override
                            public void onWheelLoopFinished(WheelView wheelView) {

                            }
                        });

                    }
                })
                .setMaskColor(ColorUtils.getColor(R.color.black30))
                .show();
    }

    private static ArrayList<String> getStartHours() {
        ArrayList<String> data = new ArrayList<>();
        // This yields 24 labels, "00".."23". Single digits get a leading zero, so every label has
        // two characters.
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
        // The loop runs once and gives the single label "00".
        for (int i = 0; i <= 0; i++) {
            data.add("0" + i);
        }

        return data;
    }

    /**
     * Returns zero-padded labels from startHour up to "24" inclusive; a startHour above 24 yields
     * an empty list.
     */
    private static ArrayList<String> getEndHours(int startHour) {
        ArrayList<String> data = new ArrayList<>();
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
     * Receives the start and end as "HH:00" strings when the finish button is tapped.
     */
    public interface OnClickSelectListener {
        void OnSave(String start, String end);
    }
}
