/*
 * Relays a follow request's start, end and result callbacks to the listener the owner keeps under
 * the key of boxRef's current element, doing nothing if none is registered. On success it also
 * records the followed flag on box and reports it to the owner.
 */
package unnamed

import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.home.FollowStateBean

import kotlin.jvm.internal.Ref

class FollowActionRelation internal constructor(
    val owner: FollowManager,
    val boxRef: Ref.ObjectRef<VenueFollowBox>,
    val box: VenueFollowBox
) : ActionRelation<FollowStateBean> {
    override fun action(result: ApiResult<FollowStateBean>) {
        val relation = owner.actionRelations[boxRef.element.key]
        relation?.action(result)
        if (result.isSuccess) {
            // A successful result with no data counts as not followed.
            box.isFollowed = result.data?.isFollowed ?: false
            owner.updateFollowState(
                boxRef.element.key,
                box.isFollowed
            )
        }
    }

    override fun start() {
        val relation = owner.actionRelations[boxRef.element.key]
        relation?.start()
    }

    override fun end() {
        val relation = owner.actionRelations[boxRef.element.key]
        relation?.end()
    }
}
