/*
 * Shows one list row with a title, a description and the audience entries of a priority-purchase
 * record. createViewHolder inflates the row layout. bindData fills the two fixed text views and
 * rebuilds contentLayout from privilegeUserIdCards. It adds, per entry, a name view, an ID view,
 * and then either a divider or a closing gap.
 */
package cn.ixtanix.commonbusiness.vipexchange.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO
import com.alibaba.pictures.picturesbiz.R

class CreditExchangeAudienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Container that bindData clears and refills; it holds only views built by the helper methods
     * below.
     */
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.audience_layout)

    private val titleTv: TextView = itemView.findViewById(R.id.audience_title)

    private val descTv: TextView = itemView.findViewById(R.id.audience_description)

    fun bindData(userInfoBean: MemberBenefitDetailVO.PriorityPurchaseInfo?) {
        // A null record returns before touching any view, so the texts and rows from the previous
        // bind stay on screen.
        if (userInfoBean == null) return
        // Each text falls back to fixed default wording when the server field is null; an empty
        // string is still shown as given.
        if (null != userInfoBean.consumerDetailTitle) {
            titleTv.text = userInfoBean.consumerDetailTitle
        } else {
            titleTv.text = "特权观演人"
        }

        if (null != userInfoBean.consumerDetailDesc) {
            descTv.text = userInfoBean.consumerDetailDesc
        } else {
            descTv.text = "以下观演人即为您后续使用特权购票、入场的实名观演人"
        }

        // Remove audience rows left from a previous bind before adding the current ones; the
        // title and description sit outside contentLayout, so every child is such a row
        contentLayout.removeAllViews()
        if (contentLayout.childCount <= 2) {
            // A null list returns after the clear, leaving the title and description but no rows;
            // an empty list adds nothing, not even the bottom gap.
            for ((index, userInfo) in (userInfoBean.privilegeUserIdCards
                ?: return).withIndex()) {
                // For three entries, indices 0 and 1 are followed by a divider and index 2 by the
                // bottom gap.
                val isLastOne = index == userInfoBean.privilegeUserIdCards!!.size - 1

                userInfo.userName?.let {
                    contentLayout.addView(getUserNameTextView(it))
                }

                // The ID row is added only when both typeName and idCardNumber are non-null, but
                // the divider or gap after it is added regardless.
                userInfo.typeName?.let { typeName ->
                    userInfo.idCardNumber?.let {idCard ->
                        contentLayout.addView(
                            getTypeNameAndIdCardNumberTextView(
                                typeName,
                                idCard,
                                isLastOne
                            )
                        )
                    }
                }
                if (!isLastOne) {
                    contentLayout.addView(getDivideView())
                } else {
                    contentLayout.addView(getBottomGapView())
                }
            }
        }
    }

    /**
     * Inflating with a null root drops the XML root layout params, so contentLayout applies its
     * own defaults on addView; the annotation silences the lint warning for this.
     */
    @SuppressLint("InflateParams")
    private fun getUserNameTextView(userName: String?): TextView {
        val userNameTextView =
            LayoutInflater.from(itemView.context).inflate(R.layout.audience_name_textview, null)
                as TextView
        userNameTextView.text = userName

        return userNameTextView
    }

    @SuppressLint("InflateParams")
    private fun getTypeNameAndIdCardNumberTextView(
        typeName: String, idCardNumber: String, isLastOne: Boolean
    ): TextView {
        val nameAndIdCardNumberTextView =
            LayoutInflater.from(itemView.context).inflate(R.layout.audience_typename_idcard_textview, null)
                as TextView
        // Joined with one space, so "A" and "123" give "A 123".
        nameAndIdCardNumberTextView.text = "$typeName $idCardNumber"

        return nameAndIdCardNumberTextView
    }

    private fun getDivideView(): View {
        return View(itemView.context).apply {
            setBackgroundColor(Color.parseColor("#EDEDED"))
            // LayoutParams values are raw pixels, so this is a 1 px line with 24 px side and 30 px
            // vertical margins at any density.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1
            ).apply { setMargins(24, 30, 24, 30) }
        }
    }

    private fun getBottomGapView(): View {
        return View(itemView.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 50
            )
        }
    }

    companion object {
        /**
         * Passing parent with attachToRoot false lets the row take its layout params from the
         * RecyclerView while leaving the attaching to RecyclerView.
         */
        fun createViewHolder(parent: ViewGroup): CreditExchangeAudienceViewHolder {
            return CreditExchangeAudienceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_credit_exchange_audience_view,
                    parent,
                    false
                )
            )
        }
    }
}
