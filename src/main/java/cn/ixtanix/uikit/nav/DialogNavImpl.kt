/*
 * Turns a dialog name into a DialogFragment for the IDialogNav protocol. "vip_exchange" builds a
 * VIP credit exchange popup tied to the caller's bundle and callback, "want_see_tips" builds a
 * bare tips dialog, and any other name yields null. openDialog builds through newDialog and shows
 * the result with the name as its fragment tag.
 */
package cn.ixtanix.uikit.nav

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment
import cn.ixtanix.rank.view.WantSeeTipsDialog

import com.alibaba.pictures.cornerstone.protocol.IDialogCallback
import com.alibaba.pictures.cornerstone.protocol.IDialogNav

class DialogNavImpl : IDialogNav {
    override fun newDialog(name: String, bundle: Bundle?, callback: IDialogCallback?): DialogFragment? {
        return if (name == "vip_exchange") {
            val fragment = VIPCreditExchangePopFragment()
            fragment.arguments = bundle
            fragment.addCallback(callback)
            fragment.setExchangeListener(object : VIPCreditExchangePopFragment.IExchangeResult {
                override fun exchangeResult(success: Boolean) {
                    // An exchange result becomes callback code 0 on success or -1 on failure, with
                    // no payload. Remind results are dropped.
                    fragment.notifyCallbacks(if (success) 0 else -1, null)
                }

                override fun remindResult(success: Boolean) {

                }
            })
            // Closing uses dismissAllowingStateLoss, so a close after the host saved its state
            // does not throw.
            fragment.setCloseListener {
                dismissFragment(fragment)
            }
            fragment
        } else if (name == "want_see_tips") {
            // The bundle and callback are not passed to this dialog.
            WantSeeTipsDialog()
        } else {
            null
        }
    }

    override fun openDialog(
        manager: FragmentManager,
        name: String,
        bundle: Bundle?,
        callback: IDialogCallback?
    ): DialogFragment? {
        val dialog = newDialog(name, bundle, callback)
        // For an unknown name nothing is shown and null is returned.
        dialog?.show(manager, name)
        return dialog
    }

    private fun dismissFragment(v: VIPCreditExchangePopFragment) {
        v.dismissAllowingStateLoss()
    }

}
