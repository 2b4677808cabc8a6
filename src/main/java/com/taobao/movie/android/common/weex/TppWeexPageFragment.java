/*
 * Hosts one Weex page inside a StateLayout. The static factories pack a template, or bundle and
 * render URLs, plus options into fragment arguments; onActivityCreated reads them back and starts
 * rendering. A single WXSDKInstance receives the fragment's lifecycle, menu, back and result
 * callbacks, and reload() destroys and rebuilds it from the cached URLs, template, options and
 * init data. The inner render callback swaps the loading placeholder for the rendered view, or
 * shows a retry state on network errors. Two broadcast receivers and the retry event all trigger
 * reload. The fragment also serves the Weex navigator and nav-bar calls through the activity's
 * toolbar, and reports page views to UTAnalytics unless disableWeexPageUT is set.
 */
package com.taobao.movie.android.common.weex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.file.FileAccesser;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.utils.FragmentStatusUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.loader.StateViewLoader;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.CoreState;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.view.WXScrollView;
import com.taobao.weex.utils.WXLogUtils;
import com.ut.mini.UTAnalytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;
import unnamed.StateInfo;
import unnamed.ToastUtil;

/**
 * Weex Page Fragment
 *
 */
public class TppWeexPageFragment extends BaseFragment implements StateEventListener, IActivityNavBarSetter {

    /**
     * push() adds this intent category, so only activities that declare it can match. INSTANCE_ID
     * and URL are the extra key and the JSON field that push() uses.
     */
    private static final String WEEX = "com.taobao.android.intent.category.WEEX";
    private static final String INSTANCE_ID = "instanceId";
    private static final String URL = "url";
    /**
     * Query parameter added to the crash-report URL. Its value is the host activity's class name.
     */
    private static final String QUERY_ACTIVITY = "activity";
    private static final String TAG = "TppTppWeexPageFragment";
    /**
     * Looked up by R.id.toolbar in onCreate. When it is null, getTitleBar returns null and every
     * nav-bar setter below returns false.
     */
    MToolBar mToolBar;
    /**
     * Default tag used by installFragment when no tag is given. A fragment already added under the
     * tag is returned instead of adding another one.
     */
    public static String FRAGMENT_TAG = "weex_page";
    @Deprecated
    public static String FRAGMENT_ARG_URI = "arg_uri";
    public static String FRAGMENT_ARG_BUNDLE_URL = "arg_bundle_url";
    public static String FRAGMENT_ARG_RENDER_URL = "arg_render_url";
    public static String FRAGMENT_ARG_TEMPLATE = "arg_template";
    public static String FRAGMENT_ARG_CUSTOM_OPT = "arg_custom_opt";
    public static String FRAGMENT_ARG_INIT_DATA = "arg_init_data";

    /**
     * Expects a Map with orientation, preferredOrientation and animated entries.
     * parseArgsFromActivity reads it in onCreate.
     */
    public static String FRAGMENT_ARG_FROM_ACTIVITY = "arg_from_activity";

    /**
     * weex instance
     **/
    public WXSDKInstance mWXSDKInstance;

    /**
     * weex download url
     **/
    private String mBundleUrl;

    /**
     * weex render url
     **/
    private String mRenderUrl;

    /**
     * weex template
     **/
    private String mTemplate;

    /**
     * Crash-report URL: the bundle URL with the activity query parameter appended. onPause clears
     * it from AliWXCrashUrl and onResume sets it again.
     */
    private String motuUploadUrl;

    /**
     * Bottom margin in dp. setBottomMargin stores it, each render success reapplies it, and
     * getShareBitmap converts it to pixels for captureBitmap.
     */
    public int heightDp;

    /**
     * Init data and options of the last render. They are cached so reload() and the two-argument
     * replace can render again with the same values.
     */
    private String mInitData;
    private Map<String, Object> mCustomOpt;
    /**
     * Applied only when initSDKInstance creates a new instance. A listener set later takes effect
     * only after the instance is destroyed and created again.
     */
    private WXSDKInstance.NestedInstanceInterceptor mNestedInterceptListener;
    /**
     * When true, page appear and disappear, skipPage and page-name reporting are skipped. Each
     * tracking call checks it at the time it runs.
     */
    public boolean disableWeexPageUT;

    /**
     * Created in onCreateView. It holds the loading and exception states and CoreState. CoreState
     * first carries the RenderContainer, then the rendered view.
     */
    private StateLayout mRootView;

    /**
     * Created in onViewCreated. onException fills it for network errors before showing it.
     */
    private StateInfo exceptionProperty;

    /**
     * Original WXRenderListener
     **/
    private TppRenderListener mRenderListener;

    /**
     * Both receivers are registered on the activity in onCreate, then unregistered and nulled in
     * onDestroy. The refresh receiver exists only in debuggable builds.
     */
    private BroadcastReceiver mRefreshReceiver;
    private BroadcastReceiver mReloadReceiver;

    /**
     * Derived from the animated entry of the activity arguments. When true, onPause turns off the
     * activity transition animation.
     */
    private boolean mNoAnimated;

    /**
     * Shared by every instance that createWXSDKInstance builds. It is bound to this fragment.
     */
    private INavigationBarModuleAdapter tppNavigationBarAdapter = new NavigationBarAdapter(this);

    /**
     * 加载全新的weexPage
     *
     * @deprecated use @newInstanceWithUrl or @newInstanceWithTemplate instead
     * @param activity
     * @param fragmentClz
     * @param uri         load from url
     * @param containerId
     * @return
     */
    @Deprecated
    public static Fragment newInstance(FragmentActivity activity, Class<? extends TppWeexPageFragment> fragmentClz, String uri, int containerId) {
        // Any fragment already tagged FRAGMENT_TAG is returned unchanged, and uri is then ignored.
        // Only a new fragment gets the argument and is committed. commitAllowingStateLoss lets the
        // add run even after the activity has saved its state.
        Fragment fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putString(FRAGMENT_ARG_URI, uri);
            fragment = Fragment.instantiate(activity, fragmentClz.getName(), args);
            ft.add(containerId, fragment, FRAGMENT_TAG);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * 加载全新的weexPage
     *
     * @param activity
     * @param fragmentClz
     * @param bundleUrl   bundle url of weex js file
     * @param renderUrl   render url of weex js file
     * @param containerId
     * @return
     */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                              String bundleUrl, String renderUrl, int containerId) {
        // Passes no template, options, init data or tag, so FRAGMENT_TAG is used for lookup and
        // add.
        return installFragment(activity, fragmentClz, null, bundleUrl, renderUrl, null, null, containerId, null, null);
    }

