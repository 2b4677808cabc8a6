/*
 * Handles a web view analysis result for one activity. It marks that activity's model with page
 * type UNKNOWN. It adds an APP_INFO UiAnalyzer error element, passing the pair's first value as
 * its error argument and storing the second under "result". It then has the owner report the
 * activity and model.
 */
package com.taobao.monitor.terminator.impl;

import android.app.Activity;

import com.taobao.monitor.terminator.ui.UiWebViewCallbackAnalyzer;

import java.util.HashMap;

import unnamed.AdUtils2;
import unnamed.PooledRecord;
import unnamed.StringPair;

class WebViewCallback implements UiWebViewCallbackAnalyzer.UiWebViewCallback {
    final StageEyeImpl owner;
    final StageModel model;
    final Activity activity;

    WebViewCallback(StageEyeImpl owner, StageModel model, Activity activity) {
        this.owner = owner;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void callback(StringPair realStatus) {
        this.model.setPageType("UNKNOWN");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("result", realStatus.getSecond());
        PooledRecord element = AdUtils2.createErrorElement("APP_INFO", "UiAnalyzer", "ERROR", realStatus.getFirst(), hashMap);
        this.model.addStageElement(element);
        // Runs after the page type and element have been handed to the model.
        this.owner.reportHistory(this.activity, this.model);
    }
}
