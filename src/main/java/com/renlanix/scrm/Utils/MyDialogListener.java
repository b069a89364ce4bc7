/*
 * Callback for a dialog's confirm or cancel click, with or without a string value.
 */
package com.renlanix.scrm.Utils;

public interface MyDialogListener {

    //点击确定/取消
    void onClick();

    void onClick(String value);

}
