/*
 * Request codes for each scan type, from 1001 to 1006, each with a permission code of the same
 * value. IndexMainActivity passes the REQUEST_CODE values to PermissionUtil.openScan, one for each
 * of its scan methods.
 */
package com.renlanix.scrm;

public class Constant {

    public static final int REQUEST_CODE_VIN_PAI = 1001;
    public static final int REQUEST_PERMISSION_CODE_VIN_PAI = 1001;
    public static final int REQUEST_CODE_VIN = 1002;
    public static final int REQUEST_PERMISSION_CODE_VIN = 1002;
    public static final int REQUEST_CODE_PAI = 1003;
    public static final int REQUEST_PERMISSION_CODE_PAI = 1003;
    public static final int REQUEST_CODE_LOGIN = 1004;
    public static final int REQUEST_PERMISSION_CODE_LOGIN = 1004;
    public static final int REQUEST_CODE_QR = 1005;
    public static final int REQUEST_PERMISSION_CODE_QR = 1005;
    public static final int REQUEST_CODE_PLATE = 1006;
    public static final int REQUEST_PERMISSION_CODE_PLATE = 1006;

}
