/*
 * Binds the payment-result card that shows a points banner and up to two rights entries, filling
 * the views found once in init from the model in value. bindData drives the work: it may schedule
 * a delayed retry through the fragment when the banner is absent, calls setDogCatInfo to enrich
 * tracking args, then runs dealScoreStyle and fillText for the banner before picking the one-item
 * or two-item rights layout. Actions are looked up by key ("mainButton", "allButton",
 * "profitList_0", "profitList_1"), and each is exposed when bound. The companion handlers record
 * the click on that action's trackInfo and navigate with it.
 */
package cn.ixtanix.ultron.payresult.v2.component.score

import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.payresult.v2.PayResultFragment
import cn.ixtanix.ultron.payresult.v2.component.score.model.PayResultProfitItemVO
import cn.ixtanix.ultron.payresult.v2.component.score.model.PayResultProfitVO
import cn.ixtanix.ultron.payresult.v2.component.score.model.PayResultScoreAndRightsModel
import cn.ixtanix.ultron.payresult.v2.component.score.model.ScoreBannerVO

import com.alibaba.pictures.kit.ui.TMFakeBoldTextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.page.GenericFragment

import unnamed.ClickActionListener
import unnamed.DisplayHelper
import unnamed.MoImageFitHelper
import unnamed.ProfitClickListener
import unnamed.RetryLoadRunnable
import unnamed.ShapeBuilder2

/**
 * Each field below is assigned once in init and reused on every bind, so each bind must set
 * visibility and text again rather than rely on earlier state.
 */
class PayResultScoreAndRightsViewHolder(itemView: View) : BaseViewHolder<PayResultScoreAndRightsModel?>(itemView) {
    private val mScoreAndRightsLL: LinearLayout
    private val mScoreLayout: RelativeLayout

    //积分
    private val scoreImageView: MoImageView
    private val scoreTitleImageView: MoImageView
    private val scoreIcon: MoImageView
    private val scoreIconNum: TextView
    private val scoreTitle: TextView
    private val scoreSubTitle: TextView
    private val scoreButton: TextView

