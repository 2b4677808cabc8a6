/*
 * Shows a channel page's atmosphere banner, preferring a Lottie animation from the bound bean and
 * falling back to a static image, with every child sized as a share of the screen width. bindView
 * stores the bean and RecyclerView, resets sizes, background and click strip, then starts one of
 * the loads, whose results reach the presenter through onLoadSuccess or onLoadFail. The animation
 * pauses while the list scrolls and resumes when it is idle, through a scroll listener registered
 * on window attach and removed on detach. Fragment visibility changes pause or resume the same
 * animation.
 */
package com.alibaba.pictures.bricks.component.channel.atmosphere

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.channel.atmosphere.AtmosphereVO
import com.airbnb.lottie.LottieCompositionFactory
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ScreenUtil
import unnamed.StringBuilderUtil

class ChannelAtmosphereView(val itemView: View) : AbsView<GenericItem<ItemValue>, ChannelAtmosphereModel, ChannelAtmosphereContract.Presenter<ChannelAtmosphereModel>>(itemView), View.OnAttachStateChangeListener, ChannelAtmosphereContract.View {

    private val mImageView: MoImageView = itemView.findViewById(R.id.iv_pic)
    private val mLottieView: SafeLottieAnimationView = itemView.findViewById(R.id.lottie_view)
    private val mClickArea: View = itemView.findViewById(R.id.click_area)
    private val mTopArea: View = itemView.findViewById(R.id.top_area)

    /**
     * Set by the latest non-null bindView; resetViewSize reads its type to pick the bottom margin,
     * and the Lottie failure handler reads its img for the fallback.
     */
    private var currentBean: AtmosphereVO? = null
    /**
     * The scroll listener is added to this list only in onViewAttachedToWindow, so the list stored
     * when the item attaches is the one that gets it.
     */
    private var mRecyclerView: RecyclerView? = null

    init {
        // The error is printed only while the reported count is below 4, so repeated draw failures
        // stop logging.
        mLottieView.setDrawFailListener { error, count ->
            if (count < 4) {
                error.printStackTrace()
            }
        }
        itemView.addOnAttachStateChangeListener(this)
    }

