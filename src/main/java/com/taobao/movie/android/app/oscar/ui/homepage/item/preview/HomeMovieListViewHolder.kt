/*
 * Binds one movie card in the home movie list. It shows a red border overlay on the flagged item,
 * plus a show mark and pre-schedule and reopen markers. The card's height depends on whether the
 * movie is now showing, and a zone of discount tags rotates. Views are looked up once in init,
 * styling is applied in onInit, and onBindItem then reads the ShowMo from each RecyclerItem and
 * updates the row. The tag zone is rebuilt on every bind, so a recycled row never keeps tags from
 * its previous movie.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item.preview

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.taobao.movie.android.app.oscar.ui.film.viewholder.MovieListViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.CollectionUtils6
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class HomeMovieListViewHolder(itemView: View) :
    MovieListViewHolder(itemView) {
    private val overlayShowBorder: View

    private val tvShowMark: TextView

    private val tvPreScheduleMark: TextView

    private val tvReOpenMark: View

    private val tagFlipper: ViewFlipper

    /**
     * 标签直接加入到Flipper中， ViewFlipper支持自动轮播
     */
    private fun bindTags(data: ShowMo) {
        // Stopping and clearing first keeps a recycled holder from flipping old tags or appending
        // new ones after them.
        tagFlipper.stopFlipping()
        tagFlipper.removeAllViews()
        val count = data.discountTags?.size ?: 0
        if (count == 0) {
            tagFlipper.setVisibility(View.GONE)
            return
        } else {
            tagFlipper.setVisibility(View.VISIBLE)
        }
        //标签直接加入到Flipper中， ViewFlipper支持自动轮播
        data.discountTags?.forEach { key: RecommentTagVO? ->
            val tagView: TextView = createTagView(key?.title)
            // A tag of type 4 replaces the red background from createTagView with the festival
            // drawable. A null entry still adds a blank tag, because its title falls back to an
            // empty string.
            if (key?.type == 4) {
                tagView.setBackgroundResource(R.drawable.common_festival_round_radius_small_btn)
            }
            tagFlipper.addView(tagView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dpToPxInt(15f)))
        }

        //如果只有一个标签，直接显示该标签，不使用轮播
        if (count == 1) {
            // With exactly one tag, flipping stays off. With two or more, for example two,
            // auto-start is set and the flipper rotates between them.
            tagFlipper.setAutoStart(false)
            tagFlipper.stopFlipping()
        } else {
            tagFlipper.setAutoStart(true)
            tagFlipper.startFlipping()
        }
    }

    /**
     * 创建一个基础标签view
     */
    private fun createTagView(txt: String?): TextView {
        val mark = TextView(context)
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        mark.setTextColor(-0x1)
        mark.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            9f
        )
        mark.setGravity(Gravity.CENTER)
        mark.setBackground(ResourceUtils.getDrawable(R.drawable.common_red_round_radius_small_btn))
        mark.setText(txt ?: "")
        mark.setIncludeFontPadding(false)
        // A single line with an end ellipsis keeps long titles within the fixed 15dp tag height
        // set in bindTags.
        mark.setMaxLines(1)
        mark.setEllipsize(TextUtils.TruncateAt.END)
        return mark
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        super.onBindItem(position, itemData)
        // Only true shows the border, and null or false hide it. MovieTrailerViewModel.convertAll
        // sets this flag on the first item only.
        if (itemData.tag == true) {
            overlayShowBorder.setVisibility(View.VISIBLE)
        } else {
            overlayShowBorder.setVisibility(View.GONE)
        }
        // The cast throws if the item carries anything other than a ShowMo.
        val data = itemData.getData() as ShowMo

        if (data.showMark == null || data.showMark!!.length == 0) {
            tvShowMark.setVisibility(View.GONE)
        } else {
            tvShowMark.setVisibility(View.VISIBLE)
            tvShowMark.setText(data.showMark)
        }

        tvPreScheduleMark.setVisibility(if (CollectionUtils6.isEmpty(data.preScheduleDates)) View.GONE else View.VISIBLE)

        tvReOpenMark.setVisibility(if (data.isReopen) View.VISIBLE else View.GONE)

        // localIsShowing must be set before binding, and a null value throws here. convertAll
        // fills it for every ShowMo it wraps.
        val isShowing = data.localIsShowing!!

        // Now-showing cards wrap their content, while coming-soon cards fill the parent's height.
        itemView.getLayoutParams().height = if (isShowing) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

        bindTags(data)
    }

    override fun onInit() {
        super.onInit()
        val gd = GradientDrawable()
        gd.setCornerRadius(DensityUtil4.dpToPxFloat(4f))
        gd.setStroke(
            DensityUtil4.dpToPxInt(1f), ResourceUtils.getColor(
                R.color.tpp_primary_red
            )
        )
        this.overlayShowBorder.setBackground(gd)
        // Styles the show mark through a fresh id lookup, which resolves to the same view as
        // tvShowMark.
        ShapeBuilder.create().solidColor(
            ResourceUtils.getColor(R.color.color_tpp_primary_80_black)
        )
            .cornerRadius(DensityUtil4.dpToPxInt(2f))
            .applyTo(itemView.findViewById(R.id.tv_homepage_show_mark))
    }

    init {
        overlayShowBorder = itemView.findViewById<View>(R.id.overlay_home_movie_trailer_border)
        this.tvShowMark = itemView.findViewById<TextView>(R.id.tv_homepage_show_mark)

        this.tvPreScheduleMark = itemView.findViewById<TextView>(R.id.tv_preschedule_mark)

        this.tvReOpenMark = itemView.findViewById<View>(R.id.tv_reopen_mark)

        this.tagFlipper = itemView.findViewById<ViewFlipper>(R.id.flipper_tag_zone)
    }
}
