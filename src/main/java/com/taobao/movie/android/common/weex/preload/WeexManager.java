package com.taobao.movie.android.common.weex.preload;

import android.app.Application;
import android.support.annotation.NonNull;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

import java.util.Map;

/**
 * Drives a single weex render. As an ActivityLifecycleCallbacks it should be registered with the
 * Application, so that resume, pause, stop and destroy reach the render instance.
 */
public interface WeexManager extends Application.ActivityLifecycleCallbacks {

    /**
     * 预加载 weex 页面
     *
     * @param url
     * @param listener
     */
    void startRender(String url, RenderConfig config, IWXRenderListener listener);

    /**
     * 预加载 weex 页面
     *
     * @param url
     * @param templateName
     * @param listener
     */
    void startRender(String url,RenderConfig config, String templateName, IWXRenderListener listener);
    /**
     * 预加载 weex 页面
     * @param url
     * @param templateName
     * @param listener
     */
    void startRender(String url, RenderConfig config,String templateName,Map<String,Object> options,IWXRenderListener listener);

    /**
     * 发送 weex 事件
     *
     * @param eventType
     * @param params
     */
    void fireData(@NonNull String eventType, @NonNull Map<String,Object> params);

    /**
     * destroy
     */
    void destroy();

    /**
     * 获取 sdk instance
     * @return
     */
    WXSDKInstance getWXSDKInstance();
}
