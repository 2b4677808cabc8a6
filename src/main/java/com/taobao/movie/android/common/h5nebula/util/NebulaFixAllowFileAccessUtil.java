/*
 * Turns off file access in a page's WebView settings when a remote switch named "nebulaFileAccess"
 * has isOpen equal to "true". Any failure is logged rather than thrown.
 */
package com.taobao.movie.android.common.h5nebula.util;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.taobao.movie.android.common.orangemodel.NebulaFixAllowOrangeModel;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.appinfo.util.LogUtil;

public class NebulaFixAllowFileAccessUtil {
    private static NebulaFixAllowOrangeModel config;

    public static void fixFileAccess(H5Event event){
        try{
            // The config is cached in a static field after the first successful read, but a null
            // result is fetched again on the next call.
            if(config == null){
                config = ConfigUtil.getConfig(NebulaFixAllowOrangeModel.class, "nebulaFileAccess");
            }
            //关闭file权限
            if(config != null && event != null
                    && event.getTarget() != null && "true".equals(config.isOpen)){
                // Assumes the event target is an H5PageImpl; a target of another type throws
                // ClassCastException, which the catch below logs.
                H5PageImpl h5Page = (H5PageImpl) event.getTarget();
                if(h5Page.getWebView().getSettings().getAllowFileAccess()){
                    h5Page.getWebView().getSettings().setAllowFileAccess(false);
                }
            }
        }catch (Exception e){
            LogUtil.logException("Nebula_AccessUtil", e);
        }
    }
}
