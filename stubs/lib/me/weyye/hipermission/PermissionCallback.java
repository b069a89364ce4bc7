/*
 * Stand-in for HiPermission (me.weyye.hipermission), which is not served: the answers to a check,
 * in the form the app implements them.
 */
package me.weyye.hipermission;

import java.util.List;

public interface PermissionCallback {
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);

    /** The permissions the user refused. */
    void onDeny(List<PermissionItem> deniedList);
}
