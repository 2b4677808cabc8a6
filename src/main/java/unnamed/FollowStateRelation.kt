/*
 * Forwards each stage of a follow request to the ActionRelation that the manager stores under
 * destBox's key. On a successful result it also copies the follow flag into the source box and
 * updates the manager.
 */
package unnamed

import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import kotlin.jvm.internal.Ref

class FollowStateRelation(private val followStateManager: FollowStateManager, private val destBox: Ref.ObjectRef<VenueFollowBox>, private val source: VenueFollowBox) :
    ActionRelation<FollowStateBean> {
    override fun start() {
        // destBox is a Ref, so its key is read again on every call. If no relation is registered
        // for that key, the call does nothing.
        followStateManager.actionRelations[destBox.element.key]?.start()
    }

    override fun action(result: ApiResult<FollowStateBean>) {
        followStateManager.actionRelations[destBox.element.key]?.action(result)
        if (result.isSuccess) {
            // A success with null data counts as not followed.
            source.isFollowed = result.data?.isFollowed ?: false
            followStateManager.updateFollowState(destBox.element.key, source.isFollowed)
        }
    }

    override fun end() {
        followStateManager.actionRelations[destBox.element.key]?.end()
    }

}
