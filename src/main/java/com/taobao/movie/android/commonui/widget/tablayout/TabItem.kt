package com.taobao.movie.android.commonui.widget.tablayout

/**
 * Tab 数据实体类，什么数据如何适配一个 TAB
 *
 */
public data class TabItem(
    /**
     * 类型
     */
    public val type: Int,
    /**
     * 标题
     */
    public val title: String,
    /**
     * 标签
     */
    public val tag: String? = null,
)
