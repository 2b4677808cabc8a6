/*
 * Sends the data-board broadcast at launch, but only when the package name marks an inner build.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.text.TextUtils
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.inittask.databoardtask.DataBoardTask
import com.taobao.movie.android.utils.GlobalAppUtil
import me.ele.altriax.launcher.biz.bridge.delegate.TppDataBoardDelegate

/**
 * 数据大盘
 */
class TppDataBoardDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppDataBoardDelegate {

    override fun initDataBoard() {
        // The package name comes from GlobalAppUtil's application rather than applicationX. An
        // empty name skips the check, and a name ending in "inner", such as "com.x.inner",
        // triggers the broadcast.
        val appId = GlobalAppUtil.getApplication().packageName
        if (!TextUtils.isEmpty(appId)) {
            if (appId.endsWith("inner")) {
                DataBoardTask.sendDataBoardBroadcast(applicationX)
            }
        }

    }
}
