/*
 * Shows a user's personal page as one recycler list, driven by PersonalNewPresenter through the
 * IPersonalView callbacks. A load starts with addHeaderView, which clears the adapter and adds the
 * header, a divider and an optional privacy tip; later calls append the watched and want rows, an
 * empty-state item or the comment tag. addCommentHeader starts comment paging through
 * realLoadMore, and the presenter answers with addCommentView or loadMoreFailed. At most one
 * footer (LoadingItem, ExceptionItem or the shared PersonalLoadingItem) is in the list at a time,
 * and onLoadMore only starts a new page while none is present. EventBus edit events and remark
 * results patch presenter.focusedUser in place and redraw the header, and the scroll offset fades
 * the title bar.
 */
package com.taobao.movie.android.app.friend.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.friend.ui.constant.HrizItemConstant
import com.taobao.movie.android.app.friend.ui.event.OnUserAvatarEditEvent
import com.taobao.movie.android.app.friend.ui.event.OnUserHLEditEvent
import com.taobao.movie.android.app.friend.ui.event.OnUserNameEditEvent
import com.taobao.movie.android.app.friend.ui.item.DividerItem
import com.taobao.movie.android.app.friend.ui.item.PersonalHeaderItem
import com.taobao.movie.android.app.friend.ui.item.PersonalLoadingItem
import com.taobao.movie.android.app.friend.ui.item.PersonalTagItem
import com.taobao.movie.android.app.friend.ui.item.PersonalWantItem
import com.taobao.movie.android.app.friend.ui.item.PersonalWatchedItem
import com.taobao.movie.android.app.friend.ui.item.PersonalPrivacyTipItem
import com.taobao.movie.android.app.presenter.friend.PersonalNewPresenter
import com.taobao.movie.android.app.profile.ui.SetRemarkActivity
import com.taobao.movie.android.app.ui.filmcomment.CommentBizService
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItemV2
import com.taobao.movie.android.app.vinterface.profile.IPersonalView
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.friend.model.FocusedUserModel
import com.taobao.movie.android.integration.oscar.model.ShowCommentList
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.picviewer.PictureViewActivity
import de.greenrobot.event.EventBus
import kotlin.math.abs
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.StringConcat
import unnamed.ToastHelper2
import unnamed.UiUtils

