/*
 * View holder for the "more" entry of the member benefit section: it binds no data and only
 * handles taps, first tracking the click and then navigating. Navigation prefers the action's URL
 * through the nav provider, then the value's link, then the member home page.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitMoreVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

@StabilityInferred(parameters = 0)
class HomeMemberBenefitMoreViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitMoreVO>(itemView) {

    /**
     * The layout needs no data, so nothing is applied to views.
     */
    override fun bindData(item: IItem<ItemValue>) {
    }
    
    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val action = getAction("item")
        action?.trackInfo?.let { UserTrackProviderProxy.click(it, true) }
        // The nav call needs an activity; if pageContext has none, the tap is still tracked but
        // nothing opens.
        if (action?.actionUrl != null) {
            pageContext.activity?.let {
                action.let { it1 -> NavProviderProxy.toUri(it, it1) }
            }
        } else {
            if (!value.link.isNullOrEmpty()) {
                MovieNavigator.canOpenUrl(itemView.context, value.link)
            } else {
                PageRouter.openMemberHome(itemView.context)
            }
        }
    }

    // Clicks are handled in onItemClick
    override fun enableAutoAction(): Boolean {
        return false
    }
}
