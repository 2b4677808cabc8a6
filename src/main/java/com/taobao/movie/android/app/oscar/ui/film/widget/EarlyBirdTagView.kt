/*
 * Shows an early-bird tag made of an icon label on a filled background next to name text, with a
 * thin rounded outline around both. The layout is inflated and its views looked up once in init,
 * so bindData can be called again to hide the tag or restyle it with bgColorStr's colour, falling
 * back to member_tag_bg.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder

class EarlyBirdTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvTag: TextView
    private val tvName: TextView

    init {
        // attachToRoot is true, so the inflated children sit directly inside this LinearLayout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_film_tag_early_bird_layout, this, true)

        tvTag = findViewById(R.id.tv_tag)
        tvName = findViewById(R.id.tv_name)
    }

    fun bindData(iconText: String?, content: String?, bgColorStr: String?) {
        // The tag is hidden only when both texts are null or empty; if just one is set, the other
        // view gets the null or empty value as given.
        if (iconText.isNullOrEmpty() && content.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        tvTag.text = iconText
        tvName.text = content
        // The same colour choice is repeated for the name text, the outline stroke and the icon
        // fill, so all three always match.
        tvName.setTextColor(
            if (bgColorStr?.isNotEmpty().isTrue())
                ResHelper.parseColor(bgColorStr) else ResHelper.getColor(R.color.member_tag_bg)
        )

        // outline with 1px stroke around the whole tag
        ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(3f).toFloat())
            .stroke(1, if (bgColorStr?.isNotEmpty().isTrue()) ResHelper.parseColor(bgColorStr) else ResHelper.getColor(R.color.member_tag_bg))
            .applyTo(this)

        // filled background, rounded on the left side only
        ShapeBuilder.create().cornerRadii(DisplayUtil.dp2px(3f).toFloat(), 0f, DisplayUtil.dp2px(3f).toFloat(), 0f)
            .solidColor(if (bgColorStr?.isNotEmpty().isTrue()) ResHelper.parseColor(bgColorStr) else ResHelper.getColor(R.color.member_tag_bg))
            .applyTo(tvTag)
    }
}
