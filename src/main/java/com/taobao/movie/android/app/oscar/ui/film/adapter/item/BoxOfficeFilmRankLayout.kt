/*
 * Shows one row of a box-office ranking: `init` inflates the row layout into this flexbox, centres
 * its children and caches the five child views. `rankLevel` then fills them from a `ShowMo`. It
 * sets the show name, the rank number tinted per rank, a trend icon or badge picked by `status`,
 * and the weekly box office as a formatted count.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.business.R.string
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.CollectionUtils6
import unnamed.RankColorHelper
import unnamed.ResourceUtils
import unnamed.ScoreUtil

class BoxOfficeFilmRankLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val rankIcon: IconFontTextView
    private val rankShowName: TextView
    private val ivRankDes: ImageView
    private val rankNum: TextView
    private val boxNum: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.box_office_film_rank_layout, this)
        alignItems = AlignItems.CENTER
        rankIcon = findViewById(R.id.rankIcon)
        rankShowName = findViewById(R.id.rankShowName)
        ivRankDes = findViewById(R.id.iv_rank_des)
        rankNum = findViewById(R.id.rankNum)
        boxNum = findViewById(R.id.boxNum)
    }

    /**
     * Call again for each `ShowMo` bound to the row. Visibility is reset first, so a row reused
     * from a badged show starts with the icon shown and the badge hidden before `status` decides.
     */
    fun rankLevel(showMo: ShowMo) {
        rankIcon.visibility = View.VISIBLE
        rankShowName.visibility = View.VISIBLE
        ivRankDes.visibility = View.GONE
        rankShowName.text = showMo.showName
        // A rank that doesn't parse becomes -1, and zero or negative ranks fail the check. In
        // those cases `rankNum` is not written at all, so it keeps its earlier text and colour.
        val rank = CollectionUtils6.parseInt(showMo.rank, -1)
        if (rank > 0) {
            rankNum.text = showMo.rank
            rankNum.setTextColor(RankColorHelper.getRankColor(rank))
        }
        // Statuses -1, 0 and 1 show the font icon (down, unchanged, up), each in its own colour.
        // Statuses 2, 3 and 4 swap the icon for a drawable badge (new, hot, boom). Any other value
        // hides both views.
        when (showMo.status) {
            -1 -> {
                rankIcon.visibility = View.VISIBLE
                ivRankDes.visibility = View.GONE
                rankIcon.setText(string.icon_font_billboard_down)
                rankIcon.setTextColor(ResourceUtils.getColor(R.color.rank_down))
            }
            0 -> {
                rankIcon.visibility = View.VISIBLE
                ivRankDes.visibility = View.GONE
                rankIcon.setText(string.icon_font_billboard_not_change)
                rankIcon.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
            }
            1 -> {
                rankIcon.visibility = View.VISIBLE
                ivRankDes.visibility = View.GONE
                rankIcon.setText(string.icon_font_billboard_up)
                rankIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
            }
            2 -> {
                rankIcon.visibility = View.GONE
                ivRankDes.visibility = View.VISIBLE
                ivRankDes.setImageResource(R.drawable.rank_new)
            }
            3 -> {
                rankIcon.visibility = View.GONE
                ivRankDes.visibility = View.VISIBLE
                ivRankDes.setImageResource(R.drawable.rank_hot)
            }
            4 -> {
                rankIcon.visibility = View.GONE
                ivRankDes.visibility = View.VISIBLE
                ivRankDes.setImageResource(R.drawable.rank_boom)
            }
            else -> {
                rankIcon.visibility = View.GONE
                ivRankDes.visibility = View.GONE
            }
        }
        // Filled for every status, including the `else` branch.
        boxNum.text = ScoreUtil.formatCount(showMo.weekBoxOffice)
    }
}
