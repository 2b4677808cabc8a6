/*
 * Preloads city and district data when the user logs in or the app returns to the foreground. Only
 * the main process acts on these broadcasts, and foreground broadcasts are dropped once
 * DistrictDataManager reports that the full pre-update is done. Matching actions are handed to
 * TaskScheduleService with a 1 ms delay, and the scheduled task calls DistrictDataManager. Any
 * throwable in onReceive is logged rather than thrown.
 */
package com.alipay.mobile.beehive.cityselect.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.beehive.cityselect.data.DistrictDataManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * 在主进程中，登录或回到前台时预加载城市及区域数据
 */
public class H5CityHostInfoReceiver extends BroadcastReceiver {
    private static final String TAG = "H5CityHostInfoReceiver";
    private static final String ACTION_SECURITY_LOGIN = "com.alipay.security.login";
    private static final String ACTION_BROUGHT_TO_FOREGROUND = "com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND";//APP从后台切到前台

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // Broadcasts delivered to any other process are ignored.
            if (!LoggerFactory.getProcessInfo().isMainProcess()) {
                return;
            }
            String action = intent.getAction();
            //已完成全量预更新时，回到前台不再处理
            if (DistrictDataManager.INSTANCE.hasDonePreUpdateAll() && ACTION_BROUGHT_TO_FOREGROUND.equals(action)) {
                return;
            }

            // Actions other than these two do nothing.
            if (ACTION_SECURITY_LOGIN.equals(action) || ACTION_BROUGHT_TO_FOREGROUND.equals(action)) {
                handleMainProcess(intent);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    private void handleMainProcess(final Intent intent) {
        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // If the scheduling service cannot be found, the broadcast is dropped with no fallback.
        if (service != null) {
            // The final intent is captured by the runnable, so the action is read again when the
            // task runs.
            service.schedule(new Runnable() {
                @Override
                public void run() {
                    handleReceive(intent);
                }
            }, TAG, 1L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * An action matches at most one branch: login runs both preloads, while foreground only
     * pre-updates district data.
     */
    final void handleReceive(Intent intent) {
        String action = intent.getAction();
        if (ACTION_SECURITY_LOGIN.equals(action)) {
            //有登陆
            //预拉取城市数据
            DistrictDataManager.INSTANCE.doPreloadCityData();

            //预更新区域数据
            DistrictDataManager.INSTANCE.doPreUpdateDistrictData();
        }

        if (ACTION_BROUGHT_TO_FOREGROUND.equals(action)) {
            //从后台切到前台，预更新区域数据
            DistrictDataManager.INSTANCE.doPreUpdateDistrictData();
        }
    }

}
