/*
 * Runs the community home screen: it loads the homepage through CommunityHomePresenter, turns the
 * result into list items (club header, show container, marketing block, headlines, then feed
 * cards), and pages further cards in through a trailing LoadingItem. Three presenters built in
 * createPresenter all report back to this fragment, which also handles publishing, inline
 * commenting on a card, joining or leaving the club and the million-celebration badge dialogs.
 * onCreate must run before initViewContent, because it creates mVideoManager and reads isTabStyle,
 * and both are used there. Tab style hides the toolbar, while standalone style shows a title bar
 * that fades in as the list scrolls.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.cornerstone.common.IRegionChangeListener
import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.videobase.manager.VideoListManager
import com.velnotor.gaiax.container.util.ChannelUtil
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.community.adddiscuss.SelectQuestionOrDiscussDialog
import com.taobao.movie.android.app.community.adddiscuss.WelcomeToJoinAiyiDialog
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedArticleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedBaseItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedBattleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedColumnTitleItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedDiscussionItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFeedVideoV2Item
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity
import com.taobao.movie.android.app.oscar.ui.community.dialog.MillionCelebrationsDialog
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityHeadlinesGaiaxItem
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyBoardListener
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.app.presenter.community.CommunityHomeMarketingVO
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.app.presenter.community.YilianClubVO
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO
import com.taobao.movie.android.app.presenter.community.millioncelebrations.IMillionCelebrationsView
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsPresenter
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO
import com.taobao.movie.android.app.video.videoplaymanager.base.CommunityVideoListPlayManager
import com.taobao.movie.android.app.vinterface.community.ICommunityJoinAiyiView
import com.taobao.movie.android.app.vinterface.community.ICommunityNewHomeView
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.component.PageSelectable
import com.taobao.movie.android.commonui.component.lcee.ILceeView
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MTitleBarView
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel
import com.taobao.movie.android.integration.oscar.model.DiscussionMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.utils.MovieCacheSet
import de.greenrobot.event.EventBus
import kotlin.LazyThreadSafetyMode
import unnamed.YilianTagHelper
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.BundleBuilder
import unnamed.ClickCatFactory
import unnamed.CollectionUtil
import unnamed.CommunityHomePresenter
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityShowAndSoonContainerItem
import unnamed.LocalEvent
import unnamed.CommunitySwitches
import unnamed.DiscussPublishEvent
import unnamed.DisplayUtil
import com.taobao.movie.android.app.presenter.community.CommunityAiyiJoinPresenter
import unnamed.KeyboardUtil
import unnamed.LifecycleUtil
import unnamed.LogUtil
import unnamed.LoginCallback
import unnamed.LoginChecker
import unnamed.LoginServices
import unnamed.CompositePresenter
import unnamed.NativeNotifyEvent
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import unnamed.CommentReplyUiHelper
import unnamed.ResUtil
import com.alibaba.pictures.ut.UTManager
import unnamed.StateInfo
import unnamed.StatusBarUtil
import unnamed.ToastUtil
import unnamed.UserTracker
import com.taobao.movie.android.utils.PlayVodVideoJumpUtil
import unnamed.WantedTipHelper

/**
 * Implements many listener and view interfaces so that list items, dialogs, presenters,
 * FavoriteManager and the hosting pager all call back into this one object.
 */
