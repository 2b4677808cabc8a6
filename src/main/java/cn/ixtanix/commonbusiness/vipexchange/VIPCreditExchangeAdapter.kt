/*
 * Feeds a RecyclerView with a member benefit detail laid out as an optional header row, an
 * optional audience row, then one row per entry in contents. updateBenefitDetail must run first:
 * it stores the detail and recomputes the two counts that item count, view type and binding all
 * use to map positions to rows, then refreshes the whole list.
 */
package cn.ixtanix.commonbusiness.vipexchange

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO
import cn.ixtanix.commonbusiness.vipexchange.viewholder.CreditExchangeAudienceViewHolder
import cn.ixtanix.commonbusiness.vipexchange.viewholder.CreditExchangeHeaderViewHolderV2
import cn.ixtanix.commonbusiness.vipexchange.viewholder.CreditExchangeInfoViewHolder

import unnamed.VipUtils

class VIPCreditExchangeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var benefitDetail: MemberBenefitDetailVO? = null
    /**
     * Zero or one; together with audienceCount it gives the offset where content rows begin.
     */
    private var headerCount: Int = 0
    private var audienceCount: Int = 0

    fun updateBenefitDetail(benefitDetail: MemberBenefitDetailVO?) {
        this.benefitDetail = benefitDetail
        // The audience row appears only when the priority purchase info lists at least one
        // privilege user ID card; a null detail gives 0.
        audienceCount = if (benefitDetail?.priorityPurchaseInfo?.privilegeUserIdCards.isNullOrEmpty()) 0 else 1
        // The header is shown when there is a poster image or a name, or a new-style poster on the V2 member version
        headerCount = if (benefitDetail?.postImgUrl.isNullOrEmpty() && benefitDetail?.profitName.isNullOrEmpty()) {
            // When both image and name are empty, only a V2 member version with a non-empty new
            // poster still yields a header.
            if (VipUtils.isV2Version(benefitDetail?.memberVersion)) {
                if (benefitDetail?.newDetailPoster.isNullOrEmpty()) 0 else 1
            } else {
                0
            }
        } else {
            1
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: header 1, audience 1 and three contents give 5 rows; a null detail gives 0.
        return headerCount + audienceCount + (benefitDetail?.contents?.size ?: 0)
    }

    // 1: header, 2: audience, 3: content item
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headerCount -> 1
            // With header 1 and audience 1, position 0 is the header, 1 the audience, and 2 onward
            // are content.
            position < headerCount + audienceCount -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreditExchangeHeaderViewHolderV2) {
            holder.bindData(
                benefitDetail?.postImgUrl, benefitDetail?.profitName, benefitDetail?.profitDesc,
                benefitDetail?.profitMarkTypeTag, benefitDetail?.requiredMemberLevel,
                benefitDetail?.newDetailPoster, benefitDetail?.memberVersion
            )
        } else if (holder is CreditExchangeAudienceViewHolder) {
            holder.bindData(benefitDetail?.priorityPurchaseInfo)
        } else if (holder is CreditExchangeInfoViewHolder) {
            // Subtracts both offsets, so in the example above position 4 reads contents[2].
            val content = benefitDetail?.contents?.get(position - headerCount - audienceCount)
            holder.bindData(content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CreditExchangeHeaderViewHolderV2.createViewHolder(parent)
            2 -> CreditExchangeAudienceViewHolder.createViewHolder(parent)
            else -> CreditExchangeInfoViewHolder.create(parent)
        }
    }
}
