/*
 * Supplies the OneArch StateViewManager with its Android UI pieces: refresh header and footer
 * views, a placeholder view for each state, a progress dialog and toasts. The progress dialog is
 * the only shared state: showLoadingDialog creates or rebinds dialogHelper, and hideLoadingDialog
 * dismisses through it, so a hide before any show does nothing. Every override first offers the
 * call to the ISurgeon hook, passing this and its arguments, and stops there when
 * InstrumentAPI.support accepts the index.
 */
package com.taobao.movie.android.onearch.state

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.widget.MaterialHeader
import com.taobao.movie.android.widget.SimpleProgressFooter
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.State

open class StateViewDelegate : StateViewManager.IStateViewDelegate {
    @Transient
    private var `$surgeonFlag` : ISurgeon? = null

    /**
     * Created on the first showLoadingDialog and reused afterwards; it holds the activity the
     * dialog is currently tied to.
     */
    private var dialogHelper: DialogHelper? = null

    override fun createLoadingFooterView(activity : Activity?): RefreshInternal? {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "4")) {
            return surgeon?.`surgeon$dispatch`("4", arrayOf(this, activity)) as RefreshInternal?
        }
        // A new footer is built on every call; nothing is cached here.
        return SimpleProgressFooter(activity)
    }

    override fun createLoadingHeaderView(activity : Activity?): RefreshInternal? {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "5")) {
            return surgeon?.`surgeon$dispatch`("5", arrayOf(this, activity)) as RefreshInternal?
        }
        return MaterialHeader(activity)
    }

    override fun createStateView(
        context: Context,
        container: ViewGroup,
        state: State,
        listener: StateViewManager.IStateViewListener?,
    ): IStateView? {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "3")) {
            return surgeon?.`surgeon$dispatch`("3", arrayOf(this, context, container, state, listener)) as IStateView?
        }
        // Each listed state assigns stateView before the return, and any other state returns null,
        // so the lateinit value is never read unset.
        lateinit var stateView : IStateView
        when {
            state == State.LOADING -> {
                stateView = StateLoadingView(context)
            }

            state == State.FAILED -> {
                // Only the failure and no-network views receive the listener, so only these two
                // can call back through it.
                stateView = StateFailView(context)
                (stateView as StateFailView).listener = listener
            }

            state == State.NO_NETWORK -> {
                stateView = StateNoNetworkView(context)
                (stateView as StateNoNetworkView).listener = listener
            }

            state == State.NO_DATA -> {
                stateView = StateNoDataView(context)
            }

            else -> return null
        }
        return stateView
    }

    override fun hideLoadingDialog(activity: Activity?) {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "6")) {
            surgeon?.`surgeon$dispatch`("6", arrayOf(this, activity))
            return
        }
        // Does nothing until showLoadingDialog has created the helper.
        dialogHelper?.dismissProgressDialog()
    }

    override fun showLoadingDialog(activity : Activity?, message: String?, disableKeyBack: Boolean) {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "7")) {
            surgeon?.`surgeon$dispatch`("7", arrayOf(this, activity, message, disableKeyBack))
            return
        }
        // A null or finishing activity gets no dialog and raises no error.
        if(activity != null && !activity.isFinishing()) {
            try {
                if(dialogHelper == null) {
                    dialogHelper = DialogHelper(activity)
                }
                // When a different activity asks for the dialog, the old dialog is dismissed
                // before the helper is rebound, so it is not left on the previous screen.
                if(dialogHelper?.getActivity() != activity) {
                    dialogHelper?.dismissProgressDialog()
                    dialogHelper?.setActivity(activity)
                }
                // Checks isFinishing again just before showing; any exception in this block is
                // printed and swallowed, so the caller is not interrupted.
                if(this.dialogHelper != null && !activity.isFinishing()) {
                    this.dialogHelper?.showProgressDialog(message)
                }
            } catch(e : Exception ) {
                e.printStackTrace()
            }
        }
    }

    override fun showToast(msg: String) {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "10")) {
            surgeon?.`surgeon$dispatch`("10", arrayOf(this, msg))
            return
        }
        ToastUtil.showToastMessage(0, msg, false)
    }

    override fun hideErrorView(activity: Activity?) {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "9")) {
            surgeon?.`surgeon$dispatch`("9", arrayOf(this, activity))
        }
    }

    override fun showErrorView(activity: Activity?, message: String?, detail : String?, listener : StateViewManager.IStateViewListener?) {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "8")) {
            surgeon?.`surgeon$dispatch`("8", arrayOf(this, activity, message, detail, listener))
        }
    }
}
