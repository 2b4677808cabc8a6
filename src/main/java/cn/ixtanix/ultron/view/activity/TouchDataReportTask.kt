/*
 * Runs on the "workerThread" PriorityTask queue with priority 50. It turns a project id and a
 * touch-event string into a small map and sends that map two ways: as JSON through
 * XFlushUtil.commit and as a DogCat custom event.
 */
package cn.ixtanix.ultron.view.activity

import android.content.Context

import cn.ixtanix.common.app.xflush.XFlushUtil
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.common.util.PriorityTask

import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import java.util.LinkedHashMap

class TouchDataReportTask(
    private val projectId: Long?,
    private val ev: String,
    context: Context?) : PriorityTask("workerThread", context, 50) {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    override fun doTask() {
        val instrument = surgeonFlag
        if (InstrumentAPI.support(instrument, "1")) {
            instrument!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        val lookParams: MutableMap<String, String> = LinkedHashMap()
        // When projectId is null, both keys are skipped and an empty map is still sent.
        // LinkedHashMap keeps itemId ahead of ev in the JSON.
        if (null != projectId) {
            lookParams["itemId"] = projectId.toString()
            lookParams["ev"] = ev
        }
        // report the touch data
        XFlushUtil.commit("", "mtop_data", JsonUtil.toJsonString(lookParams),
            "2500005", "")
        // This always runs after the XFlush commit, so the same map reaches both channels.
        DogCat.instance.customEvent().eventName("mtop_data_protector").params(lookParams).commit()
    }
}
