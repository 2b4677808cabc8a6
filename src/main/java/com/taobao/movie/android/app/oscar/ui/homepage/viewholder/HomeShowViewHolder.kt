/*
 * Binds one show item (a ShowMo) into a home-page show card: poster, corner marks, score or
 * want-count footer, buy button, recommendation tag and exposure tracking. The init block caches
 * every child view once. onInit applies per-holder styling: fonts, the footer gradient and the
 * corner rounding. onBindItem then fills the views for each item, calling showRemark or
 * showWantCount for the footer and showTags for the tag. The views, plus abTest and needGoneTag,
 * are state shared between binds. Tracking must run after showTags, because statisticShowWantTag
 * reads the tag view's current visibility and text.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.moimage.rounding.RoundingParams
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.common.orangemodel.ConfigCenterModel
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.RecommentTagVO
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker
import com.taobao.movie.android.utils.CommonUtils
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ShapeBuilder
import com.taobao.movie.shawshank.time.ServerTime
import java.text.DecimalFormat
import unnamed.AdvertiseListHelper
import unnamed.Logger

class HomeShowViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var showPoster: MoImageView? = null
    var showMark: TextView? = null
    var specialPriceMark: TextView? = null
    var showPreScheduleMark: TextView? = null
    var remarkContainer: View? = null
    var showWantCountContainer: View? = null
    var bottomBg: View? = null
    var showRemarkOnesPlace: TextView? = null
    var showRemarkTitle: TextView? = null
    var showWantCountTitle: TextView? = null
    var showWantCount: TextView? = null
    var showName: TextView? = null
    var showTag: TextView? = null
    var showBuyButton: TextView? = null

    /**
     * Sent unchanged as the "abTest" parameter of every exposure event built in onBindItem.
     */
    var abTest: String? = null
    /**
     * When true, the tag is forced to GONE after showTags runs, so it takes no layout space.
     * Otherwise a hidden tag is only INVISIBLE and keeps its space.
     */
    var needGoneTag: Boolean = false
    var happyCoinZone: View? = null
    var happyIconText: TextView? = null
    var cardView: CardView? = null

    init {
        showPoster = itemView.findViewById<MoImageView>(R.id.sv_homepage_show_image)
        showMark = itemView.findViewById<TextView>(R.id.tv_homepage_show_mark)
        specialPriceMark = itemView.findViewById<TextView>(R.id.tv_special_price_mark)
        showPreScheduleMark = itemView.findViewById<TextView>(R.id.tv_homepage_show_preschedule_mark)
        remarkContainer = itemView.findViewById<View>(R.id.tv_homepage_show_remark_container)
        showWantCountContainer = itemView.findViewById<View>(R.id.tv_homepage_show_want_count_container)
        bottomBg = itemView.findViewById<View>(R.id.tv_homepage_show_bottom_bg)
        showRemarkOnesPlace = itemView.findViewById<TextView>(R.id.tv_homepage_show_remark_ones_place)
        showRemarkTitle = itemView.findViewById<TextView>(R.id.tv_homepage_show_remark_title)
        showWantCountTitle = itemView.findViewById<TextView>(R.id.tv_homepage_show_want_count_title)
        showWantCount = itemView.findViewById<TextView>(R.id.tv_homepage_show_want_count)
        showName = itemView.findViewById<TextView>(R.id.tv_homepage_show_name)
        showTag = itemView.findViewById<TextView>(R.id.tv_homepage_show_tag)
        showBuyButton = itemView.findViewById<TextView>(R.id.tv_homepage_show_btn_buy)
        happyCoinZone = itemView.findViewById<View>(R.id.happy_coin_zone)
        happyIconText = itemView.findViewById<TextView>(R.id.happy_icon_text)
        cardView = itemView.findViewById<CardView>(R.id.cv_home_round)
    }

    /**
     * 设置Rubik字体
     */

    private fun setTypeface(view: TextView) {
        // ResourcesCompat.getFont can throw when the font resource cannot be loaded. The error is
        // logged and the view keeps its current typeface.
        try {
            val rubik = ResourcesCompat.getFont(context, R.font.rubik_medium)
            if (rubik != null) {
                view.typeface = rubik
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun onInit() {
        setTypeface(showRemarkOnesPlace!!)
        setTypeface(showWantCount!!)

        // The footer background fades from opaque at the bottom (alpha ff) to fully transparent at
        // the top (alpha 00). Only the two bottom corners are rounded by 6dp, matching the card's
        // rounded bottom edge.
        ShapeBuilder.create()
                .setShape(GradientDrawable.RECTANGLE)
                .setGradient(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(0xff332f43.toInt(), 0x00332f43))
                .setCornerRadii(0f, 0f, ScreenUtil.dpToPx(6f).toFloat(), ScreenUtil.dpToPx(6f).toFloat())
                .applyTo(bottomBg)

        // Rounding is done in exactly one place. The CardView is rounded only when the config
        // entry exists and its value is not "true". When the entry is missing or equals "true",
        // the poster image rounds all four corners itself.
        val config = ConfigUtil.getConfigCenterObj(ConfigCenterModel::class.java, "image_round_type")
        if (config != null && !TextUtils.equals("true", config.value)) {
            cardView!!.radius = ScreenUtil.dpToPx(6f).toFloat()
        } else {
            val roundingParams = RoundingParams()
            roundingParams.setRoundTopLeft(true)
            roundingParams.setRoundTopRight(true)
            roundingParams.setRoundBottomLeft(true)
            roundingParams.setRoundBottomRight(true)
            roundingParams.setCornerRadius(ScreenUtil.dpToPxInt(6f))
            showPoster!!.setRoundingParams(roundingParams)
        }
        postClick(showBuyButton)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // The item's data must be a ShowMo; the cast throws otherwise.
        val data = itemData.getData<Any>() as ShowMo
        showPoster!!.url = data.poster
        if (TextUtils.isEmpty(data.showMark)) {
            showMark!!.visibility = View.GONE
        } else {
            showMark!!.visibility = View.VISIBLE
            showMark!!.text = data.showMark
        }

        // Only specialTag types 3, 4 and 6 show the price mark. Types 3 and 6 get the red
        // background and type 4 the festival one; any other type, or a null tag, hides it.
        if (data.specialTag == null ||
                data.specialTag.type != 3 && data.specialTag.type != 4 && data.specialTag.type != 6) {
            specialPriceMark!!.visibility = View.GONE
        } else {
            specialPriceMark!!.visibility = View.VISIBLE
            specialPriceMark!!.text = data.specialTag.title
            if (data.specialTag.type == 3 || data.specialTag.type == 6) {
                specialPriceMark!!.setBackgroundResource(R.drawable.common_red_round_radius_small_btn)
            } else if (data.specialTag.type == 4) {
                specialPriceMark!!.setBackgroundResource(R.drawable.common_festival_round_radius_small_btn)
            }
        }

        // The happy-coin zone and the pre-schedule mark are mutually exclusive. A coin always
        // hides the pre-schedule mark, which is shown only when there are preScheduleDates. Text
        // is reset to empty so a recycled view does not keep the previous item's coin text.
        if (data.hasHappyCoin()) {
            happyCoinZone!!.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.happyCoinText)) {
                happyIconText!!.text = data.happyCoinText
            } else {
                happyIconText!!.text = ""
            }
            showPreScheduleMark!!.visibility = View.GONE
        } else {
            happyCoinZone!!.visibility = View.GONE
            if (!CommonUtils.isEmpty(data.preScheduleDates)) {
                showPreScheduleMark!!.visibility = View.VISIBLE
            } else {
                showPreScheduleMark!!.visibility = View.GONE
            }
        }

        showName!!.text = data.showName
        // When scoreAndFavor is null, none of the footer views are touched here.
        if (null != data.scoreAndFavor) {
            // On the show's opening day, a positive score is shown with the pre-schedule title.
            // Without a score, the want count is shown instead, if favorCount exists.
            if (DateUtil.isSameDay(data.openDay, ServerTime.now())) {
                if (null != data.scoreAndFavor
                        && null != data.scoreAndFavor.score && null != data.scoreAndFavor.score.score
                        && data.scoreAndFavor.score.score > 0.0) {
                    showRemark(data.scoreAndFavor.score.score, true)
                    // This runs after showRemark, so a non-empty scoreName replaces the title that
                    // showRemark just set.
                    if (null != data.scoreAndFavor.score &&
                            !TextUtils.isEmpty(data.scoreAndFavor.score.scoreName))
                        showRemarkTitle!!.text = data.scoreAndFavor.score.scoreName

                } else if (null != data.scoreAndFavor.favorCount) {
                    showWantCount(data.scoreAndFavor.favorCount)
                }
            } else {
                // On other days, a score that rounds to non-zero is shown as a normal score. A
                // positive score whose name contains "点映" is shown as a pre-schedule score.
                // Anything else gets the zero placeholder, so the footer always shows a score
                // block and never the want count.
                if (null != data.scoreAndFavor.score && null != data.scoreAndFavor.score.score
                        && 0.0 != AdvertiseListHelper.round(data.scoreAndFavor.score.score)) {
                    showRemark(data.scoreAndFavor.score.score, false)
                } else if (null != data.scoreAndFavor.score && null != data.scoreAndFavor.score.score
                        && null != data.scoreAndFavor.score.scoreName
                        && data.scoreAndFavor.score.score > 0
                        && data.scoreAndFavor.score.scoreName.contains("点映")) {
                    showRemark(data.scoreAndFavor.score.score, true)
                } else {
                    showRemark(0.0, false)
                }
                if (null != data.scoreAndFavor.score &&
                        !TextUtils.isEmpty(data.scoreAndFavor.score.scoreName))
                    showRemarkTitle!!.text = data.scoreAndFavor.score.scoreName
            }
        }
        // The activity tag is taken only from the first activity, and only when it is non-empty.
        // It then prefixes or replaces the button label below.
        var tag: String? = null
        if (null != data.activities
                && !data.activities.isEmpty()
                && null != data.activities[0] && !TextUtils.isEmpty(data.activities[0].activityTag)) {
            tag = data.activities[0].activityTag
        }

        // Clears any play icon left from an earlier VOD bind of this recycled holder. Only the VOD
        // branch adds one back.
        showBuyButton!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Button label by soldType. PRE gives tag + pre-sale text, VOD gives tag + watch text, for
        // example "T" + "W" -> "TW". Every other type uses the tag alone, else soldTitle, else the
        // buy text.
        if ("PRE" == data.soldType) {
            val s1 = context.getString(R.string.homepage_pre)
            showBuyButton!!.setText(if (TextUtils.isEmpty(tag)) s1 else tag + s1)

            ButtonStyleHelper.setStyle(showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true)
        } else if ("VOD" == data.soldType) {
            val s1 = context.getString(R.string.homepage_watch_film)
            ButtonStyleHelper.setStyle(showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true)

            val playIconWhite = context.resources.getDrawable(R.drawable.play_white_icon)

            showBuyButton!!.setText(if (TextUtils.isEmpty(tag)) s1 else tag + s1)
            showBuyButton!!.setCompoundDrawablesWithIntrinsicBounds(playIconWhite, null, null, null)
            showBuyButton!!.compoundDrawablePadding = ScreenUtil.dpToPxInt(3f)

            // Horizontal padding of 8dp leaves room for the play icon and its 3dp gap.
            showBuyButton!!.setPadding(ScreenUtil.dpToPxInt(8f), 0, ScreenUtil.dpToPxInt(8f), 0)
        } else {
            val s1 = ResourceUtil.getString(R.string.homepage_buy)
            val text = if (!TextUtils.isEmpty(tag)) tag else if (!TextUtils.isEmpty(data.soldTitle)) data.soldTitle else s1
            showBuyButton!!.text = text
            ButtonStyleHelper.setStyle(showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true)
        }


        // Must run before tracking: is_wanttag is read from the tag view as left by showTags and
        // needGoneTag. A GONE tag always reports "0".
        showTags(data)
        if (needGoneTag) {
            showTag!!.visibility = View.GONE
        }

        //ut暴光
        val content = showBuyButton!!.text.toString()
        val type = data.soldType

        // The exposure "content" is the button text as set above, so it includes any activity tag.
        // VOD buttons report a separate control name without a control id. Other types add want
        // flags and track_info, falling back to showReport.trackInfo when the item's own trackInfo
        // is empty.
        if (TextUtils.equals("VOD", data.soldType)) {
            val tracker = UtTracker.getInstance().bindView(showBuyButton)
            tracker!!.setControlName("PlayFilmButton")
            tracker.addParam("abTest", abTest)
            tracker.addParam("content", content)
            tracker.addParam("soldType", type)
            tracker.addParam("showId", data.id)
            tracker.addParam("index", "" + position)
            tracker.commit()
        } else {
            val tracker = UtTracker.getInstance().bindView(showBuyButton)
            tracker!!.setControlId("nowshowing.buybutton-" + position)
            tracker.setControlName("NowShowingBuyButtonExpose")
            tracker.addParam("abTest", abTest)
            tracker.addParam("content", content)
            tracker.addParam("soldType", type)
            tracker.addParam("showId", data.id)
            tracker.addParam("is_want", statisticWantShow(data))
            tracker.addParam("is_wanttag", statisticShowWantTag())
            tracker.addParam("index", "" + position)
            tracker.addParam("track_info", if (TextUtils.isEmpty(data.trackInfo)) data.showReport?.trackInfo else data.trackInfo)
            tracker.commit()
        }
        // The listeners capture the label, soldType, item and position as they are at this bind.
        itemView.setOnClickListener(ItemClickListener(this, content, type, data, position))

        showBuyButton!!.setOnClickListener(BuyButtonClickListener(this, content, type, data, position))
    }


    /**
     * Returns "1" only when userShowStatus is exactly 1, and "0" for any other value.
     */
    fun statisticWantShow(data: ShowMo): String? {
        var `is` = "0"
        if (data.userShowStatus == 1) {
            `is` = "1"
        }

        return `is`
    }

    /**
     * 风向标显示为“我想看的”时为1，否则为0
     *
     * @return 是否想看风向标
     */

    fun statisticShowWantTag(): String {
        // Returns "1" only if the tag is VISIBLE and its text is exactly "我想看的". An INVISIBLE or
        // GONE tag always gives "0".
        var `is` = "0"
        if (showTag!!.visibility == View.VISIBLE) {
            if (TextUtils.equals(showTag!!.text.toString(), "我想看的")) {
                `is` = "1"
            } else {
                `is` = "0"
            }
        }

        return `is`
    }

    /**
     * @param isPreScheduleRemark 是否是点映评分
     */

    fun showRemark(remark: Double, isPreScheduleRemark: Boolean) {
        // A score of exactly 0.0 shows the "暂无评分" placeholder title with an empty digit field.
        // Every score branch hides the want-count container and shows the footer background.
        if (remark == 0.0) {
            showWantCountContainer!!.visibility = View.GONE
            bottomBg!!.visibility = View.VISIBLE
            remarkContainer!!.visibility = View.VISIBLE
            showRemarkOnesPlace!!.visibility = View.VISIBLE
            showRemarkTitle!!.visibility = View.VISIBLE
            showRemarkTitle!!.text = "暂无评分"
            showRemarkOnesPlace!!.text = ""
        } else {
            var formatRemark = ""

            // The value is rounded by AdvertiseListHelper.round, then formatted with one decimal
            // place, e.g. 8.3 -> "8.3" and 7.0 -> "7.0".
            formatRemark = DecimalFormat("0.0").format(AdvertiseListHelper.round(remark))
            if (TextUtils.isEmpty(formatRemark)) {
                showWantCountContainer!!.visibility = View.GONE
                bottomBg!!.visibility = View.VISIBLE
                remarkContainer!!.visibility = View.VISIBLE
                showRemarkOnesPlace!!.visibility = View.VISIBLE
                showRemarkTitle!!.visibility = View.GONE
                showRemarkOnesPlace!!.text = formatRemark
            } else {
                showWantCountContainer!!.visibility = View.GONE
                bottomBg!!.visibility = View.VISIBLE
                remarkContainer!!.visibility = View.VISIBLE
                showRemarkOnesPlace!!.visibility = View.VISIBLE
                showRemarkTitle!!.visibility = View.VISIBLE
                showRemarkOnesPlace!!.text = formatRemark
                // The title reflects isPreScheduleRemark, but callers in onBindItem may overwrite
                // it afterwards with scoreName.
                if (isPreScheduleRemark) {
                    showRemarkTitle!!.text = "点映评分"
                } else {
                    showRemarkTitle!!.text = "星影评分"
                }
            }
        }
    }

    /**
     * Shows the want-count block instead of the score.
     */
    private fun showWantCount(wantCount: Int) {
        remarkContainer!!.visibility = View.GONE
        showWantCountContainer!!.visibility = View.VISIBLE
        showRemarkOnesPlace!!.visibility = View.GONE
        showRemarkTitle!!.visibility = View.GONE
        // With a count of 0 or less, the number text is left untouched and the footer background
        // is hidden. With a positive count, formatWantCount's first element becomes the number and
        // its second element is prefixed to the want_title string.
        if (wantCount > 0) {
            bottomBg!!.visibility = View.VISIBLE
            showWantCount!!.text = CommonUtils.formatWantCount(wantCount)[0]
            showWantCountTitle!!.text = CommonUtils.formatWantCount(wantCount)[1] + ResourceUtil.getString(R.string.want_title)
        } else {
            bottomBg!!.visibility = View.GONE
        }
    }

    /**
     * 显示风向标，用户未想看时跳过“我想看的”标签，改用第二个标签
     *
     * @param data
     */

    private fun showTags(data: ShowMo) {
        // Starts from the first tag; an invalid first tag hides the view and stops there.
        if (!CommonUtils.isEmpty(data.showTags)) {
            var recommentTagVO: RecommentTagVO? = CommonUtils.getItem(data.showTags, 0) as RecommentTagVO?

            if (hideShowTagViewIfNotSatisfied(recommentTagVO)) {
                showTag!!.visibility = View.INVISIBLE
                return
            }

            // The "我想看的" tag is skipped unless userShowStatus is 1. In that case the second tag is
            // used and validated again below, and an invalid second tag leaves the view INVISIBLE.
            if (data.userShowStatus != 1 && TextUtils.equals(recommentTagVO!!.title, "我想看的")) {
                recommentTagVO = CommonUtils.getItem(data.showTags, 1) as RecommentTagVO?
            }
            if (!hideShowTagViewIfNotSatisfied(recommentTagVO)) {
                showTag!!.text = recommentTagVO!!.title
                var rgba: String? = ""
                var rgb: String?

                // 颜色为RRGGBB或RRGGBBAA，转换为#AARRGGBB
                val color = recommentTagVO.color
                // Color.parseColor throws on a malformed value, for example non-hex characters.
                // The catch then hides the tag instead of failing the bind.
                try {
                    // hideShowTagViewIfNotSatisfied already limits the length to 6 or 8, so this
                    // else branch always sees 8 characters.
                    if (color.length == 6) {
                        rgb = color.substring(0, 6)
                    } else {
                        rgb = color.substring(0, 6)
                        rgba = color.substring(6, 8)
                    }

                    // The server sends RRGGBB or RRGGBBAA, which is reordered to Android's
                    // #AARRGGBB. For example, "FF0000" -> "#FF0000", and "FF000080" -> rgba "80",
                    // rgb "FF0000" -> "#80FF0000".
                    val colorWithAlpha = Color.parseColor("#$rgba$rgb")

                    // The border always uses the base RGB with a fixed 0x66 alpha (about 40%
                    // opacity), whatever alpha the text color has, e.g. "FF000080" -> "#66FF0000".
                    val strokeColor = Color.parseColor("#66$rgb")

                    ShapeBuilder.create().setStroke(ScreenUtil.dpToPxInt(0.5f), strokeColor)
                            .setCornerRadius(ScreenUtil.dpToPxInt(2f).toFloat())
                            .applyTo(showTag)

                    showTag!!.setTextColor(colorWithAlpha)
                    showTag!!.visibility = View.VISIBLE
                } catch (e: Exception) {
                    showTag!!.visibility = View.INVISIBLE
                }

            }


        } else {
            showTag!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Both a check and a side effect: when the tag is null, has an empty color or title, or a
     * color that is not 6 or 8 characters long, it sets the tag INVISIBLE and returns true.
     * Callers only need to stop in that case.
     */
    private fun hideShowTagViewIfNotSatisfied(recommentTagVO: RecommentTagVO?): Boolean {
        if (recommentTagVO == null
                || TextUtils.isEmpty(recommentTagVO.color)
                || TextUtils.isEmpty(recommentTagVO.title)
                || recommentTagVO.color.length != 6 && recommentTagVO.color.length != 8) {
            showTag!!.visibility = View.INVISIBLE
            return true
        }
        return false
    }
}
