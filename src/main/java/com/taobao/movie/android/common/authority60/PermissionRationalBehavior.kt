/*
 * Shows a permission rationale dialog for a BaseRationaleBehavior. The constructor stores the
 * title and description via setText. showRationale copies the denied permissions into a reused
 * list and passes it, together with getText(), to PermissionDialogUtil. Two static click handlers
 * route the dialog's buttons back into the behavior. Each method first asks InstrumentAPI.support
 * about its own id; when support agrees, the method forwards its arguments to surgeonFlag's
 * dispatch and returns without running its own body.
 */
package com.taobao.movie.android.common.authority60

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import cn.ixtanix.common.askpermission.dialog.PermissionDialogUtil
import com.alibaba.pictures.picpermission.custom.BaseRationaleBehavior
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class PermissionRationalBehavior(
    tTitle: String,
    tDesc: String
) : BaseRationaleBehavior() {

    /**
     * Nullable, but init assigns it, so it is non-null after construction. One list is reused
     * across calls to showRationale.
     */
    private var deniedPermissions: MutableList<String>? = null

    init {
        //设置弹窗主文案和弹窗描述
        setText(tTitle, tDesc)
        deniedPermissions = mutableListOf()
    }

    override fun showRationale(activity: FragmentActivity, totalDeniedPermissions: HashSet<String>) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", this, activity, totalDeniedPermissions)
            return
        }
        // The list is cleared on every call, even when the activity is finishing, so a later
        // dialog never shows permissions left over from an earlier request.
        deniedPermissions?.clear()
        // No dialog is created for an activity that is already finishing.
        if (!activity.isFinishing()) {
            deniedPermissions?.addAll(totalDeniedPermissions)
            PermissionDialogUtil.showPermissionDialog(
                activity,
                getText(),
                deniedPermissions,
                false,
                DialogInterface.OnClickListener { di, which -> onConfirmClick(this, di, which) },
                DialogInterface.OnClickListener { di, which -> onCancelClick(this, di, which) }
            )
        }
    }


    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * The confirm handler calls the behavior's cancel() before dismissing the dialog.
         */
        @JvmStatic
        fun onConfirmClick(behavior: PermissionRationalBehavior, di: DialogInterface, which: Int) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`("8", behavior, di, which)
                return
            }
            //回调弹窗确认按钮点击
            behavior.cancel()
            //弹窗消失
            di.dismiss()
        }


        /**
         * Runs in the opposite order to onConfirmClick: it dismisses the dialog first, then calls
         * dismissRationale().
         */
        @JvmStatic
        fun onCancelClick(behavior: PermissionRationalBehavior, di: DialogInterface, which: Int) {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`("9", behavior, di, which)
                return
            }
            //弹窗消失
            di.dismiss()
            //回调弹窗取消按钮点击
            behavior.dismissRationale()
        }

    }
}
