package com.taobao.movie.android.integration.youkuad;

import android.view.View;

/**
 * Splash ad callbacks from YoukuAdManager; onAdShow receives the container, not the clicked view.
 */
public interface AdInteractionListener {

    /**
     * 当广告点击时
     * @param view
     */
    void onAdClicked(View view);

    /**
     * 当广告被展示时
     * @param view
     */
    void onAdShow(View view);
}
