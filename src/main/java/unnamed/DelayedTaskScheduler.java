/*
 * Defers opening a campaign dialog by posting a CampaignDialogLauncher, built from all six
 * strings, to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 延迟任务调度器
 */
public class DelayedTaskScheduler {
    
    /**
     * 前两个参数都不为空时，在主线程延迟 500ms 执行 CampaignDialogLauncher
     */
    public static void scheduleDelayedTask(String activityContext, String dataKey, 
                                          String eventType, String imageUrl, 
                                          String navigationUrl, String dataContent) {
        if (TextUtils.isEmpty(activityContext) || TextUtils.isEmpty(dataKey)) {
            return;
        }
        
        // The handler is bound to the main looper, so the launcher runs on the UI thread even when
        // this is called from a background thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
            new CampaignDialogLauncher(activityContext, dataKey, eventType, imageUrl, navigationUrl, dataContent),
            500
        );
    }
}
