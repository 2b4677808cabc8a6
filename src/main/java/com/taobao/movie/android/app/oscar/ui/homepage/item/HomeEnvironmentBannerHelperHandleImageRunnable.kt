package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.graphics.Bitmap

/**
 * Runnable that passes its bitmap to helper.showBitmap when run, so the display happens later.
 */
internal class HomeEnvironmentBannerHelperHandleImageRunnable(val helper: HomeEnvironmentBannerHelper,val bitmap: Bitmap) : Runnable {
    override fun run() {
        helper.showBitmap(bitmap)
    }

}
