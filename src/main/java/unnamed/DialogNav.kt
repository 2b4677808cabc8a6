/*
 * Forwards dialog creation and opening to the IDialogNav implementation that getService() returns,
 * so callers can use this singleton as the navigator itself; when getService() yields null, each
 * call returns null instead of a dialog.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.pictures.cornerstone.protocol.IDialogCallback
import com.alibaba.pictures.cornerstone.protocol.IDialogNav

object DialogNav : ServiceProxy<IDialogNav>(), IDialogNav {
    /** This object, for callers that read DialogNav.instance. */
    @JvmField
    val instance: DialogNav = this


    override fun newDialog(name: String, bundle: Bundle?, callback: IDialogCallback?): DialogFragment? {
        return getService()?.newDialog(name, bundle, callback)
    }

    override fun openDialog(manager: FragmentManager, name: String, bundle: Bundle?, callback: IDialogCallback?): DialogFragment? {
        return getService()?.openDialog(manager, name, bundle, callback)
    }

}
