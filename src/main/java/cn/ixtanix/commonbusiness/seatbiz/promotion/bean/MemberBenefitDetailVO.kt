/*
 * Holds the detail data for one member benefit: name, description, exchange cost in score, claim
 * state, button text and links, priority-purchase and identity data, and picture-and-text
 * sections. Server-sent fields may be null, so small helpers turn nulls into false or an empty
 * string. The button status and the layer title and button text fill themselves in on first read
 * from other fields and keep that value. Reads of these derived fields therefore reflect whatever
 * the source fields held at that first read. The class and its nested holders implement
 * Serializable so a whole detail can be passed as one object.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.bean

import android.graphics.Bitmap
import cn.ixtanix.common.member.MemberFlag
import java.io.Serializable

open class MemberBenefitDetailVO : Serializable {

    var profitName: String? = null//权益名称
    var profitDesc: String? = null//权益描述

    var profitSubscription: Boolean? = false//权益是否订阅
    var profitSubscriptionText: String? = null//权益订阅文案


    var profitMarkTypeTag: String? = null//权益标签
    var profitId: Long? = 0//权益id
    var newDetailPoster: String? = null//新版详情海报
    var postImgUrl: String? = null//海报图片
    var profitTitle: String? = null//权益标题
    var profitActionSheetTitle: String? = null//权益弹层标题
    var profitType = 0//权益类型
    var spreadId: String? = null
    var exchange4Dm: String? = null

    var drawStatus: Int? = 0//领取状态
    var openReminder: Boolean? = false//是否开启提醒
    var priorityPurchaseInfo: PriorityPurchaseInfo? = null//优先购相关信息
    var poolRemainingCount: Long = 0//Pool剩余数量
    var buttonAction: Int = 0//按钮跳转动作
    var buttonUrl: String? = null//按钮跳转链接
    var contents: List<MemberBenefitDetailVO.Content>? = null//权益图文内容
    var drawButtonText: String? = null//领取按钮文案
    var drawButtonTextExt: String? = null//领取按钮副文案

    var memberLevel: Int = 0//会员等级
    var memberComponent: MemberComponent? = null //权益组件
    var memberVersion: String? = null//会员版本
    var exchangeRule: String? = null//兑换规则
    var exchangeStartTime: String? = null//兑换开始时间
    var requiredMemberLevel: Int? = 0//需要的会员等级
    var score: Int = 0//兑换需要的能量
    var baseScore: Int? = 0//模块积分
    var scoreDiscount: Int = 0//总折扣积分
    var reductionScore: Int = 0//模块优惠积分
    /**
     * When no status was sent, the first read maps drawStatus to a status code and stores it in
     * the field, so later changes to drawStatus no longer change this value.
     */
    var buttonStatus: String? = null
        get() {
            //未下发时根据drawStatus推算并缓存
            if (field == null) {
                // For example, drawStatus 3 gives "1" and drawStatus 0 gives "6"; a null
                // drawStatus or any value not listed falls to the else branch and gives "13".
                field = when (drawStatus) {
                    -1 -> "13"
                    0 -> "6"
                    1 -> "99"
                    2 -> "7"
                    3 -> "1"
                    4 -> "8"
                    5 -> "10"
                    6 -> "12"
                    // Several draw states share one code here, for example 18 and 21 both give
                    // "99", the same as 1.
                    18, 21 -> "99"
                    22, 23 -> "9"
                    31, 32 -> "4"
                    33 -> "5"
                    else -> "13"
                }
            }
            return field
        }

    //未设置时取profitActionSheetTitle
    var layerTitle: String? = null
        get() {
            // If profitActionSheetTitle is also null, the field stays null and this check runs
            // again on the next read.
            if (field == null) {
                field = profitActionSheetTitle
            }
            return field
        }

    //未设置时取drawButtonText
    var layerButtonText: String? = null
        get() {
            // If drawButtonText is also null, nothing is cached and the next read tries again.
            if (field == null) {
                field = drawButtonText
            }
            return field
        }

    var userScore: Int = 0 //用户积分或能量
    var discountDesc: String? = null//权益折扣描述
    var asac: String? = null

    /**
     * Clickable when the status code is "6" or "99", or when drawStatus is 0, 1, 18 or 21, even if
     * a status sent by the server says otherwise.
     */
    fun buttonIsClickable(): Boolean {
        return if (buttonStatus == "6" || buttonStatus == "99") {
            true
        } else if (drawStatus == 0 || drawStatus == 1 || drawStatus == 18 || drawStatus == 21) {
            true
        } else {
            false
        }
    }

    fun isOpenReminder(): Boolean {
        // A null from the server counts as not enabled.
        return openReminder ?: false
    }

    fun isProfitSubscription(): Boolean {
        return profitSubscription ?: false
    }

    /**
     * True only for the three flags listed; every other level value gives false.
     */
    fun isSeniorVip(): Boolean {
        return when (MemberFlag.fromValue(memberLevel)) {
            MemberFlag.BLACK_DIAMOND, MemberFlag.BLACK, MemberFlag.STAR -> true
            else -> false
        }
    }

    fun obtainProfitSubscriptionText(): String {
        // Never returns null, so a missing text shows as an empty string.
        return profitSubscriptionText ?: ""
    }

    /**
     * Priority-purchase data: the limit on added buyers, the list of verified identity cards, and
     * the link for choosing a buyer.
     */
    class PriorityPurchaseInfo : Serializable {
        //是否需要实名
        var needRealName: Boolean? = false

        //最大可添加人数
        var maxAddUserNumber: Int? = 0

        //实名用户列表
        var privilegeUserIdCards: List<UserIdCard>? = null

        //优先购id
        var privilegeId: String? = null

        //选择购买人的链接
        var selectConsumerUrl: String? = null

        var consumerDetailTitle: String? = null//实名认证的标题

        var consumerDetailDesc: String? = null//实名认证的描述

    }

    class UserIdCard : Serializable {//实名认证信息
        var type: Int? = null//证件类型
        var typeName: String? = null//证件类型名称
        var userName: String? = null//用户名
        var idCardNumber: String? = null//证件号
    }

    /**
     * One picture-and-text section of the benefit; banners may be null when the section has no
     * images.
     */
    class Content : Serializable {
        var title: String? = null
        var subTitle: String? = null
        var content: String? = null
        var banners: List<Banner>? = null
    }

    class Banner : Serializable {
        var pic: String? = null
        var url: String? = null
        var localBitmap: Bitmap? = null
    }

    class MemberComponent : Serializable {
        var profitTitle: String? = null
        var buttonText: String? = null
        var profitSubTitle: String? = null
        var userScoreGreeting: String? = null

    }

    class ProfitHeaderItem {
        var localProfitName: String? = null
        var localProfitDesc: String? = null
    }
}
