/*
 * On a successful want-see response, caches whether the item is followed, keyed by item id. It
 * then updates the holder with the response and passes the response to the holder's listener,
 * along with the item's index.
 */
package com.alibaba.pictures.bricks.component.rank

import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.rank.bean.RankItemBean

class WantSeeSuccessHandler(val temp: RankItemBean, val holder: RankListItemHolder) :
    Function1<FollowDataBean, kotlin.Unit> {

    override fun invoke(it: FollowDataBean): kotlin.Unit {
        // remember the follow state of this item and refresh the holder
        RankListItemHolder.statusCache[temp.id] = it.status > 0
        holder.applyFollow(it)

        (RankListItemHolder.listenerOf(holder) as? OnItemClickListener<RankItemBean>)
            ?.onWantSeeClick(holder.boundData, temp.index, it)

        return kotlin.Unit
    }
}
