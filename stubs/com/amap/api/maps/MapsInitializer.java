// Stand-in for the map vendor's map SDK (outside code, not served here): the privacy consent that the SDK asks
// for before a map is drawn. No map engine stands behind this stand-in, so there is nothing for it to gate.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }
}
