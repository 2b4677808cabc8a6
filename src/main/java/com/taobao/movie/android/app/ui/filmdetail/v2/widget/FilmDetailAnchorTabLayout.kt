/*
 * Builds the film-detail tab strip on top of OneTabLayout. setTitles inflates one custom view per
 * RichTitle and fills in the title, one of two bubble views and an optional icon, then adds the
 * tab and marks it selected or unselected. The indicator size is read once from the OneTabLayout
 * styleable attributes at construction and applied to each tab's indicator view. Deselecting a tab
 * hides its rich bubble.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.bricks.R
import com.galvemex.android.h5container.utils.LogUtil

import unnamed.DisplayHelper
import unnamed.TextViewHelper2

class FilmDetailAnchorTabLayout : OneTabLayout {
    /**
     * Read once per instance; it chooses which of two text colours the rich bubble gets in
     * setTitles.
     */
    private val isPioneer: Boolean = TextViewHelper2.isPioneer()
    /**
     * Both indicator sizes default to -1 when the attribute is absent, and setTitles resizes the
     * indicator only when both are above zero.
     */
    private var indicatorWidthNew: Float = 0f
    private var indicatorHeightNew: Float = 0f

    constructor(context: Context) : super(context) {
        initAttr(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttr(context, attrs)
    }

    /**
     * Called from every constructor after super. A failure while reading leaves the sizes at their
     * current values and is only printed, and the TypedArray is recycled in every case.
     */
    private fun initAttr(context: Context, attrs: AttributeSet?) {
        var array: TypedArray?=null
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.OneTabLayout)
            indicatorWidthNew = array.getDimension(R.styleable.OneTabLayout_indicatorWidth, -1f)
            indicatorHeightNew= array.getDimension(R.styleable.OneTabLayout_indicatorHeight, -1f)
        }catch (e: Exception){
            e.printStackTrace()
        } finally {
            array?.recycle()
        }
    }

    /**
     * Layout inflated into each tab by setTitles through itemLayoutId.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.onearch_tab_layout_item_film_detail
    }

    /**
     * Failures from the base selection logic are printed and swallowed so that the bubble cleanup
     * below still runs; when select is false, a visible rich bubble is hidden.
     */
    override fun setSelectedTab(tab: TabLayout.Tab, select: Boolean) {
            try {
                super.setSelectedTab(tab, select)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!select) {
                tab.customView?.let {
                    val richBubble = it.findViewById<TextView>(R.id.rich_bubble)
                    if (richBubble.visibility == View.VISIBLE) {
                        richBubble.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Each entry appends a new tab. With an empty list the loop body never runs, so the per-tab
     * width division by titles.size is never reached with zero.
     */
    override fun setTitles(titles: MutableList<RichTitle>, selectPos: Int) {
            for ((index, entity) in titles.withIndex()) {
                val tab = newTab()
                tab.setCustomView(itemLayoutId)
                val mTabView = tab.customView
                if (mTabView != null) {
                    mTabView.findViewById<TextView>(R.id.tab_text)?.let {
                        it?.text = entity.text
                    }
                    val mBubble: TextView? = mTabView.findViewById<TextView>(R.id.bubble)
                    val mRichBubble: TextView? = mTabView.findViewById<TextView>(R.id.rich_bubble)
                    if (isPioneer) mRichBubble?.setTextColor(Color.parseColor("#030E24")) else mRichBubble?.setTextColor(Color.parseColor("#ffffff"))
                    // A background resource id of zero or less shows the plain bubble. Otherwise
                    // the rich bubble is shown with that id as its background and is positioned
                    // from measured widths.
                    if (entity.bubbleBgResId <= 0) {
                        mRichBubble?.visibility = View.GONE
                        mBubble?.visibility = View.VISIBLE
                        mBubble?.text = entity.bubble
                    } else {
                        mBubble?.visibility = View.GONE
                        mRichBubble?.visibility = View.VISIBLE
                        mRichBubble?.text = entity.bubble
                        val paintI = mRichBubble?.paint
                        val widthI = paintI?.measureText(entity.bubble) ?: 0f
                        val widthT = mTabView.findViewById<TextView>(R.id.tab_text)?.paint?.measureText(entity.text) ?: 0f
                        // Each tab is taken to be an equal share of the screen width.
                        val widthTab = DisplayHelper.getScreenWidth() / titles.size
                        val diff = widthTab - widthI
                        // Bubbles measured at up to 66 px pull back by 5 dp, and wider ones by 13
                        // dp.
                        val disTance = if (widthI <= 66f) {
                            DisplayHelper.dpToPx(5f)
                        } else {
                            DisplayHelper.dpToPx(13f)
                        }
                        // dise is where the bubble would start if placed right after the title
                        // text: the title width plus its left padding, minus the pull-back.
                        var dise = widthT + (mTabView.findViewById<TextView>(R.id.tab_text)?.paddingLeft?.toFloat() ?: 0f) - disTance
                        LogUtil.e("widthTitleSize", "bubble=${entity.bubble}  text=${entity.text}  ")
                        LogUtil.e("widthTitleSize", "widthTitleSize=${widthT}  widthBubble=${widthI}  widthTab=${widthTab}  diff=${diff}  titleLeft=${dise}")
                        // Example: a 1080 px screen with 4 titles gives widthTab 270. A 60 px
                        // bubble gives diff 210 and, at 3x density, a 15 px pull-back. An 80 px
                        // title with 10 px padding gives dise 75, so 210 > 75 and the left margin
                        // becomes 75.
                        val lp = mRichBubble?.layoutParams as? ViewGroup.MarginLayoutParams

                        // Place the bubble after the title when it fits, otherwise shrink it into the tab
                        if (diff > dise) {
                            lp?.leftMargin = dise.toInt()
                        } else if (diff <= 0) {
                            // A diff of zero or less means the bubble text is at least as wide as
                            // the tab, so the bubble is narrowed to the tab width minus 15 dp and
                            // inset by 10 dp.
                            lp?.width = widthTab - DisplayHelper.dpToPxInt(15f)
                            lp?.leftMargin = DisplayHelper.dpToPxInt(10f)
                        } else {
                            // In the middle case the margin is the free space diff, which here is
                            // smaller than dise.
                            lp?.leftMargin = diff.toInt()
                        }
                        mRichBubble?.layoutParams = lp
                        paintI?.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        // The software layer is drawn with the bubble's own paint, whose flags
                        // were just replaced with anti-aliasing and bitmap filtering.
                        mRichBubble?.setLayerType(View.LAYER_TYPE_SOFTWARE, paintI)
                        mRichBubble?.setBackgroundResource(entity.bubbleBgResId)
                    }
                    if (indicatorWidthNew > 0 && indicatorHeightNew > 0) {
                        mTabView.findViewById<ImageView>(R.id.tab_indicator)?.also {
                            val lParams = it.layoutParams
                            lParams.width = indicatorWidthNew.toInt()
                            lParams.height = indicatorHeightNew.toInt()

                            it.layoutParams = lParams
                        }
                    }
                    val mLottieView: LottieAnimationView? = mTabView.findViewById(R.id.tab_icon_lottie)
                    if (!entity.iconUrl.isNullOrEmpty()) {
                        mLottieView?.visibility = View.VISIBLE
                        // iconType 1 plays the URL as a looping Lottie animation. Any other type
                        // loads it as a drawable through the image loader, whose callbacks either
                        // set the drawable or hide the view.
                        if (entity.iconType != 1) {
                            ImageLoaderProviderProxy.getProxy().load(entity.iconUrl,
                                { event: SuccessEvent? -> onLottieLoadSucceeded(mLottieView, event) },
                                { event: FailEvent? -> onLottieLoadFailed(mLottieView, event) })
                        } else {
                            mLottieView?.setAnimationFromUrl(entity.iconUrl)
                            mLottieView?.repeatCount = LottieDrawable.INFINITE
                            mLottieView?.playAnimation()
                        }
                    } else {
                        mLottieView?.visibility = View.GONE
                    }
                }
                addTab(tab, false)
                // The tab is added unselected first, then passed to the selected or unselected
                // handler depending on whether its index equals selectPos.
                if (index == selectPos) setSelectedTab(tab, false) else setUnSelectedTab(tab, false)
            }
    }

    companion object {
        /**
         * Callbacks that arrive without an event or a view are ignored.
         */
        private fun onLottieLoadSucceeded(view: LottieAnimationView?, event: SuccessEvent?) {
            if (event != null && view != null) {
                view.setImageDrawable(event.drawable)
            }
        }

        /**
         * A failed icon load hides the view so no empty icon slot remains.
         */
        private fun onLottieLoadFailed(view: LottieAnimationView?, event: FailEvent?) {
            view?.visibility = View.GONE
        }
    }
}
