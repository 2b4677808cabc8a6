/*
 * Serves two web share requests, each passing a bundle marked by h5ShareType to MovieNavigator.a.
 * A toolbar event tagged ppchatShare is first intercepted: the page is asked for its share data,
 * and ShareCallback copies the reply into the parameters, sets shoot and re-sends the event, which
 * is then handled as type 1. A share action is handled directly as type 2; its bridge context is
 * kept, and the plugin's hashCode goes into the bundle. The answer arrives as a NebulaShareEvent
 * on EventBus, registered in onPrepare and unregistered in onRelease, and is accepted only when
 * its hashCode matches.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * 1.在 参数中加入特殊参数和hashcode，
 * 2.在跳转界面通知的时候根据参数且后缀hashcode一致的发送结果
 */
public class MovieSharePlugin extends H5SimplePlugin {

    private static final String TAG = MovieSharePlugin.class.getSimpleName();

    /**
     * Context of the pending share action; only one is held, so a newer share call replaces an
     * older unanswered one.
     */
    private H5BridgeContext bridgeContext;

    @Override
    public void onPrepare(H5EventFilter filter) {
        EventBus.getDefault().register(this);
        filter.addAction("h5ToolbarMenuBt");
        filter.addAction("share");
    }

    @Override
    public void onRelease() {
        super.onRelease();
        EventBus.getDefault().unregister(this);
        bridgeContext = null;
    }

    /**
     * EventBus delivers methods named onEventMainThread on the main thread. The hashCode check
     * makes other plugin instances ignore the result, and clearing bridgeContext means each share
     * call is answered at most once.
     */
    public void onEventMainThread(NebulaShareEvent event) {
        if (bridgeContext != null && event != null && event.pluginHashCode == this.hashCode()) {
            bridgeContext.sendBridgeResult(event.result);
            bridgeContext = null;
        }
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        boolean intercept = false;

        String action = event.getAction();
        JSONObject params = event.getParam();
        if ("h5ToolbarMenuBt".equals(action)) {
            String tag = H5Utils.getString(params, "tag");
            boolean shoot = H5Utils.getBoolean(params, "shoot", false);

            /**
             * 由ShareCallback重新发送的事件带有shoot标记，不再拦截
             */
            if ("ppchatShare".equals(tag) && !shoot) {
                // Only the first ppchatShare event gets here; the callback keeps the event so it
                // can fill in and re-send its parameters.
                ShareCallback callback = new ShareCallback(event);

                H5Log.e(TAG,"interceptIntent intent is transmitted through callback");

                context.sendToWeb("JSPlugin_AlipayH5Share", null, callback);

                // The share screen is opened from the re-sent event after the page replies, not
                // from this one.
                intercept = true;
            }
        }
        return intercept;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean handled = false;

        String action = event.getAction();
        JSONObject param = event.getParam();

        if ("h5ToolbarMenuBt".equals(action)) {
            // Other toolbar tags fall through with handled false.
            if ("ppchatShare".equals(H5Utils.getString(param, "tag"))) {
                handled = true;
                openShare(event, 1);

            }

        } else if ("share".equals(action)) {
            handled = true;
            // Stored before opening the share so the matching NebulaShareEvent can answer this
            // call; type 1 keeps no context and gets no reply.
            this.bridgeContext = context;

            openShare(event, 2);
        }

        return handled;
    }

