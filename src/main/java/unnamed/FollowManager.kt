package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.bean.FollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Artist
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.view.FollowView
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * The companion holds one shared instance; boxes and relations are keyed per fragment instance and
 * artist.
 */
class FollowManager private constructor() {

    private val followBoxes = HashMap<String, FollowBox>()

    private val relations = HashMap<String, ActionRelation<FollowStateBean>>()

    /**
     * A null fragment maps to 0 and a null artistId prints as "null". For example, hash 7 with
     * artist "a1" gives "7_a1_key".
     */
    private fun buildKey(fragment: Fragment?, artistId: String?): String {
        return "${fragment?.hashCode() ?: 0}_${artistId}_key"
    }

    fun clear(fragment: Fragment?, artistId: String?) {
        val key = buildKey(fragment, artistId)
        followBoxes.remove(key)
        relations.remove(key)
    }

    fun bindFollowView(
        fragment: Fragment?,
        artistId: String?,
        followView: FollowView,
        clickUtListener: ((isFollowed: Boolean) -> Unit)
    ) {
        val key = buildKey(fragment, artistId)

        // One box per key is reused across binds, so every view bound for the same fragment and
        // artist shares one follow state.
        val box = followBoxes[key] ?: FollowBox(key, artistId).also {
            followBoxes[key] = it
        }
        // shared holder of the box, handed to the relation callback
        val boxRef = Ref.ObjectRef<FollowBox>()
        boxRef.element = box
        // A view bound twice is kept once, so setFollowed refreshes it once.
        if (!box.mFollowViews.contains(followView)) {
            box.mFollowViews.add(followView)
        }
        followView.setOnClickListener {
            if (followView.alpha < 0.9) {
                // a dimmed view ignores the click
                return@setOnClickListener
            }

            // The listener gets the state before the toggle, and the request asks for the opposite
            // state.
            clickUtListener.invoke(box.isFollowed)

            // A null artistId is sent as an empty string.
            doRelationUpdate4Artist(
                !box.isFollowed,
                artistId ?: "",
                FollowActionRelation(this, boxRef, box, artistId)
            )
        }
    }

    fun putRelation(fragment: Fragment?, artistId: String?, relation: ActionRelation<FollowStateBean>) {
        relations[buildKey(fragment, artistId)] = relation
    }

    fun setFollowedByFragment(fragment: Fragment?, artistId: String?, isFollowed: Boolean) {
        val key = buildKey(fragment, artistId)

        setFollowed(key, isFollowed)
    }

    fun setFollowed(key: String, isFollowed: Boolean) {
        // An unknown key is a no-op; otherwise every view in the box is refreshed.
        val box = followBoxes[key]
        box?.also {
            it.isFollowed = isFollowed
            it.mFollowViews.forEach { followView ->
                followView.updateFollow(it.isFollowed)
            }
        }
    }

    companion object {
        val instance: FollowManager = FollowManager()
    }
}
