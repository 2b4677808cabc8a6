package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

/**
 * Answers one jsapi call of a page, once, as success or error. No script bridge runs in this
 * build, so the answer is kept here (answered(), isSuccess(), getResult()) for the host to read.
 */
public class WVCallBackContext {

    private final IWVWebView webView;

    private boolean answered;

    private boolean success;

    private String result;

    public WVCallBackContext(IWVWebView webView) {
        this.webView = webView;
    }

    /** The web view of the call. */
    public IWVWebView a() {
        return webView;
    }

    public IWVWebView getWebview() {
        return webView;
    }

    public boolean answered() {
        return answered;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }

    private void answer(boolean ok, String json) {
        answered = true;
        success = ok;
        result = json;
    }

    public void success() {
        success(new WVResult());
    }

    public void success(WVResult r) {
        answer(true, r == null ? new WVResult().toJsonString() : r.toJsonString());
    }

    public void success(String json) {
        answer(true, json);
    }

    public void error() {
        error(new WVResult(WVResult.FAIL));
    }

    public void error(WVResult r) {
        answer(false, (r == null ? new WVResult(WVResult.FAIL) : r).toJsonString());
    }

    public void error(String json) {
        answer(false, json);
    }

    /** success(r) */
    public void a(WVResult r) {
        success(r);
    }

    /** success() */
    public void b() {
        success();
    }

    /** error(r) */
    public void b(WVResult r) {
        error(r);
    }

    /** error(r) */
    public void c(WVResult r) {
        error(r);
    }

    /** error(json) */
    public void d(String json) {
        error(json);
    }

    /** error with one entry. */
    public void e(String key, String value) {
        WVResult r = new WVResult(WVResult.FAIL);
        r.addData(key, value);
        error(r);
    }

    /** success(r) */
    public void j(WVResult r) {
        success(r);
    }

    /** success(json) */
    public void k(String json) {
        success(json);
    }

    /**
     * Fires an event on the page of a web view: a javascript: URL dispatches it on the document,
     * with the param as its detail.
     */
    public static void f(IWVWebView webView, String eventName, String param) {
        if (webView == null || eventName == null) {
            return;
        }
        String detail = param == null ? "null" : org.json.JSONObject.quote(param);
        webView.loadUrl("javascript:(function(){var d=" + detail + ";try{d=JSON.parse(d)}catch(e){}"
                + "document.dispatchEvent(new CustomEvent(" + org.json.JSONObject.quote(eventName)
                + ",{detail:d}))})()");
    }
}
