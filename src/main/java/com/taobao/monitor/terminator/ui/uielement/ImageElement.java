/*
 * Image element typed "img", whose trailing field is the content set by the transfer code, or null
 * if none was set.
 */
package com.taobao.monitor.terminator.ui.uielement;

public class ImageElement extends BaseElement {

    private String content;

    public ImageElement(BaseInfo info) {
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
        return "img";
    }

}
