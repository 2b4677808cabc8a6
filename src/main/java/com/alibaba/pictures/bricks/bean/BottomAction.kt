/*
 * Holds a bottom button's title, endorsement text and a style code, which defaults to plain text.
 */
package com.alibaba.pictures.bricks.bean

/**
 * 底部按钮对象
 */
class BottomAction(
    /** 底部按钮上展示的标题 */
    var title: String? = null,
    /** 底部按钮上展示的背书文字 */
    var extra: String? = null
) {
    /** 底部按钮样式 */
    var style: Int = STYLE_DEFAULT

    /**
     * Values allowed for the style field.
     */
    companion object {
        /**
         * 默认的纯用文字做为按钮标题样式
         */
        const val STYLE_DEFAULT = 1

        /**
         * 带电话图标的按钮
         */
        const val STYLE_WITH_TEL_ICON = 2
    }
}
