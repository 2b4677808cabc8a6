/*
 * Hosts a single video combo fragment under a transparent status bar with dark icons. The fragment
 * is built from an id read out of the launching intent.
 */
package com.taobao.movie.android.app.video.combo

import android.os.Bundle
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import unnamed.ImmersionStatusBar

class VideoComboActivity : BaseActivity() {
    lateinit var fragment: VideoComboFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, savedInstanceState))
            return
        }
        // The status bar is made transparent with dark icons before super.onCreate and before the
        // content view is set.
        ImmersionStatusBar.setTransparentStatusBar(window)
        ImmersionStatusBar.setStatusBarDark(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.schedule_root_container)
        // The id may arrive as a Long or a String; "42" gives 42, while a missing extra, a
        // non-numeric string or any other type gives 0.
        val bundle = intent?.let { it.extras }
        fragment = VideoComboFragment.newInstance(
            bundle?.get("videoComboId")?.let {
                when(it) {
                    is Long -> it
                    is String -> it.toLongOrNull() ?: 0L
                    else -> 0L
                }
            } ?: 0L, true
        )
        // Added into the layout's content container and committed without a back-stack entry.
        supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
