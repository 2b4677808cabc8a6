/*
 * Handles the "setAPDataStorage" bridge call by saving a share token for the logged-in user into
 * the app's cache. storeApData checks the parameters, stores the value under a key built from the
 * user id, and answers either with a success result or with INVALID_PARAM.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.sharetoken.TokenWrapper;
import com.taobao.movie.android.utils.MovieCacheSet;

public class MovieSetApDataPlugin extends H5SimplePlugin {
    private static final String TAG = MovieSetApDataPlugin.class.getSimpleName();

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("setAPDataStorage");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("setAPDataStorage".equals(event.getAction())) {
            storeApData(event, context);
            return true;
        }
        return false;
    }

    /**
     * 持久化ap容器的数据，目前只处理shareToken
     */
    private void storeApData(H5Event event, H5BridgeContext context) {

        JSONObject paramObj = event.getParam();
        String type = H5Utils.getString(paramObj, "type", "common");
        String business = H5Utils.getString(paramObj, "business", "");
        String key = H5Utils.getString(paramObj, "key", "");


        // A missing "value" key is an error even when the other fields are present; an explicit
        // empty value passes this check.
        if (null == paramObj || !paramObj.containsKey("value")) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String value = H5Utils.getString(paramObj, "value", "");

        // Only business "shareToken" with a logged-in user is stored; any other business, or an
        // empty user id, gets INVALID_PARAM. For example, "shareToken" sent from a logged-out
        // session is rejected.
        if ("shareToken".equals(business) && !TextUtils.isEmpty(LoginHelper.getInstance().userId)) {
            // The cache key derives from the user id, so each account keeps its own token and a
            // later call overwrites the earlier one.
            MovieCacheSet.getInstance().putString(TokenWrapper.buildShareToken(LoginHelper.getInstance().userId), value);
            JSONObject result = new JSONObject();
            result.put("success", true);
            result.put("error", 0);
            context.sendBridgeResult(result);
        } else {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        }

    }

}
