/*
 * Renders one upcoming-show card on the home page: poster, marks, name, favor heart, opening-date
 * label and a bottom strip that shows a special title, a score or a want count. onInit runs once
 * per holder to set fonts, the strip gradient and poster rounding, and registers the favor area
 * for clicks; onBindItem runs per item and reads a ShowMo. showRemark, showWantCount and
 * showSpecialTitle all toggle the same shared strip views, so whichever runs last decides what the
 * strip shows. refreshFavor itself calls showWantCount, so onBindItem's later branch replaces that
 * result whenever it calls one of the three.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.orangemodel.ConfigValueModel
import com.taobao.movie.android.commonui.moimage.MoImageParams
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.CommonUtils
import com.taobao.movie.android.utils.DateStringUtil
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ShapeBuilder
import com.taobao.movie.shawshank.time.DateUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import unnamed.AdvertiseListHelper
import unnamed.Logger

class HomeSoonShowViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var showPoster: MoImageView = itemView.findViewById(R.id.sv_homepage_show_image)
    var showMark: TextView = itemView.findViewById(R.id.tv_homepage_show_mark)
    var showPreScheduleMark: TextView = itemView.findViewById(R.id.tv_homepage_show_preschedule_mark)
    var remarkContainer: View = itemView.findViewById(R.id.tv_homepage_show_remark_container)
    var showWantCountContainer: View = itemView.findViewById(R.id.tv_homepage_show_want_count_container)
    var bottomBg: View = itemView.findViewById(R.id.tv_homepage_show_bottom_bg)
    var showRemarkOnesPlace: TextView = itemView.findViewById(R.id.tv_homepage_show_remark_ones_place)
    var showRemarkTitle: TextView = itemView.findViewById(R.id.tv_homepage_show_remark_title)
    var showWantCountTitle: TextView = itemView.findViewById(R.id.tv_homepage_show_want_count_title)
    var showWantCount: TextView = itemView.findViewById(R.id.tv_homepage_show_want_count)
    var showName: TextView = itemView.findViewById(R.id.tv_homepage_show_name)
    var showOpenTime: TextView = itemView.findViewById(R.id.tv_homepage_show_open_time)
    var showIfun: TextView = itemView.findViewById(R.id.tv_homepage_show_ifun)
    var tvFlimFavor: TextView = itemView.findViewById(R.id.tv_film_favor)
    var rlFavor: ViewGroup = itemView.findViewById(R.id.rl_favor)
    var cardView: CardView = itemView.findViewById(R.id.cv_home_round)

    /**
     * Loads the rubik_medium font; if it comes back null or loading throws, the view keeps its
     * current typeface and the exception is only logged.
     */
    private fun setTypeface(view: TextView) {
        try {
            val typeface: Typeface? = ResourcesCompat.getFont(getContext(), R.font.rubik_medium)
            if (typeface != null) {
                view.typeface = typeface
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun onInit() {
        setTypeface(showRemarkOnesPlace)
        setTypeface(showWantCount)
        // Both gradient colors share the same RGB and the second has zero alpha, so the strip
        // fades from opaque at the bottom to transparent at the top.
        ShapeBuilder.newBuilder().setShape(0)
                .setGradient(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                0xff332f43.toInt(),
                0x332f43))
                .setCornerRadii(0f, 0f, ScreenUtil.dpToPx(6f), ScreenUtil.dpToPx(6f))
                .applyTo(bottomBg)
        // Rounding uses the CardView only when the config entry exists and its value is not
        // "true"; a missing entry or "true" rounds the poster image on all four corners by 6dp
        // instead.
        val imageRoundType = ConfigUtil.getConfigCenterObj<ConfigValueModel>(ConfigValueModel::class.java, "image_round_type")
        if (imageRoundType != null && !TextUtils.equals("true", imageRoundType.value)) {
            cardView.radius = ScreenUtil.dpToPx(6f)
        } else {
            val roundingParams = MoImageParams.RoundingParams()
            roundingParams.setRoundTopLeft(true)
            roundingParams.setRoundTopRight(true)
            roundingParams.setRoundBottomLeft(true)
            roundingParams.setRoundBottomRight(true)
            roundingParams.setCornerRadius(ScreenUtil.dpToPxInt(6f))
            showPoster.setRoundingParams(roundingParams)
        }
        // Hands rlFavor to the base holder's postClick so taps on the heart are wired once here,
        // not on every bind.
        postClick(rlFavor)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val showMo: ShowMo?
        showMo = itemData.getData<Any>() as ShowMo
        showPoster.setUrl(showMo.poster)
        if (TextUtils.isEmpty(showMo.showMark)) {
            showMark.visibility = View.GONE
        } else {
            showMark.visibility = View.VISIBLE
            showMark.text = showMo.showMark
        }
        showPreScheduleMark.visibility = if (CommonUtils.isEmpty(showMo.preScheduleDates)) View.GONE else View.VISIBLE
        // The IFun tag appears only when there are no pre-schedule dates, so it never shows
        // together with the pre-schedule mark.
        showIfun.visibility = if (showMo.hasIFun && CommonUtils.isEmpty(showMo.preScheduleDates)) View.VISIBLE else View.GONE

        showName.text = showMo.showName
        // Runs before the strip branches below, leaving the strip in want-count state as a
        // default.
        refreshFavor(showMo)
        // Strip priority: a special title wins; a show opening in the future shows a positive
        // score, else a positive favor count, else showWantCount(0), which hides the strip; a show
        // already open shows its score, or 0.0 so only the score name appears. If a show that is
        // already open has no score data, the want count set by refreshFavor stays.
        if (showMo.isSpecialRemind && !TextUtils.isEmpty(showMo.specialTitle)) {
            showSpecialTitle(showMo.specialTitle)
        } else if (DateStringUtil.isAfter(showMo.getOpenDay(), DateUtils.getCurrentTimeInMillis())) {
            if (showMo.scoreAndFavor != null
                    && showMo.scoreAndFavor.score != null
                    && showMo.scoreAndFavor.score.score != null
                    && showMo.scoreAndFavor.score.score > 0) {
                showRemark(showMo.scoreAndFavor.score.score, showMo.scoreAndFavor.score.scoreName)
            } else if (showMo.scoreAndFavor != null
                    && showMo.scoreAndFavor.favorCount != null
                    && showMo.scoreAndFavor.favorCount.toInt() > 0) {
                showWantCount(showMo.scoreAndFavor.favorCount.toInt())
            } else {
                showWantCount(0)
            }
        } else if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.score != null) {
            if (showMo.scoreAndFavor.score.score != null && showMo.scoreAndFavor.score.score > 0) {
                showRemark(showMo.scoreAndFavor.score.score, showMo.scoreAndFavor.score.scoreName)
            } else {
                showRemark(0.0, showMo.scoreAndFavor.score.scoreName)
            }
        }
        // May be null or empty; either way the label shows no text.
        showOpenTime.text = getUpcomingShowDate(showMo)
        itemView.setOnClickListener(ShowClickListener(this, showMo, position))
    }

    /**
     * Builds the Chinese opening-date label from openTime, falling back to openDay when openTime
     * is empty. The year is prefixed only when it differs from the current year, and then only as
     * its third and fourth characters; for example, a year part "2031" in a different year becomes
     * "31年".
     */
    fun getUpcomingShowDate(showMo: ShowMo): String? {
        val openTime = if (!TextUtils.isEmpty(showMo.openTime)) showMo.openTime else showMo.openDay
        val sb = StringBuilder()

        // Full dates must split on "-" into at least three parts; fewer makes the method return
        // null rather than an empty string.
        if (DateStringUtil.isFullDate(openTime) && openTime.length >= 10) {
            val split = openTime.split("-").toTypedArray()
            if (split.size < 3) {
                return null
            }
            val calendar = Calendar.getInstance()
            calendar.time = Date(DateUtils.getCurrentTimeInMillis())
            val currY = calendar[Calendar.YEAR]
            if (!TextUtils.equals(split[0], "" + currY)) {
                sb.append(split[0].substring(2, 4)).append("年")
            }
            sb.append(showMo.getNoZeroPrefix(split[1])).append("月")
            // A day part longer than two characters is taken to carry a time after a space, so
            // only the text before the first space is kept.
            if (split[2].length > 2) {
                val split1 = split[2].split(" ").toTypedArray()
                sb.append(showMo.getNoZeroPrefix(split1[0]))
            } else {
                sb.append(showMo.getNoZeroPrefix(split[2]))
            }
            sb.append("日")
        } else if (DateStringUtil.isMonthDate(openTime) && openTime.length >= 7) {
            val split = openTime.split("-").toTypedArray()
            if (split.size < 2) {
                return null
            }
            val calendar = Calendar.getInstance()
            calendar.time = Date(DateUtils.getCurrentTimeInMillis())
            val currY = calendar[Calendar.YEAR]
            if (!TextUtils.equals(split[0], "" + currY)) {
                sb.append(split[0].substring(2, 4)).append("年")
            }
            sb.append(showMo.getNoZeroPrefix(split[1])).append("月").append("待定")
        } else {
            // Any other format, including an empty date, returns an empty string and skips the 上映
            // suffix.
            return ""
        }
        sb.append("上映")
        return sb.toString()
    }

    /**
     * Always hides the want-count container and shows the bottom background. A positive score is
     * printed with DecimalFormat("0.0"), which always shows one decimal, so 8 becomes "8.0". A
     * zero or negative score hides the number and leaves only the score name.
     */
    fun showRemark(remark: Double, remarkName: String?) {
        if (remark > 0) {
            showWantCountContainer.visibility = View.GONE
            bottomBg.visibility = View.VISIBLE
            remarkContainer.visibility = View.VISIBLE
            showRemarkOnesPlace.visibility = View.VISIBLE
            showRemarkTitle.visibility = View.VISIBLE
            showRemarkOnesPlace.text = DecimalFormat("0.0").format(AdvertiseListHelper.round(remark))
            showRemarkTitle.text = remarkName
        } else {
            showWantCountContainer.visibility = View.GONE
            bottomBg.visibility = View.VISIBLE
            remarkContainer.visibility = View.VISIBLE
            showRemarkOnesPlace.visibility = View.GONE
            showRemarkTitle.visibility = View.VISIBLE
            showRemarkOnesPlace.text = ""
            showRemarkTitle.text = remarkName
        }
    }

    /**
     * Always hides the remark views first. A positive count is split by formatCount into a number
     * (index 0) and a unit (index 1); the unit is prefixed to the want_title string. A zero or
     * negative count hides both the container and the bottom background, so the strip disappears
     * entirely.
     */
    fun showWantCount(wantCount: Int) {
        remarkContainer.visibility = View.GONE
        showRemarkOnesPlace.visibility = View.GONE
        showRemarkTitle.visibility = View.GONE
        if (wantCount > 0) {
            showWantCountContainer.visibility = View.VISIBLE
            bottomBg.visibility = View.VISIBLE
            showWantCount.visibility = View.VISIBLE
            showWantCountTitle.visibility = View.VISIBLE
            showWantCount.text = CommonUtils.formatCount(wantCount)[0]
            showWantCountTitle.text = CommonUtils.formatCount(wantCount)[1] + ResourceUtil.getString(R.string.want_title)
        } else {
            showWantCountContainer.visibility = View.GONE
            bottomBg.visibility = View.GONE
        }
    }

    /**
     * Reuses the want-count container's title view for the special text and hides the count
     * number, so the strip shows only the title.
     */
    fun showSpecialTitle(specialTitle: String?) {
        showWantCountContainer.visibility = View.VISIBLE
        remarkContainer.visibility = View.GONE
        showRemarkOnesPlace.visibility = View.GONE
        showRemarkTitle.visibility = View.GONE
        bottomBg.visibility = View.VISIBLE
        showWantCountTitle.visibility = View.VISIBLE
        showWantCount.visibility = View.GONE
        showWantCountTitle.text = specialTitle
    }

    /**
     * A userShowStatus of 1 shows the favored heart and 0 the unfavored heart, each on its own
     * background color; any other value hides the favor area. The status check and the want-count
     * reset below run on every bind, because recycled holders keep the previous item's state.
     */
    fun refreshFavor(data: ShowMo) {
        if (data.userShowStatus == 1) {
            rlFavor.visibility = View.VISIBLE
            tvFlimFavor.text = ResourceUtil.getString(R.string.icon_font_heart_favored)
            ShapeBuilder.newBuilder().setShape(0)
                    .setCornerRadii(0f, ScreenUtil.dpToPx(6f), ScreenUtil.dpToPx(6f), 0f)
                    .setColor(0xeeff9c1c.toInt())
                    .applyTo(rlFavor)
        } else if (data.userShowStatus == 0) {
            rlFavor.visibility = View.VISIBLE
            tvFlimFavor.text = ResourceUtil.getString(R.string.icon_font_heart_unfavored)
            ShapeBuilder.newBuilder().setShape(0)
                    .setCornerRadii(0f, ScreenUtil.dpToPx(6f), ScreenUtil.dpToPx(6f), 0f)
                    .setColor(0xee999999.toInt())
                    .applyTo(rlFavor)
        } else {
            rlFavor.visibility = View.GONE
        }
        // Applies the stored wantCount; onBindItem's strip logic runs afterwards and usually
        // overrides this.
        showWantCount(data.wantCount)
    }
}
