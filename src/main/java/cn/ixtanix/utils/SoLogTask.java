/*
 * Worker-thread task that reports a data error. It puts the project id, if there is one, under
 * itemId in a map, sends that map as JSON with errorCode through ErrorReporter3, and sends the
 * same map as the params of a tracker event.
 */
package cn.ixtanix.utils;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;

import unnamed.JsonUtils;
import unnamed.UtTracker;
import unnamed.ErrorReporter3;

public final class SoLogTask extends cn.ixtanix.common.util.PriorityTask {
    private static transient ISurgeon $surgeonFlag;
    final String errorCode;
    final Long projectId;

    SoLogTask(Long l, String str, Context context) {
        super("workerThread", context, 50);
        this.projectId = l;
        this.errorCode = str;
    }

    @Override
    public void doTask() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        Long l = this.projectId;
        // A null projectId leaves the map empty; the report and the event are still sent, just
        // without itemId.
        if (l != null) {
            linkedHashMap.put("itemId", String.valueOf(l.longValue()));
        }
        ErrorReporter3.report("", "mtop_data", JsonUtils.toJson(linkedHashMap), this.errorCode, "");
        UtTracker.instance.getTracker().event("mtop_data_protector_cv").params(linkedHashMap).send();
    }
}
