package unnamed

import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.doRelationUpdate4Venue
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.view.FollowView

/**
 * Process-wide singleton; state is keyed by fragment hash code plus tag, so views bound from one
 * fragment for the same tag share one follow state.
 */
class FollowManager private constructor() {

    /**
     * Entries are never evicted here; they stay until remove is called with the same fragment and
     * tag.
     */
    private val followBoxes = HashMap<String, VenueFollowBox>()

    private val actionRelations = HashMap<String, ActionRelation<FollowStateBean>>()

    /**
     * Drops both the bound views and the result listener for the key, so later request callbacks
     * for it reach nobody.
     */
    fun remove(fragment: Fragment?, tag: String?) {
        val key = buildKey(fragment, tag)
        followBoxes.remove(key)
        actionRelations.remove(key)
    }

    fun getFollowView(fragment: Fragment?, tag: String?, projectId: String?): FollowView? {
        val key = buildKey(fragment, tag)
        return followBoxes[key]?.mFollowViews?.get(projectId)
    }

    fun bindFollowView(
        fragment: Fragment?, tag: String?, tagIndex: String, followView: FollowView,
        clickUtListener: (Boolean) -> Unit
    ) {
        val key = buildKey(fragment, tag)
        var followBox = followBoxes[key]
        if (followBox == null) {
            followBox = VenueFollowBox(key, tag)
            followBoxes[key] = followBox
        }
        // The first view bound under a tagIndex stays registered; a later view with the same
        // tagIndex still gets the click handler but receives no state refreshes.
        if (!followBox.mFollowViews.containsKey(tagIndex) && followBox.mFollowViews[tagIndex] != followView) {
            followBox.mFollowViews[tagIndex] = followView
        }

        followView.setOnClickListener {
            // Clicks are ignored while the view is dimmed
            if (followView.alpha < 0.7) {
                return@setOnClickListener
            }
            // Reports the state as it was before this click changes anything.
            clickUtListener(followBox.isFollowed)
            // Unfollowing needs confirmation in a dialog; without a context nothing is sent.
            if (followBox.isFollowed) {
                fragment?.context?.let {
                    val damaiDialog = DamaiDialog(it).apply {
                        setTipText(
                            "确认取消关注？取消后将无法获取场馆最新权益~",
                            ColorResolver.instance.resolve(R.color.black),
                            12f,
                        )
                        setTipGravity(Gravity.CENTER)
                        setCancelButton("取消", DialogInterface.OnClickListener { _, _ -> dismiss() })
                        setConfirmButton(
                            "确定",
                            DialogInterface.OnClickListener { dialog, _ ->
                                doRelationUpdate4Venue(
                                    value = followBox.isFollowed.not(),
                                    venueId = tag ?: "",
                                    listener = object : ActionRelation<FollowStateBean> {

                                        override fun onError(errorCode: String?, errorMsg: String?) {
                                            // The listener is looked up when the result arrives,
                                            // so whichever one is registered for the key at that
                                            // time receives it.
                                            actionRelations[key]?.onError(errorCode, errorMsg)
                                        }

                                        override fun onFinished(isSucceed: Boolean, value: FollowStateBean?) {
                                            // State flips only on success, then every view under
                                            // the key is redrawn; on failure the views keep their
                                            // old state.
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
                                dialog.dismiss()
                            }
                        )
                    }
                    damaiDialog.show()
                }

            } else {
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

    /**
     * Sets the state locally without a request; does nothing if no view was bound for this
     * fragment and tag.
     */
    fun setFollowed(fragment: Fragment?, tag: String?, isFollowed: Boolean) {
        updateFollowState(buildKey(fragment, tag), isFollowed)
    }

    /**
     * Key must use the buildKey format, or no box is found and the call is a no-op.
     */
    fun updateFollowState(key: String, isFollowed: Boolean) {
        followBoxes[key]?.let {
            it.isFollowed = isFollowed
            it.mFollowViews.values.forEach { view ->
                view.updateVenueFollow(it.isFollowed)
            }
        }
    }

    /**
     * Fragment hash 12345 and tag "88" give "12345_88_key"; a null fragment gives "0_", a null tag
     * gives "_null_".
     */
    private fun buildKey(fragment: Fragment?, tag: String?): String {
        return "${fragment?.hashCode() ?: 0}_${tag}_key"
    }

    companion object {
        private val instance: FollowManager = FollowManager()
        fun getInstance(): FollowManager = instance
    }
}
