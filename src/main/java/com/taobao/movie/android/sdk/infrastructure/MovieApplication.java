/*
 * Bootstraps the app process: it installs multidex support, then in onCreate runs a startup task,
 * stores the singleton and initializes the SDKs in a fixed order that ends with a started
 * broadcast. The static instance set in onCreate is shared by the config-container, push and exit
 * paths, so those paths must run after onCreate. exitApp shuts down statistics and logging before
 * calling into the instance returned by loadPackageProperties.
 */
package com.taobao.movie.android.sdk.infrastructure;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import unnamed.ImagePipelines;
import unnamed.ConfigBuilder;
import unnamed.EnvConfig;
import unnamed.StartupTask;
import unnamed.ImageQualityResolver;
import unnamed.PushRegistrar;
import unnamed.MovieExceptionHandler;
import unnamed.HotPatchInitializer;
import unnamed.LoginManager;
import unnamed.MdapInitHelper;
import unnamed.SdkInitializer;
import unnamed.TbsStatistics;
import unnamed.ImageUrlBuilder;
import unnamed.ThreadPoolNetworkFetcher;

public class MovieApplication extends AlipayApplication {
    private static MovieApplication sInstance;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Returns the instance stored in onCreate, which is null until onCreate has run.
     */
    public static MovieApplication loadPackageProperties() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is already attached when
        // secondary dex files are installed.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        StartupTask startupTask = new StartupTask(this);
        startupTask.execute();
        sInstance = this;
        // Captured before super.onCreate so that initSdks can restore the handler in place at that
        // point, replacing any handler the superclass installs.
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        try {
            initSdks();
        } catch (Exception e) {
            LogCatLog.e("MovieApplication", "Exception: " + e, e);
        }
    }

    private void initSdks(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppInfo.createInstance(getApplicationContext());


        EnvConfig.getInstance();




        // Restores the handler saved in onCreate before MovieExceptionHandler installs its own.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        MovieExceptionHandler.getInstance().install(MovieApplication.this);

        // init login
        LoginManager.getInstance().initLogin();//初始化登录环境


        SdkInitializer.initAll(MovieApplication.this);


        // set tbs statistics
        TbsStatistics.init(getApplicationContext(), EnvConfig.getInstance().isDebugMode(), EnvConfig.getInstance().getAppKey(), EnvConfig.getInstance().getTtid());
        HotPatchInitializer.init(MovieApplication.this);
        // init image pipeline
        ImagePipelines.initialize(MovieApplication.this, ConfigBuilder.newBuilder(MovieApplication.this)
                .setNetworkFetcher(new ThreadPoolNetworkFetcher(MovieApplication.this))
                .build());
        MdapInitHelper.initLogger(getApplicationContext());

        // image quality
        ImageUrlBuilder.setResolver(new ImageQualityResolver(MovieApplication.this));
        initConfigContainer();//初始化CM
        initServices();
        // Sent only when every earlier step succeeds, because any exception leaves initSdks before
        // this line.
        LocalBroadcastManager.getInstance(MovieApplication.this).sendBroadcast(new Intent("com.alipay.mobile.client.STARTED"));
    }

    public void initConfigContainer() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Uses sInstance, which onCreate sets before initSdks; calling this before onCreate passes
        // null.
        ConfigContainerAdapter.getInstance().init(sInstance);
    }

    private void initServices() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        PushRegistrar.register(sInstance);
    }

    public void exitApp() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        LogCatLog.d("MovieApplication", "退出应用.....");
        TbsStatistics.uninit();

        MdapInitHelper.exitLogContext();
        // Statistics and logging are shut down first; the final chained call runs on the stored
        // instance, which is null if onCreate never ran.
        loadPackageProperties().a().d();
    }

}
