/*
 * Reads an Extra from the intent, shows a cancelable progress dialog and asks SoGroupLoader to
 * load the named so group, with this activity as the status listener. The loader's callback is
 * posted to the main looper. There the dialog is dismissed and the pending SoInstallListener
 * stored under Extra.key is removed from SolidManager and told of success or failure. The activity
 * then finishes. onDestroy removes that key again, so the listener is also dropped when the user
 * cancels.
 */
package com.taobao.movie.android.solid.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.component.R
import com.taobao.movie.android.solid.SolidManager
import com.taobao.movie.android.solid.listener.SoInstallListener
import com.youku.arch.solid.SoGroupLoader
import com.youku.arch.solid.Status
import com.youku.arch.solid.lifecycle.OnSoGroupStatusChangeListener
import java.io.Serializable
import unnamed.SoGroupRequest
import unnamed.StatusResult

/**
 * so库加载UI
 */
class SoLibInstallActivity : BaseActivity(), OnSoGroupStatusChangeListener {
    private var extra: Extra? = null

    /**
     * Serializable so it can travel as the "extra_key" intent extra; key names the pending
     * listener held by SolidManager.
     */
    data class Extra(var soGroupName: String?, var key: String) : Serializable

    private fun handleBizInit(bizName: String) {
        if ("tppFlutterSo" == bizName) {
        }
    }

    private fun handleSoLoadResult(it: StatusResult?) {
        dismissProgressDialog()
        // A null result notifies no listener; the activity still finishes below.
        it?.let {
            extra?.soGroupName?.let { _ ->
                var listener: SoInstallListener? = null
                extra?.key?.let { key ->
                    listener = SolidManager.getInstance().removePendingListener(key)
                }
               // Only DOWNLOADED leads to loading the group through SolidManager; any other status
               // fails with code "104", the result's code and the status name.
               if (it.status === Status.DOWNLOADED){
                   var loadResult = SolidManager.getInstance().loadSoGroup(extra?.soGroupName!!)
                   if (loadResult.soInstallSuccess) {
                       listener?.onInstallSuccess()
                   } else {
                       listener?.onInstallFail(
                           loadResult.errCode,
                           loadResult.errMsg
                       )
                   }
               }else{
                   listener?.onInstallFail(
                       "104",
                       "SoLibInstallActivity soGroup:" + it.code + " failed status:" + it.status.name
                   )
               }

            }
        }
        finish()
    }

    private fun loadSoGroup() {
        // A missing extra or a null or empty group name finishes the activity without loading
        // anything.
        extra = intent.getSerializableExtra("extra_key") as Extra?
        if (extra?.soGroupName.isNullOrEmpty()) {
            finish()
            return
        }
        // Cancelling finishes the activity, and onDestroy then removes the pending listener
        // without notifying it.
        showProgressDialog("加载中...", true) { finish() }
        SoGroupLoader.loadSoGroup(SoGroupRequest(1).apply {
            soGroupName = extra?.soGroupName
        }, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_so_lib_install_layout)
        setUTPageEnable(true)
        loadSoGroup()
    }

    override fun onDestroy() {
        super.onDestroy()
        extra?.key?.let {
            SolidManager.getInstance().removePendingListener(it)
        }
    }

    override fun onResponse(it: StatusResult?) {
        // Handling touches the dialog and finishes the activity, so it runs on the main thread
        // whatever thread the loader calls back on.
        Handler(Looper.getMainLooper()).post { handleSoLoadResult(it) }
    }

    override fun getUTPageName(): String {
        return "Page_SoLibInstall"
    }
}
