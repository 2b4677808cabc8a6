/*
 * Maps a style token onto the view's tagType. Each of the three known tokens selects one
 * DMCategroyTagType, while null or any other token leaves the current tagType unchanged.
 */
@file:JvmName("DMCategroyTagViewTagTypeKt")

package com.alibaba.pictures.bricks.view

fun DMCategroyTagView.applyTagType(type: String?) {
    when(type) {
        "bui_tag_fill_sale_sm" -> {
            tagType = DMCategroyTagView.DMCategroyTagType.TAG_TYPE_PREFERENTIAL
        }
        "bui_tag_fill_vip_sm" -> {
            tagType = DMCategroyTagView.DMCategroyTagType.TAG_TYPE_VIP
        }
        "bui_tag_fill_normal_sm" -> {
            tagType = DMCategroyTagView.DMCategroyTagType.TAG_TYPE_DEFAULT
        }
        else -> {}
    }
}
