package com.ZalteZa.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog shown with a message while a request runs.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
