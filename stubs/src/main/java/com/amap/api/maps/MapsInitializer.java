package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for AMap's map initializer: it records the privacy notice and consent flags the screens
 * set. The stand-in map draws with or without them.
 */
public final class MapsInitializer {
    private static boolean privacyContained;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
