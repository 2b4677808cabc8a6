/*
 * Shows the notification-settings guide for the app-update scene at most once per app version,
 * using a cached boolean flag whose key includes the version name.
 */
package com.taobao.movie.android.common.update;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * Description: 检测升级的时候做push的通知
 *
 */
public class UpdateCheckPushUtil {
    private static transient /* synthetic */ IpChange $ipChange;

    /**
     * 只在首次检测时做一次Push
     */
    public static void checkAndPushUpdate(BaseActivity activity){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "352255723")) {
            ipChange.ipc$dispatch("352255723", new Object[]{activity});
            return;
        }
        if(!hasPushed(activity)) {
            PushBizService.showNotifySettingGuide(activity, SysNotifySettingCheckScene.APP_UPDATE);
        }
    }

    /**
     * Reads and clears the flag in one call, so a second call gives a different answer. For a
     * given version the first call returns false and every later call returns true, whether or not
     * the guide then appears. For example, version name 5.0 uses the key 5.0_UpdateCheckPush.
     */
    private static final boolean hasPushed(BaseActivity activity){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1119942518")) {
            return ((Boolean) ipChange.ipc$dispatch("1119942518", new Object[]{activity})).booleanValue();
        }
        boolean needPush = MovieCacheSet.getDefaultInstance().getBoolean(MovieAppInfo.getInstance().getVersionName() + "_UpdateCheckPush", true);
        MovieCacheSet.getDefaultInstance().putBoolean(MovieAppInfo.getInstance().getVersionName() + "_UpdateCheckPush", false);
        return !needPush;
    }
}
