/*
 * Builds the want-to-see ranking card: a bold title, a "see all" link and a horizontal list of
 * upcoming films. `onViewCreated` does one-time setup: item spacing and a rounded gradient
 * background. `onBindView` looks up the title views, sends an exposure event, then attaches the
 * shared adapter and fills it with one `RecyclerItem` per ranked `ShowMo`. Taps on a film cell go
 * through `itemClickListener` to `clickMovie`, which opens the show detail page and sends a click
 * event. Action-button taps are passed to the optional `ClickListener`.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.film.adapter.SoonShowBillboardAdapter
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.videos.model.FilmRankListVo
import com.taobao.movie.combolist.component.Item
import unnamed.BaseCouponItem
import unnamed.BundleUtils
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil4
import unnamed.ItemViewHolder
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder
import unnamed.UrlHelper

class SoonShowBillboardItem(data: FilmRankListVo, val clickListener: ClickListener?) : BaseCouponItem<FilmRankListVo>(data, 0, false) {

    companion object {
        /**
         * Bails out if `position` is negative or greater than the adapter's item count. Otherwise
         * the `ShowMo` at that slot is passed to the "showdetail" action as extras.
         */
        private fun clickMovie(item: SoonShowBillboardItem, position: Int) {
            if (position < 0 || position > item.adapter.itemCount) return

            // Every adapter item's data is the ShowMo placed there in onBindView.
            val showMo = item.adapter.getItemData(position).getData<ShowMo>()
            val context = item.tvAll.context

            val extras = Bundle()
            extras.putSerializable("KEY_SHOW_MO", showMo)
            extras.putBoolean("KEY_SHOWING", true)
            extras.putString("showid", showMo.id)
            MovieNavigator.gotoActionAuto(context, "showdetail", extras)

            // The spm uses the 0-based position but the "index" param is 1-based. For example,
            // position 0 sends spm "wanttoseerank.ditem_0" with index "1".
            val builder = ClickTrackBuilder()
            builder.setEventId("WantToSeeRankCellMovieClick")
            builder.setSpm("wanttoseerank.ditem_$position")
            builder.setAutoExpose(true)
            builder.addParam { "show_id" to showMo.id }
            builder.addParam { "index" to "${position + 1}" }
            builder.addParam { "soldType" to showMo.soldType }
            builder.send()
        }

        /**
         * Adds a fixed "sqm" parameter to the card's `jumpUrl` and opens it, then sends the "see
         * all" click event.
         */
        private fun onSeeAllClick(item: SoonShowBillboardItem, view: View) {
            MovieNavigator.canOpenUrl(
                item.tvAll.context,
                UrlHelper.addParams(item.data.jumpUrl, "sqm", "dianying.dy.content.1.upcoming_list!cnt_content_type:ranklist;cnt_content_id:8")
            )

            val builder = ClickTrackBuilder()
            builder.setEventId("WantToSeeRankCellAllClick")
            builder.setSpm("wanttoseerank.dcell")
            builder.send()
        }
    }

    /**
     * Both a plain cell click and a child click on `cardview_movie_layout` open the film. A
     * `btn_action` click passes the cell's `ShowMo` and position to `clickListener`; when that
     * listener is null, the tap does nothing.
     */
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            clickMovie(this@SoonShowBillboardItem, position)
        }

        override fun onItemChildClick(view: View, position: Int) {
            when (view.id) {
                R.id.cardview_movie_layout -> {
                    clickMovie(this@SoonShowBillboardItem, position)
                }
                R.id.btn_action -> {
                    clickListener?.onActionButtonClick(adapter.getItemData(position).getData<ShowMo>(), position)
                }
            }
        }
    }

    /**
     * `rvShowList` is assigned in `onViewCreated` and again in `onBindView`. The other views are
     * set in only one of the two.
     */
    private lateinit var rvShowList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvAll: TextView
    private lateinit var ivShadow: MoImageView
    private lateinit var layoutList: View
    /**
     * One adapter per item instance; every bind reattaches it and resubmits its list.
     */
    private val adapter = SoonShowBillboardAdapter()

    /**
     * If `viewHolder` or its `itemView` is null, the title, link and tracking steps are skipped.
     * The adapter setup still runs on `rvShowList`, so `onViewCreated` must have run first, or the
     * lateinit access throws.
     */
    override fun onBindView(viewHolder: ItemViewHolder<*>?) {
        val view = viewHolder?.itemView
        if (view != null) {
            tvTitle = view.findViewById(R.id.tv_title)
            tvAll = view.findViewById(R.id.tv_all)
            rvShowList = view.findViewById(R.id.rv_show_list)

            val builder = TrackingBuilder()
            builder.view = tvTitle
            builder.pageName = "WantToSeeRankCellExpose"
            builder.spm = "wanttoseerank.dcell"
            builder.submit()

            val title = ResourceUtils.getFormattedString(R.string.rank_list_left_right_wheat, data.rankTitle)
            val spannableStringBuilder = SpannableStringBuilder(title)
            // Bolds characters 1 through length-2, leaving the first and last characters of the
            // formatted title plain. For an 8-character title, indices 1 to 6 are bold. The title
            // therefore needs at least two characters for a valid span range.
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 1, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = spannableStringBuilder

            tvAll.setOnClickListener { onSeeAllClick(this, it) }

            val text = ResourceUtils.getString4(R.string.see_all_rank_list) +
                    view.context.resources.getText(R.string.icon_font_arrow_right)
            tvAll.text = text
        }

        // The listener is set before `attach`, so clicks on the freshly attached list already
        // reach `itemClickListener`.
        adapter.setOnItemClickListener(itemClickListener)
        adapter.attach(rvShowList, LinearLayoutManager(rvShowList.context, LinearLayoutManager.HORIZONTAL, false))

        val adapterData = mutableListOf<RecyclerItem>()
        // A null `rankItems` submits an empty list. Each element is cast to `ShowMo`, so any other
        // type throws. The exposure spm uses the same 0-based index as the click spm.
        data.rankItems?.forEachIndexed { index, any ->
            val movie = any as ShowMo
            // Marks every film in this card as not showing before it is handed to the adapter.
            movie.localIsShowing = false
            adapterData.add(
                RecyclerItem(
                    movie.id,
                    movie,
                    R.layout.item_soon_show_rank_movie_list,
                    false,
                    BundleUtils.createBundle("ExposureBlock", "WantToSeeRankCellMovieExpose").also {
                        it.putString("spm", "wanttoseerank.ditem_${index}")
                    }
                )

            )
        }
        adapter.submitList(adapterData)
    }

    override fun getLayoutId(): Int {
        return R.layout.oscar_film_frag_list_soon_show_rank
    }

    override fun onViewCreated(view: View) {
        rvShowList = view.findViewById(R.id.rv_show_list) as RecyclerView
        ivShadow = view.findViewById(R.id.iv_shadow) as MoImageView
        layoutList = view.findViewById(R.id.rl_list)
        // Each cell gets 3dp on both sides. The first cell's left and the last cell's right become
        // 12dp instead. With a single cell, position 0 takes the first branch only, so it gets
        // 12dp left and 3dp right.
        rvShowList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil4.dpToPx(3f)
                outRect.right = DensityUtil4.dpToPx(3f)
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtil4.dpToPxFloat(12f).toInt()
                } else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.right = DensityUtil4.dpToPx(12f)
                }
            }
        })

        // Rounds all four corners by 9dp and fills `rl_list` with a top-to-bottom gradient between
        // the two given colours.
        val drawable = ShapeBuilder.create().setCornerRadii(
            DensityUtil4.dpToPxFloat(9f),
            DensityUtil4.dpToPxFloat(9f),
            DensityUtil4.dpToPxFloat(9f),
            DensityUtil4.dpToPxFloat(9f)
        )
            .setGradient(GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FEF4DA"), Color.parseColor("#FFFDF7"))
        drawable.applyTo(layoutList)
        ivShadow.setLocalDrawable(R.drawable.bg_soon_show_rank_list)
    }

    /**
     * Receives action-button taps from a film cell with its `ShowMo` and adapter position;
     * optional, as the constructor takes null.
     */
    interface ClickListener {
        fun onActionButtonClick(showMo: ShowMo, position: Int)
    }
}
