/*
 * Gives movie bridge plugins a shared blacklist gate and a helper that reads the current page URL.
 * A subclass overrides checkBlackList. When that check returns true, interceptEvent answers the
 * bridge with an empty "ret" and consumes the event. Otherwise it returns false, leaving the
 * subclass to handle the event.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.appinfo.util.LogUtil;

public abstract class MovieBasePlugin extends H5SimplePlugin{

    private static final String TAG = MovieBasePlugin.class.getSimpleName();

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bc) {
        if(checkBlackList(event,bc)){
            LogUtil.log(TAG,"checkBlackList true");
            JSONObject resultData = new JSONObject();
            resultData.put("ret", "");
            bc.sendBridgeResult(resultData);
            return true;
        }

        return false;
    }

    public boolean checkBlackList(H5Event event, H5BridgeContext bc){
        return false;
    }

    /**
     * Any failure, such as a target that is not an H5Page, yields the empty string instead of an
     * exception.
     */
    protected String getPageUrl(H5Event event){
        String url = "";
        try {
            url = ((H5Page)event.getTarget()).getUrl();
        } catch (Throwable t) {
        }
        return url;
    }
}
