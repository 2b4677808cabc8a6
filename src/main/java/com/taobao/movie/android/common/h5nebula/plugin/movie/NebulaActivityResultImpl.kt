/*
 * Forwards each activity result to EventBus's default bus as an ActivityResultEvent, so
 * subscribers get the request code, result code and data without holding the activity; the
 * lifecycle callbacks do nothing.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie

import android.content.Intent
import com.alibaba.ariver.app.api.point.activity.ActivityResultPoint
import de.greenrobot.event.EventBus

class NebulaActivityResultImpl : ActivityResultPoint {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onFinalized() {
    }

    override fun onInitialized() {
    }

    /**
     * 通过EventBus分发的Activity结果
     */
    class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
}
