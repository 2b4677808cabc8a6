/*
 * Handles the result of an opened URL page by first recording a status on the inherited
 * openUrlEvent. On RESULT_OK with data, it marks the event "H5AsyncRequest" and passes the result
 * to the parent handler. Otherwise it marks the event "H5Back" and asks the data manager for
 * linkage on the component directly.
 */
package com.alibaba.android.ultron.trade.event;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.alibaba.fastjson.JSONObject;

import unnamed.JsonMapFactory;

public class AutoJumpOpenUrlResultSubscriber extends OpenUrlResultSubscriber {

    @Override
    public void onHandleEvent(TradeEvent tradeEvent) {
        super.onHandleEvent(tradeEvent);
    }

    @Override
    protected void onActivityResult(Intent data, int resultCode) {
        // The status is written before either path continues, so it is already on openUrlEvent
        // when the parent's handling or the linkage request runs.
        if (resultCode == Activity.RESULT_OK && data != null) {
            JSONObject maps = JsonMapFactory.of("status", "H5AsyncRequest");
            writeDataToEvent(openUrlEvent, maps);
            super.onActivityResult(data, resultCode);
        } else {
            JSONObject maps = JsonMapFactory.of("status", "H5Back");
            writeDataToEvent(openUrlEvent, maps);
            presenter.getDataManager().respondToLinkage(component);
        }
    }

}
