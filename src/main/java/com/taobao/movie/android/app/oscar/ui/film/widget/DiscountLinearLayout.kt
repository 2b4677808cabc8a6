/*
 * A deprecated RelativeLayout that shows one discount tag, its description and an optional status
 * row for a single RecommentTagVO. bindData asks createTagView for a tag view chosen by the tag's
 * type. When no view comes back, the whole layout is hidden. Otherwise the new view replaces the
 * contents of the tag container, the description and the type-8 status row are filled, and a click
 * listener is installed that opens the tag's jumpUrl.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

@Deprecated("统一使用DiscountTagLayout样式")
class DiscountLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val tagContainer: LinearLayout

    private val tagContentTv: TextView

    private val tagStatusLv: LinearLayout

    private val tagStatusTv: TextView

    init {
        // Attaches the inflated layout to this view, so the lookups below search it for the tag
        // slot, description and status views.
        LayoutInflater.from(context).inflate(R.layout.view_film_discount_linear_layout, this, true)
        tagContainer = findViewById(R.id.discount_tag)
        tagContentTv = findViewById(R.id.discount_tag_content)
        tagStatusLv = findViewById(R.id.discount_tag_status)
        tagStatusTv = findViewById(R.id.discount_status_tv)
    }

    /**
     * A null vo or an unsupported type returns early, so the text, status row and click listener
     * keep whatever an earlier bind set.
     */
    fun bindData(vo: RecommentTagVO?) {
        val tagView = createTagView(vo)
        if (tagView != null) {
            isVisible = true
            // Clearing first makes each bind replace the previous tag instead of adding another
            // one beside it.
            tagContainer.removeAllViews()
            // The tag wraps its width, and its height is fixed at 15dp converted to pixels.
            tagContainer.addView(
                tagView,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    DensityUtil.dip2px(15f)
                )
            )
        } else {
            isVisible = false
            return
        }

        val type = vo?.type
        tagContentTv.text = vo?.tagDesc
        // Only type 8 shows the status row with recentTimeDesc; type 8 also gets a tag view from
        // createTagView, so this branch can be reached.
        if (type == 8) {
            tagStatusLv.isVisible = true
            tagStatusTv.text = vo?.recentTimeDesc
        } else {
            tagStatusLv.isVisible = false
        }
        // A new listener is set on every bind and captures this vo; if jumpUrl is null, a click
        // does nothing.
        setOnClickListener {
            if (vo?.jumpUrl != null) {
                MovieNavigator.openUrl(context, vo.jumpUrl)
            }
        }
    }

    fun createTagView(vo: RecommentTagVO?): View? {
        var view: View? = null
        val type = vo?.type
        // Types 11, 7 and 9 become a two-part HalfSolidTagView built from title and subTitle.
        if (type == 11
            || type == 7
            || type == 9
        ) {
            val tagView = HalfSolidTagView(context)
            view = tagView
            tagView.bindData(vo?.title, vo?.subTitle)
        } else if (type == 3 ||
            type == 8
        ) {
            // Types 3 and 8 become a single 10dp red text with 4dp horizontal padding and a 3dp
            // rounded stroked border; any other type, or a null vo, returns null.
            view = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                text = vo?.title
                includeFontPadding = false
                gravity = Gravity.CENTER_VERTICAL
                val padding = DensityUtil.dip2px(4f)
                setPadding(padding, 0, padding, 0)
                ShapeBuilder.create().setCornerRadius(DensityUtil.dip2pxFloat(3f))
                    .setStroke(
                        1,
                        ResourceUtils.getColor(R.color.film_discount_tag_border)
                    )
                    .applyTo(this)
            }
        }
        return view
    }

}
