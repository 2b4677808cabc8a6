/*
 * Binds a venue header item: name, VIP tag, fan and on-sale counts, service tags, follow button,
 * location row and a gradient-line animation. bindData fills the views from value and wires each
 * tappable part to an Action looked up by key (map, focus, detail_service). Each of those parts
 * reports exposure or clicks through the tracking proxy before navigating. Follow state is shared
 * with VenueFollowManager, and a follow message received over the kubus EventBus adjusts the
 * stored fan count and redraws the counters. onCreate registers the holder for those messages, a
 * fragment ON_DESTROY observer unregisters it, and detaching from the window cancels the
 * animation.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.venue.basicinfo.bean.VenueBasicInfoBean
import com.alibaba.pictures.bricks.view.FollowView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.galvemex.android.h5container.utils.isValid
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.PageUtil
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe
import java.text.DecimalFormat
import unnamed.DensityUtil
import unnamed.VenueFollowManager

/**
 * Child views are found once at construction into non-null fields, so the inflated layout must
 * contain every id used here.
 */
class VenueBasicInfoViewHolder(itemView: View) : BaseViewHolder<VenueBasicInfoBean>(itemView) {
    private val replaceView: View = itemView.findViewById(R.id.replace_view)
    private val venueName: TextView = itemView.findViewById(R.id.id_bricks_venue_name)
    private val fansCount: TextView = itemView.findViewById(R.id.id_bricks_venue_fans_count)
    private val fanCountUnit: TextView = itemView.findViewById(R.id.id_bricks_venue_fans_count_unit)
    private val itemsCount: TextView = itemView.findViewById(R.id.id_bricks_venue_items_count)
    private val itemsCountUnit: TextView = itemView.findViewById(R.id.id_bricks_venue_items_count_unit)
    private val venueGap: View = itemView.findViewById(R.id.id_bricks_venue_gap)
    private val vipTag: ImageView = itemView.findViewById(R.id.id_bricks_venue_vip_tag)
    private val venueDistanceContainer: LinearLayout = itemView.findViewById(R.id.id_bricks_venue_location_container)
    private val venueBg: MoImageView = itemView.findViewById(R.id.id_bricks_venue_distance_image)
    private val follow: FollowView = itemView.findViewById(R.id.id_bricks_venue_follow)
    private val venueService: VenueServiceIconView = itemView.findViewById(R.id.id_bricks_venue_service_container)
    private val venueLocation: TextView = itemView.findViewById(R.id.id_bricks_venue_location)
    private val venueLocationDistance: TextView = itemView.findViewById(R.id.id_bricks_venue_location_distance)
    /**
     * Only the latest set is kept; initAnimationBg cancels the previous one before replacing it,
     * and onViewDetachedFromWindow cancels it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * The two gradient lines slide in opposite directions and fade; they are the only views the
     * animators touch.
     */
    val imageViewUp: ImageView = itemView.findViewById<ImageView>(R.id.venue_basic_info_gradient_upline)
    val imageViewDown: ImageView = itemView.findViewById<ImageView>(R.id.venue_basic_info_gradient_downline)


