/*
 * Binds one ShowMo into a trailer-list card with a poster, name, open-date or tag line, marks, a
 * special-price badge, a score or want-count strip and an action button. onInit builds the overlay
 * and border drawables once, and onBindItem refills every view on each bind. Because holders are
 * reused, each bind first resets the visibility of the views it may change. The holder registers
 * with FavoriteManager while bound, so onFavoriteChange can update the held ShowMo and rebuild
 * only the button. setupButton is shared by binding, partial refresh (onRefresh) and those
 * callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item.preview

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.support.design.card.MaterialCardView
import android.support.v4.content.res.ResourcesCompat
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.RecommentTagVO
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker
import com.taobao.movie.android.utils.CommonUtils
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.ResourceHelper
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.TextBackgroundStyle
import com.taobao.movie.shawshank.time.ServerTime
import unnamed.roundScore
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements FavoriteManager.notifyFavorite so that, while registered, the holder is told when a
 * movie's want status changes and can redraw its button.
 */
class MovieTrailerListViewHolder(itemView: View) : BaseViewHolder(itemView),
    FavoriteManager.notifyFavorite {

    override fun onInit() {
        // The gradient runs from black at the bottom to transparent at the top. It is hidden on
        // every bind and shown only when the score or want strip is shown.
        itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).background =
            GradientDrawable().apply {
                colors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            }
        // This white 2dp stroke with 4dp corners is created once; onBindItem decides per item
        // whether it is visible.
        itemView.findViewById<View>(R.id.overlay_home_movie_trailer_border).background =
            GradientDrawable().apply {
                cornerRadius = ScreenUtil.dip2px(4f)
                val strokeWidth = ScreenUtil.dip2pxInt(2f)
                setStroke(strokeWidth, Color.WHITE)
            }
        TextBackgroundStyle.create()
            .backgroundColor(ResourceHelper.getColor(R.color.color_tpp_primary_80_black))
            .cornerRadius(ScreenUtil.dip2pxInt(2f).toFloat())
            .applyTo(itemView.findViewById(R.id.tv_homepage_show_mark))
        postClick(itemView.findViewById<MaterialCardView>(R.id.card_movie_trailer))
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // Unregistering before registering means a holder bound again does not depend on
        // FavoriteManager ignoring a duplicate registration.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        // The border shows only when the tag is a Boolean equal to true; a null tag or any other
        // type hides it.
        if (itemData.getTag() is Boolean && itemData.getTag() == true) {
            itemView.findViewById<View>(R.id.overlay_home_movie_trailer_border).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.overlay_home_movie_trailer_border).visibility =
                View.GONE
        }

        // The cast is unconditional, so every item given to this holder must carry a ShowMo.
        val data = itemData.getData() as ShowMo
        itemView.findViewById<MoImageView>(R.id.img_movie_trailer_show_image).setUrl(data.poster)
        itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_name).text = data.showName

        itemView.findViewById<TextView>(R.id.tv_homepage_show_preschedule_mark).visibility =
            if (CommonUtils.isEmpty(data.preScheduleDates)) View.GONE else View.VISIBLE
        // Forced visible on every bind because hideShowTagViewIfNotSatisfied may have left it
        // INVISIBLE during an earlier bind of this reused holder.
        itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_open_time).visibility =
            View.VISIBLE
        // Movies already showing get their first usable tag title in this slot; all others get
        // text from getUpcomingShowDate, which can be null or empty.
        if (data.localIsShowing) {
            showTags(data)
        } else {
            itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_open_time).text =
                getUpcomingShowDate(data)
        }

        // Both the strip and its overlay start hidden; only the open-day branches below turn them
        // back on, and only when there is a positive score, a positive want count or a score name.
        itemView.findViewById<LinearLayout>(R.id.layout_movie_trailer_remark_or_want).visibility =
            View.GONE
        itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).visibility = View.GONE
        val showMark = data.showMark
        if (showMark.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_homepage_show_mark).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_homepage_show_mark).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_homepage_show_mark).text = data.showMark
        }

        // Only special tag types 3, 4 and 6 produce a badge. Types 3 and 6 use the red background,
        // type 4 uses the festival one, and any other type or a null tag hides the badge.
        if (data.specialTag != null && (
                    data.specialTag.type == 3 ||
                            data.specialTag.type == 4 ||
                            data.specialTag.type == 6
                    )
        ) {
            itemView.findViewById<TextView>(R.id.tv_special_price_mark).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_special_price_mark).text =
                data.specialTag.title
            when {
                data.specialTag.type == 3 || data.specialTag.type == 6 ->
                    itemView.findViewById<TextView>(R.id.tv_special_price_mark)
                        .setBackgroundResource(R.drawable.common_red_round_radius_small_btn)
                data.specialTag.type == 4 ->
                    itemView.findViewById<TextView>(R.id.tv_special_price_mark)
                        .setBackgroundResource(R.drawable.common_festival_round_radius_small_btn)
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_special_price_mark).visibility = View.GONE
        }
        // An exposure event carrying the show id is sent on every bind, not just the first time
        // the card appears.
        UtTracker.getInstance()
            .withView(itemView.findViewById<MoImageView>(R.id.img_movie_trailer_show_image))
            .withEvent("TrailerModuleMovieExpose")
            .withArg1(data.id.toString())
            .withParam("show_id", data.id)
            .send()
        setupButton(data, position)
        // Server time is used instead of the device clock, so the open-day check does not depend
        // on the phone's date setting.
        val serverDate = ServerTime.currentTimeMillis()
        //上映当天，展示评分或想看数
        if (DateUtil.isSameDay(data.openDay, serverDate)) {
            // A score wins over the want count. The right text is roundScore() formatted with one
            // decimal digit, so a result of 8 shows as "8.0". A missing scoreName falls back to
            // the default label.
            if (data.scoreAndFavor?.score?.score?.takeIf { it > 0 } != null) {
                val score = data.scoreAndFavor.score.score
                itemView.findViewById<LinearLayout>(R.id.layout_movie_trailer_remark_or_want).visibility =
                    View.VISIBLE
                itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).text =
                    data.scoreAndFavor?.score?.scoreName ?: "淘票票评分"
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).text =
                    DecimalFormat("0.0").format(score.roundScore())
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).typeface = Typeface.DEFAULT
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).typeface =
                    ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else if (data.scoreAndFavor?.favorCount?.takeIf { count -> count > 0 } != null) {
                val favorCount = data.scoreAndFavor.favorCount
                itemView.findViewById<LinearLayout>(R.id.layout_movie_trailer_remark_or_want).visibility =
                    View.VISIBLE
                itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).text =
                    CommonUtils.getFavorCountParts(favorCount)[0] +
                            CommonUtils.getFavorCountParts(favorCount)[1]
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).text =
                    ResourceHelper.getString(com.taobao.movie.android.business.R.string.want_title)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).typeface = ResourcesCompat.getFont(
                    itemView.context, R.font.rubik_medium
                )
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).typeface = Typeface.DEFAULT
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        } else {
            //非上映当天，展示评分或评分名称
            if (data.scoreAndFavor?.score?.score?.takeIf { it > 0 } != null) {
                val score = data.scoreAndFavor.score.score
                itemView.findViewById<LinearLayout>(R.id.layout_movie_trailer_remark_or_want).visibility =
                    View.VISIBLE
                itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).text =
                    data.scoreAndFavor?.score?.scoreName ?: "淘票票评分"
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).text =
                    DecimalFormat("0.0").format(score.roundScore())
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).typeface = Typeface.DEFAULT
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).typeface =
                    ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else if (data.scoreAndFavor?.score?.scoreName != null) {
                val score = data.scoreAndFavor.score.scoreName
                itemView.findViewById<LinearLayout>(R.id.layout_movie_trailer_remark_or_want).visibility =
                    View.VISIBLE
                itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item).visibility =
                    View.VISIBLE
                // The right view's typeface and size are not set in this branch, so they keep
                // whatever an earlier bind set.
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).text = score
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left).typeface = Typeface.DEFAULT
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_right).text = ""
                itemView.findViewById<TextView>(R.id.tv_movie_trailer_remark_or_want_left)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Unregistering here stops a recycled holder from receiving favorite callbacks for a movie
        // it no longer shows.
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    /**
     * The sale states NORMAL, PRE and VOD each set a label, a style and a dedicated listener, then
     * return early. A null or unknown soldType falls through to the want-status button.
     */
    private fun setupButton(data: ShowMo, position: Int) {

        val view = itemView.findViewById<TextView>(R.id.btn_movie_trailer_action)

        if (data.soldType != null) {
            when {
                data.soldType == "NORMAL" -> {
                    view.text = "购票"
                    ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                    // Each listener receives the view, this holder, the model and the bind
                    // position.
                    view.setOnClickListener(BuyClickListener(view, this, data, position))
                    return
                }
                data.soldType == "PRE" -> {
                    view.text = "预售"
                    ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                    view.setOnClickListener(PreSaleClickListener(view, this, data, position))
                    return
                }
                data.soldType == "VOD" -> {
                    view.text = "看正片"
                    ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                    view.setOnClickListener(WatchFilmClickListener(view, this, data, position))
                    return
                }
            }
        }
        postClick(view)
        // Status 0 means not wanted, 2 means watched, and any other value, including 1, is shown
        // as wanted.
        when (data.getUserShowStatus()) {
            0 -> {
                view.text = "想看"
                ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
            }
            2 -> {
                view.text = "已看过"
                ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                // Setting null removes any click listener left on the view, including one from an
                // earlier bind in a sale state, so watched movies get no click action.
                view.setOnClickListener(null)
            }
            else -> {
                view.text = "已想看"
                ButtonStyleHelper.applyStyle(view, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
            }
        }
    }

    /**
     * Shows the title of a usable recommend tag in the open-time view. The view is blanked when
     * the list is empty or its first tag fails validation; the validation call also makes the view
     * INVISIBLE.
     */
    private fun showTags(data: ShowMo) {
        if (CommonUtils.isEmpty(data.showTags) || hideShowTagViewIfNotSatisfied(
                CommonUtils.getItem(
                    data.showTags,
                    0
                )
            )
        ) {
            itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_open_time).text = ""
            return
        }

        //"当时状态"不是已想看时，如果服务端下发的第一个标签是"我想看的"，则取第二个
        var recommentVo: RecommentTagVO? = CommonUtils.getItem(data.showTags, 0)
        if (data.getUserShowStatus() != 1 &&
            TextUtils.equals(
                recommentVo?.title, "我想看的"
            )
        ) {
            recommentVo = CommonUtils.getItem(
                data.showTags,
                1
            )
        }

        // If the second tag is missing or invalid, the view is made INVISIBLE and its text is left
        // untouched.
        if (!hideShowTagViewIfNotSatisfied(recommentVo)) {
            itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_open_time).text =
                recommentVo?.title
        }
    }

    /**
     * Returns "1" only for user status 1 and "0" for every other status.
     */
    fun statisticWantShow(data: ShowMo): String {
        return if (data.getUserShowStatus() == 1) "1" else "0"
    }

    /**
     * Builds a Chinese release label from openTime, or from openDay when openTime is empty. Full
     * dates give month and day, year-month strings give month plus "待定", and both end with "上映".
     */
    private fun getUpcomingShowDate(showMo: ShowMo): String? {

        var date = if (!TextUtils.isEmpty(showMo.openTime)) showMo.openTime else showMo.openDay

        val strBuffer = StringBuilder()
        // The length guard requires at least "yyyy-MM-dd", which makes the year's substring(2, 4)
        // valid. The !! relies on isYearMonthDay having rejected null.
        if (DateUtil.isYearMonthDay(date) && date!!.length >= 10) {

            val dates = date.split("-").toTypedArray()

            if (dates.size < 3) {
                return null
            }

            val calendar = Calendar.getInstance()
            calendar.time = Date(ServerTime.currentTimeMillis())
            val currentYear = calendar.get(Calendar.YEAR)

            // The year is written only when it differs from the server's current year, and then
            // only its last two digits followed by "年".
            if (!TextUtils.equals(dates[0], "" + currentYear)) {
                strBuffer.append(dates[0].substring(2, 4)).append("年")
            }

            strBuffer.append(showMo.getNoZeroPrefix(dates[1])).append("月")

            // A day part longer than two characters is taken to carry a trailing time, so only the
            // text before the first space is used.
            if (dates[2].length > 2) {
                strBuffer.append(
                    showMo.getNoZeroPrefix(
                        dates[2].split(" ").toTypedArray()[0]
                    )
                )
            } else {
                strBuffer.append(showMo.getNoZeroPrefix(dates[2]))
            }

            strBuffer.append("日")
        } else if (DateUtil.isYearMonth(date) && date!!.length >= 7) {

            val dates = date.split("-").toTypedArray()

            if (dates.size < 2) {
                return null
            }

            val calendar = Calendar.getInstance()
            calendar.time = Date(ServerTime.currentTimeMillis())
            val currentYear = calendar.get(Calendar.YEAR)

            if (!TextUtils.equals(dates[0], "" + currentYear)) {
                strBuffer.append(dates[0].substring(2, 4)).append("年")
            }

            strBuffer.append(showMo.getNoZeroPrefix(dates[1])).append("月")

            strBuffer.append("待定")

        } else {
            // Any other format returns an empty string without the "上映" suffix, whereas the split
            // checks above return null.
            return ""
        }

        strBuffer.append("上映")

        return strBuffer.toString()
    }

    /**
     * 隐藏标签--标签没传等等
     */
    private fun hideShowTagViewIfNotSatisfied(recommentTagVO: RecommentTagVO?): Boolean {
        // A tag passes only if it is non-null and has a title and a color of exactly 6 or 8
        // characters. On failure the open-time view is hidden as a side effect and true is
        // returned.
        if ((recommentTagVO == null )
            || TextUtils.isEmpty(recommentTagVO.color)
            || TextUtils.isEmpty(recommentTagVO.title)
            || recommentTagVO.color.length != 6 && recommentTagVO.color.length != 8
        ) {
            itemView.findViewById<TextView>(R.id.tv_movie_trailer_show_open_time).visibility =
                    View.INVISIBLE
            return true
        }

        return false
    }

    /**
     * Partial refresh expects the first payload to be the RecyclerItem and rebuilds only the
     * button; returning true tells the caller the refresh was handled.
     */
    override fun onRefresh(position: Int, payloads: MutableList<Any>): Boolean {
        val recyclerItem = payloads[0] as RecyclerItem
        val data = recyclerItem.getData() as ShowMo
        setupButton(data, position)
        return true
    }

    override fun onFavoriteChange(
        movieID: String?,
        favorite: Boolean,
        currentStars: Int?,
        userShowStatus: Int
    ) {
        // The callback reaches every registered holder, so only the holder whose bound ShowMo id
        // equals movieID reacts.
        val itemData = getItemData()
        if (itemData != null) {
            val data = itemData.getData() as ShowMo?
            if (data != null && data.id == movieID) {
                // The shared model is updated in place, so later binds of this item also see the
                // new status. wantCount changes only when currentStars is non-null.
                data.userShowStatus = userShowStatus
                currentStars?.let {
                    data.wantCount = currentStars
                }
                // layoutPosition is passed because the callback arrives outside a bind and has no
                // bind position of its own.
                setupButton(data, layoutPosition)
            }
        }
    }
}
