/*
 * Keeps two independent follow registries in one object: artist boxes, each holding a list of
 * views, and venue boxes, each holding views keyed by an index string. Both are keyed by a string
 * built from the fragment's hash code and the artist or venue id, so the same key can exist in
 * each map. bindFollowView registers a view and installs a click handler that sends the opposite
 * follow state. For venues, a successful result toggles the box and refreshes every view in it
 * before the result is forwarded to the listener stored by putActionRelation. setFollowed and
 * updateFollowState push a known state from outside, and entries stay in the maps until clear or
 * remove drops them.
 */
package unnamed

import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.FollowBox
import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Artist
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Venue
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.view.FollowView
import java.util.HashMap
import kotlin.jvm.internal.Ref


/**
 * Process-wide singleton for artist and venue follow buttons. Boxes and relations are keyed per
 * fragment instance and artist or venue tag, so views bound from one fragment for the same id share
 * one follow state.
 */
class FollowManager private constructor() {

    /**
     * Artist boxes, keyed by buildKey and created lazily by the first bind for a key.
     */
    private val followBoxes = HashMap<String, FollowBox>()

    /**
     * Filled by putRelation and dropped by clear; internal visibility lets other code in the
     * module read it.
     */
    internal val relations = HashMap<String, ActionRelation<FollowStateBean>>()

    /**
     * Example: a fragment with hash code 12345 and id "88" give "12345_88_key"; a null fragment
     * gives "0_88_key", and a null id is written as "null".
     */
    private fun buildKey(fragment: Fragment?, artistId: String?): String {
        return "${fragment?.hashCode() ?: 0}_${artistId}_key"
    }

    /**
     * Only the maps lose their entries; listeners already set on views keep the box they captured
     * at bind time.
     */
    fun clear(fragment: Fragment?, artistId: String?) {
        val key = buildKey(fragment, artistId)
        followBoxes.remove(key)
        relations.remove(key)
    }

    /**
     * The box is fetched or created and the view is registered. The click handler closes over this
     * box instance, so it keeps acting on that box even after clear replaces it in the map.
     */
    fun bindFollowView(
        fragment: Fragment?,
        artistId: String?,
        followView: FollowView,
        clickUtListener: ((isFollowed: Boolean) -> Unit)
    ) {
        val key = buildKey(fragment, artistId)

        val box = followBoxes[key] ?: FollowBox(key, artistId).also {
            followBoxes[key] = it
        }
        // shared holder of the box, handed to the relation callback
        val boxRef = Ref.ObjectRef<FollowBox>()
        boxRef.element = box
        // Rebinding the same view, as with recycled rows, would otherwise add it again and refresh
        // it twice per state change.
        if (!box.mFollowViews.contains(followView)) {
            box.mFollowViews.add(followView)
        }
        // Setting a listener replaces any earlier one, so only the handler from the latest bind
        // runs for this view.
        followView.setOnClickListener {
            if (followView.alpha < 0.9) {
                // a dimmed view ignores the click
                return@setOnClickListener
            }

            // The callback receives the state held before this click, not the state being
            // requested.
            clickUtListener.invoke(box.isFollowed)

            // Asks for the opposite of the current state, with a null id sent as an empty string;
            // the result goes to FollowActionRelation2, which receives this manager, the shared
            // holder and the box.
            doRelationUpdate4Artist(
                !box.isFollowed,
                artistId ?: "",
                FollowActionRelation2(this, boxRef, box, artistId)
            )
        }
    }

    /**
     * Replaces any relation already stored under the same fragment and id.
     */
    fun putRelation(fragment: Fragment?, artistId: String?, relation: ActionRelation<FollowStateBean>) {
        relations[buildKey(fragment, artistId)] = relation
    }

    fun setFollowedByFragment(fragment: Fragment?, artistId: String?, isFollowed: Boolean) {
        val key = buildKey(fragment, artistId)

        setFollowed(key, isFollowed)
    }

    /**
     * Does nothing when no artist box exists for the key; otherwise it updates the box first and
     * then pushes the new state to each registered view.
     */
    fun setFollowed(key: String, isFollowed: Boolean) {
        val box = followBoxes[key]
        box?.also {
            it.isFollowed = isFollowed
            it.mFollowViews.forEach { followView ->
                followView.updateFollow(it.isFollowed)
            }
        }
    }

    /**
     * Venue boxes, kept apart from artist boxes even when the keys are equal.
     */
    private val venueFollowBoxes = HashMap<String, VenueFollowBox>()

    /**
     * Listeners that the venue click callbacks forward to; they are looked up when each callback
     * fires, so a listener stored after the click still gets the result.
     */
    internal val actionRelations = HashMap<String, ActionRelation<FollowStateBean>>()

    fun remove(fragment: Fragment?, tag: String?) {
        val key = buildKey(fragment, tag)
        venueFollowBoxes.remove(key)
        actionRelations.remove(key)
    }

    /**
     * Looks up the view stored under projectId in the same map that bindFollowView fills by
     * tagIndex; it returns null when either the box or that entry is missing.
     */
    fun getFollowView(fragment: Fragment?, tag: String?, projectId: String?): FollowView? {
        val key = buildKey(fragment, tag)
        return venueFollowBoxes[key]?.mFollowViews?.get(projectId)
    }

