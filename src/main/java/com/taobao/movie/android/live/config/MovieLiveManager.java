/*
 * Singleton bridge between the live module and the host app. It stores the share strategy and
 * turns activity pause and resume events into background and foreground notifications. Those
 * notifications go to two listeners: one handed over by TBLiveRuntime after
 * setAppBackgroundStrategy, and one set through setBackgroundListener. Activity events only flow
 * once registerAppLifeCycleListener has been called with the Application.
 */
package com.taobao.movie.android.live.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pnf.dex2jar4;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;

/**
 * 直播模块与宿主相关的策略：
 * 1、分享策略
 * 2、应用前后台切换的回调处理
 *
 */
public final class MovieLiveManager {

    private static MovieLiveManager instance;
    private IShareStrategy mShareStrategy;
    private IAppBackgroundStrategy.IAppBackgroundListener mBackgroundListener;
    /**
     * When false, activity pauses no longer report the app as being in the background, while
     * resumes still report foreground.
     */
    public boolean pauseSwitch = true;

    private AppLifeCycle mAppLifeCycle = null;

    private MovieLiveManager(){

    }

    /**
     * The instance comes from the holder class, which the class loader initializes once, on first
     * access.
     */
    public static MovieLiveManager getInstance(){
        return MoiveLiveManagerSingleHolder.instance;
    }

    public static class MoiveLiveManagerSingleHolder{
        public static MovieLiveManager instance = new MovieLiveManager();
    }

    /**
     * Creates the AppLifeCycle callback only once and reuses it, so unRegisterAppLifeCycleListener
     * removes the same object. A null application is ignored.
     */
    public void registerAppLifeCycleListener(Application application) {
        if (null != application) {
            if (mAppLifeCycle == null) {
                mAppLifeCycle = new AppLifeCycle();
            }
            application.registerActivityLifecycleCallbacks(mAppLifeCycle);
        }
    }

    /**
     * Does nothing if no callback was ever created.
     */
    public void unRegisterAppLifeCycleListener(Application application) {
        if (null != application) {
            if (null != mAppLifeCycle){
                application.unregisterActivityLifecycleCallbacks(mAppLifeCycle);
            }
        }
    }

    @Nullable
    public IShareStrategy getShareStrategy() {
        return mShareStrategy;
    }

    public String getChannel() {
        return "";
    }

    public class AppLifeCycle implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Fires on every activity resume. Switching between two activities therefore produces
            // a background event followed by a foreground event.
            enterForeground();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (pauseSwitch){
                enterBackground();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    }

    public boolean showGift() {
        return false;
    }

    public void setShareStrategy(IShareStrategy shareStrategy){
        mShareStrategy = shareStrategy;
    }

    /**
     * Second listener, set from outside, that receives the same foreground and background events
     * as mBackgroundListener.
     */
    private IAppBackgroundStrategy.IAppBackgroundListener fragmentListener;

    public void setBackgroundListener(IAppBackgroundStrategy.IAppBackgroundListener fragmentBackgroundListener){
        this.fragmentListener = fragmentBackgroundListener;
    }

    public void setAppBackgroundStrategy(){
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // The strategy's only job is to store the listener that the runtime passes in. Until the
        // runtime calls it, mBackgroundListener stays null and only fragmentListener receives
        // events.
        TBLiveRuntime.getInstance().setAppBackgroundStrategy(new IAppBackgroundStrategy() {
            @Override
            public void setAppBackgroundListener(IAppBackgroundListener backgroundListener) {
                mBackgroundListener = backgroundListener;
            }
        });
    }

    /**
     * Notifies the runtime listener first, then the fragment listener. Either one may be null, in
     * which case it is skipped.
     */
    public void enterForeground(){
        if ( null != mBackgroundListener){
            mBackgroundListener.onAppInForeground();
        }
        if (null != fragmentListener){
            fragmentListener.onAppInForeground();
        }
    }

    /**
     * Same order and null checks as enterForeground, but calls onAppInBackgroud instead.
     */
    public void enterBackground(){
        if ( null != mBackgroundListener){
            mBackgroundListener.onAppInBackgroud();
        }
        if (null != fragmentListener){
            fragmentListener.onAppInBackgroud();
        }
    }

}
