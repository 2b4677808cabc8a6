/*
 * Hosts a Weex page inside a FrameLayout. startRender stores the url, config, template name and
 * extra options. prepareRender then creates or reuses the SDK instance, records the page for crash
 * reports and analytics, merges the options, and renders the page by url asynchronously. The SDK
 * instance and the WeexPageController are kept across repeated renders, and destroy drops the
 * instance so the next render builds a fresh one. Activity lifecycle callbacks pass resume, pause,
 * stop and destroy on to the instance, and pass resume and pause to the page controller as well.
 */
package com.taobao.movie.android.common.weex.preload;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.movie.android.common.weex.TppWXSDKInstance;
import com.taobao.movie.android.common.weex.WeexPageController;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.Logger;

public class WeexView extends FrameLayout implements WeexManager {
    //weex 渲染真正使用的url
    private String bundleUrl;
    //渲染使用的weex-host 实例
    private WXSDKInstance sdkInstance;
    // 渲染url
    private String url;
    //weex 渲染生命周期管理器
    private WeexPageController pageController;
    //weex 渲染时设定的高度
    int renderHeight;
    //weex 渲染时设定的宽度
    int renderWidth;
    //weex 渲染时设定的模板bundle地址，可省略
    private String templateName;
    //渲染参数
    private Map<String,Object> params;
    //渲染配置
    private RenderConfig renderConfig;


    public WeexView(Context context) {
        super(context);
    }

    public WeexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void startRender(String url,RenderConfig config, IWXRenderListener listener) {
        startRender(url,config,null, listener);

    }

    @Override
    public void startRender(String url,RenderConfig config, String templateName, IWXRenderListener listener) {
        startRender(url,config, templateName,null,listener);
    }

    @Override
    public void startRender(String url,RenderConfig config, String templateName, Map<String,Object> options,IWXRenderListener listener) {
        // These fields must be set before prepareRender, which reads url, params and templateName;
        // the listener is only stored here.
        this.url = url;
        this.renderConfig = config;
        this.renderListener = listener;
        this.templateName = templateName;
        this.params = options;
        prepareRender();
        // The controller is built after the first render starts and is only reset on later calls,
        // so it keeps the url and downgrade flag of that first call; a null config means downgrade
        // is off.
        if(pageController !=null){
            pageController.reset();
        }else{
            pageController = new WeexPageController(url,getContext(),config!=null&&config.enableDowngrade);
        }
    }

    @Override
    public void fireData(@NonNull String eventType, @NonNull Map<String,Object> params) {
        if (sdkInstance != null) {
            sdkInstance.fireGlobalEventCallback(eventType, params);
        }
    }


    @Override
    public void destroy() {
        if (sdkInstance != null) {
            sdkInstance.destroy();
        }

        // With sdkInstance cleared, the next startRender creates a new instance; pageController is
        // kept and gets reset then.
        this.url = null;
        this.sdkInstance = null;
        this.renderListener = null;
    }

    private void prepareRender() {
        // The instance has to exist before trackPage, which passes it to the prefetch call.
        initSdkInstance(getContext());
        trackPage();
        Map<String, Object> options = new HashMap<String, Object>();
        // The bundle url is put in first and the caller's options are copied after it, so a caller
        // key named bundleUrl replaces it; when no prefetched url came back, the page url is used.
        options.put("bundleUrl", TextUtils.isEmpty(bundleUrl) ? url : bundleUrl);
        if (params != null) {
            Set<String> paramsKeySet = params.keySet();
            for (String key : paramsKeySet) {
                options.put(key, params.get(key));
            }
        }
        // templateName is passed as the render's initial data string.
        render(options, templateName);
    }

    /**
     * 渲染 WeexPage
     * @param options
     * @param jsonInitData
     */
    public void render(Map<String, Object> options, String jsonInitData){
        // Needs sdkInstance to be set, which prepareRender ensures; the page url is passed as both
        // page name and url, and APPEND_ASYNC renders asynchronously.
        sdkInstance.renderByUrl(url, url, options, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }

    private void initSdkInstance(Context context) {
        if(sdkInstance == null ){
            sdkInstance = getWXSDKInstance(context);
        }
        // A new callback wrapping this view is registered on every render, even when the instance
        // is reused; if registering the error callback fails, the failure is only logged and
        // rendering goes on.
        sdkInstance.a(new RenderCallback(this));
        try{
            sdkInstance.a(new ErrorCallback(this));
        }catch (Throwable e){
            Logger.logException(e);
        }
    }

    private void trackPage() {
        //track page
        com.alibaba.aliweex.AliWXCrashUrl.setCurrentUrl(Uri.parse(getUrl()).buildUpon().appendQueryParameter("activity", getContext().getClass().getName()).build().toString());
        try {
            // If this throws, bundleUrl stays empty and url is used instead.
            bundleUrl = null;
            bundleUrl = com.alibaba.aliweex.plugin.WXPrefetch.prefetch(url, sdkInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // report the url without its query as the page name
        String pageName = Uri.parse(getUrl()).buildUpon().clearQuery().build().toString();
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(getContext(), pageName);
    }

    public String getUrl() {
        return url;
    }

    public int getRenderHeight() {
        return renderHeight;
    }

    public int getRenderWidth() {
        return renderWidth;
    }

    @Override
    public WXSDKInstance getWXSDKInstance() {
        return sdkInstance;
    }

    public WXSDKInstance createWXSDKInstance(Context context){
        return new TppWXSDKInstance(context);
    }

    /**
     * Always makes a new instance through createWXSDKInstance, while the no-argument getter
     * returns the current field.
     */
    public WXSDKInstance getWXSDKInstance(Context context) {
        return createWXSDKInstance(context);
    }
    IWXRenderListener renderListener;


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(sdkInstance!=null){
            sdkInstance.onActivityResume();
        }
        // Only resume and pause reach the page controller; stop and destroy go to the SDK instance
        // alone, and none of these callbacks clear the fields.
        if(pageController!=null){
            pageController.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(sdkInstance!=null){
            sdkInstance.onActivityPause();
        }
        if(pageController!=null){
            pageController.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(sdkInstance!=null){
            sdkInstance.onActivityStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(sdkInstance!=null){
            sdkInstance.onActivityDestroy();
        }
    }
}
