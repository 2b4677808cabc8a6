/*
 * Holds one tourism spot's display data and its marketing promotion tags, and builds a tag view
 * from a tag for a parent layout. The tag list counts as the new tag format only when its first
 * entry has a tag or a shortTag, and gotTopTag checks this before it scans the list. Each
 * CommonMarketTagBean picks a DMTagType from its type, subType and prefix and from whether it is
 * shown on the home page, then usually adds the built view to the parent.
 */
package com.alibaba.pictures.bricks.component.channel.tourism

import android.text.TextUtils
import android.view.ViewGroup
import cn.ixtanix.uikit.tag.DMCommonTagView
import cn.ixtanix.uikit.tag.DMTagType
import java.io.Serializable
import unnamed.CollectionUtils

class TourismSpotsBean : Serializable {
    var id: String? =null
    var verticalPic: String? = null
    var name: String? = null
    var nameTag: String? = null
    var priceLow: String? = null
    var promotionTag1: String? = null
    var promotionTag2: String? = null
    var promotionTag3: String? = null
    var marketPromotionTags: List<CommonMarketTagBean>? = null

    /**
     * 获取顶部营销标签
     *
     * @param showOnPic = false 不放在图片上
     * @return tag
     */
    fun gotTopTag(showOnPic: Boolean): CommonMarketTagBean? {
        // Only the first entry decides this, so a list whose first entry has no text yields null
        // even if later entries have text.
        if (!ifIsNewMarketTag()) return null
        if (CollectionUtils.isEmpty(marketPromotionTags)) return null
        for (tag in marketPromotionTags!!) {
            // With showOnPic true the first entry is returned. With false, the first entry whose
            // type is not ZAONIAO is returned, e.g. [ZAONIAO, COUPON] gives COUPON, and a list of
            // only ZAONIAO tags gives null.
            if (!tag.showOnPic() || showOnPic) return tag
        }
        return null
    }

    /**
     * 是否返回Tag列表
     *
     * @return true 返回的是新的营销Tag列表
     */
    fun ifIsNewMarketTag(): Boolean {
        return if (!CollectionUtils.isEmpty(marketPromotionTags)) {
            if (!TextUtils.isEmpty(marketPromotionTags!![0].tag))
                true
            else !TextUtils.isEmpty(marketPromotionTags!![0].shortTag)

        } else {
            false
        }
    }

    // 通用营销活动标签
    class CommonMarketTagBean : Serializable {
        var tag: String? = null
        var shortTag: String? = null
        var type: String? = null
        var value: String? = null
        var subType: Int = 0
        var prefix: String? = null

        /**
         * 配置营销标签是否展示在图上
         */
        fun showOnPic(): Boolean {
            // This is a case-sensitive match, unlike the case-insensitive type checks below.
            return TYPE_ZAONIAO == type
        }

        /**
         * 创建营销标签视图并添加到父布局
         */
        fun addMarketTagView(parent: ViewGroup, isOnHome: Boolean): DMCommonTagView? {
            val promotionTagView: DMCommonTagView
            // The two-part branch runs only off the home page, and only when both tag and prefix
            // are set or the type is VIP, VIP_PRIVILEGE or COUPON, so a COUPON tag without a
            // prefix also lands here.
            if ((!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(prefix) || specialTag()) && !isOnHome) {
                promotionTagView = DMCommonTagView(parent.context)
                promotionTagView.adjustTagHeight(false)

                if (vipTag()) {
                    promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP).setTagContent(prefix, tag)
                } else if (isWednesdayDiscount) {
                    // The Wednesday discount style gets no prefix or tag content here.
                    promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT)
                } else {
                    promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_2PART).setTagContent(prefix, tag)
                }
                parent.addView(promotionTagView)

            } else {
                promotionTagView = DMCommonTagView(parent.context)
                // On the home page this branch is always taken, because the condition above
                // requires isOnHome to be false.
                promotionTagView.adjustTagHeight(isOnHome)

                if (isWednesdayDiscount) {
                    if (isOnHome) {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME)
                    } else {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT)
                    }
                    parent.addView(promotionTagView)
                } else if (isOnHome && !TextUtils.isEmpty(shortTag)) {
                    if ("VIP".equals(type, ignoreCase = true)) {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_FF866E).setTagName(shortTag)
                        promotionTagView.setTagAutoTextSize(true)
                    } else if ("VIP_PRIVILEGE".equals(type, ignoreCase = true)) {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP_PRIVILEGE).setTagName(shortTag)
                        promotionTagView.setTagAutoTextSize(true)
                    } else {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION).setTagName(shortTag)
                        promotionTagView.setTagAutoTextSize(false)
                    }
                    parent.addView(promotionTagView)
                } else {
                    // When tag is empty, the new view is still returned but is never added to
                    // parent.
                    if (!TextUtils.isEmpty(tag)) {
                        promotionTagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION).setTagName(tag)
                        promotionTagView.setTagAutoTextSize(false)
                        parent.addView(promotionTagView)
                    }
                }
            }
            return promotionTagView
        }

        fun specialTag(): Boolean {
            return vipTag() || "COUPON".equals(type, ignoreCase = true)
        }

        fun vipTag(): Boolean {
            return "VIP".equals(type, ignoreCase = true) || "VIP_PRIVILEGE".equals(type, ignoreCase = true)
        }

        val isWednesdayDiscount: Boolean
            get() = if (SUB_TYPE_WEDNESDAY_DISCOUNT == subType && "SINGLE" == type) {
                true
            } else false

        /**
         * These constants are per-instance properties, and Serializable also writes them with each
         * bean.
         */
        val TYPE_ZAONIAO = "ZAONIAO"
        val SUB_TYPE_WEDNESDAY_DISCOUNT = 1

    }
}