class PersonalFragment : LceeListFragment<PersonalNewPresenter?>(),
    HrizItemConstant,
    PersonalHeaderItem.IFocusClick,
    PersonalHeaderItem.IItemClick, CommentConstants, IPersonalView {
    /**
     * Looked up once inside the toolbar by initToolbar. Until then it is null, so updateTitleBar
     * and the nickname event make no title changes.
     */
    protected var titleBar: MTitleBar? = null
    private var toolBar: MToolBar? = null
    /**
     * Page tag passed with every comment and focus broadcast sent from this page.
     */
    private val PAGE_NAME: String = CommentBizService.CommentPageName.PersonalActivity.name
    /**
     * Retry footer, used only after a failed page when comment items already exist. Its click
     * calls realLoadMore.
     */
    private var exceptionItem: ExceptionItem? = null
    /**
     * One shared instance that is re-added to the list many times. Its status is switched with
     * setLoadingStatus before each add. It stands in for the comment area while no
     * FilmCommentItemV2 has been loaded.
     */
    private var commentExceptionItem: PersonalLoadingItem? = null
    /**
     * Set only by onActivityResult. When the result carries no remark, userRemarkChange becomes an
     * empty string, not null.
     */
    var isRemarkChange: Boolean = false
    var userRemarkChange: String? = ""
    /**
     * Sum of all scroll dy values, clamped at 0. addHeaderView resets it to 0 each time the list
     * is rebuilt.
     */
    protected var scrollY: Int = 0

    // 标题栏背景透明度渐变最高距离
    protected var maxHeight: Int = 0

    /**
     * currentFocus starts from the header model's isFocused in addHeaderView. After a successful
     * follow toggle in realFocus, both fields change.
     */
    var isFocusChange: Boolean = false
    var currentFocus: Boolean = false

    /**
     * 页面加载后需要定位到的锚点
     */
    private var anchorBlockOnPageLoad: String? = null

    // 评论事件监听
    val onCommentItemEventListener: RecyclerExtDataItem.OnItemEventListener<ShowComment> =
        RecyclerExtDataItem.OnItemEventListener { i, comment, _ ->
            when (i) {
                // Code 1 first broadcasts the comment change, then toggles favor using the
                // comment's current isFavor and favorCount.
                1 -> {
                    CommentBizService.sendUpdateMyCommentBroadcast(comment, 2, requireActivity(), PAGE_NAME)
                    CommentBizService.changeCommentFavor(
                        comment.id, comment.isFavor,
                        comment.favorCount, null, requireActivity(), null
                    )
                }

                // Codes 2, 5 and 12 all open the comment detail. Only code 2 passes true as the
                // fourth argument. Code 12 returns false where code 5 returns true.
                2 -> {
                    CommentBizService.showCommentDetail(
                        comment.id, comment.showId, null,
                        true, requireActivity()
                    )
                    true
                }

                5 -> {
                    CommentBizService.showCommentDetail(
                        comment.id, comment.showId, null, false, requireActivity()
                    )
                    true
                }

                // Code 8 returns true and does nothing else.
                8 -> true

                12 -> {
                    CommentBizService.showCommentDetail(
                        comment.id, comment.showId, null, false, requireActivity()
                    )
                    false
                }

                // Sends 1 when the comment is not yet marked helpful and 0 when it is, so each
                // call asks for the opposite state.
                26 -> CommentBizService.changeHelpStatus(
                    comment.id, if (!comment.isHelp) 1 else 0, requireActivity(),
                    null
                )

                // Broadcasts the current focus state, then asks the service for the opposite one.
                // The user id comes from userVO.mixUserId, or from the comment's own mixUserId
                // when that is null.
                27 -> {
                    CommentBizService.sendFocusedChangeBroadcast(
                        comment, comment.userVO.isFocused, requireActivity(),
                        PAGE_NAME
                    )
                    val userVO = comment.userVO
                    val mixUserId = userVO.mixUserId
                    CommentBizService.changeFocusedStatus(
                        mixUserId ?: comment.mixUserId,
                        !userVO.isFocused, requireActivity(), null
                    )
                }

                28 -> {
                    CommentBizService.showShowDetail(comment, requireActivity())
                    true
                }

                else -> false
            }
        }

    // 想看/看过横向列表事件监听
    var onHorizItemEventListener: RecyclerExtDataItem.OnItemEventListener<Any> =
        RecyclerExtDataItem.OnItemEventListener { i, data, _ ->
            when (i) {
                // Code 0 opens the want list, 1 opens the watched list, and 2 opens film detail
                // when data is a ShowMo. Every code returns false.
                0 -> jumpToWantedActivity()
                1 -> jumpToDoneActivity()
                2 -> jumpToFilmDetail(data)
            }
            false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scroll listener computes title bar alpha as scrollY / maxHeight. For example, with
        // maxHeight 300 px, a scroll of 150 px gives 0.5, and alpha reaches 1 at 100dp of
        // scrolling.
        maxHeight = DensityUtil.dpToPx(100f).toInt()

        // Both retry items call realLoadMore, which swaps in a loading footer and asks the
        // presenter for the next page.
        val bw = ExceptionItem.ExceptionBuilder()
            .setText(getString(R.string.exception_item))
            .setClickListener(View.OnClickListener { realLoadMore() })
        exceptionItem = ExceptionItem(bw)

        commentExceptionItem =
            PersonalLoadingItem(PersonalLoadingItem.LoadingStatus(0), View.OnClickListener { realLoadMore() })

        // Paired with the unregister in onDestroy. EventBus routes each onEventMainThread overload
        // by its event type and calls it on the main thread.
        EventBus.getDefault().register(this)
        val bundle = arguments
        if (bundle != null) {
            // Stored here and used later by startAnchor, once comments have arrived.
            anchorBlockOnPageLoad = bundle.getString("anchor")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Acts only when logged in and when the event's userId matches the shown user. A non-empty
     * nick updates the model and the header. The title is set from event.userNick even when it is
     * empty. Then the nickName of every loaded comment item is rewritten and redrawn.
     */
    fun onEventMainThread(event: OnUserNameEditEvent?) {
        if (event != null && isAdded()) {
            if (!LoginHelper.isLoggedIn()) return
            val userId = presenter?.getUserId()
            if (!TextUtils.isEmpty(userId) && userId == event.userId) {
                if (!TextUtils.isEmpty(event.userNick)) {
                    val focusedUser = presenter?.focusedUser
                    if (focusedUser != null) {
                        focusedUser.userNick = event.userNick
                        notifyHeader()
                    }
                }
                titleBar?.setTitle(event.userNick)

                try {
                    // Casts each item's data to ShowComment. Any exception here is logged and
                    // leaves the remaining items unchanged.
                    val items = adapter.getItemsOfType(FilmCommentItemV2::class.java)
                    if (!items.isNullOrEmpty()) {
                        for (item in items) {
                            if (item.getData() != null) {
                                (item.getData() as ShowComment).nickName = event.userNick
                                item.refresh()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.logError("PersonalFragment", e)
                }
            }
        }
    }

    /**
     * Unlike the nick and avatar events, the highlight is copied even when it is empty.
     */
    fun onEventMainThread(event: OnUserHLEditEvent?) {
        if (event != null && isAdded()) {
            if (!LoginHelper.isLoggedIn()) return
            val userId = presenter?.getUserId()
            if (!TextUtils.isEmpty(userId) && userId == event.userId) {
                val focusedUser = presenter?.focusedUser
                if (focusedUser != null) {
                    focusedUser.highlight = event.userHighlight
                    notifyHeader()
                }
            }
        }
    }

    /**
     * Same user and login checks as the nick event. An empty avatar is ignored.
     */
    fun onEventMainThread(event: OnUserAvatarEditEvent?) {
        if (event != null && isAdded()) {
            if (!LoginHelper.isLoggedIn()) return
            val userId = presenter?.getUserId()
            if (!TextUtils.isEmpty(userId) && userId == event.userId) {
                if (!TextUtils.isEmpty(event.userAvatar)) {
                    val focusedUser = presenter?.focusedUser
                    if (focusedUser != null) {
                        focusedUser.avatar = event.userAvatar
                        notifyHeader()
                    }
                }
            }
        }
    }

    /**
     * Any OK result that carries data is read as a remark from SetRemarkActivity, whatever the
     * requestCode. A missing remark becomes "", so markName is cleared rather than kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val remark = data.getStringExtra(USER_REMARK)
            this.isRemarkChange = true
            this.userRemarkChange = remark
            if (remark == null) {
                this.userRemarkChange = ""
            }
            if (presenter != null && presenter!!.focusedUser != null) {
                presenter!!.focusedUser!!.markName = userRemarkChange
                notifyHeader()
            }
        }
    }

    /**
     * A failure to set the background color is logged, and the rest of the setup still runs. The
     * presenter receives the fragment arguments (userId, mixUserId, anchor) here.
     */
    override fun initViewContent(contentView: View, savedInstanceState: Bundle?) {
        super.initViewContent(contentView, savedInstanceState)
        try {
            contentView.setBackgroundColor(getResources().getColor(R.color.cg_6))
        } catch (e: Exception) {
            Logger.logError("initViewContent", e)
        }

        toolBar = contentView.findViewById<View>(R.id.toolbar) as MToolBar
        toolBar?.setType(2)
        initToolbar(toolBar)

        presenter?.initParam(arguments)


        setScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Accumulates dy and clamps at 0, so an overscroll cannot push alpha negative. For
                // example, dy of -40 at scrollY 10 leaves 0.
                scrollY += dy
                if (scrollY < 0) {
                    scrollY = 0
                }
                val alpha = (abs(scrollY) * 1.0f / maxHeight)
                UiUtils.fadeTitleBarForFragment(this@PersonalFragment, toolBar, alpha)
            }
        })
    }

    /**
     * Makes the toolbar the activity's action bar; getBaseActivity must be non-null or the !!
     * throws. The titlebar is looked up only on the first call. Its right button starts invisible
     * until updateTitleBar decides what it does.
     */
    fun initToolbar(toolBar: MToolBar?) {
        if (toolBar == null) return

        toolBar.setType(2)
        val baseActivity = getBaseActivity()
        baseActivity!!.setSupportActionBar(toolBar)
        if (titleBar == null) {
            titleBar = toolBar.findViewById<View>(R.id.titlebar) as MTitleBar
            if (titleBar != null) {
                titleBar!!.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
                titleBar!!.setLeftButtonTextColor(
                    titleBar!!.getResources().getColor(R.color.white)
                )
                titleBar!!.setLeftButtonListener(View.OnClickListener { requireActivity().onBackPressed() })
                titleBar!!.setRightButtonText(getString(R.string.icon_font_edit_stroke))
                titleBar!!.setRightButtonTextColor(
                    titleBar!!.getResources().getColor(R.color.white)
                )
                titleBar!!.setRightButtonVisable(View.INVISIBLE)
            }
        }
    }

    /**
     * Returns null; this fragment keeps its own titleBar, taken from the toolbar.
     */
    override fun getMTitleBar(): MTitleBar? {
        return null
    }

    /**
     * Right button: for the logged-in user's own page it opens the profile editor. For a followed
     * user it edits the remark. Otherwise it is hidden with no listener. When logged out, the
     * button keeps whatever state it had.
     */
    override fun updateTitleBar(currentFocusedUser: FocusedUserModel?) {
        if (currentFocusedUser == null) return
        if (titleBar != null) {
            if (currentFocusedUser.userNick != null) {
                titleBar!!.setTitle(currentFocusedUser.userNick)
            }
            if (LoginHelper.isLoggedIn()) {
                if (isUserSelf(
                        currentFocusedUser.mixUserId,
                        currentFocusedUser.userId
                    )
                ) {
                    titleBar!!.setRightButtonListener(View.OnClickListener { callUserActivity() })
                    titleBar!!.setRightButtonVisable(View.VISIBLE)
                } else {
                    // The return skips the two lines below that hide the button.
                    if (currentFocusedUser.isFocused != null && currentFocusedUser.isFocused!!) {
                        titleBar!!.setRightButtonListener(
                            View.OnClickListener { callRemarkActivity(currentFocusedUser.markName) }
                        )
                        titleBar!!.setRightButtonVisable(View.VISIBLE)
                        return
                    }
                    titleBar!!.setRightButtonVisable(View.INVISIBLE)
                    titleBar!!.setRightButtonListener(null)
                }
            }
        }
    }

    /**
     * Must be the first add call of each load, because it clears every item. It also scrolls to
     * the top, resets the fade and stops the refresh spinner. Scroll errors are logged so that the
     * list rebuild still happens.
     */
    override fun addHeaderView(currentFocusedUser: FocusedUserModel) {
        try {
            recyclerView.scrollToPosition(0)
            scrollY = 0
            UiUtils.fadeTitleBarForFragment(this, toolBar, 0f)
        } catch (e: Exception) {
            Logger.logError("PersonalFragment", e)
        }
        refreshLayout.setRefreshing(false)
        adapter.clearItems()
        if (currentFocusedUser.isFocused != null) {
            this.currentFocus = currentFocusedUser.isFocused!!
        }
        val item = PersonalHeaderItem(
            currentFocusedUser,
            presenter?.getUserId(),
            this,
            this
        )
        item.setDirty(true)
        adapter.addItem(item)
        adapter.addItem(DividerItem(""))

        // The privacy tip is added only when the model reports it can be shown, directly after the
        // divider.
        if (currentFocusedUser.canShowPrivacyTips()) {
            adapter.addItem(PersonalPrivacyTipItem(currentFocusedUser))
        }
    }

    /**
     * Intentionally adds nothing for this view.
     */
    override fun addWatchedPerformanceView(currentFocusedUser: FocusedUserModel?) {
    }

    override fun addWatchedView(currentFocusedUser: FocusedUserModel?) {
        val watchedItem = PersonalWatchedItem(currentFocusedUser, onHorizItemEventListener)
        adapter.addItem(watchedItem)
    }

    override fun addWantView(currentFocusedUser: FocusedUserModel?) {
        val wantedItem = PersonalWantItem(currentFocusedUser, onHorizItemEventListener)
        adapter.addItem(wantedItem)
    }

    /**
     * Reuses the shared placeholder with status 1 and appends it.
     */
    override fun addEmptyStatus(currentFocusedUser: FocusedUserModel?) {
        if (commentExceptionItem != null) commentExceptionItem!!.setLoadingStatus(
            PersonalLoadingItem.LoadingStatus(1)
        )
        adapter.addItem(commentExceptionItem)
    }

    /**
     * A null list only attempts the anchor scroll. Otherwise all footers are removed, comments are
     * appended, and paging stops when the page is empty, has fewer than 10 items, or the loaded
     * total reaches showMoList.count. For example, with count 25: after pages of 10, 10 and 5, the
     * last page is short and paging stops.
     */
    override fun addCommentView(showMoList: ShowCommentList?) {
        if (showMoList == null) {
            startAnchor()
            return
        }

        adapter.removeItem(ExceptionItem::class.java)
        adapter.removeItem(LoadingItem::class.java)
        adapter.removeItem(PersonalLoadingItem::class.java)
        val startCount = adapter.getItemCount()
        if (!showMoList.returnValue.isNullOrEmpty()) {
            for (co in showMoList.returnValue) {
                adapter.addItem(
                    FilmCommentItemV2(
                        co,
                        this.onCommentItemEventListener,
                        true,
                        false,
                        true
                    )
                )
            }
        }

        if (showMoList.returnValue.isNullOrEmpty() || showMoList.returnValue
                .size < 10 || adapter.getCount(
                FilmCommentItemV2::class.java
            ) >= showMoList.count
        ) {
            canLoadMore(false)
        }
        // Notifies only the appended range, then tries the anchor scroll now that comments exist.
        notifyItem(startCount, adapter.getItemCount())
        startAnchor()
    }

    override fun canLoadMore(b: Boolean) {
        setCanLoadMore(b)
    }

    /**
     * Adds the tag with the count as text and the placeholder with status 2. realLoadMore then
     * immediately removes that placeholder and re-adds it with status 0 while the first page
     * loads.
     */
    override fun addCommentHeader(personCommentCount: Int) {
        adapter.addItem(
            PersonalTagItem(
                PersonalTagItem.PersonalTagData(
                    "我的评价",
                    StringConcat.concat(personCommentCount, "")
                )
            )
        )

        if (commentExceptionItem != null) commentExceptionItem!!.setLoadingStatus(
            PersonalLoadingItem.LoadingStatus(2)
        )
        adapter.addItem(commentExceptionItem)
        realLoadMore()
    }

    /**
     * Removes the in-flight footer. It shows the retry footer if some comments are already loaded,
     * or the placeholder with status 2 when none are.
     */
    override fun loadMoreFailed() {
        adapter.removeItem(ExceptionItem::class.java)
        adapter.removeItem(LoadingItem::class.java)
        adapter.removeItem(PersonalLoadingItem::class.java)
        val startCount: Int = adapter.getItemCount()
        if (adapter.getCount(FilmCommentItemV2::class.java) > 0) {
            adapter.addItem(exceptionItem)
        } else {
            if (commentExceptionItem != null) commentExceptionItem!!.setLoadingStatus(
                PersonalLoadingItem.LoadingStatus(2)
            )
            adapter.addItem(commentExceptionItem)
        }
        notifyItem(startCount, adapter.getItemCount())
    }

    override fun notifyData() {
        adapter.notifyDataSetChanged()
    }

    override fun createPresenter(): PersonalNewPresenter {
        return PersonalNewPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.sns_person_detail_fragment
    }

    /**
     * Ignores pageLoading and always switches to the loading state, but only while attached.
     */
    override fun showLoadingView(pageLoading: Boolean) {
        if (!isAdded()) return
        getStateHelper()!!.showState("LoadingState")
    }

    /**
     * A footer in the list marks a page as loading or failed, so this only starts a page when none
     * is present. It returns true when a load was started.
     */
    override fun onLoadMore(): Boolean {
        if (adapter.getCount(LoadingItem::class.java) <= 0 && adapter.getCount(ExceptionItem::class.java) <= 0 && adapter.getCount(
                PersonalLoadingItem::class.java
            ) <= 0
        ) {
            this.realLoadMore()
            return true
        }

        return false
    }

    /**
     * When the presenter declines the refresh, the spinner is stopped right away. It always
     * returns true.
     */
    override fun onRefresh(isPulling: Boolean): Boolean {
        if (!presenter!!.tryRefresh()) {
            refreshFinished()
        }
        return true
    }

    override fun onRefreshClick() {
        presenter?.refresh()
    }

    /**
     * Removes any footer, then adds a "加载中" footer if comments exist, or otherwise the placeholder
     * with status 0. Only after that does it ask the presenter for the next page, so onLoadMore
     * sees a footer and will not start a second request.
     */
    private fun realLoadMore() {
        adapter.removeItem(LoadingItem::class.java)
        adapter.removeItem(ExceptionItem::class.java)
        adapter.removeItem(PersonalLoadingItem::class.java)
        val startCount: Int = adapter.getItemCount()

        //没加载出来过评论，把loading替换成评价item，否则load loading
        if (adapter.getCount(FilmCommentItemV2::class.java) > 0) {
            adapter.addItem(LoadingItem("加载中"))
        } else {
            if (commentExceptionItem != null) {
                commentExceptionItem!!.setLoadingStatus(
                    PersonalLoadingItem.LoadingStatus(0)
                )
                adapter.addItem(commentExceptionItem)
            }
        }
        notifyItem(startCount, adapter.getItemCount())
        presenter?.loadMoreComments()
    }

    /**
     * Runs only for the comment anchor and only when the presenter has comments. Clearing the
     * anchor to "" makes the scroll happen once per page.
     */
    private fun startAnchor() {
        if (PersonalFragment.Companion.ANCHOR_COMMENT == anchorBlockOnPageLoad && presenter != null && presenter!!.hasComments()) {
            anchorBlockOnPageLoad = ""
            scrollToComment()
        }
    }


    /**
     * Notifies the range from startCount to count. For example, 5 items before and 8 after gives
     * positions 5 to 7. Any Throwable falls back to a full refresh.
     */
    private fun notifyItem(startCount: Int, count: Int) {
        try {
            adapter.notifyItemRangeChanged(startCount, count - startCount)
        } catch (e: Throwable) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Smooth-scrolls so that the comment tag lands near the top of the list. It does nothing when
     * detached or when the tag's index is 0 or less.
     */
    private fun scrollToComment() {
        if (adapter == null) {
            return
        }
        if (!isAdded()) {
            return
        }

        try {
            val targetPosition =
                adapter.indexOfItem(PersonalTagItem::class.java)
            if (targetPosition <= 0) {
                return
            }
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(getActivity()) {
                    // SNAP_TO_START aligns the tag's top edge with the start bound computed below.
                    protected override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    // Keeps a gap of 50dp + 8dp below the top padding. For example, with padding 0
                    // at density 3, the tag stops 174 px from the top. On any exception it falls
                    // back to the default calculation.
                    public override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        try {
                            val layoutManager =
                                this.layoutManager
                            if (layoutManager == null || !layoutManager.canScrollVertically()) {
                                return 0
                            }
                            val params =
                                view.getLayoutParams() as RecyclerView.LayoutParams
                            val top =
                                layoutManager.getDecoratedTop(view) - params.topMargin
                            val bottom =
                                layoutManager.getDecoratedBottom(view) + params.bottomMargin
                            val start = layoutManager.getPaddingTop() + DensityUtil.dpToPx(
                                50f + 8f
                            ).toInt()
                            val end: Int = layoutManager.getHeight() - layoutManager.getPaddingBottom()
                            return calculateDtToFit(top, bottom, start, end, snapPreference)
                        } catch (e: Exception) {
                            return super.calculateDyToMakeVisible(view, snapPreference)
                        }
                    }

                    // Always returns a downward vector, so the scroller searches downward for the
                    // target, which sits below the header rows.
                    public override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                        return PointF(0f, 1f)
                    }
                }
            // Without a layout manager the scroll is silently skipped.
            smoothScroller.setTargetPosition(targetPosition)
            val layoutManager =
                recyclerView.getLayoutManager()
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller)
            }
        } catch (e: Exception) {
            Logger.logError("scrollToComment", e)
        }
    }

    /**
     * A login reloads the page through the same path as a pull refresh.
     */
    override fun userLoginSuccess() {
        onRefresh(true)
    }

    /**
     * Checks every item and updates each FilmCommentItemV2 whose comment id matches. It calls a
     * full notify once per match.
     */
    override fun updateCommentFavorStatus(id: String, favored: Boolean, count: Int) {
        val itemCount = adapter.getItemCount()
        for (index in 0 until itemCount) {
            if (adapter.getItem(index) is FilmCommentItemV2) {
                val item = adapter.getItem(index) as FilmCommentItemV2
                if ((item.getData() as ShowComment).id == id) {
                    item.updateFavorState(count, favored)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Shows a progress dialog and asks the presenter to follow or unfollow. In the callback, if
     * the page is detached the dialog is not dismissed. The title bar is updated first. When
     * userId is the logged-in user's own id, no focus flags, refresh or toast follow. On success
     * the flags change and the header's focus button redraws. A non-empty msg is shown as a toast.
     */
    private fun realFocus(
        userId: String?,
        mixUserId: String,
        focus: Boolean,
        item: PersonalHeaderItem
    ) {
        getBaseActivity()!!.showProgressDialog("")
        presenter?.toggleFocus(
            userId,
            mixUserId,
            focus,
            object : PersonalNewPresenter.IFocusResponse {
                override fun onResponse(success: Boolean, msg: String) {
                    if (!isAdded() || getBaseActivity() == null || item == null) {
                        return
                    }
                    getBaseActivity()!!.dismissProgressDialog()
                    if (presenter != null) {
                        updateTitleBar(presenter?.focusedUser)
                    }
                    if (!TextUtils.isEmpty(userId) && userId == LoginHelper.getLoginInfo()
                        !!.userId
                    ) {
                        return
                    }
                    if (success) {
                        isFocusChange = true
                        currentFocus = focus
                        item.refreshFocus()
                    }
                    if (msg.length > 0) {
                        ToastHelper2.showToast(
                            0,
                            msg,
                            false
                        )
                    }
                }
            })
    }

    /**
     * Follow runs immediately. Unfollow first asks for confirmation, and the "返回" button only
     * closes the dialog. The tracking events are sent before the presenter check.
     */
    override fun onClick(
        userId: String?,
        mixUserId: String,
        focus: Boolean,
        item: PersonalHeaderItem
    ) {
        if (isAdded()) {
            if (focus) {
                onUTButtonClick("FollowButton_Click")
            } else {
                onUTButtonClick("UnfollowButton_Click")
            }
        }
        if (presenter == null || !isAdded()) {
            return
        }
        if (!focus) {
            getBaseActivity()!!.alert(
                "",
                "取消关注TA？",
                "确定",
                DialogInterface.OnClickListener { _, _ ->
                    realFocus(userId, mixUserId, false, item)
                },
                "返回",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                })
        } else {
            realFocus(userId, mixUserId, true, item)
        }
    }

    /**
     * Header actions: 0 is the avatar, 1 the want count, 2 the watched count and 3 the comment
     * count. Other values are ignored.
     */
    override fun onHeaderItemClick(action: Int, data: Any) {
        when (action) {
            0 -> onClickIcon(data)
            1 -> onClickWant(data)
            2 -> onClickWatched(data)
            3 -> onClickComment(data)
        }
    }

    /**
     * Reacts only when the clicked view is a MoImageView and the user has a non-empty avatar. The
     * picture viewer receives a one-element URL list.
     */
    private fun onClickIcon(data: Any?) {
        if (data is MoImageView) {
            if (presenter == null || presenter!!.focusedUser == null || TextUtils.isEmpty(
                    presenter!!.focusedUser!!.avatar
                )
            ) {
                return
            }
            val intentp = Intent(getActivity(), PictureViewActivity::class.java)
            val imgs = ArrayList<String?>(1)
            imgs.add(presenter!!.focusedUser!!.avatar)
            intentp.putExtra("imgUrls", imgs)
            intentp.putExtra("notitle", true)
            intentp.putExtra("waterMark", true)
            intentp.putExtra("source", 8)
            requireActivity().startActivity(intentp)
        }
    }

    /**
     * Opens the want list only when the user has at least one wanted item.
     */
    private fun onClickWant(data: Any?) {
        if (data is FocusedUserModel) {
            if (data.wantedNum > 0) {
                jumpToWantedActivity()
            }
        }
    }

    /**
     * Opens the watched list only when watchedNum is above 0.
     */
    private fun onClickWatched(data: Any?) {
        if (data is FocusedUserModel) {
            if (data.watchedNum > 0) {
                jumpToDoneActivity()
            }
        }
    }

    /**
     * Scrolls to the comments only when commentNum is above 0.
     */
    private fun onClickComment(data: Any?) {
        if (data is FocusedUserModel) {
            if (data.commentNum > 0) {
                scrollToComment()
            }
        }
    }

    /**
     * Passes both ids, either of which may be null, plus the fromPersonal flag. Navigation errors
     * are logged instead of thrown.
     */
    private fun jumpToWantedActivity() {
        try {
            onUTButtonClick("MoreWantToSee_Click")
            val bd = Bundle()
            val userId: String? = presenter?.getUserId()
            val mixUserId: String? = presenter?.getMixUserId()
            bd.putString("userId", userId)
            bd.putString("mixUserId", mixUserId)
            bd.putBoolean("fromPersonal", true)
            MovieNavigator.gotoActionAuto(getBaseActivity(), "wishlist", bd)
        } catch (e: Exception) {
            Logger.logError("PersonalFragment", e)
        }
    }

    private fun callUserActivity() {
        MovieNavigator.gotoActionAuto(getBaseActivity(), "myprofile", null)
    }

    /**
     * The remark edit comes back through onActivityResult as the USER_REMARK extra. The current
     * remark is passed only when it is non-empty.
     */
    private fun callRemarkActivity(markName: String?) {
        if (isAdded()) {
            onUTButtonClick("ProfileEdit_Click")
        }
        val userId: String? = presenter?.getUserId()
        val mixUserId: String? = presenter?.getMixUserId()
        val intent = Intent(getBaseActivity(), SetRemarkActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("mixUserId", mixUserId)
        if (!TextUtils.isEmpty(markName)) {
            intent.putExtra("remarkname", markName)
        }
        startActivityForResult(intent, CALL_REMARK_ACTIVITY)
    }

    /**
     * Only a ShowMo is forwarded; other data is ignored.
     */
    private fun jumpToFilmDetail(data: Any?) {
        try {
            if (data is ShowMo) {
                val bd = Bundle()
                bd.putSerializable("KEY_SHOW_MO", data)
                MovieNavigator.gotoActionFromFragment(this, "showdetail", bd)
            }
        } catch (e: Exception) {
            Logger.logError("PersonalFragment", e)
        }
    }

    /**
     * Same as jumpToWantedActivity, but opens the watched list.
     */
    private fun jumpToDoneActivity() {
        try {
            onUTButtonClick("MoreWatched_Click")
            val bd = Bundle()
            val userId: String? = presenter?.getUserId()
            val mixUserId: String? = presenter?.getMixUserId()
            bd.putString("userId", userId)
            bd.putString("mixUserId", mixUserId)
            bd.putBoolean("fromPersonal", true)
            MovieNavigator.gotoActionAuto(getBaseActivity(), "watchedlist", bd)
        } catch (e: Exception) {
            Logger.logError("PersonalFragment", e)
        }
    }

    /**
     * Redraws only the first header item after its model fields were changed in place. Errors are
     * logged.
     */
    private fun notifyHeader() {
        try {
            val adapter = adapter
            if (adapter != null) {
                val headList = adapter.getItemsOfType(PersonalHeaderItem::class.java)
                if (headList != null && headList.size > 0) {
                    val item = headList.get(0)
                    if (item != null) {
                        item.refreshUserInfo()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError("notifyHeader", e)
        }
    }

    /**
     * An empty mark name is ignored, so it cannot clear the remark. onActivityResult does clear
     * it.
     */
    override fun updateMarkName(markname: String?) {
        if (!TextUtils.isEmpty(markname)) {
            if (presenter != null && presenter!!.focusedUser != null) {
                presenter!!.focusedUser!!.markName = markname
                notifyHeader()
            }
        }
    }

    /**
     * First compares the login mobile with mixUserId, then the login userId with userId.
     * getLoginInfo must not return null here, because the !! throws in that case.
     */
    fun isUserSelf(mixUserId: String?, userId: String?): Boolean {
        var isSelf = false
        val loginInfo = LoginHelper.getLoginInfo()
        val phone = loginInfo!!.mobile
        if (!TextUtils.isEmpty(phone) &&
            !TextUtils.isEmpty(mixUserId) && loginInfo.mobile == mixUserId
        ) {
            isSelf = true
        } else {
            val uid = loginInfo.userId
            if (!TextUtils.isEmpty(uid) && userId != null && loginInfo.userId == userId) {
                isSelf = true
            }
        }
        return isSelf
    }

    companion object {
        @JvmField
        val ANCHOR_COMMENT: String = "anchor_comment"

        /**
         * Request code used by callRemarkActivity.
         */
        private val CALL_REMARK_ACTIVITY = 10

        @JvmField
        val USER_REMARK: String = "userRemark"

        /**
         * Empty values are left out of the bundle, so the readers of these arguments see null
         * rather than "".
         */
        @JvmStatic
        fun getInstance(uId: String?, mixId: String?, anchor: String?): PersonalFragment {
            val fragment = PersonalFragment()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(uId)) {
                bundle.putString("userId", uId)
            }
            if (!TextUtils.isEmpty(mixId)) {
                bundle.putString("mixUserId", mixId)
            }
            if (!TextUtils.isEmpty(anchor)) {
                bundle.putString("anchor", anchor)
            }
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
