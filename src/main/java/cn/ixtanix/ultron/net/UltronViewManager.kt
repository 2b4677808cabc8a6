/*
 * Shows and hides the order page's loading indicators and error-page state on top of the inherited
 * view engine. initView binds the layout tree and attaches a RecyclerViewAdapter built on
 * mViewEngine. The remaining methods either open or close the "confirm" state-view loading dialog
 * or drive the OrderErrorController. Every UI action first checks that mContext is non-null and
 * neither destroyed nor finishing, and error-page actions also require a DmOrderActivity context.
 * The controller does nothing until it is supplied through setErrorPageView.
 */
package cn.ixtanix.ultron.net

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.ultron.view.activity.DmOrderActivity
import com.alibaba.android.ultron.trade.presenter.IPresenter
import com.alibaba.android.ultron.trade.presenter.b
import com.alibaba.android.ultron.vfw.adapter.RecyclerViewAdapter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.android.dinamicx.IDXEventHandler
import com.youku.arch.v3.page.state.State
import unnamed.OrderErrorController

class UltronViewManager(presenter: IPresenter?) : b(presenter) {
    private var isFirstErrorPageLoading = true //订单页首次请求loading，普通loading
    /**
     * Stays null until setErrorPageView is called, so every call made through it below is skipped
     * until then.
     */
    private var errorPageView : OrderErrorController? = null
    private var showErrorPageCenterLoading:Boolean = false // 错误页loading，中间区域loading

    override fun initView(mainLayout: LinearLayout?, middleView: RecyclerView, errorLayout: LinearLayout?) {
        bindViewTree(mainLayout, middleView, errorLayout)
        setAdapter(RecyclerViewAdapter(mViewEngine))
    }

    fun setErrorPageView(errorView: OrderErrorController?) {
        errorPageView = errorView
    }

    fun getErrorPageView(): OrderErrorController?{
        return errorPageView
    }

    fun showLoading() {
        if (!(mContext == null || mContext.isDestroyed || mContext.isFinishing)) {
            // The delegate is looked up by the "confirm" key, and if none is registered the call
            // silently shows nothing.
            val delegate = StateViewManager.getInstance().getStateViewDelegate("confirm")
            delegate?.showLoadingDialog(mContext, "", false)
        }
    }

    fun dismissLoading() {
        if (!(mContext == null || mContext.isDestroyed || mContext.isFinishing)) {
            val delegate = StateViewManager.getInstance().getStateViewDelegate("confirm")
            delegate?.hideLoadingDialog(mContext)
        }
    }

    fun showErrorPageLoading(errorClickListener: View.OnClickListener?) {
        if (!(mContext == null || mContext.isDestroyed || mContext.isFinishing)) {
            if (mContext is DmOrderActivity){
                // Both branches mark the page FAILED and hand the listener to the controller. Only
                // when no error is on screen yet does the code also raise the centre-loading flag
                // and open the dialog.
                if (errorPageView != null && errorPageView!!.isErrorShown){
                    (mContext as DmOrderActivity).pageStateManager.setState(State.FAILED)
                    errorPageView?.toggleRefreshAction(errorClickListener)
                }else{
                    (mContext as DmOrderActivity).pageStateManager.setState(State.FAILED)
                    errorPageView?.toggleRefreshAction(errorClickListener)
                    // The flag is set here but never cleared in this class, so callers must reset
                    // it with setShowErrorPageCenterLoading.
                    showErrorPageCenterLoading = true
                    showLoading()
                }

            }
        }
    }

    fun dismissErrorPageLoading(showExceptionToast:Boolean = false) {
        if (!(mContext == null || mContext.isDestroyed || mContext.isFinishing)) {
            if (mContext is DmOrderActivity){
                // Only the controller's loading is stopped here. The dialog opened by
                // showErrorPageLoading must be closed separately with dismissLoading.
                errorPageView?.stopLoading(showExceptionToast)
            }
        }
    }

    fun v3RegisterDinamicXEvent(eventId: Long, eventHandler: IDXEventHandler) {
        // Forwards the id and handler unchanged through mViewEngine's chain of calls.
        mViewEngine.l().c().j(eventId, eventHandler)
    }


    fun setFirstErrorPageLoading(isFirstErrorPageLoading: Boolean) {
        this.isFirstErrorPageLoading = isFirstErrorPageLoading
    }

    fun isFirstErrorPageLoading(): Boolean {
        return isFirstErrorPageLoading
    }

    fun getShowErrorPageCenterLoading(): Boolean {
        return showErrorPageCenterLoading
    }

    fun setShowErrorPageCenterLoading(showErrorPageCenterLoading:Boolean) {
        this.showErrorPageCenterLoading = showErrorPageCenterLoading
    }

    // Replays the loading animation when the error page is already shown
    fun upSpeed() {
        if (!(mContext == null || mContext.isDestroyed || mContext.isFinishing)) {
            if (mContext is DmOrderActivity){
                errorPageView?.let {
                    if (it.isErrorShown){
                        errorPageView?.playLoading()
                    }
                }

            }
        }
    }

}