    //权益
    private val scoreAndRightsLine: View
    private val rightInfo: LinearLayout
    private val rightTitle: TextView
    private val rightSubtitle: TextView
    private val rightButton: TextView
    private val rightListTwoLL: LinearLayout
    private val rightOneLL: LinearLayout
    private val rightOneImg: MoImageView
    private val rightOneTagType: TMFakeBoldTextView
    private val rightOneTitle: TextView
    private val rightOneBtn: TextView
    private val rightTwoLL: LinearLayout
    private val rightTwoImg: MoImageView
    private val rightTwoTagType: TMFakeBoldTextView
    private val rightTwoTitle: TextView
    private val rightTwoBtn: TextView
    private val rightListOneLL: LinearLayout
    private val rightOnlyOneImg: MoImageView
    private val rightOnlyOneTagType: TMFakeBoldTextView
    private val rightOnlyOneTitle: TextView
    private val rightOnlyOneBtn: TextView
    /**
     * Every visibility is set on each pass because the holder is reused, and rows left over from
     * an earlier item would otherwise stay visible.
     */
    override fun bindData(item: IItem<ItemValue>) {
        // When InstrumentAPI.support reports that the shared surgeonFlag handles key "1", the call
        // goes to that handler with this holder and item, and nothing below runs; the other
        // methods follow the same rule with their own keys.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }
        val fragment: GenericFragment? = pageContext.getFragment()
        if (fragment is PayResultFragment) {
            val componentFragment = fragment
            // A missing banner schedules a retry only while the fragment's counter is at most 2.
            // From 0 this posts at 0, 1 and 2, leaving the counter at 3, so at most three retries
            // run in a row.
            if (value!!.scoreBannerVO == null) {
                if (componentFragment.getScoreBannerRequestCount() <= 2) {
                    // Handler() with no looper argument binds to the looper of the calling thread,
                    // so the runnable runs on that same thread once 2000 ms have passed.
                    Handler().postDelayed(
                        RetryLoadRunnable(componentFragment, 1),
                        2 * 1000.toLong()
                    ) // 延时2s重新获取
                    // The counter goes up only when a retry is posted, so it stops at 3 and no
                    // more retries are scheduled until a banner arrives.
                    componentFragment.setScoreBannerRequestCount(componentFragment.getScoreBannerRequestCount() + 1)
                }
                // Hiding the divider here can be undone below: if rights data is present, the
                // divider is made visible again at the profit check.
                mScoreLayout.visibility = View.GONE
                scoreAndRightsLine.visibility = View.GONE
            } else {
                // A banner that did arrive resets the counter, so a later bind with no banner can
                // again schedule up to three retries.
                componentFragment.setScoreBannerRequestCount(0)
            }
        }
        // The rounded white background is applied to the outer container on every bind, whether or
        // not the banner or rights parts are shown.
        ShapeBuilder2.create().setCornerRadius(DisplayHelper.instance.dpToPxInt(9f))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .applyTo(mScoreAndRightsLL)
        if (value!!.scoreBannerVO != null) {
            val scoreBannerVO = value!!.scoreBannerVO
            // Must run before the expose calls below, so that the extra tracking args it adds are
            // already in each trackInfo when it is exposed. It runs only when the banner exists,
            // so the profit args are added only in that case too.
            setDogCatInfo()
            mScoreLayout.visibility = View.VISIBLE
            scoreImageView.setUrl(scoreBannerVO!!.backgroundImgBgUrl)
            // The title image is loaded at a fixed 19dp size, with its width left to
            // MoImageFitHelper.
            MoImageFitHelper.loadFitWidthView(
                scoreTitleImageView,
                DisplayHelper.instance.dpToPx(19f), scoreBannerVO.backgroundImgTitleUrl
            )
            dealScoreStyle(scoreBannerVO.score, scoreBannerVO.overBound)
            fillText(scoreTitle, scoreBannerVO.title)
            fillText(scoreSubTitle, scoreBannerVO.subTitle)
            // The button shows only when both the button object and its text exist. Even then it
            // is hidden again below if the page has no "mainButton" action, so text alone is not
            // enough to show it.
            if (scoreBannerVO.button == null || scoreBannerVO.button!!.btnText == null) {
                scoreButton.visibility = View.GONE
            } else {
                scoreButton.text = scoreBannerVO.button!!.btnText
                scoreButton.visibility = View.VISIBLE
                val action: Action? = getAction("mainButton")
                if (action != null) {
                    if (action!!.trackInfo != null) {
                        UserTrackProviderProxy.expose(scoreButton, action!!.trackInfo)
                    }
                }
                if (action == null) {
                    scoreButton.visibility = View.GONE
                }
            }
            // The whole banner area is the click target. The listener holds the banner model, this
            // holder and the item so that onBannerButtonClick can be reached with the same
            // objects.
            mScoreLayout.setOnClickListener(ClickActionListener(scoreBannerVO, this, item))
        }
        // All four rights views are shown or hidden together here. The size check below then hides
        // whichever of the one-item or two-item rows does not apply.
        if (value!!.payResultProfitVO == null || value!!.profitList == null || value!!.profitList!!.size == 0) {
            scoreAndRightsLine.visibility = View.GONE
            rightInfo.visibility = View.GONE
            rightListTwoLL.visibility = View.GONE
            rightListOneLL.visibility = View.GONE
        } else {
            scoreAndRightsLine.visibility = View.VISIBLE
            rightInfo.visibility = View.VISIBLE
            rightListTwoLL.visibility = View.VISIBLE
            rightListOneLL.visibility = View.VISIBLE
            // Exposure of the "allButton" action is tied to the rights header view and happens
            // only when there is a non-empty list to show.
            val action: Action? = getAction("allButton")
            if (action != null) {
                if (action!!.trackInfo != null) {
                    UserTrackProviderProxy.expose(rightInfo, action!!.trackInfo)
                }
            }
        }
        // Header text is filled whenever the profit object exists, even if the list is empty and
        // the header was hidden above; the text is simply not visible then.
        val profitVO: PayResultProfitVO? = value!!.payResultProfitVO
        if (profitVO != null) {
            fillText(rightTitle, profitVO.title)
            fillText(rightSubtitle, profitVO.totalScoreDesc)
            fillText(rightButton, profitVO.button?.btnText)
            // Index 0 marks the header among the ProfitClickListener targets. The rows use 1 for
            // the single row and 2 and 3 for the first and second of two.
            rightInfo.setOnClickListener(
                ProfitClickListener(this, item, 0)
            )
        }
        val profitList: List<PayResultProfitItemVO?>? = value!!.profitList
        if (profitVO != null && profitList != null) {
            // Exactly one item uses the standalone row layout. Two or more fill only the first two
            // slots, and any items after index 1 are not displayed.
            if (profitList.size == 1) {
                rightListTwoLL.visibility = View.GONE
                rightListOneLL.visibility = View.VISIBLE
                val profitVO1: PayResultProfitItemVO? = profitList.get(0)
                // A null first entry leaves the single row visible but keeps whatever image, text
                // and listener it had from an earlier bind.
                if (profitVO1 != null) {
                    rightOnlyOneImg.setUrl(profitVO1.postImg)
                    fillText(rightOnlyOneTitle, profitVO1.profitName)
                    fillText(rightOnlyOneBtn, profitVO1.button?.btnText)
                    // The single row reuses the "profitList_0" action, the same key as the first
                    // slot of the two-item layout.
                    if (getAction("profitList_0") != null) {
                        if (getAction("profitList_0")!!.trackInfo != null) {
                            UserTrackProviderProxy.expose(
                                rightOnlyOneBtn,
                                getAction("profitList_0")!!.trackInfo
                            )
                        }
                    }
                    rightListOneLL.setOnClickListener(
                        ProfitClickListener(this, item, 1)
                    )
                }
            } else if (profitList.size >= 2) {
                rightListTwoLL.visibility = View.VISIBLE
                rightListOneLL.visibility = View.GONE
                val profitVO1: PayResultProfitItemVO? = profitList.get(0)
                if (profitVO1 != null) {
                    rightOneImg.setUrl(profitVO1.postImg)
                    fillText(rightOneTitle, profitVO1.profitName)
                    fillText(rightOneBtn, profitVO1.button?.btnText)
                    if (getAction("profitList_0") != null) {
                        if (getAction("profitList_0")!!.trackInfo != null) {
                            UserTrackProviderProxy.expose(
                                rightOneBtn, getAction("profitList_0")!!.trackInfo
                            )
                        }
                    }
                    rightOneLL.setOnClickListener(
                        ProfitClickListener(this, item, 2)
                    )
                }
                // The second slot is read by index, which is in range because this branch requires
                // size >= 2.
                val profitVO2: PayResultProfitItemVO? = profitList.get(1)
                if (profitVO2 != null) {
                    rightTwoImg.setUrl(profitVO2.postImg)
                    fillText(rightTwoTitle, profitVO2.profitName)
                    fillText(rightTwoBtn, profitVO2.button?.btnText)
                    if (getAction("profitList_1") != null) {
                        if (getAction("profitList_1")!!.trackInfo != null) {
                            UserTrackProviderProxy.expose(
                                rightTwoBtn, getAction("profitList_1")!!.trackInfo
                            )
                        }
                    }
                    rightTwoLL.setOnClickListener(
                        ProfitClickListener(this, item, 3)
                    )
                }
            } else if (profitList.size <= 0) {
                rightListTwoLL.visibility = View.GONE
                rightListOneLL.visibility = View.GONE
            }
        }
    }

