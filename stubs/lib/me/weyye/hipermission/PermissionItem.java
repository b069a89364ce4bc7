/*
 * Stand-in for HiPermission (me.weyye.hipermission), which is not served: a permission to ask for,
 * with the name and icon its explanation would show.
 */
package me.weyye.hipermission;

public class PermissionItem {
    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
