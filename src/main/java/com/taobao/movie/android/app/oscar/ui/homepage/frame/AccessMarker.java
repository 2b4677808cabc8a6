package com.taobao.movie.android.app.oscar.ui.homepage.frame;

/**
 * Parameter type that only selects the package constructor of {@link BaseSurfaceView.DrawRunnable};
 * no instance is ever made, callers pass null.
 */
final class AccessMarker {

    private AccessMarker() {
    }
}
