/*
 * Hosts a product detail page: a RecyclerView of typed items whose loading and assembly are
 * delegated to a ProjectDetailPresenter, which pushes results back through the
 * ProjectContract.View callbacks such as updateList, appendList, showMoreList, updateDetailPage
 * and updateTitleBarInfo. Item views and helpers call back into execute(), which dispatches on
 * ExecuteType to login redirects, presenter calls, the sku page or bottom-sheet layer fragments.
 * Layer fragments share one popup container: the current one is tracked in mLayerFragment, the
 * container fades in when shown, and it is hidden by a delayed task after removal. onViewCreated
 * must parse the KeyParam and build the presenter before initView runs, because the title bar, the
 * tab manager and getKeyParam() all read mKeyParam. Login state, user-task ids and the AliMe click
 * data are kept in fields between a request and the callback that later consumes them.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.comment.bean.CommentsItemBean
import cn.ixtanix.common.net.mtop.UtilMini
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.notice.NoticeDetailFragment
import cn.ixtanix.commonbusiness.notice.bean.NoticeListBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.NcovPromotionFragment
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionDataBean
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.SeatPreloadExtra
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.commonbusiness.servicenotice.DmUtBean
import cn.ixtanix.commonbusiness.servicenotice.OnCompleteListener
import cn.ixtanix.commonbusiness.servicenotice.ProjectSupportServiceFragment
import cn.ixtanix.commonbusiness.servicenotice.ServiceNoteList
import cn.ixtanix.commonbusiness.servicenotice.TicketNoteList
import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment
import cn.ixtanix.im.AliMeUtil
import cn.ixtanix.message.observer.Action
import cn.ixtanix.rank.view.WantSeeGuideTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.ProjectAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.AliMeMo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.CombineType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailTitleBarInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.BottomViewPage
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ActivityActionHandler
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.CallBack
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IDetailBeanFromActivity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ProjectItemDecoration
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.TabManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.DialogPanel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.ProjectTitleBarWrapper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorArtistsInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorBrandInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorConcertInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorEvaluate
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorEvaluateFooter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorEvaluateHeader
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorFAQs
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorFeedProject
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorGroupCoupon
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorMarketingInteraction
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorMerch
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPerformStrategy
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPriceDiscounts
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectNotice
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorTicketTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorTitleCommon
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorWantSeeAndScore
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.feed.VhCreatorFeedNoteRecommend
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.VhCreatorHighLights
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.VhCreatorImage
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.VhCreatorShapeTitle
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.VhCreatorSingleBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.VhCreatorText
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee.VhCreatorWantSeeRecommend
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.fragment.PrivilegeCodeVerifyFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.util.ProjectIntentExtraParser
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil
import cn.ixtanix.trade.view.UserMultiTaskDialog

import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.pictures.bricks.view.DMPioneerRefreshHeader
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.state.StateViewManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.galvemex.android.h5container.utils.FragmentExtKt

import java.util.ArrayList
import java.util.HashMap
import java.util.Properties

import kotlin.math.abs

import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.ContentItemCreator
import unnamed.DisplayHelper
import unnamed.ExpandFoldAdapter
import unnamed.LoginManagerProxy
import unnamed.MessageBus
import unnamed.MessageBus2
import unnamed.NavigatorProxy
import unnamed.NumberFormatter
import unnamed.PermissionBuilder
import unnamed.PermissionGroups
import unnamed.PermissionRequest
import unnamed.ProductDetailTracker
import unnamed.ProjectDetailPresenter
import unnamed.SessionCache
import cn.ixtanix.commonbusiness.skeleton.Skeleton
import cn.ixtanix.commonbusiness.skeleton.SkeletonScreen
import unnamed.UiUtils2
import cn.ixtanix.common.util.StringUtil
import unnamed.CollectionUtils6
import unnamed.TourVenueServiceCreator
import unnamed.TrackHelper
import unnamed.TypedItem
import unnamed.ViewHelper
import unnamed.WantSeeGuidePopup
import unnamed.isPioneerOpen

class ProjectViewFragment : PicturesBaseFragment(), OnCompleteListener, ActivityActionHandler, IDetailBeanFromActivity, IOutView, ProjectContract.View, PrivilegeCodeVerifyFragment.OnPrivilegeCodeVerifyResultListener {
    /**
     * Makes the first onResume load with FIRST_IN. It is cleared there, so every later resume
     * compares login state instead.
     */
    private var isFirstResume: Boolean = true
    /**
     * Set directly by newInstance before the fragment is attached, or filled lazily by
     * getOutActivity from getActivity(). Several helpers read it directly rather than through
     * getOutActivity.
     */
    private var mActivity: Activity? = null
    private var mSkeleton: SkeletonScreen? = null
    private var notExistStub: ViewStub? = null
    private var serviceView: View? = null
    private var mProjectNotExistView: View? = null
    /**
     * Filled only by obtainKeyParam during onViewCreated. getKeyParam() dereferences it with !!,
     * so any call that reaches getKeyParam before onViewCreated throws a NullPointerException.
     */
    @JvmField
    internal var mKeyParam: KeyParam? = null
    /**
     * Detail bean handed over by newInstance. obtainAndRelease returns it once and then clears it,
     * so a second caller gets null.
     */
    private var mDetailBeanFromActivity: ProjectDetailNewBean? = null
    /**
     * The layer fragment most recently shown by showLayerFragment. dismissLayerFragment clears it
     * only when it dismisses that same instance, so dismissing some other fragment leaves it in
     * place.
     */
    private var mLayerFragment: Fragment? = null
    /**
     * Promotion layer shown through the separate showCouponPromotionFragment path. That path uses
     * the same container but does not set mLayerFragment.
     */
    private var mPopLayerFragment: NcovPromotionFragment? = null
    private var mTitleBarWrapper: ProjectTitleBarWrapper? = null
    private var mTitleBarInfo: ProjectDetailTitleBarInfo? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ProjectAdapter? = null
    private var mTabManager: TabManager? = null
    private var mPresenter: ProjectContract.Presenter? = null
    private var mDialogPanel: DialogPanel? = null
    private var mDMMessage: MessageBus? = null
    /**
     * Posted 400 ms after a layer is removed, so the container stays visible while the slide-out
     * animation plays. Every show or dismiss removes any pending copy first, so an old hide cannot
     * blank a layer that was just shown.
     */
    private val mHideLayerViewTask: Runnable = Runnable {
        this.mFlvPopupLayer?.setVisibility(View.GONE)
    }
    /**
     * Captured from a TYPE_GET_COUNTDOWN_SHOW_STATUS event. It later receives "refresh_status"
     * from TYPE_REFRESH_STRATEGY_ITEM and "show_strategy_tip" when the sku page returns with
     * request code 4129.
     */
    private var ticketTipsCallBack: CallBack? = null
    private var actionEvaluate: Action<CommentsItemBean>? = null
    private var actionEvaluateDelete: Action<String>? = null
    private var actionApplyCoupon: Action<Boolean>? = null
    /**
     * Time of the last updateDetailPage, or 0 before the first one and after onDestroy. The bottom
     * page reads it through a lambda, so it gets the value current at the time it asks.
     */
    private var netFinishTime: Long = 0
    /**
     * Window positions as [x, y] arrays for the poster flight. They are filled on each
     * executeWantPosterAni call and read on every animation frame.
     */
    var aniPositionStart: IntArray? = null
    var aniPositionEnd: IntArray? = null
    /**
     * Coefficient of the flight parabola, computed in executeWantPosterAni from the start and end
     * points.
     */
    var arabolaA: Double = 0.0
    var posterViewAni: ValueAnimator? = null
    var posterView: MoImageView? = null
    private var pageName: String? = null
    private var utPageName: String? = "page_product_detail"
    private var viewStubSkeleton: View? = null
    private var mFlvPopupLayer: FrameLayout? = null
    /**
     * Task id and venue address taken from the last TYPE_USER_TASK payload. They are reused by the
     * presenter's onScrolled calls with stages 0, 1 and 2, and by the task dialog.
     */
    private var mUserTaskID: Int = 0
    private var mVenueAddress: String = ""
    private var pageScrollManager: PageScrollManager? = null
    /**
     * Created together with the fragment and given this fragment. onViewCreated registers it as a
     * lifecycle observer, gives it the presenter and attaches it to the view.
     */
    private var mBottomViewPage: BottomViewPage = BottomViewPage(this)
    /**
     * Login state seen at the last check. onResume compares it with the current state to choose
     * between RESUME and LOGIN_CHANGED.
     */
    private var isLogInState: Boolean = LoginManagerProxy.isLogin()
    /**
     * Set from an AliMeMo payload together with mAliMeFrom. resetAliMeClickData clears both after
     * a launch, an empty token or a token failure.
     */
    private var mClickedProblem: String = ""
    private var mAliMeFrom: String = ""
    private var mUserMultiTaskDialog: UserMultiTaskDialog? = null
    /**
     * True between onResume and onPause. updateDetailPage uses it to choose between the foreground
     * and the background tracking call.
     */
    private var isShowing: Boolean = false

    /**
     * Throws if mKeyParam was never set, i.e. before onViewCreated has run obtainKeyParam.
     */
    override fun getKeyParam(): KeyParam {
        return mKeyParam!!
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_project_view
    }
    override fun getRefreshLayoutResId(): Int {
        return R.id.id_new_project_refresh
    }
    override fun setPageName(pageName: String?) {
        this.pageName = pageName
    }
    override fun setServiceView(serviceView: View?) {
        this.serviceView = serviceView
    }
    override fun getFragment(): Fragment {
        return this
    }
    override fun enableUTReport(): Boolean {
        return true
    }
    /**
     * Returns the fixed page name whatever setPageName stored. createLoadingHeaderView uses the
     * same value as the StateViewManager lookup key.
     */
    override fun getPageName(): String? {
        return "page_product_detail"
    }
    override fun getUtPageName(): String? {
        return this.utPageName
    }
    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }
    /**
     * Gives tracking properties with only item_id. Returns null when the key param is missing or
     * has no project id string.
     */
    override fun getUTPageData(): Properties? {
        if (this.mKeyParam != null) {
            var entryId = this.mKeyParam!!.projectIdStr()
            if (entryId != null) {
                var pro = Properties()
                pro.put("item_id", entryId)
                return pro
            }
        }
        return null
    }
    override fun getRecyclerView(): RecyclerView? {
        return this.mRecyclerView
    }
    override fun getRootView(): View? {
        return getRealView()
    }
    /**
     * Consumes back only when a fragment sits in the popup container and dismissLayerFragment
     * actually removes it. Otherwise it returns false and the caller handles back.
     */
    override fun handlerBack(): Boolean {
        var fragment = getChildFragmentManager().findFragmentById(R.id.id_new_project_popup_layer_container)
        if (fragment != null) {
            return dismissLayerFragment(fragment)
        }
        return false
    }
    override fun getOutActivity(): Activity? {
        if (this.mActivity == null) {
            this.mActivity = getActivity()
        }
        return this.mActivity
    }
    /**
     * A missing activity counts as finished. Callers that bail out on a finished activity
     * therefore also bail out while the fragment is detached.
     */
    override fun isActivityFinished(): Boolean {
        var activity = getOutActivity()
        return if (activity != null) activity.isFinishing() else true
    }
    private fun isLogin(): Boolean {
        return LoginManagerProxy.isLogin()
    }
    /**
     * Checked before any UI work in async callbacks and animation listeners. It is true when the
     * fragment has no context, is not added, or its activity is gone or finishing.
     */
    private fun isFragmentInValid(): Boolean {
        return getContext() == null || !this.isAdded() || getActivity() == null || getActivity()!!.isFinishing()
    }
    override fun obtainAndRelease(): ProjectDetailNewBean? {
        var bean = this.mDetailBeanFromActivity
        this.mDetailBeanFromActivity = null
        return bean
    }
    /**
     * Order matters here. The key param is parsed first, because the presenter, the title bar and
     * the tab manager all need it. An invalid param or a missing activity finishes the host and
     * returns early, leaving mPresenter null so later ?. calls do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var keyParam = obtainKeyParam()
        getLifecycle().addObserver(mBottomViewPage)
        var activity = getOutActivity()
        if (!keyParam.isValid() || activity == null) {
            getActivity()?.finish()
            return
        }
        var presenter = ProjectDetailPresenter(ProjectModel(activity, keyParam, this), this)
        this.mPresenter = presenter
        // Loading starts before initView, so mAdapter and mRecyclerView are still null at this
        // point. The ?. in the update callbacks lets any callback that arrives this early pass
        // without effect.
        this.mPresenter!!.reload()
        this.mBottomViewPage.presenter = this.mPresenter
        ProjectWantSeeHelper.recordProjectView(keyParam.projectId)
        initView(view)
        mBottomViewPage.attachView(view)
        registerMessageObserver()
        // Runs after initView, because the skeleton is built on viewStubSkeleton, which initView
        // looks up. Calling it earlier would find no view and do nothing.
        showSkeletonView(true)
    }
    /**
     * Stops presenter work and drops the message observers. The subscriptions were made on
     * mDMMessage, which is cleared with clear2 as the last step.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.mPresenter?.cancelCoroutine()
        this.netFinishTime = 0
        MessageBus2.getInstance().unsubscribe("evaluate_praise", this.actionEvaluate)
        MessageBus2.getInstance().unsubscribe("evaluate_delete", this.actionEvaluateDelete)
        MessageBus2.getInstance().unsubscribe(NcovPromotionFragment.APPLY_COUPON_SUCCESS, this.actionApplyCoupon)
        this.actionEvaluate = null
        this.mDMMessage?.clear2()
    }
    /**
     * Chooses the load type. Example: the user is logged out when the fragment is created, logs in
     * on another page and comes back. isLogInState was false and the current state is true, so the
     * load is LOGIN_CHANGED. The field is then updated, so the next resume loads with RESUME.
     */
    override fun onResume() {
        super.onResume()
        this.isShowing = true
        var loadType: LoadType
        if (isFirstResume) {
            isFirstResume = false
            loadType = LoadType.FIRST_IN
        } else {
            var isLogin = this.isLogInState
            this.isLogInState = LoginManagerProxy.isLogin()
            loadType = if (this.isLogInState == isLogin) LoadType.RESUME else LoadType.LOGIN_CHANGED
        }
        this.mPresenter?.loadContent(loadType)
        // Falls back to "0" when there is no key param or project id.
        TrackHelper.onPageResume(this.mKeyParam?.projectId?.toString() ?: "0")
    }
    override fun onPause() {
        super.onPause()
        this.isShowing = false
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * Uses the same slide animations for enter, exit, pop-enter and pop-exit, matching the
     * transactions built inline in showLayerFragment and dismissLayerFragment.
     */
    private fun getFragmentTransaction(): FragmentTransaction {
        var transaction = getFragment().getChildFragmentManager().beginTransaction()
        transaction.setCustomAnimations(R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom, R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom)
        return transaction
    }
    /**
     * Looks up the popup container through the root view. It returns null while the fragment has
     * no view.
     */
    private fun getLayerView(): View? {
        var view = getRootView()
        if (view != null) {
            return view.findViewById(R.id.id_new_project_popup_layer_container)
        }
        return null
    }
    /**
     * Reloads with RESUME, the same load type used by the coupon, VIP and pull-triggered refresh
     * paths.
     */
    private fun doRefresh() {
        if (this.mPresenter != null) {
            this.mPresenter?.loadContent(LoadType.RESUME)
        }
    }
    /**
     * The first call with show builds the SkeletonScreen from viewStubSkeleton, and later calls
     * with show reuse it. If the view was never found, nothing happens; hiding before a skeleton
     * exists does nothing.
     */
    fun showSkeletonView(show: Boolean) {
        if (show) {
            if (this.mSkeleton != null) {
                this.mSkeleton?.show()
            } else if (this.viewStubSkeleton != null) {
                var view = this.viewStubSkeleton
                this.mSkeleton = Skeleton.createBuilder(view).setLayoutId(R.layout.new_project_skeleton).setShimmerDuration(1500).setShimmerColor(R.color.color_mater_66).setShimmerAngle(10).build()
            }
        } else if (this.mSkeleton != null) {
            this.mSkeleton?.hide()
        }
    }
    /**
     * Pushes the new detail to the bottom page and, if it exists, to the dialog panel. It then
     * records the finish time and reports it through the foreground or the background tracker
     * depending on isShowing.
     */
    override fun updateDetailPage(detailNew: ProjectDetailNewBean?) {
        this.mBottomViewPage.updateData(detailNew, {
            this.netFinishTime
        })
        if (this.mDialogPanel != null) {
            var itemBean = detailNew?.item
            var renderControl = detailNew?.renderControl
            this.mDialogPanel?.updateData(itemBean, renderControl?.showRealNamePopup, this.mKeyParam?.projectIdStr(), detailNew?.purchaseGuide)
        }
        // Stamped after the bottom page update. A bottom page that reads the lambda immediately
        // still sees the previous time, or 0 on the first load.
        this.netFinishTime = System.currentTimeMillis()
        if (this.isShowing) {
            TrackHelper.onDetailLoadedWhenShowing(this.mKeyParam?.projectId?.toString(), "1", this.netFinishTime)
        } else {
            TrackHelper.onDetailLoadedInBackground(this.mKeyParam?.projectId?.toString(), "1", this.netFinishTime)
        }
    }
    private fun startWantSeeGuideTimer(type: WantSeeGuideTips.GuideType) {
        // Every trigger (expand, result back, sku back) shows the page-entry guide.
        this.mBottomViewPage.wantSeeHelper.showGuideTipsDelayed(WantSeeGuideTips.ScenesSource.Enter)
    }
    /**
     * Entry point for item and helper actions. Every branch is skipped once the activity is
     * finished. Payloads come from event.getAny() and are type-checked, so a null event or a
     * payload of the wrong type falls through without action.
     */
    override fun execute(type: ExecuteType, event: Event?, ticketTipsCallBack: CallBack?) {
        if (isActivityFinished()) {
            return
        }
        when (type) {
            ExecuteType.TYPE_DO_EXPAND -> {
                this.mPresenter?.setRefreshing(true)
                startWantSeeGuideTimer(WantSeeGuideTips.GuideType.Expand)
            }
            ExecuteType.TYPE_DO_FOLD -> {
                this.mPresenter?.setRefreshing(false)
            }
            // The bottom bar source is kept only when the payload equals FROM_BOTTOM_BAR. Any
            // other payload, including a null event, is sent as FROM_CARD. A logged-out user is
            // sent to login instead.
            ExecuteType.TYPE_DO_WANT_SEE_STATUS -> {
                var any9 = event?.getAny()
                var wantFrom = WantFrom.FROM_BOTTOM_BAR
                if (isLogin()) {
                    this.mPresenter?.doWant(if (any9 == wantFrom) wantFrom else WantFrom.FROM_CARD, null)
                } else {
                    startLoginActivityForResult(4097)
                }
            }
            ExecuteType.TYPE_DO_OPEN_NOTICE_POPWINDOW -> {
                var event6 = event?.getAny()
                if (event6 is NoticeListBean) {
                    showProjectNoticeFragment(event6)
                }
            }
            ExecuteType.TYPE_DO_OPEN_SERVICE_NOTICE_FRAGMENT -> {
                var any5 = event?.getAny()
                if (any5 is Int) {
                    showServiceNoticeFragment(any5)
                }
            }
            ExecuteType.TYPE_DO_ZAONIAO_REFRESH -> {
                this.mPresenter?.loadContent(LoadType.RESUME)
            }
            // Applies the color to the refresh header and the title bar. The tab switch is skipped
            // only when the pioneer config is on and the loaded detail is a concert type. When the
            // detail is not loaded yet, the tab still switches.
            ExecuteType.TYPE_DO_BG_COLOR_SUCCESS -> {
                var bgColor = event?.getAny() as? Int
                if (bgColor != null) {
                    var color: Int = bgColor
                    getRefreshHeader()?.getView()?.setBackgroundColor(color)
                    this.mTitleBarWrapper?.setBackgroundColor(color)
                    var appConfigProvider = AppEnvironment.getAppConfigProvider()
                    var success = if (appConfigProvider != null && appConfigProvider.getIsPioneerOpen()) {
                        var renderControl = this.mPresenter?.model?.getDetailNew()?.renderControl
                        renderControl == null || !renderControl.isConcertType
                    } else {
                        true
                    }
                    if (success) {
                        this.mPresenter?.switchTab(color)
                    }
                }
            }
            // Requests the sku only once detail data is loaded and its enableDetailLog flag is
            // false. It passes the privilege id currently held by the bottom page.
            ExecuteType.TYPE_GET_SUB_PROJECT_PAGE -> {
                var detailNew = this.mPresenter?.model?.getDetailNew()
                if (detailNew != null && !detailNew.enableDetailLog) {
                    this.mPresenter?.requestSku(getKeyParam().projectIdStr(), this.mBottomViewPage.privilegeId)
                }
            }
            // Clears the model's cached sku bean before opening verification. openSkuActivity puts
            // whatever sku bean is left into the bundle it builds.
            ExecuteType.TYPE_PRIVILEGE_CODE_VERIFY -> {
                this.mPresenter?.model?.setSkuBean(null)
                showPrivilegeCodeVerifyFragment(event?.getAny() as? Int)
            }
            ExecuteType.TYPE_OPEN_SKU -> {
                showPerformListFragment(false)
            }
            ExecuteType.TYPE_CHOOSE_SEAT -> {
                handleChooseSeatPage()
            }
            ExecuteType.TYPE_SHOW_VIP_CREDIT_PAGE -> {
                showVIPCreditExchangeFragment()
            }
            ExecuteType.TYPE_REFRESH_PAGE -> {
                doRefresh()
            }
            ExecuteType.TYPE_WANT_SEE_RECOMMEND_LOAD_MORE -> {
                this.mPresenter?.loadTabs()
            }
            ExecuteType.TYPE_REFRESH_STRATEGY_ITEM -> {
                this.ticketTipsCallBack?.callback("refresh_status")
            }
            ExecuteType.TYPE_START_WANT_GUIDE_TIMER -> {
                var any7 = event?.getAny()
                if (any7 is WantSeeGuideTips.GuideType) {
                    startWantSeeGuideTimer(any7)
                }
            }
            // A missing task id becomes 0 and a missing address becomes an empty string. The
            // presenter is told stage 0 here; onSelfActivityResult later passes 1 and the task
            // dialog passes 2.
            ExecuteType.TYPE_USER_TASK -> {
                var obj = event?.getAny()
                if (obj is VhCreatorMarketingInteraction.UserTaskRequestExtraBean) {
                    this.mUserTaskID = obj.taskId ?: 0
                    this.mVenueAddress = obj.venueAddress ?: ""
                    this.mPresenter?.onScrolled(0, this.mUserTaskID)
                }
            }
            ExecuteType.TYPE_BUY_WITH_COUPON -> {
                handleBuyWithCoupon()
            }
            ExecuteType.TYPE_SELECT_SEAT_WITH_COUPON -> {
                handleSelectSeatWithCoupon()
            }
            // Tapping while already subscribed unsubscribes at once, with no permission prompt.
            // Otherwise notification permission is requested, and only a grant subscribes; a
            // denial or a rationale request changes nothing.
            ExecuteType.TYPE_ITEM_SUBSCRIBE -> {
                var subscribed = this.mPresenter?.model?.getDetailNew()?.guide?.itemSubscribed == true
                if (subscribed) {
                    itemSubscribe(false)
                    return
                }
                var request = PermissionRequest(PermissionGroups.NOTIFICATIONS, "通知权限使用说明", null, "用于示例票务的消息通知")
                PermissionBuilder(AppEntry.getDispatcher().getApplication(), request)
                    .withTitleAndDesc("", "开启后，可以及时收到心仪演出的开售提醒～", null)
                    .addPermissionListener(object : IPermissionListener {
                        override fun onPermissionGranted() {
                            this@ProjectViewFragment.itemSubscribe(true)
                        }
                        override fun onPermissionDenied(permission: Array<String>) {
                        }
                        override fun onShowRationale(deniedPermissions: Array<String>) {
                        }
                    }).request()
            }
            ExecuteType.TYPE_PIC_INFO_HEIGHT -> {
                var picInfoHeight = event?.getAny() as? Int
                if (picInfoHeight != null) {
                    this.pageScrollManager?.setContentHeight(picInfoHeight)
                }
            }
            // Only a non-null callback replaces the stored one, so a later event without a
            // callback keeps the earlier one.
            ExecuteType.TYPE_GET_COUNTDOWN_SHOW_STATUS -> {
                if (ticketTipsCallBack != null) {
                    this.ticketTipsCallBack = ticketTipsCallBack
                }
            }
            ExecuteType.TYPE_ALIME_ENTER -> {
                var any8 = event?.getAny()
                if (any8 is AliMeMo) {
                    this.mAliMeFrom = any8.mAliMeFrom
                    this.mClickedProblem = any8.mClickedProblem
                    getAliMeTokenAndEnter()
                }
            }
            ExecuteType.TYPE_ON_DISCOUNT_CLICK -> {
                var any2 = event?.getAny()
                if (any2 is ProjectMarketing) {
                    openLayer(any2)
                }
            }
            else -> {
            }
        }
    }
    /**
     * Returns false when the fragment is null, no longer valid, or the activity is finishing. The
     * privilege code fragment may have the keyboard open, so it is hidden before removal.
     * commitAllowingStateLoss lets the removal go through even after state has been saved. The
     * container itself is hidden 400 ms later by mHideLayerViewTask.
     */
    override fun dismissLayerFragment(fragment: Fragment?): Boolean {
        if (fragment != null && FragmentExtKt.isValid(fragment) && !isActivityFinished()) {
            if (fragment is PrivilegeCodeVerifyFragment) {
                UiUtils2.hideSoftInput(getOutActivity())
            }
            if (this.mLayerFragment == fragment) {
                this.mLayerFragment = null
            }
            var transaction = getChildFragmentManager().beginTransaction()
            transaction.setCustomAnimations(R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom, R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom)
            transaction.remove(fragment).commitAllowingStateLoss()
            var view = this.mFlvPopupLayer
            if (view != null) {
                view.removeCallbacks(this.mHideLayerViewTask)
                view.postDelayed(this.mHideLayerViewTask, 400)
            }
            return true
        }
        return false
    }
    /**
     * Handles a few request and result pairs here and passes every other result on to the bottom
     * page. 4129 is the code openSkuActivity uses for the sku page, and -1 equals
     * Activity.RESULT_OK. A request code 2000 with result 1000 finishes the host activity.
     */
    override fun onSelfActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2000 && resultCode == 1000) {
            getActivity()?.finish()
        } else if (requestCode == 4132 && resultCode == -1) {
            this.mPresenter?.onScrolled(1, this.mUserTaskID)
        } else if (requestCode == 4128) {
            startWantSeeGuideTimer(WantSeeGuideTips.GuideType.ResultBack)
        } else if (requestCode == 4129) {
            this.ticketTipsCallBack?.callback("show_strategy_tip")
            startWantSeeGuideTimer(WantSeeGuideTips.GuideType.SkuBack)
        } else {
            this.mBottomViewPage.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * The title view is set up first, because the PageScrollManager built below reads the title
     * bar height and registers the wrapper as a scroll ratio listener.
     */
    private fun initView(view: View) {
        this.mFlvPopupLayer = view.findViewById<FrameLayout>(R.id.id_new_project_popup_layer_container)
        this.viewStubSkeleton = view.findViewById<View>(R.id.id_new_skeleton)
        this.notExistStub = view.findViewById<ViewStub>(R.id.id_new_project_not_exist_stub)
        initTitleView(view)
        var rvProject = view.findViewById<RecyclerView>(R.id.id_new_project_recycler)
        if (rvProject != null) {
            this.mRecyclerView = rvProject
            // With no item animator, the changes from refreshItem and updateList rebind in place
            // without the default change animation.
            rvProject.setItemAnimator(null)
            var context = rvProject.getContext()
            rvProject.addItemDecoration(ProjectItemDecoration(context))
            rvProject.setLayoutManager(OffsetStaggeredGridLayoutManager(2, 1))
            // The adapter can only render TypedItem kinds whose factory is registered here, so
            // every item type the presenter may emit needs one of these creators.
            var adapter = ProjectAdapter(this)
            adapter.registerFactory(TourVenueServiceCreator())
            adapter.registerFactory(VhCreatorPriceDiscounts())
            adapter.registerFactory(VhCreatorTicketTips())
            adapter.registerFactory(VhCreatorMerch())
            adapter.registerFactory(VhCreatorPerformStrategy())
            adapter.registerFactory(VhCreatorEvaluate())
            adapter.registerFactory(VhCreatorEvaluateHeader())
            adapter.registerFactory(VhCreatorEvaluateFooter())
            adapter.registerFactory(VhCreatorGroupCoupon())
            adapter.registerFactory(VhCreatorBanner())
            adapter.registerFactory(VhCreatorWantSeeAndScore())
            adapter.registerFactory(VhCreatorShapeTitle())
            adapter.registerFactory(VhCreatorHighLights())
            adapter.registerFactory(VhCreatorImage())
            adapter.registerFactory(VhCreatorText())
            adapter.registerFactory(ContentItemCreator())
            adapter.registerFactory(ExpandFoldAdapter())
            adapter.registerFactory(VhCreatorFAQs())
            adapter.registerFactory(VhCreatorProjectInfo())
            adapter.registerFactory(VhCreatorConcertInfo())
            adapter.registerFactory(VhCreatorWantSeeRecommend())
            adapter.registerFactory(VhCreatorFeedNoteRecommend())
            adapter.registerFactory(VhCreatorBrandInfo())
            adapter.registerFactory(VhCreatorArtistsInfo())
            adapter.registerFactory(VhCreatorProjectNotice())
            adapter.registerFactory(VhCreatorMarketingInteraction())
            adapter.registerFactory(VhCreatorTitleCommon())
            adapter.registerFactory(VhCreatorSingleBanner())
            adapter.registerFactory(VhCreatorFeedProject())
            this.mAdapter = adapter
            rvProject.setAdapter(adapter)
        }
        // Assumes the layout contains the recycler; if the lookup above failed, the !! throws
        // here.
        var manager = PageScrollManager(this.mRecyclerView!!)
        var titleBarWrapper = this.mTitleBarWrapper
        if (titleBarWrapper != null) {
            manager.addScrollRatioListener(titleBarWrapper)
        }
        // A missing title bar gives a header height of 0.
        manager.setHeaderHeight(this.mTitleBarWrapper?.getTitleBarHeight() ?: 0)
        this.pageScrollManager = manager
        var refreshLayout = getRefreshLayout()
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    this@ProjectViewFragment.mPresenter?.loadContent(LoadType.PULL_REFRESH)
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    this@ProjectViewFragment.mPresenter?.loadMore()
                }
            })
            // Both gestures start disabled. updateList turns refresh on when the list is non-empty
            // and turns load more on from hasMore.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
        }
        var tabLayout = view.findViewById<TabLayout>(R.id.id_new_project_tabs)
        var tabTitleLayout = view.findViewById<View>(R.id.id_new_project_title_layout)
        var outActivity = getOutActivity()
        if (outActivity != null) {
            // Built only when an activity is available. It also reads getKeyParam(), which is safe
            // here because onViewCreated set mKeyParam before calling initView.
            var tabManager = TabManager(outActivity, tabLayout, tabTitleLayout, this.mRecyclerView, getKeyParam())
            tabManager.initTabLayout()
            this.pageScrollManager?.addScrollRatioListener(tabManager)
            this.mTabManager = tabManager
        }
        initRealNameOrPandemicPopup()
    }
    private fun initRealNameOrPandemicPopup() {
        // The lambda reads serviceView when the panel asks for it, so a view supplied later
        // through setServiceView is still picked up.
        this.mDialogPanel = DialogPanel(this.mActivity) {
            this.serviceView
        }
    }
    /**
     * The flags are captured when the title bar is built. On back, a page opened from push with a
     * backType other than 1 first navigates to the home URI and then performs the normal back
     * press.
     */
    private fun initTitleView(contentView: View) {
        var projectId: Long? = this.mKeyParam?.projectId
        var isFilterByTime = this.mKeyParam?.isFromPush == true
        var mBackType = this.mKeyParam?.backType ?: 0
        this.mTitleBarWrapper = ProjectTitleBarWrapper(getActivity(), contentView.findViewById<View>(R.id.project_detail_title_bar), contentView.findViewById<View>(R.id.project_detail_title_bar_divider), object : ProjectTitleBarWrapper.OnUiClickListener {
            override fun onBackClick() {
                if (this@ProjectViewFragment.getActivity() == null || this@ProjectViewFragment.getActivity()!!.isFinishing()) {
                    return
                }
                if (isFilterByTime && mBackType != 1) {
                    NavigatorProxy.handleUri(this@ProjectViewFragment.getActivity()!!, NavUri.fromHost("home").build())
                }
                this@ProjectViewFragment.getActivity()?.onBackPressed()
            }
            override fun onTitleBarClick() {
            }
        })
        this.mTitleBarWrapper?.setProjectId(projectId)
    }
    /**
     * Reads the parcelable stored under KEY_ENTER_EXTRA. Missing arguments give KeyParam(null),
     * and onViewCreated decides through isValid() whether the page can continue.
     */
    private fun obtainKeyParam(): KeyParam {
        var args = getArguments()
        var data = args?.getParcelable<ProjectIntentExtraParser.ProjectDetailExtrasData>(KEY_ENTER_EXTRA)
        var param = KeyParam(data)
        this.mKeyParam = param
        return param
    }
    /**
     * replace keeps at most one fragment in the popup container, so showing a new layer removes
     * the previous one. A pending hide is cancelled first, then the container fades in over 300
     * ms. Tapping the container outside the layer dismisses whatever mLayerFragment is at that
     * moment.
     */
    override fun showLayerFragment(fragment: Fragment?) {
        if (fragment == null || isActivityFinished()) {
            return
        }
        this.mLayerFragment = fragment
        var transaction = getChildFragmentManager().beginTransaction()
        transaction.setCustomAnimations(R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom, R.anim.pop_layer_slide_in_from_bottom, R.anim.pop_layer_slide_out_to_bottom)
        transaction.replace(R.id.id_new_project_popup_layer_container, fragment).commitAllowingStateLoss()
        var layer = this.mFlvPopupLayer
        if (layer != null) {
            layer.removeCallbacks(this.mHideLayerViewTask)
            var anim = AlphaAnimation(0f, 1f)
            anim.setDuration(300)
            layer.setVisibility(View.VISIBLE)
            layer.startAnimation(anim)
            layer.setOnClickListener({
                this.dismissLayerFragment(this.mLayerFragment)
                layer.removeCallbacks(this.mHideLayerViewTask)
                layer.postDelayed(this.mHideLayerViewTask, 400)
            })
        }
    }
    /**
     * Requires login and a non-empty user id, otherwise it goes to login. A non-empty token opens
     * the TPP entry when the app client is TPP, or the built URL otherwise. An empty token or a
     * failure shows a toast and resets the click data; the loading dialog is hidden in every
     * callback.
     */
    private fun getAliMeTokenAndEnter() {
        var dmUserId = LoginManagerProxy.getDMUserId()
        if (isLogin() && !TextUtils.isEmpty(dmUserId)) {
            var userId = CollectionUtils6.toInt(dmUserId)
            showLoadingDialog()
            AliMeUtil.requestToken(userId, this.mAliMeFrom, object : AliMeUtil.OnAliMeTokenListener {
                override fun onSuccess(token: String) {
                    this@ProjectViewFragment.hideLoadingDialog()
                    if (!StringUtil.isEmpty(token)) {
                        if (AppEnvironment.getAppClientName() == APPClient.TPP.getClientName()) {
                            AliMeUtil.enterTpp(this@ProjectViewFragment.mActivity, this@ProjectViewFragment.getKeyParam().projectIdStr(), null, this@ProjectViewFragment.mClickedProblem, token, AliMeUtil.getExtra())
                            return
                        }
                        this@ProjectViewFragment.launchAliMe(token)
                    } else {
                        AliMeUtil.showEmptyTokenToast()
                        this@ProjectViewFragment.resetAliMeClickData()
                    }
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    this@ProjectViewFragment.hideLoadingDialog()
                    AliMeUtil.showTokenFailToast(errorCode, errorMsg)
                    this@ProjectViewFragment.resetAliMeClickData()
                    // The error code and the error message are both passed to the failure report.
                    ProjectDetailXFlushUtil.reportAliMeTokenFailure(this@ProjectViewFragment.getKeyParam().projectIdStr(), errorCode, errorMsg)
                }
            })
        } else {
            startLoginActivityForResult(4115)
        }
    }
    /**
     * Starts login with an empty Intent. Results for codes that onSelfActivityResult does not
     * match are passed on to the bottom page.
     */
    private fun startLoginActivityForResult(requestCode: Int) {
        LoginManagerProxy.doLoginForResult(this, Intent(), requestCode)
    }
    /**
     * Logged-in users go straight to the sku page; others go to login.
     */
    private fun showPerformListFragment(isLayer: Boolean) {
        if (isLogin()) {
            openSkuActivity()
        } else {
            startLoginActivityForResult(4101)
        }
    }
    /**
     * Does nothing when enableDetailLog is set or the detail is not yet loaded. A logged-out user
     * is sent to login, and the privilege id comes from the loaded detail.
     */
    private fun showPrivilegeCodeVerifyFragment(privilegeType: Int?) {
        var detailNew = this.mPresenter?.model?.getDetailNew()
        if (detailNew != null && detailNew.enableDetailLog) {
            return
        }
        if (isLogin()) {
            this.mPresenter?.model?.getDetailNew() ?: return
            var privilegeId = this.mPresenter?.model?.getDetailNew()?.privilege?.id
            var fragment = PrivilegeCodeVerifyFragment.newInstance(this.mKeyParam!!.projectId, privilegeId, privilegeType!!)
            showLayerFragment(fragment)
            return
        }
        startLoginActivityForResult(4102)
    }
    /**
     * Collects the sku page arguments from the model, the bottom page and the key param. It caches
     * a session entry for the item, hides the price change tip, and opens the sku URI with request
     * code 4129, which onSelfActivityResult handles. It returns early when enableDetailLog is set,
     * the fragment is invalid, or the activity is finishing.
     */
    private fun openSkuActivity() {
        var newBean = this.mPresenter?.model?.getDetailNew()
        if (newBean != null && newBean.enableDetailLog) {
            return
        }
        if (isFragmentInValid()) {
            return
        }
        var projectId = this.mKeyParam?.projectId ?: 0L
        var bundle = Bundle()
        bundle.putSerializable("skubean", this.mPresenter?.model?.skuBean)
        bundle.putString("itemId", projectId.toString())
        bundle.putSerializable("privilegeId", this.mBottomViewPage.privilegeId)
        bundle.putString("atomSplit", this.mPresenter?.model?.getDetailNew()?.ext?.atomSplit)
        bundle.putString("activityId", this.mKeyParam?.activityId)
        // The same timestamp goes into the bundle as project_time and to
        // TrackHelper.putProjectTime, so the two values match.
        var currentTime = System.currentTimeMillis()
        bundle.putString("project_time", currentTime.toString())
        bundle.putString("remindTitle", this.mBottomViewPage.calendarRemindTitle)
        bundle.putLong("remindSaleTime", this.mBottomViewPage.calendSellTime)
        var countdown = this.mPresenter?.model?.getDetailNew()?.countdown?.countdown ?: 0L
        bundle.putLong("remindCountDown", countdown)
        bundle.putString("fromSource", "NewItemDetail")
        // Example for the code field below: city "Shanghai" with venue "Arena" gives "Shanghai |
        // Arena", and a null city with the same venue gives just "Arena".
        var entry = SessionCache.CacheEntry()
        entry.name = this.mPresenter?.model?.getDetailNew()?.item?.itemName ?: ""
        // city and venue name, blank parts skipped
        entry.code = listOf<String?>(this.mPresenter?.model?.getDetailNew()?.venue?.venueCityName, this.mPresenter?.model?.getDetailNew()?.venue?.venueName).filterNot({ it.isNullOrBlank() }).joinToString(" | ")
        entry.selected = this.mPresenter?.model?.getDetailNew()?.renderControl?.isSubscribe ?: false
        var it = this.mPresenter?.model?.getDetailNew()?.item
        if (it != null) {
            // The entry is stored only when the detail has an item, keyed by that item's id.
            SessionCache.put(it.itemId, entry)
        }
        var preloadExtra: SeatPreloadExtra? = this.mPresenter?.projectHelper?.getPreloadExtra()
        SeatPreloadExtra.putPreloadExtraIfNeed(preloadExtra, bundle)
        if (getActivity() != null && getActivity()!!.isFinishing()) {
            return
        }
        var it2 = this.mBottomViewPage.priceChangeTipsView
        if (it2 != null) {
            it2.hideIfNeeded(projectId)
        }
        TrackHelper.putProjectTime(NumberFormatter.format(projectId, ""), currentTime.toString())
        NavigatorProxy.handleUri(requireActivity(), NavUri.fromHost("sku").build(), bundle, 4129)
    }
    /**
     * Subscribes to three events on the fragment's own MessageBus. A praise event syncs comment
     * state, a delete event marks the matching comments and rebuilds the comment block, and a
     * coupon success triggers a reload.
     */
    private fun registerMessageObserver() {
        if (this.mDMMessage == null) {
            this.mDMMessage = MessageBus()
        }
        this.actionEvaluate = Action<CommentsItemBean> {
            onCommentFollowStateChanged(it)
        }
        this.mDMMessage!!.subscribe("evaluate_praise", this.actionEvaluate)
        // Marks every comment with the deleted id as changed, in both the user list and the module
        // list, before asking the presenter to rebuild the comment group.
        this.actionEvaluateDelete = Action<String> { commentId ->
            this.mPresenter?.model?.getComments()?.getUserComments()?.forEach({ bean ->
                if (bean.getCommentId() == commentId) {
                    bean.stateChanged = true
                }
            })
            this.mPresenter?.model?.getComments()?.getModuleComments()?.forEach({ bean ->
                if (bean.getCommentId() == commentId) {
                    bean.stateChanged = true
                }
            })
            onCommentDelete(commentId)
        }
        this.mDMMessage!!.subscribe("evaluate_delete", this.actionEvaluateDelete)
        this.actionApplyCoupon = Action<Boolean> {
            doRefresh()
        }
        this.mDMMessage!!.subscribe(NcovPromotionFragment.APPLY_COUPON_SUCCESS, this.actionApplyCoupon)
    }
    /**
     * Passes the subscribe flag to the presenter as its refresh-enabled setting; with no presenter
     * nothing happens.
     */
    private fun itemSubscribe(subscribe: Boolean) {
        if (this.mPresenter != null) {
            this.mPresenter?.setRefreshEnabled(subscribe)
        }
    }
    /**
     * Releases the model before opening the sku page. This and handleSelectSeatWithCoupon differ
     * only in the login request code used when the user is logged out.
     */
    private fun handleBuyWithCoupon() {
        if (isLogin()) {
            this.mPresenter?.model?.release()
            showPerformListFragment(false)
        } else {
            startLoginActivityForResult(4104)
        }
    }
    private fun handleSelectSeatWithCoupon() {
        if (isLogin()) {
            this.mPresenter?.model?.release()
            showPerformListFragment(false)
        } else {
            startLoginActivityForResult(4105)
        }
    }
    private fun handleChooseSeatPage() {
        if (!isLogin()) {
            startLoginActivityForResult(4103)
        } else {
            showPerformListFragment(false)
        }
    }
    private fun resetAliMeClickData() {
        this.mClickedProblem = ""
        this.mAliMeFrom = ""
    }
    private fun launchAliMe(token: String) {
        var meUrl = AliMeUtil.buildUrl(this.mAliMeFrom, token, getKeyParam().projectIdStr(), this.mClickedProblem)
        if (!StringUtil.isEmpty(meUrl)) {
            AliMeUtil.open(this.mActivity, meUrl)
        }
        resetAliMeClickData()
    }
    /**
     * Builds two tracking beans, one for each service tab (servicedivtab_0 and servicedivtab_1),
     * both with the item id or an empty string. gotoTabIndex picks the tab that opens first. The
     * config provider is dereferenced with !!.
     */
    private fun showServiceNoticeFragment(gotoTabIndex: Int) {
        var serviceNote = this.mPresenter?.model?.getDetailNew()?.serviceTips?.serviceTerm
        var importantNote = this.mPresenter?.model?.getDetailNew()?.serviceTips?.importantNotes
        var utList = ArrayList<DmUtBean>()
        var leftUt = DmUtBean()
        leftUt.pageName = "product_detail"
        leftUt.CPoint = "center"
        leftUt.DPoint = "servicedivtab_0"
        var leftArgs = HashMap<String, String>()
        leftArgs.put("item_id", this.mKeyParam?.projectIdStr() ?: "")
        leftUt.args = leftArgs
        utList.add(leftUt)
        var rightUt = DmUtBean()
        rightUt.pageName = "product_detail"
        rightUt.CPoint = "center"
        rightUt.DPoint = "servicedivtab_1"
        var rightArgs = HashMap<String, String>()
        rightArgs.put("item_id", this.mKeyParam?.projectIdStr() ?: "")
        rightUt.args = rightArgs
        utList.add(rightUt)
        // The panel takes the service terms and the important notes each as one section.
        var serviceList = ServiceNoteList()
        serviceList.setServiceNoteList(serviceNote)
        var ticketList = TicketNoteList()
        ticketList.setTicketNoteList(importantNote)
        var fragment = ProjectSupportServiceFragment.genInstance(arrayListOf(serviceList), arrayListOf(ticketList), utList, gotoTabIndex)
        if (fragment != null) {
            var appConfigProvider = AppEnvironment.getAppConfigProvider()
            fragment.setPioneerTheme(appConfigProvider!!.getIsPioneerOpen())
            fragment.setOnCompleteListener({
                this.dismissLayerFragment(fragment)
            })
            showLayerFragment(fragment)
        }
    }
    /**
     * Login is required only when a member promotion is present; otherwise the promotion layer
     * opens directly. A null promotionList does nothing after the tracking call. This login starts
     * from the activity rather than the fragment.
     */
    private fun openLayer(projectMarketing: ProjectMarketing) {
        ProductDetailTracker.trackPreferentialExplain(getKeyParam().projectId)
        var promotionList = projectMarketing.promotionList
        if (promotionList != null) {
            var isHaveMember = promotionList.memberPromotion != null
            if (!LoginManagerProxy.isLogin() && isHaveMember) {
                LoginManagerProxy.doLoginForResult(getOutActivity(), Intent(), 4098)
            } else {
                showCouponPromotionFragment(projectMarketing)
            }
        }
    }
    /**
     * Does nothing until detail with member data is loaded. Both the remind and the exchange
     * results reload the page whatever their success flag. The report map is filled inside try, so
     * a failure there only prints a stack trace and the layer still opens.
     */
    private fun showVIPCreditExchangeFragment() {
        var mDetailNew = this.mPresenter?.model?.getDetailNew()
        if (mDetailNew != null) {
            var member = mDetailNew.member ?: return
            var fragment = VIPCreditExchangePopFragment.newInstance(member, object : VIPCreditExchangePopFragment.IExchangeResult {
                override fun remindResult(success: Boolean) {
                    this@ProjectViewFragment.doRefresh()
                }

                override fun exchangeResult(success: Boolean) {
                    this@ProjectViewFragment.doRefresh()
                }
            })
            try {
                var pageInfos = HashMap<String, String?>()
                var itemBean = mDetailNew.item
                pageInfos.put("item_id", if (itemBean == null) null else itemBean.itemId.toString())
                fragment.addCommonReportMap(pageInfos as HashMap<String, String>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.setShowsDialog(false)
            fragment.utCallback = ExchangeUtCallback(member, this, mDetailNew)
            fragment.closeListener = View.OnClickListener {
                this.dismissLayerFragment(fragment)
            }
            showLayerFragment(fragment)
        }
    }
    /**
     * An empty qrcode falls back to the loaded privilege id before it is stored on the bottom
     * page. Nothing is stored when no detail is loaded. Ids 200 and 300 continue to their pages;
     * any other id stops here.
     */
    override fun onPrivilegeCodeVerifySuccess(privilegeId: Int, qrcode: String?) {
        var qrcode = qrcode
        if (this.mPresenter?.model?.getDetailNew() != null) {
            if (TextUtils.isEmpty(qrcode)) {
                qrcode = this.mPresenter?.model?.getDetailNew()?.privilege?.id
            }
            this.mBottomViewPage.privilegeId = qrcode
        }
        when (privilegeId) {
            200 -> handleChooseSeatPage()
            300 -> showPerformListFragment(false)
        }
    }
    override fun onRequestSkuSuccess(sku: SkuBean?) {
        this.mBottomViewPage.handleSkuBeanSuccess(sku)
    }
    /**
     * The two flow-limit codes are matched ignoring case and get a fixed toast. Any other failure
     * shows the message returned by UtilMini for that code and message.
     */
    override fun onRequestSkuFail(errorCode: String?, message: String?) {
        if (isFlowLimitedErrorCode(errorCode)) {
            ToastUtil.getInstance().toast(getContext(), "抱歉，当前排队人数太多啦，请重新试试吧")
            return
        }
        var cover = UtilMini.toCovertMsgSkuIfNeed(errorCode, message)
        ToastUtil.getInstance().toast(getContext(), cover)
    }
    private fun isFlowLimitedErrorCode(errorCode: String?): Boolean {
        return "FAIL_SYS_TRAFFIC_LIMIT".equals(errorCode, ignoreCase = true) || "ANDROID_SYS_API_FLOW_LIMIT_LOCKED".equals(errorCode, ignoreCase = true)
    }
    /**
     * Refreshes the bottom bar and rebinds the title bar from freshly built title info. A failed
     * want-see also cancels any running poster flight.
     */
    override fun updateWantSee(success: Boolean, wantFrom: WantFrom) {
        var fromBottom = wantFrom == WantFrom.FROM_BOTTOM_BAR
        this.mBottomViewPage.updateProjectFollowStatus(fromBottom, success, wantFrom)
        var projectModel = this.mPresenter?.model as? ProjectModel
        if (projectModel != null) {
            this.mTitleBarWrapper?.bind(projectModel.buildTitleBarInfo(projectModel.getDetailNew()), true)
        }
        if (!success) {
            this.posterViewAni?.cancel()
        }
    }
    /**
     * With pioneer on, it returns the pioneer header with a bottom padding of -15 dp converted to
     * pixels. Otherwise it asks the state view delegate registered for the page name, and returns
     * null when there is none.
     */
    override fun createLoadingHeaderView(activity: Activity?): RefreshInternal? {
        if (AppEnvironment.isPioneerOpen()) {
            var pioneerRefreshHeader = DMPioneerRefreshHeader(activity)
            pioneerRefreshHeader.setPaddingBottom(-DisplayHelper.dpToPxInt(15.0f))
            return pioneerRefreshHeader
        }
        var stateViewDelegate = StateViewManager.getInstance().getStateViewDelegate(getPageName())
        return stateViewDelegate?.createLoadingHeaderView(activity)
    }
    /**
     * Pull refresh is enabled only when the new list is non-empty, and load more follows hasMore.
     * For example, an empty list with hasMore true leaves refresh off but load more on.
     */
    override fun updateList(items: List<TypedItem<*>>?, hasMore: Boolean) {
        this.mAdapter?.updateList(items)
        var refreshLayout = getRefreshLayout()
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
            refreshLayout.setEnableRefresh(items != null && !items.isEmpty())
            refreshLayout.setEnableLoadMore(hasMore)
        }
    }
    override fun updateList(item: TypedItem<*>?) {
        this.mAdapter?.refreshItem(item)
    }
    override fun append(item: TypedItem<*>?) {
        if (this.mAdapter != null) {
            this.mAdapter?.addItem(item)
        }
    }
    override fun appendList(typedItems: List<TypedItem<*>>?) {
        this.mAdapter?.appendList(typedItems)
    }
    private fun showProjectNoticeFragment(notice: NoticeListBean?) {
        if (notice?.getNoticeList() != null) {
            var subItemList = notice!!.subItemContentList()
            var projectId = this.mKeyParam?.projectId
            var fragment = NoticeDetailFragment.newInstance(subItemList, "" + projectId)
            fragment.setClose(View.OnClickListener {
                this.dismissLayerFragment(fragment)
            })
            showLayerFragment(fragment)
        }
    }
    override fun showTabsView(tabs: List<TopTab>?) {
        if (this.mTabManager != null) {
            this.mTabManager?.setTabs(tabs)
        }
    }
    /**
     * A failed page shows its returnMsg and appends nothing. Load more is finished and re-enabled
     * from hasMore in both cases.
     */
    override fun showMoreList(result: LoadResult<List<TypedItem<*>>>, hasMore: Boolean) {
        if (result.success) {
            this.mAdapter?.appendList(result.res)
        } else {
            showToast(result.returnMsg)
        }
        var refreshLayout = getRefreshLayout()
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true)
            refreshLayout.setEnableLoadMore(hasMore)
        }
    }
    /**
     * Type 0 creates the task dialog and shows it on the activity's support fragment manager;
     * types 1 and 2 only refresh the dialog already stored. A null bean or a destroyed activity
     * skips all of this. The activity is cast to AppCompatActivity.
     */
    override fun showUserTaskDialog(bean: UserMultiTaskBean.UserMultiTaskValueBean?, type: Int) {
        if (bean == null) {
            return
        }
        var activity = this.mActivity
        if (activity != null && !activity.isDestroyed()) {
            if (type == 0) {
                var dialog = UserMultiTaskDialog(this.mActivity, this.mKeyParam?.projectIdStr(), this.mVenueAddress, this.mTitleBarInfo, bean, object : UserMultiTaskDialog.TaskInteractionCallback {
                    override fun dismissDialog() {
                        this@ProjectViewFragment.mUserMultiTaskDialog?.dismiss()
                    }

                    override fun onMarketingActivityEnded() {
                        this@ProjectViewFragment.mPresenter?.loadContent(LoadType.RESUME)
                    }

                    // On success, a not-yet-wanted item is marked as wanted and its count goes up
                    // by one, e.g. 120 becomes 121. The want-see row and the bottom bar are then
                    // refreshed. Stage 2 is reported to the presenter whether or not the request
                    // succeeded.
                    override fun onTaskRequestSuccess(success: Boolean) {
                        if (success) {
                            var want = this@ProjectViewFragment.mPresenter?.model?.getDetailNew()?.guide?.want
                            if (want != null && !want.isSubFlag()) {
                                want.setSubFlag(true)
                                want.setWantNum(want.getWantNum() + 1L)
                                var wantSeeItem = this@ProjectViewFragment.mPresenter?.model?.currentItem
                                if (wantSeeItem != null) {
                                    this@ProjectViewFragment.mPresenter?.view?.updateList(wantSeeItem)
                                }
                                this@ProjectViewFragment.mPresenter?.view?.updateWantSee(true, WantFrom.FROM_TASK)
                            }
                        }
                        this@ProjectViewFragment.mPresenter?.onScrolled(2, this@ProjectViewFragment.mUserTaskID)
                    }
                })
                this.mUserMultiTaskDialog = dialog
                var supportFragmentManager = (this.mActivity as AppCompatActivity).getSupportFragmentManager()
                if (!supportFragmentManager.isDestroyed()) {
                    this.mUserMultiTaskDialog?.show(supportFragmentManager, "UserMultiTaskDialog")
                }
            }
            if (type == 1 || type == 2) {
                this.mUserMultiTaskDialog?.refreshData(bean)
            }
        }
    }
    /**
     * Keeps the title info for the task dialog. Pioneer mode follows haveDetailData, and a null
     * counts as false.
     */
    override fun updateTitleBarInfo(type: LoadType?, titleInfo: ProjectDetailTitleBarInfo?, haveDetailData: Boolean?) {
        this.mTitleBarInfo = titleInfo
        this.pageScrollManager?.onSnapStateChanged(haveDetailData)
        this.mTitleBarWrapper?.setPioneerMode(haveDetailData ?: false)
        this.mTitleBarWrapper?.bind(titleInfo, false)
    }
    /**
     * Unlike updateList, this turns refresh back on without looking at the list content.
     */
    override fun finishPullRefresh() {
        var refreshLayout = getRefreshLayout()
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
            refreshLayout.setEnableRefresh(true)
        }
    }
    /**
     * Reports 3 when either bottom countdown is visible and 2 otherwise.
     */
    override fun getCountDownStatus(): Int {
        return if (isBottomTimerAndStrategyShowing()) 3 else 2
    }
    /**
     * The stub is inflated once, on the first show. Later calls only toggle the visibility of the
     * inflated view, and a hide before any show does nothing.
     */
    fun showProjectNotExistView(show: Boolean) {
        if (show && this.mProjectNotExistView == null) {
            this.mProjectNotExistView = this.notExistStub?.inflate()
        }
        this.mProjectNotExistView?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }
    private fun isBottomTimerAndStrategyShowing(): Boolean {
        return this.mBottomViewPage.isCountDownVisible || this.mBottomViewPage.isMemberPromptCountDownVisibility
    }
    /**
     * Type 3 dismisses whatever layer is current, and type 4 dismisses it only when it is the
     * privilege code fragment. Every other type is ignored.
     */
    override fun onComplete(type: Int) {
        if (type != 3) {
            if (type == 4) {
                if (this.mLayerFragment is PrivilegeCodeVerifyFragment) {
                    dismissLayerFragment(this.mLayerFragment)
                }
            }
        } else {
            dismissLayerFragment(this.mLayerFragment)
        }
    }
    /**
     * This path uses neither mLayerFragment, the fade-in nor the delayed hide. It shows the
     * container immediately and relies on the promotion fragment's own close callback to call
     * dismissPopLayerFragment. It does nothing if the container view cannot be found.
     */
    private fun showCouponPromotionFragment(projectMarketing: ProjectMarketing) {
        var promotionBean = projectMarketing.promotionDetail
        var promotionList = promotionBean?.promotionGroupList
        var promotionRemark = promotionBean?.promotionRemark
        var target = PromotionDataBean("product_detail", getKeyParam().projectId, promotionList, promotionRemark, null, null)
        this.mPopLayerFragment = NcovPromotionFragment.instance(target) {
            dismissPopLayerFragment(this.mPopLayerFragment)
        }
        var fragment = this.mPopLayerFragment
        if (fragment == null) {
            return
        }
        var layerView = getLayerView()
        if (layerView == null) {
            return
        }
        var transaction = getFragmentTransaction()
        transaction.replace(R.id.id_new_project_popup_layer_container, fragment)
        transaction.commitAllowingStateLoss()
        layerView.setVisibility(View.VISIBLE)
    }
    /**
     * Removes the fragment only while the activity is alive, but hides the container in every case
     * and without the 400 ms delay used by dismissLayerFragment.
     */
    private fun dismissPopLayerFragment(fragment: Fragment?) {
        if (fragment != null) {
            if (!isActivityFinished()) {
                var transaction = getFragmentTransaction()
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
            var layerView = getLayerView()
            if (layerView != null) {
                ViewHelper.setVisible(layerView, false)
            }
        }
        fragment?.getActivity()
    }
    /**
     * Any non-null id makes the presenter rebuild the comment group.
     */
    private fun onCommentDelete(commentId: String?) {
        if (commentId != null) {
            this.mPresenter?.changeCombineType(CombineType.COMMENT)
        }
    }
    /**
     * Copies the new praise state onto every comment with the same id in both the user list and
     * the module list, and marks them changed. A comment without an id changes nothing.
     */
    private fun onCommentFollowStateChanged(evaluateBean: CommentsItemBean) {
        var commentId = evaluateBean.getCommentId()
        var praised = evaluateBean.getPraiseInfo().isHasPraised()
        if (commentId != null) {
            this.mPresenter?.model?.getComments()?.getUserComments()?.forEach({ bean ->
                if (bean.getCommentId() == commentId) {
                    bean.getPraiseInfo().setHasPraised(praised)
                    bean.stateChanged = true
                }
            })
            this.mPresenter?.model?.getComments()?.getModuleComments()?.forEach({ bean ->
                if (bean.getCommentId() == commentId) {
                    bean.getPraiseInfo().setHasPraised(praised)
                    bean.stateChanged = true
                }
            })
        }
    }
    /**
     * Flies a poster thumbnail from the want-see block to the title bar. It returns false and
     * removes any leftover poster when the fragment is invalid, a position is missing, or there is
     * no poster URL. Otherwise the view is added to the root, the animator is started or
     * restarted, and it returns true.
     */
    fun executeWantPosterAni(): Boolean {
        if (isFragmentInValid()) {
            return false
        }
        var model = this.mPresenter?.model as? ProjectModel
        var moImageUrl = if (model != null) model.buildTitleBarInfo(model.getDetailNew()).getPosterUrl() else null
        this.aniPositionStart = this.mBottomViewPage.fetchWantBlockPosition()
        this.aniPositionEnd = this.mTitleBarWrapper?.getTitleBarLocation()
        if (this.aniPositionStart == null || this.aniPositionEnd == null || moImageUrl.isNullOrEmpty()) {
            var poster = this.posterView
            if (poster != null) {
                var rootView = getRealView()
                var group = if (rootView is ViewGroup) rootView else null
                group?.removeView(poster)
            }
            return false
        }
        // Worked example: start (100, 1500) and end (300, 100) give arabolaA = 1400 / 200² =
        // 0.035.
        var startX = this.aniPositionStart!![0]
        var startY = this.aniPositionStart!![1]
        var endX = this.aniPositionEnd!![0]
        var endY = this.aniPositionEnd!![1]
        // poster flies along a parabola with its vertex at the end point
        this.arabolaA = (startY - endY).toDouble() / Math.pow((startX - endX).toDouble(), 2.0)
        // The URL is set only when the view is first created, so later calls reuse the same image.
        if (this.posterView == null) {
            this.posterView = MoImageView(getContext())
            this.posterView?.setUrl(moImageUrl)
        }
        var rootView2 = getRealView()
        var group2 = if (rootView2 is ViewGroup) rootView2 else null
        // The poster is removed before being added again, so repeated calls do not stack copies in
        // the root.
        group2?.removeView(this.posterView)
        var params = ViewGroup.LayoutParams(AppEntry.getScreenUtil().dp2px(63.0f), AppEntry.getScreenUtil().dp2px(84.0f))
        var rootView3 = getRealView()
        var group3 = if (rootView3 is ViewGroup) rootView3 else null
        group3?.addView(this.posterView, params)
        this.posterView?.setVisibility(View.INVISIBLE)
        // The animator and its listeners are built once and reused. They read the position fields
        // on every frame, so the points set by the latest call take effect.
        if (this.posterViewAni == null) {
            var animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(600)
            animator.addUpdateListener({ valueAni ->
                if (!this.isFragmentInValid()) {
                    var fraction = valueAni.getAnimatedValue() as? Float
                    if (fraction != null) {
                        // Scale and alpha rise from 0.33 at both ends to 1.1 at the midpoint. For
                        // example, fraction 0.25 gives 0.25 × 2 × 0.77 + 0.33 = 0.715.
                        var f = (0.5f - abs(fraction - 0.5f)) * 2.0f * 0.77f + 0.33f
                        this.posterView?.setScaleX(f)
                        this.posterView?.setScaleY(f)
                        this.posterView?.setAlpha(f)
                        // With the example points, fraction 0.5 gives curX = 200 and curY = (200 −
                        // 300)² × 0.035 + 100 = 450.
                        var curX = fraction * (this.aniPositionEnd!![0] - this.aniPositionStart!![0]).toFloat() + this.aniPositionStart!![0].toFloat()
                        var curY = Math.pow((curX - this.aniPositionEnd!![0]).toDouble(), 2.0) * this.arabolaA + this.aniPositionEnd!![1]
                        // The position is shifted by a third of half the view size: right by the
                        // width and up by the height.
                        this.posterView?.setX(AppEntry.getScreenUtil().dp2px(63.0f) * 0.33f / 2 + curX)
                        this.posterView?.setY(curY.toFloat() - AppEntry.getScreenUtil().dp2px(84.0f) * 0.33f / 2)
                    }
                }
            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Removes the poster after the flight and then shows the like bubble. The bubble
                // is shown even when the fragment has become invalid.
                override fun onAnimationEnd(animation: Animator) {
                    if (!this@ProjectViewFragment.isFragmentInValid()) {
                        this@ProjectViewFragment.posterView?.setVisibility(View.INVISIBLE)
                        var rootView = this@ProjectViewFragment.getRealView()
                        var group = if (rootView is ViewGroup) rootView else null
                        group?.removeView(this@ProjectViewFragment.posterView)
                    }
                    WantSeeGuidePopup.showLikeBubble(this@ProjectViewFragment.mActivity, null)
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (this@ProjectViewFragment.isFragmentInValid()) {
                        return
                    }
                    this@ProjectViewFragment.posterView?.setVisibility(View.INVISIBLE)
                    var rootView = this@ProjectViewFragment.getRealView()
                    var group = if (rootView is ViewGroup) rootView else null
                    group?.removeView(this@ProjectViewFragment.posterView)
                }

                // The poster is added as INVISIBLE and appears only here, after the 300 ms start
                // delay.
                override fun onAnimationStart(animation: Animator) {
                    if (this@ProjectViewFragment.isFragmentInValid()) {
                        return
                    }
                    this@ProjectViewFragment.posterView?.setVisibility(View.VISIBLE)
                }
            })
            animator.setStartDelay(300)
            this.posterViewAni = animator
        }
        // A running flight is cancelled before restarting, which also runs the cancel listener.
        this.posterViewAni?.run({
            if (isRunning()) {
                cancel()
            }
            start()
        })
        return true
    }
    companion object {
        private const val KEY_ENTER_EXTRA = "projectExtraData"
        /**
         * The activity and the detail bean are stored on instance fields, while only the extras go
         * into arguments. The bundle key is the same literal as KEY_ENTER_EXTRA, and null extras
         * leave the fragment without arguments.
         */
        fun newInstance(activity: Activity, extrasData: ProjectIntentExtraParser.ProjectDetailExtrasData?, detailNew: ProjectDetailNewBean?): ProjectViewFragment {
            var fragment = ProjectViewFragment()
            if (extrasData != null) {
                var bundle = Bundle()
                bundle.putParcelable("projectExtraData", extrasData)
                fragment.setArguments(bundle)
            }
            fragment.mActivity = activity
            fragment.mDetailBeanFromActivity = detailNew
            return fragment
        }
    }
}
