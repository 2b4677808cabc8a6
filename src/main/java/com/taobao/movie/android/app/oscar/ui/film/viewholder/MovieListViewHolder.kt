/*
 * Binds one movie row from a ShowMo: poster and name, a release-date line for films not yet
 * showing, a remark area with either a score or a want count over a dark gradient, and an action
 * button whose label and style depend on sold type and the user's show status. onInit runs setup
 * that does not depend on the data: the mask gradient and the card click. onBindItem fills every
 * view and registers the holder with FavoriteManager. onFavoriteChange and onRefresh redraw only
 * the button. Each bind unregisters and then re-registers the holder, and onRecycled unregisters
 * it, so favorite callbacks reach only holders that are on screen.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewholder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.business.R as BusinessR
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import unnamed.CollectionUtils6
import unnamed.ResourceUtils
import unnamed.ScoreUtil
import unnamed.ScoreViewBinder
import unnamed.showStatusFlag
import unnamed.UtTracker

/**
 * 电影列表的item ViewHolder
 */
open class MovieListViewHolder(
    itemView: View
) : BaseViewHolder(itemView), FavoriteManager.notifyFavorite {
    /**
     * Gradient overlay behind the remark texts; shown and hidden together with layoutRemark.
     */
    private val movieBottomMask: View = itemView.findViewById(R.id.overlay_home_movie_trailer_item)
    private val movieCardView: CardView = itemView.findViewById(R.id.cardview_movie_layout)

    //开场时间区域
    protected val tvOpenTime: TextView = itemView.findViewById(R.id.tv_show_open_time)

    /**
     * Single action button; its text, style and click listener are rewritten by setupButton on
     * every bind and every favorite change.
     */
    private val btnAction: TextView = itemView.findViewById(R.id.btn_action)

    /**
     * Container for the remark pair: the left part holds the number (score or count) and the right
     * part holds the unit or label.
     */
    private val layoutRemark: View = itemView.findViewById(R.id.layout_movie_want_remark)
    private val tvRemarkLeft: TextView = itemView.findViewById(R.id.tv_movie_want_remark_left)
    private val tvRemarkRight: TextView = itemView.findViewById(R.id.tv_movie_want_remark_right)

    protected val ivMovieImage: MoImageView = itemView.findViewById(R.id.iv_movie_image)
    private val tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)

    // 生成“X月X日上映”文案，非当年时带两位年份
    private fun getUpcomingShowDate(mo: ShowMo): String? {
        // openTime is preferred; openDay is used only when openTime is empty.
        val dateStr = if (!TextUtils.isEmpty(mo.openTime)) mo.openTime else mo.openDay
        val resultStringBuilder = StringBuilder()
        // Full-date branch. A date whose year differs from the server year gets a two-digit year
        // prefix, so "2025-03-08" read during 2024 starts with "25年".
        if (DateUtils.isDateString(dateStr) && dateStr.length >= 10) {
            val dateArr = dateStr.split("-")
            if (dateArr.size < 3) {
                return null
            }
            val calendarUtc8 = Calendar.getInstance()
            // The current year comes from server time through TimeSyncer, not the device clock, so
            // a wrong phone date does not add or drop the year prefix.
            calendarUtc8.time = Date(TimeSyncer.currentServerTime())
            val year = calendarUtc8.get(Calendar.YEAR)
            // This compares the year text with the four-digit calendar year; substring(2, 4) keeps
            // its last two digits, e.g. "2025" becomes "25".
            if (!TextUtils.equals(dateArr[0], "" + year)) {
                val shortYear = dateArr[0].substring(2, 4)
                resultStringBuilder.append(shortYear).append("年")
            }
            resultStringBuilder.append(mo.getNoZeroPrefix(dateArr[1])).append("月")
            // A day part longer than two characters carries a time after a space, e.g. "08 10:00",
            // so only the text before the space is used.
            if (dateArr[2].length > 2) {
                val day = dateArr[2].split(" ")[0]
                resultStringBuilder.append(mo.getNoZeroPrefix(day))
            } else {
                resultStringBuilder.append(mo.getNoZeroPrefix(dateArr[2]))
            }
            resultStringBuilder.append("日")
        } else if (DateUtils.isYearMonthString(dateStr) && dateStr.length >= 7) {
            val dateArr = dateStr.split("-")
            if (dateArr.size < 2) {
                return null
            }
            val calendarUtc8 = Calendar.getInstance()
            calendarUtc8.time = Date(TimeSyncer.currentServerTime())
            val year = calendarUtc8.get(Calendar.YEAR)
            if (!TextUtils.equals(dateArr[0], "" + year)) {
                val shortYear = dateArr[0].substring(2, 4)
                resultStringBuilder.append(shortYear).append("年")
            }
            resultStringBuilder.append(mo.getNoZeroPrefix(dateArr[1])).append("月")
        } else {
            // Any other format yields an empty string with no 上映 suffix, which leaves the date
            // line blank but still visible.
            return ""
        }
        resultStringBuilder.append("上映")
        return resultStringBuilder.toString()
    }

    private fun hideShowTagViewIfNotSatisfied(vo: RecommentTagVO?): Boolean {
        if (vo != null && !TextUtils.isEmpty(vo.color) && !TextUtils.isEmpty(vo.title)
            && (vo.color.length == 6 || vo.color.length == 8)
        ) {
            return false
        }
        tvOpenTime.visibility = View.INVISIBLE
        return true
    }

    /**
     * Mapping: VOD → 看正片, PRE → 预售, NORMAL → 购票. Any other sold type falls back to userShowStatus:
     * 0 → 想看, 2 → 已看过, and anything else (null included) → 已想看.
     */
    private fun setupButton(mo: ShowMo, position: Int) {
        btnAction.let {
            postClick(it)
            when (mo.soldType) {
                "VOD" -> {
                    it.text = "看正片"
                    ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                    // Only the VOD case installs its own listener here; it opens the film detail
                    // from the button's context.
                    it.setOnClickListener { _ ->
                        ScoreViewBinder.openFilmDetailFromContext(it.context, mo)
                    }
                }
                "PRE" -> {
                    it.text = "预售"
                    ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                }
                "NORMAL" -> {
                    it.text = "购票"
                    ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                }
                else -> {
                    when (mo.userShowStatus) {
                        0 -> {
                            it.text = "想看"
                            ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                        }
                        2 -> {
                            it.text = "已看过"
                            ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                            // The watched state clears the click listener, so tapping 已看过 does
                            // nothing.
                            it.setOnClickListener(null)
                        }
                        else -> {
                            it.text = "已想看"
                            ButtonStyleHelper.applyButtonStyle(it, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                        }
                    }
                }
            }
        }
    }

    private fun showTags(mo: ShowMo) {
        if (CollectionUtils6.isEmpty(mo.showTags) || hideShowTagViewIfNotSatisfied(
                CollectionUtils6.getSafely(mo.showTags, 0)
            )
        ) {
            tvOpenTime.text = ""
            return
        }
        var vo: RecommentTagVO? = CollectionUtils6.getSafely(mo.showTags, 0)
        if (mo.userShowStatus == null || mo.userShowStatus != 1) {
            if (TextUtils.equals(vo?.title, "我想看的")) {
                vo = CollectionUtils6.getSafely(mo.showTags, 1)
            }
        }
        if (hideShowTagViewIfNotSatisfied(vo)) return
        tvOpenTime.text = vo?.title
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // Unregistering before registering keeps a rebound holder from being registered twice.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)

        val data: ShowMo = itemData.getData<ShowMo>()
        ivMovieImage.setUrl(data.poster)
        tvMovieName.text = data.showName
        // Films already showing hide the date line with GONE, which frees its space; upcoming
        // films show the text from getUpcomingShowDate.
        if (data.localIsShowing) {
            tvOpenTime.visibility = View.GONE
        } else {
            tvOpenTime.visibility = View.VISIBLE
            tvOpenTime.text = getUpcomingShowDate(data)
        }
        layoutRemark.visibility = View.GONE
        movieBottomMask.visibility = View.GONE

        setupButton(data, position)

        // The number font is set on every bind because the left remark's text size is also changed
        // below depending on content.
        tvRemarkLeft.typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
        layoutRemark.visibility = View.VISIBLE
        movieBottomMask.visibility = View.VISIBLE


        val score = data.scoreAndFavor?.score?.score;
        // A positive score shows as one decimal after clamping, e.g. 8.76 becomes "8.8" if
        // clampScore leaves it unchanged, followed by the unit 分.
        if (score != null && score.toDouble() > 0) {
            score.let {
                tvRemarkRight.text = "分"
                tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)

                val format = "0.0"
                val df = DecimalFormat(format)
                var s = df.format(ScoreUtil.clampScore(it.toDouble()))
                tvRemarkLeft.text = s
            }
        } else {
            data.scoreAndFavor?.let {
                // With no positive score, the remark depends on timing: when isDateAfterOrNull
                // holds for the open day against server time, it shows the want count; otherwise
                // it shows the score's name.
                if (DateUtils.isDateAfterOrNull(
                        data.getOpenDay(),
                        TimeSyncer.currentServerTime()
                    )
                ) {
                    // countParts splits the count into a number and a unit; the unit plus the
                    // want_title string goes on the right. A number of five or more characters
                    // drops to 11dip so it fits.
                    it.favorCount?.takeIf { it > 0 }?.let {
                        val leftValue = CollectionUtils6.countParts(it)[0]
                        tvRemarkLeft.text = leftValue
                        val rightValue = CollectionUtils6.countParts(it)[1]
                        tvRemarkRight.text =
                            "${rightValue}${ResourceUtils.getString(BusinessR.string.want_title)}"
                        if (leftValue.length >= 5) {
                            tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                        } else {
                            tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
                        }
                    }
                } else {
                    it.score?.let {
                        // Only the label is shown: the left text is cleared and scoreName fills
                        // the right side.
                        it.scoreName?.apply {
                            tvRemarkLeft.text = ""
                            tvRemarkRight.text = this
                        }
                    }
                }
            } ?: kotlin.run {
                // Without scoreAndFavor there is nothing to show, so both the remark and its mask
                // are hidden.
                layoutRemark.visibility = View.GONE
                movieBottomMask.visibility = View.GONE
            }
        }
        val exposureBlock =
            itemData.params?.getString("ExposureBlock")?.takeIf { it.isNotEmpty() } ?: return
        UtTracker.exposure.bind(ivMovieImage).block(exposureBlock).spm(
            itemData.params?.getString("spm")
        ).uniqueKey(StringBuilder(exposureBlock).append(data.id).toString()).param(
            "show_id",
            data.id
        ).param("soldType", data.soldType).param("index", (position + 1).toString()).param(
            "is_want",
            data.showStatusFlag()
        ).commit()
    }

    override fun onFavoriteChange(id: String?, favorite: Boolean, wantCount: Int?, userShowStatus: Int) {
        // Acts only when the bound item's id matches the changed id. It updates the model in place
        // so a later rebind sees the new status and count, but it redraws only the button, not the
        // remark.
        getItemData()?.getData<ShowMo>()?.takeIf { it.id == id }?.apply {
            this.userShowStatus = userShowStatus
            wantCount?.let { this.wantCount = it }
            setupButton(this, this@MovieListViewHolder.layoutPosition)
        }
    }

    override fun onInit() {
        // Opaque black at the bottom fading to transparent at the top, which keeps the remark text
        // readable over the poster.
        movieBottomMask.setBackground(GradientDrawable().apply {
            colors = intArrayOf(0xff000000.toInt(), 0x00000000.toInt())
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        })
        postClick(movieCardView)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Unregistering stops a recycled holder from receiving favorite updates for a movie it no
        // longer shows.
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    override fun onRefresh(position: Int, payloads: MutableList<Any>): Boolean {
        // Expects the first payload to be the RecyclerItem; an empty list or another type throws.
        // Only the button is redrawn.
        setupButton((payloads[0] as RecyclerItem).getData<ShowMo>(), position)
        return true
    }
}
