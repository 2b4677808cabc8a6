/*
 * Keeps a failure callback that takes an Int and a thread-safe map cache with open key and value
 * types; the Lottie view is a plain constructor argument.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.surgeon.bridge.ISurgeon
import java.util.concurrent.ConcurrentHashMap

class LottieResourceRecycler(lottieAnimationView: LottieAnimationView, private val failListener: (Int) -> Unit) {
    companion object {
        private val surgeonFlag: ISurgeon? = null
    }

    private val cache: ConcurrentHashMap<*, *> = ConcurrentHashMap<Any, Any>()
}
