/*
 * Binds one film row of a community film calendar list. The item wraps a ShowMo and inflates a
 * fixed layout. onBindViewHolder takes the data from getData() and fills the
 * FilmCalendarViewHolder's cached views: poster, title, cast, tags, derivation info, the sale or
 * want button, score, want count and date. It also records an exposure. onClick later reads the
 * same data and boundHolder to tell a row tap from a button tap, tracks the tap and forwards it as
 * an onEvent code. Each method and each holder accessor first asks InstrumentAPI.support whether
 * its surgeonFlag handles a string key; when it does, the call and its arguments go to
 * surgeon$dispatch instead of the local body.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.ut.DogCat
import com.alibaba.pictures.ut.ExposureDog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFeatureLayout
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.RoundedTextView
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import java.text.DecimalFormat
import unnamed.ClickCatHelper
import unnamed.DensityUtil4
import unnamed.ExposureTagBuilder
import unnamed.Logger4
import unnamed.ResourceUtils
import unnamed.StringBuilderUtil2
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.VideoNavigator

/**
 * position is kept as a private field as well as passed to the base class, because exposure and
 * click tracking build their spm strings from it. data, boundHolder, getData and onEvent are not
 * declared here and are used as provided by RecyclerExtDataItem.
 */
class CommunityFilmCalendarItem(
    mo: ShowMo?,
    listener: RecyclerExtDataItem.OnItemEventListener<*>?,
    private val position: Int
) : RecyclerExtDataItem<CommunityFilmCalendarItem.FilmCalendarViewHolder, ShowMo>(mo, listener, position),
    View.OnClickListener {

    /**
     * Poster tap handler created once per item and reused across binds. onBindViewHolder attaches
     * it only when the show has a non-empty preview and removes it otherwise. onClicked is the
     * hook this DebounceClickListener subclass overrides.
     */
    private val posterClickListener: View.OnClickListener = object : DebounceClickListener() {
        // This anonymous object has its own surgeonFlag, which shadows the companion's inside the
        // object, so its key "1" is independent of the holder's key "1".
        @Transient
        private var surgeonFlag: ISurgeon? = null

        override fun onClicked(view: View) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, view))
            } else if (getData() != null && boundHolder != null) {
                // The show is passed as is, together with the constant 7 given by this call.
                VideoNavigator.openPortraitVideoForShow(
                    view.context, getData() as ShowMo?, 7
                )
            }
        }
    }
    /**
     * Cached per item instance, not shared between items. It stays null until getFont returns a
     * font, so a failed or null load is retried on the next call.
     */
    private var rubikTypeface: Typeface? = null

    /**
     * Applies the rubik_medium font resource to a TextView. The same item-level cache serves every
     * view it is called for.
     */
    private fun applyRubikFont(textView: TextView) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, textView))
            return
        }
        try {
            // Loads the font only on first use, so later binds of the same item reuse the cached
            // Typeface without touching resources.
            if (rubikTypeface == null) {
                rubikTypeface = ResourcesCompat.getFont(textView.context, R.font.rubik_medium)
            }
            // A null result from getFont leaves the view's current typeface unchanged instead of
            // passing null to setTypeface.
            if (rubikTypeface != null) {
                textView.setTypeface(rubikTypeface)
            }
        } catch (e: Exception) {
            // Any exception while loading or applying is only logged, and binding continues with
            // the default typeface.
            Logger4.logError(e)
        }
    }

    /**
     * Every instance returns the same layout resource unless dispatch key "11" is supported. In
     * that case the dispatch result is cast with as Int, which throws if it is null or not an Int.
     */
    override fun getLayoutId(): Int {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Int
        } else {
            R.layout.oscar_film_frag_list_nowplaying_or_upcoming_item
        }
    }

    /**
     * Fills the holder from the current ShowMo. Holders are reused across rows, so most views are
     * set both ways here (visible or gone, text or empty) rather than only when data is present.
     */
    override fun onBindViewHolder(holder: FilmCalendarViewHolder?) {
        // The parameter is nullable, but this cast throws on null, so a null holder fails before
        // any other step runs.
        holder as FilmCalendarViewHolder
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, holder))
            return
        }
        // With no data the method returns before touching any view, so the holder keeps whatever a
        // previous bind left in it.
        if (getData() == null) return
        // The exposure is attached to the whole row view under the name ArtMvCalendarFilmExpose.
        val exposureDog: ExposureDog =
            DogCat.instance.exposure(holder.itemView).setExposureName("ArtMvCalendarFilmExpose")
        // The exposure tag starts from the "film.ditem_" builder, has the row position appended by
        // ExposureTagBuilder, and carries the show id as showid.
        ExposureTagBuilder.appendIndex(
            StringBuilderUtil2.createBuilder("film.ditem_"),
            position,
            exposureDog
        ).withParams("showid", (data as ShowMo?)!!.id).track()
        val mo = getData() as ShowMo?
        applyRubikFont(holder.wantcount)
        // The want count and the score share the same cached rubik font.
        applyRubikFont(holder.remark)
        // A null or empty poster URL sets an empty URI instead of skipping the call, so the
        // previous value on a reused image view is replaced.
        if (mo!!.poster == null || mo.poster.isEmpty()) {
            holder.poster.filmImage.setImageURI("")
        } else {
            holder.poster.filmImage.setUrl(mo.poster)
        }
        // The play icon and the poster tap exist only for shows with a preview.
        if (mo.preview == null || mo.preview.isEmpty()) {
            holder.poster.setIconVisible(false)
            // On Android, setOnClickListener makes a view clickable even when the listener is
            // null, so setClickable(false) has to come after it, not before.
            holder.poster.setOnClickListener(null)
            holder.poster.setClickable(false)
        } else {
            holder.poster.setIconVisible(true)
            holder.poster.setOnClickListener(posterClickListener)
        }
        // The show mark, title and pre-schedule tag are set on every bind.
        holder.poster.setShowMark(mo.showMark)
        holder.name.setTitle(mo.showName)
        // Any non-empty preScheduleDates list gets the fixed tag label. The empty string clears a
        // label left from a previous show.
        if (mo.preScheduleDates == null || mo.preScheduleDates.isEmpty()) {
            holder.name.setPreScheduleTag("")
        } else {
            holder.name.setPreScheduleTag("点映")
        }
        // Director and leading-role lines are hidden rather than shown empty when their strings
        // are null or empty.
        if (mo.uiDirectorStr == null || mo.uiDirectorStr.isEmpty()) {
            holder.director.visibility = View.GONE
        } else {
            holder.director.visibility = View.VISIBLE
            holder.director.text = mo.uiDirectorStr
        }
        if (mo.uiLeadingRoleStr == null || mo.uiLeadingRoleStr.isEmpty()) {
            holder.leadingRole.visibility = View.GONE
        } else {
            holder.leadingRole.visibility = View.VISIBLE
            holder.leadingRole.text = mo.uiLeadingRoleStr
        }


        //影片更新推广位
        holder.promotionActivity.visibility = View.GONE
        // The container and the tag list are read before the dispatch check because key "10"
        // receives both as arguments.
        val recommentTagContainer: ViewGroup = holder.recommentTagContainer
        val tags: List<RecommentTagVO>? = mo.showTags
        // Tag rendering checks its own key "10" on the item's flag, separately from key "8" above.
        // This lets the tag block alone be dispatched while the rest of the bind runs locally.
        val surgeon1 = surgeonFlag
        if (InstrumentAPI.support(surgeon1, "10")) {
            surgeon1!!.`surgeon$dispatch`(
                "10",
                arrayOf<Any?>(this, recommentTagContainer, tags)
            )
        } else {
            // A null or empty tag list hides the whole tag container.
            if (tags != null && !tags.isEmpty()) {
                UiUtils.setVisibility2(recommentTagContainer, View.VISIBLE)
                try {
                    // Clearing first keeps tags from a previous bind of a reused holder from
                    // piling up.
                    recommentTagContainer.removeAllViews()
                    // The 9dp value is used as the tag text size in pixels, not as a view height.
                    // The 4dp value is the right margin after each tag.
                    val tagHeight = DensityUtil4.dp2px(9f).toInt()
                    val margin = DensityUtil4.dp2px(4f).toInt()
                    for (tagItem in tags) {
                        // A tag with an empty color or title is skipped entirely. This includes
                        // type 3 tags, whose own style never reads the color.
                        if (!TextUtils.isEmpty(tagItem.color) && !TextUtils.isEmpty(tagItem.title)) {
                            // Type 3 tags use a filled shape with a fixed background color and
                            // tpp_primary_red text. Every other type takes both colors from the
                            // tag's own color string.
                            if (tagItem.type == 3) {
                                val roundedTextView = RoundedTextView(recommentTagContainer.context, 6,
                                        ResourceUtils.parseColor("#1AFF4D64"), 3, 3f, RoundedTextView.ROUND_TYPE.FILL.ordinal).apply {
                                    setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                                    text = tagItem.title
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, tagHeight.toFloat())
                                    // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 on
                                    // both axes, so the tag has its natural measured size before
                                    // it is added to the layout.
                                    measure(0, 0)
                                }
                                val layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Each tag, including the last, gets the same right margin.
                                    // Tags keep their list order.
                                    rightMargin = margin
                                }
                                recommentTagContainer.addView(roundedTextView, layoutParams)
                            } else {
                                // The color is expected as hex digits without a leading #. For
                                // color "3A7BD5", the background is "#663A7BD5" (the same color at
                                // alpha 0x66, 102 of 255) and the text is "#3A7BD5".
                                val curColor = tagItem.color
                                val colorBg = ResourceUtils.parseColor("#66$curColor")
                                val colorText = ResourceUtils.parseColor("#$curColor")
                                // Non-type-3 tags use the stroke shape rather than the fill, with
                                // the translucent color as the shape color.
                                val roundedTextView = RoundedTextView(
                                    recommentTagContainer.context, 6, colorBg, 3,
                                    3f, RoundedTextView.ROUND_TYPE.STROKE.ordinal
                                ).apply {
                                    setTextColor(colorText)
                                    text = tagItem.title
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, tagHeight.toFloat())
                                    measure(0, 0)
                                }
                                val layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightMargin = margin
                                }
                                recommentTagContainer.addView(roundedTextView, layoutParams)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                   // Any exception while building tags stops the loop. Tags added before it stay
                   // in the container, which is still visible, and the error is only debug-logged.
                   Logger4.logDebug("recommentTagContainer", e)
                }
            } else {
                UiUtils.setVisibility2(recommentTagContainer, View.GONE)
            }
        }

        // Friend information is always cleared here. Only the show's star meeting, special
        // schedule tag and derivation list are passed on.
        holder.container.setFriendAbout(null, 0, null)
        holder.container.setDerivationInfo(null, mo.starMeeting, mo.specialScheduleTag, mo.uiDerivationMos)
        // Promotion clicks inside the derivation block are routed to the companion's
        // onPromotionClick with the string the container supplies.
        holder.container.setPromotionClickListener { onPromotionClick(it) }
        // Visibility is read only after setDerivationInfo, so the bottom padding follows the state
        // the container ends up in for this film: margin_8 when it is visible, margin_16
        // otherwise. Left, top and right padding are kept as they are.
        if (holder.container.getVisibility() == View.VISIBLE) {
            holder.movieContainer.setPadding(holder.movieContainer.paddingLeft,
                    holder.movieContainer.paddingTop,
                    holder.movieContainer.paddingRight,
                    holder.movieContainer.resources.getDimensionPixelSize(R.dimen.margin_8))
        } else {
            holder.movieContainer.setPadding(holder.movieContainer.paddingLeft,
                    holder.movieContainer.paddingTop,
                    holder.movieContainer.paddingRight,
                    holder.movieContainer.resources.getDimensionPixelSize(R.dimen.margin_16))
        }

        // This item always uses the now-playing button zone and always hides the upcoming zone.
        UiUtils.setVisibility2(holder.nowplayingBtnContainer, View.VISIBLE)
        UiUtils.setVisibility2(holder.upcomingBtnZone, View.GONE)

        // 50dp is the fixed width for the pre-sale and normal buy buttons. layoutParams is the
        // button's own params object, and it is written back after the branch chain.
        val buttonContainerWidth = DensityUtil4.dp2pxInt(50f)
        val layoutParams = holder.buyBtn.layoutParams
        // soldType is checked first (PRE, VOD, NORMAL). userShowStatus picks the want, wanted or
        // watched state only when soldType matches none of them. For example, soldType "NORMAL"
        // with userShowStatus 2 still shows the buy button, not the watched mark.
        if ("PRE" == mo.soldType) {
            // The label is only set when it differs from the current text, which skips a setText
            // call on repeated binds.
            if ("预售" != holder.buyBtn.text) {
                holder.buyBtn.text = "预售"
            }
            holder.buyBtn.visibility = View.VISIBLE
            holder.mTvHasWatched.visibility = View.GONE
            ButtonStyleHelper.applyButtonStyle(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            // Compound drawables are cleared in every non-VOD branch that shows the button, so a
            // reused button does not keep the VOD play icon.
            holder.buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            layoutParams.width = buttonContainerWidth
        } else if ("VOD" == mo.soldType) {
            holder.buyBtn.visibility = View.VISIBLE
            holder.mTvHasWatched.visibility = View.GONE
            val text = ResourceUtils.getString4(R.string.homepage_watch_film)
            holder.buyBtn.text = text
            //设置左侧三角形
            val triangleDrawable = ResourceUtils
                .getDrawable(R.drawable.play_white_icon)
            triangleDrawable.setBounds(0, 0, DensityUtil4.dp2pxInt(9f), DensityUtil4.dp2pxInt(9f))
            // The auto-width buy style is applied with false as its flag, before the compound
            // drawable and the fixed 70dp width are set.
            ButtonStyleHelper.applyButtonStyleAutoWidth(
                holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, false
            )
            holder.buyBtn.setCompoundDrawablesWithIntrinsicBounds(
                triangleDrawable, null, null, null
            )
            holder.buyBtn.compoundDrawablePadding = DensityUtil4.dp2pxInt(3f)
            val dynamicWidth = DensityUtil4.dp2pxInt(70f)
            layoutParams.width = dynamicWidth
            // 8dp of left and right padding with zero top and bottom padding, centred, and with
            // includeFontPadding off, keeps the icon and text vertically tight inside the button.
            val paddingHorizontal = DensityUtil4.dp2pxInt(8f)
            holder.buyBtn.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            // 设置文字居中
            holder.buyBtn.gravity = Gravity.CENTER
            holder.buyBtn.layoutParams = layoutParams
            holder.buyBtn.includeFontPadding = false
        } else if ("NORMAL" == mo.soldType) {
            holder.buyBtn.visibility = View.VISIBLE
            holder.mTvHasWatched.visibility = View.GONE
            holder.buyBtn.text = "购票"
            layoutParams.width = buttonContainerWidth
            holder.buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ButtonStyleHelper
                .applyButtonStyle(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
        } else if (mo.userShowStatus == 0) {
            holder.buyBtn.visibility = View.VISIBLE
            holder.mTvHasWatched.visibility = View.GONE
            holder.buyBtn.text = "想看"
            holder.buyBtn.visibility = View.VISIBLE
            holder.buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ButtonStyleHelper.applyButtonStyleAutoWidth(
                holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WANT, true
            )
        } else if (mo.userShowStatus == 1) {
            holder.buyBtn.visibility = View.VISIBLE
            holder.mTvHasWatched.visibility = View.GONE
            holder.buyBtn.text = "已想看"
            holder.buyBtn.visibility = View.VISIBLE
            holder.buyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ButtonStyleHelper.applyButtonStyleAutoWidth(
                holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE, true
            )
        } else if (mo.userShowStatus == 2) {
            holder.buyBtn.visibility = View.GONE
            holder.mTvHasWatched.visibility = View.VISIBLE
        }
        // Written back in every case, so a width set in one of the branches above takes effect.
        holder.buyBtn.layoutParams = layoutParams
        // The button and the whole row both use this item as listener. onClick tells them apart by
        // identity against the bound holder's views.
        holder.buyBtn.setOnClickListener(this)
        holder.itemView.setOnClickListener(this)
        // The open day is compared with TimeSyncer's server time, not the device clock. When
        // DateUtils.isDateAfterOrNull returns true, the row shows the want/date block and an
        // optional score. Otherwise it hides that block and shows the score with its rating count.
        if (DateUtils.isDateAfterOrNull(
                mo.getOpenDay(),
                TimeSyncer.instance.getServerTime()
            )
        ) {
            UiUtils.setVisibility2(holder.wantContainer, View.VISIBLE)
            // The score block needs scoreAndFavor, score and score.score all non-null and a
            // non-empty scoreName. If any piece is missing, the block is hidden.
            if ((mo.scoreAndFavor == null
                        || mo.scoreAndFavor.score == null
                        || mo.scoreAndFavor.score.score == null
                        || TextUtils.isEmpty(mo.scoreAndFavor.score.scoreName))
            ) {
                UiUtils.setVisibility2(holder.remarkContainer, View.GONE)
            } else {
                UiUtils.setVisibility2(holder.remarkContainer, View.VISIBLE)
                // In this branch the score divider and the rating-count text are always hidden, so
                // only the title and the number show.
                UiUtils.setVisibility2(holder.divider1, View.GONE)
                UiUtils.setVisibility2(holder.remarkPeople, View.GONE)
                holder.remarkTitle.text = mo.scoreAndFavor.score.scoreName
                // toInt truncates, so a score below 1 counts as zero and leaves the text empty.
                // Otherwise the valid remark is formatted with one decimal: a result of 7.86 shows
                // "7.9" and 8 shows "8.0".
                if (mo.scoreAndFavor.score != null
                    && mo.scoreAndFavor.score.score != null
                    && mo.scoreAndFavor.score.score.toInt() != 0
                ) {
                    holder.remark
                        .text = (DecimalFormat("0.0").format(OscarUtilV2.getValidRemark(mo.scoreAndFavor.score.score.toDouble())))
                } else {
                    holder.remark.text = ""
                }
            }

            //想看人数：scoreAndFavor或favorCount为空、或favorCount不大于0时，隐藏标题、人数和分隔线
            if (mo.scoreAndFavor != null && mo.scoreAndFavor.favorCount != null) {
                if (mo.scoreAndFavor.favorCount.toInt() > 0) {
                    UiUtils.setVisibilityAll(
                        View.VISIBLE, holder.wantCountTitle,
                        holder.wantcount, holder.divider2
                    )
                    // The count is shown only when favorCount's integer value is positive.
                    // Formatting of the number is left to UiUtils.formatNumber.
                    holder.wantcount.text = UiUtils
                        .formatNumber(mo.scoreAndFavor.favorCount.toInt())
                } else {
                    UiUtils.setVisibilityAll(
                        View.GONE, holder.wantCountTitle, holder.wantcount,
                        holder.divider2
                    )
                }
            } else {
                UiUtils.setVisibilityAll(
                    View.GONE, holder.wantCountTitle, holder.wantcount, holder.divider2
                )
            }
            // An empty date also hides divider2, even when the want count above is visible. For
            // example, favorCount 1200 with no uiDateStr shows the count without the divider.
            if (!TextUtils.isEmpty(mo.uiDateStr)) {
                UiUtils.setVisibility2(holder.date, View.VISIBLE)
                holder.date.text = mo.uiDateStr
            } else {
                UiUtils.setVisibility2(holder.divider2, View.GONE)
                UiUtils.setVisibility2(holder.date, View.GONE)
            }
        } else {
            // The other branch hides the want/date block and makes the score container visible by
            // default.
            UiUtils.setVisibility2(holder.wantContainer, View.GONE)
            UiUtils.setVisibility2(holder.remarkContainer, View.VISIBLE)
            // Here scoreName is only null-checked, so an empty name still shows an empty title.
            if (mo.scoreAndFavor == null
                || mo.scoreAndFavor.score == null
                || mo.scoreAndFavor.score.scoreName == null
            ) {
                // INVISIBLE rather than GONE keeps the container's space in the row.
                holder.remarkContainer.visibility = View.INVISIBLE
            } else {
                holder.remarkTitle
                    .text = mo.scoreAndFavor.score.scoreName
                // When score.score is null or its integer part is 0, the number text is cleared;
                // otherwise it uses the same one-decimal format as above.
                if (mo.scoreAndFavor.score != null) {
                    if (mo.scoreAndFavor.score.score != null && mo.scoreAndFavor.score.score.toInt() != 0
                    ) {
                        holder.remark
                            .text = (DecimalFormat("0.0").format(OscarUtilV2.getValidRemark(mo.scoreAndFavor.score.score.toDouble())))
                    } else {
                        holder.remark.text = ""
                    }
                }
                // The rating count and its divider appear together, and only with a non-null score
                // and a non-empty scoreCountDesc.
                if ((mo.scoreAndFavor.score.score == null) || TextUtils.isEmpty(
                        mo.scoreAndFavor.score.scoreCountDesc
                    )
                ) {
                    UiUtils.setVisibility2(holder.remarkPeople, View.GONE)
                    UiUtils.setVisibility2(holder.divider1, View.GONE)
                } else {
                    // The regex is a single space, so only ordinary spaces are removed ("3 214
                    // people" becomes "3214people"). Tabs and other whitespace stay.
                    holder.remarkPeople
                        .text = (mo.scoreAndFavor.score.scoreCountDesc.replace(" ".toRegex(), ""))
                    UiUtils.setVisibility2(holder.remarkPeople, View.VISIBLE)
                    UiUtils.setVisibility2(holder.divider1, View.VISIBLE)
                }
            }
        }
    }

    /**
     * Handles taps on the row and on the buy button. A view that is neither falls through both
     * branches and does nothing.
     */
    override fun onClick(view: View?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, view))
            return
        }
        // Both branches need data and a bound holder, because the views are compared against
        // boundHolder and the show id comes from data.
        if (getData() == null || boundHolder == null) return
        if (view === (boundHolder as FilmCalendarViewHolder).itemView) {
            // A row tap is tracked as FilmClick with spm "film.ditem_" plus the position (position
            // 3 gives "film.ditem_3") and the show id as show_id, then reported as event 226.
            UtTracker.instance.click().withName("FilmClick")
                .withSpm(StringBuilderUtil2.createBuilder("film.ditem_").append(position).toString())
                .withFlag(true)
                .withParams("show_id", (data as ShowMo?)!!.id)
                .track()
            onEvent(226)
        } else if (view === (boundHolder as FilmCalendarViewHolder).buyBtn) {
            // The button's tracking depends on soldType, but event 227 below is sent in every
            // case, including VOD, which is not tracked.
            val CONTENT_ID = "showId"
            var CONTENT_STATUS: String
            val nonNullData: ShowMo = data as ShowMo

            when (nonNullData.soldType) {
                "PRE", "NORMAL" -> {
                    // Pre-sale and normal buy taps are tracked as BuyButtonClick with the same spm
                    // form as the row tap and the show id as showId.
                    UtTracker.instance.click().withName("BuyButtonClick")
                        .withSpm(StringBuilderUtil2.createBuilder("film.ditem_").append(position).toString())
                        .withFlag(true)
                        .withParams(CONTENT_ID, (data as ShowMo?)!!.id)
                        .track()
                }
                "VOD" -> {
                    // 看片按钮不埋点
                }
                else -> {
                    // status is "1" only when userShowStatus is 0, and "0" for null or any other
                    // value. For example, userShowStatus 1 reports "0".
                    CONTENT_STATUS =
                        if (nonNullData.userShowStatus == null || nonNullData.userShowStatus != 0) "0" else "1"
                    // Want taps use a separate "film.dwant_" spm prefix, with the position
                    // appended by ClickCatHelper and the control name WantToSeeClick.
                    ClickCatHelper.trackWithSuffix(
                        StringBuilderUtil2.createBuilder("film.dwant_"),
                        position,
                        DogCat.instance.click().setControlName("WantToSeeClick")
                    ).withParams(
                        CONTENT_ID, nonNullData.id, "status", CONTENT_STATUS
                    ).track()
                }

            }
            onEvent(227)
        }
    }

    /**
     * Looks up each row view by id once, at construction, and keeps it in a backing field. Every
     * accessor checks this class's own companion surgeonFlag with its own key: pairs run from 1/2
     * for poster to 35/36 for divider2, then 37/38 for recommentTagContainer, 39 to 42 for the two
     * button zones, and 43 for mTvHasWatched's getter. When a key is supported, the getter returns
     * the dispatch result cast to the view type and the setter skips storing the value.
     */
    class FilmCalendarViewHolder(v: View) :
        CustomRecyclerViewHolder<CommunityFilmCalendarItem>(v) {
        /**
         * The poster widget. Its inner filmImage receives the URL, and the widget itself carries
         * the preview icon, the show mark and the tap listener.
         */
        var poster: FilmImagePlayNew = itemView.findViewById(R.id.pic_poster)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as FilmImagePlayNew
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * The title view. It takes the show name and the pre-schedule tag on bind, and its type is
         * set once in init.
         */
        var name: TitleMarkView = itemView.findViewById(R.id.name)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as TitleMarkView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var leadingRole: TextView = itemView.findViewById(R.id.leading_role)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "5")) {
                    return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var director: TextView = itemView.findViewById(R.id.director)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "7")) {
                    return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "8")) {
                    surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * The derivation block. Its visibility after setDerivationInfo decides movieContainer's
         * bottom padding.
         */
        var container: DerivationContainer = itemView.findViewById(R.id.derivation)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "9")) {
                    return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as DerivationContainer
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "10")) {
                    surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Shared by the sale and want states. onClick identifies button taps by comparing against
         * this instance.
         */
        var buyBtn: Button = itemView.findViewById(R.id.btn_buy)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "11")) {
                    return surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Button
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "12")) {
                    surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var promotionActivity: TextView = itemView.findViewById(R.id.promotion_activity)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "13")) {
                    return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "14")) {
                    surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Only the bottom padding of this view changes on bind. Its other paddings are read back
         * and kept.
         */
        var movieContainer: View = itemView.findViewById(R.id.movie_container)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "15")) {
                    return surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "16")) {
                    surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * The score number. It is cleared to an empty string when the score is missing or zero,
         * and it uses the rubik font.
         */
        var remark: TextView = itemView.findViewById(R.id.tv_remark)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "17")) {
                    return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "18")) {
                    surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var remarkTitle: TextView = itemView.findViewById(R.id.tv_remark_title)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "19")) {
                    return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "20")) {
                    surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var remarkPeople: TextView = itemView.findViewById(R.id.tv_remark_people)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "21")) {
                    return surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "22")) {
                    surgeon!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Shown, hidden or made invisible depending on the open-day branch and which score fields
         * are present.
         */
        var remarkContainer: View = itemView.findViewById(R.id.remark_container)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "23")) {
                    return surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "24")) {
                    surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var date: TextView = itemView.findViewById(R.id.date)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "25")) {
                    return surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "26")) {
                    surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * The formatted want count. It is shown together with wantCountTitle and divider2 only for
         * a positive favorCount.
         */
        var wantcount: TextView = itemView.findViewById(R.id.wantcount)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "27")) {
                    return surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "28")) {
                    surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var wantCountTitle: TextView = itemView.findViewById(R.id.tv_want_count_title)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "29")) {
                    return surgeon!!.`surgeon$dispatch`("29", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "30")) {
                    surgeon!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var wantContainer: View = itemView.findViewById(R.id.date_count_container)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "31")) {
                    return surgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "32")) {
                    surgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var divider1: View = itemView.findViewById(R.id.remark_divider)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "33")) {
                    return surgeon!!.`surgeon$dispatch`("33", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "34")) {
                    surgeon!!.`surgeon$dispatch`("34", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Hidden with the want count, and also whenever the date text is empty.
         */
        var divider2: View = itemView.findViewById(R.id.divider2)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "35")) {
                    return surgeon!!.`surgeon$dispatch`("35", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "36")) {
                    surgeon!!.`surgeon$dispatch`("36", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var nowplayingBtnContainer: View = itemView.findViewById(R.id.nowplaying_btn_zone)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "39")) {
                    return surgeon!!.`surgeon$dispatch`("39", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "40")) {
                    surgeon!!.`surgeon$dispatch`("40", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var upcomingBtnZone: View = itemView.findViewById(R.id.upcoming_btn_zone)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "41")) {
                    return surgeon!!.`surgeon$dispatch`("41", arrayOf<Any?>(this)) as View
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "42")) {
                    surgeon!!.`surgeon$dispatch`("42", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        /**
         * Rebuilt from RoundedTextView tags on each bind, unless tag rendering is dispatched.
         */
        var recommentTagContainer: CinemaFeatureLayout = itemView.findViewById(R.id.recomment_tag_container)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "37")) {
                    return surgeon!!.`surgeon$dispatch`("37", arrayOf<Any?>(this)) as CinemaFeatureLayout
                }
                return field
            }
            set(value) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "38")) {
                    surgeon!!.`surgeon$dispatch`("38", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        /**
         * Declared val, so it has a getter key, 43, but no setter. Bind shows it only for
         * userShowStatus 2 outside the sale types.
         */
        val mTvHasWatched: IconFontTextView = itemView.findViewById(R.id.tv_has_watched)
            get() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "43")) {
                    return surgeon!!.`surgeon$dispatch`("43", arrayOf<Any?>(this)) as IconFontTextView
                }
                return field
            }

        /**
         * Runs after all the property initializers above, because Kotlin initializes properties
         * and init blocks in declaration order. Moved above poster or name, it would read their
         * backing fields before findViewById had filled them.
         */
        init {
            poster.filmImage.setLoadImageSize(R.style.FilmImageSize)
            name.setType(1)
        }

        /**
         * Separate from the item's companion flag, so holder keys do not collide with item keys
         * that use the same numbers.
         */
        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Holds the item-level flag that applyRubikFont, getLayoutId, onBindViewHolder and onClick all
     * read.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Target of the derivation container's promotion click. It only forwards utpm through
         * dispatch key "12", and does nothing when that key is not supported.
         */
        @JvmStatic
        fun onPromotionClick(utpm: String?) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(utpm))
            }
        }
    }
}
