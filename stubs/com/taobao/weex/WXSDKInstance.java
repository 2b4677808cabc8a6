// Stand-in for the Weex UI engine (com.taobao.weex): a page instance. No script engine or renderer
// runs here, so a render never produces a view: each render request is answered, on the main
// looper, with the engine's "instance could not be created" failure through the render listener
// (and the status listener), which sends the host pages down their fallback path.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ScrollView;

import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;

public class WXSDKInstance {

    /** The engine's error code for an instance that could not be created. */
    public static final String ERR_CREATE_INSTANCE = "wx_create_instance_error";

    /** Hook for nested pages; no nested page is created here. */
    public interface NestedInstanceInterceptor {
    }

    private static int lastInstanceId;

    private final String instanceId;
    private Context context;
    private IWXRenderListener renderListener;
    private IWXStatisticsListener statisticsListener;
    private OnWXScrollListener scrollListener;
    private NestedInstanceInterceptor nestedInstanceInterceptor;
    private View containerView;
    private int maxDeepLayer;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
        synchronized (WXSDKInstance.class) {
            instanceId = String.valueOf(++lastInstanceId);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /** A nested page's instance, of the same kind as this one. */
    protected WXSDKInstance newNestedInstance() {
        return new WXSDKInstance(context);
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void setWXStatisticsListener(IWXStatisticsListener listener) {
        statisticsListener = listener;
    }

    public void registerOnWXScrollListener(OnWXScrollListener listener) {
        scrollListener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        nestedInstanceInterceptor = interceptor;
    }

    public void setRenderContainer(RenderContainer container) {
        containerView = container;
    }

    /** The view the page renders into (null until a container is set). */
    public View getContainerView() {
        return containerView;
    }

    public void render(String template, Map<String, Object> options, String jsonInitData) {
        reportCreateFailure();
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        reportCreateFailure();
    }

    /** The older form with the page's width and height. */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            int width, int height, WXRenderStrategy flag) {
        reportCreateFailure();
    }

    private void reportCreateFailure() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                String msg = "createInstance fail: no script engine";
                if (statisticsListener != null) {
                    statisticsListener.onException(instanceId, ERR_CREATE_INSTANCE, msg);
                }
                if (renderListener != null) {
                    renderListener.onException(WXSDKInstance.this, ERR_CREATE_INSTANCE, msg);
                }
            }
        });
    }

    /** Sends a global event to the page's script; none runs here, so it is dropped. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    /** The page's root node; no page is rendered, so there is none. */
    public WXComponent getRootComponent() {
        return null;
    }

    /** The page's main scroller; no page is rendered, so there is none. */
    public ScrollView getScrollView() {
        return null;
    }

    public void setMaxDeepLayer(int maxDeepLayer) {
        this.maxDeepLayer = maxDeepLayer;
    }

    /** True when the page handled the back key; a page with no script never does. */
    public boolean onBackPressed() {
        return false;
    }

    public void onCreateOptionsMenu(Menu menu) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public synchronized void destroy() {
        destroyed = true;
        renderListener = null;
        statisticsListener = null;
        scrollListener = null;
        nestedInstanceInterceptor = null;
        containerView = null;
        context = null;
    }
}
