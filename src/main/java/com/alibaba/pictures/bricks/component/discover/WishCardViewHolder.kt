/*
 * Renders one wish card: a head image, name, status tag and a selected ("scaled") look, with taps
 * either selecting the card or opening its detail page. Selection state lives in the bound
 * WishIPBean, and this holder registers as its StateUIConsumer so that stateUpdate drives scale.
 * scale either jumps straight to the final look or runs a 300 ms ValueAnimator that interpolates
 * size, text sizes and alphas. ShadowAnimatorListener then fixes the final shadow alpha and, on
 * selection, calls shining. Attach and detach callbacks add and remove the subscription, and a
 * re-attached card is rebound if its selection changed meanwhile.
 */
package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.discover.bean.HeadSize
import com.alibaba.pictures.bricks.component.discover.bean.WishIPBean
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.SelectableItem

class WishCardViewHolder(itemView: View) : BaseViewHolder<WishIPBean>(itemView),
    StateUIConsumer {
    private val mItemView: View = itemView.findViewById(R.id.bricks_wish_item_view_container)
    private val mInnerView: View = itemView.findViewById(R.id.bricks_wish_container_rect)
    private val mHeadImg: ImageView = itemView.findViewById(R.id.id_bricks_wish_head_img)
    private val mShiningImg: ImageView = itemView.findViewById(R.id.id_bricks_wish_head_shining)
    private val mNameTv: TextView = itemView.findViewById(R.id.id_bricks_wish_name_tv)
    private val mTopRightTv: TextView = itemView.findViewById(R.id.id_bricks_wish_top_right_tag)
    private val mMaskV: View = itemView.findViewById(R.id.id_bricks_wish_head_mask)
    private val mShadowView: View = itemView.findViewById(R.id.bricks_wish_shadow_view)
    /**
     * Internal so that ShadowAnimatorListener can set its final alpha when the size animation
     * ends.
     */
    internal val mShadowOffsetView: View = itemView.findViewById(R.id.bricks_wish_shadow_offset)

    /**
     * The selection state scale last applied; the attach callback compares it with the bean to
     * detect a missed update.
     */
    private var mCurScale = false
    /**
     * Gives the unselected width/height and the selected maxWidth/maxHeight; it is replaced from
     * the item in bindData before any sizing happens.
     */
    private var mHeadSize: HeadSize = HeadSize.defaultSize()

    var mHolderIpBean: WishIPBean? = null

    private var mItem: IItem<ItemValue>? = null

    /**
     * Kept so a new scale call can cancel an animation that is still running.
     */
    private var mLastAnimator: ValueAnimator? = null

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                try {
                    // Detach removes this consumer, so it has to be added again each time the view
                    // returns to a window.
                    value.addConsumer(this@WishCardViewHolder)

                    // A selection change made while detached never reached stateUpdate, so the
                    // card is rebound, which reapplies the look without animation.
                    if (mCurScale != value.isSelectedState()) {
                        bindView(value)
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                try {
                    value.removeConsumer(this@WishCardViewHolder)
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        })
    }

    /**
     * A first tap selects the card and reports a profilechange click; a tap on an already selected
     * card opens its page. Exceptions are printed and swallowed.
     */
    private fun onInnerViewClick(value: WishIPBean, holder: WishCardViewHolder, v: View?) {
        try {
            if (value.isSelectedState()) {
                // open detail page
                openNextPage(value)
            } else {
                // select this card and report the change
                submitIPChangeUt()
                value.doSetSelected(
                    true, true,
                    true, holder.itemView
                )
            }
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Reports exposure for two tracked actions: profilejump against the whole card and
     * profilechange against the inner view. A missing action or trackInfo skips that report.
     */
    private fun exposeView() {
        val actionJump: Action? = getAction("profilejump")
        actionJump?.trackInfo?.let {
            UserTrackProviderProxy.expose(
                itemView, it
            )
        }

        val actionIpChange: Action? = getAction("profilechange")
        actionIpChange?.trackInfo?.let {
            UserTrackProviderProxy.expose(
                mInnerView, it
            )
        }
    }

    private var isIpDramaType = false
    /**
     * The head size must be read before bindView, which uses it for the image request and every
     * layout size. Items whose type is 7671 set isIpDramaType, which changes the name's line count
     * and the fallback page URL.
     */
    override fun bindData(item: IItem<ItemValue>) {
        mHeadSize = HeadSize.formItem(item)
        mItem = item
        val type = item.type
        isIpDramaType = type == 7671
        bindView(value)
    }

    fun bindView(value: WishIPBean) {
        mHolderIpBean = value
        value.addConsumer(this)
        // The listener captures this bean, so each rebind replaces it with the current one.
        mInnerView.setOnClickListener { v -> onInnerViewClick(value, this, v) }
        val maxWidth = mHeadSize.maxWidth
        val maxHeight = mHeadSize.maxHeight
        // The image is requested at the selected size, maxWidth by maxHeight, with the same
        // drawable for both placeholder and error.
        ImageLoader
            .with(AppEntry.instance.application)
            .load(
                value.verticalPic,
                maxWidth,
                maxHeight
            ).placeholder(R.drawable.bricks_ip_wish_img_default_color)
            .error(R.drawable.bricks_ip_wish_img_default_color)
            .centerCrop().into(mHeadImg)

        mNameTv.text = value.name

        // setup item view size.
        val params = mItemView.layoutParams
        // The container always takes maxHeight whatever the selection, so the row height stays the
        // same while the inner view grows or shrinks.
        params?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = mHeadSize.maxHeight
            mItemView.requestLayout()
        }

        // setup shadow offset size.
        val params1 = mShadowOffsetView.layoutParams
        params1?.let {
            // The shadow offset is 12 dp larger than the selected head in each direction; for
            // example, maxWidth 200 px at density 3 gives 200 + 36 = 236 px.
            val toIncrease = DensityUtil.dp2px(AppEnvironment.Companion.getAppContext(), 12F)
            it.width = mHeadSize.maxWidth + toIncrease
            it.height = mHeadSize.maxHeight + toIncrease
            mItemView.requestLayout()
        }

        // Wish success takes precedence over official. If neither holds, the tag is GONE, and
        // scale then skips its margins and text sizes.
        mTopRightTv.visibility = View.VISIBLE
        if (value.isIpStatusWishSuccess) {
            mTopRightTv.text = "许愿成功"
            mTopRightTv.setBackgroundResource(R.drawable.bricks_ip_wish_top_right_wish_success)
        } else if (value.isIpStatusOfficial) {
            mTopRightTv.text = "已官宣"
            mTopRightTv.setBackgroundResource(R.drawable.bricks_ip_wish_top_right_tag)
        } else {
            // unVisible
            mTopRightTv.visibility = View.GONE
        }
        mNameTv.maxLines = if (isIpDramaType) 2 else 1

        // Binding applies the current state immediately, with no animation.
        val scale = value.isSelectedState
        scale(scale, false)

        exposeView()
    }

    /**
     * Returns silently when there is no item or activity. The server's profilejump action is used
     * when present; otherwise an action of type 1 is built whose URL depends on isIpDramaType and
     * the bean id. That fallback has no trackInfo, so no click is reported for it.
     */
    private fun openNextPage(value: WishIPBean) {
        val mItem = mItem ?: return
        val context = mItem.pageContext
        val activity = context?.activity
        if (activity != null) {
            var action: Action? = getAction("profilejump")
            if (action == null) {
                action = Action()
                action.actionType = 1
                action.actionUrl =
                    if (isIpDramaType) "damai://V1/IpDramaPage?id=" + value.id else "damai://V1/UserprofilePage?userType=2&userId=" + value.id
            }
            val trackInfo = action?.trackInfo
            trackInfo?.let {  UserTrackProviderProxy.click(trackInfo, true)}
            NavProviderProxy.getProxy().toUri(activity, action)
        }
    }

    private fun submitIPChangeUt() {
        val actionIpChange: Action? = getAction("profilechange")
        actionIpChange?.trackInfo?.let { UserTrackProviderProxy.click(it, false)}
    }

    fun scale(scale: Boolean, isAnim: Boolean) {
        // Cancelling a running Android animator also fires its end callback, so the previous
        // ShadowAnimatorListener applies its final shadow alpha before the new state takes over.
        if (mLastAnimator != null) {
            mLastAnimator?.cancel()
        }
        mLastAnimator = null
        mCurScale = scale
        val showHighLightBg: Boolean = value.isShowHighLightBg

        // The highlight background is used only when the card is selected and the bean asks for
        // it; an unselected card has its background cleared.
        val shadowBgRes =
            if (scale) if (showHighLightBg) R.drawable.bricks_bg_ip_wish_high else R.drawable.bricks_bg_ip_wish_normal else null
        if (scale) {
            mShadowView.setBackgroundResource(shadowBgRes!!)
        } else {
            mShadowView.setBackground(null)
        }
        margin(mHeadImg, scale)
        margin(mNameTv, scale)
        margin(mMaskV, scale)

        mNameTv.getPaint().setFakeBoldText(scale)

        mShadowView.visibility = if (scale) View.VISIBLE else View.INVISIBLE
        mMaskV.visibility = if (scale) View.VISIBLE else View.INVISIBLE
        if (mTopRightTv.visibility == View.VISIBLE) {
            margin(mTopRightTv, scale)
        }
        // Without layout params, the size and text steps are skipped, but the background, margin,
        // bold and visibility changes above still apply.
        val params = mInnerView.layoutParams ?: return
        // The immediate path sets end values directly: name 13 or 11 dp, tag 12 or 9 dp, and head
        // size max or normal.
        if (!isAnim) {
            mNameTv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (if (scale) 13 else 11).toFloat()
            )
            val alpha = if (scale) 1.0f else 0f
            mMaskV.alpha = alpha
            params.width = if (scale) mHeadSize.maxWidth else mHeadSize.width
            params.height = if (scale) mHeadSize.maxHeight else mHeadSize.height
            if (mTopRightTv.visibility == View.VISIBLE) {
                mTopRightTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (if (scale) 12 else 9).toFloat()
                )
            }
            mInnerView.requestLayout()
            mShadowOffsetView.alpha = if (scale) 1.0f else 0f
        } else {
            val mAnim = ValueAnimator.ofFloat(0f, 1f)
            mLastAnimator = mAnim
            mAnim.duration = 300L
            // The animation starts from the current params, not the unselected size, so a reversal
            // mid-animation continues from where the last one stopped. For example, width 100 and
            // maxWidth 150 give dw 50, and at fraction 0.4 the width is 120.
            val width = params.width
            val height = params.height
            val dw = (if (scale) mHeadSize.maxWidth else mHeadSize.width) - width
            val dh = (if (scale) mHeadSize.maxHeight else mHeadSize.height) - height
            mAnim.addUpdateListener(object : AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = animation.animatedValue
                    if (animatedValue is Float) {
                        val value = animatedValue.toFloat()
                        // The mask fades in from 0 when selecting; when deselecting it is already
                        // INVISIBLE, so its alpha has no visible effect.
                        mMaskV.alpha = value
                        val fraction: Float = animation.animatedFraction
                        if (mTopRightTv.visibility == View.VISIBLE) {
                            // The tag grows from 9 to 12 dp or shrinks from 12 to 9 dp; at
                            // fraction 0.5 it is 10.5 dp.
                            mTopRightTv.setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                if (scale) 9 + fraction * 3 else 12 - fraction * 3
                            )
                        }
                        mNameTv.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (scale) 11 + fraction * 2 else 13 - fraction * 2
                        )
                        params.width = (width + dw * fraction).toInt()
                        params.height = (height + dh * fraction).toInt()
                        mInnerView.requestLayout()

                        // The shadow offset fades with the fraction, and ShadowAnimatorListener
                        // then pins it to exactly 1 or 0.
                        mShadowOffsetView.alpha = if (scale) fraction else 1 - fraction
                    }
                }
            })
            mAnim.addListener(ShadowAnimatorListener(scale, this))
            mAnim.start()
        }
    }

    /**
     * Sweeps the shine image once by scrolling its content from half its width to minus its full
     * width over one second, then hides it. A width of 120 scrolls from 60 to -120, while a view
     * not yet laid out has width 0 and does not move.
     */
    internal fun shining() {
        val width = mShiningImg.width
        mShiningImg.scrollTo(width / 2, 0)
        mShiningImg.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(width / 2, -width)
        animator.setDuration(1000)
        animator.addUpdateListener(AnimatorUpdateListener { animation ->
            val value = animation.animatedValue
            if (value is Int) {
                mShiningImg.scrollTo(value, 0)
            }
        })
        animator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mShiningImg.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Exceptions from the base lookup are printed and turned into null, so callers only need null
     * checks.
     */
    override fun getAction(type: String?): Action? {
        var action: Action? = null
        try {
            action = super.getAction(type)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return action
    }

    /**
     * Called when the bean's selection changes; only selected and animate are used.
     */
    override fun stateUpdate(
        provider: SelectableItem,
        selected: Boolean,
        animate: Boolean,
        view: View?
    ) {
        scale(selected, animate)
    }

    /**
     * Applies only to MarginLayoutParams: 2 dp on all four sides when selected, and zero
     * otherwise.
     */
    private fun margin(view: View, scale: Boolean) {
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            val `val` = DensityUtil.dp2px(
                AppEnvironment.Companion.getAppContext(), 2f
            )
            params.topMargin = (if (scale) `val` else 0).toDouble().toInt()
            params.bottomMargin = (if (scale) `val` else 0).toDouble().toInt()
            params.rightMargin = (if (scale) `val` else 0).toDouble().toInt()
            params.leftMargin = (if (scale) `val` else 0).toDouble().toInt()
            view.requestLayout()
        }
    }
}
