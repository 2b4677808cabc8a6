/*
 * Shows a profile row of three unit views (ticket, food and show) and reports a fixed item
 * position of 2. The holder looks up those views and two containers once, when it is created. It
 * also gives the ll_all_ticket container its rounded white background at that point. On each bind,
 * every unit view is filled from the provider's getTicketItem under its own key.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import android.widget.LinearLayout
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.PositionAwareDataItem
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class ProfileUnitItem(
    provider: ProfileItemProvider?,
    baseActivity: BaseActivity,
) :
    PositionAwareDataItem<ProfileUnitItem.ProfileUnitViewHolder, ProfileItemProvider>(provider) {

    private var activity = baseActivity

    override fun getLayoutId(): Int {
        return R.layout.profile_unit_view
    }

    override fun onBindViewHolder(holder: ProfileUnitViewHolder?) {
        // Throws a NullPointerException when no data is set; the null checks below do not guard
        // against that.
        val data = data!!
        activity.let { ctx ->
            // Binds through the holder kept by the item, not the passed one
            viewHolder?.let {
                // The keys are not in view order: the ticket view uses 2, the food view 4 and the
                // show view 3.
                it.ticketView.updateData(data.getTicketItem(2), ctx)
                it.foodView.updateData(data.getTicketItem(4), ctx)
                it.showView.updateData(data.getTicketItem(3), ctx)
            }
        }
    }

    override fun getItemPosition(): Int {
        // The timeline items in this package return 6 here; this row returns 2.
        return 2
    }

    class ProfileUnitViewHolder(itemView: View) :
        CustomRecyclerViewHolder<ProfileUnitItem>(itemView) {
        var ticketView: ProfileUnitView
        var showView: ProfileUnitView
        var foodView: ProfileUnitView
        var llRootView: LinearLayout
        var llAllTicket: LinearLayout

        init {
            ticketView = itemView.findViewById(R.id.my_ticket)
            showView = itemView.findViewById(R.id.my_show)
            foodView = itemView.findViewById(R.id.my_small_food_ticket)
            llRootView = itemView.findViewById(R.id.root_view)
            llAllTicket = itemView.findViewById(R.id.ll_all_ticket)
            // The background is applied once per holder, not on each bind, with the same 12dp
            // radius on all four corners.
            ShapeBuilder.newBuilder()
                .cornerRadius(
                    DensityUtil4.dp2px(12f),
                    DensityUtil4.dp2px(12f),
                    DensityUtil4.dp2px(12f),
                    DensityUtil4.dp2px(12f)
                )
                .solidColor(ResourceUtils.getColor(R.color.white))
                .applyTo(llAllTicket)
        }
    }


}
