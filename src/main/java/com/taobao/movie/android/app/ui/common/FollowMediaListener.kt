/*
 * Handles the result of a media follow request by sending an in-app local broadcast with the
 * followed media's id and a follow type of "0". Failures only reach the base listener's handling.
 * The broadcast goes out whatever the Boolean value is, including null.
 */
package com.taobao.movie.android.app.ui.common

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.appinfo.MovieAppInfo

class FollowMediaListener(private val showResultIndexMo: ShowResultIndexMo): MtopResultSimpleListener<Boolean?>() {
    private var ipChange: IpChange? = null

    override fun onFail(code: Int, subCode: Int, msg: String) {
        val ipChange = ipChange
        // When the runtime supports the handler, the call goes to it with this key and the
        // arguments, and the normal body is skipped.
        if (AndroidInstantRuntime.support(ipChange,"490272029")) {
            ipChange!!.`ipc$dispatch`("490272029", arrayOf(this, code, subCode, msg))
            return
        }
        super.onFail(code, subCode, msg)
    }

    override fun onSuccess(data: Boolean?) {
        val ipChange = ipChange
        if (AndroidInstantRuntime.support(ipChange,"1937964887")) {
            ipChange!!.`ipc$dispatch`("1937964887", arrayOf(this, data))
            return
        }
        // The base listener handles the result first, and then the broadcast is built and sent.
        super.onSuccess(data)
        val intent = Intent("NEBULANOTIFY_mediaFollowNotification").apply {
            putExtra("mediaId", showResultIndexMo.media.id)
            putExtra("followType", "0")
        }
        // The local broadcast manager only delivers within this app's process, so only receivers
        // registered with it for this action string get the intent.
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().context).sendBroadcast(intent)
    }


}
