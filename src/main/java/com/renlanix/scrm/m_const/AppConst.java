package com.renlanix.scrm.m_const;

import com.renlanix.scrm.ZhuanAppConst;

/**
 * The app's constants under the name the scan screens use; FILEPATH is ZhuanAppConst's.
 */
public class AppConst extends ZhuanAppConst {
}
