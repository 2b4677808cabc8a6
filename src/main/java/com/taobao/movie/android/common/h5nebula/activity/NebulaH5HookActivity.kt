/*
 * Opens the embedded H5 runtime on the caller's behalf and closes itself once hidden. onCreate
 * sets a light status bar with a grey colour and suppresses the transition. It then runs the
 * tiny-inside delegate when MovieNavigator holds one, initialises H5GlobalConfig with the
 * application context, and starts the app with the bundle passed under NEBULA_H5_BUNDLE_EXTRA.
 */
package com.taobao.movie.android.common.h5nebula.activity

import android.os.Bundle
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.h5nebula.global.H5GlobalConfig
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.StatusBarUtils
import com.taobao.movie.android.utils.ResourceUtil

/**
 * H5 Hook Activity
 *
 */
class NebulaH5HookActivity : BaseActivity() {

    companion object {
        @JvmField
        var tinyInitDone = false
        @JvmField
        val NEBULA_H5_BUNDLE_EXTRA = "nebula_h5_bundle_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, false)
        StatusBarUtils.setStatusBarColor(window, ResourceUtil.getColor("#AFB0B1"))
        // Zero animations here and in finish make both entering and leaving this activity instant.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nebula_h5)
        if (MovieNavigator.tinyInsideInitDelegate != null) {
            MovieNavigator.tinyInsideInitDelegate.initTinyInside()
        }
        H5GlobalConfig.init(MovieNavigator.getApplicationContext())
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000067", intent.getBundleExtra(NEBULA_H5_BUNDLE_EXTRA))
    }

    override fun onStop() {
        // Finishing as soon as the activity stops keeps it from staying behind the app it started.
        super.onStop()
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
