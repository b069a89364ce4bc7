package com.minovel.utils;

import com.renlanix.scrm.ZhuanAppConst;

/**
 * Settings of the plate scan: the folder (ending with a separator) for the pictures of recognised
 * plates, saved only when isSaveImage is set. getErrorInfo is ConstantConfig's.
 */
public class PlateInfoConfig extends ConstantConfig {
    public static final String saveImagePath = ZhuanAppConst.FILEPATH + "plate/";
    public static boolean isSaveImage = false;
}
