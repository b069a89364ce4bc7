package com.renlanix.scrm.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renlanix.scrm.R;

/**
 * A title, a message and two buttons; each button closes the dialog and calls its listener. A
 * force other than "0" hides the cancel button and keeps the back key from closing it.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, String title, String msg, String okText, String cancelText,
                        String force, OnMyPositiveListener positive, OnMyNegativeListener negative) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(msg);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        yes.setText(okText);
        no.setText(cancelText);
        yes.setOnClickListener(v -> {
            dismiss();
            positive.onClick();
        });
        no.setOnClickListener(v -> {
            dismiss();
            negative.onClick();
        });
        if (!"0".equals(force)) {
            no.setVisibility(View.GONE);
            setCancelable(false);
        }
    }
}
