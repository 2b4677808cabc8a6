package com.taobao.movie.android.video.alphavideo;

import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;

/**
 * A transparent (alpha) video overlay on the home page: it takes the banner to play, follows the
 * host page's lifecycle and tab selection, and reports to the overlay task that shows it.
 */
public interface IAlphaMovieController {

    void setData(BannerMo banner);

    /**
     * Controllers that report nothing back to the overlay queue keep this no-op.
     */
    default void setDelegate(OverlayTaskDelegate delegate) {
    }

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onTabSelected(boolean isSelected);
}
