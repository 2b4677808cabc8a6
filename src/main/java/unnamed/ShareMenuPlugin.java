/*
 * Page plugin that turns share requests from a web page into navigation to the app's h5share
 * action. The toolbar share button takes two passes: interceptEvent first holds the tap back and
 * asks the page for its share data, ShareCallback merges the reply into the same event params with
 * shoot set to true and re-sends the toolbar event, and on that second pass interceptEvent lets it
 * through so handleEvent calls doShare with type 1. A direct share action skips the round trip and
 * goes straight to doShare with type 2.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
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
import com.alipay.mobile.nebulacore.util.H5Utils;
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo;

/**
 * 功能：分享插件，泛分享类型有两种，一种是直接的分享功能，一种是给右边分享按钮用的分享功能
 */
public class ShareMenuPlugin extends H5SimplePlugin {

    private static final String TAG = ShareMenuPlugin.class.getSimpleName();

    public ShareMenuPlugin() {
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Only these two actions reach interceptEvent and handleEvent.
        filter.addAction("h5ToolbarMenuBt");
        filter.addAction("share");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        JSONObject data = event.getParam();

        if ("h5ToolbarMenuBt".equals(action)) {
            String tag = H5Utils.getString(data, "tag");
            boolean shoot = H5Utils.getBoolean(data, "shoot", false);

            // shoot is false or absent on the first tap; ShareCallback sets it to true, so the
            // re-sent event is not intercepted again and the loop ends after one round trip.
            if ("ppchatShare".equals(tag) && !shoot) {
                ShareCallback shareCallback = new ShareCallback(event);
                H5Log.e(TAG, "interceptIntent intent is transmitted through callback");
                // The page's reply arrives in ShareCallback.onCallBack; returning true claims this
                // first tap here.
                bridgeContext.sendToWeb("JSPlugin_AlipayH5Share", null, shareCallback);
                return true;
            }
        }
        return false;
    }

    //这里有两个入口
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        JSONObject data = event.getParam();

        if ("h5ToolbarMenuBt".equals(action)) {//点击分享图标（右上角分享按钮）
            String tag = H5Utils.getString(data, "tag");
            // Toolbar taps with any other tag are not handled and fall through to false.
            if ("ppchatShare".equals(tag)) {
                doShare(event, 1);
                return true;
            }

        } else if ("share".equals(action)) {//直接发的分享请求，没有点击分享按钮（右上角分享按钮）
            doShare(event, 2);
            return true;
        }
        return false;
    }

    /**
     * @param shareType 1 点击分享按钮（右上角分享按钮）
     *                  2 直接的分享请求，没有点击分享按钮（右上角分享按钮）
     */
    public void doShare(H5Event event, int shareType) {
        JSONObject data = event.getParam();
        // Type 1 copies only non-empty fields, so the share screen sees no key rather than an
        // empty value; e.g. params with title 'A' and empty desc yield a bundle holding
        // h5ShareType 1 and title 'A' only.
        if (shareType == 1) {
            Activity activity = event.getActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("h5ShareType", 1);

            String title = H5Utils.getString(data, "title");
            LogUtils.logErrorAndRecord("test", "share(..) 标题 = " + title);
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("title", title);
            }

            String desc = H5Utils.getString(data, "desc");
            LogUtils.logErrorAndRecord("test", "share(..) 内容 = " + desc);
            if (!TextUtils.isEmpty(desc)) {
                bundle.putString("desc", desc);
            }

            String imgUrl = H5Utils.getString(data, "imageUrl");
            LogUtils.logErrorAndRecord("test", "share(..) imgUrl = " + imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                bundle.putString("imageUrl", imgUrl);
            }

            String link = H5Utils.getString(data, "link");
            LogUtils.logErrorAndRecord("test", "share(..) link = " + link);
            if (!TextUtils.isEmpty(link)) {
                bundle.putString("link", link);
            }

            String url = H5Utils.getString(data, "url");
            LogUtils.logErrorAndRecord("test", "share(..) url = " + url);
            if (!TextUtils.isEmpty(url)) {
                bundle.putString("url", url);
            }

            MovieNavigator.gotoAction(activity, "h5share", bundle);
        } else if (shareType == 2) {//直接的分享功能，不依赖于右边的分享按钮
            Activity activity = event.getActivity();
            LogUtils.logErrorAndRecord("test", "share(..) param.toString() = " + data.toString());
            LogUtils.logErrorAndRecord("test", "share(..) param.toJSONString() = " + data.toJSONString());

            Bundle bundle = new Bundle();

            try {
                ShareJsInfo shareInfo = JSON.parseObject(data.toJSONString(), ShareJsInfo.class);
                bundle.putSerializable("shareJsInfo", shareInfo);
                LogUtils.logErrorAndRecord("test", shareInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putInt("h5ShareType", 2);
            MovieNavigator.gotoAction(activity, "h5share", bundle);
        } else {
            // Any other type only logs and navigates nowhere.
            LogUtils.logErrorAndRecord(TAG, "h5分享类型不正确！");
        }
    }

    /**
     * Built per tap around the event being held back, so the page's reply is merged into that same
     * event's params.
     */
    class ShareCallback implements H5CallBack {
        private H5Event event;

        public ShareCallback(H5Event event) {
            this.event = event;
        }

        @Override
        public void onCallBack(JSONObject data) {
            // A null reply sends nothing, so the share for that tap ends here.
            if (data != null) {
                JSONObject render = event.getParam();
                render.put("shoot", true);

                String title = H5Utils.getString(data, "title");
                H5Log.e(TAG, "ShareCallback.onCallBack(..) 标题 = " + title);
                if (!TextUtils.isEmpty(title)) {
                    render.put("title", title);
                }

                // desc is copied even when empty, replacing any earlier value, while title,
                // imageUrl, url and link keep their old values when the reply has none.
                render.put("desc", H5Utils.getString(data, "desc"));
                H5Log.e(TAG,
                        "ShareCallback.onCallBack(..) 内容 = "
                                + H5Utils.getString(data, "desc"));

                // The page answers with imgUrl, but doShare reads imageUrl, so the key is renamed
                // here.
                String imgUrl = H5Utils.getString(data, "imgUrl");
                if (!TextUtils.isEmpty(imgUrl)) {
                    render.put("imageUrl", imgUrl);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) 图片 = " + imgUrl);

                String url = H5Utils.getString(data, "url");
                if (!TextUtils.isEmpty(url)) {
                    render.put("url", url);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) url = " + url);
                String link = H5Utils.getString(data, "link");
                if (!TextUtils.isEmpty(link)) {
                    render.put("link", link);
                }
                H5Log.e(TAG, "ShareCallback.onCallBack(..) link = " + link);
                // render to web content.
                event.getTarget().sendEvent("h5ToolbarMenuBt", render);
                H5Log.e(TAG, "ShareCallback.onCallBack(..) h5Page.sendIntent(H5_TOOLBAR_MENU_BT, param)");
            }
        }
    }
}
