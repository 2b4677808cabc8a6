/*
 * Holds one serializable tourism line item: display strings, an optional nested Performance and a
 * list of market promotion tags. gotTopTag first uses ifIsNewMarketTag to check that the first tag
 * in the given list has text, then returns the first tag allowed by the allowOnPic flag.
 * CommonMarketTagBean classifies a tag by its type and subType, and builds a DMCommonTagView whose
 * style depends on that class and on whether the view is for the home layout.
 */
package com.alibaba.pictures.bricks.component.channel.tourismline

import android.text.TextUtils
import android.view.ViewGroup
import cn.ixtanix.uikit.tag.DMCommonTagView
import cn.ixtanix.uikit.tag.DMTagType
import java.io.Serializable
import unnamed.CollectionUtils

class TourismLineBean : Serializable {
    var id: String? = null
    var verticalPic: String? = null
    var name: String? = null
    var type: String? = null
    var nameTag: String? = null
    var ticketTag: String? = null
    var showTag: String? = null
    /** 价格 */
    var priceLow: String? = null
    /** 距离 */
    var distanceStr: String? = null
    /** 地址 */
    var address: String? = null
    /** 标签 */
    var promotionTag1: String? = null
    var promotionTag2: String? = null
    var promotionTag3: String? = null
    var performance: Performance? = null
    var highlightWord: ArrayList<String>? = null
    /** 相关项 */
    var isReferItem: Boolean = false
    /** 营销信息相关标签 */
    var marketPromotionTags: List<CommonMarketTagBean>? = null

    /**
     * 获取第一个可展示的营销类型标签。
     *
     * @param allowOnPic 是否允许展示在图片上的标签
     */
    fun gotTopTag(allowOnPic: Boolean, marketPromotionTags: List<CommonMarketTagBean>?): CommonMarketTagBean? {
        // Only element 0 is checked, so if it has neither tag nor shortTag, later tags with text
        // are never returned.
        if (!ifIsNewMarketTag(marketPromotionTags)) {
            return null
        }
        if (!CollectionUtils.isEmpty(marketPromotionTags)) {
            marketPromotionTags?.forEach { tag ->
                if (tag.showOnPic() && !allowOnPic){
                    // This skips only the early-bird tag and moves to the next one. For example,
                    // with [ZAONIAO, COUPON] and allowOnPic false the COUPON tag is returned; with
                    // allowOnPic true, ZAONIAO is returned.
                    return@forEach
                }
                // This is a non-local return out of the inline lambda, so gotTopTag ends at the
                // first tag that is accepted.
                return tag
            }
        }
        return null
    }

    fun ifIsNewMarketTag(marketPromotionTags: List<CommonMarketTagBean>?): Boolean {
        return if (CollectionUtils.isEmpty(marketPromotionTags)) {
            false
        } else {
            // This reads the parameter, which shadows the marketPromotionTags property of the same
            // name.
            !TextUtils.isEmpty(marketPromotionTags?.get(0)?.tag) || !TextUtils.isEmpty(marketPromotionTags?.get(0)?.shortTag)
        }
    }

    class Performance : Serializable {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var priceLow: String? = null
        var promotionTag: String? = null
        var marketPromotionTags: List<CommonMarketTagBean>? = null
    }

    class CommonMarketTagBean : Serializable {
        /**
         * showOnPic compares this value case-sensitively, while the VIP and COUPON checks ignore
         * case.
         */
        val TYPE_ZAONIAO: String = "ZAONIAO"
        var type: String? = null
        var subType: Int = 0
        var value: String? = null
        var tag: String? = null
        var shortTag: String? = null
        var prefix: String? = null

        val SUB_TYPE_WEDNESDAY_DISCOUNT: Int = 1

        fun specialTag(): Boolean {
            return vipTag() || ("COUPON".equals(type, true))
        }

        /**
         * 早鸟类型的标签展示在图片上。
         */
        fun showOnPic(): Boolean {
            return TYPE_ZAONIAO == type
        }

        fun vipTag(): Boolean {
            return ("VIP".equals(type, true)) || "VIP_PRIVILEGE".equals(type, true)
        }

        /**
         * 子类型为[SUB_TYPE_WEDNESDAY_DISCOUNT]且类型为SINGLE时为周三折扣标签。
         */
        fun isWednesdayDiscount(): Boolean {
            // Both checks are case-sensitive. subType defaults to 0, so a tag whose subType was
            // never set is never a Wednesday discount.
            return SUB_TYPE_WEDNESDAY_DISCOUNT == subType && "SINGLE" == type
        }

        fun addMarketTagView(parent: ViewGroup, isHome: Boolean): DMCommonTagView? {
            val tagView: DMCommonTagView
            // This branch applies outside home when tag and prefix are both non-empty, or when the
            // type is VIP, VIP_PRIVILEGE or COUPON (ignoring case). The && binds tighter than ||,
            // and !isHome applies to the whole condition.
            if (((!TextUtils.isEmpty(tag)) && (!TextUtils.isEmpty(prefix))
                            || specialTag()) && !isHome) {
                tagView = DMCommonTagView(parent.context)
                tagView.adjustTagHeight(false)
                if (vipTag()) {
                    tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP)
                        .setTagContent(prefix, tag)
                } else if (isWednesdayDiscount()) {
                    // The Wednesday style gets no prefix or tag content, unlike the other two
                    // styles.
                    tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT)
                } else {
                    tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_2PART)
                        .setTagContent(prefix, tag)
                }
                parent.addView(tagView)
            } else {
                // A view is always created and returned, even when it is not added to parent. Two
                // examples: a home tag with an empty shortTag, and a non-home tag with no prefix
                // that is not a Wednesday discount.
                tagView = DMCommonTagView(parent.context)
                tagView.adjustTagHeight(isHome)
                if (isWednesdayDiscount()) {
                    if (isHome) {
                        tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME)
                    } else {
                        tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT)
                    }
                    parent.addView(tagView)
                } else if (isHome) {
                    if (!TextUtils.isEmpty(shortTag)) {
                        if ("VIP".equals(type, true)) {
                            tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_FF866E)
                                .setTagName(shortTag)
                            // Home tags of type VIP and VIP_PRIVILEGE auto-size their text; the
                            // generic home style at 144 turns auto-sizing off.
                            tagView.setTagAutoTextSize(true)
                        } else if ("VIP_PRIVILEGE".equals(type, true)) {
                            tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP_PRIVILEGE)
                                .setTagName(shortTag)
                            tagView.setTagAutoTextSize(true)
                        } else {
                            tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION).setTagName(shortTag)
                            tagView.setTagAutoTextSize(false)
                        }
                        parent.addView(tagView)
                    }
                }
            }

            return tagView
        }
    }

}
