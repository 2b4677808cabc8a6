// Stand-in for the UC web engine's answer to a page's alert or confirm.
package com.uc.webview.export;

public class JsResult {
    private boolean confirmed;
    private boolean answered;

    public void confirm() {
        confirmed = true;
        answered = true;
    }

    public void cancel() {
        confirmed = false;
        answered = true;
    }

    public boolean getResult() {
        return confirmed;
    }
}
