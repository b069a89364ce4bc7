/*
 * Stand-in for the AMap SDK's privacy switches (com.amap.api.maps.MapsInitializer). The map and
 * location stand-ins refuse to work until the notice was shown and agreed, as the SDK does.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean shown, agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return shown && agreed;
    }
}
