/*
 * A floating coupon-notice banner that sits over a parent view and cycles through a list of coupon
 * notices. setData shows the first item's logo, HTML title and use button. When there are two or
 * more items, it starts a main-thread handler loop that animates in the next item every 6 seconds.
 * Tapping the icon or logo shrinks or grows the background through ExpandCollapseAnimation. The
 * carousel and this toggle share isCollapsed and mAnimating, so they never run overlapping title
 * animations. show attaches the banner with a bottom margin that depends on the page, and dismiss
 * stops the loop and detaches it.
 */
package com.taobao.movie.android.app.oscar.ui.widget.dicountinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

import androidx.constraintlayout.widget.ConstraintLayout

import com.taobao.movie.android.app.profile.biz.motp.response.CouponNotifyModel
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.DiscountPopupwindowViewBinding

import unnamed.AppEntry
import unnamed.ClickTrackBuilder
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.ErrorLogger
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil
import unnamed.ViewHelper
import unnamed.TrackingBuilder
import com.taobao.movie.android.common.userprofile.UserProfileWrapper

class DiscountInformationPopupView(context: Context, page: String?) : ConstraintLayout(context),
    View.OnClickListener {
    var page: String? = null
    var isShowing = false
    /**
     * Measured in dp and read only by show on the cinemaList page, where any negative value falls
     * back to 28dp.
     */
    var bottomMargin = -1f

    /**
     * Handles the delayed message posted by loop. It animates the item at the current index only
     * while the banner is showing, the list is non-empty and the index is in range, and then
     * schedules the next message. Returning false also runs the Handler's own handleMessage, which
     * does nothing on a plain Handler.
     */
    val mHandler =
        Handler(
            Looper.getMainLooper(),
            Handler.Callback { msg ->
                if (msg.what == 291 && isShowing && CollectionUtils.isNotEmpty(dataList) && index < (dataList?.size ?: 0)) {
                    changeDiscountInfoAnimation(
                        dataAtCurrentIndex,
                    )
                    loop()
                }
                false
            },
        )
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =
        DiscountPopupwindowViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.page = page
        ShapeBuilder.create().cornerRadius(DensityUtil.dpToFloat(12f))
            .solidColor(ResourceUtils.getColor(R.color.discount_spring_coupon_bg_pink))
            .into(binding.discountBgView)
        binding.infoIcon.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01qTTj4U25jRqv4nnfk_!!6000000007562-2-tps-36-36.png")
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.infoIcon.setOnClickListener(this)
        // Passing null still marks the background as clickable, so taps on it are consumed without
        // any action.
        binding.discountBgView.setOnClickListener(null)

        binding.logoImage.setOnClickListener(this)
        ShapeBuilder.create().cornerRadius(DensityUtil.dpToFloat(12f)).gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResourceUtils.getColor(R.color.tpp_gradient_red_start),
            ResourceUtils.getColor(R.color.tpp_primary_red),
        ).into(binding.discountToUse)
        // Tracks the current item's type, or an empty string when there is no item, and then opens
        // the coupon list page.
        binding.discountToUse.setOnClickListener { v: View? ->
            val model = dataAtCurrentIndex
            utToUseClick(
                model?.couponNotifyType ?: "",
            )
            AppEntry.getSession().from(
                getContext(),
            ).withUrl("https://piao.cn/t/movie-coupon-list").toPage()
        }
    }

    private var parentView: ViewGroup? = null
    private var dataList: List<CouponNotifyModel>? = null
    private var index = 0
    private var showId: String? = null
    /**
     * The logo fades out over 200ms, swaps its image (the error drawable when logo is null), then
     * fades back in while scaling from 0.8 to 1 about its centre. The title gets an animated swap
     * only when the banner is expanded and idle. Otherwise the text is replaced directly and the
     * use button is left as it is.
     */
    private fun changeDiscountInfoAnimation(model: CouponNotifyModel?) {
        if (model == null) return

        val scaleAnimation =
            ScaleAnimation(
                0.8f,
                1f,
                0.8f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        scaleAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    mAnimating = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            },
        )
        scaleAnimation.setDuration(200)
        // The text slides up by its own height. If it has not been laid out yet, the height is 0
        // and there is no slide.
        val infoH = binding.infoText.height.toFloat()

        val translateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.infoText,
            "translationY",
            infoH,
            0f,
        )
        translateAnimator.duration = 200

        val animator: ObjectAnimator = ObjectAnimator.ofFloat(binding.logoImage, "alpha", 1f, 0f)
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.logoImage.setVisibility(INVISIBLE)
                    val logo = model.logo
                    if (logo != null) {
                        binding.logoImage.setUrl(logo)
                    } else {
                        binding.logoImage.setLocalDrawable(R.drawable.discount_info_error_view)
                    }
                    binding.logoImage.setVisibility(VISIBLE)
                    binding.logoImage.animate().alpha(1f).duration = 200
                    binding.logoImage.setAnimation(scaleAnimation)
                    binding.logoImage.getAnimation().start()
                }
            },
        )
        animator.duration = 200
        animator.start()

        // mAnimating is set here but cleared only when the logo's scale animation ends, not when
        // the title chain finishes.
        if (isCollapsed || mAnimating) {
            setDiscountTitle(model)
        } else {
            mAnimating = true

            val titleAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(binding.infoText, "alpha", 1f, 0f)
            titleAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.infoText.setVisibility(INVISIBLE)
                        setDiscountTitle(model)
                        setToUseBtn(model)
                        binding.infoText.setVisibility(VISIBLE)
                        binding.infoText.animate().alpha(1f).duration = 200
                        translateAnimator.start()
                    }
                },
            )
            titleAnimator.setDuration(200)
            titleAnimator.start()
        }
    }

    /**
     * Returns null instead of throwing when there is no list or the index has run past its end.
     */
    private val dataAtCurrentIndex: CouponNotifyModel?
        get() {
            if (dataList == null || index >= dataList!!.size) return null
            return dataList!![index]
        }

    /**
     * Increments first and wraps afterwards. With 3 items, setData shows item 0 and this sets
     * index 1. The messages then show 1, 2 and 0 at 6, 12 and 18 seconds. An empty list returns
     * without posting, which ends the cycle.
     */
    private fun loop() {
        index++

        if (CollectionUtils.isEmpty(dataList)) {
            return
        }
        if (index >= dataList!!.size) {
            index = 0
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(291), 6000L)
    }

    /**
     * The model is stored as the tag so that expanding can later restore the use button for the
     * item on screen. Bold tags become font tags with a colour, so highlighted parts render in
     * that colour, and a null notice clears the text.
     */
    private fun setDiscountTitle(model: CouponNotifyModel?) {
        binding.infoText.setTag(model)
        if (model == null || model.couponNotifyInfo == null) {
            binding.infoText.setText("")
        } else {
            binding.infoText.setText(
                Html.fromHtml(
                    model.couponNotifyInfo.replace("<b>", "<font color=\"#ff335c\">")
                        .replace("</b>", "</font>"),
                ),
            )
        }
    }

    /**
     * Only cinemaCoupon items get the button text. Every other type, or a null model, hides the
     * button.
     */
    private fun setToUseBtn(model: CouponNotifyModel?) {
        if (model == null || model.couponNotifyType != "cinemaCoupon") {
            binding.discountToUse.setVisibility(GONE)
        } else {
            ViewHelper.bindText(binding.discountToUse, model.buttonTxt)
        }
    }


    private var isCollapsed = false
    private var mAnimating = false
    /**
     * On the showCinemaList page the event carries showId (empty when null) under the key showId.
     * On any other page it carries the user's mixed id under the key user_id.
     */
    private fun utExpose(showId: String?, couponType: String) {
        val paramsKey = if (page == "showCinemaList") "showId" else "user_id"
        val paramsValue =
            if (page == "showCinemaList") showId ?: "" else UserProfileWrapper.getInstance().mixUserId
        val tracking = TrackingBuilder()
        tracking.spm = "Couponnotice.denter"
        tracking.view = this
        tracking.pageName = "CouponnoticeExpose"
        tracking.addProperty {
            paramsKey to paramsValue
            "type" to couponType
        }
        tracking.submit()
    }

    /**
     * Sent from the use button, with the same key choice per page as utExpose.
     */
    private fun utToUseClick(couponType: String) {
        val paramsKey = if (page == "showCinemaList") "showId" else "user_id"
        val paramsValue =
            if (page == "showCinemaList") showId ?: "" else UserProfileWrapper.getInstance().mixUserId
        val clickTrack = ClickTrackBuilder()
        clickTrack.setEventId("CouponnoticeClick")
        clickTrack.setSpm("Couponnotice.denter")
        clickTrack.addParam {
            paramsKey to paramsValue
            "type" to couponType
        }
        clickTrack.send()
    }

    /**
     * Sent from onClick before its animation guard, so taps during an animation still record an
     * event.
     */
    private fun utHideItemClick(couponType: String) {
        val paramsKey = if (page == "showCinemaList") "showId" else "user_id"
        val paramsValue =
            if (page == "showCinemaList") showId ?: "" else UserProfileWrapper.getInstance().mixUserId
        val clickTrack = ClickTrackBuilder()
        clickTrack.setEventId("CouponnoticeHideClick")
        clickTrack.setSpm("Couponnotice.denter")
        clickTrack.addParam {
            paramsKey to paramsValue
            "type" to couponType
        }
        clickTrack.send()
    }

    /**
     * If the banner is already showing, it is first removed from its current parent, because
     * adding a view that already has a parent throws. Margins are 28dp for showCinemaList,
     * bottomMargin or 28dp for cinemaList, and 0 for hot or any other page.
     */
    fun show(parentView: View) {
        if (isShowing) {
            (getParent() as? ViewGroup)?.removeView(this)
        }
        this.parentView = parentView as? ViewGroup

        val lp =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (page == "showCinemaList") {
            lp.bottomMargin = DensityUtil.dpToInt(28f)
        }
        if (page == "cinemaList") {
            lp.bottomMargin = DensityUtil.dpToInt(if (bottomMargin >= 0) bottomMargin else 28f)
        }
        if (page == "hot") {
            lp.bottomMargin = DensityUtil.dpToInt(0f)
        }
        this.parentView?.addView(this, lp)
        this.parentView?.bringChildToFront(this)
        // Together with bringChildToFront, this keeps the banner drawn above its siblings.
        setElevation(10f)

        isShowing = true
    }

    /**
     * Stops the loop first so that no pending message animates a detached view. isShowing resets
     * only when a parent was recorded.
     */
    fun dismiss() {
        stopLoop()
        if (parentView != null) {
            parentView!!.removeView(this)
            isShowing = false
        }
    }

    /**
     * Toggles between collapsed and expanded, and ignores taps while any animation marked by
     * mAnimating is running.
     */
    override fun onClick(v: View?) {
        val dataAtCurrentIndex = dataAtCurrentIndex
        utHideItemClick(
            dataAtCurrentIndex?.couponNotifyType ?: "",
        )
        if (mAnimating) {
            return
        }

        // The width is measured on the first tap and cached, so every later toggle animates
        // between 1 and that same width.
        if (viewWidth == -1) {
            viewWidth = binding.discountBgView.getMeasuredWidth()
        }
        val view: View = binding.discountBgView
        val animation: Animation = ExpandCollapseAnimation(
            view,
            isCollapsed, viewWidth,
        )

        mAnimating = true
        animation.setFillAfter(true)
        // isCollapsed flips only in onAnimationEnd, so inside both callbacks it still holds the
        // state from before the tap.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (!isCollapsed) {
                    binding.infoText.setVisibility(GONE)
                    binding.rightLayout.setVisibility(GONE)
                } else {
                    binding.discountBgView.setVisibility(VISIBLE)
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.discountBgView.clearAnimation()

                if (isCollapsed) {
                    binding.infoText.setVisibility(VISIBLE)
                    binding.rightLayout.setVisibility(VISIBLE)
                    // While collapsed, the carousel updates only the title, so the button is
                    // rebuilt from the item stored in the title's tag.
                    setToUseBtn(binding.infoText.getTag() as? CouponNotifyModel)
                } else {
                    binding.discountBgView.setVisibility(INVISIBLE)
                    binding.rightLayout.setVisibility(INVISIBLE)
                }
                mAnimating = false
                isCollapsed = !isCollapsed
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Cancels any leftover animation on the background so the new one starts from a clean
        // state.
        binding.discountBgView.clearAnimation()
        binding.discountBgView.startAnimation(animation)
    }

    private var viewWidth = -1

    /**
     * Resets the index and stores the list and showId even when the list is empty. Messages
     * already pending then find no data and stop. Exceptions from binding are logged rather than
     * thrown.
     */
    fun setData(data: List<CouponNotifyModel>, showId: String?) {
        index = 0
        this.dataList = data
        this.showId = showId
        if (CollectionUtils.isEmpty(data)) {
            return
        }
        // Clears earlier messages so that repeated calls do not run two timers.
        mHandler.removeCallbacksAndMessages(null)
        try {
            val logo = dataAtCurrentIndex?.logo
            if (logo != null) {
                binding.logoImage.setUrl(logo)
            } else {
                binding.logoImage.setLocalDrawable(R.drawable.discount_info_error_view)
            }
            setDiscountTitle(dataAtCurrentIndex)
            val dataAtCurrentIndex = dataAtCurrentIndex
            if (dataAtCurrentIndex == null || dataAtCurrentIndex.couponNotifyType != "cinemaCoupon") {
                binding.discountToUse.setVisibility(GONE)
            } else {
                ViewHelper.bindText(binding.discountToUse, dataAtCurrentIndex.buttonTxt)
            }

            // A single item stays static, and only two or more start the carousel.
            if ((this.dataList?.size ?: 0) > 1) {
                loop()
            }
            // the item shown now, read before loop() advanced the index
            utExpose(
                showId,
                dataAtCurrentIndex?.couponNotifyType ?: "",
            )
        } catch (e: Exception) {
            ErrorLogger.log(e, StringBuilderUtil.create("setData error: "), "DiscountInformationPopupView")
        }
    }

    fun stopLoop() {
        mHandler.removeCallbacksAndMessages(null)
    }

    val layoutId: Int
        get() = R.layout.discount_popupwindow_view

    /**
     * Animates the width of the target's layout params over 300ms. It grows from 1 towards
     * viewWidth + 1 when isCollapsed is true and shrinks the other way otherwise. With viewWidth
     * 300 at interpolatedTime 0.5, both directions give 151.
     */
    class ExpandCollapseAnimation(
        private val mTargetView: View,
        private val isCollapsed: Boolean,
        private val viewWidth: Int,
    ) :
        Animation() {
        init {
            setDuration(300)
        }

        /**
         * Returning true tells the framework that each frame changes the view's size.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val newWidth: Int
            if (this.isCollapsed) {
                newWidth = 1 + (this.viewWidth * interpolatedTime).toInt() //动画增加时
            } else {
                newWidth = (1 + (viewWidth - this.viewWidth * interpolatedTime)).toInt() //动画隐藏时
            }
            // The layout params are changed directly, and requestLayout makes each frame's width
            // take effect.
            this.mTargetView.getLayoutParams().width = newWidth
            this.mTargetView.requestLayout()
        }
    }
}
