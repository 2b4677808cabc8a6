/*
 * Shows the "want to see" prompts on a project detail page: a one-time block tip, a poster
 * animation, a delayed guide tip, and the feedback after a want-see action (tips, HTML banner,
 * notification dialog, guide dialog or toast). bindViews fills the view fields. setListener and
 * setArrowPosition adjust later decisions. setDetailData stores the beans that showTips and
 * showGuideTipsDelayed read afterwards. A companion map counts project visits, and setDetailData
 * starts the delayed guide once a project reaches three. Each method body first asks InstrumentAPI
 * whether surgeonFlag handles its key; if so, the arguments go to surgeon$dispatch and the local
 * body is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.DialogInterface
import android.os.CountDownTimer
import android.taobao.windvane.util.DPUtil
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import cn.ixtanix.common.util.StringUtil
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.util.NotificationUtil
import cn.ixtanix.rank.view.WantSeeGuideTips
import cn.ixtanix.rank.view.WantSeePosterTips
import cn.ixtanix.rank.view.WantSeeTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment
import cn.ixtanix.trade.newtradeorder.ut.ProjectPageUTHelper
import cn.ixtanix.wantsee.GuideUtProvider
import cn.ixtanix.wantsee.WantSeeGuideUtil

import cn.ixtanix.uikit.util.UIUtils
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.altarel.android.nativehtml.android.HtmlView

import java.util.HashMap

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Works for one page; outView supplies the activity, the fragment and the key params whose project
 * id drives the KV key, the poster, the guide and tracking.
 */
