package com.taobao.movie.android.common.weex.preload;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

/**
 * 提前weex getWeexView
 */
public interface WeexViewFactory extends Application.ActivityLifecycleCallbacks {

    /**
     * 预加载 weex 页面
     * @param context
     * @param url
     * @param renderListener
     */
    void startRender(@NonNull Context context ,
                           @NonNull String url,
                           RenderConfig config,
                          RenderListener renderListener);

    /**
     * 预加载 weex 页面
     * @param context
     * @param url
     * @param templateName
     * @param renderListener
     */
    void startRender(@NonNull Context context,
                    @NonNull String url,
                    RenderConfig config,
                    String templateName,
                    RenderListener renderListener);


    /**
     * 预加载 weex 页面
     * @param context
     * @param url
     * @param templateName
     * @param renderListener
     */
    void startRender(@NonNull Context context,
                     @NonNull String url,
                     RenderConfig config,
                     String templateName,
                     Map<String,Object> options,
                     RenderListener renderListener);

    /**
     * Delivers eventType with params to the view preloaded for url. The factory is also an
     * ActivityLifecycleCallbacks, so it has to be registered with the Application to see activity
     * events.
     */
    void fireData(@NonNull String url,
                  @NonNull String eventType,
                  @NonNull Map<String,Object> params);
    /**
     * 获取预取好的weexview
     * @param url
     * @return
     */
    WeexView getWeexView(@NonNull String url);
}
