package com.taobao.monitor.terminator.ui.uielement;

/**
 * A view described as strings: its type, location background, description text and extra info.
 */
public interface Element {

    String ELEMENT_SPLIT = " ";

    /**
     * 得到type
     *
     * @return type
     */
    String type();

    /**
     * 获取LocationInfo <br>
     *
     * @return LocationInfo
     */
    String locationBackground();

    /**
     * 获取描述字符串<br>
     *
     * @return 描述字符串
     */
    String toElementString();

    /**
     * 得到描述信息<br>
     *
     * @return 描述信息
     */
    String extend();
}