class ProjectWantSeeHelper(
    private val outView: IOutView
) {
    /**
     * Plain tips view used by showTips when the buy button does not ask for the guide; it is
     * cancelled when the delayed guide timer finishes.
     */
    private var wantSeeTips: WantSeeTips? = null

    // 想看成功引导
    private var guideTips: WantSeeGuideTips? = null

    // 底部想看文案容器
    private var tipsContainer: ViewGroup? = null

    // 海报动画
    private var posterTips: WantSeePosterTips? = null

    /**
     * 不可想看提示
     */
    private var blockTips: ProjectBlockUnwantedTipsView? = null

    /**
     * 延时展示引导的timer
     */
    private var timer: CountDownTimer? = null

    /**
     * Optional gate read by shouldShowTips; while it is null, tips are treated as allowed.
     */
    private var listener: ProjectWantSeeListener? = null

    /**
     * Consulted before the poster in setDetailData and again when the delayed guide timer
     * finishes, so tips can be vetoed at either point.
     */
    interface ProjectWantSeeListener {
        /**
         * 可以展示wantSee的tips
         */
        fun canShowWantSeeTips(): Boolean
    }

    /**
     * Lets the anonymous provider and the timer reach the constructor's outView through a method.
     */
    fun getOutView(): IOutView {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as IOutView
        }
        return outView
    }

    /**
     * Both beans stay null until setDetailData gets a non-null bean, so showTips returns early
     * before then.
     */
    private var wantSeeBean: ProjectWantSeeBean? = null
    private var detailBean: ProjectDetailNewBean? = null
    /**
     * Selects the 0.26 rather than 0.2 screen fraction for the block-tip arrow.
     */
    private var isConcert = false

    /**
     * Buy button label sent with tip exposure tracking; an empty string when the detail or its
     * button is missing.
     */
    private fun getBuyButtonText(): String {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "22")) {
            surgeon!!.`surgeon$dispatch`("22", arrayOf<Any>(this)) as String
        } else detailBean?.buyButton?.text ?: ""
    }

    /**
     * Tracking data handed to WantSeeGuideUtil.showWsGuideDialogIfNeed; the close and go-mine maps
     * reuse the expose map, so all three carry only item_id.
     */
    private val guideUtProvider: GuideUtProvider =
        object : GuideUtProvider {
            override fun getSpmB(): String {
                val surgeon = surgeonFlag
                return if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
                } else "page_project"
            }

            override fun getGuideExposeArgMap(): Map<String, String> {
                val surgeon = surgeonFlag
                return if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as Map<String, String>
                } else HashMap<String, String>().apply {
                    put("item_id", getOutView().keyParam.projectIdStr())
                }
            }

            override fun getGuideCloseBtnArgMap(): Map<String, String> {
                val surgeon = surgeonFlag
                return if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as Map<String, String>
                } else getGuideExposeArgMap()
            }

            override fun getGuideGoMineBtnArgMap(): Map<String, String> {
                val surgeon = surgeonFlag
                return if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(this)) as Map<String, String>
                } else getGuideExposeArgMap()
            }
        }

    /**
     * 是否可以显示想看tips
     */
    private fun shouldShowTips(): Boolean {
        // With no listener set, the result is true.
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf<Any>(this)) as Boolean
        } else listener?.canShowWantSeeTips() ?: true
    }

    /**
     * 买票按钮是否为不可用状态
     */
    private val isBuyUnavailable: Boolean
        get() {
            // Only an explicit true from the buy button counts; a missing detail or button reads
            // as available.
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "21")) {
                surgeon!!.`surgeon$dispatch`("21", arrayOf<Any>(this)) as Boolean
            } else detailBean?.buyButton?.isNotAvailableStatus == true
        }

    /**
     * Must run before the show methods; a view whose id is absent from root stays null, and the
     * later ?. calls then do nothing for it. The HTML tip container starts hidden.
     */
    fun bindViews(root: View) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any>(this, root))
            return
        }
        tipsContainer = root.findViewById<View>(R.id.project_item_bottom_want_tips_fl) as ViewGroup?
        tipsContainer?.visibility = View.GONE
        this.wantSeeTips = root.findViewById<View>(R.id.want_see_tips_project_detail) as WantSeeTips?
        this.guideTips = root.findViewById<View>(R.id.want_see_guide_tips) as WantSeeGuideTips?
        this.posterTips = root.findViewById<View>(R.id.want_see_poster_tips) as WantSeePosterTips?
        this.blockTips = root.findViewById<View>(R.id.block_want_see_guide_tips) as ProjectBlockUnwantedTipsView?
    }

    fun setListener(listener: ProjectWantSeeListener?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, listener))
            return
        }
        this.listener = listener
    }

    /**
     * -1 means unset; any other value replaces the computed block-tip arrow offset in
     * setDetailData.
     */
    private var arrowPosition = -1
    fun setArrowPosition(arrowPosition: Int) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any>(this, arrowPosition))
            return
        }
        this.arrowPosition = arrowPosition
    }

    /**
     * A null bean leaves the earlier state untouched. Otherwise the beans are stored first, so
     * showTips works even when the prompts below are skipped because a poster is already up or the
     * caller passed showPoster.
     */
    fun setDetailData(bean: ProjectDetailNewBean?, showPoster: Boolean) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, bean, showPoster))
            return
        }
        if (bean == null) return
        detailBean = bean
        // When the guide has no want bean, nothing below runs.
        wantSeeBean = bean.guide?.want
        val control = bean.renderControl
        isConcert = control != null && control.isConcertType
        val surgeon13 = surgeonFlag
        if (InstrumentAPI.support(surgeon13, "13")) {
            surgeon13!!.`surgeon$dispatch`("13", arrayOf<Any>(this, showPoster))
            return
        }
        // 海报没消失不展示引导
        if (WantSeePosterTips.isPosterShowing() || showPoster) {
            return
        }
        val want = wantSeeBean

        if (want != null) {
            val projectId = outView.keyParam.projectId
            /**
            如果getCanFollow==0，底部弹出不可想看的tips，本地记录是否已经展示过
            否则隐藏这个tips
             */
            val surgeon15 = surgeonFlag
            // True whenever canFollow is 0, even when the block tip was already shown on an
            // earlier visit; this suppresses the poster and the visit-count guide for such
            // projects.
            val hasShownTips: Boolean = if (InstrumentAPI.support(surgeon15, "15")) {
                surgeon15!!.`surgeon$dispatch`("15", arrayOf<Any>(this, want, projectId)) as Boolean
            } else if (want.canFollow == 0) {
                LocalKVProxy.let {
                    // The per-project flag limits the block tip to one showing: the first visit
                    // writes "1", and later visits find it and keep the tip hidden.
                    val flag = it.getString("project_block_want_" + projectId, "")
                    if (flag == "1") {
                        blockTips?.visibility = View.GONE
                    } else {
                        blockTips?.visibility = View.VISIBLE
                        it.putString("project_block_want_" + projectId, "1")
                        blockTips?.bindData(want.unfollowableTip, object : ProjectBlockUnwantedTipsView.OnCloseClickListener {
                            override fun onCloseClick() {
                                val surgeon = surgeonFlag
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
                                    return
                                }
                                blockTips?.visibility = View.GONE
                            }
                        })
                        // Arrow offset = (screen width − DPUtil.a(72f)) × fraction, truncated to
                        // Int; e.g. a difference of 1000 gives 200, or 260 for a concert.
                        var p: Int = ((UIUtils.getScreenWidth(outView.outActivity) - DPUtil.a(72.0f)) * (if (isConcert) 0.26f else 0.2f)).toInt()
                        if (arrowPosition != -1) {
                            p = arrowPosition
                        }
                        blockTips?.setBottomArrowTipsPosition(p)
                    }
                    true
                }
            } else {
                blockTips?.visibility = View.GONE
                false
            }
            // 想看海报弹出
            if (!hasShownTips) {
                val guide = wantSeeBean?.guideVO
                val surgeon14 = surgeonFlag
                if (InstrumentAPI.support(surgeon14, "14")) {
                    surgeon14!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, guide))
                } else if (!WantSeePosterTips.isPosterShowing() && guide != null && shouldShowTips()) {
                    // The same ProjectDetail source object is given this guide's texts each time
                    // it is used.
                    val s = WantSeePosterTips.PageSource.ProjectDetail
                    s.title = guide.title
                    s.setTitleSuffix(guide.titleSuffix)
                    s.setSubTitle(guide.subTitle)
                    s.setPosterUrl(guide.posterUrl)
                    s.setTitleType(guide.titleType)

                    posterTips?.projectId = outView.keyParam.projectId
                    posterTips?.setPageSource(s)
                    posterTips?.showAnim()
                    posterTips?.mark(outView.keyParam.projectId)
                    // This global flag makes later setDetailData calls return before any prompt,
                    // until it is cleared elsewhere.
                    WantSeePosterTips.setPosterShow(true)
                }

                /*
                进入项目3次及以上后，弹出引导
                 */
                val projectId = outView.keyParam.projectId
                val surgeon16 = surgeonFlag
                if (InstrumentAPI.support(surgeon16, "16")) {
                    surgeon16!!.`surgeon$dispatch`("16", arrayOf<Any>(this, projectId))
                } else if (projectWantSeeCounts.containsKey(projectId)) {
                    val entryIterator: Iterator<Map.Entry<Long, Int>> =
                        ProjectWantSeeHelper.Companion.projectWantSeeCounts.entries.iterator()
                    while (entryIterator.hasNext()) {
                        val entry = entryIterator.next()
                        val id = entry.key
                        val count = entry.value
                        if (id == projectId && count >= 3) {
                            showGuideTipsDelayed(WantSeeGuideTips.ScenesSource.Enter)
                        }
                    }
                }
            }
        }
    }

    /**
     * The branch depends on the want bean. A tips title gives the guide or the plain tips. Empty
     * tips give the notification dialog or the guide dialog or a toast. HTML tips give the guide
     * dialog or a bottom banner when allowHtmlTip is set, otherwise the guide dialog or a toast.
     */
    fun showTips(allowHtmlTip: Boolean) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`("20", arrayOf<Any>(this, allowHtmlTip))
            return
        }
        if (wantSeeBean == null) {
            return
        }

        var tips: String? = null
        var tipsTitle: String? = null
        var showGuide = false
        val pid = outView.keyParam.projectId

        try {
            tips = wantSeeBean?.tips
            tipsTitle = wantSeeBean?.tipsTitle
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(tipsTitle)) {
            val surgeon2 = surgeonFlag
            if (InstrumentAPI.support(surgeon2, "18")) {
                surgeon2!!.`surgeon$dispatch`("18", arrayOf<Any>(this))
                return
            }
            if (wantSeeBean != null) {
                // 如果海报动画正在进行，就不要展示 wantSee Tips
                if ((outView.fragment as? ProjectViewFragment)?.executeWantPosterAni() == true) {
                    return
                }
                // 由购买按钮决定展示引导还是普通tips
                showGuide = detailBean?.buyButton?.showWantSeeGuideTips() == true
                if (showGuide) {
                    // Cancelling the pending timer keeps the delayed Enter guide from replacing
                    // the tips shown here.
                    timer?.cancel()
                    val s = WantSeeGuideTips.ScenesSource.WantSee
                    s.title = wantSeeBean!!.tipsTitle
                    s.subTitle = wantSeeBean!!.tipsSubTitle
                    guideTips?.setScenesSource(s)
                    val params = guideTips?.layoutParams as FrameLayout.LayoutParams
                    // Anchors the guide to the bottom end; showGuideTipsDelayed anchors it to the
                    // bottom start.
                    params.gravity = Gravity.END or Gravity.BOTTOM
                    guideTips?.showAnim()
                } else {
                    timer?.cancel()
                    guideTips?.cancel()
                    val s = WantSeeTips.PageSource.ProjectDetail
                    s.title = wantSeeBean!!.tipsTitle
                    s.content = wantSeeBean!!.tipsSubTitle
                    wantSeeTips?.pageSource = s
                    wantSeeTips?.showAnim()
                }
                // Exposure is reported against the wantSeeTips view in both branches.
                ProjectPageUTHelper.exposeWantSeeTips(
                    wantSeeTips,
                    outView.keyParam.projectIdStr(),
                    getBuyButtonText()
                )
            }
            return
        }
        val activity = outView.outActivity
        if (activity != null) {
            if (activity.isFinishing) {
                return
            }
            if (StringUtil.isEmpty(tips)) {
                // The permission dialog appears only when buying is unavailable and notifications
                // are off; otherwise the guide dialog or a toast follows.
                if (isBuyUnavailable && !NotificationUtil.isNotificationEnabled(activity)) {
                    val dialog: PicturePermissionDialog =
                        PicturePermissionDialog(activity).apply {
                            // Captured when the dialog is built and reported on dismissal together
                            // with the project id.
                            val time = System.currentTimeMillis()
                            setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION)
                            setTipContent("我们将第一时间为您送上独家消息提醒～")
                            setTitle(R.string.damai_detail_wantsee_click_message)
                            setCancelButton("下次再说", null)
                            setConfirmButton("开启提醒", DialogInterface.OnClickListener { dialogInterface, which ->
                                val surgeon3 = surgeonFlag
                                if (InstrumentAPI.support(surgeon3, "26")) {
                                    surgeon3!!.`surgeon$dispatch`(
                                        "26", arrayOf<Any>(
                                            this@ProjectWantSeeHelper,
                                            pid,
                                            dialogInterface,
                                            which
                                        )
                                    )
                                    return@OnClickListener
                                }
                                // Re-reads the activity at click time and does nothing if it is
                                // gone.
                                val act = outView.outActivity
                                if (act != null) {
                                    act.startActivity(NotificationUtil.getNotificationSettingIntent(act))
                                    ProjectPageUTHelper.clickOpenNotification(pid)
                                }
                            })
                            setOnDismissListener(DialogInterface.OnDismissListener {
                                val surgeon2 = surgeonFlag
                                if (InstrumentAPI.support(surgeon2, "27")) {
                                    surgeon2!!.`surgeon$dispatch`(
                                        "27", arrayOf<Any>(
                                            pid,
                                            time,
                                            it
                                        )
                                    )
                                    return@OnDismissListener
                                }
                                ProjectPageUTHelper.reportPermissionDialogDismiss(pid.toString(), time)
                            })
                        }
                    dialog.show()
                } else if (!WantSeeGuideUtil.showWsGuideDialogIfNeed(
                        outView.outActivity,
                        guideUtProvider
                    )
                ) {
                    // The toast appears only when showWsGuideDialogIfNeed returned false.
                    ToastUtil.showLottieToast(
                        "想看成功",
                        ResHelper.getString(R.string.damai_detail_wantsee_click_message),
                        R.raw.toast_lottie_peach_heart
                    )
                }
            } else if (allowHtmlTip) {
                val surgeon4 = surgeonFlag
                if (InstrumentAPI.support(surgeon4, "19")) {
                    surgeon4!!.`surgeon$dispatch`("19", arrayOf<Any>(this, tips!!))
                    return
                }
                if (!WantSeeGuideUtil.showWsGuideDialogIfNeed(outView.outActivity, guideUtProvider)) {
                    // Hides a visible guide so it does not overlap the banner.
                    if (guideTips != null && guideTips!!.visibility == View.VISIBLE) {
                        guideTips?.cancel()
                    }
                    val anim: Animation
                    // Inflated without a parent and then added to tipsContainer, so each call adds
                    // another banner; the container empties only on a close click or after the
                    // 10-second delay.
                    val rootView = LayoutInflater.from(outView.outActivity)
                        .inflate(R.layout.layout_want_see_bottombar_tip, null)
                    val tipsTextView =
                        rootView.findViewById<View>(R.id.want_see_bottom_bar_tips_html_view_below) as HtmlView
                    tipsTextView.init()
                    HtmlView.setTextOneLine(true)
                    tipsTextView.loadHtml(tips)
                    // With buying unavailable, the arrow keeps its space but is hidden.
                    if (isBuyUnavailable) {
                        rootView.findViewById<View>(R.id.ic_wantsee_tips_arrow).visibility =
                            View.INVISIBLE
                    }

                    tipsContainer?.addView(rootView)
                    tipsContainer?.visibility = View.VISIBLE
                    // Slides up from one parent height below (y from 1.0 to 0.0) over 300 ms.
                    anim =
                        TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f)
                    anim.duration = 300
                    rootView.startAnimation(anim)
                    val closeView =
                        rootView.findViewById<View>(R.id.want_see_bottombar_tip_close)
                    // 点击提示背景不做处理
                    rootView.findViewById<View>(R.id.want_see_bottombar_tip_bg).setOnClickListener(
                        View.OnClickListener {
                            val surgeon6 = surgeonFlag
                            if (InstrumentAPI.support(surgeon6, "23")) {
                                surgeon6!!.`surgeon$dispatch`("23", arrayOf<Any>(it))
                            }
                        }
                    )
                    closeView.setOnClickListener(
                        View.OnClickListener {
                            val surgeon5 = surgeonFlag
                            if (InstrumentAPI.support(surgeon5, "24")) {
                                surgeon5!!.`surgeon$dispatch`("24", arrayOf<Any>(this, it))
                                return@OnClickListener
                            }
                            tipsContainer?.removeAllViews()
                            tipsContainer?.visibility = View.GONE
                        })
                    // Removes every banner in the container 10,000 ms after this one was posted,
                    // even if the user closed it first.
                    rootView.postDelayed({
                        val surgeon3 = surgeonFlag
                        if (InstrumentAPI.support(surgeon3, "25")) {
                            surgeon3!!.`surgeon$dispatch`("25", arrayOf<Any>(this))
                            return@postDelayed
                        }
                        tipsContainer?.removeAllViews()
                        tipsContainer?.visibility = View.GONE
                    }, 10000)

                    ProjectPageUTHelper.exposeWantSeeTips(
                        rootView,
                        outView.keyParam.projectIdStr(),
                        getBuyButtonText()
                    )
                }
            } else {
                if (!WantSeeGuideUtil.showWsGuideDialogIfNeed(activity, guideUtProvider)) {
                    ToastUtil.showLottieToast(
                        "想看成功",
                        ResHelper.getString(R.string.damai_detail_wantsee_click_message),
                        R.raw.toast_lottie_peach_heart
                    )
                }
            }
        }
    }

    /**
     * Returns without effect for the TPP client, for a subscribed want bean or while a guide is
     * already showing. Otherwise it restarts a 3-second timer, so only the latest request fires.
     */
    fun showGuideTipsDelayed(
        scenesSource: WantSeeGuideTips.ScenesSource
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon!!.`surgeon$dispatch`("17", arrayOf<Any>(this, scenesSource))
            return
        }
        if (AppInfoProxy.getAppClientName() == APPClient.TPP.clientName) {
            return
        }
        if (wantSeeBean != null && wantSeeBean!!.isSubFlag) return
        if (WantSeeGuideTips.isShowing()) return
        timer?.cancel()
        timer = object : CountDownTimer(3_000, 1_000) {
            // Ticks come once a second but do no local work.
            override fun onTick(millisUntilFinished: Long) {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, millisUntilFinished))
                    return
                }
            }

            override fun onFinish() {
                val surgeon = surgeonFlag
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
                    return
                }
                // Drops the plain tips so the guide replaces them, provided the listener still
                // allows tips.
                wantSeeTips?.cancel()
                if (!shouldShowTips()) return
                val params = guideTips?.layoutParams as? FrameLayout.LayoutParams
                params?.gravity = Gravity.START or Gravity.BOTTOM
                guideTips?.setScenesSource(scenesSource)
                guideTips?.setProjectId(getOutView().keyParam.projectId)
                guideTips?.showAnim()
                // The global showing flag makes further showGuideTipsDelayed calls return early.
                WantSeeGuideTips.setShowing(true)
            }
        }
        timer?.start()
    }

    /**
     * Counts are held in memory, shared by all instances and not persisted.
     */
    companion object {
        @JvmField
        val projectWantSeeCounts = HashMap<Long, Int>()
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun recordProjectView(projectID: Long) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "28")) {
                surgeon!!.`surgeon$dispatch`("28", arrayOf<Any>(projectID))
                return
            }
            // Delegates directly to recordViewCount.
            recordViewCount(projectID)
        }

        @JvmStatic
        fun recordViewCount(projectID: Long) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, projectID))
                return
            }
            // Adds one to an existing count or starts at 1; e.g. the third call for an id stores
            // 3, the threshold checked in setDetailData.
            if (projectWantSeeCounts.containsKey(projectID)) {
                val iterator = projectWantSeeCounts.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val k = next.key
                    val v = next.value
                    if (k == projectID) {
                        projectWantSeeCounts[projectID] = v + 1
                    }
                }
            } else {
                projectWantSeeCounts[projectID] = 1
            }
        }
    }
}
