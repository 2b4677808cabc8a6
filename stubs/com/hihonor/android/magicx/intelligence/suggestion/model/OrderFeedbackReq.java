// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion.model;

import org.json.JSONObject;

/** An order feedback request; the one-letter setters keep the given values. */
public class OrderFeedbackReq {
    private String startTime;
    private String endTime;
    private String serviceId;
    private JSONObject payload;
    private String orderId;
    private String packageName;
    private String createTime;
    private int status;

    public void i(String value) { endTime = value; }
    public void j(String value) { startTime = value; }
    public void k(String value) { serviceId = value; }
    public void l(JSONObject value) { payload = value; }
    public void m(String value) { orderId = value; }
    public void n(String value) { packageName = value; }
    public void o(String value) { createTime = value; }
    public void p(int value) { status = value; }
}
