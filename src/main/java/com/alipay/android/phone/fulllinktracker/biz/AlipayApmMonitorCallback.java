/*
 * Schedules performance sampling on a work handler. run posts an AlipayPerformMonitorUtil task for
 * a link 100 ms later. recordBackMeminfo posts a sampling task 1.5 s later when the call concerns
 * the current link or one of five listed pages, at most once per 500 ms. The static backMeminfo
 * map, with its getter and setter, lives at class level, so every instance sees the same map.
 */
package com.alipay.android.phone.fulllinktracker.biz;

import android.os.Handler;

import com.alipay.android.phone.fulllinktracker.api.component.IApmMonitorCallbacks;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.biz.util.AlipayPerformMonitorUtil;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

import java.util.HashMap;

public class AlipayApmMonitorCallback implements IApmMonitorCallbacks{
    private static final String TAG="FLink.AlipayPerform";
    /**
     * Wall-clock time of the last posted sampling task; the starting value of 0 lets the first
     * call pass the 500 ms gate.
     */
    private Long recordTime = 0L;
    private static HashMap<String,String> backMeminfo = new HashMap<>();
    private final Lazy<Handler> mWorkHandler;

    public AlipayApmMonitorCallback(Lazy<Handler> workHandler) {
        this.mWorkHandler = workHandler;
    }

    @Override
    public void run(IFLLog mLog,String leanTimeKey, String linkKey) {
        mWorkHandler.get().postDelayed(new AlipayPerformMonitorUtil(mLog,leanTimeKey,linkKey),100);
    }

    @Override
    public void recordBackMeminfo(IFLLog mLog, ChainPointWorker chainPointWorker,String fullLinkId, String pageName, boolean isMicro) {
       try{
           if (!isMicro){
               ChainPoint chainPoint = chainPointWorker.getCurrentPoint();
               // Outside micro apps, only the link that owns the current chain point is sampled;
               // when there is no current point, nothing is posted.
               if (chainPoint == null || !fullLinkId.equals(chainPoint.getLinkId())) {
                   return;
               }
           }else{
               // In micro apps, a fixed list of page class names replaces the link check; any
               // other page name returns without posting.
               if (!pageName.equals("com.alipay.android.phone.home.widget.HomeWidgetGroup") &&
                   !pageName.equals("com.alipay.android.widget.fh.FortuneWidgetGroup")&&
                       !pageName.equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup")&&
                           !pageName.equals("com.alipay.mobile.socialwidget.ui.SocialHomePage")&&
                               !pageName.equals("com.alipay.android.widgets.asset.AssetWidgetGroup")){
                   return;
               }
           }
           long currentTime = System.currentTimeMillis();
           // Throttle: after a post at 0 ms, a call at 300 ms is dropped rather than delayed,
           // while a call at 600 ms posts again.
           if ((currentTime - recordTime) > 500){
               mWorkHandler.get().postDelayed(new AlipayPerformMonitorUtil(mLog),1500);
               recordTime = System.currentTimeMillis();
           }

       }catch (Throwable throwable){
           // Any failure, including a null fullLinkId or pageName reaching equals, is logged by
           // its message and not rethrown.
           mLog.e(TAG, throwable.getMessage());
       }
    }

    public static HashMap<String, String> getBackMeminfo() {
        return backMeminfo;
    }
    public static void setBackMeminfo(HashMap<String, String> backMeminfo) {
        AlipayApmMonitorCallback.backMeminfo = backMeminfo;
    }
}
