/*
 * Decides whether a share should show a toast by reading the optional needShowToast flag from the
 * content's extra info.
 */
package com.renterix.android.shareassist.utils;

import com.renterix.mobile.common.share.ShareContent;

public class ShareIsNeedToast {
    public static boolean isNeedToast(ShareContent shareContent) {
        // Defaults to true, so a null content, missing extra info or absent key all mean the toast
        // is shown.
        boolean needToast = true;
        if (null != shareContent && null != shareContent.getExtraInfo()) {
            Object object = shareContent.getExtraInfo().get("needShowToast");
            if (null != object) {
                // The stored value is cast straight to Boolean, so the key must hold a Boolean.
                needToast = (Boolean) object;
            }
        }
        return needToast;
    }
}
