/*
 * Reports detail-data diagnostics as a background priority task. The constructor queues it on the
 * worker thread with priority 50, keeping the detail bean and the error code. When it runs, doTask
 * builds a map from the item id and the extra block's cid validity, cid and timestamp. It then
 * serializes the map to JSON and passes it to the error reporter under the data category, together
 * with the error code.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils;

import android.content.Context;

import cn.ixtanix.common.util.PriorityTask;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.ErrorReporter3;
import unnamed.JsonUtils;

public final class LogUploadTask extends PriorityTask {
    private static transient ISurgeon $surgeonFlag;

    final ProjectDetailNewBean detailData;
    final String errorCode;

    LogUploadTask(final ProjectDetailNewBean data, final String errorCode, Context context) {
        super("workerThread", context, 50);
        detailData = data;
        this.errorCode = errorCode;
    }

    @Override
    public void doTask() {
        // When instrumentation reports support for dispatch id "1", the call is handed over and
        // the local body below is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        try {
            // Insertion order is kept, so the JSON lists keys in the order they are put; with item
            // null, only the extra keys appear, and with both null, an empty map is reported.
            Map<String, String> extraId = new LinkedHashMap<>();
            if(detailData.item!=null){
                extraId.put("itemId",""+detailData.item.itemId);
            }
            if(detailData.extra!=null){
                // isCidValid is unboxed here, so a null value throws, and the catch below handles
                // that.
                extraId.put("project_detail_enable_log",""+detailData.isCidValid.booleanValue());
                extraId.put("project_detail_cid",""+detailData.extra.cid);
                extraId.put("project_detail_timestamp",String.valueOf(detailData.extra.timestamp));

            }
            ErrorReporter3.report("", "mtop_data", JsonUtils.toJson(extraId), errorCode, "");
        } catch (Throwable e) {
            // Debug builds rethrow so that failures surface; otherwise any reporting error is
            // swallowed and the task ends quietly.
            if(AppEnvironment.config.debugable()){
                throw e;
            }
        }
    }
}
