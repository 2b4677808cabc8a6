/*
 * Web element typed "webview", whose trailing field is the content set on it, typically a URL,
 * possibly null.
 */
package com.taobao.monitor.terminator.ui.uielement;

public class WebElement extends BaseElement {

    private String content;

    public WebElement(BaseInfo info) {
        super(info);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String extend() {
        return content;
    }

    @Override
    public String type() {
        return "webview";
    }

}