    /**
     * 加载全新的weexPage
     *
     * @param activity
     * @param fragmentClz
     * @param bundleUrl   bundle url of weex js file
     * @param renderUrl   render url of weex js file
     * @param containerId
     * @return
     */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                              String bundleUrl, String renderUrl, int containerId, Serializable fromActivity) {
        // Same as the URL-only overload, but also stores fromActivity. onCreate reads it for
        // orientation and animation.
        return installFragment(activity, fragmentClz, null, bundleUrl, renderUrl, null, null, containerId, null, fromActivity);
    }


    /**
     * 加载全新的weexPage
     *
     * @param activity
     * @param fragmentClz
     * @param bundleUrl   bundle url of weex js file
     * @param renderUrl   render url of weex js file
     * @param customOpt   render custom params
     * @param initData    render initial data
     * @param containerId
     * @return
     */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                              String bundleUrl, String renderUrl, HashMap<String, Object> customOpt,
                                              String initData, int containerId) {
        return installFragment(activity, fragmentClz, null, bundleUrl, renderUrl, customOpt, initData, containerId, null, null);
    }

    /**
     * 加载全新的weexPage
     *
     * @param activity
     * @param fragmentClz
     * @param bundleUrl   bundle url of weex js file
     * @param renderUrl   render url of weex js file
     * @param customOpt   render custom params
     * @param initData    render initial data
     * @param containerId
     * @param fragmentTag the tag of fragment
     * @return
     */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                              String bundleUrl, String renderUrl, HashMap<String, Object> customOpt,
                                              String initData, int containerId, String fragmentTag) {
        // An empty or null fragmentTag falls back to FRAGMENT_TAG, so two pages need distinct tags
        // to coexist in one activity.
        return installFragment(activity, fragmentClz, null, bundleUrl, renderUrl, customOpt, initData, containerId, fragmentTag, null);
    }

    /**
     * 加载全新的weexPage by template
     *
     * @param activity
     * @param fragmentClz
     * @param template    weex js template content
     * @param containerId
     * @return
     */
    public static Fragment newInstanceWithTemplate(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                                   String template, int containerId) {
        // In onActivityCreated a template takes precedence over URLs, so this page is rendered
        // from the template text.
        return installFragment(activity, fragmentClz, template, null, null, null, null, containerId, null, null);
    }

    /**
     * 加载全新的weexPage by template
     *
     * @param activity
     * @param fragmentClz
     * @param template    weex js template content
     * @param customOpt   render custom params
     * @param initData    render initial data
     * @param containerId
     * @return
     */
    public static Fragment newInstanceWithTemplate(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                                   String template, HashMap<String, Object> customOpt, String initData,
                                                   int containerId) {
        return installFragment(activity, fragmentClz, template, null, null, customOpt, initData, containerId, null, null);
    }

    /**
     * 加载全新的weexPage by template
     *
     * @param activity
     * @param fragmentClz
     * @param template    weex js template content
     * @param customOpt   render custom params
     * @param initData    render initial data
     * @param containerId
     * @param fragmentTag the tag of fragment
     * @return
     */
    public static Fragment newInstanceWithTemplate(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                                   String template, HashMap<String, Object> customOpt, String initData,
                                                   int containerId, String fragmentTag) {
        return installFragment(activity, fragmentClz, template, null, null, customOpt, initData, containerId, fragmentTag, null);
    }

    /**
     * Builds a detached fragment holding only the bundle and render URLs. Unlike installFragment,
     * it does not look up an existing fragment or add one to a container; the caller must add and
     * commit it.
     */
    public static Fragment newInstance(Context context, Class<? extends WeexPageFragment> fragmentClz, String bundleUrl, String renderUrl) {
        Fragment fragment = null;
        Bundle args = new Bundle();
        args.putString(FRAGMENT_ARG_BUNDLE_URL, bundleUrl);
        args.putString(FRAGMENT_ARG_RENDER_URL, renderUrl);
        fragment = Fragment.instantiate(context, fragmentClz.getName(), args);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by every newInstanceWithUrl and newInstanceWithTemplate overload. Only non-empty
     * strings and non-null objects are stored, so absent keys read back as null in
     * onActivityCreated. If a fragment with the resolved tag exists, none of the arguments are
     * applied.
     */
    private static Fragment installFragment(FragmentActivity activity, Class<? extends WeexPageFragment> fragmentClz,
                                            String template, String bundleUrl, String renderUrl,
                                            HashMap<String, Object> customOpt, String initData, int containerId,
                                            String fragmentTag, Serializable fromActivity) {
        Fragment fragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        fragment = fm.findFragmentByTag(TextUtils.isEmpty(fragmentTag) ? FRAGMENT_TAG : fragmentTag);
        if (fragment == null) {
            Bundle args = new Bundle();
            if (!TextUtils.isEmpty(template)) {
                args.putString(FRAGMENT_ARG_TEMPLATE, template);
            }
            if (!TextUtils.isEmpty(bundleUrl)) {
                args.putString(FRAGMENT_ARG_BUNDLE_URL, bundleUrl);
            }
            if (!TextUtils.isEmpty(renderUrl)) {
                args.putString(FRAGMENT_ARG_RENDER_URL, renderUrl);
            }
            if (customOpt != null) {
                args.putSerializable(FRAGMENT_ARG_CUSTOM_OPT, customOpt);
            }
            if (!TextUtils.isEmpty(initData)) {
                args.putString(FRAGMENT_ARG_INIT_DATA, initData);
            }
            if (fromActivity != null) {
                args.putSerializable(FRAGMENT_ARG_FROM_ACTIVITY, fromActivity);
            }
            fragment = Fragment.instantiate(activity, fragmentClz.getName(), args);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerId, fragment, TextUtils.isEmpty(fragmentTag) ? FRAGMENT_TAG : fragmentTag);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * This listener can replace the rendered view. It also gets view-created, render-success and
     * handled-exception callbacks from TppRenderCallback.
     */
    public void setRenderListener(TppRenderListener renderListener) {
        mRenderListener = renderListener;
    }

    public void setNestedInterceptListener(WXSDKInstance.NestedInstanceInterceptor listener) {
        mNestedInterceptListener = listener;
    }

    /**
     * Start Weex render by template data
     *
     * @param template
     */
    @Deprecated
    public void startRender(String template) {
        startRender(template, null, null);
    }

    /**
     * Start Weex render by template data
     *
     * @param template
     */
    @Deprecated
    public void startRender(String template, Map<String, Object> customOpt, String initData) {
        startRenderByTemplate(template, customOpt, initData);
    }

    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }

    /**
     * Start Weex render by url
     *
     */
    @Deprecated
    public void startRenderWXByUrl(String bundleUrl, String renderUrl) {
        // Reuses the options and init data cached by the previous render.
        startRenderByUrl(mCustomOpt, mInitData, bundleUrl, renderUrl);
    }

    /**
     * Start Weex render by url
     *
     */
    @Deprecated
    public void startRenderWXByUrl(Map<String, Object> customOpt, String initData, String bundleUrl, String renderUrl) {
        startRenderByUrl(customOpt, initData, bundleUrl, renderUrl);
    }

    /**
     * @return bundle url
     */
    public String getUrl() {
        // Returns the bundle URL last stored by transformUrl; getOriginalUrl reads the same field.
        return mBundleUrl;
    }

    /**
     * @return bundle url
     */
    public String getOriginalUrl() {
        return mBundleUrl;
    }

    /**
     * 可能会在runtime时候转换的渲染url
     *
     * @return render url
     */
    public String getRenderUrl() {
        // transformUrl stores the render URL unchanged, so this returns the same value as
        // getOriginalRenderUrl unless a subclass overrides one of them.
        return mRenderUrl;
    }

    /**
     * 原始的渲染url
     *
     * @return render url
     */
    public String getOriginalRenderUrl() {
        return mRenderUrl;
    }

    /**
     * 重新加载
     */
    public void reload() {
        // When both the bundle and render URLs are known, it re-renders by URL; otherwise it uses
        // the cached template. With neither, nothing happens and the current instance stays. The
        // old instance is destroyed first so that initSDKInstance builds a fresh one, and any
        // Throwable is logged and not rethrown.
        try {
            if (!TextUtils.isEmpty(getOriginalUrl()) && !TextUtils.isEmpty(getOriginalRenderUrl())) {
                destroySDKInstance();
                startRenderByUrl(mCustomOpt, mInitData, getOriginalUrl(), getOriginalRenderUrl());
                utForRefreshWeexPage();
            } else {
                if (!TextUtils.isEmpty(mTemplate)) {
                    destroySDKInstance();
                    startRenderByTemplate(mTemplate, mCustomOpt, mInitData);
                    utForRefreshWeexPage();
                }
            }
        } catch (Throwable th) {
            Logger2.logException(th);
        }
    }

    /**
     * 使用新的渲染url替换
     *
     * @param renderUrl
     */
    public void replace(String bundleUrl, String renderUrl) {
        // Keeps the cached options and init data. If renderUrl is empty, the instance is still
        // destroyed but nothing is rendered, because startRenderByUrl checks only renderUrl.
        destroySDKInstance();
        startRenderByUrl(mCustomOpt, mInitData, bundleUrl, renderUrl);
        utForRefreshWeexPage();
    }

    /**
     * 使用新的渲染url替换
     *
     * @param renderUrl
     */
    public void replace(String bundleUrl, String renderUrl, String initData) {
        destroySDKInstance();
        // Passes null options, and startRenderByUrl caches them, so later reloads also render
        // without custom options.
        startRenderByUrl(null, initData, bundleUrl, renderUrl);
        utForRefreshWeexPage();
    }

    /**
     * 使用新的渲染url替换
     *
     * @param renderUrl
     */
    public void replace(String bundleUrl, String renderUrl, String initData, Map<String, Object> customOpt) {
        destroySDKInstance();
        startRenderByUrl(customOpt, initData, bundleUrl, renderUrl);
        utForRefreshWeexPage();
    }

    /**
     * Reports the re-render as a new page view: closes the current page, calls skipPage on the
     * activity, then opens the page again through pageAppear.
     */
    private void utForRefreshWeexPage() {
        // ut new page
        if(!disableWeexPageUT && getActivity() != null){
            pageDisappear();
            UTAnalytics.getInstance().getDefaultTracker().skipPage(getActivity());
            pageAppear();
        }
    }

    /**
     * 销毁Weex页面对应的Fragment
     */
    public void destroyWeex() {
        // Destroys the instance and removes this fragment. When no fragment manager is attached,
        // only the instance is destroyed.
        destroySDKInstance();

        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Returns whether the weex content is scrolled to the top
     */
    @Deprecated
    public boolean isAtTop() {
        // Expects the Weex content as the second child of the state layout, with a WXScrollView as
        // that child's first child. Any other layout, or any exception, yields false.
        try {
            if (mRootView != null && mRootView.getChildCount() > 0) {
                View temp = mRootView.getChildAt(1);
                if (temp != null && temp instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup)temp;
                    if (vg.getChildCount() > 0) {
                        temp = vg.getChildAt(0);
                        if (temp instanceof WXScrollView) {
                            return ((WXScrollView)temp).getScrollY() == 0;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * State keys used with StateLayout. Subclasses may override them; onEventListener compares
     * incoming events with getExceptionState.
     */
    public String getLoadingState() {
        return "LoadingState";
    }

    public String getExceptionState() {
        return "ExceptionState";
    }


    /**
     * Start Weex render by template data
     *
     * @param template
     */
    public void startRenderByTemplate(String template, Map<String, Object> customOpt, String initData) {
        // An empty template does nothing. initSDKInstance reuses an existing instance, so a fresh
        // render needs destroySDKInstance first, as reload and replace do. mTemplate lets reload
        // fall back to the template when URLs are missing.
        if (!TextUtils.isEmpty(template)) {
            if (mRootView != null) {
                mRootView.showState(getLoadingState());
            }
            initSDKInstance(getContext());
            mCustomOpt = customOpt;
            mInitData = initData;
            mTemplate = template;
            mWXSDKInstance.render(template, customOpt, initData);
        }
    }

    /**
     * Start Weex render by url
     */
    public void startRenderByUrl(Map<String, Object> customOpt, String initData, String bundleUrl, String renderUrl) {
        // Only renderUrl decides whether anything happens. An empty bundleUrl is still stored, and
        // the bundleUrl option then falls back to renderUrl.
        if (!TextUtils.isEmpty(renderUrl)) {

            if (mRootView != null) {
                mRootView.showState(getLoadingState());  //有可能会转换URL
            }
            initSDKInstance(getContext());
            // Must run before getUrl below, which reads the bundle URL stored here.
            transformUrl(bundleUrl, renderUrl);

            //上传可见埋点拿 url
            motuUploadUrl = getUrl();
            if(getActivity() != null){
                // A bundle URL ending in ?x=1 becomes one ending in ?x=1&activity= followed by the
                // activity class name. Without an activity, the plain URL is used, and onResume
                // adds the parameter later.
                motuUploadUrl = Uri.parse(getUrl()).buildUpon().appendQueryParameter(QUERY_ACTIVITY, getActivity().getClass().getName()).build().toString();
            }
            com.alibaba.aliweex.AliWXCrashUrl.setCurrentUrl(motuUploadUrl);

            //上传页面埋点 url
            try{
                // prefetch may return a different bundle URL; if it throws, the caller's bundleUrl
                // is kept. The result only feeds the bundleUrl option, while rendering still uses
                // getRenderUrl.
                bundleUrl = com.alibaba.aliweex.plugin.WXPrefetch.prefetch(getOriginalUrl(), mWXSDKInstance);
            }catch (Exception e){
                e.printStackTrace();
            }

            //缓存参数，重新加载时候使用
            mCustomOpt = customOpt;
            mInitData = initData;

            //此map用于JS传递参数到Native
            Map<String, Object> opt = new HashMap<String, Object>();
            // bundleUrl is put first, and customOpt entries are copied over it afterwards, so a
            // bundleUrl key in customOpt wins.
            opt.put("bundleUrl", !TextUtils.isEmpty(bundleUrl) ? bundleUrl : renderUrl);
            if (customOpt != null) {
                for (String key : customOpt.keySet()) {
                    opt.put(key, customOpt.get(key));
                }
            }

            if(getActivity() != null && ! disableWeexPageUT) {
                //set page name, then ut trigger skip page
                String pageUtName = Uri.parse(getUrl()).buildUpon().clearQuery().build().toString();

                // TPP
                UTAnalytics.getInstance().getDefaultTracker().updatePageName(getActivity(), pageUtName);
            }
            render(opt, initData);
        }
    }

    /**
     * Uses the render URL both as the page name and as the URL to load, and renders with the
     * APPEND_ASYNC strategy.
     */
    public void render(Map<String, Object> options, String data) {
        mWXSDKInstance.renderByUrl(getRenderUrl(), getRenderUrl(), options, data, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * Every URL render path stores its URLs here before getUrl or getRenderUrl are read. This
     * includes onActivityCreated and startRenderByUrl.
     */
    public void transformUrl(String url, String renderUrl) {
        mBundleUrl = url;
        mRenderUrl = renderUrl;
    }

    private boolean isScollViewOnTop(ViewGroup sv) {
        if (sv.getChildCount() > 0) {
            View temp = sv.getChildAt(0);
            if (temp instanceof WXScrollView) {
                return ((WXScrollView)temp).getScrollY() == 0;
            }
        }
        return false;
    }

    /**
     * This method can fire event for the component of current template
     *
     * @param type
     * @param data
     */
    public void fireEvent(String type, Map<String, Object> data) {
        // The event goes to the root component's ref. It is dropped silently when no instance or
        // root component exists yet.
        if (mWXSDKInstance != null && mWXSDKInstance.getRootComponent() != null) {
            WXSDKManager.getInstance().fireEvent(mWXSDKInstance.getInstanceId(), mWXSDKInstance.getRootComponent().getRef(), type,
                data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getActivity() is dereferenced directly, so this needs an attached activity. The
        // arguments are parsed first so that orientation is requested and mNoAnimated is set
        // before any view exists.
        super.onCreate(savedInstanceState);
        this.parseArgsFromActivity();
        // WXSDKEngine keeps a single nav-bar setter; onResume sets it again so that the resumed
        // fragment owns it.
        WXSDKEngine.setActivityNavBarSetter(this);
        mToolBar = getActivity().findViewById(R.id.toolbar);
        //set disable by outside
        setUTPageEnable(disableWeexPageUT);

        if (com.taobao.weex.WXEnvironment.isApkDebugable()) {

            // In debuggable builds, a DEBUG_INSTANCE_REFRESH broadcast reloads the page.
            // INSTANCE_RELOAD reloads it in any build. Both are registered on the activity
            // context, not through LocalBroadcastManager.
            mRefreshReceiver = new DebugRefreshReceiver(this);
            getActivity().registerReceiver(mRefreshReceiver, new IntentFilter("DEBUG_INSTANCE_REFRESH"));
        }

        mReloadReceiver = new InstanceReloadReceiver(this);
        getActivity().registerReceiver(mReloadReceiver, new IntentFilter("INSTANCE_RELOAD"));
        // Needed so that onCreateOptionsMenu is called and can forward the menu to the instance.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onException fills this object for network errors, so it must exist before the render
        // callback reports one.
        exceptionProperty = new StateInfo(getExceptionState());
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreate, so only a disableWeexPageUT value set before attaching, for
        // example through setDisableWeexPageUT, suppresses this skip.
        super.onAttach(context);
        //drop first skip
        if(!disableWeexPageUT){
            UTAnalytics.getInstance().getDefaultTracker().skipPage(getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, nothing renders and no instance is created here. mRootView is already
        // set, because onCreateView runs before this callback.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String uri = bundle.getString(FRAGMENT_ARG_URI);
            String bundleUrl = bundle.getString(FRAGMENT_ARG_BUNDLE_URL);
            String renderUrl = bundle.getString(FRAGMENT_ARG_RENDER_URL);
            String template = bundle.getString(FRAGMENT_ARG_TEMPLATE);
            HashMap<String, Object> customOpt = (HashMap<String, Object>)bundle.getSerializable(FRAGMENT_ARG_CUSTOM_OPT);
            String initData = bundle.getString(FRAGMENT_ARG_INIT_DATA);

            // Explicit bundle and render URLs take precedence over the legacy uri, which is then
            // used for both.
            if (!TextUtils.isEmpty(bundleUrl) && !TextUtils.isEmpty(renderUrl)) {
                transformUrl(bundleUrl, renderUrl);
            } else if (!TextUtils.isEmpty(uri)) {
                transformUrl(uri, uri);
            }


            // The RenderContainer becomes the CoreState placeholder and is given to the instance
            // before any render starts. TppRenderCallback.onViewCreated later replaces CoreState
            // with the rendered view.
            RenderContainer container = new RenderContainer(getActivity());
            mRootView.addState(new CoreState(container));
            initSDKInstance(getContext());
            mWXSDKInstance.setRenderContainer(container);

            // A template wins even when URLs are also present.
            if (!TextUtils.isEmpty(template)) {
                startRenderByTemplate(template, customOpt, initData);
            } else if (!TextUtils.isEmpty(bundleUrl) && !TextUtils.isEmpty(renderUrl)) {
                startRenderByUrl(customOpt, initData, bundleUrl, renderUrl);
            } else if (!TextUtils.isEmpty(uri)) {
                startRenderByUrl(customOpt, initData, uri, uri);
            }
            // Called after rendering starts. Without a template or URL, an instance is still
            // created but shows nothing.
            mWXSDKInstance.onActivityCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built fresh on each view creation. This fragment listens for its state events, so an
        // event named as the exception state triggers reload.
        mRootView = new StateLayout(this.getContext(), new StateViewLoader(getContext()));
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setStateEventListener(this);
        return mRootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The instance exists only once arguments were read or a render started, so the lifecycle
        // forwards are null-guarded.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page disappear is reported before the instance pauses.
        pageDisappear();
        if (mWXSDKInstance != null) {

            // When the config flag allows it, the deepest ViewGroup nesting of the container is
            // measured and handed to the instance before it pauses.
            if (mWXSDKInstance.getContainerView() != null && isGetDeepViewLayer()) {
                int depth = getMaxDeepViewLayer((ViewGroup)mWXSDKInstance.getContainerView());
                mWXSDKInstance.setMaxDeepLayer(depth);
            }

            mWXSDKInstance.onActivityPause();
        }

        // The crash URL is cleared while paused; onResume sets motuUploadUrl again.
        com.alibaba.aliweex.AliWXCrashUrl.setCurrentUrl("");

        if (mNoAnimated && getActivity() != null) {
            // Zero enter and exit animations turn off the activity transition when the arguments
            // asked for no animation.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Re-registers as the nav-bar setter before super.onResume, then reports page appear and
     * resumes the instance. If motuUploadUrl still equals the plain bundle URL, meaning the render
     * started without an activity, the activity parameter is added here.
     */
    @Override
    public void onResume() {
        //set accuracy
        WXSDKEngine.setActivityNavBarSetter(this);

        super.onResume();
        pageAppear();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }

        if(getActivity() != null && !TextUtils.isEmpty(getUrl()) && TextUtils.equals(motuUploadUrl, getUrl())){
            motuUploadUrl = Uri.parse(getUrl()).buildUpon().appendQueryParameter(QUERY_ACTIVITY, getActivity().getClass().getName()).build().toString();
        }

        com.alibaba.aliweex.AliWXCrashUrl.setCurrentUrl(motuUploadUrl);
    }

    @Override
    public void onDestroy() {
        // The instance only gets onActivityDestroy here; destroy() is called only from reload,
        // replace and destroyWeex. Each receiver is unregistered from the activity it was
        // registered on and nulled, so a repeated call does nothing.
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        if (com.taobao.weex.WXEnvironment.isApkDebugable() && mRefreshReceiver != null) {
            getActivity().unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        if (mReloadReceiver != null) {
            getActivity().unregisterReceiver(mReloadReceiver);
            mReloadReceiver = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Forwards the menu so the Weex page can add its own items.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Fragment has no back callback, so the host must call this. It returns true only when the
     * instance consumed the back press.
     */
    public boolean onBackPressed() {
        if (mWXSDKInstance != null && mWXSDKInstance.onBackPressed()) {
            return true;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Rebroadcast in-process as actionRequestPermissionsResult, with requestCode, permissions
        // and grantResults extras.
        Intent intent = new Intent("actionRequestPermissionsResult");
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);

        LocalBroadcastManager.getInstance(getContext())
            .sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }

        // Copies data, or starts an empty intent when data is null, so the caller's result intent
        // is left unchanged while the action and codes are added.
        Intent intent = data == null ? new Intent() : new Intent(data);
        intent.setAction("actionActivityResult");
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("resultCode", resultCode);

        LocalBroadcastManager.getInstance(getContext())
            .sendBroadcast(intent);
    }

    /**
     * landscape orientation, in any case, with preferredOrientation landscapeRight gives
     * LANDSCAPE; landscapeLeft gives REVERSE_LANDSCAPE; anything else gives SENSOR_LANDSCAPE.
     * Other orientations leave the activity alone. animated as a String is parsed, so FALSE or any
     * text other than true means no animation. As a Boolean it is used directly; any other type
     * keeps the animation.
     */
    private void parseArgsFromActivity(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable info = bundle.getSerializable(FRAGMENT_ARG_FROM_ACTIVITY);
            if(info instanceof Map<?,?>){
                String orientation = (String) ((Map)info).get("orientation");
                if(!TextUtils.isEmpty(orientation) && orientation.equalsIgnoreCase("landscape") && getActivity() != null){
                    String preferredOrientation = (String) ((Map)info).get("preferredOrientation");
                    if("landscapeRight".equalsIgnoreCase(preferredOrientation)){
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }else if("landscapeLeft".equalsIgnoreCase(preferredOrientation)){
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }else{
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }

                Object animatedOpt = ((Map)info).get("animated");
                if (animatedOpt != null) {
                    boolean animated = true;
                    if(animatedOpt instanceof String){
                        animated = Boolean.parseBoolean((String)animatedOpt);
                    }else if(animatedOpt instanceof Boolean){
                        animated = (Boolean) animatedOpt;
                    }

                    mNoAnimated = !animated;
                }

            }
        }
    }

    /**
     * Changes here affect later tracking calls only; the skip in onAttach has already run if the
     * fragment is attached.
     */
    public void setDisableWeexPageUT(boolean disableWeexPageUT) {
        this.disableWeexPageUT = disableWeexPageUT;
    }

    /**
     * Closes any open page event for the activity, then opens one without skipping. It then sets
     * the page URL from the bundle URL, and if that URL has an scm query parameter, records it as
     * a page property. Exceptions are printed and swallowed.
     */
    private void pageAppear(){
        if(!disableWeexPageUT){
            try{
                if(getActivity() != null){
                    //TPP
                    UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
                    UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity());

                    if(!TextUtils.isEmpty(getUrl())){
                        //set spm
                        Uri uri = Uri.parse(getUrl());
                        UTAnalytics.getInstance().getDefaultTracker().updatePageUrl(getActivity(), uri);
                        //for check scm
                        if(uri.getQueryParameter("scm") != null){
                            Map<String, String> scm = new HashMap<>();
                            scm.put("scm",uri.getQueryParameter("scm"));
                            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(getActivity(), scm);
                        }

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void pageDisappear(){
        // Same guard as pageAppear: no tracking when disabled or when no activity is attached.
        if(!disableWeexPageUT && getActivity() != null){
            //TPP
            UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
        }
    }

    /**
     * Creates an instance only when none exists. The statistics listener, render callback and
     * nested interceptor are attached only at creation, and a failure to set the statistics
     * listener is ignored.
     */
    private void initSDKInstance(Context context) {
        if (mWXSDKInstance == null) {
            mWXSDKInstance = getWXSDKInstance(context);
            try{
                mWXSDKInstance.setWXStatisticsListener(new WeexStatusListener(this));  //第3方可能使用不了
            }catch (Throwable th){

            }
            mWXSDKInstance.registerRenderListener(new TppRenderCallback());
            if (mNestedInterceptListener != null) {
                mWXSDKInstance.setNestedInstanceInterceptor(mNestedInterceptListener);
            }
        }
    }

    /**
     * Also removes CoreState and its view from the layout, so the next render's onViewCreated adds
     * a fresh CoreState. Safe to call repeatedly: a null instance or layout is skipped.
     */
    private void destroySDKInstance() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.destroy();
            mWXSDKInstance = null;
        }

        if (mRootView != null) {
            View view = mRootView.getStateView("CoreState");
            mRootView.removeState("CoreState");
            mRootView.removeView(view);
        }

    }

    private void removeSelf(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }


    /**
     * Reads get_deep_view_layer from the wx_namespace_ext_config namespace, defaulting to true.
     * Returns false when no config adapter exists or the value is not true in any case.
     */
    public synchronized boolean isGetDeepViewLayer() {
        boolean isGetDeepViewLayer = false;
        IConfigAdapter configAdapter = com.alibaba.aliweex.AliWeex.getInstance().getConfigAdapter();
        if (configAdapter != null) {
            String isGetDeepViewLayerString = configAdapter.getConfig(
                "wx_namespace_ext_config",
                "get_deep_view_layer",
                Boolean.toString(true));
            isGetDeepViewLayer = Boolean.parseBoolean(isGetDeepViewLayerString);
        }
        return isGetDeepViewLayer;
    }

    /**
     * Null gives -1 and an empty group gives 0; otherwise the result is 1 plus the deepest child
     * group, and non-group children count as 0. Example: an outer group holding an inner group
     * that holds one TextView gives inner = 0 + 1 = 1 and outer = 1 + 1 = 2.
     */
    private int getMaxDeepViewLayer(ViewGroup parent) {
        if (parent == null) {
            return -1;
        }
        if (parent.getChildCount() == 0) {
            return 0;
        }
        int deep = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view != null && view instanceof ViewGroup) {
                int tmp = getMaxDeepViewLayer((ViewGroup)view);
                if (tmp > deep) {
                    deep = tmp;
                }
            }
        }

        return deep + 1;
    }



    /**
     * Inner class so it can reach mRootView, mRenderListener and the current instance.
     * initSDKInstance registers one on each new instance.
     */
    public class TppRenderCallback implements IWXRenderListener {
        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
            WXLogUtils.d(TAG, "into--[onViewCreated]");
            if (mRootView != null) {

                // Drops the placeholder CoreState, then installs the rendered view, transformed by
                // mRenderListener if one is set, and shows it.
                View stateView = mRootView.getStateView("CoreState");
                mRootView.removeState("CoreState");
                mRootView.removeView(stateView);

                if (mRenderListener != null) {
                    view = mRenderListener.transformView(instance, view);
                }
                mRootView.addState(new CoreState(view));
                mRootView.showState("CoreState");
                //执行自定义的监听
                onWXViewCreated(instance, mRootView);

                if (mRenderListener != null) {
                    mRenderListener.onViewCreated(instance, mRootView);
                }


                // The root component's spmId gets .0.0 appended as spm-cnt, so a.b becomes
                // a.b.0.0.
                WXComponent component = mWXSDKInstance.getRootComponent();
                if (component != null) {
                    String spmContent = (String) component.getAttrs().get("spmId");
                    if (!TextUtils.isEmpty(spmContent)) {
                        Map<String, String> scm = new HashMap<>();
                        scm.put("spm-cnt", spmContent + ".0.0");
                        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(getActivity(), scm);
                    }
                }
            }
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            WXLogUtils.d(TAG, "into--[onRenderSuccess]");
            if (mRenderListener != null) {
                mRenderListener.onRenderSuccess(instance, width, height);
            }
            // Reapplies the stored bottom margin after every successful render, because the new
            // content replaces the views adjusted earlier.
            setBottomMargin(heightDp);
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
            WXLogUtils.d(TAG, "into--[onRefreshSuccess]");
        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {
            // An errCode containing | counts as a Weex error only when the text before the first |
            // is exactly 1, so 1|x gives true and 2|x gives false. wx_network_error is the only
            // other case set to false, and it is the only one that shows the retry state.
            WXLogUtils.d(TAG, "into--[onException] errCode:" + errCode + " msg:" + msg);
            boolean isWeexError = true;


            if (!TextUtils.isEmpty(errCode) && errCode.contains("|")) {
                isWeexError = TextUtils.equals("1", errCode.substring(0, errCode.indexOf("|")));
            } else if (TextUtils.equals(errCode, "wx_create_instance_error")
                && !TextUtils.isEmpty(msg) && msg.contains("createInstance fail")) {
                // isWeexError stays true
            } else if (TextUtils.equals(errCode, "wx_user_intercept_error")
                && !TextUtils.isEmpty(msg) && msg.contains("degradeToH5")) {
                // isWeexError stays true
            } else if (TextUtils.equals(errCode, "wx_network_error")) {
                // 网络错误，显示重试页面
                isWeexError = false;

                // Shows a load-failure title with a network icon and a retry button, and no
                // subtitle.
                exceptionProperty.title = "加载失败";
                exceptionProperty.showSubTitle = false;
                exceptionProperty.setImageRes(R.drawable.sys_network_error_icon)
                    .setShowButton(true)
                    .setButtonText("再试一次");

                if (mRootView != null) {
                    mRootView.showState(exceptionProperty);
                }
            }

            // Debuggable builds also show the raw message as a toast.
            if (com.taobao.weex.WXEnvironment.isApkDebugable()) {
                ToastUtil.showToast(msg);
            }

            //执行自定义的监听
            onWXException(instance, errCode, msg);

            if (mRenderListener != null) {
                // Called last, with isWeexError as classified above; this listener's own
                // onException is never called from here.
                mRenderListener.onExceptionHandled(instance, isWeexError, errCode, msg);
            }

        }
    }

    //静态类防止内存泄漏
    public static class TppRenderListener implements IWXRenderListener {
        /**
         * The default returns the view unchanged. Overrides can wrap or replace the rendered view
         * before it goes into CoreState.
         */
        public View transformView(WXSDKInstance instance, View view) {
            return view;
        }

        @Override
        public void onViewCreated(WXSDKInstance instance, View rootView) {
            // The status bar is updated only when getContext() returns an Activity.
            if (instance != null && instance.getContext() instanceof Activity) {
                FragmentStatusUtils.updateStatusBar((Activity)instance.getContext(), true);
            }
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {

        }

        /**
         * Only TppRenderCallback.onException calls this, after its own state handling.
         */
        public void onExceptionHandled(WXSDKInstance instance, boolean isWeexError, String errCode, String msg) {

        }
    }

    /**
     * 执行weex的onViewCreated事件，使用Weex与开发者的定制抽象
     *
     * @param instance
     * @param view
     */
    public void onWXViewCreated(WXSDKInstance instance, View view) {
    }

    /**
     * 执行weex的onException事件，使用weex与开发者的定制抽象
     *
     * @param instance
     */
    public void onWXException(WXSDKInstance instance, String errCode, String msg) {
    }

    /**
     * 创建WXSDKInstance
     *
     * @return
     */
    public WXSDKInstance createWXSDKInstance(Context context) {
        // Each instance gets the shared nav-bar adapter bound to this fragment.
        TppWXSDKInstance instance = new TppWXSDKInstance(context);
        instance.setNavigationBarAdapter(tppNavigationBarAdapter);
        return instance;
    }

    /**
     * 获取Weex实例，一个WeexPageFragment对应一个Weex实例
     * 业务实现逻辑可以按下面的默认代码。也可以复写此方法，使用自定义的参数和WXSDKInstance的实现
     *
     * @return
     */
    public WXSDKInstance getWXSDKInstance(Context context) {
        // Only initSDKInstance calls this, and only when no instance exists; the no-argument
        // getWXSDKInstance returns the current field instead.
        return createWXSDKInstance(context);
    }

    @Override
    public void onEventListener(String eventName, View view) {
        // Only events named like the exception state reload the page; all others are ignored.
        if (getExceptionState().equals(eventName)) {
            reload();
        }
    }


    public Bitmap getIcon(String uri) {
        Bitmap bitmap = null;

        if (TextUtils.isEmpty(uri)) {
            return bitmap;
        }

        uri = uri.trim();

        if (uri.startsWith("data:image/")) {
            String[] parts = uri.split(",");
            String imgData = parts.length > 1 ? parts[1] : null;
            if (!TextUtils.isEmpty(imgData)) {
                try {
                    byte[] image = Base64.decode(imgData, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                } catch (Exception e) {

                }
            }
        } else if (uri.startsWith("local://")) {
            String path = uri.substring(uri.indexOf("local://"));
            path = ZipAppUtils.getLocPathByUrl(path);
            if (!TextUtils.isEmpty(path)) {
                try {
                    byte[] image = FileAccesser.read(path);
                    bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                } catch (Exception e) {

                }
            }
        }

        return bitmap;
    }

    /**
     * 打开新的Weex页面（使用新的Activity打开）
     *
     * @param params 格式： { url: xxx } ，url是打开页面的地址
     *               url支持：绝对路径、相对路径
     * @return 是否成功
     */
    @Override
    public boolean push(String params) {
        boolean ret = false;
        try {
            // params must be JSON with a url field. Bad JSON, or a missing instance or activity,
            // throws into the catch below and yields false.
            String url = JSONObject.parseObject(params).getString(URL);
            if (!TextUtils.isEmpty(url)) {
                Uri u = Uri.parse(url);
                String scheme = u.getScheme();
                Uri.Builder builder = u.buildUpon();
                if (TextUtils.isEmpty(scheme)) {
                    // A URL without a scheme gets http set as its scheme; the rest of the URL is
                    // kept.
                    builder.scheme("http");
                }
                // The action is weex, with the WEEX category and the current instance id as an
                // extra. It is started from the instance's context.
                Intent intent = new Intent("weex", builder.build());
                intent.addCategory(WEEX);
                intent.putExtra(INSTANCE_ID, mWXSDKInstance.getInstanceId());
                mWXSDKInstance.getContext().startActivity(intent);
                ret = true;
            }
        } catch (Exception e) {
            WXLogUtils.eTag(TAG, e);
        }
        return ret;
    }

    /**
     * 关闭当前Weex页面（暂不支持，始终返回false）
     *
     * @param params 格式： { } 暂不支持参数
     * @return 是否成功
     */
    @Override
    public boolean pop(String params) {
        return false;
    }

    /**
     * 根据段名，修改顶部导航栏的标记。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean setNavBarRightItem(String name) {
        // The left, right and more setters each replace the button text and give the button a
        // listener bound to this fragment.
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightButtonText(name);
            titleBar.setRightButtonListener(new RightButtonListener(this));
            return true;
        } else {
            return false;
        }
    }


    /**
     * 重置顶部导航栏最右侧按钮的可见性。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean clearNavBarRightItem(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightButtonVisable(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据段名，修改顶部导航栏的标记。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean setNavBarLeftItem(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftButtonText(name);
            titleBar.setLeftButtonListener(new LeftButtonListener(this));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重置顶部导航栏最左侧按钮的可见性。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean clearNavBarLeftItem(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftButtonVisable(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据段名，修改顶部导航栏的标记。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean setNavBarMoreItem(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRight2ButtonText(name);
            titleBar.setRight2ButtonListener(new MoreButtonListener(this));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 移除顶部导航栏更多按钮。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean clearNavBarMoreItem(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRight2ButtonVisable(View.GONE);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 设置顶部导航栏的标题。如果不支持此方法，删除此方法即可
     *
     * @param name
     * @return 是否成功
     */
    @Override
    public boolean setNavBarTitle(String name) {
        MTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(name);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null when onCreate found no toolbar. Every nav-bar method checks this and returns false in
     * that case.
     */
    final MTitleBar getTitleBar() {
        return mToolBar == null ? null : mToolBar.getTitleBar();
    }

    /**
     * Stores heightDp even with no instance, so the next render success applies it. Only a
     * ScrollView with exactly one child is adjusted. A pending runnable is cancelled and replaced,
     * and the new one runs after 1000 ms. The cancelled one stays posted but returns early.
     */
    public void setBottomMargin(int heightDp) {
        this.heightDp = heightDp;
        if (mWXSDKInstance == null) {
            return;
        }

        ScrollView scrollView = mWXSDKInstance.getScrollView();
        if (scrollView != null && scrollView.getChildCount() == 1) {
            if (bottomRunnable == null) {
                bottomRunnable = new BottomRunnable(scrollView, heightDp);
            } else {
                bottomRunnable.cancel();
                bottomRunnable = new BottomRunnable(scrollView, heightDp);
            }
            scrollView.postDelayed(bottomRunnable, 1000);
        }
    }

    /**
     * Sets the bottom margin, converted from dp to px, on the first child of the scroll view's
     * first child. Layout params other than FrameLayout.LayoutParams throw in the cast, and the
     * exception is swallowed.
     */
    public class BottomRunnable implements Runnable {

        private boolean canceled;

        private ScrollView shareView;
        private int marginDp;

        public BottomRunnable(ScrollView scrollView, int marginDp) {
            shareView = scrollView;
            this.marginDp = marginDp;
        }

        @Override
        public void run() {
            // The runnable fires a second later, so it must stop if the fragment is no longer
            // valid.
            if (!ActivityUtils.isFragmentValid(TppWeexPageFragment.this)) {
                return;
            }
            if (canceled) {
                return;
            }

            try {
                if (shareView.getChildAt(0) instanceof ViewGroup) {
                    View subView = ((ViewGroup)shareView.getChildAt(0)).getChildAt(0);
                    if (subView != null) {
                        ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams)subView.getLayoutParams();
                        lp.bottomMargin = ScreenUtils.dpToPx(marginDp);
                        // Checked again right before applying, so a cancel that arrives between
                        // the start of run and this point still prevents the update.
                        if (!canceled) {
                            subView.setLayoutParams(lp);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        public void cancel() {
            canceled = true;
        }
    }

    /**
     * The last posted margin runnable; setBottomMargin cancels it before posting a new one.
     */
    public BottomRunnable bottomRunnable;


    /**
     * Returns null when no instance exists. Otherwise it captures a HorizontalScrollView with
     * offset 0 when that view is the only child of the scroll view's only child. Failing that, it
     * captures the scroll view, or else the container view, with heightDp converted to px.
     */
    public Bitmap getShareBitmap(Drawable logo) {
        if (mWXSDKInstance == null) {
            return null;
        }

        ScrollView scrollView = mWXSDKInstance.getScrollView();
        HorizontalScrollView hsv = null;
        if (scrollView != null
            && scrollView.getChildCount() == 1
            && (scrollView.getChildAt(0)) instanceof ViewGroup
            && (((ViewGroup)(scrollView.getChildAt(0))).getChildCount() == 1)
            && ((ViewGroup)(scrollView.getChildAt(0))).getChildAt(0) instanceof HorizontalScrollView
            ) {
            hsv = (HorizontalScrollView)((ViewGroup)(scrollView.getChildAt(0))).getChildAt(0);
        }

        Bitmap shareBitmap;
        if (hsv != null) {
            shareBitmap = ActivityUtils.captureBitmap(hsv, 0);
        } else if (scrollView != null) {
            shareBitmap = ActivityUtils.captureBitmap(scrollView, ScreenUtils.dpToPx(heightDp));
        } else {
            shareBitmap = ActivityUtils.captureBitmap(mWXSDKInstance.getContainerView(), ScreenUtils.dpToPx(heightDp));
        }

        if (logo != null && shareBitmap != null) {
            // The logo is stretched over a new ARGB_8888 bitmap of the same size, and the capture
            // is drawn on top, so the logo shows only where the capture is transparent.
            Bitmap bitmap = Bitmap.createBitmap(shareBitmap.getWidth(), shareBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas camvas = new Canvas(bitmap);
            logo.setBounds(new Rect(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()));
            logo.draw(camvas);
            camvas.drawBitmap(shareBitmap, 0, 0, null);
            shareBitmap = bitmap;
        }
        return shareBitmap;
    }
}
