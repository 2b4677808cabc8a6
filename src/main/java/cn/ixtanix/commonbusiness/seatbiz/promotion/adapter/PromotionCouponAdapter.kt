/*
 * Turns coupon and promotion data into one flat list of typed rows for a RecyclerView, then maps
 * each row type to its own view holder. updateViewData rebuilds that list in a fixed order: the
 * member top background, profit items, profit activities with an optional expand row, a coupon
 * title and its coupons, promotion groups, a tip and a bottom row. onCreateViewHolder and
 * onBindViewHolder use the same view-type keys, so each row is bound by the holder created for its
 * type. The project and item ids from setIds, the last coupon data and the apply listener are read
 * at bind time and passed to the holders.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponListDataBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PerformProfitItem
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionGroupBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Tip
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Title
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.ViewData
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.BottomVH
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectPromotionViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTipViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTitleViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTmVipExpandHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTmVipTopBgViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TicketDiscountCardViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipProfitDiscountCardViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipRightsProfitViewHolder
import com.alibaba.pictures.picturesbiz.R
import unnamed.CollectionUtils

/**
 * The apply listener may be null; it is passed unchanged to the coupon, expand and member discount
 * holders.
 */
class PromotionCouponAdapter(
    private val context: Context,
    private val applyClickListener: OnCouponApplyClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only at bind time, so setIds must be called before rows are bound for the holders to
     * receive the ids.
     */
    private var projectId: String? = null
    private var itemId: String? = null
    /**
     * Each entry pairs a bean with its view type; the list order is the on-screen order.
     */
    private val viewDataList = mutableListOf<ViewData<Any>>()
    /**
     * Kept from the last non-null update so VIP rows can read userProfitInfo and memberVersion
     * while binding.
     */
    private var couponListData: CouponListDataBean? = null

    fun updateViewData(
        couponListData: CouponListDataBean?,
        promotionGroupList: List<PromotionGroupBean>?,
        tip: Tip?,
        showAllActivityFlag: Boolean
    ) {
        // The list is rebuilt from scratch on every update rather than merged, which is why the
        // update ends with a full notifyDataSetChanged.
        this.viewDataList.clear()
        couponListData?.let {
            // A null argument leaves the previously stored coupon data in place, although no rows
            // are built from it in that call.
            this.couponListData = it
            if (CollectionUtils.size(it.performProfitItems) > 0 || CollectionUtils.size(it.performProfitActivities) > 0) {
                // The bean must be a non-null String because binding skips null beans and the
                // top-background branch checks for String.
                viewDataList.add(ViewData(bean = "top", viewType = TYPE_TM_VIP_TOP_BG))
            }
            // indexNative is the index within this source list, not the adapter position; the
            // holders receive the position separately.
            it.performProfitItems?.forEachIndexed { index, performProfitItem ->
                performProfitItem.indexNative = index
                viewDataList.add(ViewData(bean = performProfitItem, viewType = TYPE_TM_VIP_PROFIT))
            }

            // In the collapsed view, more than two activities show only indices 0..1 plus an
            // expand row. For example, five activities collapsed show two rows and the expand row,
            // but five expanded show all five. Two activities give showCount 1, so both appear and
            // there is no expand row.
            it.performProfitActivities?.let { performProfitActivities ->
                if (performProfitActivities.size > 0) {
                    //非展开状态优惠最多显示2条
                    val showCount =  if (performProfitActivities.size > 2 && !showAllActivityFlag) 1 else performProfitActivities.size - 1
                    //展示0-showCount条优惠券
                    for (index in 0..showCount){
                        performProfitActivities[index].indexNative = index
                        viewDataList.add(ViewData(bean = performProfitActivities[index], viewType = TYPE_TM_VIP_PROFIT_DISCOUNT))
                    }
                    if (performProfitActivities.size > 2 && !showAllActivityFlag) {
                        // The empty-string bean is only a marker. It is non-null, so binding is
                        // not skipped, and the expand holder ignores it.
                        viewDataList.add(ViewData(bean = "", viewType = TYPE_TM_VIP_EXPAND))
                    }
                }
            }

            it.couponActivities?.let { couponActivities ->
                if (couponActivities.size > 0) {
                    // The header is added only when at least one coupon follows it.
                    viewDataList.add(ViewData(bean = Title("优惠券"), viewType = TYPE_TITLE))
                    couponActivities.forEachIndexed { index, couponActivityBean ->
                        couponActivityBean.indexNative = index
                        viewDataList.add(ViewData(bean = couponActivityBean, viewType = TYPE_COUPON))
                    }
                }
            }
        }

        promotionGroupList?.forEach {
            viewDataList.add(ViewData(bean = it, viewType = TYPE_PROMOTION))
        }
        // The tip row is always added. If tip is null, its bean is null and onBindViewHolder
        // returns before binding it.
        viewDataList.add(ViewData(bean = tip, viewType = TYPE_TIP))
        // The bottom row has no bind branch and is only created by onCreateViewHolder.
        viewDataList.add(ViewData(bean = "bottom", viewType = TYPE_BOTTOM))
        notifyDataSetChanged()
    }

    /**
     * This does not notify the adapter, so rows that are already bound keep the old ids until they
     * are rebound.
     */
    fun setIds(projectId: String?, itemId: String?) {
        this.projectId = projectId
        this.itemId = itemId
    }

    override fun getItemCount(): Int {
        return viewDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        viewDataList[position]?.let {
            return it.viewType
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Rows with a null bean are left unbound, which covers the tip row when tip was null.
        val data = viewDataList[position]?.bean ?: return
        when (type) {
            TYPE_PROMOTION -> {
                // The cast holds because onCreateViewHolder builds this holder type for the same
                // view type.
                val promotionHolder = holder as ProjectPromotionViewHolder
                promotionHolder.updateItemId(itemId)
                promotionHolder.handleView(data as PromotionGroupBean)
            }
            TYPE_TIP -> {
                val tipViewHolder = holder as ProjectTipViewHolder
                tipViewHolder.handleView(data as Tip)
            }
            TYPE_TITLE -> {
                val titleViewHolder = holder as ProjectTitleViewHolder
                titleViewHolder.handleView(data as Title)
            }
            TYPE_COUPON -> {
                // The is-checks let an unexpected bean type skip binding instead of failing the
                // call.
                if (data is CouponActivityBean) {
                    val couponHolder = holder as TicketDiscountCardViewHolder
                    couponHolder.handleView(data, projectId, itemId, position, applyClickListener)
                }
            }
            TYPE_TM_VIP_EXPAND -> {
                (holder as ProjectTmVipExpandHolder).handleView(projectId, itemId, applyClickListener)
            }
            TYPE_TM_VIP_PROFIT -> {
                if (data is PerformProfitItem) {
                    val tmVipHolder = holder as TmVipRightsProfitViewHolder
                    // userProfitInfo is null if no coupon data has ever been supplied.
                    tmVipHolder.handleView(data, couponListData?.userProfitInfo, projectId, itemId, position)
                }
            }
            TYPE_TM_VIP_PROFIT_DISCOUNT -> {
                if (data is CouponActivityBean) {
                    val discountTmVipHolder = holder as TmVipProfitDiscountCardViewHolder
                    discountTmVipHolder.handleView(
                        data,
                        couponListData?.userProfitInfo,
                        projectId,
                        itemId,
                        position,
                        applyClickListener,
                        couponListData?.memberVersion
                    )
                }
            }
            TYPE_TM_VIP_TOP_BG -> {
                if (data is String) {
                    val tmVipTopBgViewHolder = holder as ProjectTmVipTopBgViewHolder
                    tmVipTopBgViewHolder.handleView()
                }
            }
            else -> {}
        }
    }

    /**
     * The else branch covers TYPE_BOTTOM's fallback as well as any unknown type, so every view
     * type gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_PROMOTION -> {
                return ProjectPromotionViewHolder(parent)
            }
            TYPE_TIP -> {
                return ProjectTipViewHolder(parent)
            }
            TYPE_TITLE -> {
                return ProjectTitleViewHolder(parent)
            }
            TYPE_COUPON -> {
                return TicketDiscountCardViewHolder(parent)
            }
            TYPE_BOTTOM -> {
                return BottomVH(parent)
            }
            TYPE_TM_VIP_EXPAND -> {
                // This is the only holder built from a layout inflated with the adapter's context;
                // the others receive the parent.
                return ProjectTmVipExpandHolder(
                    LayoutInflater.from(context).inflate(R.layout.tm_vip_expand_item, parent, false)
                )
            }
            TYPE_TM_VIP_PROFIT -> {
                return TmVipRightsProfitViewHolder(parent)
            }
            TYPE_TM_VIP_PROFIT_DISCOUNT -> {
                return TmVipProfitDiscountCardViewHolder(parent)
            }
            TYPE_TM_VIP_TOP_BG -> {
                return ProjectTmVipTopBgViewHolder(parent)
            }
            else -> return BottomVH(parent)
        }
    }
}
