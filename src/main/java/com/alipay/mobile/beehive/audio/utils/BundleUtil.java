package com.alipay.mobile.beehive.audio.utils;

import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Account helpers of the audio module.
 */
public class BundleUtil {

    /** The signed-in user's id from the container's login provider; null when nobody is signed in. */
    public static String getUserId() {
        H5LoginProvider login = H5Utils.getProvider(H5LoginProvider.class.getName());
        return login == null ? null : login.getUserId();
    }
}
