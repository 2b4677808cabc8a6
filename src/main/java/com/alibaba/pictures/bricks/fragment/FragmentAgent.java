/*
 * Declares the callbacks a host uses to drive a fragment. They cover back-press handling with a
 * boolean result, scrolling to the top or to the recommend area, forwarding activity results,
 * logout, refresh with an optional scroll to top, a page-finish listener, and switching tabs with
 * an extra Bundle.
 */
package com.alibaba.pictures.bricks.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.bricks.home.HomePageFinishListener;
import com.alibaba.pictures.bricks.home.Tab;

public interface FragmentAgent {
    boolean callBackPressed();

    void scrollToTop();

    void scrollToRecommend();

    void callActivityResult(int reqCode, int resultCode, Intent intent);

    void onLoginOut();

    void refreshHomeFragment(boolean scrollTop);

    void setPageFinishListener(HomePageFinishListener listener);

    void switchTab(Tab tab, Bundle extra);
}
