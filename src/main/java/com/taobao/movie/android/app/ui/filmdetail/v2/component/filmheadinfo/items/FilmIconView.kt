/*
 * Lays out small text tags in a row that wraps onto new lines. setTagView rebuilds the children on
 * each call: up to 3 plain film tags first, then up to 5 feature tags with a light grey rounded
 * background. Both factories build 10sp text in the same color and differ in padding and
 * background. Each method defers to surgeonFlag when InstrumentAPI reports support for its key.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.taobao.movie.android.bricks.R
import unnamed.DensityUtil4
import unnamed.ResourceUtils

class FilmIconView(context: Context, attrs: AttributeSet) : FlexboxLayout(context, attrs) {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    private val mContext: Context = context

    init {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        // WRAP lets tags that overflow the width move to a new line instead of being squeezed.
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Plain tags have no background. Their 3 dp right padding is the only gap between neighbours,
     * since they get no end margin.
     */
    private fun filmTagFactory(title: String): TextView {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this,title)) as TextView
        }
        return TextView(mContext).apply {
            text = title
            textSize = 10F
            setTextColor(ResourceUtils.getColor(R.color.cg_1))
            setPadding(
                DensityUtil4.dpToPxInt(2F),
                DensityUtil4.dpToPxInt(1F),
                DensityUtil4.dpToPxInt(3F),
                DensityUtil4.dpToPxInt(2F)
            )
        }
    }

    /**
     * Feature tags use even 2 dp and 1 dp padding inside a 2 dp rounded chip, and setTagView
     * separates them with a 6 dp end margin.
     */
    private fun featureTagFactory(title: String): TextView {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this,title)) as TextView
        }
        return TextView(mContext).apply {
            text = title
            textSize = 10F
            setTextColor(ResourceUtils.getColor(R.color.cg_1))
            setPadding(
                DensityUtil4.dpToPxInt(2F),
                DensityUtil4.dpToPxInt(1F),
                DensityUtil4.dpToPxInt(2F),
                DensityUtil4.dpToPxInt(1F),
            )
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#f5f6f8"))
                cornerRadius = DensityUtil4.dpToPx(2F).toFloat()
            }
        }
    }

    fun setTagView(
        filmTags: ArrayList<String>?,
        filmFeatures: ArrayList<String>?
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this,filmTags,filmFeatures))
            return
        }
        // Children are cleared before the empty check, so two null or empty lists leave the view
        // blank rather than showing old tags.
        removeAllViews()
        if (filmTags.isNullOrEmpty() && filmFeatures.isNullOrEmpty()) {
            return
        }
        // Only the first three entries are used. For example, five tags show tags 1 to 3, followed
        // by at most five features.
        filmTags?.take(3)?.forEach {
            addView(filmTagFactory(it), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = DensityUtil4.dpToPxInt(3F)
            })
        }

        filmFeatures?.take(5)?.forEach {
            addView(featureTagFactory(it), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = DensityUtil4.dpToPxInt(6F)
                topMargin = DensityUtil4.dpToPxInt(3F)
            })
        }
    }
}
