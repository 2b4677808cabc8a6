/*
 * Maps three style-name strings to DMCategroyTagView tag types through setTagType.
 */
package com.alibaba.pictures.bricks.view

/**
 * 根据样式名设置标签类型
 */
fun DMCategroyTagView.applyTagStyle(style: String?) {
    // A null or unlisted style matches no branch, leaving the current tag type untouched.
    when (style) {
        "bui_tag_fill_sale_sm" -> {
            this.setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_PREFERENTIAL)
        }
        "bui_tag_fill_vip_sm" -> {
            this.setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_VIP)
        }
        "bui_tag_fill_normal_sm" -> {
            this.setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_DEFAULT)
        }
    }
}
