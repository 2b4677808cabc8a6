// Stand-in for the video SDK's surface-view fix (com.youku.sopalladium.fix): the platform's surface view needs no fix here.
package com.youku.sopalladium.fix;

import android.view.SurfaceView;

public final class SurfaceViewHook {
    public static void hook(SurfaceView surfaceView) {
    }
}
