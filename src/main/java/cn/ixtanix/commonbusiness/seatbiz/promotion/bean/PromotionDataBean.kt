package cn.ixtanix.commonbusiness.seatbiz.promotion.bean

import java.io.Serializable

/**
 * What the promotion layer shows: the promotion groups of a project and the remark under them,
 * with the page that opened it and the performance / session it is for, when there is one.
 */
class PromotionDataBean(
    val pageSource: String?,
    val projectId: Long,
    val promotionGroupList: List<PromotionGroupBean>?,
    val promotionRemark: Tip?,
    val performId: String?,
    val sessionId: String?
) : Serializable