    // 积分角标：无积分、积分达上限、+积分
    private fun dealScoreStyle(score: Int?, isOverBound: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, score, isOverBound))
            return
        }
        if ((score == null || score == 0) && !isOverBound) {
            scoreIcon.setImageResource(R.drawable.score_icon_v2)
            // INVISIBLE rather than GONE keeps the badge text's space in the layout while the
            // plain icon is shown.
            scoreIconNum.visibility = View.INVISIBLE
        } else if ((score == null || score == 0) && isOverBound) {
            scoreIcon.setImageResource(R.drawable.score_icon_bg_v2)
            scoreIconNum.visibility = View.VISIBLE
            val ss: SpannableStringBuilder = SpannableStringBuilder()
            ss.append("积分")
            ss.append('\n')
            ss.append("达上限")
            // The 0.69 span covers the whole two-line text, so both "积分" and "达上限" are shrunk by
            // the same amount.
            ss.setSpan(RelativeSizeSpan(0.69f), 0, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            scoreIconNum.text = ss
        } else if (score != null && score > 0) {
            scoreIcon.setImageResource(R.drawable.score_icon_bg_v2)
            scoreIconNum.visibility = View.VISIBLE
            val ss: SpannableStringBuilder = SpannableStringBuilder()
            ss.append("+" + score)
            ss.append('\n')
            val start: Int = ss.length
            ss.append("积分")
            ss.setSpan(RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            ss.setSpan(
                RelativeSizeSpan(0.60f), start, ss.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            scoreIconNum.text = ss
        }
    }

    /**
     * Null and empty strings are treated the same: the view gets visibilityIfEmpty and its old
     * text is left in place. Every caller in this class uses the default, so empty fields are
     * removed from the layout.
     */
    private fun fillText(view: TextView, s: String?, visibilityIfEmpty: Int = View.GONE) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, view, s, visibilityIfEmpty))
            return
        }
        if (s == null || s.isEmpty()) {
            view.visibility = visibilityIfEmpty
        } else {
            view.visibility = View.VISIBLE
            view.text = s
        }
    }

    // 补充埋点参数
    private fun setDogCatInfo() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        if (getAction("mainButton") != null) {
            if (getAction("mainButton")!!.trackInfo != null) {
                val map1: HashMap<String, String> = getAction("mainButton")!!.trackInfo.getArgs()
                map1.put(
                    "vip_status",
                    value!!.scoreBannerVO?.memberFlag.toString()
                )
                // Maps the exact button text to a status code: "去看看" gives 2, "升级会员" gives 1,
                // "去兑换" gives 3, and any other text, or a missing one, gives -1. Changing a button
                // label on the server without changing this mapping would report -1.
                map1.put(
                    "button_status",
                    if (value!!.scoreBannerVO?.button?.btnText == "去看看")
                        "2"
                    else if (value!!.scoreBannerVO?.button?.btnText == "升级会员")
                        "1"
                    else if (value!!.scoreBannerVO?.button?.btnText == "去兑换")
                        "3"
                    else
                        "-1"
                )
                getAction("mainButton")!!.trackInfo.setArgs(map1)
            }
        }
        if (getAction("profitList_0") != null) {
            if (getAction("profitList_0")!!.trackInfo != null) {
                val map1: HashMap<String, String> = getAction("profitList_0")!!.trackInfo.getArgs()
                // getOrNull keeps a short or absent list from throwing. A list with one item still
                // writes profitId "null" for profitList_1, as does a missing prizePoolId.
                map1.put(
                    "profitId",
                    value!!.profitList?.getOrNull(0)?.prizePoolId
                        .toString()
                )
                getAction("profitList_0")!!.trackInfo.setArgs(map1)
            }
        }
        if (getAction("profitList_1") != null) {
            if ((getAction("profitList_1")!!.trackInfo) != null) {
                val map1: HashMap<String, String> = getAction("profitList_1")!!.trackInfo.getArgs()
                map1.put(
                    "profitId",
                    value!!.profitList?.getOrNull(1)?.prizePoolId
                        .toString()
                )
                getAction("profitList_1")!!.trackInfo.setArgs(map1)
            }
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Handles a tap on the banner. btnType 2 and every other value take the same steps: record
         * the click on the "mainButton" trackInfo, then navigate with that action from the item's
         * activity. Nothing happens when the action is absent.
         */
        fun onBannerButtonClick(
            vo: ScoreBannerVO,
            holder: PayResultScoreAndRightsViewHolder,
            item: IItem<ItemValue>,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "6", arrayOf<Any?>(
                        vo, holder,
                        item, view
                    )
                )
                return
            }
            if (vo.button?.btnType == 2) {
                val action: Action? = holder.getAction("mainButton")
                if (action != null) {
                    if ((action!!.trackInfo) != null) {
                        UserTrackProviderProxy.click(action!!.trackInfo, true)
                    }
                    // Navigation still runs when trackInfo is null. Only the click record is
                    // skipped in that case.
                    NavProviderProxy.getProxy()
                        .toUri(item.getPageContext().getActivity(), action)
                }
            } else {
                val action: Action? = holder.getAction("mainButton")
                if (action != null) {
                    if ((action!!.trackInfo) != null) {
                        UserTrackProviderProxy.click(action!!.trackInfo, true)
                    }
                    NavProviderProxy.getProxy()
                        .toUri(item.getPageContext().getActivity(), action)
                }
            }
        }

        /**
         * Handles a tap on the rights header. It uses the "allButton" action, the same key that
         * was exposed in bindData, so the exposure and the click are recorded against one
         * trackInfo.
         */
        fun onAllRightsClick(
            holder: PayResultScoreAndRightsViewHolder,
            item: IItem<ItemValue>,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "7",
                    arrayOf<Any?>(holder, item, view)
                )
                return
            }
            val action: Action? = holder.getAction("allButton")
            if (action != null) {
                if ((action!!.trackInfo) != null) {
                    UserTrackProviderProxy.click(action!!.trackInfo, true)
                }
                NavProviderProxy.getProxy()
                    .toUri(item.getPageContext().getActivity(), action)
            }
        }

        /**
         * Uses the "profitList_0" action, the same key as onProfitFirstListClick, so both give the
         * same click record and destination and differ only in their surgeonFlag key.
         */
        fun onProfitFirstClick(
            holder: PayResultScoreAndRightsViewHolder,
            item: IItem<ItemValue>,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "8",
                    arrayOf<Any?>(holder, item, view)
                )
                return
            }
            val action: Action? = holder.getAction("profitList_0")
            if (action != null) {
                if ((action!!.trackInfo) != null) {
                    UserTrackProviderProxy.click(action!!.trackInfo, true)
                }
                NavProviderProxy.getProxy()
                    .toUri(item.getPageContext().getActivity(), action)
            }
        }

        /**
         * Same steps and action key as onProfitFirstClick, dispatched under surgeonFlag key "9"
         * instead of "8".
         */
        fun onProfitFirstListClick(
            holder: PayResultScoreAndRightsViewHolder,
            item: IItem<ItemValue>,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "9",
                    arrayOf<Any?>(holder, item, view)
                )
                return
            }
            val action: Action? = holder.getAction("profitList_0")
            if (action != null) {
                if ((action!!.trackInfo) != null) {
                    UserTrackProviderProxy.click(action!!.trackInfo, true)
                }
                NavProviderProxy.getProxy()
                    .toUri(item.getPageContext().getActivity(), action)
            }
        }

        /**
         * Uses the "profitList_1" action, which is bound only when the list has two or more items.
         */
        fun onProfitSecondClick(
            holder: PayResultScoreAndRightsViewHolder,
            item: IItem<ItemValue>,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "10",
                    arrayOf<Any?>(holder, item, view)
                )
                return
            }
            val action: Action? = holder.getAction("profitList_1")
            if (action != null) {
                if ((action!!.trackInfo) != null) {
                    UserTrackProviderProxy.click(action!!.trackInfo, true)
                }
                NavProviderProxy.getProxy()
                    .toUri(item.getPageContext().getActivity(), action)
            }
        }

        /**
         * The isAdded check keeps loadTicket from running on a fragment that is not currently
         * attached to an activity.
         */
        fun reloadTicket(fragment: PayResultFragment) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(fragment))
                return
            }
            if (fragment.isAdded) {
                fragment.loadTicket()
            }
        }
    }

    /**
     * Each lookup is cast to a non-null type, so the inflated layout must contain every id with a
     * matching view class. A missing id throws a NullPointerException, and a different view class
     * throws a ClassCastException, when the holder is created.
     */
    init {
        mScoreAndRightsLL = itemView.findViewById<View>(R.id.pay_result_ll) as LinearLayout

        mScoreLayout = itemView.findViewById<View>(R.id.pay_result_score_info) as RelativeLayout
        scoreImageView = itemView.findViewById<View>(R.id.pay_result_score_bg) as MoImageView
        scoreTitleImageView =
            itemView.findViewById<View>(R.id.pay_result_score_bg_title) as MoImageView
        scoreIcon = itemView.findViewById<View>(R.id.pay_result_score_icon) as MoImageView
        scoreIconNum = itemView.findViewById<View>(R.id.pay_result_score_icon_num) as TextView
        scoreTitle = itemView.findViewById<View>(R.id.tv_score_title) as TextView
        scoreSubTitle = itemView.findViewById<View>(R.id.tv_score_sub_title) as TextView
        scoreButton = itemView.findViewById<View>(R.id.tv_score_btn) as TextView

        // The divider is kept as a plain View because only its visibility is changed.
        scoreAndRightsLine = itemView.findViewById<View>(R.id.pay_result_line)
        rightInfo = itemView.findViewById<View>(R.id.pay_result_rights_info) as LinearLayout
        rightTitle = itemView.findViewById<View>(R.id.pay_result_rights_title) as TextView
        rightSubtitle = itemView.findViewById<View>(R.id.pay_result_rights_subtitle) as TextView
        rightButton = itemView.findViewById<View>(R.id.pay_result_rights_all) as TextView

        // The two-item row and its two slots, and the one-item row below, are separate view trees;
        // bindData shows one and hides the other based on list size.
        rightListTwoLL =
            itemView.findViewById<View>(R.id.pay_result_rights_list_two_ll) as LinearLayout
        rightOneLL = itemView.findViewById<View>(R.id.pay_result_rights_one) as LinearLayout
        rightOneImg = itemView.findViewById<View>(R.id.pay_result_rights_one_img) as MoImageView
        rightOneTagType =
            itemView.findViewById<View>(R.id.pay_result_rights_one_tag_type) as TMFakeBoldTextView
        rightOneTitle = itemView.findViewById<View>(R.id.pay_result_rights_one_title) as TextView
        rightOneBtn = itemView.findViewById<View>(R.id.pay_result_rights_one_btn) as TextView
        rightTwoLL = itemView.findViewById<View>(R.id.pay_result_rights_two) as LinearLayout
        rightTwoImg = itemView.findViewById<View>(R.id.pay_result_rights_two_img) as MoImageView
        rightTwoTagType =
            itemView.findViewById<View>(R.id.pay_result_rights_two_tag_type) as TMFakeBoldTextView
        rightTwoTitle = itemView.findViewById<View>(R.id.pay_result_rights_two_title) as TextView
        rightTwoBtn = itemView.findViewById<View>(R.id.pay_result_rights_two_btn) as TextView

        rightListOneLL =
            itemView.findViewById<View>(R.id.pay_result_rights_list_one_ll) as LinearLayout
        rightOnlyOneImg =
            itemView.findViewById<View>(R.id.pay_result_rights_only_one_img) as MoImageView
        rightOnlyOneTagType =
            itemView.findViewById<View>(R.id.pay_result_rights_only_one_tag_type) as TMFakeBoldTextView
        rightOnlyOneTitle =
            itemView.findViewById<View>(R.id.pay_result_rights_only_one_title) as TextView
        rightOnlyOneBtn =
            itemView.findViewById<View>(R.id.pay_result_rights_only_one_btn) as TextView
    }
}