    /**
     * Same fetch-or-create flow as the artist variant, but views are stored by tagIndex and a
     * followed state asks for confirmation before unfollowing.
     */
    fun bindFollowView(
        fragment: Fragment?, tag: String?, tagIndex: String, followView: FollowView,
        clickUtListener: (Boolean) -> Unit
    ) {
        val key = buildKey(fragment, tag)
        var followBox = venueFollowBoxes[key]
        if (followBox == null) {
            followBox = VenueFollowBox(key, tag)
            venueFollowBoxes[key] = followBox
        }
        // A later view bound under the same tagIndex replaces the earlier one, so state refreshes
        // reach the view bound last.
        if (followBox.mFollowViews[tagIndex] != followView) {
            followBox.mFollowViews[tagIndex] = followView
        }

        // The handler captures this call's box and key, so its later updates go to that box even
        // if remove runs in between.
        followView.setOnClickListener {
            // Clicks are ignored while the view is dimmed
            if (followView.alpha < 0.7) {
                return@setOnClickListener
            }
            // As with artists, the callback gets the state held before the click.
            clickUtListener(followBox.isFollowed)
            if (followBox.isFollowed) {
                // A null fragment or a fragment without a context means nothing happens at all: no
                // dialog and no request.
                fragment?.context?.let {
                    val damaiDialog = DamaiDialog(it).apply {
                        setTipText(
                            "确认取消关注？取消后将无法获取场馆最新权益~",
                            ColorResolver.instance.resolve(R.color.black),
                            12f,
                        )
                        setTipGravity(Gravity.CENTER)
                        // Cancelling only closes the dialog; no request is sent and the state
                        // stays followed.
                        setCancelButton("取消", DialogInterface.OnClickListener { _, _ -> dismiss() })
                        setConfirmButton(
                            "确定",
                            DialogInterface.OnClickListener { dialog, _ ->
                                doRelationUpdate4Venue(
                                    value = followBox.isFollowed.not(),
                                    venueId = tag ?: "",
                                    listener = object : ActionRelation<FollowStateBean> {

                                        override fun onError(errorCode: String?, errorMsg: String?) {
                                            actionRelations[key]?.onError(errorCode, errorMsg)
                                        }

                                        override fun onFinished(isSucceed: Boolean, value: FollowStateBean?) {
                                            if (isSucceed) {
                                                // The box is toggled rather than set from the
                                                // returned bean, so each success flips whatever
                                                // state it currently holds.
                                                followBox.isFollowed = followBox.isFollowed.not()
                                                followBox.mFollowViews.values.forEach {
                                                    it.updateVenueFollow(followBox.isFollowed)
                                                }
                                            }
                                            // Forwarded after the local update, so the stored
                                            // listener runs once every view already shows the new
                                            // state; failures reach it without any local change.
                                            actionRelations[key]?.onFinished(isSucceed, value)
                                        }

                                        override fun onRepeat() {
                                            actionRelations[key]?.onRepeat()
                                        }
                                    }
                                )
                                // The dialog closes as soon as the request is sent, without
                                // waiting for its result.
                                dialog.dismiss()
                            }
                        )
                    }
                    damaiDialog.show()
                }

            } else {
                // Not followed yet, so the follow request goes out directly; the callbacks behave
                // the same as in the confirm path.
                doRelationUpdate4Venue(
                    value = !followBox.isFollowed,
                    venueId = tag ?: "",
                    listener = object : ActionRelation<FollowStateBean> {

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            actionRelations[key]?.onError(errorCode, errorMsg)
                        }

                        override fun onFinished(isSucceed: Boolean, value: FollowStateBean?) {
                            if (isSucceed) {
                                followBox.isFollowed = followBox.isFollowed.not()
                                followBox.mFollowViews.values.forEach {
                                    it.updateVenueFollow(followBox.isFollowed)
                                }
                            }
                            actionRelations[key]?.onFinished(isSucceed, value)
                        }

                        override fun onRepeat() {
                            actionRelations[key]?.onRepeat()
                        }
                    }
                )
            }
        }
    }

    fun putActionRelation(fragment: Fragment?, tag: String?, action: ActionRelation<FollowStateBean>) {
        actionRelations[buildKey(fragment, tag)] = action
    }

    fun setFollowed(fragment: Fragment?, tag: String?, isFollowed: Boolean) {
        updateFollowState(buildKey(fragment, tag), isFollowed)
    }

    /**
     * Does nothing when no venue box exists for the key; otherwise it pushes the state to every
     * view in the box.
     */
    fun updateFollowState(key: String, isFollowed: Boolean) {
        venueFollowBoxes[key]?.let {
            it.isFollowed = isFollowed
            it.mFollowViews.values.forEach { view ->
                view.updateVenueFollow(it.isFollowed)
            }
        }
    }

    companion object {
        /**
         * Created eagerly when the companion object initializes, so every getInstance call returns
         * this one object.
         */
        private val instance: FollowManager = FollowManager()
        fun getInstance(): FollowManager = instance
    }
}
