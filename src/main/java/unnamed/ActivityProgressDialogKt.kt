/*
 * Shows and hides a progress dialog on any FragmentActivity by choosing the mechanism the
 * activity's type offers. The options are BaseActivity's own methods,
 * StateViewManager.IStateFeature loading dialogs, IBaseActivityProxy loading dialogs, or a dialog
 * helper taken from a DialogHelperViewModel obtained for the activity. Both functions test the
 * types in the same order, so a dialog shown through one mechanism is hidden through that same
 * one. Each function first checks whether the `$surgeonFlag` hook supports its flag and, if so,
 * hands the call to it instead.
 */
@file:JvmName("ActivityProgressDialogUtil")

package unnamed

import androidx.fragment.app.FragmentActivity

import com.alibaba.pictures.bricks.base.IBaseActivityProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.DialogHelperViewModel

private var `$surgeonFlag`: ISurgeon? = null

fun FragmentActivity.showProgressDialog(msg: String) {
    val flag = "2"
    val surgeon = `$surgeonFlag`
    if (InstrumentAPI.support(surgeon, flag)) {
        surgeon!!.`surgeon$dispatch`("2", this, msg)
    } else {
        // Order matters here: an activity that is both a BaseActivity and an IStateFeature takes
        // the BaseActivity branch, and only activities matching none of the three types reach the
        // view model fallback.
        when (this) {
            is BaseActivity -> {
                this.showProgressDialog(msg)
            }
            is StateViewManager.IStateFeature -> {
                showLoadingDialog(this, msg)
            }
            is IBaseActivityProxy -> {
                showLoadingDialog(msg)
            }
            else -> {
                // hideProgressDialog goes through the same view model lookup to reach the helper
                // that dismisses this dialog.
                obtainViewModel(DialogHelperViewModel::class.java)
                    .getDialogHelper(this)
                    .showProgressDialog(msg)
            }
        }
    }
}

fun FragmentActivity.hideProgressDialog() {
    val flag = "4"
    val surgeon = `$surgeonFlag`
    if (InstrumentAPI.support(surgeon, flag)) {
        surgeon!!.`surgeon$dispatch`("4", this)
    } else {
        when (this) {
            is BaseActivity -> {
                this.dismissProgressDialog()
            }
            is StateViewManager.IStateFeature -> {
                this.hideLoadingDialog(this)
            }
            is IBaseActivityProxy -> {
                this.hideLoadingDialog()
            }
            else -> {
                obtainViewModel(DialogHelperViewModel::class.java)
                    .getDialogHelper(this)
                    .dismissProgressDialog()
            }
        }
    }
}
