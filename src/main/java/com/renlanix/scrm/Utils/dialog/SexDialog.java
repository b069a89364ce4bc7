/*
 * Wraps a Dialog inflated from sex_dialog_layout that exposes two caller-configured buttons and a
 * cancel view that always dismisses it. Callers construct it, attach button text and listeners,
 * then call show. It also holds a static helper that sets up a SmartRefreshLayout for
 * pull-to-refresh only, and that helper does not touch the dialog.
 */
package com.renlanix.scrm.Utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlanix.scrm.R;

public class SexDialog {
    public final Dialog mDialog;
    public final TextView positive;
    public final TextView negative;
    public final TextView select_cancle;

    public SexDialog(Context context, CharSequence title, CharSequence content,boolean canselable) {
        View view = LayoutInflater.from(context).inflate(R.layout.sex_dialog_layout, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        // Taps outside the dialog never close it.
        mDialog.setCanceledOnTouchOutside(false);
        if(!canselable){
            // When not cancelable, the listener returns true for the back key, which consumes it
            // so back does not dismiss. Other keys return false and behave normally.
            mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        positive = view.findViewById(R.id.yes);
        negative = view.findViewById(R.id.no);
        select_cancle = view.findViewById(R.id.cancle);
        select_cancle.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }

    public void show(){
        // Exceptions from show are printed and swallowed, so a failed show just leaves the dialog
        // hidden.
        try {
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    /**
     * The listener replaces any earlier one and does not dismiss the dialog itself, so it must
     * call dismiss when it should close.
     */
    public void setPositiveButton(String text, View.OnClickListener positiveListener) {
        positive.setText(text);
        positive.setOnClickListener(positiveListener);
    }

    public void setNegativeButton(String text, View.OnClickListener negativeListener) {
        negative.setText(text);
        negative.setOnClickListener(negativeListener);
    }

    /**
     * Enables only pull-to-refresh, with load-more and auto load-more off. The list content is
     * blocked from interaction while a refresh or load runs.
     */
    public static void initRefresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setEnableRefresh(true);//刷新
        smartRefreshLayout.setEnableLoadMore(false);//加载
        smartRefreshLayout.setEnableLoadMore(false);//加载
        smartRefreshLayout.setEnableAutoLoadMore(false);//自动加载
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
    }
}
