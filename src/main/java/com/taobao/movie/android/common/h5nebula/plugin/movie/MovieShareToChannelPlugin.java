/*
 * Bridges the page's "shareToChannel" call to the native share screen and returns that screen's
 * result to the page. interceptEvent keeps the bridge context, and share builds a bundle with the
 * channel and this plugin's hash code before navigating to "h5share". The result comes back later
 * as a NebulaShareEvent on the EventBus, and only an event carrying the same hash code is
 * forwarded. Registration happens in onPrepare and is undone in onRelease.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.android.integration.ShareInfo.ShareParam;
import com.taobao.movie.appinfo.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MovieShareToChannelPlugin extends H5SimplePlugin {
    private static final String TAG = MovieShareToChannelPlugin.class.getSimpleName();
    /**
     * Holds the single pending request; a second shareToChannel before the result arrives replaces
     * it, and it is cleared once answered.
     */
    private H5BridgeContext bridgeContext;

    @Override
    public void onPrepare(H5EventFilter filter) {
        EventBus.getDefault().register(this);
        filter.addAction("shareToChannel");
    }

    @Override
    public void onRelease() {
        super.onRelease();
        EventBus.getDefault().unregister(this);
        bridgeContext = null;
    }

    public void onEventMainThread(MovieSharePlugin.NebulaShareEvent event) {
        // The hash code check ties the result to the plugin instance that opened the share screen;
        // clearing the context afterwards makes any later event for it a no-op.
        if (bridgeContext != null && event != null && event.pluginHashCode == hashCode()) {
            bridgeContext.sendBridgeResult(event.result);
            bridgeContext = null;
        }
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if ("shareToChannel".equals(action)) {
            bridgeContext = context;
            share(event, 2);
            return true;
        }
        return false;
    }

    public void share(final H5Event event, int shareType) {
        JSONObject paramObj = event.getParam();
        if (shareType == 2) {
            final Activity context = event.getActivity();
            Bundle bundel = new Bundle();
            ShareJsInfo h5ShareInfo = new ShareJsInfo();
            h5ShareInfo.channels = new ArrayList<>();
            try {
                // The "param" object is re-serialised and bound to ShareParam; a channel is added
                // only when it parses and "name" is non-empty, otherwise the channel list stays
                // empty.
                ShareParam shareParam = JSON.parseObject(((JSONObject) paramObj.get("param")).toJSONString(), ShareParam.class);
                String name = (String) paramObj.get("name");
                if (shareParam != null && !TextUtils.isEmpty(name)) {
                    H5ShareChannels channels = new H5ShareChannels();
                    channels.name = name;
                    channels.param = shareParam;
                    h5ShareInfo.channels.add(channels);
                }
                bundel.putSerializable("shareJsInfo", h5ShareInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundel.putInt("h5ShareType", 2);
            bundel.putInt("hashcode", hashCode());
            MovieNavigator.navigate(context, "h5share", bundel);
        } else {
            LogUtil.error(TAG, "h5分享类型不正确！");
        }
    }

}
