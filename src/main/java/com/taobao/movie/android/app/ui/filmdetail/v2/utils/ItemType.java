/*
 * Card styles by corner rounding, each tied to a fixed int code.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.utils;

public enum ItemType {
    /**
     * 正常Item类型，Item样式为不设置圆角
     */
    NORMAL_CARD(0),
    /**
     * 圆角Item类型，可支持上下两部分圆角类型
     */
    ROUND_CARD(1),

    /**
     * 圆角Item类型，可支持上两部分圆角类型
     */
    TOP_ROUND_CARD(2),

    /**
     * 圆角Item类型，可支持下两部分圆角类型
     */
    BOTTOM_ROUND_CARD(3);

    /**
     * Codes 0 to 3 follow declaration order, so each equals the constant's ordinal().
     */
    private final int value;

    ItemType(int value) {
        this.value = value;
    }

}
