/*
 * Shows a horizontal strip of tour heads with one highlighted entry, a themed background with
 * moving halo circles, and a one-shot fairy Lottie. show() builds one HeadInTourViewHolder per
 * HeadBean, tags each child view with its holder, and highlights the first bean. Clicks and run()
 * both go through showHighlight, which finds holders by that tag, moves the isSelected flag
 * between beans and scrolls the strip. isShouldSkipAutoPlay is shared between the click,
 * layout-listener and detach callbacks and run(), so a user interaction stops run() from advancing
 * the highlight until the strip is detached or show() is called again.
 */
package com.alibaba.pictures.bricks.component.artist

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.HeadBean
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout
import com.alibaba.pictures.bricks.view.RadialGradientView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.velnotor.onearch.adapter.component.tab.viewpager.ViewPagerTabView
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtils
import com.youku.arch.v3.view.render.GenericRenderConfig

import unnamed.AppEntry
import unnamed.CollectionUtils
import unnamed.DisplayHelper

/**
 * 高光模式
 */
@SuppressLint("DiscouragedPrivateApi")
class ArtistTourView(val itemView: View) : ViewPagerTabView(itemView),
    ArtistTourContract.View, HeadClickListener, Runnable {

    /**
     * Container of the head views; each child's tag holds its HeadInTourViewHolder, which
     * showHighlight relies on.
     */
    private var mLinearV: LinearLayout? = renderView?.findViewById(R.id.id_bricks_horizontal_head_linear)
    private var mLayout: BricksStrokeRelativeLayout? = renderView?.findViewById(R.id.id_bricks_artist_tour_layout)
    private var mLayoutDarkLayer: CardView? = renderView?.findViewById(R.id.id_bricks_artist_tour_dark_layer)
    private var mLayoutDarkLayerBg: LinearLayout? = renderView?.findViewById(R.id.id_bricks_artist_tour_dark_layer_bg)
    private var mScrollView: HorizontalScrollView? = renderView?.findViewById(R.id.id_bricks_horizontal_head_scroll)
    /**
     * The beans passed to show(); their isSelected flags are the only record of which head is
     * currently highlighted.
     */
    private var mList: MutableList<HeadBean>? = null
    private var mPlayCondition: ExtraPlayConditionProvider? = null
    private var mActionListener: OnHeadActionListener? = null
    /**
     * Set to true by a head click or by mLayout's listener, and cleared on detach or in show();
     * while true, run() does nothing.
     */
    private var isShouldSkipAutoPlay: Boolean = false

    // 仙女Lottie
    private var wantSeeFairyLottie: SafeLottieAnimationView? = renderView?.findViewById(R.id.want_see_fairy_lottie)

    private val mPlayDuration = 4000L
    /**
     * Main-looper handler; stopPlay() removes this view's pending run() callbacks from it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // 动画背景光圈
    private var haloLeft: RadialGradientView? = renderView?.findViewById(R.id.halo_left)
    private var haloRight: RadialGradientView? = renderView?.findViewById(R.id.halo_right)
    /**
     * Indexed with position % 3, so positions 0, 3, 6… share the first colour.
     */
    private val haloColors = mutableListOf("#A2FFF3", "#FFA2A2", "#DAA2FF")
    /**
     * The position % 3 of the last halo animation, used to animate back from that offset when the
     * next position maps to 0.
     */
    private var preSelectPositionDelta = 0

    init {
        // Only detachment matters: it re-enables auto-advance after a user interaction.
        this.mLinearV?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                isShouldSkipAutoPlay = false
            }
        })
        this.mLayout?.setListener { isShouldSkipAutoPlay = true }
        // Replaces the scroll view's private mScroller field via reflection so smoothScrollTo uses
        // ArtistTourScroller; if the field is missing or inaccessible, the exception is printed
        // and the default scroller stays.
        try {
            this.mScrollView?.context?.let {
                val declaredField = HorizontalScrollView::class.java.getDeclaredField("mScroller")
                declaredField.isAccessible = true
                declaredField.set(
                    this.mScrollView,
                    ArtistTourScroller(
                        it
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 配置仙女Lottie
        wantSeeFairyLottie?.apply {
            // The fairy stays hidden until a composition has loaded, for example after
            // showWantSeeFairyLottie().
            addLottieOnCompositionLoadedListener {
                visibility = View.VISIBLE
                playAnimation()
            }
            addAnimatorUpdateListener {
                // Hides the Lottie just before its progress reaches the end, so it plays once and
                // disappears.
                if ((it.animatedValue as Float) > 0.98f) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Recolours both halos and restarts the left halo's endless back-and-forth translation; this
     * does nothing unless the dark theme is on. Example: to = 4 gives colour index 1 and a move
     * from (0,0) to (-120,40); a following to = 3 gives index 0 and, because the previous delta
     * was 1, a move from (-120,40) back to (0,0).
     */
    private fun refreshHaloColor(to: Int) {
        if (!showDarkTheme()) return
        haloLeft?.apply {
            setHaloColor(ColorUtil.parseColorSafely(haloColors[to % 3]))
            val halAnimation = when ((to % 3)) {
                1 -> TranslateAnimation(0f, -120f, 0f, 40f)
                2 -> TranslateAnimation(0f, 240f, 0f, 40f)
                else -> {
                    when (preSelectPositionDelta) {
                        1 -> TranslateAnimation(-120f, 0f, 40f, 0f)
                        2 -> TranslateAnimation(240f, 0f, 40f, 0f)
                        else -> TranslateAnimation(0f, 0f, 0f, 0f)
                    }
                }
            }
            // Must be stored after the animation is chosen, because the branch above reads the
            // previous value.
            preSelectPositionDelta = to % 3
            halAnimation.fillAfter = true
            halAnimation.duration = 3000
            halAnimation.repeatCount = -1
            halAnimation.repeatMode = TranslateAnimation.REVERSE
            halAnimation.interpolator = PathInterpolatorCompat.create(0.51F,0.01F,0.6F,0.83F)
            startAnimation(halAnimation)
        }
        haloRight?.apply {
            setHaloColor(ColorUtil.parseColorSafely(haloColors[to % 3]))
        }
    }

    private fun showDarkTheme(): Boolean {
        // False when the page's fragment is not a NewChannelFragment.
        return (containerItem.getContainer()?.pageContext?.fragment as? NewChannelFragment)?.showArtistTourDarkTheme() ?: false
    }

    /**
     * Highlights the head whose holder bean equals bean, and un-highlights any head that was
     * previously selected. A null bean, or one already flagged selected, is ignored, so
     * re-highlighting the current head does nothing.
     */
    private fun showHighlight(
        bean: HeadBean?,
        position: Int,
        requestFocus: Boolean,
        fromClick: Boolean = false
    ) {
        if (bean == null) {
            return
        }
        if (bean.isSelected) {
            return
        }

        val linearV = mLinearV ?: return

        val childCount = linearV.childCount
        // Index of the previously selected head, recorded only when that child is scanned before
        // the new one.
        var fromPosition: Int? = null
        for (index in 0 until childCount) {
            val childView = linearV.getChildAt(index)
            val holder = childView?.tag as? HeadInTourViewHolder
            if (holder != null) {
                val eachBean = holder.mBean
                if (bean == eachBean) {
                    bean.isSelected = true
                    mActionListener?.onHeadHighlight(bean, position, holder, fromClick)
                    holder.changeNameBg(true)
                    holder.changeShadow(true,showDarkTheme())
                    holder.scale(true, requestFocus)
                    // The first head always scrolls the strip fully to the start.
                    if (index == 0) {
                        mScrollView?.scrollTo(0, 0)
                    } else {
                        mScrollView?.apply {
                            // Reached when no earlier child was the old selection, meaning the
                            // move is leftward or there was no old selection; it scrolls so the
                            // previous child's right edge is at the left of the viewport.
                            if (fromPosition == null || fromPosition >= index) {
                                val lastIndex = (index - 1).coerceAtLeast(0)
                                val lastChild = linearV.getChildAt(lastIndex)
                                val lastViewHolder = (lastChild?.tag as? HeadInTourViewHolder)
                                val x = lastViewHolder?.itemView?.right ?: return
                                smoothScrollTo(x, 0)
                            } else {
                                // For a rightward move, scrolls so the highlighted head's right
                                // edge, minus one scaled head width and its 9dp gap, lines up with
                                // the viewport start.
                                val x =
                                    holder.itemView.right - (HeadInTourViewHolder.mHeadAniScaleFactor * HeadInTourViewHolder.computeHeadSize() + DisplayHelper.dpToPx(9f)).toInt()
                                smoothScrollTo(x, 0)
                            }
                        }
                    }
                } else {
                    // Every non-matching head gets its name background and shadow reset, but only
                    // the previously selected one is scaled back down.
                    holder.mBean?.let {
                        if (it.isSelected) {
                            it.isSelected = false
                            fromPosition = index
                            holder.scale(false, requestFocus)
                        }
                        holder.changeNameBg(false)
                        holder.changeShadow(false, showDarkTheme())
                    }
                }
            }
        }
    }

    /**
     * Entry point for binding data; it rebuilds all head views, so it must run before clicks or
     * run() can find any holders.
     */
    fun show(
        list: MutableList<HeadBean>,
        playConditionProvider: ExtraPlayConditionProvider?,
        actionListener: OnHeadActionListener
    ) {

        this.mList = list
        this.mPlayCondition = playConditionProvider
        this.mActionListener = actionListener
        // A fresh bind clears any earlier user interaction so auto-advance can resume.
        isShouldSkipAutoPlay = false

        // 资源位高度
        mLinearV?.let { v ->
            val layoutParams = v.layoutParams
            // Strip height fits one head at its scaled-up size plus 9dp, so the highlighted head
            // is not clipped.
            layoutParams.height =
                (HeadInTourViewHolder.mHeadAniScaleFactor * HeadInTourViewHolder.computeHeadSize() + DisplayHelper.dpToPx(9f)).toInt()
            v.removeAllViews()

            list.forEachIndexed { index, headBean ->
                val holder = HeadInTourViewHolder(v)
                var leftPadding = 0
                // Only the first head gets a 12dp left inset; every head gets a 9dp right and 2dp
                // bottom margin.
                if (index == 0) {
                    leftPadding = AppEntry.getRouter().dp2px(12f)
                }
                var marginLayoutParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
                marginLayoutParams?.let { layoutParam->
                    layoutParam.rightMargin = AppEntry.getRouter().dp2px(9f)
                    layoutParam.leftMargin = leftPadding
                    layoutParam.bottomMargin = AppEntry.getRouter().dp2px(2f)
                }
                holder.bind(headBean, index, this)
                // Tagging is required: showHighlight identifies heads only through this tag.
                holder.itemView.tag = holder
                v.addView(holder.itemView)
                mActionListener?.onHeadViewExpose(headBean, index, holder)
            }
        }

        (if (mList.isNullOrEmpty()) null else mList)?.get(0)?.let {
            // Highlights the first head without requesting focus; an empty list highlights
            // nothing.
            showHighlight(it, 0, false)
        }

        val isPioneerOpen = isPioneerOpen()
        if (isPioneerOpen) {
            this.mLayoutDarkLayer?.radius = DisplayHelper.dpToPx(12f)
        } else {
            this.mLayoutDarkLayer?.radius = DisplayHelper.dpToPx(9f)
        }

        // Dark theme makes the card transparent and shows the dark layer; otherwise the pioneer
        // skin chooses a 12dp or 9dp corner radius, the same values applied to the dark layer
        // above.
        if (showDarkTheme()) {
            this.mLayout?.background = ContextCompat.getDrawable(itemView.context, R.drawable.bricks_transparent_bg)
            // 显示暗色蒙层
            mLayoutDarkLayerBg?.visibility = View.VISIBLE
        } else {
            if (isPioneerOpen) {
                // 开拓者皮肤
                this.mLayout?.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bricks_bg_artist_tour_pioneer)
                // 圆角适配
                this.mLayout?.setCornerAndStroke(DisplayUtils.dp2px(12), 0, 0)
                // 隐藏暗色蒙层
                mLayoutDarkLayerBg?.visibility = View.INVISIBLE
            } else {
                this.mLayout?.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bricks_bg_artist_tour)
                // 圆角适配
                this.mLayout?.setCornerAndStroke(DisplayUtils.dp2px(9), 0, 0)
                // 隐藏暗色蒙层
                mLayoutDarkLayerBg?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Advances the highlight to the bean after the currently selected one, wrapping around.
     * Example: with 3 beans and index 2 selected, position becomes 3 and wraps to 0; if none is
     * selected, position stays 0.
     */
    private fun showNextHighlight() {
        if (CollectionUtils.getSize(mList) <= 1) {
            return
        }
        mList?.let { list ->
            val size = list.size
            if (size <= 0) {
                return
            }
            var position = 0
            for (index in 0 until size) {
                val localBean = list[index]
                if (localBean.isSelected) {
                    position = index + 1
                    break
                }
            }
            if (position >= size) {
                position = 0
            }
            showHighlight(list[position], position, true)
        }
    }

    /**
     * Always passes fromPage = false to the parent, whatever the caller supplied.
     */
    override fun showCurrentComponent(position: Int, fromPage: Boolean) {
        super.showCurrentComponent(position, false)
    }

    fun stopPlay() {
        mHandler.removeCallbacks(this)
    }

    // Auto-play is currently a no-op.
    fun autoPlay() {
    }


    override fun onHeadClick(bean: HeadBean, index: Int, view: HeadInTourViewHolder) {
        // A click stops later run() calls from moving the highlight.
        isShouldSkipAutoPlay = true
        // Clicking the head that is already highlighted asks the listener to navigate; any other
        // head only becomes highlighted.
        if (bean.isSelected) {
            mActionListener?.onHeadClick2Jump(bean, index, view)
        } else {
            this.showHighlight(bean, index, true, true)
        }
        refreshHaloColor(index)
    }

    override fun onViewHoldersCreated(componentViewHolders: List<VBaseHolder<IItem<ItemValue?>?, GenericRenderConfig>>) {
        super.onViewHoldersCreated(componentViewHolders)
        // Page changes come from head interaction, not from swiping.
        viewPager.setCanSwipe(false)
    }

    /**
     * Moves to the next head only if there was no user interaction, the play-condition provider
     * allows it, more than one bean exists and the strip is attached to a window.
     */
    override fun run() {
        if (!isShouldSkipAutoPlay && mPlayCondition?.isCanPlay() == true && CollectionUtils.getSize(
                mList
            ) > 1
        ) {
            mLinearV?.let {
                if (it.isAttachedToWindow) {
                    showNextHighlight()
                }
            }
        }
    }

    /**
     * Pages reuse the halo recolouring, so the background follows the selected position.
     */
    override fun updateBackground(position: Int) {
        refreshHaloColor(position)
    }

    /**
     * Loading a remote composition triggers the listener set in init, which shows and plays the
     * fairy.
     */
    override fun showWantSeeFairyLottie() {
        wantSeeFairyLottie?.apply {
            setAnimationFromUrl("https://cdn.example/eva-assets/cb9377ce911527be9f17d812b49def48/0.0.1/tmp/7c423bb/7c423bb.json")
        }
    }

}
