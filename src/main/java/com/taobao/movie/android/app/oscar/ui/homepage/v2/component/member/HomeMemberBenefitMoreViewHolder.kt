/*
 * Handles taps on a home-page member benefit "more" card whose bindData draws nothing. onItemClick
 * reports the item action's tracking info, then opens the action URL if there is one, else the
 * value's link through MovieNavigator.q, else calls PageRouter.h.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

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
class HomeMemberBenefitMoreViewHolder(itemView: View) :
    BaseViewHolder<HomeMemberBenefitMoreVO>(itemView) {
    override fun enableAutoAction(): Boolean =false
    override fun bindData(item: IItem<ItemValue>) {

    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val action = getAction("item")
        if (action != null) {
            action.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }
        }
        // Tracking above runs whenever an action exists, even without an actionUrl; this branch
        // also needs a non-null activity, otherwise the tap navigates nowhere.
        if (action?.actionUrl != null) {
            pageContext.activity?.let {
                NavProviderProxy.toUri(it, action)
            }
        } else if(value.link.isNullOrEmpty().not()){
            MovieNavigator.q(this.itemView.context, value.link)
        } else {
            PageRouter.h(itemView.context)
        }
    }
}
