/*
 * Element typed "progress"; its content field has no setter and is assigned directly within the
 * package.
 */
package com.taobao.monitor.terminator.ui.uielement;

public class ProgressElement extends BaseElement {

    String content;

    public ProgressElement(BaseInfo info) {
        super(info);
    }

    @Override
    public String extend() {
        return content;
    }

    @Override
    public String type() {
        return "progress";
    }

}
