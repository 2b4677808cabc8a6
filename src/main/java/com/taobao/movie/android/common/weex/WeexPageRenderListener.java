package com.taobao.movie.android.common.weex;

import com.taobao.weex.WXSDKInstance;

import java.lang.ref.WeakReference;

/**
 * Render callbacks of WeexPageActivity. When the page fails as a Weex page (isWeexError, which
 * includes a degrade to H5), the activity falls back to the page's web address through
 * handleHttpRedirect. The activity is held weakly, as the base listener is static for that reason.
 */
public class WeexPageRenderListener extends TppWeexPageFragment.TppRenderListener {

    private final WeakReference<WeexPageActivity> activityRef;

    public WeexPageRenderListener(WeexPageActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onExceptionHandled(WXSDKInstance instance, boolean isWeexError, String errCode, String msg) {
        WeexPageActivity activity = activityRef.get();
        if (isWeexError && activity != null && !activity.isFinishing()) {
            activity.handleHttpRedirect();
        }
    }
}
