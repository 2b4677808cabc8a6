/*
 * Binds one benefit row in a RecyclerView list from a profit item and the user's profit info. When
 * the item's title is empty or null the whole row is hidden; otherwise the title is shown, an
 * exposure event is reported and a click listener is attached. A click sends a click event and
 * opens the item's URL. The exposure flag lives on the holder and persists across rebinds, so
 * handleView can be called on every bind without reporting the same holder twice.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.NcovPromotionFragment
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PerformProfitItem
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.UserProfitInfoBean
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import com.alibaba.pictures.picturesbiz.R
import unnamed.LoginManagerProxy
import unnamed.NavigatorProxy
import unnamed.TrackFieldUtil
import unnamed.UtTracker
import unnamed.ViewHelper
import unnamed.inflaterOf

class TmVipRightsProfitViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflaterOf(parent, "parent").inflate(R.layout.tm_vip_right_profit_layout, parent, false)) {

    private val llLayout = itemView.findViewById<LinearLayout>(R.id.ll_tm_right_profit_layout)
    private val descTv = itemView.findViewById<TextView>(R.id.tv_tm_right_profit_desc)
    private val actionTv = itemView.findViewById<TextView>(R.id.tv_tm_right_profit_action)
    private val actionArrow = itemView.findViewById<DMIconFontTextView>(R.id.tv_tm_right_profit_icon)

    /**
     * Set to true after the first bind with a non-null title and never reset in this class, so a
     * recycled holder bound to a different item reports no further exposure.
     */
    private var isExpose = false

    fun handleView(
        item: PerformProfitItem?,
        profitInfo: UserProfitInfoBean?,
        spmC: String?,
        itemId: String?,
        position: Int
    ) {
        // The VIP level becomes a string, or "0" when the profit info or its level is null; this
        // same value is sent as vip_status in both the exposure and click events.
        val memberFlag = profitInfo?.vipLevel?.toString() ?: "0"
        // A null item also counts as an empty title here, so the row is hidden when the item is
        // null or its title is null or empty.
        if (TextUtils.isEmpty(item?.title)) {
            ViewHelper.setVisible(itemView, false)
        } else {
            ViewHelper.setVisible(itemView, true)
        }
        item?.let { nonNullItem ->
            nonNullItem.title?.let { profitTitle ->
                // Exposure is reported only once per holder
                if (!isExpose) {
                    // The spm suffix is "benefit_" plus indexNative, so an item with indexNative 2
                    // gives "benefit_2"; the click event builds the same spm, so exposure and
                    // click line up.
                    UtTracker.exposeBuilder(llLayout)
                        .withSpm(
                            spmC,
                            NcovPromotionFragment.DOGCAT_MODULE,
                            "benefit_${nonNullItem.indexNative}"
                        )
                        .addArg("item_id", itemId)
                        .addArg("usercode", LoginManagerProxy.dmUserId)
                        .addArg("vip_status", memberFlag)
                        .addArg("profitlabel", profitTitle)
                        .build()
                        .commit()
                }
                descTv.text = profitTitle
                // The listener is replaced on each bind, so a click always uses the item and
                // memberFlag from the latest bind rather than a recycled one.
                llLayout.setOnClickListener { view ->
                    handleItemClick(
                        nonNullItem,
                        spmC,
                        itemId,
                        memberFlag,
                        this,
                        view
                    )
                }
                isExpose = true
            }
        }
    }

    private fun handleItemClick(
        item: PerformProfitItem,
        spmC: String?,
        itemId: String?,
        memberFlag: String,
        holder: TmVipRightsProfitViewHolder,
        view: View
    ) {
        // When the item has no URL a click does nothing at all: no click event is sent and there
        // is no navigation.
        item.url?.let { url ->
            TrackFieldUtil.sendClick(
                UtTracker.clickBuilder()
                    .setSpm(
                        spmC,
                        NcovPromotionFragment.DOGCAT_MODULE,
                        "benefit_${item.indexNative}"
                    )
                    .addParam("item_id", itemId)
                    .addParam("usercode", LoginManagerProxy.dmUserId)
                    .addParam("vip_status", memberFlag),
                "profitlabel",
                item.title,
                true
            )
            // Navigation happens only after the click event has been handed to sendClick.
            NavigatorProxy.handleUrl(holder.itemView.context, url)
        }
    }
}
