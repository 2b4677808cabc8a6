/*
 * Builds dialogs by name for the dialog navigation interface. openDialog creates one through
 * newDialog and shows it with the name as its tag. For an unknown name it returns null and shows
 * nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment
import cn.ixtanix.rank.view.WantSeeTipsDialog

import com.alibaba.pictures.cornerstone.protocol.IDialogCallback
import com.alibaba.pictures.cornerstone.protocol.IDialogNav
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogNavigator : IDialogNav {
    override fun newDialog(name: String, params: Bundle?, callback: IDialogCallback?): DialogFragment? {
        var fragment: BottomSheetDialogFragment? = null
        // Only this dialog gets params and the callback. VipExchangeResultListener turns its
        // exchange result into a callback notice. Close uses dismissAllowingStateLoss, so
        // dismissing after the host state is saved does not throw.
        if (name == "vip_exchange") {
            val target = VIPCreditExchangePopFragment()
            fragment = target
            target.arguments = params
            target.addCallback(callback)
            target.exchangeListener = VipExchangeResultListener(target)
            target.closeListener = View.OnClickListener { target.dismissAllowingStateLoss() }
        } else if (name == "want_see_tips") {
            // This dialog receives neither params nor the callback.
            fragment = WantSeeTipsDialog()
        }
        return fragment
    }

    override fun openDialog(
        fm: FragmentManager, name: String, params: Bundle?,
        callback: IDialogCallback?,
    ): DialogFragment? {
        val fragment = newDialog(name, params, callback)
        fragment?.show(fm, name)
        return fragment
    }
}
