// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package com.alibaba.security.realidentity.service.track.model;

/** One tracking record; kept, never uploaded. */
public class TrackLog {
    private String layer;
    private String service;
    private String method;
    private String params;
    private String msg;
    private String result;
    private int code;
    private long rt;

    public static TrackLog createSdkExceptionLog(String method, String params, String exceptionInfo) {
        TrackLog log = new TrackLog();
        log.setLayer("sdk");
        log.setMethod(method);
        log.setParams(params);
        log.setMsg(exceptionInfo);
        log.setCode(-1);
        return log;
    }

    public void setLayer(String layer) { this.layer = layer; }
    public void setService(String service) { this.service = service; }
    public void setMethod(String method) { this.method = method; }
    public void setParams(String params) { this.params = params; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setResult(String result) { this.result = result; }
    public void setCode(int code) { this.code = code; }
    public void setRt(long rt) { this.rt = rt; }
}
