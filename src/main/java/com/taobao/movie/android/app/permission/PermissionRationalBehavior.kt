/*
 * Shows a permission rationale dialog for permissions that were denied, building on
 * BaseRationaleBehavior. The constructor passes the title and description to setText, and
 * showRationale passes getText() to PermissionDialogUtil. showRationale also passes the denied
 * permissions and two click listeners that call the companion's onConfirmClick and onDenyClick.
 * Each method first asks InstrumentAPI whether the surgeonFlag hook supports its key ("7", "8" or
 * "9"). If it does, the method forwards its arguments to the hook instead of running its own body.
 */
package com.taobao.movie.android.app.permission

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import cn.ixtanix.common.askpermission.dialog.PermissionDialogUtil
import com.alibaba.pictures.picpermission.custom.BaseRationaleBehavior
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.util.ArrayList
import java.util.HashSet

class PermissionRationalBehavior(tTitle: String, tDesc: String) : BaseRationaleBehavior() {
    /**
     * The same list is reused across calls. It is cleared at the start of each showRationale, so
     * it holds only the permissions from the latest call.
     */
    private var deniedPermissions: MutableList<String>? = null

    init {
        setText(tTitle, tDesc)
        deniedPermissions = ArrayList()
    }

    override fun showRationale(activity: FragmentActivity, totalDeniedPermissions: HashSet<String>) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, activity, totalDeniedPermissions))
        } else {
            deniedPermissions?.clear()
            // A finishing activity gets no dialog, and the list stays empty after the clear above.
            if (!activity.isFinishing) {
                deniedPermissions?.addAll(totalDeniedPermissions)
                // 展示信息框
                PermissionDialogUtil.showPermissionDialog(activity, getText(), deniedPermissions, false,
                    DialogInterface.OnClickListener { di, which -> onConfirmClick(this@PermissionRationalBehavior, di, which) },
                    DialogInterface.OnClickListener { di, which -> onDenyClick(this@PermissionRationalBehavior, di, which) }
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun onDenyClick(behavior: PermissionRationalBehavior, di: DialogInterface, which: Int) {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(behavior, di, which))
            } else {
                di.dismiss()
                // The dialog is dismissed first, and then the base behavior is told to dismiss the
                // rationale.
                behavior.dismissRationale()
            }
        }

        @JvmStatic
        fun onConfirmClick(behavior: PermissionRationalBehavior, di: DialogInterface, which: Int) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(behavior, di, which))
            } else {
                // 取消授权
                behavior.cancel()
                di.dismiss()
            }
        }

        private var surgeonFlag: ISurgeon? = null
    }
}
