/*
 * Shows one brand or venue tab whose selected state is held by the bound ChannelBrandVenueBean,
 * which this holder subscribes to as a StateUIConsumer while its view is attached. bindData stores
 * the item and calls bindView, which loads the tab image, wires the click, applies the current
 * state without animation and reports exposure. State changes arrive through stateUpdate and go to
 * scale, which swaps the border, margins and indicator and resizes the inner container, either at
 * once or over an animation. A finished grow animation ends with a shine sweep; the animator is
 * held in shared state so each new scale call cancels the previous one.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.channel.bean.ChannelBrandVenueBean
import com.alibaba.pictures.bricks.component.discover.StateUIConsumer
import com.alibaba.pictures.bricks.component.discover.bean.HeadSize
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppContextProvider
import unnamed.DensityUtil
import unnamed.DisplayUtil
import unnamed.NavProvider
import unnamed.ResourceUtil
import unnamed.ShapeBuilder
import unnamed.StateProvider

class ChannelBrandVenueTabViewHolder(itemView: View) : BaseViewHolder<ChannelBrandVenueBean>(itemView), StateUIConsumer {

    private val itemParent: View = itemView.findViewById(R.id.fl_channel_brand_venue_item)
    /**
     * Internal rather than private because SizeAnimatorUpdateListener requests layout on it each
     * frame.
     */
    internal val innerContainerView: View = itemView.findViewById(R.id.fl_channel_brand_venue_container_rect)
    private val borderView: View = itemView.findViewById(R.id.border_brand_venue)
    private val cvBorder: CardView = itemView.findViewById(R.id.cv_channel_brand_venue_container) as CardView
    private val ivTab: MoImageView = itemView.findViewById(R.id.iv_channel_brand_venue_tab) as MoImageView
    private val shiningImg: ImageView = itemView.findViewById(R.id.iv_channel_brand_venue_shining) as ImageView
    private val tvName: TextView = itemView.findViewById(R.id.tv_channel_brand_venue_name) as TextView
    private val indicator: View = itemView.findViewById(R.id.indicator_brand_venue_triangle)
    private var mItem: IItem<ItemValue>? = null
    /**
     * Supplies both the normal and the enlarged container sizes that scale switches between.
     */
    private var mHeadSize: HeadSize = HeadSize.getBrandVenueSize()

    /**
     * Last state applied by scale; compared with the bean on reattach to catch changes missed
     * while detached.
     */
    private var mCurScale = false

    /**
     * Kept so a later scale call can cancel a running resize before writing the same layout
     * params.
     */
    private var mLastAnimator: ValueAnimator? = null

    init {

        // Subscription follows the window: the consumer is removed on detach, so it has to be
        // re-added on attach, and the view is rebound only if the bean's selection differs from
        // what was last drawn.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                try {
                    value.addConsumer(this@ChannelBrandVenueTabViewHolder)
                    if (mCurScale != value.isSelectedState) {
                        bindView(value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                try {
                    value.removeConsumer(this@ChannelBrandVenueTabViewHolder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Theme drawables are picked once here; scale later replaces the border background on
        // every state change.
        if (isPioneerOpen()) {
            borderView.setBackgroundResource(R.drawable.bricks_bg_channel_brand_venue_border_pioneer)
            (indicator as? ImageView)?.setImageResource(R.drawable.bricks_channel_brand_venue_tab_triangle_pioneer)
            ivTab.viewState.setPlaceholderResId(R.drawable.bricks_image_bg_pioneer_r6)
            ivTab.viewState.setErrorResId(R.drawable.bricks_image_bg_pioneer_r6)
        } else {
            borderView.setBackgroundResource(R.drawable.bricks_bg_channel_brand_venue_border)
            (indicator as? ImageView)?.setImageResource(R.drawable.bricks_channel_brand_venue_tab_triangle)
            ivTab.viewState.setPlaceholderResId(R.drawable.bricks_uikit_default_image_bg_gradient)
            ivTab.viewState.setErrorResId(R.drawable.bricks_uikit_default_image_bg_gradient)
        }
    }

    /**
     * Reports two exposures: the whole item with the item action's tracking, and the inner
     * container with the logochange action's tracking, each skipped when that action has no track
     * info.
     */
    private fun exposeView() {
        itemAction?.trackInfo?.let {
            UserTrackProviderProxy.expose(itemView, it)
        }
        getAction(ACTION_LOGO_CHANGE)?.trackInfo?.let {
            UserTrackProviderProxy.expose(innerContainerView, it)
        }
    }

    /**
     * Sets all four margins to 2dp when enlarged and 0.5dp otherwise; does nothing when the view
     * is null or its params are not margin params.
     */
    private fun margin(view: View?, isScale: Boolean) {
        var params: ViewGroup.MarginLayoutParams? = null
        val layoutParams: Any? = view?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            params = layoutParams
        }
        if (params != null) {
            val padding = DensityUtil.dip2px(AppContextProvider.instance.appContext, 2f)
            val normalPadding = DensityUtil.dip2px(AppContextProvider.instance.appContext, 0.5f)
            params.topMargin = if (isScale) padding else normalPadding
            params.bottomMargin = if (isScale) padding else normalPadding
            params.rightMargin = if (isScale) padding else normalPadding
            params.leftMargin = if (isScale) padding else normalPadding
            view!!.requestLayout()
        }
    }

    /**
     * Needs a bound item with a page activity and an item action, else nothing happens. The click
     * is always tracked with the item action; type 1 then navigates to the tab_superstar action's
     * URL, and every other type to the item action's URL.
     */
    private fun openNextPage(data: ChannelBrandVenueBean) {
        val item = mItem ?: return
        item.pageContext?.activity?.let { it ->
            itemAction?.let { action ->
                action.trackInfo?.let { info ->
                    UserTrackProviderProxy.click(info, true)
                }
                // For type 1 without a tab_superstar action, the click is tracked but no
                // navigation happens.
                if (data.type == 1) {
                    this@ChannelBrandVenueTabViewHolder.getAction(ACTION_TAB_SUPERSTAR)?.let { superstarAction ->
                        NavProvider.instance.handleUrl(it, superstarAction.actionUrl)
                    }
                } else {
                    NavProvider.instance.handleUrl(it, action.actionUrl)
                }
            }
        }

    }


    /**
     * Sweeps the shine image once: its content starts scrolled by half its width and is animated
     * to minus its width over one second. For a width of 200 the scroll x runs from 100 to -200,
     * then the image is hidden again.
     */
    internal fun shining() {
        val width = shiningImg.width
        shiningImg.scrollTo(width / 2, 0)
        shiningImg.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(width / 2, -width)
        valueAnimator.duration = 1000L
        valueAnimator.addUpdateListener {
            (valueAnimator.animatedValue as? Int)?.let { offset ->
                shiningImg.scrollTo(offset, 0)
            }
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                shiningImg.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        valueAnimator.start()
    }


    /**
     * Tracks a tab switch with the logochange action before the bean is asked to select this tab.
     */
    private fun submitTabChangeUt() {
        getAction(ACTION_LOGO_CHANGE)?.trackInfo?.let {
            UserTrackProviderProxy.click(it, false)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        this.mItem = item
        bindView(value)
    }

    /**
     * A tap on a selected tab opens its page; a tap on an unselected tab only asks the bean to
     * select it, and the resize then comes back through stateUpdate.
     */
    fun bindView(value: ChannelBrandVenueBean) {
        value.addConsumer(this)
        innerContainerView.setOnClickListener {
            try {
                if (value.isSelectedState) {
                    openNextPage(value)
                } else {
                    submitTabChangeUt()
                    value.doSetSelected(true, true, true, itemView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val maxWidth = mHeadSize.maxWidth
        val maxHeight = mHeadSize.maxHeight
        // Forces the image load size to five times the enlarged size, e.g. a maxWidth of 80 loads
        // at 400 wide.
        ivTab.setForcedLoadImageSize(maxWidth * 5, maxHeight * 5)
        ivTab.setUrl(value.tabPic ?: "")

        // The item keeps a fixed 86dp height and wraps its width, so growing the inner container
        // widens the whole item.
        itemParent.layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = DensityUtil.dip2px(context, 86f)
            itemParent.requestLayout()
        }
        // Applied without animation so rebinding a recycled view jumps straight to the bean's
        // state.
        scale(value.isSelectedState, false)
        exposeView()
    }

    /**
     * Cancels any running resize first, then records the new state before any view work.
     */
    fun scale(scale: Boolean, anim: Boolean) {
        val params: ViewGroup.LayoutParams?
        mLastAnimator?.cancel()
        mLastAnimator = null

        mCurScale = scale
        if (scale){
            if (isPioneerOpen()) {
                borderView.background = ResourceUtil.instance.getDrawable(R.drawable.bricks_bg_channel_brand_venue_border_pioneer)
            } else {
                borderView.background = ResourceUtil.instance.getDrawable(R.drawable.bricks_bg_channel_brand_venue_border)
            }
        }
        else {
            // The unselected border is a solid shape with 6dp corners instead of the themed
            // drawable.
            ShapeBuilder.create()
                .solidColor(ResourceUtil.instance.getColor(R.color.color_bricks_primary_10_black))
                .cornerRadius(DisplayUtil.instance.dp2px(6f))
                .applyTo(borderView)
        }

        margin(cvBorder, scale)

        indicator.visibility = if (scale) View.VISIBLE else View.INVISIBLE
        // With no layout params the method stops here, after border, margins and indicator have
        // already been updated.
        params = innerContainerView.layoutParams?: return
        if (!anim) {
            params?.width = if (scale) mHeadSize.maxWidth else mHeadSize.width
            params?.height = if (scale) mHeadSize.maxHeight else mHeadSize.height
            innerContainerView.requestLayout()
        } else {
            // Animates from whatever size the params hold now, so a reversal mid-animation
            // continues from the partial size. With a start width of 60 and a target of 80 the
            // delta is 20.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            mLastAnimator = animator

            animator.duration = 300L
            val startWidth = params!!.width
            val startHeight = params!!.height
            val targetWidth = if (scale) mHeadSize.maxWidth else mHeadSize.width
            val targetHeight = if (scale) mHeadSize.maxHeight else mHeadSize.height
            animator.addUpdateListener(SizeAnimatorUpdateListener(
                    params!!, startWidth, targetWidth - startWidth, startHeight, targetHeight - startHeight, this@ChannelBrandVenueTabViewHolder))
            animator.addListener(ScaleAnimationEndListener(scale, this@ChannelBrandVenueTabViewHolder))
            animator.start()
        }
    }


    /**
     * The changed flag decides whether the resize is animated.
     */
    override fun stateUpdate(provider: StateProvider, selected: Boolean, changed: Boolean, view: View?) {
        scale(selected, changed)
    }

    /**
     * Writes the interpolated size into the shared params object each frame using
     * animatedFraction. With width start 60, delta 20 and fraction 0.5, width becomes 70; results
     * are truncated by toInt.
     */
    class SizeAnimatorUpdateListener(private val params: ViewGroup.LayoutParams,
                                     private val widthStart: Int,
                                     private val widthDelta: Int,
                                     private val heightStart: Int,
                                     private val heightDelta: Int,
                                     private val holder: ChannelBrandVenueTabViewHolder) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue
            if (value is Float) {
                val progress = value.toFloat()
                val fraction = animation.animatedFraction
                params.width = (widthStart + widthDelta * fraction).toInt()
                params.height = (heightStart + heightDelta * fraction).toInt()

                holder.innerContainerView.requestLayout()
            }
        }

    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so the canceled flag stops the
     * shine when a newer scale call cancels this grow animation.
     */
    class ScaleAnimationEndListener(private val curScale: Boolean, private val holder: ChannelBrandVenueTabViewHolder) : AnimatorListenerAdapter() {
        private var canceled = false

        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (curScale && !canceled) {
                holder.shining()
            }
        }
    }

    /**
     * Action keys looked up with getAction for tab-change tracking and for the type 1 navigation
     * URL.
     */
    companion object {
        private const val ACTION_LOGO_CHANGE = "logochange"
        private const val ACTION_TAB_SUPERSTAR = "tab_superstar"
    }

}
