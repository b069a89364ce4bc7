/*
 * Builds a one-button dialog from R.layout.dialog_layout with a title and a message, hides the
 * negative button and dismisses on the positive one. The constructor inflates the layout and fills
 * every field, so the other methods rely on it having run. Later calls change the message text,
 * replace the message with a custom view, or show and dismiss the dialog. show catches any
 * exception from Dialog.show and prints it instead of passing it on.
 */
package com.ZalteZa.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlanix.scrm.R;

public class ErrorDialog {
    public final TextView positive;
    public final TextView negative;
    public final Dialog mDialog;
    private final TextView dialog_message;
    private final TextView dialog_title;
    public final LinearLayout dialog_title_view;
    public final LinearLayout dialog_view;
    public final LinearLayout update_cancel;


    public ErrorDialog(final Context context, CharSequence title, CharSequence content, boolean isno) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // When isno is false, the key listener returns false, so no key event is consumed and the
        // dialog keeps its default key handling.
        if (!isno) {
            mDialog.setOnKeyListener((dialog, keyCode, event) -> false);
        }
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_message = view.findViewById(R.id.dialog_message);
        dialog_title_view = view.findViewById(R.id.dialog_title_view);
        dialog_view = view.findViewById(R.id.dialog_view);
        update_cancel = view.findViewById(R.id.update_cancel);
        dialog_title.setText(title);
        dialog_message.setText(content);
        positive = view.findViewById(R.id.yes);
        negative = view.findViewById(R.id.no);
        // The negative button starts hidden and the constructor never shows it again, so the
        // dialog has one visible button.
        negative.setVisibility(View.GONE);
        positive.setOnClickListener(v -> mDialog.dismiss());
    }

    public void setView(View view) {
        // The message text is hidden and the view is appended to dialog_view; calling this twice
        // appends two views.
        dialog_message.setVisibility(View.GONE);
        dialog_view.addView(view);
    }

    public void setMessage(String message) {
        // A null or empty message keeps the text set by the constructor.
        if (!TextUtils.isEmpty(message)) {
            dialog_message.setText(message);
        }
    }

    public void show() {
        try {
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setPositiveButton(String msg, View.OnClickListener listener) {
        positive.setText(msg);
    }

    public void setNegativeButton(String msg, View.OnClickListener listener) {
        negative.setText(msg);
    }
}
