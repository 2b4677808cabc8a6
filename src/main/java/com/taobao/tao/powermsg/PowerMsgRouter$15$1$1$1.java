/*
 * String dimension map filled in its constructor from the pull configuration and the MTOP
 * response. It holds the business code, topic, response code, pull type and current duration, each
 * converted to text by string concatenation.
 */
package com.taobao.tao.powermsg;

import android.support.v4.util.ArrayMap;

import mtopsdk.mtop.domain.MtopResponse;

class PowerMsgRouter$15$1$1$1 extends ArrayMap<String, String> {
    final PowerMsgRouter$15$1$1 handler;
    final MtopResponse response;

    PowerMsgRouter$15$1$1$1(PowerMsgRouter$15$1$1 arg1, MtopResponse arg2) {
        super();
        this.handler = arg1;
        this.response = arg2;
        // The values are reached through the response handler's finish listener and its outer pull
        // task, so they reflect the PullConf state at the moment this map is built.
        this.put("POWERMSG_DIMENS_BIZ", "" + this.handler.finishListener.outer.pull.bizCode);
        this.put("MKT_DIMENS_TOPIC", this.handler.finishListener.outer.pull.topic);
        this.put("code", "" + this.response.getResponseCode());
        this.put("mode", "" + this.handler.finishListener.outer.pull.pullType);
        this.put("time", "" + this.handler.finishListener.outer.pull.currentDuration);
    }
}
