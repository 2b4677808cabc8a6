/*
 * Wraps TaobaoRegister in static calls that take the application context, app key and ttid from
 * MovieAppInfo. The exceptions are dismissMessage and clickMessage, which use the caller's
 * context. configureNotification sets the notification icon, turns sound on and turns vibration
 * off. bindAgoo and unbindAgoo both pass a null callback.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import android.content.Context;

import com.taobao.agoo.TaobaoRegister;
import com.taobao.movie.android.sdk.infrastructure.R;
import com.taobao.movie.android.sdk.infrastructure.utils.MiscUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AgooFacade {

    public static void configureNotification() {
        TaobaoRegister.setNotificationIcon(MovieAppInfo.getInstance().getApplication(), R.drawable.movie_icon);
        TaobaoRegister.setNotificationSound(MovieAppInfo.getInstance().getApplication(), true);
        TaobaoRegister.setNotificationVibrate(MovieAppInfo.getInstance().getApplication(), false);
    }

    /**
     * Rechecks the push setting, so a call made while push is off does nothing.
     */
    public static void bindAgoo() {
        if (MiscUtil.isPushOn())
            TaobaoRegister.bindAgoo(MovieAppInfo.getInstance().getApplication(), MovieAppInfo.getInstance().getAppKey(), MovieAppInfo.getInstance().getTtid(), null);
    }

    public static void unbindAgoo() {
        TaobaoRegister.unBindAgoo(MovieAppInfo.getInstance().getApplication(), MovieAppInfo.getInstance().getAppKey(), MovieAppInfo.getInstance().getTtid(), null);
    }

    public static void setDaemonServerEnabled(boolean enabled) {
        TaobaoRegister.isEnableDaemonServer(MovieAppInfo.getInstance().getApplication(), enabled);
    }

    /**
     * Reports a notification by its Agoo message id and task id, passing the arguments through
     * unchanged.
     */
    public static void dismissMessage(Context context, String agooMsgId, String agooTaskId) {
        TaobaoRegister.dismissMessage(context, agooMsgId, agooTaskId);
    }

    public static void clickMessage(Context context, String agooMsgId, String agooTaskId) {
        TaobaoRegister.clickMessage(context, agooMsgId, agooTaskId);
    }

}
