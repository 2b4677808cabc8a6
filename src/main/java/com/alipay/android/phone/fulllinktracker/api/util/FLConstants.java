package com.alipay.android.phone.fulllinktracker.api.util;

/**
 * Keys under which the full-link tracker keeps its ids in the scene params of a started app.
 */
public final class FLConstants {

    private static final String SCENE_PARAMS_KEY_OF_LINK_ID = "fullLinkTracker_linkId";
    private static final String SCENE_PARAMS_KEY_OF_APP_ID = "fullLinkTracker_appId";

    private FLConstants() {
    }

    /** Key of the link id (cluster id) of the chain point the app was started from. */
    public static String getSceneParamsKeyOfLinkId() {
        return SCENE_PARAMS_KEY_OF_LINK_ID;
    }

    /** Key of the id of the app that the link was started for. */
    public static String getSceneParamsKeyOfAppId() {
        return SCENE_PARAMS_KEY_OF_APP_ID;
    }
}
