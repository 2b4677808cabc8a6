/*
 * Supplies StateViewManager with default page-state views, pull-to-refresh header and footer, a
 * progress dialog and toasts. Every override first asks InstrumentAPI whether surgeonFlag supports
 * that method's key. If it does, the call goes to surgeon$dispatch with this and the arguments,
 * and the local body is skipped. createStateView maps each State to its own view. The progress
 * dialog comes from one lazily created DialogHelper, which is reused across activities and rebound
 * to whichever activity asks.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.onearch.state.StateFailView
import com.taobao.movie.android.onearch.state.StateLoadingView
import com.taobao.movie.android.onearch.state.StateNoDataView
import com.taobao.movie.android.onearch.state.StateNoNetworkView
import com.taobao.movie.android.widget.MaterialHeader
import com.taobao.movie.android.widget.SimpleProgressFooter
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.State

open class DefaultStateViewDelegate : StateViewManager.IStateViewDelegate {

    /**
     * Created on the first showLoadingDialog call and kept afterwards. Until then,
     * hideLoadingDialog does nothing.
     */
    private var dialogHelper: DialogHelper? = null

    override fun createLoadingFooterView(activity: Activity?): RefreshInternal? {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, activity)) as RefreshInternal?
        }
        return SimpleProgressFooter(activity)
    }

    override fun createLoadingHeaderView(activity: Activity?): RefreshInternal? {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, activity)) as RefreshInternal?
        }
        return MaterialHeader(activity)
    }

    /**
     * Returns null for any State other than LOADING, FAILED, NO_NETWORK and NO_DATA. Only the
     * failed and no-network views receive the listener.
     */
    override fun createStateView(context: Context, group: ViewGroup, state: State, listener: StateViewManager.IStateViewListener?): IStateView? {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, context, group, state, listener)) as IStateView?
        }
        if (state == State.LOADING) {
            return StateLoadingView(context)
        } else if (state == State.FAILED) {
            val view = StateFailView(context)
            view.listener = listener
            return view
        } else if (state == State.NO_NETWORK) {
            val noNetworkView = StateNoNetworkView(context)
            noNetworkView.listener = listener
            return noNetworkView
        } else if (state == State.NO_DATA) {
            return StateNoDataView(context)
        }
        return null
    }

    /**
     * One surgeonFlag serves every instance. The methods here use keys 3 to 10, one key per
     * method, and that key is passed to dispatch.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    override fun hideLoadingDialog(activity: Activity?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, activity))
            return
        }
        // Does nothing when showLoadingDialog never created the helper.
        dialogHelper?.dismissProgressDialog()
    }

    override fun showLoadingDialog(activity: Activity?, message: String?, flag: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, activity, message, flag))
            return
        }
        // Nothing is shown for a null or finishing activity, and the helper is left untouched.
        if (activity == null || activity.isFinishing) {
            return
        }
        try {
            // The helper is built once, with the first activity that shows a dialog.
            if (dialogHelper == null) {
                dialogHelper = DialogHelper(activity)
            }
            // When a different activity calls, any dialog still open on the old activity is
            // dismissed before the helper is rebound. This way one helper never holds dialogs in
            // two activities.
            if (dialogHelper?.activity != activity) {
                dialogHelper?.dismissProgressDialog()
                dialogHelper?.activity = activity
            }
            // isFinishing is checked again right before showing.
            if (dialogHelper != null && !activity.isFinishing) {
                dialogHelper?.showProgressDialog(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showToast(msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this, msg))
            return
        }
        ToastHelper.showToast(0, msg, false)
    }

    override fun hideErrorView(activity: Activity?) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this, activity))
        }
    }

    override fun showErrorView(activity: Activity?, title: String?, subtitle: String?, listener: StateViewManager.IStateViewListener?) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this, activity, title, subtitle, listener))
        }
    }
}
