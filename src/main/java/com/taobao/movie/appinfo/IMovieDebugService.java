package com.taobao.movie.appinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;

/**
 * 一些调试服务的接口
 */
public interface IMovieDebugService {

    /**
     * Application onCreate事件
     *
     * @param application app
     */
    void onApplicationCreate(Application application);

    /**
     * 是否降级支付工具
     *
     * @return downgradePayTool
     */
    boolean downgradePayTool();

    /**
     * 获取当前渠道
     *
     * @return channel
     */
    @Nullable
    String getChannel();

    /**
     * 获取eagleeyex scm project
     *
     * @return project
     */
    @Nullable
    String getEagleeyexScmProject();

    /**
     * 获取mtop的环境
     *
     * @return env mode
     */
    @Nullable
    EnvModeEnum getEnvMode();

    /**
     * 获取影院系统配置
     *
     * @return config
     */
    @NonNull
    MovieConfig getMovieConfig();

    /**
     * Read through MovieAppInfo.getPayCodeOrDefault, where a null or empty value falls back to the
     * caller's default.
     */
    @Nullable
    String getPayCode();

    /**
     * 主站清晰度
     *
     * @return acutance
     */
    @Nullable
    String getPicAcutance();

    /**
     * 主站画质
     *
     * @return quality
     */
    @Nullable
    String getPicQuality();

    /**
     * 产品版本号
     */
    @Nullable
    String getProductVersion();

    /**
     * Returns whether the pay URL was taken; the delegate in MovieAppInfo returns false when no
     * provider is registered.
     */
    boolean gotoPay(String payUrl, MovieAppInfo.MovieDebugCallback listener);

    boolean isDamaiDebugConfigEnable();

    /**
     * 网络请求方式 GET/POST
     *
     * @return 网络请求方式是GET还是POST
     */
    boolean isGet();

    /**
     * h5插件开关
     */
    boolean isH5PluginEnable();

    /**
     * 内存泄漏检查开关
     */
    boolean isLeakCanaryWatchOn();

    /**
     * 图片开关
     *
     * @return 返回图片开关的状态
     */
    boolean isPictureSwitchOn();

    /**
     * 是否先锋版
     *
     * @return isPioneer
     */
    boolean isPioneer();

    /**
     * 返回打开StrictMode开关的状态
     *
     * @return StrictMode开关的状态
     */
    boolean isStrictMode();

    /**
     * 使用https
     *
     * @return isUseHttps
     */
    boolean isUseHttps();

    boolean isUseProjectName();

    /**
     * 使用Spdy
     *
     * @return isUseSpdy
     */
    boolean isUseSpdy();

    /**
     * 展示视频测试开关
     */
    boolean needShowVideoDebug();

    /**
     * Activity OnCreate事件
     *
     * @param activity 当前页面
     */
    void onActivityCreate(@NonNull Activity activity, @NonNull Bundle savedInstanceState);

    /**
     * The delegate in MovieAppInfo has an empty body here, so a provider never gets this call
     * through it.
     */
    void onActivityBackPressed(@NonNull Activity activity);

    /**
     * Activity Destroy事件
     *
     * @param activity 当前页面
     */
    void onActivityDestroy(@NonNull Activity activity);

    /**
     * Activity Resum事件
     *
     * @param activity 当前页面
     */
    void onActivityResume(@NonNull Activity activity);

    void onAppDestroy();

    void reportMtopResult(@NonNull MtopRequest mtopRequest, @NonNull Object proxyResult);

    /**
     * 给mtop设置api版本
     */
    void setApiVersion(@NonNull Object version);

    /**
     * 设置view的spm埋点值
     */
    void setSpmTag(@NonNull View view, @NonNull String spmTag);

    /**
     * MovieAppInfo.setAppForeground2 stores its own flag first and then forwards it here.
     */
    void setAppForeground(boolean isAppForeground);

    void setDamaiDebugConfigEnable(boolean debugConfigEnable);

    void setDowngradePayTool(boolean downgradePayTool);

    /**
     * 设置环境变量
     *
     * @param envMode mode
     */
    void setEnvMode(Context context, EnvModeEnum envMode);

    /**
     * 网络请求方式 GET/POST
     *
     * @param isGet 设置网络请求方式是GET还是POST
     */
    void setIsGet(boolean isGet);

    void setIsPioneer(boolean isPioneer);

    /**
     * 设置产品项目名称
     */
    void setProjectName(String projectName);

    /**
     * 是否使用https
     */
    void setUseHttps(boolean useHttps);

    /**
     * 设置是否使用项目名称
     */
    void setUseProjectName(boolean useProjectName);

    /**
     * 设置是否使用spdy
     */
    void setUseSpdy(boolean useSpdy);

    void setVideoSystemPlayer(int value);

    /**
     * 切换debug layer
     *
     * @param open open
     */
    void toggleDebugLayer(boolean open);


    /**
     * The delegate returns 0 when no provider is registered.
     */
    int videoPlayerType();

    /**
     * The delegate returns false when no provider is registered.
     */
    boolean doSomething(@NonNull Context context);

    void clearAppData(Context context);
}
