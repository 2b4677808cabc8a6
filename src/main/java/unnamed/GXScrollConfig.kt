/*
 * Holds scroll layout values read from a template, with an item spacing that extra CSS data can
 * override until the override is cleared.
 */
package unnamed

import android.graphics.Rect

import com.alibaba.fastjson.JSONObject

data class GXScrollConfig(
    val data: JSONObject,
    val directionForTemplate: Int,
    val itemSpacingForTemplate: Int,
    val edgeInsetsForTemplate: Rect,
    val gravityForTemplate: Int
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy; a copied config
     * starts with no override.
     */
    private var itemSpacingOverride: Int? = null
    
    val direction: Int get() = directionForTemplate
    val itemSpacing: Int get() = itemSpacingOverride ?: itemSpacingForTemplate
    val edgeInsets: Rect get() = edgeInsetsForTemplate
    val gravity: Int get() = gravityForTemplate
    
    val isDirectionZero: Boolean get() = directionForTemplate == 0
    val isDirectionOne: Boolean get() = directionForTemplate == 1
    
    fun clearItemSpacingOverride() {
        itemSpacingOverride = null
    }
    
    fun parseItemSpacing(extendCssData: JSONObject) {
        extendCssData.getString("item-spacing")?.let { spacingValue ->
            val targetSize = TargetSize.parseSize(spacingValue)
            itemSpacingOverride = targetSize.toIntPx()
        }
    }
}
