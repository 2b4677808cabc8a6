/*
 * Runs a callback only once the user is logged in, starting a login flow first when needed.
 * fragmentLoginThen passes the work to activityLoginThen through the fragment's host activity.
 * activityLoginThen checks LoginManagerProxy.isLogin and either runs the callback at once or hands
 * doLogin a listener whose onLoginSuccess runs it. Each function, and that listener, first checks
 * a surgeonFlag with InstrumentAPI.support and forwards to surgeon$dispatch when it is supported.
 */
@file:JvmName("LoginExt")

package com.taobao.movie.android.common.login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.pictures.cornerstone.common.SimpleLoginListener
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.utils.UiUtils

/**
 * Shared by both extension functions, under ids "1" and "2".
 */
@Transient
private var surgeonFlag: ISurgeon? = null

//从activity跳转登陆页登陆成功后再执行若干方法
fun Activity.activityLoginThen(afterLogin: () -> Unit) {
    val surgeonTmpVar = surgeonFlag
    if (!InstrumentAPI.support(surgeonTmpVar, "1")) {
        val loginManager = LoginManagerProxy
        if (loginManager.isLogin()) {
            afterLogin.invoke()
            // Returning here keeps the login flow from starting for a user who is already logged
            // in.
            return
        }

        loginManager.doLogin(true, object : SimpleLoginListener() {
            // The listener checks its own flag, separate from the file-level one.
            @Transient
            private var surgeonFlag: ISurgeon? = null

            override fun onLoginSuccess() {
                val surgeonTmpVar = surgeonFlag
                if (!InstrumentAPI.support(surgeonTmpVar, "1")) {
                    // If the activity is no longer alive when login finishes, the callback is
                    // dropped with no notice.
                    if (UiUtils.isActivityAlive(this@activityLoginThen)) {
                        afterLogin.invoke()
                    }
                } else {
                    surgeonTmpVar!!.`surgeon$dispatch`("1", arrayOf(this))
                }
            }
        })
    } else {
        surgeonTmpVar!!.`surgeon$dispatch`("1", arrayOf(this, afterLogin))
    }
}

//从fragment跳转登陆页登陆成功后再执行若干方法
fun Fragment.fragmentLoginThen(afterLogin: () -> Unit): Unit? {
    val surgeonTmpVar = surgeonFlag
    if (!InstrumentAPI.support(surgeonTmpVar, "2")) {
        // A detached fragment has no activity, so nothing runs and null is returned; otherwise the
        // result is Unit.
        return this.activity?.activityLoginThen(afterLogin)
    } else {
        return surgeonTmpVar!!.`surgeon$dispatch`("2", arrayOf(this, afterLogin)) as Unit?
    }
}
