/*
 * Runs an app node inside a given FragmentActivity, using the fragment and tab container ids it is
 * handed. The constructor builds the view spec provider and chooses the splash view, and in the
 * tiny process it also sets up the app channel. The fragment manager and tab container come only
 * from the overloads that take an id, because the no-argument forms throw. moveToBackground
 * decides whether the app is kept alive and sent to the back. onDestroy releases the fragment
 * manager, reports the app to the server process over IPC, unregisters its message handler and
 * then clears mApp.
 */
package com.alipay.mobile.nebulax.inside.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.BaseAppContext;
import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.ui.FontBar;
import com.alibaba.ariver.app.api.ui.ViewSpecProvider;
import com.alibaba.ariver.app.api.ui.fragment.IFragmentManager;
import com.alibaba.ariver.app.api.ui.loading.SplashView;
import com.alibaba.ariver.app.ipc.ClientMsgReceiver;
import com.alibaba.ariver.app.ipc.IpcClientUtils;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.framework.app.monitor.NebulaUtil;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.liteprocess.LiteNebulaXCompat;
import com.alipay.mobile.liteprocess.advice.ActivityBackAdvice;
import com.alipay.mobile.nebula.util.H5KeepAliveUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.integration.base.view.fontbar.NebulaFontBar;
import com.alipay.mobile.nebulax.integration.base.view.splash.SplashViewWithEntryInfo;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaFragmentManager;
import com.alipay.mobile.nebulax.integration.mpaas.view.NebulaViewSpecProvider;

public class InsideEmbedAppContext extends BaseAppContext {
    private static final String TAG = "NebulaX.AriverInt:NebulaAppContext";

    private SplashView mSplashView;
    private ViewSpecProvider mViewSpecProvider;

    private FontBar mFontBar;

    private ViewGroup tabContainer;

    public InsideEmbedAppContext(AppNode app, FragmentActivity activity, int fragmentContainerId, int tabContainerId) {
        super(app, activity, fragmentContainerId, tabContainerId);
        mViewSpecProvider = new NebulaViewSpecProvider(activity);
        EntryInfo entryInfo = BundleUtils.getParcelable(app.getSceneParams(), "entryInfo");
        AppModel appInfo = BundleUtils.getParcelable(app.getSceneParams(), "appInfo");
        // SplashViewWithEntryInfo is used when the scene params carry an entryInfo or the start
        // params hold the flash-start flag. Otherwise the embed splash is used, and it attaches
        // its loading view to fragment_container.
        if(entryInfo != null || NebulaUtil.containFlashStartFlag(app.getStartParams())){
            mSplashView = new SplashViewWithEntryInfo(getFragmentManager().getInnerManager(), app, appInfo);
        }else{
            mSplashView = new InsideEmbedSplashViewWithoutEntryInfo(activity, app);
        }
        // The app channel is set up only when the current process is the tiny process; other
        // processes skip it.
        if (ProcessUtils.isTinyProcess()) {
            LiteNebulaXCompat.setupAppChannel(app);
        }
    }

    @Override
    public ViewSpecProvider getViewSpecProvider() {
        return mViewSpecProvider;
    }

    /**
     * This throws AbstractMethodError, so a fragment manager can only be built through the
     * overload below that takes a container id.
     */
    protected IFragmentManager createFragmentManager() {
        throw new AbstractMethodError();
    }

    protected IFragmentManager createFragmentManager(int containerId) {
        return new NebulaFragmentManager(getApp(), containerId, getActivity());
    }

    /**
     * This also throws AbstractMethodError, so the tab bar container has to be looked up through
     * the overload that takes an id.
     */
    protected ViewGroup getTabBarContainer() {
        throw new AbstractMethodError();
    }

    public ViewGroup getTabBarContainer(int tabContainerId) {
        // The view is looked up once and then cached, so later calls ignore their tabContainerId.
        // A null lookup is not cached and is retried on the next call.
        if (tabContainer == null){
            tabContainer = (ViewGroup) getActivity().findViewById(tabContainerId);
        }
        return tabContainer;
    }

    @Override
    public FontBar getFontBar() {
        if (mFontBar == null) {
            // The font bar is created lazily and bound to whichever page is active on the first
            // call. It is not rebuilt when the active page changes later.
            mFontBar = new NebulaFontBar(getApp(), getApp().getActivePage());
        }
        return mFontBar;
    }

    @Override
    public SplashView getSplashView() {
        return mSplashView;
    }

    @Override
    public boolean isTaskRoot() {
        Activity activity = getActivity();
        // With no activity attached this reports false rather than failing.
        return activity != null ? activity.isTaskRoot() : false;
    }

    @Override
    public boolean moveToBackground() {
        boolean ret = false;
        Bundle startParams = getApp().getStartParams();
        // Keep-alive is considered only when the app was not started with a degrade URL. If it
        // was, this returns false.
        boolean isStartWithDegInfo = BundleUtils.getBoolean(startParams, "startWithDegradeUrl", false);
        if (!isStartWithDegInfo) {
            boolean enableKeepAlive = H5KeepAliveUtil.enableKeepAlive(getApp().getStartParams(), getApp().getAppId(), null);

            // A recorded white screen turns keep-alive off even when the keep-alive utility
            // allowed it.
            boolean hasWhiteScreen = getApp().getBooleanValue("whiteScreenHappened");
            if (hasWhiteScreen) {
                H5Log.d(TAG, "hasWhiteScreen true set enableKeepAlive==false");
                enableKeepAlive = false;
            }

            if (enableKeepAlive) {
                // A dsl_error start flag also turns keep-alive off. Example: keep-alive enabled,
                // no white screen, dsl_error true, so the result is false.
                boolean dslErr = H5Utils.getBoolean(getApp().getStartParams(), "dsl_error", false);
                if (enableKeepAlive && dslErr) {
                    H5Log.d(TAG, "dslError true set enableKeepAlive==false");
                    enableKeepAlive = false;
                }
            }

            if (enableKeepAlive) {
                Bundle bundle = new Bundle();
                // Message code 100 is sent to the server process before the task is moved back.
                // Returning true signals that the app was backgrounded instead of closed.
                IpcClientUtils.sendMsgToServerByApp(getApp(), 100, bundle);
                ActivityBackAdvice.moveTaskToBack(getActivity());
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void start(Page page) {
        if (page instanceof H5Page) {
            H5PageData pageData = ((H5Page) page).getPageData();
            if (pageData != null) {
                // The page's creation time is stamped before super.start runs, so it is recorded
                // ahead of any work the base start does.
                pageData.setCreate(System.currentTimeMillis(), 5);
            }
        }
        super.start(page);
    }

    @Override
    protected void onDestroy() {
        // The fragment manager is released and nulled first, so it is not used again after
        // destroy.
        if (mFragmentManager != null) {
            mFragmentManager.release();
            mFragmentManager = null;
        }
        // appId and nodeId are read before mApp is cleared at the end of this method. Message code
        // 2 carries them to the server process.
        Bundle bundle = new Bundle();
        bundle.putString("appId", getApp().getAppId());
        bundle.putLong("nodeId", getApp().getNodeId());
        IpcClientUtils.sendMsgToServerByApp(getApp(), 2, bundle);
        ClientMsgReceiver.getInstance().unRegisterAppHandler(mApp.getStartToken());
        // After this, getApp() refers to nothing, so the context must not be used once destroyed.
        mApp = null;
    }
}
