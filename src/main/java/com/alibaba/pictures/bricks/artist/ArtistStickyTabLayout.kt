/*
 * Builds artist tabs from RichTitle entries using a custom item layout. Each tab has an optional
 * bubble badge placed against the measured title width and an indicator centred under the title.
 * The indicator size comes from the OneTabLayout XML attributes and falls back to 36x15dp.
 * Selecting a tab styles its text by the pioneer switch. It also hides a visible bubble and stores
 * a preference under "artist_<bubble>_<title>". setTitles adds the tabs and then calls
 * setSelectedTab or setUnSelectedTab for each one.
 */
package com.alibaba.pictures.bricks.artist

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.velnotor.onearch.adapter.widget.RichTitle
import com.google.android.material.tabs.TabLayout
import com.galvemex.android.h5container.utils.LogUtil

import unnamed.DensityUtil3
import unnamed.PreferenceStore

class ArtistStickyTabLayout(context: Context, attributeSet: AttributeSet?) :
    OneTabLayout(context, attributeSet) {

    /**
     * Read once at construction and used by setTitles, whereas init and setSelectedTab call
     * isPioneerOpen() each time.
     */
    private val isPioneer = isPioneerOpen()

    /**
     * These are declared before init, so their zero initialisers run first and initAttr's values
     * are not overwritten afterwards.
     */
    private var indicatorWidthNew: Float = 0F
    private var indicatorHeightNew: Float = 0F

    init {
        setSelectedIndicatorBackground(
            if (isPioneerOpen()) {
                R.drawable.tab_indicator_pioneer
            } else {
                R.drawable.bg_sticky_header_indicator
            }
        )
        initAttr(context, attributeSet)
    }

    private fun initAttr(context: Context, attributeSet: AttributeSet?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, context, attributeSet)
            )
            return
        }

        var typedArr: TypedArray? = null
        try {
            typedArr = context.obtainStyledAttributes(attributeSet, R.styleable.OneTabLayout)
            // A missing attribute yields -1F, which setTitles treats as unset because it requires
            // both values to be greater than zero.
            indicatorWidthNew =
                typedArr.getDimension(R.styleable.OneTabLayout_indicatorWidth, -1F)
            indicatorHeightNew =
                typedArr.getDimension(R.styleable.OneTabLayout_indicatorHeight, -1F)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // typedArr stays null if obtainStyledAttributes throws, so recycle runs only on an
            // array that was actually obtained.
            typedArr?.recycle()
        }
    }

    override fun getItemLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else {
            R.layout.layout_artist_sticky_tab_item
        }
    }

    override fun setSelectedTab(tab: TabLayout.Tab, anim: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, tab, anim))
        } else {
            super.setSelectedTab(tab, anim)
            // Tabs without a custom view get only the base class styling.
            val view = tab.customView ?: return
            // The custom view must contain tab_text, because the result is held in a non-null
            // TextView.
            val textView: TextView = view.findViewById(R.id.tab_text)
            if (isPioneerOpen()) {
                textView.paint.isFakeBoldText = false
                textView.typeface = PuHuiTiTextView.getPuHuiTiTypeface()
            } else {
                textView.paint.isFakeBoldText = true
                textView.typeface = Typeface.DEFAULT
            }
            val bubbleTextView: TextView? = view.findViewById(R.id.rich_bubble)
            // The bubble is hidden on selection and its key is recorded; for example, bubble "New"
            // on title "Songs" stores "true" under "artist_New_Songs".
            if (bubbleTextView?.visibility == View.VISIBLE) {
                bubbleTextView.visibility = View.GONE
                val title = textView.text.toString()
                val bubble = bubbleTextView.text.toString()
                val key = "${ARTIST_TAG}${bubble}_$title"
                PreferenceStore.prefs.putString(key, "true")
            }
        }
    }

    override fun setTitles(titles: List<RichTitle>, position: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, titles, position))
        } else {
            // Each title is appended as a new tab; tabs already in the layout are not removed
            // here.
            titles.forEachIndexed { index, richTitle ->
                val tab = newTab()
                tab.setCustomView(itemLayoutId)
                tab.customView?.let { view ->
                    val textView: TextView? = view.findViewById(R.id.tab_text)
                    if (textView != null) {
                        textView.text = richTitle.text
                    }
                    val bubbleTextView: TextView? = view.findViewById(R.id.rich_bubble)
                    // The padding defaults are 4dp sides, 1dp top and 2dp bottom; pioneer mode
                    // raises the top to 2dp and uses dark text instead of white.
                    var bubbleRightPadding = DensityUtil3.dpToPx(view.context, 4f)
                    var bubbleToppadding = DensityUtil3.dpToPx(view.context, 1f)
                    var bubbleBottomPadding = DensityUtil3.dpToPx(view.context, 2f)
                    if (isPioneer) {
                        bubbleTextView?.setTextColor(Color.parseColor("#181818"))
                        bubbleToppadding = DensityUtil3.dpToPx(view.context, 2f)
                    } else {
                        bubbleTextView?.setTextColor(Color.parseColor("#ffffff"))
                    }
                    bubbleTextView?.setPadding(bubbleRightPadding, bubbleToppadding, bubbleRightPadding, bubbleBottomPadding)
                    // The title width is measured in pixels with the text view's paint and is 0
                    // when there is no text view.
                    val widthTitleSize = textView?.paint?.measureText(richTitle.text) ?: 0F
                    // A background id of zero or less means the title has no bubble.
                    if (richTitle.bubbleBgResId <= 0) {
                        bubbleTextView?.visibility = View.GONE
                    } else {
                        bubbleTextView?.visibility = View.VISIBLE
                        bubbleTextView?.text = richTitle.bubble
                        val widthBubble = bubbleTextView?.paint?.measureText(richTitle.bubble) ?: 0F
                        val minLeft = DensityUtil3.dpToPx(view.context, 5f)
                        // The 66 threshold is compared with pixels. Take a 120px title with no
                        // padding and a minLeft of 15px. A 60px bubble starts at 105. A 90px
                        // bubble gives remin 30, so it ends at the title's right edge. For a 40px
                        // title, remin is -50, so the bubble clamps to 15.
                        val titleLeft: Number = if (widthBubble <= 66) {
                            widthTitleSize + (textView?.paddingLeft ?: 0) - minLeft
                        } else {
                            val remin = widthTitleSize + (textView?.paddingLeft ?: 0) - widthBubble
                            LogUtil.e("widthTitleSize", "remin=$remin ")
                            if (remin <= minLeft) minLeft else remin
                        }
                        LogUtil.e("widthTitleSize", "bubble=${richTitle.bubble}  text=${richTitle.text}  ")
                        LogUtil.e("widthTitleSize", "widthTitleSize=$widthTitleSize  widthBubble=$widthBubble  minLeft=$minLeft  titleLeft=$titleLeft paddingLeft=${textView?.paddingLeft}")
                        val lp = bubbleTextView?.layoutParams as? ViewGroup.MarginLayoutParams
                        if (lp != null) {
                            // The branches mix Float and Int, which is why titleLeft is a Number
                            // converted here.
                            lp.leftMargin = titleLeft.toInt()
                        }
                        bubbleTextView?.layoutParams = lp
                        bubbleTextView?.paint?.flags = (Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        // The bubble is drawn on a software layer using the paint just configured.
                        bubbleTextView?.setLayerType(View.LAYER_TYPE_SOFTWARE, bubbleTextView.paint)
                        bubbleTextView?.setBackgroundResource(richTitle.bubbleBgResId)
                    }

                    var indicatorWidth: Int
                    var indicatorHeight: Int
                    // Both XML values must be positive; otherwise both dimensions use the 36x15dp
                    // defaults.
                    if (indicatorWidthNew > 0F && indicatorHeightNew > 0F) {
                        indicatorWidth = indicatorWidthNew.toInt()
                        indicatorHeight = indicatorHeightNew.toInt()
                    } else {
                        indicatorWidth = DensityUtil3.dpToPx(view.context, 36f)
                        indicatorHeight = DensityUtil3.dpToPx(view.context, 15f)
                    }
                    // This centres the indicator under the title and shifts it 1.5dp right. For a
                    // 120px title and a 108px indicator it gives 60 - 54 plus that offset;
                    // indicatorWidth / 2 uses integer division.
                    val marginStart = widthTitleSize / 2 - indicatorWidth / 2 + DensityUtil3.dpToPx(view.context, 1.5f)
                    view.findViewById<ImageView?>(R.id.tab_indicator)?.let { imageview ->
                        var lp = imageview.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) {
                            lp.width = indicatorWidth
                            lp.height = indicatorHeight
                            lp.leftMargin = marginStart.toInt()
                            imageview.layoutParams = lp
                        }
                    }
                }
                // Passing false stops addTab from selecting the tab, so the explicit styling below
                // decides the state.
                addTab(tab, false)
                // If position matches no index, every tab is styled as unselected.
                if (index == position) {
                    setSelectedTab(tab, false)
                } else {
                    setUnSelectedTab(tab, false)
                }
            }
        }
    }


    override fun setUnSelectedTab(tab: TabLayout.Tab, anim: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, tab, anim))
        } else {
            super.setUnSelectedTab(tab, anim)
            val view = tab.customView ?: return
            val textView: TextView = view.findViewById(R.id.tab_text)
            // Only the title text is reset here; the bubble's visibility is left unchanged.
            textView.typeface = Typeface.DEFAULT
            textView.paint.isFakeBoldText = false
        }
    }

    companion object {
        /**
         * Prefix for the preference keys written when a bubble is dismissed.
         */
        const val ARTIST_TAG = "artist_"

        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