    /**
     * Skips all work when the animation view is detached or not visible, which holds whenever a
     * static image is showing.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val lottieView = mLottieView
            if (!lottieView.isAttachedToWindow() || lottieView.getVisibility() != View.VISIBLE) {
                return
            }
            try {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging or settling pauses. Resume
                // only when not animating and pause only when animating, so repeated state events
                // change nothing.
                if (newState == 0) {
                    if (!lottieView.isAnimating) {
                        lottieView.resumeAnimation()
                    }
                } else {
                    if (lottieView.isAnimating) {
                        lottieView.pauseAnimation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bindView(bean: AtmosphereVO?, fragmentContext: IContext?, recyclerView: RecyclerView?) {
        if (bean == null) {
            return
        }
        // Stored before resetViewSize runs so that its margin choice uses this bean's type rather
        // than the previous one.
        currentBean = bean
        mRecyclerView = recyclerView

        // Each bind starts with the image shown and the animation hidden; only the Lottie success
        // callback swaps them.
        mLottieView.setVisibility(View.GONE)
        mImageView.setVisibility(View.VISIBLE)

        mClickArea.setVisibility(View.GONE)

        // 初始化尺寸
        resetViewSize(fragmentContext)
        if (AppEntry.getDispatcher().getAppClientName() == APPClient.TPP.getClientName()) {
            itemView.setBackgroundResource(R.drawable.bricks_guide_bar_atmosphere_default_tpp)
        } else if (isPioneerOpen()) {
            itemView.setBackgroundResource(R.drawable.bricks_guide_bar_atmosphere_default_pioneer_color)
        } else {
            itemView.setBackgroundResource(R.drawable.bricks_guide_bar_atmosphere_default)
        }
        // Only type 1 gets a tappable strip that forwards clicks to the presenter.
        if (currentBean != null && currentBean?.type == 1) {
            mClickArea.setVisibility(View.VISIBLE)
            mClickArea.setOnClickListener {
                presenter.onClick()
            }
        } else {
            mClickArea.setVisibility(View.GONE)
        }
        val color = bean.color
        if (color != null) {
            mTopArea.setBackgroundColor(ColorResolver.parseColor(color))
        } else {
            mTopArea.setBackground(null)
        }
        val lottie = bean.lottie
        if (!lottie.isNullOrEmpty()) {
            // isStart is null without a context or fragment; loadLottieAtmosphere plays only on
            // true, so null or false leaves the composition stopped until
            // onFragmentVisibleChange(true) resumes it.
            val isStart: Boolean? = if (fragmentContext != null) (fragmentContext.fragment)?.isResumed else null
            loadLottieAtmosphere(lottie, isStart)
        } else {
            val img = bean.img
            if (!img.isNullOrEmpty()) {
                loadStaticPicAtmosphere(img)
            } else {
                // With neither animation nor image, the picture is cleared and the load is still
                // reported as a success.
                mImageView.setUrl(null)
                getPresenter().onLoadSuccess()
            }
        }
    }

    /**
     * fragment 可见性变化
     *
     * @param show
     */
    override fun onFragmentVisibleChange(show: Boolean) {
        // Acts only on an attached, visible animation view, which here means a Lottie composition
        // was loaded; with a static image this method does nothing.
        val lottieView = if (mLottieView.isAttachedToWindow && mLottieView.getVisibility() == View.VISIBLE) {
            mLottieView
        } else {
            null
        }

        if (lottieView == null) {
            return
        }
        // Showing resumes only an idle animation, while hiding pauses unconditionally; both log
        // the animation's network URL.
        if (show) {
            if (!lottieView.isAnimating) {
                AppEntry.getDeviceInfo().d(
                    "ChannelAtmosphereView",
                    StringBuilderUtil.createBuilder("resumeAnimation")
                        .append(mLottieView.getLottieNetWorkUrl())
                        .toString()
                )
                lottieView.resumeAnimation()
            }
        } else {
            AppEntry.getDeviceInfo().d(
                "ChannelAtmosphereView",
                StringBuilderUtil.createBuilder("pauseAnimation")
                    .append(mLottieView.getLottieNetWorkUrl())
                    .toString()
            )
            lottieView.pauseAnimation()
        }
    }

