// Stand-in for the UC web engine's answer to a page's prompt.
package com.uc.webview.export;

public class JsPromptResult extends JsResult {
    private String value;

    public void confirm(String result) {
        value = result;
        confirm();
    }

    public String getStringResult() {
        return value;
    }
}
