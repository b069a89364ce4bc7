package com.veltarex.scrm.Utils;

import android.content.Context;

import com.renlanix.scrm.utils.MyToastUtil;

/**
 * The first version's toasts: a short one with the text.
 */
public class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance(Context context) {
        return instance;
    }

    public void shortToast(String text) {
        MyToastUtil.show(text);
    }
}
