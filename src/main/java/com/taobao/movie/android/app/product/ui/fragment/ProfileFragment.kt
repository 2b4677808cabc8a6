/*
 * Builds the signed-in user's profile page as a single RecyclerView list and keeps it in step with
 * session, banner, ad and time-line data. setupTypeList creates or refreshes the fixed sections:
 * header, member entrance, unit, benefit, time-line header and service. It uses the session
 * profile, the provider, lastBannerInfo and the Youku ad LiveData. Time-line pages from
 * TimeLineViewModel are turned into items by parseDataList. Every item goes through
 * addItemByOrder, which sorts the list by each item's p() value rather than by call order. Local
 * broadcasts, EventBus events, MessageBus focus events and favorite changes remove or rebuild
 * time-line items. Scroll offset drives the title-bar tint through syncTitleBar. onCreate must
 * create the adapter, provider and view models before initViewContent and onResume use them.
 */
package com.taobao.movie.android.app.product.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.bean.FocusEvent
import com.alipay.mobile.mpass.badge.BadgeManager
import com.alipay.mobile.mpass.badge.ui.BadgeView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.home.util.HomeConfigManager
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileServiceItem
import com.taobao.movie.android.app.product.ui.fragment.profile.MyBenefitItem
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderItem
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileMemberEntranceItem
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineDateHeaderItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineEmptyItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMonthHeaderItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieCommentItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieHeaderItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformCommentItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineRegistryTimeItem
import com.taobao.movie.android.app.product.ui.fragment.profile.YoukuBenefitView
import com.taobao.movie.android.app.product.ui.fragment.view.IProfileView
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.TimeLineViewModel
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.YoukuAdViewModel
import com.taobao.movie.android.app.profile.ui.UserProfileActivity
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.login.LoginExtServiceImpl
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.PageSelectable
import com.taobao.movie.android.commonui.component.lcee.LceeFragment
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.MTitleBarView
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.LoginExtService
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.integration.profile.model.UserProfile
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import com.taobao.movie.android.integration.profile.model.YoukuAdMo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.MovieCacheSet
import de.greenrobot.event.EventBus
import unnamed.BaseTimeLineItem
import unnamed.BooleanUtil
import unnamed.CollectionUtils6
import unnamed.ColorResolver
import unnamed.DensityUtil4
import unnamed.FloatTimeTitleController
import unnamed.ImmersionStatusBar
import unnamed.ItemClickHandler
import unnamed.Logger4
import unnamed.MessageBus
import unnamed.MineProfilePresenter
import unnamed.NewUser88Util
import unnamed.NewUserEvent
import unnamed.PagePair
import unnamed.PositionAwareDataItem
import unnamed.RequestCallback
import unnamed.ShowDeletedEvent
import unnamed.SqmKeeper
import unnamed.TabRedPointHelper
import unnamed.TipPopupWindow
import unnamed.TrackEventBuilder
import unnamed.TrackerUtil
import unnamed.UiUtils
import unnamed.UserSessionManager
import unnamed.UtClickHelper
import unnamed.UtTracker

