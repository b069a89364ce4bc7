/*
 * Holds the preferences file name for user info and a hidden cache folder path under the app's
 * files directory.
 */
package com.renlanix.scrm;

import com.blankj.utilcode.util.PathUtils;

public class ZhuanAppConst {
    public final static String USERINFO = "user_info";

    public final static String FILEPATH = PathUtils.getInternalAppFilesPath() +"/.VeltarexApp/.cache/";

}
