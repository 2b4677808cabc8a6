// Stand-in for the map vendor's search SDK (outside code, not served here): the privacy consent that the SDK
// asks for before any search. No search engine stands behind this stand-in, so there is nothing for it to gate.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }
}
