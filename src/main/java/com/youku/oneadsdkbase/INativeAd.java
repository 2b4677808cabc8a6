/*
 * Represents one complete feed ad: it inherits creative and bidding data from ICreativeAd and adds
 * view binding, interaction callbacks, download setup and host lifecycle hooks. A caller binds its
 * container and click views through one of the registerViewForInteraction overloads and passes an
 * AdInteractionListener that receives show and click events. The activity and download listener
 * setters prepare app downloads started from the ad, and the onAdHost methods pass the host page's
 * pause, resume and destroy on to the ad.
 */
package com.youku.oneadsdkbase;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.oneadsdkbase.download.IAppDownloadListener;

import java.util.List;

import unnamed.InteractParams;

/**
 * 对外接口
 * 代表了一条完整的信息流广告，封装了物料信息，交互事件等
 */
public interface INativeAd extends ICreativeAd {

    /**
     * 获取dsp厂商名称
     * 如mm，yk
     */
    @Nullable
    String getDspName();

    /**
     * 获取关闭按钮文案
     */
    @Nullable
    String getCloseText();

    /**
     * 获取关闭的交互方式
     */
    @Nullable
    String getCloseType();

    /**
     * desc: 获取模板id
     */
    int getTemplateId();

    /**
     * 广告事件监听
     */
    interface AdInteractionListener {
        /**
         * 点击到落地页前
         * 不管后面拦不拦截
         */
        void onAdClickBefore(View view, INativeAd iNativeAd);

        /**
         * 点击到落地页
         */
        void onAdClicked(View view, INativeAd iNativeAd);

        /**
         * 点击到创意
         */
        void onAdCreativeClick(View view, INativeAd iNativeAd);

        /**
         * 广告展示之后回调
         */
        void onAdShow(INativeAd iNativeAd);
    }

    int getInteractionCreativeType();

    /**
     * 获取点击区域配置信息
     */
    @Nullable
    String getClickZone();

    /**
     * 销毁广告
     */
    void destroy();

    /**
     * 绑定可交互view
     *
     * @param container  广告容器
     * @param clickViews 操作区、点击区，点击跳落地页
     */
    void registerViewForInteraction(
            @NonNull ViewGroup container,
            @NonNull List<View> clickViews,
            AdInteractionListener listener);

    /**
     * Same as the three-argument binding, plus interaction parameters that may be null, and here
     * the listener must not be null.
     */
    void registerViewForInteraction(
            @NonNull ViewGroup container,
            @NonNull List<View> clickViews,
            @Nullable InteractParams interactParams,
            @NonNull AdInteractionListener listener);

    /**
     * Adds an optional list of creative views, kept apart from the click views that lead to the
     * landing page.
     */
    void registerViewForInteraction(
            @NonNull ViewGroup container,
            @NonNull List<View> clickViews,
            @Nullable List<View> creativeViews,
            AdInteractionListener listener);

    /**
     * Extends the creative-view overload with an optional close view.
     */
    void registerViewForInteraction(
            @NonNull ViewGroup container,
            @NonNull List<View> clickViews,
            @Nullable List<View> creativeViews,
            @Nullable View closeView,
            AdInteractionListener listener);

    /**
     * 设置广告内的点击事件全部不响应，该方法只适用于当需要禁用广告点击事件的情况，请务必谨慎调用。
     * @param disableInteract 是否禁用交互
     */
    void setDisableInteract(boolean disableInteract);
    /**
     * 传入一个活跃的activity的实例，为了给广告下载使用，
     * 因为广告的下载需要弹窗，请务必传入一个活跃的activity实例，否则可能会导致下载无效
     *
     * @param activity 活跃的activity
     */
    void setActivityForDownloadApp(@NonNull Activity activity);
    void updateIconDrawable(@NonNull Drawable drawable);
    /**
     * 设置下载监听
     *
     * @param iAppDownloadListener 下载状态回调
     */
    void setDownloadListener(IAppDownloadListener iAppDownloadListener);

    /**
     * Pass the host page's pause, resume and destroy on to the ad.
     */
    void onAdHostPause();

    void onAdHostResume();

    void onAdHostDestroy();

    void onAdSkipped();

}
