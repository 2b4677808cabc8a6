/*
 * Handles the Boolean result of a network request: only when the result is true does it ask the
 * user-profile wrapper for a fresh user profile.
 */
package com.taobao.movie.android.app.ui.common

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.net.listener.MtopResultSimpleListener

class CloseSyncListener: MtopResultSimpleListener<Boolean?>() {
    private var ipChange: IpChange? = null
    override fun onSuccess(data: Boolean?) {
        val ipChange = ipChange
        if (AndroidInstantRuntime.support(ipChange,"1473891592")) {
            ipChange!!.`ipc$dispatch`("1473891592", arrayOf(this, data))
            return
        }
        // A null or false result leaves the profile untouched.
        if (data != null && data) {
            UserProfileWrapper.getInstance().requestUserProfile(null, true, false)
        }
    }
}