@StabilityInferred(parameters = 0)
class ProfileFragment : LceeFragment<MineProfilePresenter>(), IProfileView, PageSelectable, ScrollableView,
    FavoriteManager.notifyFavorite {
    /**
     * Set only by calculateNewTip and passed into the header and member-entrance items by
     * setupTypeList; cleared by logout code 3 and when the fragment is hidden.
     */
    var isShowNickTip: Boolean = false
    /**
     * Last banner list from the presenter; together with youkuAdBanner it decides whether
     * setupTypeList keeps a MyBenefitItem in the list.
     */
    var lastBannerInfo: List<BannerMo>? = null
    /**
     * In-memory guard beside the per-user cached flag, so the sale-goods tip is shown at most once
     * per fragment instance even before the cache write is read back.
     */
    private var isHasShowedSaleGoods: Boolean = false
    /**
     * Receives every scroll event from the list; built in initViewContent from the toolbar and the
     * float title wrapper.
     */
    private var mProfileFloatTimeTitleHandler: FloatTimeTitleController? = null

    /**
     * Created in onCreate and shared by all list code; initViewContent attaches it to
     * recyclerView, so it must exist before the view is built.
     */
    private lateinit var adapter: CustomRecyclerAdapter

    private lateinit var recyclerView: RecyclerView

    /**
     * Its visibility is the only thing isListMode looks at to decide whether the time line is on
     * screen.
     */
    private var mFloatTimeTitleWrapper: ViewGroup? = null

    /**
     * Created in onCreate and handed to most section items; null checks remain because it is
     * declared nullable.
     */
    private var provider: ProfileItemProvider? = null

    private lateinit var mToolbar: MToolBar
    private lateinit var mTitleBar: MTitleBarView

    private var profileTitleBarNickName: TextView? = null
    private var profileTitleBarHeaderIcon: SimpleDraweeView? = null

    /**
     * Scroll offset in pixels at which the title-bar tint reaches 1; set once in initViewContent.
     */
    private var maxHeight: Int = 0

    /**
     * Tint fraction from 0 to 1 kept across hide/show, so onHiddenChanged and the member-change
     * event can re-apply it without a scroll.
     */
    private var currentTitleBarColorPercent = 0f
    private var mSaleGoodsTipPop: TipPopupWindow? = null
    /**
     * Footer item shown while more time-line pages exist; it is built in initViewContent but only
     * added to the adapter by loadMoreTimeLine, and a tap on it retries the load.
     */
    private var loadingItem: LoadingItem? = null

    /**
     * Owns the time-line data list, paging state and hasMore; parseDataList asks it for each
     * entry's index.
     */
    private lateinit var timeLineViewModel: TimeLineViewModel

    private var youkuAdViewModel: YoukuAdViewModel? = null

    /**
     * Created lazily on the first Youku banner click and reused for later clicks.
     */
    private var youkuAdPopupWindow: ItemClickHandler? = null

    /**
     * Cached header item, refreshed by syncTitleBar and setupTypeList; read by onPause and the
     * home-config observer, which do nothing while it is still null.
     */
    private var mProfileHeaderItemV2: ProfileHeaderItem? = null

    /**
     * Paired with LoginHelper.D in onDestroyView. The extra defaults to 1, so an intent without
     * ACTION_LOGIN_RESULT_KEY takes the logout path with code 1; any value other than 0 to 3 is
     * ignored.
     */
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (val loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1)) {
                0 -> handleUserLogin()

                1, 2, 3 -> handleUserLogout(loginResult)
            }
        }
    }

    /**
     * Both outcomes rebuild the list; a failure passes null, which skips the sale-goods tip and
     * the NewUser88Util flow in updateUserProfile.
     */
    private val profileListener =
        object :
            RequestCallback<UserProfile>() {
            override fun onFail(type: Int, resultCode: Int, returnMessage: String) {
                updateUserProfile(null)
            }

            override fun onSuccess(data: UserProfile?) {
                updateUserProfile(data)
            }
        }

    /**
     * Callbacks from the Youku banner inside MyBenefitItem.
     */
    private val youkuBenifitListener =
        object : YoukuBenefitView.Listener {
            // Clearing the LiveData fires the observer set in initViewModel, and youkuAdBanner
            // then yields null, so the banner is rebound without an ad.
            override fun onCountdownTimeout(youkuAdvertiseItem: YoukuAdMo.YoukuAdvertiseItem) {
                youkuAdViewModel?.getYoukuAdLiveData()?.setValue(null)
            }

            // Records the click with the banner code and current spm first, then opens youkuUrl
            // through the shared handler; the open is skipped when the fragment has no activity.
            override fun onViewClick(view: View, youkuAdvertiseItem: YoukuAdMo.YoukuAdvertiseItem) {
                UtClickHelper.a(UtTracker.g, "YoukuBannerClick", "task.task")
                    .w("YoukuGiftType", youkuAdvertiseItem.code)
                    .w("sqm", SqmKeeper.getInstance().currentSpm)
                    .n()
                if (youkuAdPopupWindow == null) {
                    youkuAdPopupWindow = ItemClickHandler(getContext())
                }
                val activity: FragmentActivity? = getActivity()
                if (activity != null) {
                    youkuAdPopupWindow?.e(activity, youkuAdvertiseItem.youkuUrl)
                }
            }
        }

    /**
     * Reacts only to KEY_ACTION_UPDATE_MYCOMMENT and returns early when the intent carries no
     * comment or no matching TimeLineMovieCommentItem is in the list. Action 0 removes the entry,
     * action 2 replaces its comment, and any other action leaves the list as is.
     */
    private val updateCommentBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("KEY_ACTION_UPDATE_MYCOMMENT" == intent.action) {
                val showComment = intent.getSerializableExtra("KEY_COMMENT_MO") as ShowComment? ?: return
                val item = findTimeLineItem(showComment.id, TimeLineMovieCommentItem::class.java) ?: return
                val commentAction = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1)
                if (commentAction == 0) {
                    removeTimeLineItem(item)
                }
                if (commentAction == 2) {
                    // keep the show of the old comment on the updated one
                    val userTimeLine = (item as TimeLineMovieCommentItem).a()
                    showComment.show = userTimeLine.commentVo.show
                    userTimeLine.commentVo = showComment
                    // Writing the updated entry back into the view model keeps the change when the
                    // time line is parsed again later.
                    timeLineViewModel.updateData(userTimeLine)
                    item.i()
                }
            }
        }
    }

    /**
     * Only sets the force-refresh flag on the view model; nothing is reloaded inside the receiver
     * itself.
     */
    protected var cityChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_CITY_CHANGED" == intent.action) {
                //城市发生变化 页面强制刷新
                timeLineViewModel.setForceRefresh(true)
            }
        }
    }

    /**
     * Tapping the footer calls n() on it and then starts the same load as scrolling near the end.
     */
    private val loadMoreListener =
        object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (loadingItem != null) {
                    loadingItem!!.n()
                }
                loadMoreTimeLine()
            }
        }

    /**
     * Clears pooled views before the list is rebuilt for the new session; an exception from the
     * clear is logged and the rebuild still runs.
     */
    private fun handleUserLogin() {
        try {
            recyclerView.recycledViewPool.clear()
        } catch (e: Exception) {
            Logger4.d("handleUserLogin", e)
        }
        this.setupTypeList()
        adapter.notifyDataSetChanged()
    }

    private fun handleUserLogout(logoutCode: Int) {
        // Only code 3 scrolls back to the top and resets the tint and the nick tip; codes 1 and 2
        // just rebuild the sections.
        if (logoutCode == 3) {
            recyclerView.smoothScrollToPosition(0)
            syncTitleBar(0f)
            currentTitleBarColorPercent = 0f
            isShowNickTip = false
        }
        this.setupTypeList()
        // Runs after setupTypeList, so the sub descriptions are cleared on the provider that the
        // rebuilt items already hold.
        provider?.clearSubDesc()
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun onRefreshClick() {}

    /**
     * The order matters here. The title bar is set up before FloatTimeTitleController takes the
     * toolbar. The adapter is attached before setupTypeList fills it. syncTitleBar(0f) comes after
     * setupTypeList because it returns early while no header item exists.
     */
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        maxHeight = DensityUtil4.b(20f).toInt()
        mToolbar = this.overallView.findViewById<View>(R.id.toolbar) as MToolBar
        mToolbar.setType(2)
        mTitleBar = mToolbar.findViewById<View>(R.id.titlebar) as MTitleBarView
        mTitleBar.setOnDoubleClickListener(this)
        this.initTitleBar()
        this.mFloatTimeTitleWrapper = this.findViewById(R.id.profile_float_time_title_wrapper) as ViewGroup?
        mProfileFloatTimeTitleHandler = FloatTimeTitleController(this.mToolbar, this.mFloatTimeTitleWrapper!!)

        recyclerView = layoutView.findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(this.getActivity()))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                try {
                    // When a scroll settles at offset 0 but the tint is still above 0, this resets
                    // the list position, the header and the toolbar to the untinted state.
                    if (recyclerView.computeVerticalScrollOffset() == 0 && currentTitleBarColorPercent != 0f) {
                        recyclerView.smoothScrollToPosition(0)
                        syncTitleBar(0f)
                        currentTitleBarColorPercent = 0f
                    }
                } catch (e: Exception) {
                    Logger4.d("profile_onScrollStateChanged", e)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mProfileFloatTimeTitleHandler != null) {
                    mProfileFloatTimeTitleHandler!!.a(recyclerView)
                }

                // For example, with maxHeight 60 an offset of 30 gives 0.5 and any offset of 60 or
                // more gives 1.
                currentTitleBarColorPercent =
                    this@ProfileFragment.calculateTitleBarColorPercent(recyclerView.computeVerticalScrollOffset())

                syncTitleBar(currentTitleBarColorPercent)
                // within 100dp of the end of the list: load the next page of the time line
                val listView = this@ProfileFragment.recyclerView
                // Despite its name, noMore is true when the list is near its end. It is tested on
                // every scroll callback, so loadMoreTimeLine can be called many times during one
                // fling.
                val noMore: Boolean = (listView.computeVerticalScrollExtent()
                        + listView.computeVerticalScrollOffset()
                        + DensityUtil4.c(100f)
                        > listView.computeVerticalScrollRange())
                if (noMore) {
                    this@ProfileFragment.loadMoreTimeLine()
                }
            }
        })
        // Paired with LoginHelper.D(loginReceiver) in onDestroyView.
        LoginHelper.x(loginReceiver)
        recyclerView.setAdapter(adapter)
        // Built with the retry listener and a transparent background; it is not added to the
        // adapter here.
        this.loadingItem = LoadingItem(this.getString(R.string.exception_item), loadMoreListener)
        loadingItem!!.setBackgroundColor(Color.TRANSPARENT)
        setupTypeList()
        syncTitleBar(0f)
        // Paired with UserSessionManager.w().M(profileListener) in onDestroyView, so profile
        // responses stop reaching this fragment once its view is gone.
        UserSessionManager.w().m(profileListener)
        initHomeConfigObserver()
    }

    /**
     * Acks the TBMOVIE_TAB_MSG widget only when it reports a message count above zero, setting
     * AckMtopTransfer as the transfer before ackAll.
     */
    fun cleanBadgeData() {
        val manager = BadgeManager.getInstance(baseActivity)
        val widgetInfo = manager.getWidgetInfoByWidgetId("TBMOVIE_TAB_MSG")
        if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
            manager.setBadgeDataTransfer(AckMtopTransfer())
            manager.ackAll("TBMOVIE_TAB_MSG")
        }
    }

    /**
     * Observed with the fragment as lifecycle owner; a config that arrives before the header item
     * is cached is not applied.
     */
    private fun initHomeConfigObserver() {
        HomeConfigManager.c.a().c().observe(this) { homeConfig ->
            mProfileHeaderItemV2?.D(homeConfig)
        }
    }

    /**
     * Stretches the left view to fill the bar and hides the title. It fills the left side with a
     * login layout that opens the login flow only when LoginHelper.g() is false. It wires the
     * notification and settings buttons and gives the notification badge a custom style.
     */
    private fun initTitleBar() {
        mTitleBar.setType(4)
        val lp = mTitleBar.leftView.layoutParams as LinearLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.weight = 1f
        mTitleBar.titleView.visibility = View.GONE
        mTitleBar.setRight2ButtonText(getString(R.string.icon_font_news_center))
        mTitleBar.setRight2ButtonTextSize(24)
        var p = mTitleBar.right2Button?.layoutParams as LinearLayout.LayoutParams
        p.rightMargin = DensityUtil4.c(4f)
        mTitleBar.right2Button?.layoutParams = p

        // NotificationClickListener is given this fragment.
        mTitleBar.setRight2ButtonListener(NotificationClickListener(this))

        mTitleBar.setCustomLeft(R.layout.profile_titlebar_custom_login)
        this.profileTitleBarHeaderIcon = mTitleBar.leftView.findViewById(R.id.profile_header_icon) as SimpleDraweeView?
        this.profileTitleBarNickName = mTitleBar.leftView.findViewById(R.id.tv_nickname) as TextView?
        val toolBarLoginLayout =
            mTitleBar.leftView.findViewById<View>(R.id.ll_titlebar_login) as LinearLayout
        toolBarLoginLayout.setOnClickListener {
            if (!LoginHelper.g()) {
                LoginHelper.t(baseActivity, null)
            }
        }

        mTitleBar.setRightButtonText(getString(R.string.icon_font_personal_setting_icon))
        mTitleBar.setRightButtonTextSize(24)

        p = mTitleBar.rightButton?.layoutParams as LinearLayout.LayoutParams
        p.rightMargin = DensityUtil4.c(6f)
        mTitleBar.rightButton?.layoutParams = p

        val rightParams = mTitleBar.rightBadgeView?.layoutParams as FrameLayout.LayoutParams
        rightParams.rightMargin = DensityUtil4.c(4f)
        rightParams.topMargin = DensityUtil4.c(10f)
        rightParams.gravity = Gravity.END
        mTitleBar.rightBadgeView?.layoutParams = rightParams

        mTitleBar.setRightButtonListener(object : DebounceClickListener() {
            override fun onClicked(v: View) {
                MovieNavigator.e(this@ProfileFragment.baseActivity, "settings", null)
                val hasRedPoint = TabRedPointHelper.h()
                // redPoint is sent as "1" unless the helper's value equals false.
                UtTracker.g.e().o("ProfileSettingClick").A("toparea.dsetting").u(true).w("redPoint", (if (false != hasRedPoint) "1" else "0")).n()
            }
        })
        mTitleBar.getTitleTextView()?.setOnClickListener(null)

        val rightView = mTitleBar.right2BadgeView

        if (rightView != null) {
            // While the fragment is not attached, the delegate returns no drawables.
            rightView.setStyleDelegate(object : BadgeView.StyleDelegate {
                override fun getRedPointDrawable(): Drawable? {
                    if (UiUtils.l(this@ProfileFragment)) {
                        return try {
                            ColorResolver.e(R.drawable.message_redpoint)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    return null
                }

                override fun getBgDrawable(style: String, showNum: Int): Drawable? {
                    if (this@ProfileFragment.isAdded) {
                        // Counts below 100 use red_point_bg and larger counts use
                        // white_point_more_msg; for example, 99 gets the red background and 100
                        // the other one.
                        return if (showNum < 100) ColorResolver.e(R.drawable.red_point_bg) else ColorResolver.e(R.drawable.white_point_more_msg)
                    }
                    return null
                }

                override fun getTextColor(): Int {
                    return if (this@ProfileFragment.isAdded) R.color.white else Color.WHITE
                }

                override fun getTextDpSize(): Int {
                    return 8
                }
            })
        }
        TrackerUtil.b(rightView, "TBMOVIE_TAB_MSG")
    }

    /**
     * Must run before onResume and setupTypeList, which both read the two view models.
     */
    private fun initViewModel() {
        youkuAdViewModel = ViewModelExt.obtainViewModel(this, YoukuAdViewModel::class.java)

        // The observer only rebinds a MyBenefitItem already in the list; adding or removing one is
        // left to setupTypeList. It ignores the emitted value and reads youkuAdBanner.
        youkuAdViewModel?.getYoukuAdLiveData()?.observe(this) {
            if (adapter.indexOfItem(MyBenefitItem::class.java) >= 0) {
                val index = adapter.indexOfItem(MyBenefitItem::class.java)
                (adapter.m(index) as MyBenefitItem).t(lastBannerInfo, youkuAdBanner)
            }
        }

        timeLineViewModel = ViewModelExt.obtainViewModel(this, TimeLineViewModel::class.java)
    }

    /**
     * True only when the float title wrapper exists and is VISIBLE.
     */
    private fun isListMode(): Boolean {
        return !(mFloatTimeTitleWrapper == null || mFloatTimeTitleWrapper!!.visibility != View.VISIBLE)
    }

    /**
     * Dismisses the nickname tip popup, if the header's view holder has one, so it does not stay
     * on screen after the page is left.
     */
    override fun onPause() {
        super.onPause()
        if (null != mProfileHeaderItemV2) {
            val holder =
                mProfileHeaderItemV2!!.e() as ProfileHeaderItem.ViewHolder?
            if (null != holder && null != holder.nicknameTipsPopWindow) {
                holder.nicknameTipsPopWindow!!.dismiss()
            }
        }
    }

    /**
     * Each resume reloads banners, services, the Youku ad with argument "2", and the time line.
     */
    override fun onResume() {
        super.onResume()
        presenter?.loadBanners()
        presenter?.loadServices()
        youkuAdViewModel?.getYoukuAdvertise("2")
        refreshTimeLine()
    }

    /**
     * The same session calls run again from onHiddenChanged when the fragment is shown.
     */
    override fun onStart() {
        super.onStart()
        if (!this.isHidden && LoginHelper.g()) {
            UserSessionManager.w().B(null)
            UserSessionManager.w().J()
        }
    }

    /**
     * Handles only the nickname request: on RESULT_OK with a non-empty name it stores the name and
     * redraws the list; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UserProfileActivity.REQUEST_MODIFY_NICKNAME_NUM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val nickName = data.getStringExtra(UserProfileActivity.NICK_NAME)
                if (!TextUtils.isEmpty(nickName)) {
                    UserSessionManager.w().R(nickName)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDoubleClick() {
        scrollToTop()
    }

    /**
     * Swaps the benefit item for a new instance at the same index so it is rebuilt for the new
     * configuration. An index of 0 is skipped as well as -1.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val index = adapter.indexOfItem(MyBenefitItem::class.java)
        if (index > 0) {
            adapter.x(adapter.m(index), true)
            adapter.b(index, MyBenefitItem(provider, lastBannerInfo, youkuAdBanner, youkuBenifitListener), true)
        }
    }

    /**
     * Returns early when CollectionUtils6.w holds for both the stored and the new list; otherwise
     * it stores the new list and rebuilds only while UiUtils.l(this) holds.
     */
    override fun onQueryMineBannerResponse(lastBannerInfo: List<BannerMo>?) {
        if (CollectionUtils6.w(this.lastBannerInfo) && CollectionUtils6.w(lastBannerInfo)) {
            return
        }
        this.lastBannerInfo = lastBannerInfo
        if (UiUtils.l(this)) {
            setupTypeList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null list is ignored; otherwise it is wrapped in a QueryAdvertiseInfo for the provider
     * before the sections are rebuilt.
     */
    override fun onQueryMineServiceResponse(returnValue: List<BannerMo>?) {
        if (returnValue == null) {
            return
        }
        if (provider != null) {
            val info = QueryAdvertiseInfo()
            info.returnValue = returnValue
            provider!!.o(info)
        }
        if (UiUtils.l(this)) {
            setupTypeList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * ImmersionStatusBar is set before super.onCreate. calculateNewTip runs here, before the view
     * is built, so the first setupTypeList already sees the tip flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.k(this, true)
        super.onCreate(savedInstanceState)
        this.setUTPageEnable(true)
        this.setUTPageName("Page_MVProfileRootView")
        provider = ProfileItemProvider(this.baseActivity, this)
        adapter = CustomRecyclerAdapter(this.getActivity())
        FavoriteManager.getInstance().registerDefault(this)
        val counterActionFilter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(
            updateCommentBroadcastReceiver, counterActionFilter)
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(
            cityChangeBroadcastReceiver,
            IntentFilter("ACTION_CITY_CHANGED")
        )
        EventBus.getDefault().register(this)
        calculateNewTip()
        this.initViewModel()
        this.registerDMMessage()
    }

    /**
     * Undoes the registrations made in onCreate and initViewContent. MessageBus().a() is called on
     * a new MessageBus instance.
     */
    override fun onDestroyView() {
        LoginHelper.D(loginReceiver)
        UserSessionManager.w().M(profileListener)
        EventBus.getDefault().unregister(this)
        FavoriteManager.getInstance().unRegisterDefault(this)
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(updateCommentBroadcastReceiver)
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(cityChangeBroadcastReceiver)
        MessageBus().a()
        super.onDestroyView()
    }

    override fun createPresenter(): MineProfilePresenter {
        return MineProfilePresenter()
    }

    /**
     * Does nothing until a ProfileHeaderItem is in the adapter. It caches that item, then passes
     * alpha to both the header and the toolbar.
     */
    private fun syncTitleBar(alpha: Float) {
        if (adapter.indexOfItem(ProfileHeaderItem::class.java) < 0) {
            return
        }
        val headerItem =
            adapter.m(adapter.indexOfItem(ProfileHeaderItem::class.java)) as ProfileHeaderItem
        mProfileHeaderItemV2 = headerItem

        headerItem.G(alpha)
        UiUtils.q(this, mToolbar, alpha, headerItem.B())
    }

    /**
     * The benefit item hears about visibility before super; showing the page refreshes the
     * session, re-applies the stored tint and reloads banners and services.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (adapter.indexOfItem(MyBenefitItem::class.java) >= 0) {
            val item =
                adapter.m(adapter.indexOfItem(MyBenefitItem::class.java)) as MyBenefitItem
            item.s(hidden)
        }
        super.onHiddenChanged(hidden)
        if (!hidden && LoginHelper.g()) {
            UserSessionManager.w().B(null)
            UserSessionManager.w().J()
        }
        if (hidden) {
            if (LoginHelper.g()) {
                // On hide, the nick tip is dropped for the rest of the session, and the list is
                // redrawn only if it was on.
                if (isShowNickTip) {
                    isShowNickTip = false
                    adapter.notifyDataSetChanged()
                }
            }
        }
        if (!hidden) {
            syncTitleBar(currentTitleBarColorPercent)
            presenter?.loadBanners()
            presenter?.loadServices()
        }
    }

    /**
     * Acts on KEY_MAIN_TAB_MINE values 3 or 2 or on scroll_to_timeline. With no valid session it
     * only shows the pre-login dialog: after result 0, value 3 opens messagecenter, and value 2
     * first sets contentType to "2" and then opens it. A pending scroll request is dropped in that
     * case. With a valid session, only scroll_to_timeline is acted on.
     */
    override fun onPageSelect(params: Bundle?) {
        if (params == null) {
            return
        }
        if (params.getInt("KEY_MAIN_TAB_MINE", -1) == 3 || params.getInt("KEY_MAIN_TAB_MINE", -1) == 2 ||
            params.getBoolean("scroll_to_timeline", false)
        ) {
            val loginService: LoginExtService = LoginExtServiceImpl()
            if (!loginService.checkSessionValid()) {
                loginService.preLoginWithDialog(this.getActivity()) { loginResult ->
                    if (loginResult == 0) {
                        if (params.getInt("KEY_MAIN_TAB_MINE", -1) == 3) {
                            MovieNavigator.e(baseActivity, "messagecenter", params)

                            TrackEventBuilder.a(
                                UtTracker.g,
                                "Page_All",
                                "MessageCenterScheme"
                            )
                                .y("contentType", params.getString("contentType")).n()
                        }
                        if (params.getInt("KEY_MAIN_TAB_MINE", -1) == 2) {
                            params.putString("contentType", "2")
                            MovieNavigator.e(baseActivity, "messagecenter", params)

                            TrackEventBuilder.a(
                                UtTracker.g,
                                "Page_All",
                                "ChatGroupList"
                            )
                                .y("contentType", params.getString("contentType")).n()
                        }
                    }
                }
            } else {
                if (params.getBoolean("scroll_to_timeline", false)) {
                    scrollToTimeLine()
                }
            }
        }
    }

    override fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The list is always rebuilt. The NewUser88Util branch runs once, because its flag is cleared
     * before onUserProfileReturn is called, and only with non-null data.
     */
    private fun updateUserProfile(data: UserProfile?) {
        this.setupTypeList()
        adapter.notifyDataSetChanged()
        judgeShowSaleGoodsTip(data)
        if (NewUser88Util.c() && data != null) {
            NewUser88Util.d(false)
            onUserProfileReturn(data)
        }
    }

    /**
     * The tip needs availableSaleCount above zero, LoginHelper.g() true, and no earlier showing
     * either in memory or under the user-keyed cache flag. Both flags are set only after the popup
     * is actually shown on the unit item's foodView. The delayed block re-checks isAdded because
     * the fragment can detach within the delay.
     */
    private fun judgeShowSaleGoodsTip(data: UserProfile?) {
        if (data == null) {
            return
        }
        if (data.availableSaleCount > 0 && LoginHelper.g()) {
            val userInfo = LoginHelper.j()
            val userId = userInfo.c
            if (!isHasShowedSaleGoods && !MovieCacheSet.d().c("$userId" + "isHasShowedSaleGoodsTip", false)) {
                Handler().postDelayed({
                    if (isAdded()) {
                        // The popup is built once and reused on later calls.
                        if (mSaleGoodsTipPop == null) {
                            mSaleGoodsTipPop = TipPopupWindow(baseActivity)
                            mSaleGoodsTipPop!!.a(R.drawable.normal_tip_pop_bg)
                            mSaleGoodsTipPop?.c(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            mSaleGoodsTipPop?.b(ColorResolver.f(R.string.mine_salegoods_entrance_tips))
                        }
                        val unitItem = adapter.m(adapter.indexOfItem(ProfileUnitItem::class.java)) as ProfileUnitItem
                        if (unitItem.e() != null &&
                            (unitItem.e() as ProfileUnitItem.ProfileUnitViewHolder?)?.itemView != null
                        ) {
                            val holder = unitItem.e() as ProfileUnitItem.ProfileUnitViewHolder?
                            if (holder != null) {
                                mSaleGoodsTipPop?.e(holder.foodView, 5, DensityUtil4.c(-30f), -10)
                                MovieCacheSet.d().k("$userId" + "isHasShowedSaleGoodsTip", true)
                                isHasShowedSaleGoods = true
                            }
                        }
                    }
                }, 10L)
            }
        }
    }

    /**
     * For a new user with a non-empty NewUser88Util.a(), it tracks the event and navigates there
     * after 500 ms on the main looper. A returning user with that value gets the fixed alert
     * instead. With an empty value, both cases call UserSessionManager.w().p(data).
     */
    private fun onUserProfileReturn(data: UserProfile) {
        if (data.isNewUser) {
            if (!TextUtils.isEmpty(NewUser88Util.a())) {
                UtTracker.g.i().b("8.8_afterlogin_lottery_h5_show").a()

                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        MovieNavigator.u(baseActivity, NewUser88Util.a(), false)
                    }, 500L
                )
            } else {
                UserSessionManager.w().p(data)
            }
        } else {
            if (!TextUtils.isEmpty(NewUser88Util.a())) {
                UtTracker.g.i().b("8.8_afterlogin_lottery_h5_show_no_verify").a()
                baseActivity.alert(
                    "",
                    "您的账号或者设备已经买过票啦，不能再领新人红包了哦~",
                    "我知道了",
                    null,
                    null,
                    null
                )
            } else {
                UserSessionManager.w().p(data)
            }
        }
    }

    /**
     * Does nothing unless LoginHelper.g() is true. The footer is added only when hasMore is true
     * and adapter.o(loadingItem) is negative. A page that loads is appended by parseDataList
     * without a refresh; a failure calls m() on the footer.
     */
    private fun loadMoreTimeLine() {
        if (!LoginHelper.g()) {
            return
        }
        if (BooleanUtil.i(timeLineViewModel.hasMore())) {
            if (0 > adapter.o(loadingItem)) {
                adapter.d(loadingItem, true)
            }
        }
        if (loadingItem != null) {
            loadingItem!!.n()
        }
        timeLineViewModel.loadMore(
            { dataList, hasMore ->
                parseDataList(dataList, false)
            },
            { failReason ->
                if (this.loadingItem != null) {
                    this.loadingItem?.m()
                }
            }
        )
    }

    /**
     * Returns when UiUtils.l(this) is false. On refresh, a list that is null, empty or has a
     * single entry shows the empty state instead; for example, a list of size 1 never reaches
     * clearTimeLineItems. Appending continues from the date of the current last item, or from 0
     * when that item's data is not a UserTimeLine. A start of 0 makes the first entry's month
     * header take true as its second argument.
     */
    private fun parseDataList(dataList: List<UserTimeLine?>?, isRefresh: Boolean) {
        if (!UiUtils.l(this)) {
            return
        }
        if (isRefresh) {
            if ((dataList == null || dataList.isEmpty()) || dataList.size <= 1) {
                showEmptyTimeLine()
                return
            }
            clearTimeLineItems()
        }

        // The footer is removed only when adapter.o(loadingItem) is above 0.
        if (adapter.o(loadingItem) > 0) {
            adapter.x(loadingItem, true)
        }
        val lastData = adapter.m(adapter.itemCount - 1).a()

        var lastDateTime: Long = 0
        if (lastData is UserTimeLine) {
            lastDateTime = lastData.dateTime
        }

        if (dataList == null || dataList.isEmpty()) {
            return
        }

        for (timeline in dataList) {
            if (timeline == null) {
                continue
            }

            // a month or day header goes before the first entry of each new month or day
            if ("REGISTRY_TIME" != timeline.type) {
                if (!com.taobao.movie.android.utils.DateUtils.i0(lastDateTime, timeline.dateTime)) {
                    addItemByOrder(TimeLineMonthHeaderItem(timeline.dateTime, lastDateTime == 0L))
                }

                if (!com.taobao.movie.android.utils.DateUtils.h0(lastDateTime, timeline.dateTime)) {
                    addItemByOrder(TimeLineDateHeaderItem(timeline.dateTime))
                }
            }
            // Updated for every non-null entry, including REGISTRY_TIME and unknown types, so the
            // next entry's headers compare against it.
            lastDateTime = timeline.dateTime

            when (timeline.type) {
                "SHOW" -> {
                    val index = timeLineViewModel.indexOfData(timeline)
                    addItemByOrder(TimeLineMovieItem(timeline, index))
                }

                "PERFORM" -> {
                    val index = timeLineViewModel.indexOfData(timeline)
                    addItemByOrder(TimeLinePerformItem(timeline, index))
                }

                "SHOW_COMMENT" -> {
                    val activity = getActivity()
                    val index = timeLineViewModel.indexOfData(timeline)
                    addItemByOrder(TimeLineMovieCommentItem(timeline, null, activity, index))
                }

                "REGISTRY_TIME" -> {
                    addItemByOrder(
                        TimeLineRegistryTimeItem(timeline.dateTime)
                    )
                    // After adding the registry item, the entry just above it gets s(true), but
                    // only when the registry item sits at index 2 or later and that entry is a
                    // BaseTimeLineItem.
                    var index = adapter.indexOfItem(
                        TimeLineRegistryTimeItem::class.java
                    )
                    if (index > 1 && adapter.m(--index) is BaseTimeLineItem<*>) {
                        (adapter.m(index) as BaseTimeLineItem<*>).s(true)
                    }
                }

                "PERFORM_COMMENT" -> {
                    val activity = getActivity()
                    val index = timeLineViewModel.indexOfData(timeline)
                    addItemByOrder(TimeLinePerformCommentItem(timeline, activity, index))
                }

                "PERFORM_UNCOMMENT" -> {
                    val index = timeLineViewModel.indexOfData(timeline)
                    addItemByOrder(TimeLinePerformItem(timeline, index))
                }

                else -> continue
            }
        }
    }

    /**
     * Scans from the top and inserts before the first PositionAwareDataItem whose p() is strictly
     * greater; other items are skipped in the comparison. An equal p() lands after the existing
     * ones. For example, with p values 1, 3, 5, a new item with 3 goes in at index 2. It returns
     * the insert index, or -1 when appended at the end.
     */
    protected fun addItemByOrder(profileItem: PositionAwareDataItem<*, *>): Int {
        val position: Int = profileItem.p()
        var changePosition = -1

        val count: Int = adapter.itemCount
        for (i in 0 until count) {
            val datas: RecyclerDataItem<*, *>? = adapter.m(i)
            if (datas is PositionAwareDataItem<*, *>) {
                if (datas.p() > position) {
                    changePosition = i
                    break
                }
            }
        }
        if (changePosition == -1) {
            adapter.d(profileItem, true)
        } else {
            adapter.b(changePosition, profileItem, true)
        }
        return changePosition
    }

    /**
     * Returns if an empty item already sits past index 0. Otherwise it also removes the time-line
     * header, so the empty item replaces the whole time-line block.
     */
    private fun showEmptyTimeLine() {
        if (adapter.indexOfItem(TimeLineEmptyItem::class.java) > 0) {
            return
        }
        adapter.removeItem(TimeLineMovieHeaderItem::class.java)
        clearTimeLineItems()
        addItemByOrder(TimeLineEmptyItem(null, 1))
    }

    /**
     * Removes every time-line item kind, including the empty item, but not the time-line header,
     * the fixed sections or the loading footer.
     */
    private fun clearTimeLineItems() {
        adapter.removeItem(TimeLineMovieItem::class.java)
        adapter.removeItem(TimeLineMonthHeaderItem::class.java)
        adapter.removeItem(TimeLineRegistryTimeItem::class.java)
        adapter.removeItem(TimeLineDateHeaderItem::class.java)
        adapter.removeItem(TimeLineMovieCommentItem::class.java)
        adapter.removeItem(TimeLineEmptyItem::class.java)
        adapter.removeItem(TimeLinePerformItem::class.java)
        adapter.removeItem(TimeLinePerformCommentItem::class.java)
        adapter.notifyDataSetChanged()
    }

    /**
     * When LoginHelper.g() is false, the cached data is dropped and the empty state is shown
     * without a request. A failed refresh has an empty callback, so the current list stays.
     */
    private fun refreshTimeLine() {
        val isLogin = LoginHelper.g()
        if (!isLogin) {
            timeLineViewModel.invalidateCache()
            showEmptyTimeLine()
            return
        }
        timeLineViewModel.refresh(
            { dataList, hasMore ->
                if (!UiUtils.l(this@ProfileFragment)) {
                    return@refresh
                }
                // if the time line was on screen, scroll back to it after the refresh
                val isListMode = isListMode()
                parseDataList(dataList, true)
                if (isListMode) {
                    scrollToTimeLine()
                }
            },
            { }
        )
    }

    /**
     * Listens for focus-change events; itemId is matched against the perform id as a string, and
     * only an event with isFollowNow false removes the entry.
     */
    private fun registerDMMessage() {
        MessageBus().c("EVENT_NAME_PROJECT_FOCUS_CHANGED") { event: FocusEvent ->
            val itemId = event.itemId
            if (itemId != null) {
                val item = findTimeLineItem(itemId, TimeLinePerformItem::class.java) ?: return@c
                val performItem = item as? TimeLinePerformItem
                if (performItem != null) {
                    val timeLine = performItem.a() as UserTimeLine?
                    val performVO = timeLine?.performVO
                    // the show is no longer followed: drop it from the time line
                    if (performVO != null && performVO.id.toString() == itemId && !event.isFollowNow) {
                        removeTimeLineItem(item)
                    }
                }
            }
        }
    }

    /**
     * Places the item before the time-line header at the top, with zero offset; for example, a
     * header at index 5 puts position 4 at the top. An index of 1 or less scrolls to the top
     * instead. The percent is stored, but the tint is applied on the next scroll callback, not
     * here.
     */
    private fun scrollToTimeLine() {
        val index = adapter.indexOfItem(TimeLineMovieHeaderItem::class.java)

        val percent: Float

        if (index > 1) {
            recyclerView.scrollToPosition(index - 1)
            val layoutManager: LinearLayoutManager? =
                recyclerView.getLayoutManager() as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(index - 1, 0)
            percent = 1f
        } else {
            recyclerView.scrollToPosition(0)
            percent = 0f
        }
        currentTitleBarColorPercent = percent
    }

    /**
     * Each fixed section is created when absent or refreshed in place when present. The benefit
     * section and the time-line header are removed when their conditions fail. The final order
     * comes from addItemByOrder, not from the order of these blocks.
     */
    private fun setupTypeList() {
        var profile: UserProfile? = null
        if (LoginHelper.g()) {
            profile = UserSessionManager.w().A()
            if (profile != null) {
                provider?.p(profile)
            }
            // Falls back to an empty URL when the profile or its icon is missing.
            val headerIconUrl = if (profile?.userIcon.isNullOrEmpty()) "" else profile?.userIcon
            // The title-bar name comes from UserSessionManager.w().v() first, then
            // LoginHelper.j().f, then an empty string.
            var titleBarNickName = UserSessionManager.w().v()
            if (TextUtils.isEmpty(titleBarNickName)) {
                titleBarNickName = if (LoginHelper.j().f.isNullOrEmpty()) {
                    ""
                } else {
                    LoginHelper.j().f
                }
            }
            if (profileTitleBarHeaderIcon != null) {
                profileTitleBarHeaderIcon!!.setUrl(headerIconUrl)
            }
            if (profileTitleBarNickName != null) {
                profileTitleBarNickName!!.text = titleBarNickName
            }
        } else {
            if (profileTitleBarHeaderIcon != null) {
                profileTitleBarHeaderIcon!!.setImageResource(R.drawable.header_place_holder)
            }
            if (profileTitleBarNickName != null) {
                profileTitleBarNickName!!.setText(ColorResolver.f(R.string.go_login))
            }
        }

        if (adapter.indexOfItem(ProfileHeaderItem::class.java) < 0) {
            val item = ProfileHeaderItem(isShowNickTip, this)
            addItemByOrder(item)
        } else {
            val item =
                adapter.m(adapter.indexOfItem(ProfileHeaderItem::class.java)) as ProfileHeaderItem
            item.H(isShowNickTip)
            mProfileHeaderItemV2 = item
            item.i()
        }
        if (adapter.indexOfItem(ProfileMemberEntranceItem::class.java) < 0) {
            val item = provider?.j(isShowNickTip, this)
            if (null != item) {
                addItemByOrder(item)
            }
        } else {
            val item =
                adapter.m(adapter.indexOfItem(ProfileMemberEntranceItem::class.java)) as ProfileMemberEntranceItem
            item.l(
                if (LoginHelper.g() && profile != null
                ) profile.pfMemberIdentity else null
            )
            item.i()
        }

        if (adapter.indexOfItem(ProfileUnitItem::class.java) < 0) {
            val item = ProfileUnitItem(provider, baseActivity)
            this.addItemByOrder(item)
        } else {
            val item = adapter.m(
                adapter.indexOfItem(ProfileUnitItem::class.java)
            ) as ProfileUnitItem
            item.l(provider)
            item.i()
        }

        // The benefit section stays while either banners or a Youku ad banner are present.
        if (!CollectionUtils6.w(lastBannerInfo) || youkuAdBanner != null) {
            if (adapter.indexOfItem(MyBenefitItem::class.java) < 0) {
                val item =
                    MyBenefitItem(provider, lastBannerInfo, youkuAdBanner, youkuBenifitListener)
                addItemByOrder(item)
            } else {
                val item = adapter.m(
                    adapter.indexOfItem(MyBenefitItem::class.java)
                ) as MyBenefitItem
                item.u(provider, lastBannerInfo, youkuAdBanner)
            }
        } else {
            adapter.removeItem(MyBenefitItem::class.java)
        }

        // The time-line header needs LoginHelper.g() true, a session profile, and canShowHeader().
        if (LoginHelper.g() && profile != null && profile.canShowHeader()) {
            if (adapter.indexOfItem(TimeLineMovieHeaderItem::class.java) < 0) {
                val item = provider?.k(UserSessionManager.w().A())
                if (null != item) {
                    addItemByOrder(item)
                }
            } else {
                val item = adapter.m(
                    adapter.indexOfItem(TimeLineMovieHeaderItem::class.java)
                ) as TimeLineMovieHeaderItem
                item.l(UserSessionManager.w().A())
                item.i()
            }
        } else {
            adapter.removeItem(TimeLineMovieHeaderItem::class.java)
        }

        if (adapter.indexOfItem(ProfileServiceItem::class.java) < 0) {
            val item = if (provider == null) null else provider!!.l()
            if (null != item) {
                addItemByOrder(item)
            }
        } else {
            val item =
                adapter.m(adapter.indexOfItem(ProfileServiceItem::class.java)) as ProfileServiceItem
            item.l(provider)
            item.i()
        }
    }

    /**
     * Returns null for an empty id or when no item of clazz is in the list. Otherwise it scans
     * from the first such item to the end and compares each match's r() value with id through
     * TextUtils.equals. Every class passed in must be a BaseTimeLineItem, because each match is
     * cast to one.
     */
    private fun findTimeLineItem(
        id: String,
        clazz: Class<*>
    ): RecyclerDataItem<*, *>? {

        if (TextUtils.isEmpty(id)) {
            return null
        }

        val index = adapter.indexOfItem(clazz)
        if (index < 0) {
            return null
        }

        val count = adapter.itemCount

        for (i in index until count) {
            val item = adapter.m(i)
            if (clazz.isInstance(item)) {
                val timeline = (item as BaseTimeLineItem<*>).r()
                if (TextUtils.equals(timeline, id)) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Items at index 0 or not in the list are ignored, as are items whose data is not a
     * UserTimeLine. The entry is deleted from the view model's list, and the whole time line is
     * reparsed as a refresh. If one entry or none remains, the empty state is shown.
     */
    private fun removeTimeLineItem(item: RecyclerDataItem<*, *>) {
        if ((adapter.o(item)) < 1) {
            return
        }

        val data = item.a()

        if (data !is UserTimeLine) {
            return
        }

        timeLineViewModel.getDataList()?.remove(data)
        parseDataList(timeLineViewModel.getDataList(), true)
    }

    /**
     * Null while the view model or its LiveData value is missing; otherwise the value's
     * youkuBannerAdv.
     */
    private val youkuAdBanner: YoukuAdMo.YoukuAdvertiseItem?
        get() = if (youkuAdViewModel == null || youkuAdViewModel?.getYoukuAdLiveData()?.getValue() == null)
            null
        else
            youkuAdViewModel?.getYoukuAdLiveData()?.getValue()?.youkuBannerAdv

    /**
     * Negative offsets count as 0; offsets up to maxHeight scale linearly and larger ones give 1.
     */
    private fun calculateTitleBarColorPercent(scrollOffset: Int): Float {
        val offset = if (scrollOffset < 0) 0 else scrollOffset
        return if (offset <= maxHeight) Math.abs(offset) * 1.0f / maxHeight else 1.0f
    }

    /**
     * Leaves the flag unchanged when LoginHelper.g() is false, when it is already on, or when the
     * session has no MemberChangeResultVO. It also leaves it unchanged when either update status
     * is null. A status pair with at least one false turns the tip on once per user: the cached
     * key is written together with the flag.
     */
    private fun calculateNewTip() {
        if (!LoginHelper.g()) {
            return
        }
        if (isShowNickTip) {
            return
        }
        val resultVO: MemberChangeResultVO =
            UserSessionManager.w().z(false) ?: return
        if (resultVO.updNickStatus == null || resultVO.updIconStatus == null) {
            return
        }
        // nickname and avatar are both updated: no tip
        if (resultVO.updIconStatus && resultVO.updNickStatus) {
            return
        }
        val hasShowNickTip: Boolean =
            MovieCacheSet.d().c(LoginHelper.j().c + "nick_avatar_tip_72", false)
        // When the tip was already shown for this user, the flag is forced off.
        if (hasShowNickTip) {
            isShowNickTip = false
            return
        }
        isShowNickTip = true
        MovieCacheSet.d().k(LoginHelper.j().c + "nick_avatar_tip_72", true)
    }

    /**
     * EventBus delivers these onEventMainThread handlers on the main thread.
     */
    fun onEventMainThread(event: NewUserEvent?) {
        adapter.notifyDataSetChanged()
    }

    /**
     * A member change may turn the nick tip on, so the tint and the list are refreshed afterwards.
     */
    fun onEventMainThread(memberChangeResultVO: MemberChangeResultVO?) {
        calculateNewTip()
        syncTitleBar(currentTitleBarColorPercent)
        adapter.notifyDataSetChanged()
    }

    /**
     * A deleted show is looked up by its user comment's id when it has one, and otherwise by its
     * own id among movie items.
     */
    fun onEventMainThread(event: ShowDeletedEvent) {
        val show: ShowMo = event.a
        val item: RecyclerDataItem<*, *>?
        val comment: ShowComment? = show.userComment
        item = if (comment != null) {
            findTimeLineItem(comment.id, TimeLineMovieCommentItem::class.java)
        } else {
            findTimeLineItem(show.id, TimeLineMovieItem::class.java)
        }
        if (item == null) {
            return
        }
        removeTimeLineItem(item)
    }

    fun onEventMainThread(event: PagePair?) {
        // Both pages in the pair must be non-null before their names are compared.
        if (event != null) {
            val current = event.b
            // back on the profile page from another page: refresh the time line
            if (current != null && event.a != null && "profile" == current.a && "profile" != event.a.a) {
                refreshTimeLine()
            }
        }
    }

    /**
     * Only an unfavorite removes the entry, and only when the item's showVo id equals movieID; a
     * new favorite leaves the list as is.
     */
    override fun onFavoriteChange(movieID: String, favorite: Boolean, favoriteCount: Int?, type: Int) {
        val item = this.findTimeLineItem(movieID, TimeLineMovieItem::class.java) ?: return
        val showVo = ((item as TimeLineMovieItem).a() as UserTimeLine).showVo
        if (showVo != null && showVo.id == movieID && !favorite) {
            this.removeTimeLineItem(item)
        }
    }
}
