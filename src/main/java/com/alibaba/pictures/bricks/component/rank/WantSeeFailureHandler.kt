/*
 * Handles a failed want-see request by reporting a status of 0 to the holder's listener, for the
 * holder's bound data at the stored item's index.
 */
package com.alibaba.pictures.bricks.component.rank

import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.rank.bean.RankItemBean
import unnamed.ApiResult2

class WantSeeFailureHandler(val holder: RankListItemHolder, val temp: RankItemBean) :
    Function1<ApiResult2<FollowDataBean>, kotlin.Unit> {

    override fun invoke(response: ApiResult2<FollowDataBean>): kotlin.Unit {
        // This local shadows the constructor's temp; this.temp is still the item whose index is
        // passed on.
        val temp = FollowDataBean()
        temp.status = 0
        (RankListItemHolder.listenerOf(holder) as? OnItemClickListener<RankItemBean>?)
            ?.onWantSeeClick(holder.boundData, this.temp.index, temp)
        return kotlin.Unit
    }
}
