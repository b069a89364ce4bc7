/*
 * Both click callbacks do nothing, so a subclass can override just one of them.
 */
package com.renlanix.scrm.Utils;

public class OnMyPositiveListener implements MyDialogListener {
    @Override
    public void onClick() {
    }

    @Override
    public void onClick(String value) {

    }
}
