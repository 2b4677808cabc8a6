/*
 * Routes page navigations by URL type before they load. For each h5PageShouldLoadUrl event,
 * UrlRouter.classifyUrl picks a case. Type 7 opens the URL natively only when H5UrlUtils allows
 * it. Type 6 opens it natively and, for seat order paths, pops the page stack. Both cases report
 * the event as handled; any other type, or an event without parameters, is passed on.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * shouldLoadUrl plugin
 */
public class ShouldLoadUrlPlugin extends H5SimplePlugin {

    public ShouldLoadUrlPlugin() {

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(H5_PAGE_SHOULD_LOAD_URL);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean handled = false;
        Activity activity = event.getActivity();
        if (H5_PAGE_SHOULD_LOAD_URL.equals(event.getAction()) && event.getParam() != null) {
            String urlParam = event.getParam().getString("url");  // data nullable
            // urlParam may be null here and is passed to classifyUrl unchanged.
            switch (UrlRouter.classifyUrl(urlParam)) {
                case 7:
                    if (H5UrlUtils.isUrlOpenAllowed(urlParam)) {
                        UrlRouter.handleUrlSimple(activity, urlParam);
                    }
                    // Reported as handled even when opening the URL is not allowed.
                    handled = true;
                    break;
                case 6:
                    UrlRouter.handleUrlSimple(activity, urlParam);
                    popToSeatOrder(event, urlParam);
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    private void popToSeatOrder(H5Event event, String urlParam) {
        Uri uri;
        try {
            uri = Uri.parse(urlParam);
        } catch (Exception e) {
            LogUtils.logException("MovieH5Plugin", e);
            return;
        }
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            // A substring check on the path, e.g. /app/seatorder/confirm matches. A popTo event
            // with index -1 is then sent to the event target.
            if (uri.getPath().contains("seatorder")) {
                JSONObject param = new JSONObject();
                param.put("index", -1);
                event.getTarget().sendEvent("popTo", param);
            }
        }
    }

    private static final String H5_PAGE_SHOULD_LOAD_URL = "h5PageShouldLoadUrl";
}
