/*
 * Helpers that tie the full-link tracker to the Alipay launcher: finding the top running micro
 * app, building a link id from an object's hash code, taking a link id out of an app's scene
 * params, and tagging chain points around the home page on a cold start. The methods share no
 * state of their own.
 */
package com.alipay.android.phone.fulllinktracker.biz.util;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.util.FLConstants;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.quinox.startup.StartupParam;

/**
 * 支付宝的调链内部工具包.
 */
public final class AlipayFLInternalUtil {

    /**
     * 获取栈顶应用.<br/>
     * 如果获取不了, 返回null.
     */
    public static MicroApplication getTopApp(){
        // Only the main process looks for an app, so callers in any other process always get null.
        if(!LoggerFactory.getProcessInfo().isMainProcess()){
            // 非主进程直接不需要获取.
            return null;
        }
        
        MicroApplicationContext mac =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (mac != null) {
            return mac.findTopRunningApp();
        }
        return null;
    }
    
    /**
     * 生成稳定的link-id. <br/>
     */
    public static String generateStableLinkId(Object testObject){
        if(testObject == null){
            return "null";
        }
        // The same object gives the same id while its hash code is unchanged; for example, hash
        // code 12345 gives "12345.stable". Distinct objects with equal hash codes share an id.
        return testObject.hashCode()+".stable";
    }
    
    public static String getLinkIdFromAppAndRemoveIt(MicroApplication app){
        if(app == null || app.getSceneParams() == null){
            return null;
        }
        String linkId = app.getSceneParams().getString(FLConstants.getSceneParamsKeyOfLinkId(), null);
        // The key is removed once it is read, so a second call on the same app returns null.
        if(linkId != null){
            app.getSceneParams().remove(FLConstants.getSceneParamsKeyOfLinkId());
        }
        return linkId;
    }
    
    // 冷启动时从首页打开的第一个应用, 打上非首页启动的标记.
    public static void iconStartFirstPage(ChainPoint currentNew){
        ChainPoint lastOld = currentNew.getPrevPoint();
        // Case one is a new point that is the home widget page of type 3, has no extra arg yet and
        // has a point before it.
        if("com.alipay.android.phone.home.widget.HomeWidgetGroup".equals(currentNew.getPageId())
                && currentNew.getType() == 3
                && TextUtils.isEmpty(currentNew.getExtraArg1())
                && lastOld != null){
            currentNew.setExtraArg1("notIconToHome");
        }else if(lastOld != null
                && "com.alipay.android.phone.home.widget.HomeWidgetGroup".equals(lastOld.getPageId())
                && TextUtils.isEmpty(lastOld.getExtraArg1())
                && lastOld.getType() == 3
                && lastOld.getPrevPoint() == null
                && "com.eg.android.AlipayGphone.AlipayLogin".equals(StartupParam.getInstance().getLaunchSourceClass())
                && StartupParam.getInstance().isCold()){
            // Case two is a previous point that is the same home page, untagged, of type 3 and
            // first in the chain, on a cold start launched through the login class. The new point
            // then records the flag and the home page's ready time as the launch finish time.
            currentNew.putEnvInfo(FLInternalUtil.getSelfBizKey("flt_firstAppOfNonhome"), "true", true);
            currentNew.putStub(FLInternalUtil.getSelfBizKey("flt_launchFinishTime"),
                    lastOld.getPageReadyTimestamp(), true);
            // Tagging the home point makes its extra arg non-empty, so later points fail this
            // check and only the first app after it is flagged.
            lastOld.setExtraArg1("flt_firstAppOfNonhome");
        }
    }
}
