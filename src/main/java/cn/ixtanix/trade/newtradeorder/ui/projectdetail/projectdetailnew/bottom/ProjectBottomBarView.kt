/*
 * Renders the bottom action bar of a project detail page: a want-to-see toggle, a customer-service
 * entry and a purchase-status area. The first init block inflates the layout, the property
 * initializers look up its views, and the second init styles the service icon by the pioneer flag.
 * updateData is the entry point. It picks a standard or a concert-type layout and wires click
 * handlers that forward to IOutView.execute with an ExecuteType. On its first call it also builds
 * a ProjectItemStatusHelperV2 whose callbacks route to the private navigation methods.
 * isConcertType, set by updateData, decides which views updateWantSeeButtonStatus and the position
 * fetchers use.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.im.AliMeUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.CountdownUiStateProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.AliMeMo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.uikit.iconfont.DMIconFontTextView

import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.bricks.view.SeeAnimateViewDark
import com.alibaba.pictures.tradecore.R

import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.DisplayHelper
import unnamed.HotProjectTracker
import unnamed.LoginManagerProxy
import unnamed.MapFactory
import unnamed.ProductDetailTracker
import unnamed.ProjectSeeTimeHelper
import unnamed.UtTracker
import unnamed.isPioneerOpen

/**
 * @description项目底部bar
 */
class ProjectBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The private navigation helpers read this property and do nothing while it is null.
     * updateData takes its own outView parameter for the handlers it wires and does not assign
     * this property, so a caller must set it separately for the helper callbacks to reach
     * anything.
     */
    var outView: IOutView? = null
    /**
     * Stays null until the first updateData call. Once it is set, later calls only push new data
     * into the helper instead of building a new one.
     */
    var projectItemStatusHelper: ProjectItemStatusHelperV2? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order. Inflation must come
     * before the findViewById initializers below; otherwise they would find nothing for their
     * non-null types.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.project_v2_bottom_bar_layout, this, true)
    }

    private val consumerServiceView: View = findViewById(R.id.project_item_bottom_customer_service_lv)
    /**
     * Holds the first non-empty buy-button text seen by updatePageUT. That text is reported as
     * project_pre_status on every later page track.
     */
    var mButtomText: String? = ""
    private var mWantSeeNum: Long = 0L
    private val wantSeeView: SeeAnimateViewDark = findViewById(R.id.project_bottom_want_to_see_view)
    private val wantSeeViewLL: LinearLayout = findViewById(R.id.project_bottom_customer_follow_container_lv)

    /**
     * This pair replaces the standard want-to-see container when the data marks the project as not
     * followable (canFollow == 0).
     */
    private val blockWantSeeViewLL: LinearLayout = findViewById(R.id.project_bottom_customer_block_follow_container_lv)
    private val blockWantSeeView: SeeAnimateViewDark = findViewById(R.id.project_bottom_block_want_to_see_view)

    private val wantSeeTv: PuHuiTiTextView = findViewById(R.id.project_item_bottom_follow_text_tv)
    /**
     * Hosts the purchase button view supplied by ProjectItemStatusHelperV2. updateData re-anchors
     * its left constraint to whichever want-to-see container is in use.
     */
    private val buyStatusViewContainer: ViewGroup = findViewById(R.id.trade_project_detail_purchase_status_bar_container_fl)

    //演唱会相关
    private var isConcertType = false
    /**
     * These views are only shown and updated when isConcertType is true.
     */
    private val bottomBarConcertType: LinearLayout = findViewById(R.id.project_bottom_customer_follow_container_lv_concert_type)
    private val wantSeeViewConcertType: SeeAnimateViewDark = findViewById(R.id.project_bottom_want_to_see_view_concert_type)
    private val wantSeeTvConcertType: TextView = findViewById(R.id.project_item_bottom_follow_text_tv_concert_type)
    //想看fl
    private val wantSeeViewConcertTypeFl: FrameLayout = findViewById(R.id.project_item_bottom_want_to_see_fl)
    //屏蔽想看fl
    private val blockWantSeeViewConcertTypeFl: FrameLayout = findViewById(R.id.project_item_bottom_block_want_to_see_fl_concert_type)

    /**
     * This looks up the same id as consumerServiceView, so both properties refer to one view.
     */
    private val helpView: FrameLayout = findViewById(R.id.project_item_bottom_customer_service_lv)
    private val helpViewIconf: DMIconFontTextView = findViewById(R.id.project_item_bottom_customer_service_iconf)

    var listener: ProjectBottomBarViewListener? = null

    /**
     * Runs after every property initializer above it, so all looked-up views are available here.
     */
    init {
        mButtomText = ""
        wantSeeView.setCancelImage()
        //屏蔽相关
        blockWantSeeView.setCancelImage()
        wantSeeViewConcertType.setCancelImage()
        val appConfigProvider = AppEnvironment.appConfigProvider
        // Only the concert-type view is configured here. updateData sets green lottie again on
        // every call, from the provider's flag.
        wantSeeViewConcertType.setUseGreenLottie(appConfigProvider != null && !appConfigProvider.getIsPioneerOpen())

        // The cast requires the icon's parent to be a FrameLayout. The margins are edited in place
        // and take effect only when the params are assigned back after the branch.
        val lp = helpViewIconf.layoutParams as FrameLayout.LayoutParams
        if (!AppEnvironment.isPioneerOpen) {
            wantSeeTv.disablePuHui()
            wantSeeTv.paint.isFakeBoldText = true
            helpViewIconf.setText(R.string.iconfont_kefu_)
            helpViewIconf.textSize = 24f
            lp.setMargins(0, DisplayHelper.dpToPxInt(10f), 0, 0)
        } else {
            helpViewIconf.setText(R.string.iconfont_kefu)
            helpViewIconf.textSize = 22f
            lp.setMargins(0, DisplayHelper.dpToPxInt(12f), 0, 0)
        }
        helpViewIconf.layoutParams = lp

        // The standard want-to-see container is shown by default until updateData decides between
        // the standard and concert layouts.
        wantSeeViewLL.visibility = View.VISIBLE
        blockWantSeeViewLL.visibility = View.GONE
    }

    /**
     * processTimeCountDownClick queries hasTimeCountDownFinish to choose between the
     * post-countdown path and the sale-remind path.
     */
    interface ProjectBottomBarViewListener {
        fun hasTimeCountDownFinish(): Boolean
    }

    /**
     * 更新布局数据
     * @param detailData 要更新的数据
     * @param netFirstEnterTime 首次进入时间
     */
    fun updateData(
        outView: IOutView,
        detailData: ProjectDetailNewBean,
        netFirstEnterTime: Long,
        provider: CountdownUiStateProvider,
        netFinishTime: () -> Long,
    ) {
        // A missing renderControl, or a null flag, counts as the standard layout.
        isConcertType = detailData.renderControl?.isConcertType == true
        val layoutParam = buyStatusViewContainer.layoutParams as ConstraintLayout.LayoutParams
        if (!isConcertType) {
            bottomBarConcertType.visibility = View.GONE
            // Only an explicit 0 blocks following; a null want or any other value keeps the normal
            // button. INVISIBLE rather than GONE keeps the container's size, and the purchase
            // container's leftToRight constraint below points at that container.
            if (detailData.guide.want?.canFollow == 0) {
                // 不可想看
                wantSeeViewLL.visibility = View.INVISIBLE
                blockWantSeeViewLL.visibility = View.VISIBLE
                if (AppEnvironment.isPioneerOpen) {
                    blockWantSeeViewLL.setBackgroundResource(R.drawable.project_v2_pioneer_bottom_block_want_bg)
                } else {
                    blockWantSeeViewLL.setBackgroundResource(R.drawable.project_v2_bottom_block_want_bg)
                }
                blockWantSeeViewLL.setOnClickListener {
                    ToastUtil.show(detailData.guide.want.unfollowableToast)
                }

            } else {
                wantSeeViewLL.visibility = View.VISIBLE
                blockWantSeeViewLL.visibility = View.GONE
            }
            // In the standard layout the purchase area sits right of the follow container with no
            // vertical margins. The concert branch uses 9dp top and bottom margins instead.
            layoutParam.leftToRight = R.id.project_bottom_customer_follow_container_lv
            layoutParam.bottomMargin = DisplayHelper.dpToPxInt(0f)
            layoutParam.topMargin = DisplayHelper.dpToPxInt(0f)
            wantSeeView.setUseGreenLottie(AppEnvironment.appConfigProvider!!.getIsPioneerOpen())
        } else {
            bottomBarConcertType.visibility = View.VISIBLE
            wantSeeViewLL.visibility = View.GONE
            blockWantSeeViewLL.visibility = View.GONE
            if (detailData.guide.want?.canFollow == 0) {
                // 不可想看
                wantSeeViewConcertTypeFl.visibility = View.GONE
                blockWantSeeViewConcertTypeFl.visibility = View.VISIBLE
                blockWantSeeViewConcertTypeFl.setOnClickListener {
                    ToastUtil.show(detailData.guide.want.unfollowableToast)
                }
            } else {
                wantSeeViewConcertTypeFl.visibility = View.VISIBLE
                blockWantSeeViewConcertTypeFl.visibility = View.GONE
            }
            layoutParam.leftToRight = R.id.project_bottom_customer_follow_container_lv_concert_type
            layoutParam.bottomMargin = DisplayHelper.dpToPxInt(9f)
            layoutParam.topMargin = DisplayHelper.dpToPxInt(9f)
            wantSeeViewConcertType.setUseGreenLottie(AppEnvironment.appConfigProvider!!.getIsPioneerOpen())
        }
        // Reassigning the params applies the constraint and margin changes made in either branch.
        buyStatusViewContainer.layoutParams = layoutParam

        // The click lambdas below capture this id and the detailData of this call. Each call
        // replaces the listeners, so they always report the data of the latest update.
        val projectId = outView.getKeyParam().projectId
        //    * 2.关注状态和关注人数
        updateWantSeeButtonStatus(detailData, false)
        wantSeeViewLL.setOnClickListener {
            outView.execute(ExecuteType.TYPE_DO_WANT_SEE_STATUS, Event(WantFrom.FROM_BOTTOM_BAR), null)
            // The second argument is true when the cached data shows the user not yet subscribed,
            // which means the click is a follow.
            ProductDetailTracker.reportWantSeeClick(projectId, detailData.guide?.want?.isSubFlag != true)
        }
        wantSeeViewConcertTypeFl.setOnClickListener {
            outView.execute(ExecuteType.TYPE_DO_WANT_SEE_STATUS, Event(WantFrom.FROM_BOTTOM_BAR), null)
            ProductDetailTracker.reportWantSeeClick(projectId, detailData.guide?.want?.isSubFlag != true)
        }
        //    * 3.客服
        UtTracker.exposure(helpView)
            .event("bottom", "help")
            .param("item_id", projectId.toString())
            .track()
        // A click creates an AliMeMo tagged with its source from AliMeUtil and passes it as the
        // event payload of TYPE_ALIME_ENTER. It then sends a click event carrying item_id.
        helpView.setOnClickListener {
            val aliMeMo = AliMeMo()
            aliMeMo.mAliMeFrom = AliMeUtil.getAliMeFrom()
            outView.execute(ExecuteType.TYPE_ALIME_ENTER, Event(aliMeMo), null)
            val map = HashMap<String, String>()
            map["item_id"] = projectId.toString()
            UtTracker.click()
                .event("bottom", "help")
                .params(map)
                .enable(true)
                .track()
        }

        //    * 4.购买
        if (projectItemStatusHelper == null) {
            // The helper is built only once. The container and the concert flag from the first
            // call go into its constructor, while later calls pass only the bean and the enter
            // time through updateBean.
            val statusHelper =
                ProjectItemStatusHelperV2(outView.getOutActivity(), detailData, outView.getKeyParam().projectId, buyStatusViewContainer, netFirstEnterTime, isConcertType)
            projectItemStatusHelper = statusHelper
            statusHelper.setCountdownUiStateProvider(provider)
            // The button view is added and the callbacks attached only when the helper reports
            // itself enabled. A disabled helper is still kept, so later calls take the update
            // branch and never add a button.
            if (projectItemStatusHelper?.isEnabled == true) {
                // 能走到这里说明有购买按钮
                val bottomView = projectItemStatusHelper?.buttonView
                buyStatusViewContainer.addView(bottomView)
                buyStatusViewContainer.visibility = View.VISIBLE
                // This maps each purchase-state click from the helper to one of this view's
                // navigation methods. Sold-out, register and most buy clicks all open the perform
                // list without scrolling.
                projectItemStatusHelper?.setOnBottomViewClickListener(object : ProjectItemStatusHelperV2.OnBottomViewClickListener {
                    override fun onRemind() {
                        itemSubscribe()
                    }

                    override fun onTimingCountDown() {
                        processTimeCountDownClick()
                    }

                    override fun onNeedPrivilege(privilegeCode: Int) {
                        showPrivilegeCodeVerifyFragment(privilegeCode)
                    }

                    override fun onSoldOut() {
                        showPerformListFragment(false)
                    }

                    // Privilege code 302 routes to buyWithCoupon. Every other code opens the
                    // perform list.
                    override fun onBuyRightNow(privilegeCode: Int) {
                        // 302 走优惠购买
                        if (privilegeCode == 302) {
                            buyWithCoupon()
                        } else {
                            showPerformListFragment(false)
                        }
                    }

                    override fun onRegister(privilegeCode: Int) {
                        showPerformListFragment(false)
                    }

                    override fun onSelectSeat(privilegeCode: Int) {
                        // 402 走优惠选座
                        if (privilegeCode == 402) {
                            chooseSeatWithCoupon()
                        } else {
                            handleChooseSeatPage()
                        }
                    }

                    // The lambda is called each time the helper asks, so the helper gets the
                    // current finish time rather than a value fixed when updateData ran.
                    override fun getNetFinishTime(): Long {
                        return netFinishTime.invoke()
                    }
                })

                projectItemStatusHelper?.setOnBuyBtnUTListener(ProjectItemStatusHelperV2.BuyBtnUTReporter.create(projectId))
                projectItemStatusHelper?.onProjectNotExistsListener = ProjectItemStatusHelperV2.OnProjectNotExistsListener {
                }
            }
        } else {
            // This shows the container even if no button was ever added to it.
            buyStatusViewContainer.visibility = View.VISIBLE
            projectItemStatusHelper?.updateBean(detailData, netFirstEnterTime)
        }
        // A page-tracking event is sent on every updateData call, not just the first.
        updatePageUT(detailData)
    }

    /**
     * 倒计时按钮点击
     */
    private fun processTimeCountDownClick() {
        // A null listener counts as a countdown that has not finished, so the click falls through
        // to the sale-remind path.
        if ((listener != null && listener!!.hasTimeCountDownFinish())) {
            processClickNotRefreshAfterCountDown()
        } else {
            processClickSaleRemindStatus()
        }
    }


    /**
     * The boolean becomes the event payload of TYPE_OPEN_SKU. Only processClickSaleRemindStatus
     * passes true.
     */
    private fun showPerformListFragment(scrollToLatestPerform: Boolean) {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_OPEN_SKU, Event(scrollToLatestPerform), null)
        }
    }

    private fun showPrivilegeCodeVerifyFragment(privilegeCode: Int) {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_PRIVILEGE_CODE_VERIFY, Event(privilegeCode), null)
        }
    }

    /**
     * Suppose the first call sees button text "A": mButtomText becomes "A" and "A" is tracked as
     * both pre and post status. A later call with "B" tracks pre "A" and post "B". If the button
     * is null, nothing is tracked; if the first text is empty, the next non-empty text fills
     * mButtomText.
     */
    private fun updatePageUT(bean: ProjectDetailNewBean) {
        val buyButton = bean.buyButton
        if (buyButton != null) {
            val buttonText = buyButton.text
            if (TextUtils.isEmpty(mButtomText)) {
                mButtomText = buttonText
            }
            val map = MapFactory.of("project_post_status", buttonText)
            map["project_pre_status"] = mButtomText
            UtTracker.trackPage(context, map)
        }
    }

    private fun handleChooseSeatPage() {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_CHOOSE_SEAT, null, null)
        }
    }

    /**
     * A logged-in user triggers TYPE_GET_SUB_PROJECT_PAGE. Otherwise login starts for result with
     * request code 4119, using a null activity when outView is unset.
     */
    private fun processClickNotRefreshAfterCountDown() {
        if (LoginManagerProxy.isLogin()) {
            if (outView != null) {
                outView!!.execute(ExecuteType.TYPE_GET_SUB_PROJECT_PAGE, null, null)
            }
        } else {
            LoginManagerProxy.doLoginForResult(
                if (outView != null) outView!!.getOutActivity() else null,
                Intent(),
                4119
            )
        }
    }

    /**
     * This is the same login gate with request code 4120. Because the two codes differ, a login
     * result can be matched to the click that started it.
     */
    fun processClickSaleRemindStatus() {
        if (LoginManagerProxy.isLogin()) {
            showPerformListFragment(true)
        } else {
            LoginManagerProxy.doLoginForResult(
                if (outView != null) outView!!.getOutActivity() else null,
                Intent(),
                4120
            )
        }
    }

    fun buyWithCoupon() {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_BUY_WITH_COUPON, null, null)
        }
    }

    fun chooseSeatWithCoupon() {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_SELECT_SEAT_WITH_COUPON, null, null)
        }
    }

    /**
     * 项目页面关注点击事件
     */
    fun itemSubscribe() {
        if (outView != null) {
            outView!!.execute(ExecuteType.TYPE_ITEM_SUBSCRIBE, null, null)
        }
    }

    /**
     * 更新关注按钮状态
     */
    fun updateWantSeeButtonStatus(detailData: ProjectDetailNewBean, anim: Boolean) {
        //关注状态
        val want = detailData.guide?.want ?: return
        // The elvis return above leaves every view untouched when guide or want is null. The
        // subscribed flag picks the text, the icon and the animation in both layouts.
        val followStatus = want.isSubFlag
        mWantSeeNum = want.wantNum
        // 首先设置文案
        var followTips =
            if (followStatus) AppEntry.getDispatcher().getApplication().resources.getString(R.string.i_want_to_see_v2) else AppEntry.getDispatcher().getApplication().resources.getString(
                R.string.want_to_see_v2
            )
        // The standard text view is set in both layouts. The concert layout also writes its own
        // text view below.
        wantSeeTv.text = followTips

        //普通hearBar 和演唱会 type
        if (!isConcertType) {
            // 然后设置图标 和 动画
            if (followStatus) {
                wantSeeView.setFollowImage()
                if (anim) {
                    wantSeeView.clickAnimate()
                }
            } else {
                // When there is no user-triggered animation, the guide animation plays only once
                // ProjectSeeTimeHelper reports its interval expired. The time is then recorded, so
                // the guide does not repeat until the next expiry.
                wantSeeView.setCancelImage()
                if (anim) {
                    wantSeeView.cancelAnimate()
                } else if (ProjectSeeTimeHelper.isProjectSeeTimeExpired()) {
                    wantSeeView.guideAnimate()
                    ProjectSeeTimeHelper.recordProjectSeeTime()
                }
            }
        } else {
            if (followStatus) {
                wantSeeTvConcertType.text = "我想看"
                wantSeeViewConcertType.setFollowImage()
                if (anim) {
                    wantSeeViewConcertType.clickAnimate()
                }
            } else {
                wantSeeTvConcertType.text = "想看"
                wantSeeViewConcertType.setCancelImage()
                if (anim) {
                    wantSeeViewConcertType.cancelAnimate()
                } else if (ProjectSeeTimeHelper.isProjectSeeTimeExpired()) {
                    wantSeeViewConcertType.guideAnimate()
                    ProjectSeeTimeHelper.recordProjectSeeTime()
                }
            }
        }

        //每日爆点的项目详情要记录用户自身的被点击情况
        if (detailData.actionControl?.hotProject == true && (anim || !want.useLocalCache)) {
            // Hot-project want-see state is reported after a user click, or when the data did not
            // come from the local cache. A missing key param falls back to an empty id.
            HotProjectTracker.trackWantSee(outView?.getKeyParam()?.projectIdStr() ?: "", followStatus)
        }
        // The favorite state is tracked on every call, against the icon of the active layout.
        ProductDetailTracker.trackTopFavoriteClick(if (!isConcertType) wantSeeView else wantSeeViewConcertType, outView?.getKeyParam()?.projectIdStr() ?: "", followStatus)
    }

    /**
     * 展示或者隐藏底部边线
     */
    fun showBottomLine(show: Boolean) {

    }

    /**
     * 获取未想看位置
     */
    fun fetchUnWantBlockPosition(): IntArray {
        // This returns a new two-element array holding the x and y screen position of the blocked
        // container. Before any updateData call isConcertType is false, so the standard view is
        // measured.
        val fetcherArray = IntArray(2)
        if (!isConcertType) {
            blockWantSeeViewLL.getLocationOnScreen(fetcherArray)
        } else {
            blockWantSeeViewConcertTypeFl.getLocationOnScreen(fetcherArray)
        }
        return fetcherArray
    }

    /**
     * 获取想看位置
     */
    fun fetchWantBlockPosition(): IntArray {
        // This works like fetchUnWantBlockPosition, but measures the want-to-see icon of the
        // active layout.
        val fetcherArray = IntArray(2)
        if (!isConcertType) {
            wantSeeView.getLocationOnScreen(fetcherArray)
        } else {
            wantSeeViewConcertType.getLocationOnScreen(fetcherArray)
        }
        return fetcherArray
    }
}
