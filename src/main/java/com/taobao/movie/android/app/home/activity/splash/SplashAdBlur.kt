/*
 * Blurs a splash ad bitmap and shows the result as the background of the fragment's blurAd view.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import unnamed.BitmapUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashFragment.splashAdBlur(bitmap: Bitmap) {
    if (InstrumentAPI.support(surgeonFlag, "1")) {
        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, bitmap))
        return
    }
    val blurBitmap = BitmapUtils.blur(bitmap, 25)
    // The blur runs on the caller's context, and only the view update moves to the main thread,
    // because Android views must be changed there.
    withContext(Dispatchers.Main) {
        blurAd?.background = BitmapDrawable(resources, blurBitmap)
    }
}
@Transient
private var surgeonFlag: ISurgeon? = null
