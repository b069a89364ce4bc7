/*
 * Stand-in for HiPermission (me.weyye.hipermission), which is not served: the called members only.
 * The check hands on to utilcode's PermissionUtils, which asks the system for the permissions not
 * yet granted, then answers onFinish when all are granted, or onDeny with the refused ones. No
 * explanation dialog is shown and nothing is asked again, as the app sets both off.
 */
package me.weyye.hipermission;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private List<PermissionItem> items = new ArrayList<>();

    public static HiPermission create(Context context) {
        return new HiPermission();
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public HiPermission isShowPermissionDialog(boolean show) {
        return this;
    }

    public HiPermission isReRequestPermission(boolean reRequest) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).Permission;
        PermissionUtils.permission(names).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onFinish();
            }

            @Override
            public void onDenied() {
                List<PermissionItem> refused = new ArrayList<>();
                for (PermissionItem item : items) {
                    if (!PermissionUtils.isGranted(item.Permission)) refused.add(item);
                }
                callback.onDeny(refused);
            }
        }).request();
    }
}
