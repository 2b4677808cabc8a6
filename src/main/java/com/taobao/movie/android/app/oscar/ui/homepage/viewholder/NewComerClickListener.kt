/*
 * Click handler for the newcomer entry. A tap wraps the work in NewComerRunnable and asks
 * LoginHelper to run it with login, so the runnable opens the detail page, not this handler.
 * holder and vo are internal so that the runnable can read them.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO

class NewComerClickListener internal constructor(internal val holder: HomeTopViewHolder, internal val vo: HomepageVO) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "16886")) {
            ipChange!!.`ipc$dispatch`("16886", arrayOf(this, v))
            return
        }
        LoginHelper.runWithLogin(NewComerRunnable(this))
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
