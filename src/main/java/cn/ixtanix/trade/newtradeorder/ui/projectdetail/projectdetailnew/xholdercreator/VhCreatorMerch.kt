/*
 * Builds the merch card list item, used for view type 66. createViewHolder inflates the layout and
 * wraps it in MerchHolder. MerchHolder hands each MerchCardBean to a MerchItemView together with a
 * fixed string. A click records a tracker event for the project id taken from outView.keyParam.
 * Then, only when the bean's url is non-empty, it navigates through NavigatorProxy and records a
 * second tracker event.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.bricks.merch.MerchItemView
import com.alibaba.pictures.bricks.merch.model.MerchCardBean
import com.alibaba.pictures.tradecore.R

import unnamed.HolderCreator
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker

class VhCreatorMerch : HolderCreator<MerchCardBean>() {
    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MerchCardBean> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_project_item_merch, parent, false)

        return MerchHolder(itemView, outView, parent.context)
    }

    override fun getViewType() = 66

    class MerchHolder(
        itemView: View,
        outView: IOutView,
        private val context: Context
    ) : BaseViewHolder<MerchCardBean>(itemView, outView) {
        /**
         * Looked up once per holder and reused for every bind.
         */
        private val merch = itemView.findViewById<MerchItemView>(R.id.project_detail_surrounding_layout)

        override fun bindView(
            bean: MerchCardBean,
            position: Int
        ) {
            try {
                // Only IndexOutOfBoundsException from update is caught. The click listener below
                // is still set afterwards.
                merch.update(bean, "merch_perform_project")
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // The listener captures the current bean and is replaced on each rebind.
            merch.setOnClickListener { v -> handleMerchClick(bean, v) }
        }

        private fun handleUrl(
            bean: MerchCardBean,
            v: View
        ) {
            // Navigation runs before the button tracking call, so that call is made only after
            // handleUrl has navigated without throwing.
            NavigatorProxy.instance.handleUrl(context, bean.url)
            ProductDetailTracker.instance
                .trackRelatedProductButton(outView.keyParam.projectIdStr())
        }

        private fun handleMerchClick(
            bean: MerchCardBean,
            v: View
        ) {
            // Any exception from tracking or navigation is printed instead of propagating out of
            // the click handler.
            try {
                ProductDetailTracker.instance
                    .trackRelatedProductButtonClick(merch, outView.keyParam.projectIdStr())
                // TextUtils.isEmpty is also true for null, so a missing or empty url triggers no
                // navigation.
                if (!TextUtils.isEmpty(bean.url)) {
                    handleUrl(bean, v)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
