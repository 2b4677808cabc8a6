/*
 * Receives image-view monitoring callbacks and passes them on to reporting. Errors are sent as a
 * one-off monitor point, while load failures and successes go to the shared image monitor manager.
 * Each callback first offers the call to the patch hook in the companion's $surgeonFlag, and
 * returns without doing local work if the hook supports that id.
 */
package unnamed

import com.alibaba.pictures.moimage.IMoImageViewMonitor
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.monitor.ImageStatistics
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint

class ImageMonitorListener internal constructor() : IMoImageViewMonitor {

    override fun onError(bizType: String?, errorCode: Int?, errorMsg: String?) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "2")) {
            patch!!.`surgeon$dispatch`("2", arrayOf(this, bizType, errorCode, errorMsg))
            return
        }
        val tListException: BaseTppAppMonitorPoint = TPPGeneralMonitorPoint()
        // Only the "xcdn" business type keeps the incoming error code as the business code, and
        // that code is null when errorCode is null. Every other type reports the fixed code
        // "2300001".
        tListException.bizCode = if (bizType == "xcdn") errorCode?.toString() else "2300001"
        tListException.bizScene = bizType
        tListException.bizMsg = errorMsg
        tListException.setResultExpected(false)
        // The point is marked as an unexpected result and filled in before release is called on
        // it.
        tListException.release()
    }

    override fun onFail(imageStatistics: ImageStatistics, e: Exception) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "3")) {
            patch!!.`surgeon$dispatch`("3", arrayOf(this, imageStatistics, e))
            return
        }
        MovieImageMonitorManager.getInstance().getMonitor().reportError(imageStatistics, e)
    }

    override fun onSuccess(imageStatistics: ImageStatistics) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "1")) {
            patch!!.`surgeon$dispatch`("1", arrayOf(this, imageStatistics))
            return
        }
        MovieImageMonitorManager.getInstance().getMonitor().reportImageFlow(imageStatistics)
    }

    companion object {
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
