/*
 * Forwards image-loading lifecycle callbacks to ApmGodEye under the "IMAGE" category. Each
 * callback copies the summary map and adds requestId, plus the url in every callback except
 * onError. Request, event and finish callbacks are reported as stages, cancellation as an
 * exception and failure as an error.
 */
package com.taobao.monitor.terminator.image;

import com.taobao.monitor.terminator.ApmGodEye;
import com.taobao.phenix.lifecycle.IPhenixLifeCycle;

import java.util.HashMap;
import java.util.Map;

public class PhenixLifeCycleImpl implements IPhenixLifeCycle {

    @Override
    public void onCancel(String requestId, String imageUrl, Map<String, Object> summary) {
        // Copying leaves the caller's summary unchanged, and the puts below overwrite any keys in
        // it with the same names. new HashMap throws NullPointerException on a null map, so
        // summary must be non-null here.
        Map<String, Object> ret = new HashMap<>(summary);
        ret.put("requestId", requestId);
        ret.put("url", imageUrl);
        ApmGodEye.onException("IMAGE", "onCancel", "cancelled", ret);
    }

    @Override
    public void onError(String requestId, String imageUrl, Map<String, Object> summary) {
        Map<String, Object> ret = new HashMap<>(summary);
        ret.put("requestId", requestId);
        Object resultCode = ret.get("resultCode");
        // The message is the summary's resultCode as a string, or "error" when there is none; for
        // example, a resultCode of 404 reports "404".
        ApmGodEye.onError("IMAGE", "onError", resultCode == null ? "error" : resultCode.toString(), ret);
    }

    @Override
    public void onEvent(String requestId, String eventName, Map<String, Object> summary) {
        String imageUrl = null;
        if (summary != null) {
            try {
                // A requestUrl value that is not a String is ignored, leaving the url null instead
                // of failing the event.
                imageUrl = (String)summary.get("requestUrl");
            } catch (ClassCastException ignore) {
            }
        }
        // Unlike the other callbacks, a null summary is accepted here and gives a map holding only
        // requestId and url.
        Map<String, Object> ret = summary == null ? new HashMap<String, Object>() : new HashMap<String, Object>(summary);
        ret.put("requestId", requestId);
        ret.put("url", imageUrl);
        ApmGodEye.onStage("IMAGE", eventName, ret);
    }

    @Override
    public void onFinished(String requestId, String imageUrl, Map<String, Object> summary) {
        Map<String, Object> ret = new HashMap<>(summary);
        ret.put("requestId", requestId);
        ret.put("url", imageUrl);
        ApmGodEye.onStage("IMAGE", "onFinished", ret);
    }

    @Override
    public void onRequest(String requestId, String imageUrl, Map<String, Object> summary) {
        Map<String, Object> ret = new HashMap<>(summary);
        ret.put("requestId", requestId);
        ret.put("url", imageUrl);
        ApmGodEye.onStage("IMAGE", "onRequest", ret);
    }

}
