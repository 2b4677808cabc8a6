/*
 * Text element typed "text", whose trailing field is the content string set on it, or null if
 * never set.
 */
package com.taobao.monitor.terminator.ui.uielement;

public class TextElement extends BaseElement {

    private String content;

    public TextElement(BaseInfo info) {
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
        return "text";
    }

}