    /**
     * Renders both counters from raw strings. Values below 10000 are shown as given; larger ones
     * are divided by 10000 and formatted to one decimal, so "123456" becomes 12.3 with the
     * ten-thousand unit label. Zero or negative shows 0, while null or blank hides that number and
     * its unit. onFollowAction calls this again after each fan-count change.
     */
    private fun getFansAndItemCount(fansCountStr: String?, itemsCountStr: String?) {
        val df = DecimalFormat("0.0")
        try {
            if (fansCountStr != null && !fansCountStr.isBlank()) {
                fansCount.visibility = View.VISIBLE
                fanCountUnit.visibility = View.VISIBLE
                val fansCountNum = fansCountStr.toDouble()
                if (fansCountNum > 0) {
                    if (fansCountNum < 10000) {
                        // The original string is shown, so "12.0" stays as typed instead of being
                        // reformatted.
                        this.fansCount.text = fansCountStr
                        this.fanCountUnit.text = "粉丝"
                    } else {
                        this.fansCount.text = df.format(fansCountNum / 10000)
                        this.fanCountUnit.text = "万粉丝"
                    }
                } else {
                    this.fansCount.text = "0"
                    this.fanCountUnit.text = "粉丝"
                }

            } else {
                fansCount.visibility = View.GONE
                fanCountUnit.visibility = View.GONE
            }

            if (itemsCountStr != null && !itemsCountStr.isBlank()) {
                this.itemsCount.visibility = View.VISIBLE
                itemsCountUnit.visibility = View.VISIBLE
                val itemsCount = itemsCountStr.toDouble()
                if (itemsCount > 0) {
                    if (itemsCount < 10000) {
                        this.itemsCount.text = itemsCountStr
                        this.itemsCountUnit.text = "场在售演出"
                    } else {
                        this.itemsCount.text = df.format(itemsCount / 10000)
                        this.itemsCountUnit.text = "万场在售演出"
                    }
                } else {
                    this.itemsCount.text = "0"
                    this.itemsCountUnit.text = "场在售演出"
                }
            } else {
                itemsCount.visibility = View.GONE
                itemsCountUnit.visibility = View.GONE
            }


        } catch (e: Exception) {
            this.fansCount.text = "0"
            this.fanCountUnit.text = "粉丝"
            this.itemsCount.text = "0"
            this.itemsCountUnit.text = "场在售演出"
        }
        // The separator shows only when both counters are visible, and this check runs after the
        // catch as well.
        if (fansCount.visibility == View.VISIBLE && itemsCount.visibility == View.VISIBLE) {
            venueGap.visibility = View.VISIBLE
        } else {
            venueGap.visibility = View.GONE
        }
    }

