/*
 * Extends the welfare container view with product-specific spacing and subtitle colouring. After
 * the base setup, it replaces every item decoration on the list with a single
 * `ProductItemDecoration`. `bindView` colours the subtitle text and its icon from the JSON
 * `subTitleColor`, using a fixed default colour when that value is missing, blank or unparseable.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.youku.arch.v3.util.ColorUtil
import unnamed.ColorResolver

class HomeProductRecommendContainerView(val mItemView: View) : HomeWelfareContainerView(mItemView) {

    private val welfareDesc = itemView.findViewById<TextView>(R.id.welfare_desc)
    private val welfareDescIcon = itemView.findViewById<BricksIconFontTextView>(R.id.welfare_desc_right_icon)

    /**
     * Holds the decoration added by the posted block. It stays null until that block runs while
     * the list is attached.
     */
    private var productDecoration: RecyclerView.ItemDecoration? = null

    override fun initRecyclerSettings(pool: RecyclerView.RecycledViewPool?, map: Map<String, Any>?) {
        super.initRecyclerSettings(pool, map)

        // Posting defers the swap until after the base setup has finished. If the list is detached
        // by the time the block runs, the base decorations are left in place.
        recyclerView.post {
            if (!recyclerView.isAttachedToWindow) {
                return@post
            }
            recyclerView.apply {
                // 需要移除之前添加的所有 ItemDecoration
                while (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
                }
                val decoration = ProductItemDecoration()
                addItemDecoration(decoration)
                productDecoration = decoration
            }
        }
    }

    override fun bindView(json: JSONObject?) {
        super.bindView(json)
        // With null JSON, the colours from the previous bind remain.
        if (null != json) {
            val subTitleColor = json.getString("subTitleColor")
            // A missing or blank value uses the default colour for both views.
            if(subTitleColor.isNullOrBlank()) {
                welfareDesc.setTextColor(ColorResolver.parseColor("#FFAE48"))
                welfareDescIcon.setTextColor(ColorResolver.parseColor("#FFAE48"))
            } else {
                // An unparseable string falls back to the same default colour, so both views
                // always receive a valid colour.
                welfareDescIcon.setTextColor(ColorUtil.parseColorSafely(json.getString("subTitleColor"), ColorResolver.parseColor("#FFAE48")))
                welfareDesc.setTextColor(ColorUtil.parseColorSafely(json.getString("subTitleColor"), ColorResolver.parseColor("#FFAE48")))
            }
        }
    }
}
