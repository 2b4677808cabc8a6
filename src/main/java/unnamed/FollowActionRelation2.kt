/*
 * Wraps a follow request callback. It forwards start, end and each result to whichever relation
 * the owner maps to the box's current key. On success it also updates the box, the owner's stored
 * state and posts an ARTIST_FOLLOW_MESSAGE_SEND event.
 */
package unnamed

import com.alibaba.pictures.bricks.bean.FollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import kotlin.jvm.internal.Ref
import java.util.HashMap

class FollowActionRelation2(private val owner: FollowManager, private val boxRef: Ref.ObjectRef<FollowBox>, private val box: FollowBox, private val artistId: String?) : ActionRelation<FollowStateBean> {

    override fun start() {
        // The key is read from boxRef on every call, so a box later placed in the ref redirects
        // forwarding.
        owner.relations[boxRef.element.key]?.start()
    }

    override fun end() {
        owner.relations[boxRef.element.key]?.end()
    }

    override fun action(result: ApiResult<FollowStateBean>) {
        owner.relations[boxRef.element.key]?.action(result)

        if (result.isSuccess) {
            // A null data reads as not followed, and this writes into the box captured at
            // construction.
            box.isFollowed = result.data?.isFollowed ?: false

            //修改存储的关注状态
            owner.setFollowed(boxRef.element.key, box.isFollowed)

            val map = HashMap<String, Any>()
            map.put("followState", result.data?.isFollowed ?: false)
            map.put("artistId", artistId?:"")
            val event = Event("ARTIST_FOLLOW_MESSAGE_SEND", artistId ?: "")
            event.data = map
            EventBus.getDefault().post(event)
        }
    }
}
