/*
 * Maps a label type string onto one of three tag styles on the view; any other value, including
 * null, leaves the current style unchanged.
 */
package unnamed

import com.alibaba.pictures.bricks.view.DMCategroyTagView

fun DMCategroyTagView.applyTagStyle(labelType: String?) {
    when (labelType) {
        "bui_tag_fill_sale_sm" -> setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_PREFERENTIAL)
        "bui_tag_fill_vip_sm" -> setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_VIP)
        "bui_tag_fill_normal_sm" -> setTagType(DMCategroyTagView.DMCategroyTagType.TAG_TYPE_DEFAULT)
    }
}
