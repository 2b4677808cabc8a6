/*
 * Handles the two buttons of the error state view shown after a failed detail load. Refresh
 * reloads the page through the presenter as a first entry. Report sends the failure code and
 * message with the project name and id.
 */
package unnamed

import android.os.Bundle

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.ErrorPageReport
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType

import com.velnotor.onearch.adapter.state.StateViewManager

class ErrorViewListener internal constructor(private val presenter: ProjectDetailPresenter, private val code: String, private val msg: String) : StateViewManager.IStateViewListener {

    override fun onRefreshClick(): Boolean {
        presenter.loadContent(LoadType.FIRST_IN)
        return true
    }

    /**
     * Reporting needs a live activity; without one nothing is sent, but the click still returns
     * true.
     */
    override fun onReportClick(): Boolean {
        val activity = presenter.view.getOutActivity()
        if (activity != null) {
            val data = Bundle()
            presenter.model.keyParam.projectName?.let { data.putString("projectName", it) }
            data.putString("itemId", presenter.model.keyParam.projectIdStr())
            ErrorPageReport(activity, code, msg, ItemDetailApiName.getApiName(), data).report()
        }
        return true
    }
}