    /**
     * Ties the listener to window attachment so a detached, recycled item stops reacting to scroll
     * events.
     */
    override fun onViewAttachedToWindow(v: View) {
        mRecyclerView?.addOnScrollListener(mScrollListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        mRecyclerView?.removeOnScrollListener(mScrollListener)
    }

    /**
     * show restores the pioneer or the plain default drawable depending on isPioneerOpen, and
     * hiding clears the background.
     */
    override fun updateAtmosphereBg(show: Boolean) {
        AppEntry.getDeviceInfo().d("ChannelAtmosphereView:", "show: $show")
        if (isPioneerOpen()) {
            if (show) {
                itemView.setBackgroundResource(R.drawable.bricks_guide_bar_atmosphere_default_pioneer_color)
            } else {
                itemView.setBackground(null)
            }
        } else {
            if (show) {
                itemView.setBackgroundResource(R.drawable.bricks_guide_bar_atmosphere_default)
            } else {
                itemView.setBackground(null)
            }
        }

    }

    /**
     * Sizes are screen-width fractions of a 750-unit design using integer division truncating
     * toward zero. At 1080 px: pictures 1080*700/750 = 1008 tall, topHeight 633, adjust margin
     * -478, default margin -633, click strip 181.
     */
    override fun resetViewSize(fragmentContext: IContext?) {
        val context = itemView.getContext()
        val screenWidth = ScreenUtil.getScreenWidth(context).toInt()
        val bgViewHeight = screenWidth * 700 / 750
        // ImageView调整宽高
        var layoutParams = mImageView.getLayoutParams()
        layoutParams.width = screenWidth
        layoutParams.height = bgViewHeight
        // mLottieView调整宽高
        layoutParams = mLottieView.getLayoutParams()
        layoutParams.width = screenWidth
        layoutParams.height = bgViewHeight
        // view整体调整宽高/位置
        val topHeight = screenWidth * 440 / 750
        val adjustBottomMargin = screenWidth * -332 / 750
        val defaultBottomMargin = screenWidth * -440 / 750
        // Item height is the 440/750 share plus TOP_INSET; the negative bottom margins below pull
        // the following content up over the item.
        val height = topHeight + TOP_INSET
        layoutParams = itemView.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {

            layoutParams.width = screenWidth
            layoutParams.height = height
            // Type 1 overlaps less (-332/750), type 2 uses the default (-440/750); other types use
            // the default when the NewChannelFragment reports filterItemComponentIsTop, otherwise
            // 4 dp more overlap.
            if (currentBean != null && currentBean?.type == 1) {
                layoutParams.bottomMargin = adjustBottomMargin
            } else if (currentBean != null && currentBean?.type == 2) {
                layoutParams.bottomMargin = defaultBottomMargin
            } else {
                if ((fragmentContext?.fragment as? NewChannelFragment)?.filterItemComponentIsTop ?: false) {
                    layoutParams.bottomMargin = defaultBottomMargin
                } else {
                    // 4dp的补偿
                    layoutParams.bottomMargin = defaultBottomMargin - DisplayHelper.dpToPxInt(4f)
                }
            }
        }
        // The top strip fills the gap when the item is taller than the picture: at 1080 px, a
        // TOP_INSET of 400 gives height 1033 against 1008, so the strip is 25 px plus 10 dp; at
        // 375 or less it is hidden.
        if (bgViewHeight < height) {
            mTopArea.setVisibility(View.VISIBLE)
            layoutParams = mTopArea.getLayoutParams()
            layoutParams.width = screenWidth
            layoutParams.height = height - bgViewHeight + DisplayHelper.dpToPxInt(10f)
        } else {
            mTopArea.setVisibility(View.GONE)
        }
        // clickArea
        layoutParams = mClickArea.getLayoutParams()
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth * 126 / 750
        mClickArea.setX(0f)
        mClickArea.setY(TOP_INSET.toFloat())
    }

    /**
     * 加载Lottie氛围图
     *
     * @param lottie
     * @param isResumed
     */
    private fun loadLottieAtmosphere(lottie: String, isResumed: Boolean?) {
        val task =
            LottieCompositionFactory.o(
                mLottieView.getContext(),
                lottie
            )
        // The animation replaces the image and success is reported, then the composition plays
        // only when isResumed is true and is otherwise cancelled.
        task.f { composition ->
            mLottieView.setVisibility(View.VISIBLE)
            mImageView.setVisibility(View.GONE)
            getPresenter().onLoadSuccess()
            mLottieView.setComposition(composition)
            if (isResumed == true) {
                mLottieView.playAnimation()
            } else {
                mLottieView.cancelAnimation()
            }
        }
        // Falls back to the current bean's static image; when that bean has no img, nothing more
        // happens and the presenter receives no load result.
        task.e { e ->
            e.printStackTrace()
            val bean = currentBean
            if (bean != null) {
                val img: String? = bean.img
                if (img != null) {
                    loadStaticPicAtmosphere(img)
                }
            }
        }
    }

    /**
     * 加载静态氛围图
     *
     * @param img
     */
    private fun loadStaticPicAtmosphere(img: String) {
        // Success shows the drawable and reports success. Failure hides the click strip and resets
        // the bottom margin to the default -440/750 overlap regardless of bean type, then reports
        // failure.
        ImageLoaderProviderProxy.load(img, { event: SuccessEvent ->
            mImageView.setImageDrawable(event.drawable)
            getPresenter().onLoadSuccess()
        }, { _: FailEvent ->
            mClickArea.setVisibility(View.GONE)
            val layoutParams =
                itemView.getLayoutParams()
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = ScreenUtil.getScreenWidth(itemView.getContext()).toInt() * -440 / 750
            }
            getPresenter().onLoadFail()
        })
    }

    companion object {

        /**
         * Read once for all instances; sets the item height and the click strip's vertical offset.
         */
        private val TOP_INSET = BricksChannelPageTabFragment.getTopInset()
    }
}
