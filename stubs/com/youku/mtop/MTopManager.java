// Stand-in for the video SDK's request-gateway holder (com.youku.mtop): the gateway instance of the application context, with no app id of its own.
package com.youku.mtop;

import com.youku.base.app.AppContextHolder;

import mtopsdk.mtop.intf.Mtop;

public final class MTopManager {
    public static Mtop getMtopInstance() {
        return Mtop.instance(AppContextHolder.getContext());
    }

    public static String getTtid() {
        return null;
    }
}
