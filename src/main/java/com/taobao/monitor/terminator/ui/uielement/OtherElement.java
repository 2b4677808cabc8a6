/*
 * Fallback element typed "other", whose trailing field is the content string set on it, or null if
 * unset.
 */
package com.taobao.monitor.terminator.ui.uielement;

public class OtherElement extends BaseElement {

    private String content;

    public OtherElement(BaseInfo info) {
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
        return "other";
    }

}
