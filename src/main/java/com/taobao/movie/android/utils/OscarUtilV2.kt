/*
 * Formats and filters movie, cinema, schedule and promotion data for display, acting as a shared
 * helper object with no per-call state. Every member except roundScore and getPreviewSenseStr
 * first offers its arguments to the $surgeonFlag hook and runs its own body only when the hook
 * declines. Name text flows from replaceNameSeparators, which turns separator characters into
 * spaces, into joinNamesExcluding and then getDirectorAndLeadingRole, which split on spaces. Date
 * text flows through parseDate into the release, show and open-time descriptions. Promotion and
 * tag lookups each pick the first entry whose supported dates contain a given time, and
 * isPioneerOpen switches text styles and name separators.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.constants.ActivityExtType
import com.taobao.movie.android.integration.oscar.model.ActivityTagMo
import com.taobao.movie.android.integration.oscar.model.CinemaMo
import com.taobao.movie.android.integration.oscar.model.DerivationMo
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO
import com.taobao.movie.android.integration.oscar.model.PromotionMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo
import com.taobao.movie.android.integration.schedule.model.ScheduleMo
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.CollectionUtils6
import unnamed.Logger4

object OscarUtilV2 {

    /**
     * Hook shared by the whole object and read into a local at the top of each guarded member.
     * When InstrumentAPI.support accepts it for that member's key, the arguments go to
     * surgeon$dispatch and the cast result is returned in place of the body. Non-static members
     * pass this as the first argument.
     */
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * True when there is no fragment, it is detached, it has no activity, or its activity is
     * finishing. Callers can use this to skip UI work after the screen has gone.
     */
    @JvmStatic
    fun isFragmentDestroyed(fragment: Fragment?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "44")) {
            return surgeon!!.`surgeon$dispatch`("44", arrayOf<Any?>(fragment)) as Boolean
        }
        return fragment == null || fragment.isDetached || fragment.activity == null || fragment.activity!!
            .isFinishing
    }

    /**
     * Returns the first promotion in showMo.activities whose activityExtType is not 4. Returns
     * null when the list is empty or every entry has that type.
     */
    @JvmStatic
    fun getFirstNonCardPromotion(showMo: ShowMo?): PromotionMo? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(showMo)) as PromotionMo?
        }
        if (!CollectionUtils6.isEmpty(showMo!!.activities)) {
            val size = showMo.activities.size
            for (i in 0 until size) {
                // Entries of type 4 are passed over and never returned, so a list holding only
                // such entries yields null.
                if (showMo.activities[i].activityExtType == 4) {
                    continue
                }
                return showMo.activities[i]
            }
        }
        return null
    }

    /**
     * Maps a cinema feature code to its string resource id through cinemaFeatureStringIds.
     */
    @JvmStatic
    fun getCinemaFeatureStringId(feature: Int): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(feature)) as Int
        }
        // Codes missing from the table fall back to the IMAX string rather than 0, so the result
        // is always a usable resource id.
        return cinemaFeatureStringIds[feature, R.string.cinema_detail_imax]
    }

    /**
     * 评分不在(0, 10]范围内时视为无评分，返回0
     */
    @JvmStatic
    fun getValidRemark(f: Double): Double {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(f)) as Double
        }
        // For example, 10.0 is kept, while 0.0, -1.0 and 10.5 all become 0.0, which setRemarkScore
        // reads as having no score.
        return if (f <= 0 || f > 10) 0.0 else f
    }

    /** The score to show: the same (0, 10] check as getValidRemark. */
    @JvmStatic
    fun roundScore(score: Double): Double = getValidRemark(score)

    /**
     * Feature code to string resource table, filled once when the object initialises. IMAX_0 and
     * IMAX share the same string. Any code not put here gets the IMAX default in
     * getCinemaFeatureStringId.
     */
    private var cinemaFeatureStringIds: SparseIntArray = object : SparseIntArray() {
        init {
            put(CinemaMo.CinemaFeature.IMAX_0.code, R.string.cinema_detail_imax)
            put(CinemaMo.CinemaFeature.PARK.code, R.string.cinema_detail_park)
            put(CinemaMo.CinemaFeature.GLASS.code, R.string.cinema_detail_3d_glass)
            put(CinemaMo.CinemaFeature.COMMODITY.code, R.string.cinema_detail_commodity)
            put(CinemaMo.CinemaFeature.FOOD.code, R.string.cinema_detail_food)
            put(CinemaMo.CinemaFeature.RESET.code, R.string.cinema_detail_reset)
            put(CinemaMo.CinemaFeature.LOVE.code, R.string.cinema_detail_love_seat)
            put(CinemaMo.CinemaFeature.CHILD.code, R.string.cinema_detail_child)
            put(CinemaMo.CinemaFeature.REFUND.code, R.string.cinema_detail_refund)
            put(CinemaMo.CinemaFeature.WIFI.code, R.string.cinema_detail_wifi)
            put(CinemaMo.CinemaFeature.VIP.code, R.string.cinema_detail_vip)
            put(CinemaMo.CinemaFeature.IMAX.code, R.string.cinema_detail_imax)
            put(CinemaMo.CinemaFeature.DMAX.code, R.string.cinema_detail_dmax)
            put(CinemaMo.CinemaFeature.FOUR_D.code, R.string.cinema_detail_4d)
            put(CinemaMo.CinemaFeature.CARD.code, R.string.cinema_detail_slot_card)
            put(CinemaMo.CinemaFeature.DOLBY.code, R.string.cinema_detail_dolby)
            put(CinemaMo.CinemaFeature.FOUR_K.code, R.string.cinema_detail_4k)
            put(CinemaMo.CinemaFeature.REALD.code, R.string.cinema_detail_reald)
            put(CinemaMo.CinemaFeature.DOUBLED.code, R.string.cinema_detail_double_d)
            put(CinemaMo.CinemaFeature.FOUR_DX.code, R.string.cinema_detail_4dx)
            put(CinemaMo.CinemaFeature.CINEMA_CARD.code, R.string.cinema_detail_cinema_card)
            put(CinemaMo.CinemaFeature.FACILITY.code, R.string.cinema_detail_facility)
            put(CinemaMo.CinemaFeature.BUSLINE.code, R.string.cinema_detail_busline)
            put(CinemaMo.CinemaFeature.GLASSFEE.code, R.string.cinema_detail_glassfee)
            put(CinemaMo.CinemaFeature.GAIQIAN.code, R.string.cinema_detail_gaiqian)
        }
    }

    /**
     * Shows "primary·secondary" when both parts are non-empty, the single non-empty part
     * otherwise, and hides the view when both are empty.
     */
    @JvmStatic
    fun setCityText(tvCity: TextView, primary: String?, secondary: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon!!.`surgeon$dispatch`("38", arrayOf<Any?>(tvCity, primary, secondary))
            return
        }
        // Visibility is reset first so that a recycled view hidden on an earlier call becomes
        // visible again whenever there is text.
        tvCity.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(primary) && !TextUtils.isEmpty(secondary)) {
            tvCity.text = primary + "·" + secondary
        } else if (!TextUtils.isEmpty(primary)) {
            tvCity.text = primary
        } else if (!TextUtils.isEmpty(secondary)) {
            tvCity.text = secondary
        } else {
            tvCity.visibility = View.GONE
        }
    }

    /**
     * Fills a label and score pair from remark. Nothing happens unless both views are given.
     */
    @JvmStatic
    fun setRemarkScore(labelView: TextView?, scoreView: TextView?, remark: Double) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon!!.`surgeon$dispatch`("37", arrayOf<Any?>(labelView, scoreView, remark))
            return
        }
        if (labelView != null && scoreView != null) {
            val context = labelView.context ?: return
            // Scores outside (0, 10] hide the label and show the no_remark text in the plain
            // style.
            if (getValidRemark(remark) == 0.0) {
                labelView.visibility = View.GONE
                scoreView.text = context.getString(R.string.no_remark)
                scoreView.setTextAppearance(context, R.style.FilmList_Director_72)
            } else {
                labelView.visibility = View.VISIBLE
                // The raw remark is formatted with one decimal, for example 7.0 becomes "7.0" and
                // 8.46 becomes "8.5". The pioneer flag then picks the number style.
                scoreView.text = DecimalFormat("0.0").format(remark)
                if (isPioneerOpen()) {
                    scoreView.setTextAppearance(context, R.style.FilmRemarkNumberPioneer)
                } else {
                    scoreView.setTextAppearance(context, R.style.FilmRemarkNumber)
                }
            }
        }
    }

    /**
     * Applies the score number style to a single view, choosing the pioneer variant when
     * isPioneerOpen is true. A null view or context is ignored.
     */
    @JvmStatic
    fun setRemarkNumberStyle(view: TextView?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon!!.`surgeon$dispatch`("36", arrayOf<Any?>(view))
            return
        }
        if (view == null) {
            return
        }
        val context = view.context ?: return
        if (isPioneerOpen()) {
            view.setTextAppearance(context, R.style.FilmRemarkNumberPioneer)
        } else {
            view.setTextAppearance(context, R.style.FilmRemarkNumber)
        }
    }

    /**
     * Splits an id string on commas into a mutable list. Null or empty input gives null.
     */
    @JvmStatic
    fun splitCommaToList(ids: String?): ArrayList<String>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(ids)) as ArrayList<String>?
        }
        if (ids == null || ids.length == 0) {
            return null
        }

        return try {
            var str = ids
            // Full-width commas are normalised first, so "1，2,3" yields [1, 2, 3].
            str = str.replace("，", ",")
            // Only trailing empty pieces are dropped. "a,,b," gives [a, "", b], and "," gives an
            // empty list rather than null.
            val strArr =
                str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            ArrayList(strArr.toList())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses a date string as a date-time first, then as a plain date. Each ParseException is
     * logged. Returns null for empty input or when both attempts fail.
     */
    @JvmStatic
    fun parseDate(date: String): Date? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "42")) {
            return surgeon!!.`surgeon$dispatch`("42", arrayOf<Any?>(date)) as Date?
        }
        return if (TextUtils.isEmpty(date)) {
            null
        } else {
            try {
                DateUtils.parseDateTime(date)
            } catch (e: ParseException) {
                Logger4.log("getData", date + "," + e)
                try {
                    DateUtils.parseDate(date)
                } catch (e1: ParseException) {
                    Logger4.log("getData", date + "," + e1)
                    null
                }
            }
        }
    }

    /**
     * Keeps the non-null derivations whose advertiseType shares a bit with advType, plus types -1
     * and -2 in every case. Null or empty input gives null, while input with no match gives an
     * empty list.
     */
    @JvmStatic
    fun filterDerivationsByType(
        derivations: List<DerivationMo?>?,
        advType: Int,
    ): ArrayList<DerivationMo>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(derivations, advType)) as ArrayList<DerivationMo>?
        }
        if (derivations == null || derivations.isEmpty()) {
            return null
        } else {
            val deriList = ArrayList<DerivationMo>()
            val size = derivations.size
            for (i in 0 until size) {
                val mo = derivations[i]
                if (mo != null) {
                    val type = mo.advertiseType

                    // Infix and binds tighter than !=, so this tests (type and advType) != 0. With
                    // advType 4, type 6 is kept (6 and 4 = 4) and type 1 is dropped. Types -1 and
                    // -2 pass even when advType is 0.
                    if (type and advType != 0 || type == -1 || type == -2) {
                        deriList.add(mo)
                    }
                }
            }
            return deriList

        }
    }

    /**
     * Builds the credits line: at most one director name and two leading roles, taken from
     * space-separated text. Run replaceNameSeparators first so other separators become spaces.
     * Returns "" when both fields are empty.
     */
    @JvmStatic
    fun getDirectorAndLeadingRole(mo: ShowMo?): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "39")) {
            return surgeon!!.`surgeon$dispatch`("39", arrayOf<Any?>(mo)) as String?
        }
        // Read here only to pick the joiner between the two parts. joinNamesExcluding reads the
        // same flag again for the separator inside each part.
        val isPioneerOpen =
            AppEnvironment.appConfigProvider?.getIsPioneerOpen() ?: false

        val leadingRole = mo?.leadingRole
        val director = mo?.director

        return if (TextUtils.isEmpty(director) && TextUtils.isEmpty(leadingRole)) {
            // 都没有
            ""
        } else if (TextUtils.isEmpty(director)) {
            // 有主演，没导演
            joinNames(leadingRole, 2)
        } else if (TextUtils.isEmpty(leadingRole)) {
            // 有导演，没主演
            joinNames(director, 1)
        } else {
            // 导演和主演都有
            // 构建导演部分
            val directorPart = joinNames(director, 1)
            // The whole director part is passed as the name to exclude, so a leading role equal to
            // it is skipped. For example, director "A" with roles "A B C" gives "A B C" in normal
            // mode, because roles become "B C".
            val leadingRolePart = joinNamesExcluding(leadingRole, 2, directorPart)
            
            if (isPioneerOpen) {
                // pioneer 模式用特殊分隔符
                "$directorPart / $leadingRolePart"
            } else {
                // 普通模式用空格分隔
                "$directorPart $leadingRolePart"
            }
        }
    }

    /**
     * Release line from calendarTime, or from openDay only when calendarTime is empty. Every
     * unusable case ends in the same pending-date text.
     */
    @JvmStatic
    fun getReleaseDateDesc(mo: ShowMo?): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "47")) {
            return surgeon!!.`surgeon$dispatch`("47", arrayOf<Any?>(mo)) as String
        }
        if (mo == null) {
            return "上映日期待定"
        }
        // A calendarTime that is neither a full date nor year-month, such as a year only, falls
        // through to the pending-date text at the end.
        if (!TextUtils.isEmpty(mo.calendarTime)) {
            if (DateUtils.isDateString(mo.calendarTime)) {
                // The first ten characters are taken as the day and set to midnight, so any time
                // of day in calendarTime is ignored before the smart label is formatted.
                val calendarDay = mo.calendarTime!!.substring(0, 10)
                val dateStr = calendarDay + " 00:00:00"
                val date = parseDate(dateStr)
                return if (date != null) DateUtils.formatSmartDateLabel(date.time, false) else "上映日期待定"
            } else if (DateUtils.isYearMonthString(mo.calendarTime)) {
                return "上映时间待定"
            }
        } else if (!TextUtils.isEmpty(mo.openDay)) {
            val date = parseDate(mo.openDay!!)
            return if (date != null) DateUtils.formatSmartDateLabel(date.time, false) else "上映日期待定"
        }
        return "上映日期待定"

    }

    /**
     * The preview-screening line of a show: its first preview date (preScheduleDates, seconds)
     * as "M月d日点映"; "" when it has none.
     */
    @JvmStatic
    fun getPreviewSenseStr(mo: ShowMo?): String {
        // Uses the earliest of the non-null dates, not the list order. The dates are in seconds
        // and are multiplied by 1000 for Date. An empty or missing list gives "".
        val first = mo?.preScheduleDates?.filterNotNull()?.minOrNull() ?: return ""
        return DateUtils.getSimpleDateFormat("M月d日").format(Date(first * 1000)) + "点映"
    }

    /**
     * Display date of a show with granularity matching calendarTime. Within the current year the
     * year is left out: "M月d日" for a day, "M月" for a month, "yyyy年" for a year only.
     */
    @JvmStatic
    fun getShowDateDesc(mo: ShowMo?): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "48")) {
            return surgeon!!.`surgeon$dispatch`("48", arrayOf<Any?>(mo)) as String?
        }
        if (mo == null) return ""
        if (!TextUtils.isEmpty(mo.calendarTime)) {
            if (DateUtils.isDateString(mo.calendarTime)) {
                val dateStr = mo.calendarTime!!.substring(0, 10) + " 00:00:00"
                val calendarDate = parseDate(dateStr)
                if (calendarDate != null) {
                    return formatShowDate(
                        calendarDate.time,
                        DateUtils.isSameYear(calendarDate.time)
                    )
                }
            } else if (DateUtils.isYearMonthString(mo.calendarTime)) {
                // A year-month value is parsed as the first day of that month at midnight. That
                // date is used only to test the year and to format the month.
                val calendarMonth = mo.calendarTime!!.substring(0, 7)
                val calendarDate = parseDate("$calendarMonth-01 00:00:00")
                if (calendarDate != null) {
                    return if (DateUtils.isSameYear(calendarDate.time)) {
                        DateUtils.getSimpleDateFormat("M月")
                            .format(calendarDate.time)
                    } else {
                        DateUtils.getSimpleDateFormat("yyyy年M月")
                            .format(calendarDate.time)
                    }
                }
            } else if (DateUtils.isYearString(mo.calendarTime)) {
                // A year-only value is parsed as the first of January, and the result is always
                // shown with the year.
                val calendarYear = mo.calendarTime!!.substring(0, 4)
                val calendarDate = parseDate("$calendarYear-01-01 00:00:00")
                if (calendarDate != null) {
                    return DateUtils.getSimpleDateFormat("yyyy年").format(calendarDate.time)
                }
            } else {
                // Any other non-empty calendarTime is shown as is. A parse failure in the branches
                // above instead ends in "".
                return mo.calendarTime
            }
        } else if (!TextUtils.isEmpty(mo.openDay)) {
            // openDay is used only when calendarTime is empty and goes through the same day format
            // as a full calendar date.
            val date = parseDate(mo.openDay!!)
            if (date != null) {
                return formatShowDate(date.time, DateUtils.isSameYear(date.time))
            }
        }
        return ""

    }

    /**
     * Open-time text taken from openTime, then openDay, then defaultDesc. A null mo returns
     * defaultDesc directly.
     */
    @JvmStatic
    fun getOpenTimeDesc(mo: ShowMo?, defaultDesc: String?): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "40")) {
            return surgeon!!.`surgeon$dispatch`("40", arrayOf<Any?>(mo, defaultDesc)) as String?
        }
        if (mo == null) return defaultDesc

        var openTimeDesc: String? = null
        if (!TextUtils.isEmpty(mo.openTime)) {
            if (DateUtils.isDateString(mo.openTime)) {
                val datePart = mo.openTime!!.substring(0, 10)
                openTimeDesc = formatDateDesc("$datePart 00:00:00")
            } else {
                // An openTime that is not a full date is kept verbatim with the pending suffix
                // appended.
                openTimeDesc = "${mo.openTime} 待定"
            }
        } else if (!TextUtils.isEmpty(mo.openDay)) {
            openTimeDesc = formatDateDesc(mo.openDay)
        } else {
            openTimeDesc = defaultDesc
        }

        // A failed parse leaves openTimeDesc null or empty, so the caller's default is returned
        // instead.
        return if (!TextUtils.isEmpty(openTimeDesc)) openTimeDesc else defaultDesc

    }

    /**
     * Parses s with parseDate and formats it with a day label. Returns null when parsing fails.
     */
    @JvmStatic
    fun formatDateDesc(s: String): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "41")) {
            return surgeon!!.`surgeon$dispatch`("41", arrayOf<Any?>(s)) as String?
        }
        val date = parseDate(s)
        return if (date != null) {
            DateUtils.formatDateWithDayLabel(date.time, false)
        } else null

    }

    /**
     * Rewrites mo.director and mo.leadingRole in place, turning each configured separator
     * character into a space. For example "A/B" becomes "A B". Doubled separators leave empty
     * tokens, which joinNamesExcluding skips.
     */
    @JvmStatic
    fun replaceNameSeparators(mo: ShowMo?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon!!.`surgeon$dispatch`("35", arrayOf<Any?>(mo))
            return
        }
        if (mo == null) {
            return
        }
        // 源字符
        var sourChar: String? = AppEntry.getNotifyGroups()
            .getString("personNameSeparator", null)
        // A missing or empty personNameSeparator config falls back to the built-in character set.
        if (TextUtils.isEmpty(sourChar)) {
            sourChar = "|/,;、；，."
        }
        val len = sourChar!!.length
        for (j in 0 until len) {
            if (!TextUtils.isEmpty(mo.director)) {
                mo.director = mo.director!!.replace(sourChar[j], ' ')
            }
            if (!TextUtils.isEmpty(mo.leadingRole)) {
                mo.leadingRole = mo.leadingRole!!.replace(sourChar[j], ' ')
            }
        }
    }

    /**
     * List form of replaceNameSeparators. It reads the separator config once for the whole list
     * and skips null entries.
     */
    fun replaceNameSeparatorsInList(list: List<ShowMo?>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon!!.`surgeon$dispatch`("34", arrayOf<Any?>(this, list))
            return
        }
        if (CollectionUtils6.isEmpty(list)) {
            return
        }
        // 源字符
        var sourChar: String? = AppEntry.getNotifyGroups()
            .getString("personNameSeparator", null)
        if (TextUtils.isEmpty(sourChar)) {
            sourChar = "|/,;、；，."
        }
        for (mo in list.filterNotNull()) {
            val len = sourChar!!.length
            for (j in 0 until len) {
                if (!TextUtils.isEmpty(mo.director)) {
                    mo.director = mo.director!!.replace(sourChar[j], ' ')
                }
                if (!TextUtils.isEmpty(mo.leadingRole)) {
                    mo.leadingRole = mo.leadingRole!!.replace(sourChar[j], ' ')
                }
            }
        }

    }

    /**
     * A null timestamp gives "". An isSameYear of null is treated like false, so the year is
     * shown.
     */
    @JvmStatic
    fun formatShowDate(timestamp: Long?, isSameYear: Boolean?): String? {
        // 定义需要hooked的方法标识
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "49")) {
            // 通过开放api参数传递参数
            return surgeon!!.`surgeon$dispatch`("49", arrayOf<Any?>(timestamp, isSameYear)) as String?
        }
        if (timestamp == null) {
            return ""
        }
        return if (isSameYear == true) {
            DateUtils.getSimpleDateFormat("M月d日")
                .format(timestamp)
        } else {
            DateUtils.getSimpleDateFormat("yyyy年M月d日")
                .format(timestamp)
        }

    }

    /**
     * Appends cityCode, cinemaId and the URL-encoded cityName to url, each only when its name (any
     * case) is not already in the text. mcardfrom=buyticket is added on every call. An empty url
     * gives null.
     */
    @JvmStatic
    fun buildBuyTicketUrl(
        url: String,
        cityCode: String,
        cityName: String?,
        cinemaId: String,
    ): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            return surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(url, cityCode, cityName, cinemaId)) as String?
        }
        var newUrl = url
        if (TextUtils.isEmpty(newUrl)) return null
        // The check is a case-insensitive substring match over the whole url, so the name
        // appearing anywhere, even in the path, suppresses the parameter.
        if (!newUrl.lowercase(Locale.getDefault()).contains("citycode")) {
            newUrl += "&cityCode=$cityCode"
        }
        if (!newUrl.lowercase(Locale.getDefault()).contains("cinemaid")) {
            newUrl += "&cinemaId=$cinemaId"
        }
        try {
            // A null cityName is left out. If UTF-8 encoding throws, the error is logged and the
            // url is returned without the city name.
            if (cityName != null && !newUrl.lowercase(Locale.getDefault()).contains("cityname")) {
                newUrl += "&cityName=" + URLEncoder.encode(cityName, "UTF-8")
            }
        } catch (e: UnsupportedEncodingException) {
            Logger4.logException(e)
        }
        newUrl += "&mcardfrom=buyticket"
        return newUrl
    }

    /**
     * True only when showTime, in seconds, converted to ms, minus TimeSyncer.h.i() exceeds minutes
     * in ms. For example, 30 minutes means more than 1,800,000. A null showTime gives false.
     */
    fun isVoShowTimeAfterMinutes(vo: FastSelectScheduleVO?, minutes: Long): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            return surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, vo, minutes)) as Boolean
        }
        val showTime = vo!!.showTime ?: return false
        return showTime * 1000 - TimeSyncer.h.i() > minutes * 60 * 1000
    }

    /**
     * Same test as isVoShowTimeAfterMinutes, but the show time is a Date already in ms. A null
     * show time gives false.
     */
    @JvmStatic
    fun isShowTimeAfterMinutes(scheduleMo: ScheduleMo?, minutes: Long): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(scheduleMo, minutes)) as Boolean
        }
        val showTime = scheduleMo!!.getShowTime() ?: return false
        return showTime.time - TimeSyncer.h.i() > minutes * 60 * 1000
    }

    /**
     * Order-sensitive element-by-element comparison. The same reference, including both null,
     * gives true. One null or different sizes gives false.
     */
    fun isSameSupportDates(a: List<Long>?, b: List<Long>?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "23")) {
            return surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, a, b)) as Boolean
        }
        if (a === b) {
            return true
        } else if (a != null && b != null && a.size == b.size) {
            val size = a.size
            for (i in 0 until size) {
                if (a[i] != b[i]) {
                    return false
                }
            }
            return true
        } else {
            return false
        }

    }

    /**
     * Tag of the first non-null promotion whose supportDate contains time. Any non-null one
     * matches when time <= 0. Hook key "30" may supply the promotion instead. The match's tag is
     * returned even if null, and later entries are not tried.
     */
    fun getPromotionTag(data: List<PromotionMo?>?, time: Long): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "28")) {
            return surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, data, time)) as String?
        }
        val surgeon1 = `$surgeonFlag`
        val mo = if (InstrumentAPI.support(surgeon1, "30")) {
            surgeon1!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, data, time)) as PromotionMo?
        } else {
            data?.firstOrNull { mo ->
                mo != null && (mo.supportDate?.contains(time) == true || time <= 0)
            }
        }
        return mo?.activityTag
    }

    /**
     * Like getPromotionTag, but the promotion must also have activityExtType equal to
     * activityExtType.code. Hook key "31" may choose the promotion.
     */
    fun getPromotionTagByType(
        data: List<PromotionMo?>?,
        activityExtType: ActivityExtType,
        time: Long,
    ): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "27")) {
            return surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this, data, activityExtType, time)) as String?
        }

        val surgeon1 = `$surgeonFlag`
        val mo = if (InstrumentAPI.support(surgeon1, "31")) {
            surgeon1!!.`surgeon$dispatch`("31", arrayOf<Any?>(this, data, activityExtType, time)) as PromotionMo?
        } else {
            data?.firstOrNull { mo ->
                mo?.let {
                    it.activityExtType == activityExtType.code &&
                            (it.supportDate?.contains(time) == true || time <= 0)
                } ?: false
            }
        }
        return mo?.activityTag
    }

    /**
     * First promotion that is a discount card, supports only cards and matches time (or time <=
     * 0). It is returned only if its tag is non-empty; otherwise null, without looking further.
     */
    fun getDiscountCardTag(data: ArrayList<PromotionMo?>?, time: Long): PromotionMo? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            return surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, data, time)) as PromotionMo?
        }
        if (data == null || data.isEmpty()) {
            return null
        }
        val mo = data.firstOrNull { mo ->
            mo?.let {
                it.activityExtType == ActivityExtType.DISCOUNTCARD.code &&
                        it.onlySupportCard &&
                        (it.supportDate?.contains(time) == true || time <= 0)
            } ?: false
        }
        return mo?.takeIf { it.activityTag.isNullOrEmpty().not() }
    }

    /**
     * Tag text of findActivityTag's match, with an empty tag turned into null.
     */
    fun getActivityTagTypeId(
        data: Map<Long?, ArrayList<ActivityTagMo?>?>?,
        time: Long,
        type: Int,
    ): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            return surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this, data, time, type)) as String?
        }
        return findActivityTag(data, time, type)?.tag?.takeIf { it.isNotEmpty() }
    }

    /**
     * Looks up the list stored under exactly time and returns its first entry whose tagType equals
     * type.
     */
    fun findActivityTag(
        data: Map<Long?, ArrayList<ActivityTagMo?>?>?,
        time: Long, type: Int,
    ): ActivityTagMo? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "26")) {
            return surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, data, time, type)) as ActivityTagMo?
        } else {
            if (data == null) {
                return null
            }
            val list = data[time]
            if (list.isNullOrEmpty()) {
                return null
            }

            // Null entries give a null tagType that never equals an Int, so they are skipped.
            return list.firstOrNull { mo ->
                mo?.tagType == type
            }
        }
    }

    /**
     * Tag of the first promotion that matches time and whose activityExtType differs from
     * type.code. A null type excludes nothing. Hook key "22" may pick the promotion.
     */
    fun getPromotionTagExcludingType(
        data: List<PromotionMo?>?,
        type: ActivityExtType?,
        time: Long
    ): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, data, type, time)) as String?
        }

        val surgeon1 = `$surgeonFlag`
        val mo = if (InstrumentAPI.support(surgeon1, "22")) {
            surgeon1!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, data, type, time)) as PromotionMo?
        } else {
            data?.firstOrNull { mo ->
                mo?.let {
                    (type == null || it.activityExtType != type.code) &&
                            (it.supportDate?.contains(time) == true || time <= 0)
                } ?: false
            }
        }
        return mo?.activityTag
    }

    @Deprecated(message = "使用com.alibaba.pictures.kit.utils.ExtensionsKt.isTppClient替代")
    val isTppClient: Boolean
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "45")) {
                return surgeon!!.`surgeon$dispatch`("45", arrayOf<Any?>(this)) as Boolean
            }
            // Compares the running app's client name with the TPP client name.
            return AppEntry.getDispatcher().appClientName == APPClient.TPP.clientName
        }

    /**
     * True only in the TPP client when the context's simple class name is MainActivity. The
     * package is not checked.
     */
    fun isTppMainActivity(topActivity: Context?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "50")) {
            return surgeon!!.`surgeon$dispatch`("50", arrayOf<Any?>(this, topActivity)) as Boolean
        }
        return isTppClient && topActivity != null && topActivity.javaClass.simpleName == "MainActivity"
    }

    @Deprecated(message = "使用com.alibaba.pictures.kit.utils.ExtensionsKt.isDMClient")
    val isDmClient: Boolean
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "46")) {
                return surgeon!!.`surgeon$dispatch`("46", arrayOf<Any?>(this)) as Boolean
            }
            // Compares the running app's client name with the DM client name.
            return AppEntry.getDispatcher().appClientName == APPClient.DM.clientName
        }

    /**
     * True when mo has more than zero available schedules. Null gives false.
     */
    fun hasAvailableSchedule(mo: ShowMo?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "51")) {
            return surgeon!!.`surgeon$dispatch`("51", arrayOf<Any?>(this, mo)) as Boolean
        }
        return if (mo == null) false else mo.availableScheduleCount > 0
    }

    /**
     * Pioneer mode flag. A missing config provider counts as off. It selects score styles and name
     * separators throughout this object.
     */
    fun isPioneerOpen(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "52")) {
            return surgeon!!.`surgeon$dispatch`("52", arrayOf<Any?>(this)) as Boolean
        }
        return AppEnvironment.appConfigProvider?.getIsPioneerOpen() == true
    }

    /**
     * 将多个名字连成一串（通过空格隔开），
     * 使用方法：OscarUtilV2.joinNames("张 三 李 四李三 王 六",2);
     * 说明：如果前maxCount个名字是英文，如果名字包含·则只显示一个，
     * 如果所有名字都没包含·则显示前两个名字，如果前二个名字中包含·，则只显示一个；
     * 如果前maxCount个名字是中文，则正常显示
     */
    @JvmStatic
    fun joinNames(names: String?, maxCount: Int): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(names, maxCount)) as String?
        }
        // Same as joinNamesExcluding with nothing excluded.
        return joinNamesExcluding(names, maxCount, null)
    }

    /**
     * 将多个名字连成一串（通过空格隔开），
     * 使用方法：OscarUtilV2.joinNames("张 三 李 四李三 王 六",2);
     * 说明：如果前maxCount个名字是英文，如果名字包含·则只显示一个，
     * 如果所有名字都没包含·则显示前两个名字，如果前二个名字中包含·，则只显示一个；
     * 如果前maxCount个名字是中文，则正常显示
     *
     * @param storeStr    需处理的文本
     * @param maxCount    显示数目
     * @param excludeName 需要排除的文本
     * @return 格式化处理后的文本
     */
    @JvmStatic
    fun joinNamesExcluding(
        storeStr: String?,
        maxCount: Int,
        excludeName: String?,
    ): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(storeStr, maxCount, excludeName)) as String?
        }
        // In pioneer mode, names are joined with "、" instead of a space.
        val isPioneerOpen = AppEnvironment.appConfigProvider?.getIsPioneerOpen() ?: false
        var count = 0
        var max = maxCount
        if (storeStr == null || storeStr.length == 0) {
            return ""
        }
        // Only spaces split names, so other separators must already have been replaced by
        // replaceNameSeparators.
        val strings = storeStr.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        val mysb = StringBuilder()
        var i = 0
        while (i < strings.size && count < max) {
            // Empty tokens from repeated spaces and the excluded name are skipped without counting
            // towards maxCount.
            if (TextUtils.isEmpty(strings[i]) || TextUtils.equals(strings[i], excludeName)) {
                i++
                continue
            }
            // Each name containing · lowers the limit by one. With maxCount 2, "A B·C D" gives "A"
            // because the limit drops to 1 and the loop stops. "B·C D" gives "B·C" because a first
            // name is always taken.
            if (strings[i].contains("·")) {
                max -= 1
            }
            // count == 0 lets the first name through even after max has dropped to 0 or below.
            if (count < max || count == 0) {
                count++
                // pioneer 模式用顿号分隔，普通模式用空格分隔
                if (isPioneerOpen) {
                    mysb.append("、").append(strings[i])
                } else {
                    mysb.append(" ").append(strings[i])
                }
            }
            i++
        }
        // Every name was appended with a one-character separator in front, so dropping the first
        // character removes the leading one.
        return if (mysb.isEmpty()) "" else mysb.substring(1)
    }

    /**
     * Converts a price in fen to a yuan string with up to two decimals and trailing zeros dropped:
     * 1250 gives "12.5", 1200 gives "12", 1999 gives "19.99".
     */
    fun formatPriceYuan(priceFen: Int): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            return surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, priceFen)) as String?
        }
        // Negative prices are clamped to 0 and shown as "0".
        val price = if (priceFen < 0) 0 else priceFen

        return DecimalFormat("0.##").format(price / 100f)
    }

    /**
     * 根据排期对应的日期，查找对应的特殊安排项
     * @param specialSchedules 特殊安排列表
     * @param targetDate 目标日期
     * @return 匹配的特殊安排项，targetDate不大于0时返回第一项，找不到返回null
     */
    fun findSpecialScheduleForDate(
        specialSchedules: MutableList<out SpecialScheduleMo?>?,
        targetDate: Long
    ): SpecialScheduleMo? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "32")) {
            return surgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, specialSchedules, targetDate)) as SpecialScheduleMo?
        }

        // Null or empty input gives null before the target date is considered.
        if (specialSchedules.isNullOrEmpty()) {
            return null
        }

        // 如果没有明确的目标日期，使用第一项
        if (targetDate <= 0) {
            // The first item is returned as is, even if it is null.
            return specialSchedules[0]
        }

        // 否则只查找supportDate中包含targetDate的项，找不到就返回null
        return specialSchedules.firstOrNull { mo ->
            val surgeon1 = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon1, "33")) {
                surgeon1!!.`surgeon$dispatch`("33", arrayOf<Any?>(this, mo, targetDate)) as Boolean
            } else {
                // A candidate needs a non-empty supportDate containing targetDate. Null entries
                // and entries without dates never match, and hook key "33" may decide per entry.
                mo?.supportDate?.let { dates ->
                    dates.isNotEmpty() && (targetDate <= 0 || dates.contains(targetDate))
                } ?: false
            }
        }
    }
}
