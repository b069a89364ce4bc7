package com.minovel.utils;

import com.renlanix.scrm.ZhuanAppConst;

/**
 * Settings of the VIN scan: the folder for its pictures and the text for a failed engine start.
 */
public class ConstantConfig {
    public static final String saveImgPath = ZhuanAppConst.FILEPATH + "vin/";

    public static String getErrorInfo(int code) {
        return "识别核心初始化失败，请检查授权文件和识别数据文件";
    }
}
