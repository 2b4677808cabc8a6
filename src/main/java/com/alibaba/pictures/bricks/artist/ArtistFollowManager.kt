/*
 * Keeps one shared registry, keyed by fragment and artist, so that every follow view for the same
 * artist in the same fragment shows one follow state. register groups views into a FollowBox and
 * wires each click to toggle the relation through doRelationUpdate4Artist. registerRelation
 * attaches an ActionRelation that receives that request's start, result and end callbacks. A
 * successful result updates the box, repaints all its views and posts ARTIST_FOLLOW_MESSAGE_SEND
 * on the EventBus. updateFollowState pushes a state without a request, and unregister drops both
 * entries for a key.
 */
package com.alibaba.pictures.bricks.artist

import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.bean.FollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionResult
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Artist
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.view.FollowView
import com.youku.kubus.Event
import com.youku.kubus.EventBus

class ArtistFollowManager private constructor() {

    private val boxes = HashMap<String, FollowBox>()
    private val relations = HashMap<String, ActionRelation<FollowStateBean>>()

    /**
     * A null fragment hashes to 0 and a null artistId prints as "null", e.g. fragment hash 123 and
     * artist "42" give "123_42_key".
     */
    private fun buildKey(fragment: Fragment?, artistId: String?) =
        "${fragment?.hashCode() ?: 0}_${artistId}_key"

    fun unregister(fragment: Fragment?, artistId: String?) {
        buildKey(fragment, artistId).let {
            boxes.remove(it)
            relations.remove(it)
        }
    }

    fun register(fragment: Fragment?, artistId: String?, followView: FollowView, clickUtListener: (Boolean) -> Unit) {
        val key = buildKey(fragment, artistId)
        var box = boxes[key]
        if (box == null) {
            box = FollowBox(key, artistId).also {
                boxes[key] = it
            }
        }

        // Skipping views already in the box keeps a repeated register call from adding the same
        // view twice.
        if (!box.mFollowViews.contains(followView)) {
            box.mFollowViews.add(followView)
        }

        val followBox = box
        val finalArtistId = artistId ?: ""
        // Setting the listener replaces any earlier one on this view, so re-registering rebinds it
        // to the current box and callback.
        followView.setOnClickListener {
            // a dimmed follow view ignores clicks
            if (followView.alpha < 0.9) {
                return@setOnClickListener
            }

            // The callback gets the state before the toggle, and the request asks for its
            // opposite.
            clickUtListener.invoke(followBox.isFollowed)
            doRelationUpdate4Artist(!followBox.isFollowed, finalArtistId, object : ActionRelation<FollowStateBean> {
                override fun action(result: ActionResult<FollowStateBean>) {
                    // The relation is looked up by key on each callback, so a later replacement
                    // still gets the result and none is called after unregister.
                    relations.get(followBox.key)?.action(result)
                    if (result.isSuccess) {
                        // A success with no result body counts as unfollowed.
                        followBox.isFollowed = result.result?.isFollowed ?: false
                        applyFollowState(followBox.key, followBox.isFollowed)
                        val data = HashMap<String, Any>()
                        data["followState"] = result.result?.isFollowed ?: false
                        data["artistId"] = artistId ?: ""
                        val event = Event("ARTIST_FOLLOW_MESSAGE_SEND", artistId ?: "")
                        event.data = data
                        EventBus.getDefault().post(event)
                    }
                }

                override fun start() {
                    relations[followBox.key]?.start()
                }

                override fun end() {
                    relations[followBox.key]?.end()
                }
            })
        }
    }

    fun registerRelation(fragment: Fragment?, artistId: String?, relation: ActionRelation<FollowStateBean>) {
        relations[buildKey(fragment, artistId)] = relation
    }

    fun updateFollowState(fragment: Fragment?, artistId: String?, isFollowed: Boolean) {
        applyFollowState(buildKey(fragment, artistId), isFollowed)
    }

    fun applyFollowState(key: String, isFollowed: Boolean) {
        val box = boxes[key]
        if (box != null) {
            box.isFollowed = isFollowed
            box.mFollowViews.forEach {
                it.updateFollow(box.isFollowed)
            }
        }
    }

    companion object {
        private val instance = ArtistFollowManager()
        fun getInstance() = instance
    }

}