    /**
     * Plays three 2-second animators together. The fade starts at once, while both slides wait 1
     * second. The slide distance is screen width minus 24dp minus 100dp; on a 1080px screen at
     * density 3 that is 1080 - 72 - 300 = 708px, so the upper line moves to +708 and the lower to
     * -708. Nothing runs when display metrics are null.
     */
    private fun initAnimationBg() {
        val displayMetrics = DensityUtil.getDisplayMetrics(context)
        val screenWidth = displayMetrics?.widthPixels ?: return
        val paddingLeft = DensityUtil.dpToPx(context, 24f)
        val gap = DensityUtil.dpToPx(context, 100f)

        val propertyValuesHolderAlphaDown = ValueAnimator.ofFloat(0f, 1f)
        propertyValuesHolderAlphaDown.duration = 2000
        propertyValuesHolderAlphaDown.addUpdateListener { fadeBackground(it) }

        val right2LeftAnimator = ValueAnimator.ofFloat(0f, (screenWidth - paddingLeft - gap).toFloat());
        right2LeftAnimator?.duration = 2000
        right2LeftAnimator?.interpolator = AccelerateDecelerateInterpolator()
        right2LeftAnimator?.startDelay = 1000
        right2LeftAnimator?.addUpdateListener { slideUpLine(it) }

        val leftToRightAnimator = ValueAnimator.ofFloat(0f, -(screenWidth - paddingLeft - gap).toFloat())
        leftToRightAnimator?.duration = 2000
        leftToRightAnimator?.startDelay = 1000
        leftToRightAnimator?.interpolator = AccelerateDecelerateInterpolator()
        leftToRightAnimator?.addUpdateListener { slideDownLine(it) }

        // Listeners are removed before cancelling so the old set's end listener does not fire on
        // cancel and restart its fade animator.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet?.childAnimations?.forEach { it.cancel() }
        animatorSet = AnimatorSet()
        animatorSet?.playTogether(right2LeftAnimator, leftToRightAnimator, propertyValuesHolderAlphaDown)

        // When the set ends, both lines return to their start position and only the fade-in runs
        // again, so each build slides the lines once.
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageViewUp.translationX = 0f;
                imageViewDown.translationX = 0f;
                propertyValuesHolderAlphaDown?.start()
            }
        })
        animatorSet?.start()
    }

    private fun fadeBackground(animator: ValueAnimator) {
        // Runs 0 to 1, taking both lines from transparent to opaque; from 1s to 2s it overlaps the
        // slide listeners, which also write alpha.
        val alpha = animator.animatedValue as Float
        imageViewUp.alpha = alpha
        imageViewDown.alpha = alpha
    }

    private fun slideUpLine(animator: ValueAnimator) {
        val translationX = animator.animatedValue as Float
        // Opacity falls as the slide advances; at fraction 0.25 the line is at 0.75 alpha.
        val alpha = 1f - animator.animatedFraction
        imageViewUp.translationX = translationX
        imageViewUp.alpha = alpha
    }

    private fun slideDownLine(animator: ValueAnimator) {
        val translationX = animator.animatedValue as Float
        val alpha = 1f - animator.animatedFraction
        imageViewDown.translationX = translationX
        imageViewDown.alpha = alpha
    }

    /**
     * The distance text falls back to a fixed label when distance is null. Without a "map" action
     * the row gets no exposure report and no click handler.
     */
    private fun initDistance() {
        venueLocation.text = value.summary
        venueLocationDistance.text = value.distance ?: "地图"
        venueBg.setUrl("https://gw.alicdn.com/imgextra/i2/O1CN01F5L0JR1sTL0VStTFn_!!6000000005767-2-tps-549-117.png")
        val actionList = getAction("map") ?: return
        actionList.trackInfo?.let {
            UserTrackProviderProxy.expose(venueDistanceContainer, it)
        }
        venueDistanceContainer.setOnClickListener { onDistanceClick(actionList) }
    }

    /**
     * The click is reported before navigating, and navigation is skipped when the page has no
     * activity.
     */
    private fun onDistanceClick(action: Action) {
        val trackInfo = action.trackInfo
        if (trackInfo != null) {
            UserTrackProviderProxy.click(trackInfo, true)
        }
        this.pageContext.getActivity()?.let {
            NavProviderProxy.toUri(it, action)
        }
    }


    /**
     * Pushes the current follow state to both the view and the shared manager, keyed by venueId,
     * then binds the view so that taps come back through the callback.
     */
    private fun initFollow(item: IItem<ItemValue>) {
        // true when the venue is not followed
        val isFollow: Boolean = value.favoriteFlag.isNullOrEmpty() || value.favoriteFlag == "0"
        // isFollow holds "not followed", so its negation is the followed state passed on.
        follow.updateVenueFollow(!isFollow)
        val action = getAction("focus")
        val trackInfo = action?.trackInfo
        if (action != null && trackInfo != null) {
            UserTrackProviderProxy.expose(follow, trackInfo)
        }

        val followManager = VenueFollowManager.getInstance()
        followManager.updateFollowState(item.pageContext.fragment, value.venueId, !isFollow)
        // The callback gets the new state after a tap. It writes status "1" or "0" into the click
        // tracking args and posts an event whose bean status is 0 when followed and 1 otherwise.
        followManager.bindFollowView(item.pageContext.fragment, value.venueId, "VenueBasicInfoViewHolder", follow) { isFollowed ->
            action?.trackInfo?.apply {
                this.args?.put("status", if (isFollowed) "1" else "0")
                UserTrackProviderProxy.click(this, false)
            }
            val followEvent = Event("cinemavenue_venue_item_focus_click", "")
            val bean = FollowDataBean()
            bean.id = value.venueId
            bean.status = if (isFollowed) 0 else 1;
            followEvent.data = bean
            EventBus.getDefault()?.let {
                it.post(followEvent)
            }
        }
    }

    /**
     * Tags are clickable only when the detail_service action has a URL; without the action, tags
     * are still set with no listener.
     */
    private fun initServiceTag() {
        val actionList = getAction("detail_service")
        val trackInfo = actionList?.trackInfo
        if (actionList != null && trackInfo != null) {
            UserTrackProviderProxy.expose(venueService, trackInfo)
        }
        if (actionList?.actionUrl == null) {
            venueService.setTagView(value.venueTagList, null)
        } else {
            venueService.setTagView(value.venueTagList, View.OnClickListener {
                val trackInfo1 = actionList.trackInfo
                if (trackInfo1 != null) {
                    UserTrackProviderProxy.click(trackInfo1, true)
                }
                this.pageContext.getActivity()?.let {
                    NavProviderProxy.toUri(it, actionList)
                }
            })

        }

    }


    /**
     * Each bind rebuilds every part from value, including a fresh animation set.
     */
    override fun bindData(item: IItem<ItemValue>) {
        venueName.text = value.nickname;
        if (!value.vaccount) {
            vipTag.visibility = View.GONE
        } else {
            vipTag.visibility = View.VISIBLE
        }
        // replaceView keeps its previous visibility when there is no page container.
        pageContext.getPageContainer()?.let {
            // Hides replaceView when PageUtil finds component 7643 in the container.
            if (PageUtil.hasTargetComponent(it, 7643)) {
                replaceView.visibility = View.GONE
            } else {
                replaceView.visibility = View.VISIBLE
            }
        }
        getFansAndItemCount(value.fansNum, value.projectCount)
        initServiceTag()
        initFollow(item)
        initDistance();
        initAnimationBg();
        // The venue name shares the detail_service action with the service tags and gets a click
        // handler only when that action exists.
        val actionList = getAction("detail_service") ?: return
        venueName.setOnClickListener {
            actionList.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }
            this.pageContext.getActivity()?.let {
                NavProviderProxy.toUri(it, actionList)
            }
        }

    }

    /**
     * Unregistering first avoids registering the same holder twice when onCreate runs again; the
     * ON_DESTROY observer ties unregistration to the fragment's lifetime.
     */
    override fun onCreate() {
        super.onCreate()
        // 在生命周期管理的onCreate中注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventBus.getDefault().register(this)
        pageContext.fragment?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                EventBus.getDefault().unregister(this@VenueBasicInfoViewHolder)
            }
        })
    }

    /**
     * Changes the stored fan count by one and redraws it; "9999" after a follow becomes 10000 and
     * shows as 1.0 with the ten-thousand unit. toInt throws on decimal text such as "1.5", and
     * then the count is left unchanged with only a printed trace.
     */
    private fun onFollowAction(followed: Boolean) {
        try {
            var fansCount = value.fansNum?.toInt() ?: 0
            if (followed) {
                fansCount += 1
            } else {
                fansCount -= 1
            }
            // Writing back into value keeps later binds and further follow events in step with the
            // shown count.
            value.fansNum = fansCount.toString()
            getFansAndItemCount(value.fansNum, value.projectCount)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignores other event types, payloads that are not a HashMap, a different venueId, and a
     * fragment no longer valid; only a FollowStateBean whose success is the string "true" changes
     * the count.
     */
    @Subscribe(eventType = ["VENUE_FOLLOW_MESSAGE_SEND"])
    fun onEventMainThread(event: Event?) {
        if (event == null || event.type != "VENUE_FOLLOW_MESSAGE_SEND") {
            return
        }
        val data: HashMap<*, *>? = event.data as? HashMap<String, Any>
        if (data == null) {
            return
        }
        if ((data["venueId"] as? String) != value.venueId) {
            return
        }
        if (!pageContext.fragment.isValid) {
            return
        }
        val followState = data["followState"]
        // Any other followState type is dropped without effect.
        var idFollow = if (followState is FollowStateBean) followState else null
        if (idFollow != null) {
            if (idFollow.success != "true") return
            onFollowAction(idFollow.isFollowed == true)
        }
    }

    /**
     * Cancelling also fires the end listener, which resets the lines and starts the fade again.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        animatorSet?.cancel()
    }

    /**
     * Taps on the item itself do nothing; the name, tags, follow button and location row have
     * their own listeners.
     */
    override fun onItemClick(view: View) {

    }
}