open class CommunityNewHomeFragment : LceeListFragment<CompositePresenter<ILceeView>>(), View.OnClickListener,
    RecyclerExtDataItem.OnItemEventListener<Any>,
    SelectQuestionOrDiscussDialog.OnPublishClickListener, IMillionCelebrationsView, ICommunityJoinAiyiView,
    ICommunityNewHomeView, IFilmDoFavorView, PageSelectable, RefreshView, ScrollableView,
    FavoriteManager.notifyFavorite {
    /**
     * Set in createPresenter. It loads pages, answers hasMore, holds the club state (isInClub,
     * yilianClub, defaultAreaId) and submits comments.
     */
    private lateinit var mPresenter: CommunityHomePresenter
    /**
     * Join and leave requests go through here. The results come back through joinAiyiSuccess,
     * joinAiyiFailed, leaveAiyiSuccess and leaveAiyiFailed.
     */
    private lateinit var mJoinAiyiPresenter: CommunityAiyiJoinPresenter
    /**
     * requestBadge(isManual) answers through onGetMillionBadgeSuccess or onGetMillionBadgeFail
     * with the same flag, which decides whether a dialog or a progress spinner is dismissed.
     */
    private lateinit var mMillionCelebrationsPresenter: MillionCelebrationsPresenter
    private var mTitleBar: MTitleBarView? = null
    private var mToolbar: MToolBar? = null
    private var mTvAddClub: TMTextView? = null
    private var mTvBack: IconFontTextView? = null
    /**
     * 50dp in pixels. The refresh spinner travels from this offset to twice it.
     */
    private val minHeiggt = DisplayUtil.dp2pxFloat(50f).toInt()
    private lateinit var commentSendBtn: TextView
    private lateinit var mPublishBtn: ImageView
    /**
     * The overlay that holds the inline comment input. showOrHideSoftKeyboard shows it together
     * with the keyboard and hides it again.
     */
    var commentLayout: FrameLayout? = null
    lateinit var commentEditText: EditText
    lateinit var commentInputLayout: LinearLayout

    private var replyUiHelper: CommentReplyUiHelper? = null
    /**
     * The card whose comment button last fired event 224. Its commentType and commentTargetId go
     * into the submit call, and its id locates the item to update on success.
     */
    private var commentFeedCardModel: CommunityFeedCardModel? = null
    private var discussDialog: SelectQuestionOrDiscussDialog? = null
    private lateinit var loadingItem: LoadingItem
    private var changeFavorViewModel: ChangeFavorViewModel? = null
    /**
     * Card id to scroll to once. It comes from the activity extras or from onPageSelect, and it is
     * set back to null after the scroll so that later layouts do not jump again.
     */
    private var feedId: String? = null
    /**
     * Copied from the card on event 224 and moved into scrollY when the keyboard opens.
     */
    var mScrollY = 0
    var scrollY = 0
    /**
     * 210dp in pixels, set in onCreate and used only as the divisor of the saved scroll percent.
     */
    private var maxHeight = 0
    /**
     * The tap handler for the loading item's error text. It hides the description and retries the
     * next page with loadHomepage(false).
     */
    private val listener = View.OnClickListener {
        updateLoadingItem(false)
        mPresenter.loadHomepage(false)
    }
    /**
     * Created in onCreate, so bindRecyclerView in initViewContent depends on onCreate having run
     * first. setUserVisibleHint checks isInitialized because it can be called earlier.
     */
    private lateinit var mVideoManager: CommunityVideoListPlayManager
    /**
     * The decoration instance is added to the list once, in initViewContent.
     */
    private val decoration = CommunityNewHomeDecoration()
    private var millionCelebrationsDialog: MillionCelebrationsDialog? = null
    /**
     * True while the welcome dialog is inside its suppression window. initAiyiDialog computes it
     * from the stored time, and showWelcomeAiyiDialog sets it after showing.
     */
    private var hasShowWelcomeAiyi = false
    private var millionTagImg: ImageView? = null
    private var millionTagWaitGetImg: TextView? = null
    /**
     * Kept across full refreshes and reused through setData2 rather than rebuilt. It is released
     * before each rebuild and receives onResume and onPause from the fragment.
     */
    private var aiyiItem: CommunityAiyiItem? = null


    /**
     * Set once the welcome dialog is shown. autoShowMillionsDialog does not open the badge dialog
     * while this is true.
     */
    private var isWelcomeDialogShowing = false

    /**
     * Shared by every CommunityFeedDiscussionItem, so their picture grids draw views from one
     * pool. The NONE lazy mode does no locking, so the first access must come from a single
     * thread.
     */
    val mSixPicRecycledViewPool: RecyclerView.RecycledViewPool by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerView.RecycledViewPool()
    }

    /**
     * Defaults to true and is overwritten in onCreate from the arguments. It controls toolbar
     * visibility, title fading, the publish button margin and when the welcome dialog may appear.
     */
    var isTabStyle: Boolean = true

    /**
     * A region change reloads through onRefreshClick, which also scrolls to the top. The alive
     * check guards against callbacks that arrive after the view is gone, since removal happens
     * only in onDestroyView.
     */
    private val cityChangeBroadcastReceiver = object : IRegionChangeListener {
        override fun onRegionChange(mo: RegionMo?) {
            if (LifecycleUtil.isFragmentAlive(this@CommunityNewHomeFragment)) {
                onRefreshClick()
            }
        }
    }

    /**
     * Lets the video manager pick a player. The first CommunityFeedVideoV2Item among the visible
     * positions gives its controller to mVideoManager, and the method returns true. It returns
     * false when the layout manager is not linear, nothing is laid out or no video is visible. For
     * example, with visible positions 3 to 7 and videos at 5 and 6, item 5 is chosen.
     */
    private val itemVisibleCallback = object : VideoListManager.CheckVisibleCallback {
        override fun isItemVisible(): Boolean {
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                val firstPos = findFirstVisibleItemPosition()
                val lastPos = findLastVisibleItemPosition()
                // find*VisibleItemPosition returns -1 when no child is laid out, so a negative
                // first position means there is nothing to scan.
                if (firstPos < 0 || lastPos < firstPos || firstPos > lastPos) {
                    return false
                }
                var video: CommunityFeedVideoV2Item? = null
                for (i in firstPos..lastPos) {
                    video = adapter.getItem(i) as? CommunityFeedVideoV2Item
                    if (video != null) {
                        break
                    }
                }
                video?.let {
                    // boundHolder is null when the item is not bound, and a null controller is
                    // then passed on.
                    val holder = it.boundHolder as CommunityFeedVideoV2Item.ViewHolder?
                    mVideoManager.setController(holder?.mMuteYoukuViewController)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Listens for the local broadcast that asks for a full reload. It is registered in
     * initViewContent and unregistered in onDestroyView.
     */
    private val aiyiRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "NEBULANOTIFY_TppArtHomeRefresh") {
                if (LifecycleUtil.isFragmentAlive(this@CommunityNewHomeFragment)) {
                    mPresenter.loadHomepage(true)
                }
            }
        }
    }

    companion object {
        const val KEY_IS_TAB_STYLE = "isTabStyle"
        /**
         * Preference key holding the server time at which the welcome dialog was last shown.
         */
        const val SHOW_AIYI_TIME_SP_KEY = "show_aiyi_time_sp_key"
        const val Page_MVCommunityCinemaTab = "Page_MVCommunityCinemaTab"
        const val Page_MVCommunityCinemaTabSPM = "83249044"
        const val Page_NewMVCommunityTab = "Page_NewMVCommunityTab"
        const val Page_NewMVCommunityTabSPM = "13835003"

        const val IS_MILLION_TAG_TIPS_SHOWED = "isMillionTagTipsShow"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_community
    }

    /**
     * Wires views and listeners and then starts the first full load. super must come first because
     * refreshLayout, recyclerView, overallView and adapter come from the base class.
     */
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        super.initViewContent(layoutView, savedInstanceState)
        // The spinner is scaled and moves from 50dp to 100dp.
        refreshLayout.setProgressViewOffset(true, minHeiggt, minHeiggt * 2)
        refreshLayout.isEnabled = true

        // The toolbar is looked up in overallView, not in layoutView.
        mToolbar = overallView.findViewById(R.id.toolbar)
        mToolbar?.enableEatTouchEvent(false)
        mTitleBar = mToolbar?.findViewById(R.id.titlebar)
        initToolBar()
        mPublishBtn = layoutView.findViewById(R.id.send_discuss_btn)
        // Hiding the button is the only publishing gate shown here; the dialog can only be reached
        // from a visible button.
        if (CommunitySwitches.isPublishEnabled()) {
            mPublishBtn.visibility = View.VISIBLE
        } else {
            mPublishBtn.visibility = View.GONE
        }
        commentLayout = layoutView.findViewById(R.id.fl_comment_input)
        commentEditText = layoutView.findViewById(R.id.comment_reply_edit)
        commentSendBtn = layoutView.findViewById(R.id.comment_reply_send_btn)
        commentInputLayout = layoutView.findViewById(R.id.comment_reply_container)
        recyclerView.addItemDecoration(decoration)
        mPublishBtn.setOnClickListener(this)
        // In tab style the publish button sits 35dp above the bottom edge, which is set by
        // changing its bottom margin.
        if (isTabStyle) {
            val params: ViewGroup.MarginLayoutParams =
                mPublishBtn.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DisplayUtil.dp2px(35f)
            mPublishBtn.layoutParams = params
        }

        commentSendBtn.setOnClickListener(this)
        commentLayout?.setOnClickListener(this)

        // Must exist before the load below, because the presenter callbacks reach
        // updateLoadingItem and removeLoadingItem, and both read this lateinit field.
        loadingItem = LoadingItem(this.getString(R.string.exception_item), listener)

        mVideoManager.bindRecyclerView(recyclerView, itemVisibleCallback)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An open hook, called on every scroll step, that subclasses can override.
                videoCommunityManagerScrolled()

                // Only standalone style fades the title bar. The offset is clamped at 0 so that
                // overscroll does not produce a negative alpha input.
                if (!isTabStyle) {
                    scrollY = recyclerView.computeVerticalScrollOffset()
                    if (scrollY < 0) {
                        scrollY = 0
                    }
                    syncCommunityTitleBar(scrollY)
                }
            }
        })
        // Shows the loading view, then runs the first full load (true). Results arrive in
        // showCommunityData, showEmpty or showError.
        showLoadingView(false)
        mPresenter.loadHomepage(true)
        // Reads the last-shown time before data arrives, so the showWelcomeAiyiDialog call made
        // during showCommunityData already sees the suppression flag.
        initAiyiDialog()

        // When the keyboard opens, the list scrolls down by the keyboard height so that the card
        // being commented on stays above the input.
        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                scrollY = mScrollY
                recyclerView.scrollBy(0, height)
            }

            override fun keyBoardHide(height: Int) {
            }
        })

        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The send button is greyed and disabled while the input is empty. onClick repeats the
            // empty check, because the button may still receive a click.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(commentEditText.text)) {
                    commentSendBtn.setTextColor(ResUtil.getColor(R.color.long_video_price))
                    commentSendBtn.isEnabled = false
                } else {
                    commentSendBtn.setTextColor(ResUtil.getColor(R.color.button_comment_favor))
                    commentSendBtn.isEnabled = true
                }
            }
        })

        // Unregistered in onDestroyView; that call also catches IllegalStateException.
        RegionInfoProxy.registerRegionChangeListener(cityChangeBroadcastReceiver)

        LocalEventBus.getDefault().register(this, object : LocalEventBus.EventReceiver<LocalEvent> {
            override fun onReceiveEvent(event: LocalEvent?) {
                // Only events of type 2 trigger a full reload. Each result callback in this class
                // posts LocalEvent(1, null, 2).
                if (event?.type == 2) {
                    mPresenter.loadHomepage(true)
                }
            }
        })
        // requireContext throws IllegalStateException when the fragment is detached. That case is
        // logged, and the receiver then stays unregistered.
        try {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(aiyiRefreshReceiver, IntentFilter("NEBULANOTIFY_TppArtHomeRefresh"))
        } catch (e: IllegalStateException) {
            LogUtil.log("CommunityNewHomeFragment", "registerReceiver error")
        }

        LocalEventBus.getDefault().register(this, object : LocalEventBus.EventReceiver<NativeNotifyEvent> {
            override fun onReceiveEvent(event: NativeNotifyEvent?) {
                // A native notify event with this name also forces a full reload, the same as the
                // broadcast receiver does.
                if (event?.name == "TppArtHomeRefresh") {
                    mPresenter.loadHomepage(true)
                }
            }
        })

        // Built on the comment overlay. onDestroy unregisters its layout listener.
        replyUiHelper = CommentReplyUiHelper(commentLayout)
        val intent: Intent? = activity?.intent
        val bundle: Bundle? = intent?.extras
        // Falls back to an empty string when the key is missing and stays null when there are no
        // extras. Both count as "no target", because the later checks use isEmpty.
        feedId = bundle?.getString("feedid", "")
    }

    /**
     * Jumps to the top without animation, unlike scrollToTop, which scrolls smoothly.
     */
    fun doDoubleClick() {
        recyclerView?.scrollToPosition(0)
    }


    /**
     * With no stored time the default of 0 gives a large difference, so the flag is false and the
     * dialog may show. A time stored one day earlier sets the flag to true and suppresses it.
     */
    private fun initAiyiDialog() {
        val lastShowWelcomeAiyiTime: Long = MovieCacheSet.getDefault().getLong(SHOW_AIYI_TIME_SP_KEY, 0)
        val now: Long = TimeSyncer.instance.serverTime
        // the welcome dialog is shown at most once every three days
        hasShowWelcomeAiyi = now - lastShowWelcomeAiyiTime < 259200000L
    }

    /**
     * Page SPM values are registered before super.onCreate so that they exist when the base class
     * sets up tracking.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val registry = UTManager.instance
        registry.setPageSpm(Page_MVCommunityCinemaTab, Page_MVCommunityCinemaTabSPM)
        registry.setPageSpm(Page_NewMVCommunityTab, Page_NewMVCommunityTabSPM)
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        val arguments = arguments
        // Missing arguments or a missing key both give tab style.
        isTabStyle = arguments?.getBoolean(KEY_IS_TAB_STYLE, true) ?: true
        setUTPageName(if (isTabStyle) Page_MVCommunityCinemaTab else Page_NewMVCommunityTab)
        maxHeight = DisplayUtil.dp2pxFloat(210f).toInt()
        FavoriteManager.getInstance().registerDefault(this)
        EventBus.getDefault().register(this)
        if (!isTabStyle) {
            // Standalone style applies the activity's status bar style itself.
            StatusBarUtil.applyStatusBarStyle(activity, false)
        }
        changeFavorViewModel = this.obtainViewModel(ChangeFavorViewModel::class.java)
        // Standalone pages count as selected straight away, while tab pages follow
        // userVisibleHint, which setUserVisibleHint keeps updating.
        mVideoManager = CommunityVideoListPlayManager(this).apply { isTabSelect = !isTabStyle || userVisibleHint }
    }

    /**
     * Undoes the registrations made in onCreate and releases the reply helper's listener.
     */
    override fun onDestroy() {
        replyUiHelper?.unregisterLayoutListener()
        replyUiHelper = null
        FavoriteManager.getInstance().unRegisterDefault(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Undoes the broadcast and region registrations made in initViewContent. The receiver is
     * skipped when the context is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(aiyiRefreshReceiver)
        }
        try {
            RegionInfoProxy.unregisterRegionChangeListener(cityChangeBroadcastReceiver)
        } catch (e: IllegalStateException) {
            LogUtil.log("CommunityNewHomeFragment", "registerReceiver error" + e.message)
        }
    }

    /**
     * A pull scrolls to the top and reloads everything. Otherwise the loading view is shown and
     * the next page is requested. Returning false leaves completion to the presenter callbacks.
     */
    override fun onRefresh(isPull: Boolean): Boolean {
        if (isPull) {
            recyclerView.smoothScrollToPosition(0)
            mPresenter.loadHomepage(true)
        } else {
            showLoadingView(true)
            mPresenter.loadHomepage(false)
        }
        return false
    }

    /**
     * A retry tap behaves like a pull refresh.
     */
    override fun onRefreshClick() {
        onRefresh(true)
    }

    /**
     * This sets the lateinit presenters. CompositePresenter lets all three share the fragment as
     * their view.
     */
    override fun createPresenter(): CompositePresenter<ILceeView> {
        mPresenter = CommunityHomePresenter()
        mJoinAiyiPresenter = CommunityAiyiJoinPresenter()
        mMillionCelebrationsPresenter = MillionCelebrationsPresenter()
        return CompositePresenter(mPresenter, mJoinAiyiPresenter, mMillionCelebrationsPresenter)
    }


    /**
     * The dialog is dismissed only when the activity is alive and is a BaseActivity; otherwise
     * nothing happens.
     */
    override fun hideProgressDialog() {
        val activity = activity
        if (LifecycleUtil.isActivityAlive(activity)) {
            if (activity is BaseActivity) {
                activity.dismissProgressDialog()
            }
        }
    }

    override fun showWantedTip(success: Boolean, showResultIndexMo: ShowResultIndexMo?, msg: String?) {
        if (LifecycleUtil.isActivityAlive(baseActivity)) {
            WantedTipHelper(baseActivity).showWantedTipDefault(true, showResultIndexMo, msg)

        }
    }

    /**
     * Ignores needRefresh and always scrolls to the top and does a full reload.
     */
    override fun onViewRefresh(needRefresh: Boolean) {
        recyclerView.smoothScrollToPosition(0)
        mPresenter.loadHomepage(true)
    }

    /**
     * Only the show container item shows want status, so the change is forwarded to it when
     * present. indexOfItem gives -1 when it is absent.
     */
    override fun onFavoriteChange(showId: String?, toWant: Boolean, resultCode: Int?, extra: Int) {
        adapter?.let {
            if (it.indexOfItem(CommunityShowAndSoonContainerItem::class.java) > -1) {
                val item = adapter.getItem(adapter.indexOfItem(CommunityShowAndSoonContainerItem::class.java))
                (item as CommunityShowAndSoonContainerItem).updateShowStatus(showId, resultCode, extra)
            }
        }
    }

    override fun updateFavorStatue(showId: String?, toWant: Boolean, resultCode: Int?, extra: Int) {
    }

    override fun setRefreshData(data: Any?) {

    }

    /**
     * Posts the same LocalEvent as every result callback and ends the refresh animation. The empty
     * state appears only when none of the five content types is present; the loading item and
     * column title do not count. For example, a list holding only those two shows the empty state.
     */
    override fun showEmpty() {
        LocalEventBus.getDefault().post(LocalEvent(1, null, 2))
        refreshFinished()
        val hasData =
            adapter.getCount(
                CommunityAiyiItem::class.java,
                CommunityShowAndSoonContainerItem::class.java,
                CommunityMarketingAndActivityItem::class.java,
                CommunityHeadlinesGaiaxItem::class.java,
                CommunityFeedBaseItem::class.java
            ) > 0
        if (adapter != null && !hasData) {
            stateHelper.showState(StateInfo("EmptyState").apply {
                tipText = "暂无内容"
                showTip = true
                iconRes = R.drawable.common_empty_view
                gravity = Gravity.TOP
            })
        }
    }

    /**
     * A full refresh (isRefresh true) clears and rebuilds the header blocks and the first feed
     * page. Otherwise only the new cards are appended. With a null vo it still shows the core
     * state and drops the loading item, then returns.
     */
    override fun showCommunityData(vo: CommunityHomepageVO?, isRefresh: Boolean) {
        LocalEventBus.getDefault().post(LocalEvent(1, null, 2))
        stateHelper.showState("CoreState")
        removeLoadingItem()
        vo ?: return
        val updateCachedDataOnly = !isRefresh
        if (updateCachedDataOnly) {
            addCommunityFeedItem(vo.communityFeedList)
        } else {
            // Every header block is rebuilt from this vo after clearing, in the order club, show
            // container, marketing, headlines, feed.
            adapter.clearItems()

            // Releases the previous item's resources before it is reconfigured or replaced.
            aiyiItem?.release()
            vo.yilianClub?.let { club ->
                if (aiyiItem == null) {
                    aiyiItem = CommunityAiyiItem(club, this).apply {
                        setExpanded(this@CommunityNewHomeFragment.isTabStyle)
                        setFilmFestival(vo.promotionShowFestival?.let { festival ->
                            // repeat the shows until there are at least eight of them
                            if (!CollectionUtil.isEmpty(festival.shows)) {
                                // For example, 3 shows become 6 and then 12, and the loop stops.
                                // An empty list is skipped, because doubling it would never grow.
                                // The festival object in vo is modified in place.
                                while (festival.shows.size < 8) {
                                    festival.shows = festival.shows + festival.shows
                                }
                            }
                            festival
                        })
                        setMillionActivity(vo.yilianMillionActivityVO)
                    }
                } else {
                    aiyiItem?.apply {
                        setFilmFestival(vo.promotionShowFestival?.let { festival ->
                            if (!CollectionUtil.isEmpty(festival.shows)) {
                                while (festival.shows.size < 8) {
                                    festival.shows = festival.shows + festival.shows
                                }
                            }
                            festival
                        })
                        setMillionActivity(vo.yilianMillionActivityVO)
                        setData2(vo.yilianClub)
                    }
                }
                // Re-added on every full refresh, because clearItems removed it above.
                adapter?.addItemAt(aiyiItem, true)

                // The join button is bound only when club data is present.
                initTitleRightButton(vo.yilianClub)
            }

            // Bound on every full refresh. Tapping the tag goes through onClickMillionLogo.
            YilianTagHelper.bindMillionTag(millionTagImg, millionTagWaitGetImg, vo.yilianMillionActivityVO) {
                onClickMillionLogo(it)
            }

            vo.artShowTabs?.let {
                adapter.addItemAt(CommunityShowAndSoonContainerItem(vo, this), true)
            }

            // Added only when the marketing list is non-empty. It captures isInClub as it is at
            // build time.
            vo.yilianMarketingModule?.takeIf { it.isNotEmpty() }?.let {
                adapter.addItem(
                    CommunityMarketingAndActivityItem(it, vo.communityActivityEntrance, vo.filmFestivalEntrance, this, mPresenter.isInClub)
                )
            }

            vo.yilianHeadlines?.let {
                adapter.addItem(CommunityHeadlinesGaiaxItem(it))
            }

            // Tried once the header data and the presenter's club state are known, before the feed
            // cards are added.
            showWelcomeAiyiDialog()
            addCommunityFeedItem(vo.communityFeedList)

            // A full refresh always starts from the top.
            recyclerView.scrollToPosition(0)
        }
        // When there is no next page the loading item is not re-added, since it was removed at the
        // start of this method.
        if (mPresenter.hasMore()) {
            updateLoadingItem(false)
        }
        // Waits for the next layout so that the new items have positions. The listener removes
        // itself and clears feedId, so it runs once. When the card is missing it scrolls to the
        // row after the column title, but only if that title is at an index above 0.
        if (!TextUtils.isEmpty(feedId)) {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val item = adapter.items.firstOrNull { i ->
                        val feed = i.data as? CommunityFeedCardModel
                        feed?.id == feedId
                    }
                    if (item != null) {
                        recyclerView.scrollToPosition(adapter.indexOfRecycleItem(item))
                    } else {
                        if (adapter.indexOfItem(CommunityFeedColumnTitleItem::class.java) > 0) {
                            recyclerView.scrollToPosition(adapter.indexOfItem(CommunityFeedColumnTitleItem::class.java) + 1)
                        }
                    }
                    feedId = null
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Runs after paged loads as well as full refreshes; autoShowMillionsDialog decides whether
        // to show anything.
        autoShowMillionsDialog(vo.yilianMillionActivityVO)
    }

    /**
     * Unlike the check in showEmpty, this count includes the column title. showError and
     * onEventMainThread use it.
     */
    private fun getAllDataCount(): Int {
        return adapter.getCount(
            CommunityAiyiItem::class.java, CommunityShowAndSoonContainerItem::class.java,
            CommunityMarketingAndActivityItem::class.java, CommunityHeadlinesGaiaxItem::class.java, CommunityFeedBaseItem::class.java,
            CommunityFeedColumnTitleItem::class.java
        )
    }

    private fun getHeadDataCount(): Int {
        return adapter.getCount(
            CommunityAiyiItem::class.java, CommunityShowAndSoonContainerItem::class.java, CommunityFeedColumnTitleItem::class.java
        )
    }

    /**
     * When content exists, the loading item shows its description so the user can tap to retry.
     * Error 62002 on local data with a message only shows a toast and skips the error state. super
     * receives hasCache in place of isLocalData.
     */
    override fun showError(isLocalData: Boolean, loadMore: Int, errorCode: Int, errorMsg: String?) {
        LocalEventBus.getDefault().post(LocalEvent(1, null, 2))
        var hasCache = getAllDataCount() > 0
        if (hasCache) {
            updateLoadingItem(true)
        }
        if (errorCode == 62002 && isLocalData && !errorMsg.isNullOrEmpty()) {
            ToastUtil.showToast(0, errorMsg, false)
            return
        }
        super.showError(hasCache, loadMore, errorCode, errorMsg)
    }

    /**
     * Returns whatever loadHomepage(false) reports, and hides the retry text on the loading item
     * if it is in the list.
     */
    override fun onLoadMore(): Boolean {
        val ret = mPresenter.loadHomepage(false)
        if (adapter.indexOfRecycleItem(loadingItem) >= 0) {
            loadingItem.hideDescription()
        }
        return ret
    }

    /**
     * The item is added only when it is missing, so repeated calls never duplicate it. Only its
     * description is then toggled. A null adapter returns without doing anything.
     */
    private fun updateLoadingItem(showDescription: Boolean) {
        val item = loadingItem
        adapter ?: return
        if (adapter.indexOfRecycleItem(item) < 0) {
            adapter.addItemAt(loadingItem, true)
        }

        if (showDescription) {
            loadingItem.showDescription()
        } else {
            loadingItem.hideDescription()
        }
    }


    /**
     * The index is read before removal so that notifyItemRemoved reports the old position.
     */
    private fun removeLoadingItem() {
        val item = loadingItem
        adapter?.apply {
            val index = indexOfRecycleItem(item)
            if (index >= 0) {
                removeItem(loadingItem)
                notifyItemRemoved(index)
            }
        }
    }

    private fun addMyDiscussCard(model: CommunityFeedCardModel?) {
        model ?: return
        if (adapter != null) {
            if (adapter.indexOfItem(CommunityFeedBaseItem::class.java) < 0) {
                adapter.addItemAt(CommunityFeedColumnTitleItem("今日精选"), true)
            }
            // drop the cards added locally before, so only the latest one stays on top
            adapter.getItemsOfType(CommunityFeedDiscussionItem::class.java)
                ?.filter { it?.data?.isLocalFeedData == true }
                ?.forEach { adapter.removeItem2(it, true) }
            // The card goes directly after the column title, ahead of the other feed cards, and
            // the list scrolls to it.
            val position = adapter.indexOfItem(CommunityFeedColumnTitleItem::class.java) + 1
            // For example, with the column title at index 4 the card goes to position 5 and the
            // list scrolls to 5. The position is also passed to the item.
            adapter.insertItemAt(position, CommunityFeedDiscussionItem(model, mSixPicRecycledViewPool, this, position), true)
            recyclerView.scrollToPosition(position)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps each card by columnType: 1 becomes a battle card, 3, 5 and 6 become article cards and 7
     * becomes a discussion card. Other types are dropped. The index passed is the position within
     * this page's list, not the adapter position. The column title is added only while no feed
     * item exists yet.
     */
    open fun addCommunityFeedItem(list: List<CommunityFeedCardModel>?) {
        list ?: return
        if (list.isEmpty()) {
            return
        }
        if (adapter.indexOfItem(CommunityFeedBaseItem::class.java) < 0) {
            adapter.addItemAt(CommunityFeedColumnTitleItem("今日精选"), true)
        }

        list.forEachIndexed { index, data ->
            when (data.columnType) {
                1 -> adapter.addItemAt(CommunityFeedBattleItem(data, this, index), true)
                3 -> adapter.addItemAt(
                    CommunityFeedArticleItem(
                        data, this, index
                    ), true
                )
                5 -> adapter.addItemAt(CommunityFeedArticleItem(data, this, index), true)
                6 -> adapter.addItemAt(CommunityFeedArticleItem(data, this, index), true)
                7 -> adapter.addItemAt(
                    CommunityFeedDiscussionItem(data, mSixPicRecycledViewPool, this, index), true
                )
            }
        }
    }

    /**
     * Handled on the main thread by the EventBus registered in onCreate. Only discussions in the
     * presenter's default area are shown. Nothing is added while the list is empty, for example
     * before the first load.
     */
    fun onEventMainThread(event: DiscussPublishEvent) {
        if (event.discussion?.id != null) {
            if (event.discussion?.discussionAreaId == mPresenter.defaultAreaId) {
                if (getAllDataCount() == 0) {
                    return
                }
                val model = CommunityFeedCardModel.covertFromDiscussMo(event.discussion)?.apply {
                    isLocalFeedData = true
                }
                addMyDiscussCard(model)
            }
        }
    }

    override fun onClick(v: View?) {
        // The publish button is matched by reference and the other views by id.
        if (v==mPublishBtn) {
            try {
                // A new dialog is made on each tap. Any exception from showing it is swallowed, so
                // the tap then has no effect.
                discussDialog = SelectQuestionOrDiscussDialog()
                discussDialog?.setOnPublishClickListener(this)
                discussDialog?.show(parentFragmentManager, "SelectQuestionOrDiscussDialog")
            } catch (e: Exception) {

            }
        } else {
            if (v?.id == R.id.comment_reply_send_btn) {
                if (TextUtils.isEmpty(commentEditText.text)) {
                    return
                }
                commentFeedCardModel?.apply {
                    // The tap is tracked with the card's type, id and referenced show before the
                    // comment is submitted.
                    ClickCatFactory.create(UserTracker.instance, "DiscussCardCommentBtnClick", "comment.dsend").setArgs(
                        "type",
                        columnType.toString(),
                        "discuss_id",
                        id,
                        "show_id",
                        referShowId
                    ).send()
                }
                // Login is checked inside the presenter. On success addCommentSuccess fills in the
                // card and resets the input.
                mPresenter.submitCommentWithLogin(
                    commentFeedCardModel?.commentType,
                    commentFeedCardModel?.commentTargetId,
                    commentEditText.text.toString()
                )
            } else if (v?.id == R.id.fl_comment_input) {
                // Tapping the dimmed overlay closes the keyboard and hides the input.
                showOrHideSoftKeyboard(false)
            } else{
                if (v?.id == R.id.community_back_buton) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Does nothing until the homepage has supplied a default area, which is 0 before then. The tap
     * is tracked as type 2, and the question editor opens only after a successful login.
     */
    override fun clickPublishQusetion() {
        if (mPresenter.defaultAreaId == 0L) return
        UserTracker.instance.clickCat().setControlName("PublishBtnClick").setSpm("publish.dbtn").setTrackPage(true)
            .setArgs("source", "3", "type", "2").send()
        LoginServices.loginProvider.doLogin(true, object : LoginCallback {
            override fun onLoginSuccess() {
                SchemeBuilder.startQuestionPublish(
                    context,
                    null,
                    null,
                    mPresenter.defaultAreaId
                )
            }
        })
    }

    /**
     * The same flow as clickPublishQusetion, tracked as type 1 and opening the discussion editor.
     */
    override fun clickPublishDiscuss() {
        if (mPresenter.defaultAreaId == 0L) return
        UserTracker.instance.clickCat().setControlName("PublishBtnClick").setSpm("publish.dbtn").setTrackPage(true)
            .setArgs("source", "3", "type", "1").send()
        LoginServices.loginProvider.doLogin(true, object : LoginCallback {
            override fun onLoginSuccess() {
                SchemeBuilder.startDiscussPublish(
                    context,
                    null,
                    mPresenter.defaultAreaId,
                    null,
                    null
                )
            }
        })
    }

    /**
     * Keeps the keyboard and the overlay in step, so neither can show without the other.
     */
    private fun showOrHideSoftKeyboard(show: Boolean) {
        KeyboardUtil.toggleSoftInput(commentEditText, show)
        commentLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Binds the new comment to the first feed item whose id matches the commented card, then
     * clears and hides the input. The input is reset even when no item matches or either model is
     * null.
     */
    override fun addCommentSuccess(commentTabModel: CommunityCommentMainTabModel?) {
        if (commentFeedCardModel != null && commentTabModel != null) {
            val copyComment = CommunityCommentMainTabModel()
            copyComment.content = commentTabModel.content
            copyComment.userVO = commentTabModel.userVO
            for (i in adapter.items) {
                if (i is CommunityFeedBaseItem) {
                    if (i.data is CommunityFeedCardModel) {
                        if (TextUtils.equals((i.data as CommunityFeedCardModel).id, commentFeedCardModel?.id)) {
                            i.bindCommentModel(commentTabModel)
                            break
                        }
                    }
                }
            }
        }
        commentEditText.clearFocus()
        commentEditText.setText("")
        showOrHideSoftKeyboard(false)
    }

    /**
     * Dispatches item and dialog events by code. The method always returns true, including for
     * codes it does not handle.
     */
    override fun onEvent(event: Int, data: Any?, target: Any?): Boolean {
        when (event) {
            // 131: a ShowMo opens its show detail page.
            131 -> {
                val showMo: ShowMo? = data as? ShowMo
                showMo?.apply {
                    jumpToFilmInfoPage(showMo)
                    return true
                }
            }
            // 132: a ShowMo goes through onBuyClick.
            132 -> {
                val showMo: ShowMo? = data as? ShowMo
                showMo?.apply {
                    onBuyClick(showMo)
                    return true
                }
            }
            // 187: toggles the want status of the show after login. It returns true even when data
            // is not a ShowMo.
            187 -> {
                if (data is ShowMo) {
                    LoginChecker.runAfterLogin(this@CommunityNewHomeFragment) {
                        changeFavorViewModel?.changeFilmWantStatus(context, data)
                    }
                }
                return true
            }
            // 61449: opens the discussion's jumpUrl.
            61449 -> {
                val disMo: DiscussionMo? = data as? DiscussionMo
                disMo?.apply {
                    val handler = AppEntry.session.from(context).withUrl(disMo.jumpUrl)
                    handler.toPage()
                }
                return true
            }
            // 221: after login, leaves the club if already a member and joins otherwise.
            // onClickJoin also sends this code.
            221 -> {
                LoginChecker.runAfterLogin(this@CommunityNewHomeFragment) {
                    if (mPresenter.isInClub) {
                        startLeaveYiai()
                    } else {
                        startAddYiai()
                    }
                }
            }
            222 -> {
                val filmFestivalVO: FilmFestivalVO? = data as? FilmFestivalVO
                filmFestivalVO?.apply {
                    val handler = AppEntry.session.from(activity).withUrl(filmFestivalVO.jumpUrl)
                    handler.toPage()

                }
            }
            // 223: opens the festival index page with the argument "2".
            223 -> {
                FilmFestivalIndexActivity.start(context, "2")
            }
            // 224: opens the input and remembers which card and scroll offset the comment belongs
            // to.
            224 -> {
                showOrHideSoftKeyboard(true)

                if (data is CommunityFeedCardModel) {
                    commentFeedCardModel = data
                    mScrollY = data.scrollY
                }

            }
            // 225: runs a CommunityNewHomeEventAction for the target after login, only while the
            // fragment is attached to an activity.
            225 -> {
                val ac: FragmentActivity? = activity
                ac?.apply {
                    val mtopCallBack =
                        CommunityNewHomeEventAction(
                            target,
                            this@CommunityNewHomeFragment
                        )
                    LoginChecker.runAfterLogin(this@CommunityNewHomeFragment, mtopCallBack)
                }
            }
            // 228: opens the coupon page, requiring login first unless ChannelUtil.isTppApp() is
            // true.
            228 -> {
                if (ChannelUtil.isTppApp()) {
                    gotoFlutterAiyiCouponPage(data as? CommunityHomeMarketingVO)
                } else {
                    LoginChecker.runAfterLogin(this@CommunityNewHomeFragment) {
                        gotoFlutterAiyiCouponPage(data as? CommunityHomeMarketingVO)
                    }
                }
            }
            // 229: stores the marketing item and starts the promotion flow.
            229 -> {
                if (data is CommunityHomeMarketingVO) {
                    marketingPromotionMo = data
                    startPromotion(data)
                }
            }
            // 230: the million logo, carried in target rather than data.
            230 -> {
                if (target is YilianMillionActivityVO) {
                    onClickMillionLogo(target)
                }
            }
        }
        return true
    }

    /**
     * Uses the item's own URL when present, otherwise the built-in link. member_status is "1" for
     * club members and "0" otherwise.
     */
    private fun gotoFlutterAiyiCouponPage(data: CommunityHomeMarketingVO?) {
        val link =
            data?.itemUrl ?: "movieapp://app.example/Flutter?un_flutter=true&flutter_path=aiyi_coupon_page"
        val handler = AppEntry.session.from(context).withUrl(link)
        val params = Bundle()
        params.putString("member_status", if (mPresenter.isInClub) "1" else "0")
        handler.withParams(params).toPage()

    }

    /**
     * When receiveStatus is 1 the badge is requested directly as non-manual, with a progress
     * dialog that the result callback dismisses. Any other status opens the celebration dialog.
     */
    private fun onClickMillionLogo(vo: YilianMillionActivityVO) {
        if (vo.receiveStatus == 1) {
            baseActivity?.showProgressDialog("")
            mMillionCelebrationsPresenter.requestBadge(false)
        } else {
            showMillionsDialog(vo)
        }
    }

    override fun showProgressDialog() {
        val activity = activity
        if (LifecycleUtil.isActivityAlive(activity)) {
            if (activity is BaseActivity) {
                activity.showProgressDialog("")
            }
        }
    }

    /**
     * Stores the new club state, updates and then removes each club item, and reloads, which adds
     * the club item back through showCommunityData. The aiyiItem field still holds the item, so
     * that reload reuses it.
     */
    override fun joinAiyiSuccess(vo: YilianClubVO?, days: Int) {
        baseActivity?.dismissProgressDialog()
        vo ?: return
        mPresenter.yilianClub = vo
        val items = adapter.getItemsOfType(CommunityAiyiItem::class.java)
        items?.forEach { item ->
            item.setData2(vo)
            item.remove()
        }
        mPresenter.loadHomepage(true)
        ToastUtil.showToast(0, "加入成功", false)
    }

    /**
     * The error code itself is shown as the toast text. Null or empty codes show nothing.
     */
    override fun joinAiyiFailed(errorCode: String?, days: Int) {
        baseActivity?.dismissProgressDialog()
        if (errorCode.isNullOrEmpty()) {
            return
        }
        ToastUtil.showToast(0, errorCode, false)
    }

    /**
     * The same flow as joinAiyiSuccess, without a toast.
     */
    override fun leaveAiyiSuccess(vo: YilianClubVO?) {
        baseActivity?.dismissProgressDialog()
        vo ?: return
        mPresenter.yilianClub = vo
        val items = adapter.getItemsOfType(CommunityAiyiItem::class.java)
        items?.forEach { item ->
            item.setData2(vo)
            item.remove()
        }
        mPresenter.loadHomepage(true)
    }

    override fun leaveAiyiFailed(errorCode: String?) {
        baseActivity?.dismissProgressDialog()
        if (errorCode.isNullOrEmpty()) {
            return
        }
        ToastUtil.showToast(0, errorCode, false)
    }

    /**
     * Shows a progress dialog, which joinAiyiSuccess or joinAiyiFailed dismisses.
     */
    private fun startAddYiai() {
        LoginServices.loginProvider.doLogin(true, object : LoginCallback {
            override fun onLoginSuccess() {
                baseActivity?.showProgressDialog("")
                mJoinAiyiPresenter.joinAiyi()
            }
        })
    }

    /**
     * The leave variant. leaveAiyiSuccess or leaveAiyiFailed dismisses the progress dialog.
     */
    private fun startLeaveYiai() {
        LoginServices.loginProvider.doLogin(true, object : LoginCallback {
            override fun onLoginSuccess() {
                baseActivity?.showProgressDialog("")
                mJoinAiyiPresenter.leaveAiyi()
            }
        })
    }

    /**
     * A logged-in member whose item has a URL goes straight to it. Everyone else gets the join
     * prompt.
     */
    private fun startPromotion(vo: CommunityHomeMarketingVO?) {
        LoginChecker.runAfterLogin(this@CommunityNewHomeFragment) {
            if (mPresenter.isInClub && vo?.itemUrl != null) {
                val handler = AppEntry.session.from(context).withUrl(vo.itemUrl)
                handler.toPage()
            } else {
                showJoinAiyiPromotionDialog()
            }
        }
    }

    /**
     * Confirming shows a progress dialog and calls requestJoinAiyi(1). Cancelling does nothing.
     */
    private fun showJoinAiyiPromotionDialog() {
        baseActivity?.alert(
            "加入爱艺之城享多重福利",
            "你还未加入爱艺之城，加入可享专属优惠、超值秒杀和线下观影团等福利哦~",
            "秒杀并加入",
            DialogInterface.OnClickListener { _, _ ->
                baseActivity?.showProgressDialog("")
                mJoinAiyiPresenter.requestJoinAiyi(1)
            },
            "取消",
            DialogInterface.OnClickListener { _, _ ->

            })
    }

    /**
     * Set by event 229.
     */
    private var marketingPromotionMo: CommunityHomeMarketingVO? = null

    /**
     * Shows sold as "VOD" open the player. All other shows run CommunityNewHomeBuyAction after
     * login, which needs an attached activity.
     */
    private fun onBuyClick(showMo: ShowMo?) {
        showMo ?: return
        if (TextUtils.equals(showMo.soldType, "VOD")) {
            PlayVodVideoJumpUtil.jumpToPlayVod(activity, showMo)
        } else {
            activity?.apply {
                val mtopCallBack =
                    CommunityNewHomeBuyAction(
                        showMo,
                        this@CommunityNewHomeFragment
                    )
                LoginChecker.runAfterLogin(this@CommunityNewHomeFragment, mtopCallBack)
            }
        }
    }

    /**
     * Opens the show detail action with KEY_SHOWING set to true and the show id. A null show does
     * nothing.
     */
    private fun jumpToFilmInfoPage(showMo: ShowMo?) {
        if (showMo == null) return
        val handler = AppEntry.session.from(context)
            .withAction("showdetail", INavigator.ActionBizType.TPP)
        val params = BundleBuilder.of("KEY_SHOWING", true)
        params.putString("showid", showMo.id)
        params.putString("sqm", "dianying.dy.1.1.NewCommunityTab_3af943883c9ffcae")
        handler.withParams(params).toPage()
    }

    /**
     * Full opacity is reached after 30px of scroll. For example, a scrollY of 15 gives alpha 0.5,
     * so the color gets alpha 127 over RGB 0x6F74BC, and 30 or more gives 255. The join button
     * fades with the same alpha.
     */
    fun syncCommunityTitleBar(scrollY: Int) {
        try {
            var alpha = Math.abs(scrollY) / 30f
            alpha = if (alpha >= 1) 1f else alpha
            val color = ColorUtils.setAlphaComponent(0x6F74BC, (255 * alpha).toInt())
            mToolbar?.setBackgroundColor(color)
            // The title bar takes clicks only once alpha is above 0.2, so a nearly invisible bar
            // does not catch taps.
            setTitleBarListenerByAlpha(alpha)
            mTvAddClub?.apply {
                visibility = View.VISIBLE
                setAlpha(alpha)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        LogUtil.log("CommunityNewHomeFragment", "onResume")
        super.onResume()
        // Keeps the club item's playback or animation state in step with the fragment.
        aiyiItem?.onResume()
    }

    override fun onPause() {
        LogUtil.log("CommunityNewHomeFragment", "onPause")
        super.onPause()
        aiyiItem?.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The division is done in floating point, so the saved value keeps its fraction. For
        // example, a scrollY of 300 with a maxHeight of 630 px saves about 0.476.
        outState.putFloat("percent", Math.abs(Math.abs(recyclerView.scrollY).toFloat() / maxHeight))
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * A pending target is taken from the bundle only when none is waiting. The bundle's value is
     * then blanked so a later selection does not jump again. With items present it scrolls to the
     * matching card, or else to the row after the column title. When there is no title, -1 + 1
     * scrolls to 0.
     */
    override fun onPageSelect(bundle: Bundle?) {
        val feedId = bundle?.getString("feedid")
        if (!feedId.isNullOrEmpty() && this.feedId.isNullOrEmpty()) {
            this.feedId = bundle?.getString("feedid")
            bundle?.putString("feedid", "")
        }
        if (!this.feedId.isNullOrEmpty() && adapter.itemCount > 0) {
            val filte = adapter.items.filter { item ->
                TextUtils.equals((item.data as? CommunityFeedCardModel)?.id, this.feedId)
            }
            if (filte.isNotEmpty()) {
                recyclerView.scrollToPosition(adapter.indexOfRecycleItem(filte[0]))
            } else {
                recyclerView.scrollToPosition(adapter.indexOfItem(CommunityFeedColumnTitleItem::class.java) + 1)
            }
            this.feedId = null
        }
    }

    /**
     * May run before onCreate, which is why mVideoManager is checked first. Becoming visible
     * retries the welcome dialog, since tab pages skip it while hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        LogUtil.log("CommunityNewHomeFragment", "setUserVisibleHint: $isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        if (this::mVideoManager.isInitialized) {
            mVideoManager.isTabSelect = isVisibleToUser
        }
        if (isVisibleToUser) {
            showWelcomeAiyiDialog()
        }
    }

    /**
     * Shows the join invitation only when the page is visible (or not tab style), it is outside
     * the suppression window, the presenter exists, the user is not a member and joinPopup is
     * valid. The server time is stored so the window starts again. An exception while showing
     * abandons the attempt without marking it shown.
     */
    private fun showWelcomeAiyiDialog() {
        LogUtil.log(
            "CommunityNewHomeFragment",
            "showWelcomeAiyiDialog, isPageAppear: ${isPageAppear()}, hasShowWelcomeAiyi: $hasShowWelcomeAiyi, userVisibleHint: $userVisibleHint, isWelcomeDialogShowing: $isWelcomeDialogShowing"
        )
        if (!isTabStyle || userVisibleHint) {
            if (!hasShowWelcomeAiyi && this::mPresenter.isInitialized) {
                mPresenter.apply {
                    if (isInClub || !BooleanUtil.isTrue(yilianClub?.joinPopup?.isValid())) {
                        return
                    }
                    try {
                        val dialog = WelcomeToJoinAiyiDialog.create(yilianClub?.joinPopup)
                        dialog.setOnItemEventListener(this@CommunityNewHomeFragment)
                        dialog.show(childFragmentManager, "WelcomeToJoinAiyiDialog")
                        hasShowWelcomeAiyi = true
                        isWelcomeDialogShowing = true
                        MovieCacheSet.getDefault().putLong(SHOW_AIYI_TIME_SP_KEY, TimeSyncer.instance.serverTime)
                    } catch (e: Exception) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog while the want status is changing, only if the activity is alive.
     */
    override fun doFilmFavorStart() {
        val activity = baseActivity
        if (LifecycleUtil.isActivityAlive(activity)) {
            baseActivity.showProgressDialog("", true)
        }
    }

    override fun doFilmFavorFinish() {
        val activity = baseActivity
        if (LifecycleUtil.isActivityAlive(activity)) {
            baseActivity.dismissProgressDialog()
        }
    }

    /**
     * Called only from initToolBar in standalone style. It hides the default buttons, installs the
     * custom title and looks up the join, back and million tag views. In tab style these views
     * stay null, and the code that uses them skips them through ?.
     */
    fun initTitleBar() {
        mTitleBar?.apply {
            setLeftButtonVisable(View.GONE)
            setLeft2ButtonVisable(View.GONE)
            setRightButtonVisable(View.GONE)
            setRight2ButtonVisable(View.GONE)
            setCustomTitle(R.layout.titlebar_multiimg_title)
            mTvAddClub = titleView.findViewById(R.id.tv_add_aiyi_community)
            mTvBack = titleView.findViewById(R.id.community_back_buton)
            var params: ConstraintLayout.LayoutParams? = mTvBack?.layoutParams as? ConstraintLayout.LayoutParams
            // The pioneer config switches the back icon to a larger, bold glyph with its own
            // margin and padding.
            if (isPioneer()) {
                params?.setMargins(0, DisplayUtil.dp2px(7.5f), 0, 0)
                mTvBack?.setPadding(DisplayUtil.dp2px(-8.0f), 0, DisplayUtil.dp2px(8.0f), 0)
                mTvBack?.textSize = 32f
                mTvBack?.setStyleByPioneer(true)
                mTvBack?.setText(R.string.iconfont_xf_jiantoubig_zuo)
                mTvBack?.paint?.setFakeBoldText(true)
            } else {
                params?.setMargins(0, DisplayUtil.dp2px(10.5f), 0, 0)
                mTvBack?.setPadding(0, 0, 0, 0)
                mTvBack?.textSize = 24f
                mTvBack?.setStyleByPioneer(false)
                mTvBack?.setText(R.string.icon_font_titlebar_back)
                mTvBack?.paint?.setFakeBoldText(false)
            }
            mTvBack?.layoutParams = params
            millionTagImg = titleView.findViewById(R.id.aiyi_million_tag_img)
            millionTagWaitGetImg = titleView.findViewById(R.id.aiyi_million_waitget_tv)
            // Both the title bar's double tap and the back button report to this fragment. onClick
            // matches the back button by id.
            setOnDoubleClickListener(this@CommunityNewHomeFragment)
            mTvBack?.setOnClickListener(this@CommunityNewHomeFragment)
        }
    }

    /**
     * Tab style hides the toolbar and skips initTitleBar entirely.
     */
    fun initToolBar() {
        if (isTabStyle) {
            mToolbar?.visibility = View.GONE
        } else {
            mToolbar?.setType(1)
            mToolbar?.visibility = View.VISIBLE
            initTitleBar()
        }
    }

    /**
     * Binds the join button from club data, routes taps to onClickJoin and sets title bar
     * clickability from the button's current alpha.
     */
    fun initTitleRightButton(joinInfoVO: YilianClubVO?) {
        mTvAddClub?.apply {
            YilianTagHelper.bindJoinButton(joinInfoVO, this)
            setOnClickListener {
                onClickJoin(joinInfoVO)
            }
            setTitleBarListenerByAlpha(alpha)
        }
    }

    private fun setTitleBarListenerByAlpha(alpha: Float) {
        // The range is inclusive, so an alpha of exactly 0.2 still leaves the bar not clickable.
        if (alpha in 0.0f..0.2f) {
            mTitleBar?.isClickable = false
        } else {
            mTitleBar?.isClickable = true
        }
    }

    /**
     * Tracks membership and is_special, which is "0" when the button tag is null or empty and "1"
     * otherwise, then reuses event 221 to join or leave.
     */
    private fun onClickJoin(joinInfoVO: YilianClubVO?) {
        ClickCatFactory.create(UserTracker.instance, "YilianJoinClick", "join.dbtn").setArgs(
            "status",
            joinInfoVO?.inClub.toString(), "is_special",
            if (BooleanUtil.isTrue(joinInfoVO?.buttonTag?.buttonTag.isNullOrEmpty())) "0" else "1"
        ).send()
        onEvent(221, null, null)
    }

    /**
     * Confirming requests the badge as manual, and closing cancels any request in flight.
     */
    private fun showMillionsDialog(vo: YilianMillionActivityVO?) {
        vo ?: return
        millionCelebrationsDialog = MillionCelebrationsDialog(vo, {
            mMillionCelebrationsPresenter.requestBadge(true)
        }, {
            mMillionCelebrationsPresenter.cancelRequest()
        })
        activity?.supportFragmentManager?.apply {
            millionCelebrationsDialog?.show(this, "millions")
        }
    }

    /**
     * Opens automatically only when the badge has not been received (status other than 1), no
     * welcome dialog is showing and it has never been agreed. It is marked agreed right after
     * showing, so it opens at most once.
     */
    private fun autoShowMillionsDialog(vo: YilianMillionActivityVO?) {
        vo ?: return
        if (vo.receiveStatus != 1) {
            if (!isWelcomeDialogShowing) {
                if (!MillionCelebrationsDialog.isAgreed()) {
                    showMillionsDialog(vo)
                    MillionCelebrationsDialog.markAgreed()
                }
            }
        }
    }

    /**
     * Ignored once the fragment is gone. A manual request shows a toast, closes the dialog and
     * reloads. An automatic one only dismisses the progress dialog. Both then show the certificate
     * dialog.
     */
    override fun onGetMillionBadgeSuccess(vo: MillionCelebrationsVO, isManual: Boolean) {
        if (!LifecycleUtil.isFragmentAlive(this)) {
            return
        }
        if (isManual) {
            ToastUtil.showToast(0, "领取成功", false)
            millionCelebrationsDialog?.dismiss()
            mPresenter.loadHomepage(true)
        } else {
            baseActivity?.dismissProgressDialog()
        }
        activity?.supportFragmentManager?.apply {
            CommunityMillionCertificateDialogFragment.newInstance(vo)
                .show(this, "MillionCertificate")
        }
    }

    /**
     * Closes whichever dialog matches the request type, then shows the error text if there is any.
     */
    override fun onGetMillionBadgeFail(error: String?, isManual: Boolean) {
        if (!LifecycleUtil.isFragmentAlive(this)) {
            return
        }
        if (isManual) {
            millionCelebrationsDialog?.dismiss()
        } else {
            baseActivity?.dismissProgressDialog()
        }
        if (!error.isNullOrEmpty()) {
            ToastUtil.showToast(0, error, false)
        }
    }

    /**
     * Empty here, so subclasses can react to scrolling, as the scroll listener calls it on every
     * step.
     */
    open fun videoCommunityManagerScrolled() {
    }

    /**
     * True only when the config provider exists and its flag is exactly true.
     */
    private fun isPioneer(): Boolean {
        return AppEntry.getDispatcher().appConfigProvider?.isPioneerOpen == true
    }
}
