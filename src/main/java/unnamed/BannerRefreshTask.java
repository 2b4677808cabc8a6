/*
 * Runnable that hands a bitmap to the banner helper when run, choosing by mode which of its two
 * static apply methods receives it; the constructor captures all three values so the work can wait
 * until run is called.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentBannerHelper;

public final class BannerRefreshTask implements Runnable {

    public final int mode;
    public final HomeEnvironmentBannerHelper helper;
    public final Bitmap bitmap;

    public BannerRefreshTask(HomeEnvironmentBannerHelper homeEnvironmentBannerHelper, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.helper = homeEnvironmentBannerHelper;
        this.bitmap = bitmap;
    }

    public final void run() {
        // Mode 0 selects the primary path, and every other value, including negatives, falls to
        // the secondary one.
        switch(mode){
            case 0:
                HomeEnvironmentBannerHelper.applyPrimaryBitmap(helper, bitmap);
                break;
            default:
                HomeEnvironmentBannerHelper.applySecondaryBitmap(helper, bitmap);
                break;
        }
    }
}
