/*
 * Polls the helper's target view until a captured snapshot matches the view's current size. It
 * then shows a copy in the banner view and marks the banner ready; otherwise it reschedules itself
 * through the helper.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.graphics.Bitmap

internal class HomeEnvironmentBannerHelperFakeRunnable(private val helper: HomeEnvironmentBannerHelper) : Runnable {

    override fun run() {
        val bitmap = helper.captureBitmap(helper.getTargetView())
        if (bitmap != null) {
            // A snapshot is accepted only if its width and height exactly equal those of the
            // target view.
            if (bitmap!!.getWidth() == helper.getTargetView().getWidth() && bitmap!!.getHeight() == helper.getTargetView().getHeight()) {
                helper.setBannerReady(true)
                helper.getBannerView().setImageBitmap(Bitmap.createBitmap(bitmap!!))
            } else {
                helper.setRetryCount(helper.getRetryCount() + 1)
                // The retry count is never reset here, so after more than 30 mismatches every
                // retry uses scheduleFake(30) instead of postFake.
                if (helper.getRetryCount() > 30) {
                    helper.scheduleFake(30)
                } else {
                    helper.postFake()
                }
            }
        } else {
            // A null capture retries through scheduleFake(24) and does not add to the retry count.
            helper.scheduleFake(24)
        }
    }

}
