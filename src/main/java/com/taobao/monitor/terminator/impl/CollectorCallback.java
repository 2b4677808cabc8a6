/*
 * Call handed to a collector chain. Each non-null collector result becomes an APP_INFO SYSTEM
 * record on the model. The end of the chain finishes the model. The owner argument is not kept.
 */
package com.taobao.monitor.terminator.impl;

import com.taobao.monitor.terminator.collector.Call;

import java.util.Map;

import unnamed.AdUtils2;
import unnamed.PooledRecord;

class CollectorCallback implements Call {

    final StageModel model;

    CollectorCallback(StageEyeImpl owner, StageModel model) {
        this.model = model;
    }

    @Override
    public void onCall(String type, Map<String, Object> data) {
        // A collector that returns null adds no record.
        if (data != null) {
            PooledRecord record = AdUtils2.createElement("APP_INFO", type, "SYSTEM", data);
            model.addStageElement(record);
        }
    }

    @Override
    public void onCompleted() {
        model.finish();
    }

}
