package com.renlanix.scrm;

import com.ZalteZa.ZalteZaApp;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

/**
 * Sets up what the libraries need before the first screen: utilcode's Utils and DialogX.
 */
public class ZhuanApp extends ZalteZaApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DialogX.init(this);
    }
}
