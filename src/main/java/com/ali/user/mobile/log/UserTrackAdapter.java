package com.ali.user.mobile.log;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

/**
 * The sign-in SDK's user tracking: a tap on a control of a page, sent to the app's tracker.
 */
public class UserTrackAdapter {

    public static void sendControlUT(String pageName, String controlName) {
        try {
            UTAnalytics.getInstance().getDefaultTracker()
                    .send(new UTHitBuilders.UTControlHitBuilder(pageName, controlName).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
