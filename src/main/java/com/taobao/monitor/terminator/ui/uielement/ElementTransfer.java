package com.taobao.monitor.terminator.ui.uielement;

import android.view.View;

/**
 * Type parameters tie the accepted view subclass to the element it produces.
 */
public interface ElementTransfer<VIEW extends View, ELEMENT extends Element> {

    /**
     * 将view转化成element
     *
     * @param view view
     * @return element
     */
    ELEMENT ui2Description(VIEW view);
}