    /**
     * Type 1 copies the non-empty title, desc, imageUrl, link and url into the bundle. Type 2
     * parses the whole parameter object into ShareJsInfo and adds this plugin's hashCode. Any
     * other type is only logged.
     */
    public void openShare(H5Event event, int type) {
        JSONObject param = event.getParam();

        if (type == 1) {
            Activity activity = event.getActivity();

            Bundle b = new Bundle();
            b.putInt("h5ShareType", 1);

            String title = H5Utils.getString(param, "title");
            LogUtil.e("test", "share(..) 标题 = " + title);
            if (!TextUtils.isEmpty(title)) {
                b.putString("title", title);
            }

            String desc = H5Utils.getString(param, "desc");
            LogUtil.e("test", "share(..) 内容 = " + desc);
            if (!TextUtils.isEmpty(desc)) {
                b.putString("desc", desc);
            }

            String imgurl = H5Utils.getString(param, "imageUrl");

            LogUtil.e("test", "share(..) imgUrl = " + imgurl);

            if (!TextUtils.isEmpty(imgurl)) {
                b.putString("imageUrl", imgurl);
            }

            String link = H5Utils.getString(param, "link");
            LogUtil.e("test", "share(..) link = " + link);
            if (!TextUtils.isEmpty(link)) {
                b.putString("link", link);
            }

            String url = H5Utils.getString(param, "url");
            LogUtil.e("test", "share(..) url = " + url);
            if (!TextUtils.isEmpty(url)) {
                b.putString("url", url);
            }

            MovieNavigator.a(activity, "h5share", b);

        } else if (type == 2) {
            Activity activity = event.getActivity();

            LogUtil.e(
                    "test",
                    "share(..) param.toString() = " + param.toString());
            LogUtil.e(
                    "test",
                    "share(..) param.toJSONString() = "
                            + param.toJSONString());

            Bundle bundle = new Bundle();
            ShareJsInfo shareJsInfo = null;
            // If parsing throws, the bundle still goes out with h5ShareType and hashcode but
            // without shareJsInfo.
            try {
                String jsInfoJosnString = param.toJSONString();
                shareJsInfo = JSON.parseObject(jsInfoJosnString, ShareJsInfo.class);

                bundle.putSerializable("shareJsInfo", shareJsInfo);
                LogUtil.e("test", shareJsInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putInt("h5ShareType", 2);

            // Comes back as NebulaShareEvent.pluginHashCode and is compared with this.hashCode()
            // in onEventMainThread.
            bundle.putInt("hashcode", this.hashCode());

            MovieNavigator.a(activity, "h5share", bundle);

        } else {
            LogUtil.e(TAG, "h5分享类型不正确！");
        }

    }

    /**
     * Turns the page's share data into parameters for a new toolbar event. Empty fields in the
     * reply leave the old values, except desc, which is always overwritten.
     */
    class ShareCallback implements H5CallBack {
        private H5Event event;

        public ShareCallback(H5Event event) {
            this.event = event;
        }

        @Override
        public void onCallBack(JSONObject params) {
            // With a null reply the intercepted event is never re-sent.
            if (params != null) {
                JSONObject param = event.getParam();
                // Without this flag interceptEvent would catch the re-sent event again and ask the
                // page once more.
                param.put("shoot", true);

                String title = H5Utils.getString(params, "title");
                H5Log.e(TAG, "ShareCallback.onCallBack(..) 标题 = " + title);
                if (!TextUtils.isEmpty(title)) {
                    param.put("title", title);
                }
                param.put("desc", H5Utils.getString(params, "desc"));
                H5Log.e(TAG, "ShareCallback.onCallBack(..) 内容 = " + H5Utils.getString(params, "desc"));
                // The page's imgUrl is stored under imageUrl, the key openShare type 1 reads.
                String imgUrl = H5Utils.getString(params, "imgUrl");
                if (!TextUtils.isEmpty(imgUrl)) {
                    param.put("imageUrl", imgUrl);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) 图片 = " + imgUrl);
                String url = H5Utils.getString(params, "url");
                if (!TextUtils.isEmpty(url)) {
                    param.put("url", url);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) url = " + url);
                String link = H5Utils.getString(params, "link");
                if (!TextUtils.isEmpty(link)) {
                    param.put("link", link);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) link = " + link);

                event.getTarget().sendEvent("h5ToolbarMenuBt", param);
                H5Log.e(TAG, "ShareCallback.onCallBack(..) h5Page.sendIntent(H5_TOOLBAR_MENU_BT, param)");

            }
        }
    }

    /**
     * Accepted only when pluginHashCode equals the hashcode from the share bundle; result is sent
     * to the page as given.
     */
    public static class NebulaShareEvent {
        public int pluginHashCode;

        public JSONObject result;

        public NebulaShareEvent(int hashCode, JSONObject result) {
            pluginHashCode = hashCode;
            this.result = result;
        }

    }
}
