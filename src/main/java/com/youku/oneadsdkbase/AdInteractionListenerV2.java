package com.youku.oneadsdkbase;

import android.view.View;

/**
 * 增加了{@link #onAdInteracted(View, INativeAd, int)}，用于拿到广告交互的场景数据
 */
public interface AdInteractionListenerV2 extends INativeAd.AdInteractionListener {

    /**
     * 增加互动回调（目前用来做广告交互上报）
     * <p>click和这个是互斥的</p>
     * <p> {@link #onAdClickBefore(View, INativeAd)} 与 {@link #onAdClicked(View, INativeAd)} 与 {@link #onAdCreativeClick(View, INativeAd)} 与 {@link #onAdInteracted(View, INativeAd, int)}</p>
     * <p>这四个方法就互斥，用哪个看自己的需求</p>
     *
     * @param view  点击的view
     * @param ad    发生互动的广告
     * @param iType 自行判断需要的type 1:拥有click action.
     *              2.创意在滑动360包类型创意或列表类型创意时,其view为容器view(整个创意view,而非展示view),专用于点击,创意滑动,的区分,根据自己的需求自己判断
     */
    void onAdInteracted(final View view, INativeAd ad, final int iType);
}
