/*
 * A process-wide singleton that links follow buttons to one shared follow state for each
 * fragment-and-spmb key. register stores each FollowView in a VenueFollowBox under its tagIndex.
 * It also installs a click handler that toggles following through doRelationUpdate4Venue and asks
 * for confirmation before an unfollow. Request callbacks are forwarded to the observer set with
 * registerRelation for the same key. A successful result is pushed to every view in the box by
 * applyFollowState, and clear drops both the box and the observer.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo

import androidx.fragment.app.Fragment
import android.content.DialogInterface
import cn.ixtanix.uikit.copy.dialog.DMDialog
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionResult
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Venue
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.view.FollowView
import com.alibaba.pictures.cornerstone.util.ResHelper

class VenueFansManager private constructor() {
    /**
     * Holds one box per generated key; each box carries the followed flag and the registered views
     * keyed by tagIndex.
     */
    private val boxes = HashMap<String, VenueFollowBox>()

    /**
     * Holds an optional observer per key. It is looked up when each callback fires, so an observer
     * registered after register still receives results.
     */
    private val relations = HashMap<String, ActionRelation<FollowStateBean>>()

    // Entries are scoped per fragment instance
    private fun generateKey(fragment: Fragment?, spmb: String?): String {
        // Uses the same scheme as the album cache: the fragment hash (0 for a null fragment)
        // joined with spmb, for example 42_v7_key.
        return "${fragment?.hashCode() ?: 0}_${spmb}_key"
    }

    fun clear(fragment: Fragment?, spmb: String?) {
        val key = generateKey(fragment, spmb)
        boxes.remove(key)
        relations.remove(key)
    }

    fun getFollowView(fragment: Fragment?, spmb: String?, id: String?): FollowView? {
        val key = generateKey(fragment, spmb)
        val box = boxes[key]
        return box?.mFollowViews?.get(id)
    }

    fun register(
        fragment: Fragment?,
        spmb: String?,
        tagIndex: String,
        followView: FollowView,
        clickUtListener: (Boolean) -> Unit
    ) {
        val key = generateKey(fragment, spmb)

        var box = boxes[key]
        if (box == null) {
            box = VenueFollowBox(key, spmb)
            boxes[key] = box
        }
        // A new view for an existing tagIndex replaces the old one, while the box and its followed
        // flag are reused.
        if (box.mFollowViews[tagIndex] != followView) {
            box.mFollowViews[tagIndex] = followView
        }
        // spmb is also the venue id sent with the update, and a null spmb becomes an empty string.
        val finalVenueId = spmb ?: ""
        followView.setOnClickListener {

            // a translucent follow view is treated as disabled
            if (followView.alpha < 0.7) {
                return@setOnClickListener
            }

            // The listener receives the state before the toggle, so true means this click is an
            // unfollow attempt.
            clickUtListener(box.isFollowed)

            if (box.isFollowed) {

                // If there is no context, no dialog is shown and the click does nothing beyond the
                // listener call.
                fragment?.context?.let {
                    DMDialog(it).run {
                        setMessage("确认取消关注？取消后将无法获取场馆最新权益~", ResHelper.color(R.color.black), 12f)
                        setMessageGravity(17)
                        setNegativeButton("取消") { _: DialogInterface, _: Int ->
                            this.dismiss()
                        }
                        // The unfollow request is sent only on confirm; the negative button just
                        // dismisses the dialog.
                        setPositiveButton(
                            "确定"
                        ) { dialog: DialogInterface, which: Int ->
                            doRelationUpdate4Venue(
                                !box.isFollowed,
                                finalVenueId,
                                object : ActionRelation<FollowStateBean> {
                                    override fun action(result: ActionResult<FollowStateBean>) {
                                        // The observer hears every result, including failures, but
                                        // only a success changes the stored state.
                                        relations[box.key]?.action(result)
                                        if (result.isSuccess) {
                                            // A success that carries a null payload is treated as
                                            // not followed.
                                            box.isFollowed = result.result?.isFollowed ?: false
                                            applyFollowState(box.key, box.isFollowed)
                                        }
                                    }

                                    override fun end() {
                                        relations[box.key]?.end()
                                    }

                                    override fun start() {
                                        relations[box.key]?.start()
                                    }
                                }
                            )
                            dialog.dismiss()
                        }
                        show()
                    }
                }

                return@setOnClickListener
            }
            // When the venue is not yet followed, the follow request is sent at once with the same
            // callbacks as the confirmed path.
            doRelationUpdate4Venue(
                !box.isFollowed,
                finalVenueId,
                object : ActionRelation<FollowStateBean> {
                    override fun action(result: ActionResult<FollowStateBean>) {
                        relations[box.key]?.action(result)
                        if (result.isSuccess) {
                            box.isFollowed = result.result?.isFollowed ?: false
                            applyFollowState(box.key, box.isFollowed)
                        }
                    }

                    override fun end() {
                        relations[box.key]?.end()
                    }

                    override fun start() {
                        relations[box.key]?.start()
                    }
                }
            )
        }
    }

    /**
     * Replaces any earlier observer stored for this key.
     */
    fun registerRelation(fragment: Fragment?, spmb: String?, action: ActionRelation<FollowStateBean>) {
        val key = generateKey(fragment, spmb)
        relations[key] = action
    }

    /**
     * Sets the follow state for a key without sending a request, and updates that key's views.
     */
    fun updateFollowStateForFragment(fragment: Fragment?, spmb: String?, followState: Boolean) {
        val key = generateKey(fragment, spmb)
        applyFollowState(key, followState)
    }

    /**
     * The key must be a generated key, not a raw spmb; an unknown key is ignored.
     */
    fun applyFollowState(key: String, followState: Boolean) {
        boxes[key]?.let { box ->
            box.isFollowed = followState
            // Every view registered under the key is redrawn, so several buttons for one venue
            // stay in step.
            for (item in box.mFollowViews) {
                item.value.updateVenueFollow(box.isFollowed)
            }

        }
    }

    companion object {
        private val instance: VenueFansManager = VenueFansManager()

        fun getInstance(): VenueFansManager {
            return instance
        }
    }
}
