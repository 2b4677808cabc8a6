/*
 * Sends in-process broadcasts about page navigation, but only for apps whose start parameters mark
 * them as a development source. Pushing a window, resuming a page and switching a tab each post an
 * intent with its own action through LocalBroadcastManager on the application context, so only
 * receivers registered in this process hear them. Only the resume intent carries data; the other
 * two send an empty bundle.
 */
package test.tinyapp.alipay.com.testlibrary.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.PushWindowPoint;
import com.alibaba.ariver.app.api.point.page.PageResumePoint;
import com.alibaba.ariver.app.api.ui.tabbar.SwitchTabPoint;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.nebulax.integration.internal.Utils;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":mobile-nebulaintegration")
public class DebugPanelNotifyExtension implements PushWindowPoint, PageResumePoint, SwitchTabPoint {

    private boolean isInDebugMode(Bundle startParams){
        return AppInfoScene.isDevSource(startParams);
    }

    @Override
    public boolean handlePushWindow(Page page, String query, Bundle bundle, Bundle bundle1) {
        if (isInDebugMode(page.getStartParams())) {
            Bundle message = new Bundle();

            Intent intent = new Intent("com.tinyapp.alipay.action.switchPage");
            intent.putExtras(message);
            LocalBroadcastManager.getInstance(Utils.getApplicationContext())
                    .sendBroadcast(intent);
        }
        // False is returned in both modes, so the broadcast is only a side effect of handling the
        // push.
        return false;
    }

    @Override
    public void onPageResume(Page page) {
        if (isInDebugMode(page.getStartParams())) {
            Bundle message = new Bundle();
            // elapsedRealtime counts from boot and ignores wall-clock changes, so a receiver
            // comparing it with its own reading of the same clock gets a reliable duration.
            message.putLong("page_resume_start_time", SystemClock.elapsedRealtime());

            Intent intent = new Intent("com.tinyapp.alipay.action.pageResume");
            intent.putExtras(message);
            LocalBroadcastManager.getInstance(Utils.getApplicationContext())
                    .sendBroadcast(intent);
        }
    }

    @Override
    public void onSwitchTab(App app, int index) {
        if (isInDebugMode(app.getStartParams())) {
            Bundle message = new Bundle();

            Intent intent = new Intent("com.tinyapp.alipay.action.switchTab");
            intent.putExtras(message);
            LocalBroadcastManager.getInstance(Utils.getApplicationContext())
                    .sendBroadcast(intent);
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }
}
