/*
 * Holds a name together with a button background style, in final fields set once by the
 * constructor.
 */
package com.alibaba.pictures.bricks.component.project.bean;

import com.alibaba.pictures.bricks.util.BtnBgStyle;

public class StylePair {

    public final String name;
    public final BtnBgStyle style;

    public StylePair(String name, BtnBgStyle style) {
        this.name = name;
        this.style = style;
    }
}
