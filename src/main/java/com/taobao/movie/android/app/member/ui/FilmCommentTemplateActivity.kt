/*
 * Shows one film comment as swipeable share templates: a ViewPager2 pages through template layouts
 * over crossfading backgrounds built from a poster, and a bottom sheet holds the comment's share
 * item plus a paged list of similar comments. For the user's own comment a check request usually
 * runs first, and only its result calls initData, which loads templates and the similar-comment
 * list; other users' comments skip both the check and the list. Pages without a downloaded
 * template ask this activity for a font download, and the results arrive over EventBus to reload
 * templates. currentIndex, bottomSheetType, canLoadMore and slide are shared by the pager, sheet
 * and list callbacks.
 */
package com.taobao.movie.android.app.member.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.share.common.share.ShareChannel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taobao.downloader.Downloader
import com.taobao.downloader.request.DownloadRequest
import com.taobao.downloader.request.Item
import com.taobao.downloader.request.Param
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.activity.PinterestActivity
import com.taobao.movie.android.app.member.ui.adapter.FilmCommentShareItem
import com.taobao.movie.android.app.member.ui.listener.FontDownloadListener
import com.taobao.movie.android.app.member.ui.listener.TemplateFontDownloadListener
import com.taobao.movie.android.app.member.ui.listener.TemplateScrollListener
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.app.member.ui.template.MemberTemplateFilmUnableViewHolder
import com.taobao.movie.android.app.member.ui.template.MemberTemplateFilmViewHolder
import com.taobao.movie.android.app.member.ui.template.MemberTemplateLetterUnableViewHolder
import com.taobao.movie.android.app.member.ui.template.MemberTemplateLetterViewHoler
import com.taobao.movie.android.app.member.ui.template.NormalUserTemplateViewHolder
import com.taobao.movie.android.app.member.ui.templatetransformer.TemplatePageTransformer
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.app.member.viewmodel.FilmCommentTemplateViewModel
import com.taobao.movie.android.app.member.viewmodel.MemberCommentTemplateViewModel
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity
import com.taobao.movie.android.app.presenter.filmcomment.FilmRelatedCommentPresenter
import com.taobao.movie.android.app.presenter.filmlist.CheckFilmCommentPresenter
import com.taobao.movie.android.app.ui.filmcomment.CommentBizService
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItemV2
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentCountItem
import com.taobao.movie.android.app.ui.filmcomment.view.SimilarCommentTitleItem
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.arch.ViewModelUtil
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.component.BaseToolBarActivity
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ActivityFilmCommentTemplateBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo
import com.taobao.movie.android.integration.oscar.service.OscarExtService
import com.taobao.movie.android.model.comment.ShowComment
import de.greenrobot.event.EventBus
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.BooleanUtil
import unnamed.CollectionUtils
import unnamed.DebugLogger5
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import unnamed.ImmersionStatusBar
import unnamed.LogHelper
import unnamed.ResourceUtils
import unnamed.ResponsiveLayoutController
import unnamed.ServiceFactory
import unnamed.ShareTemplateHolder
import unnamed.ShowCommentEvent
import unnamed.ToastHelper2
import unnamed.UiUtils
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import unnamed.VideoFormatUtils
import unnamed.isTemplateDownloaded

/**
 * Implements TemplateFontDownloadListener and TemplateScrollListener so that the template view
 * holders built by FilmCommentTemplateAdapter call back into this activity for font downloads and
 * for scroll start and end. IResponsivePage lets ResponsiveLayoutController call
 * onResponsiveLayout.
 */
class FilmCommentTemplateActivity : IResponsivePage, BaseToolBarActivity(), TemplateFontDownloadListener,
    TemplateScrollListener {

    /**
     * Holds the templateList LiveData observed in initViewModel and the commentMo read by nearly
     * every method. commentMo is assigned from the launch intent in initViewModel, so nothing may
     * read it before that call.
     */
    internal lateinit var viewModel: FilmCommentTemplateViewModel
    internal lateinit var binding: ActivityFilmCommentTemplateBinding
    /**
     * The activity is passed twice, as the font listener and as the scroll listener. This is built
     * at field initialisation, before onCreate, which works because the adapter only stores the
     * references until holders are created.
     */
    private val adapter: FilmCommentTemplateAdapter = FilmCommentTemplateAdapter(
        this,
        this
    )
    /**
     * Tags the broadcasts this screen sends through CommentBizService.
     * updateCommentBroadCastReceiver drops any broadcast that carries this same name, so a change
     * made here is not applied a second time.
     */
    private val PAGE_NAME =
        CommentBizService.CommentPageName.FilmCommentTemplateActivity.name
    /**
     * Index of the selected template page, changed only in onPageSelected. getPosterUrl,
     * resetBackgroundsAlpha and bottomSheetCollapsedRunnable all read it to find the current
     * template and background. It starts at 0, matching the pager's first page.
     */
    internal var currentIndex = 0
    /**
     * Starts in hide mode, in which bottomSheetCallback snaps any expansion back to collapsed.
     * setRelateCommentViews switches it to show mode only when the first non-empty page of related
     * comments arrives.
     */
    private var bottomSheetType = BOTTON_SHEET_TYPE_HIDE_COMMENT
    private lateinit var relatedCommentPresenter: FilmRelatedCommentPresenter
    /**
     * Gates checkLoadMore. It is cleared when the comment-count item is added, when a page holds
     * fewer than 20 comments, and on a load error. Tapping the loading item sets it back to true.
     */
    private var canLoadMore = true
    /**
     * Created during field initialisation on the thread that constructs the activity.
     * downloadFontChecked uses it to cancel a download one second after it starts when there is no
     * network.
     */
    private val mainHandler = Handler()
    private lateinit var similarCommentAdapter: CustomRecyclerAdapter
    /**
     * Listener for the FilmCommentShareItem. Event 100 opens the poster picker, and event 102
     * shares only when the extra is a ShareChannel. Every event returns false.
     */
    private val onItemEventListener = RecyclerExtDataItem.OnItemEventListener<Any> { event, _, extra ->
        if (event == 100) {
            pickPicture()
        } else if (event == 102 && extra is ShareChannel) {
            gotoShareActivity(extra)
        }
        false
    }
    /**
     * Retry handler for loadingItem. When the list already holds items, it asks for the next page
     * and reopens paging. When the list is empty, it reloads from the first page. loadingItem is
     * declared below; the lambda only reads it on click, after construction has finished.
     */
    private val loadingItemClickListener: View.OnClickListener =
        View.OnClickListener {
            loadingItem.startLoading()
            if (similarCommentAdapter.itemCount > 0) {
                relatedCommentPresenter.loadMore()
                setCanLoadMore(true)
            } else {
                relatedCommentPresenter.refresh()
            }
        }
    /**
     * A single shared instance. showContentView and addCommentCountItem add and remove this exact
     * object, so removeItem2 always finds the one that was added.
     */
    private val loadingItem = LoadingItem("", loadingItemClickListener)

    /**
     * Assigned in initSimilarCommentList. Every path that sets the sheet state, including the
     * pager callbacks and the collapse runnable, depends on that call having run.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var filmCommentShareItem: FilmCommentShareItem? = null
    private var responsiveActivityStateManager: ResponsiveLayoutController? = null

    private var memCommentCornViewModel: MemberCommentTemplateViewModel? = null
    private lateinit var mCheckFilmCommentPresenter: CheckFilmCommentPresenter

    // The banner query after a share of someone else's comment goes through this service.
    internal val oscarExtService: OscarExtService by lazy {
        // Resolved only on first access. The `as` cast throws if the factory returns null or an
        // object of another type.
        ServiceFactory.getService(OscarExtService::class.java.name) as OscarExtService
    }


    /**
     * Ties pager motion to the bottom sheet and the background stack. Dragging hides the sheet,
     * going idle schedules a collapse, and scrolling crossfades neighbouring backgrounds.
     */
    private val onTemplateChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            DebugLogger5.log("onPageScrollStateChanged: ", state, "FilmCommentTemplateActivity")
            // Other scroll states, such as settling, leave the sheet as it is. This keeps the
            // sheet hidden through the whole fling until the pager goes idle.
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    hiddenBottomSheetOrNot(false)
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    hiddenBottomSheetOrNot(true)
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            LogHelper.debug(
                "FilmCommentTemplateActivity",
                "onPageScrolled: $position, $positionOffset, $positionOffsetPixels"
            )
            // The bounds check is needed because backgrounds are generated asynchronously and the
            // layout may hold fewer views than there are pages. Example: position 2 with offset
            // 0.25 sets child 2 to alpha 0.75 and child 3 to alpha 0.25.
            if (position >= 0 && position < binding.backgroundLayout.childCount) {
                binding.backgroundLayout.getChildAt(position).alpha = 1 - positionOffset
                if (position + 1 < binding.backgroundLayout.childCount) {
                    binding.backgroundLayout.getChildAt(position + 1).alpha = positionOffset
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // currentIndex must be set before resetBackgroundsAlpha, which makes only the child at
            // that index opaque. The template at the new index supplies the name logged with the
            // click event.
            currentIndex = position
            resetBackgroundsAlpha()
            val templateInfo = viewModel.templateList.value?.get(currentIndex)
            onUTButtonClick(
                "CommentTemplateItemClick",
                "name", templateInfo?.commentShareTemplate?.miniName,
                "level", UserProfileWrapper.getInstance().memberFlagText
            )
        }
    }

    /**
     * One object serves as the view for both FilmRelatedCommentPresenter and
     * CheckFilmCommentPresenter. It receives both the related-comment pages and the own-comment
     * check result.
     */
    private val relatedAndCheckCommentView = RelatedCheckCommentView()
    private val loadMoreScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is positive when the list scrolls down, and checkLoadMore only pages in that
            // direction.
            checkLoadMore(dy)
        }
    }


    /**
     * The previous slideOffset seen by onSlide, with -1 before any slide. bottomSheetCallback
     * compares the new offset with it to detect a downward drag and the first moment the sheet
     * reaches full expansion.
     */
    private var slide = -1f

    private val titleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Alpha is only ever 0 or 1. Example: with a panel height of 230 dp at density 3, the
            // title appears once the list has scrolled more than 690 px, and the member corn view
            // is hidden at the same time. This listener is attached only while the sheet is
            // expanded.
            val distance = recyclerView.computeVerticalScrollOffset().coerceAtLeast(0)
            val alpha = if (distance > DensityUtil4.dpToPixel(BOTTOM_SHEET_PANEL_HEIGHT.toFloat())) {
                1f
            } else {
                0f
            }
            UiUtils.fadeTitleBarWithLog(this@FilmCommentTemplateActivity, binding.toolbar, alpha)
            if (alpha > 0.5f) {
                binding.memCornView.hide()
            } else {
                memCornTryShow()
            }
        }
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // In hide mode the sheet may move between hidden and collapsed, but any expansion
                // is forced back to collapsed. None of the title or list handling below runs in
                // this mode.
                if (bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    return
                }
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        addPanelItem()
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // The title fade listener is detached while dragging so list offsets
                        // during the drag do not toggle the title. It is attached again when the
                        // sheet reaches the expanded state.
                        binding.bottomPanel.similarCommentList.removeOnScrollListener(titleScrollListener)
                        addPanelItem()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomPanel.similarCommentList.addOnScrollListener(titleScrollListener)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // In BottomSheetBehavior an offset of -1 means fully hidden. This schedules the
                // delayed collapse, even in hide mode, so a hidden sheet comes back.
                if (slideOffset == -1f) {
                    hiddenBottomSheetOrNot(false)
                }
                //刚进来的时候因为默认折叠,所以不做什么处理
                if (bottomSheetType == BOTTON_SHEET_TYPE_HIDE_COMMENT) {
                    return
                }
                // Maps the offset onto the mask and shadow alpha. Example: offset 0.25 gives 0.15,
                // offsets 0.5 and above give 0.3, and negative offsets, between hidden and
                // collapsed, give 0.
                val alpha = if (slideOffset < 0) {
                    0f
                } else if (slideOffset > 0.5) {
                    0.3f
                } else {
                    0.6f * slideOffset
                }
                //这里背景的透明度只有三段 <0 0.3f 0.6f*slideOffset
                binding.bottomMask.alpha = alpha
                binding.bottomShadow.alpha = alpha
                // When the previous offset lies in 0..1, an offset of 0.8 or more does nothing. A
                // smaller offset that falls below the previous one, meaning a downward drag,
                // restores the share title through addPanelItem.
                if (slideOffset.toDouble() >= 0.8 && 0 <= slide && slide <= 1) {
                    //do nothing
                } else if (slideOffset < 0.8 && 0 <= slide && slide <= 1 && slideOffset < slide) {
                    addPanelItem()
                }
                // Runs only on the first callback that reaches 1 after any other offset. It
                // scrolls the list by the panel height and switches to the similar-users title,
                // and it does not repeat while the sheet stays fully expanded.
                if (slide != 1f && slideOffset == 1f) {
                    removePanelItem()
                }
                slide = slideOffset
            }
        }

    /**
     * Handles events raised by each FilmCommentItemV2 in the similar-comment list. Reply and item
     * clicks open the comment detail, with the boolean argument true for the reply event and false
     * for the item event. Codes that are not listed return false.
     */
    private val onCommentItemEventListener =
        RecyclerExtDataItem.OnItemEventListener<ShowComment> { event, comment, _ ->
            when (event) {
                1 -> {
                    // The broadcast goes out before the favour request and is tagged with
                    // PAGE_NAME, so this activity's own receiver skips it. The logged isFavor
                    // value is the target state: "1" when the comment is not yet favoured.
                    CommentBizService.sendUpdateMyCommentBroadcast(comment, 2, this, PAGE_NAME)
                    onUTButtonClick(
                        "RelationCommentFavorClick",
                        "commentId", comment.id,
                        "isFavor", if (comment.isFavor) "0" else "1"
                    )
                    CommentBizService.changeCommentFavor(comment.id, comment.isFavor, comment.favorCount, null, this, null)
                }

                2 -> {
                    onUTButtonClick("RelationCommentReplyClick", "commentId", comment.id)
                    CommentBizService.showCommentDetail(comment.id, comment.showId, viewModel.commentMo.id, true, this)
                    true
                }

                5 -> {
                    onUTButtonClick("RelationCommentItemClick", "commentId", comment.id)
                    CommentBizService.showCommentDetail(comment.id, comment.showId, viewModel.commentMo.id, false, this)
                    true
                }

                8 -> {
                    onUTButtonClick("MasterQuestionMarkClicked")
                    true
                }

                12 -> {
                    onUTButtonClick("UserAvatarClick")
                    true
                }

                26 -> {
                    // Sends the opposite of the current help state. Example: isHelp false sends 1.
                    CommentBizService.changeHelpStatus(comment.id, if (!comment.isHelp) 1 else 0, this, null)
                }

                27 -> {
                    // The broadcast carries the current focus state, and the request asks for the
                    // inverse. The user id falls back to the comment's mixUserId when the user
                    // object has none.
                    CommentBizService.sendFocusedChangeBroadcast(comment, comment.userVO.isFocused, this, PAGE_NAME)
                    val userVO = comment.userVO
                    CommentBizService.changeFocusedStatus(userVO.mixUserId ?: comment.mixUserId, !userVO.isFocused, this, null)
                }

                else -> false
            }
        }

    /**
     * Keeps the similar-comment list in step with changes made on other screens. Each action
     * updates the first matching item and then stops searching.
     */
    private val updateCommentBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.getStringExtra("sendCommentBroadcastPageName") == PAGE_NAME) {
                return
            }
            when (intent.action) {
                "KEY_ACTION_UPDATE_MYCOMMENT" -> {
                    // Returns when the extra is absent. The cast itself throws if the extra holds
                    // some other type.
                    val myCommentMo = intent.getSerializableExtra("KEY_COMMENT_MO") as ShowComment? ?: return
                    for (i in 0 until similarCommentAdapter.itemCount) {
                        if (similarCommentAdapter.getItem(i) is FilmCommentItemV2) {
                            val recycleItem = similarCommentAdapter.getItem(i) as FilmCommentItemV2
                            // Items are matched by comment id. binder1 is null for an item that is
                            // not bound, in which case nothing in that row is refreshed.
                            if ((recycleItem.data as ShowComment).id == myCommentMo.id) {
                                recycleItem.binder1?.apply {
                                    updateReply(myCommentMo.replyCount)
                                    updateFavor(myCommentMo.favorCount, myCommentMo.isFavor)
                                }
                                break
                            }
                        }
                    }
                }

                "KEY_ACTION_CHANGE_FOCUSED_USER_V2" -> {
                    val isFocused = intent.getBooleanExtra("isFocusedUser", false)
                    val mixUserId = intent.getStringExtra("mixUserId")
                    for (i in 0 until similarCommentAdapter.itemCount) {
                        if (similarCommentAdapter.getItem(i) is FilmCommentItemV2) {
                            val recycleItem = similarCommentAdapter.getItem(i) as FilmCommentItemV2
                            // Uses the same fallback as event 27: the user object's mixUserId
                            // first, then the comment's own mixUserId.
                            val itemMixUserId =
                                (recycleItem.data as ShowComment).userVO?.mixUserId
                                    ?: (recycleItem.data as ShowComment).mixUserId

                            if (itemMixUserId == mixUserId) {
                                (recycleItem.boundHolder as FilmCommentItemV2.ViewHolder?)?.item?.setIsFocusedOrNot(
                                    isFocused
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted by hiddenBottomSheetOrNot two seconds after scrolling stops. It collapses the sheet
     * only when the activity is still alive and the current page's template is downloaded;
     * otherwise the sheet stays as it was.
     */
    private val bottomSheetCollapsedRunnable = object : Runnable {
        override fun run() {
            if (UiUtils.isActivityAlive(this@FilmCommentTemplateActivity) && !isDestroyed) {
                val templateInfo = viewModel.templateList.value?.get(currentIndex)
                val templateDownloaded =
                    BooleanUtil.isTrue(templateInfo?.commentShareTemplate?.isTemplateDownloaded())
                if (templateDownloaded) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Adds a count item only once the loaded comment items reach recommendCount and the total
     * exceeds it. Example: with recommendCount 10, 10 loaded and a total of 57, the count item is
     * added, loadingItem is removed and paging stops. With a total of 10, nothing changes.
     */
    private fun addCommentCountItem(relatedCommentMo: RelateCommentMo) {
        if (similarCommentAdapter.getCount(
                FilmCommentItemV2::class.java
            ) >= relatedCommentMo.recommendCount
        ) {
            if (similarCommentAdapter.getCount(
                    FilmCommentItemV2::class.java
                ) > 0 && relatedCommentMo.totalCount > relatedCommentMo.recommendCount
            ) {
                similarCommentAdapter.addItemAt(
                    SimilarCommentCountItem(
                        relatedCommentMo.totalCount,
                        RecyclerExtDataItem.OnItemEventListener<Any> { _, _, _ ->
                            val intent = Intent(this, FilmTabCommentActivity::class.java)
                            // The whole show model is passed when it is present; otherwise only
                            // the show id is passed.
                            if (viewModel.commentMo.show != null) {
                                intent.putExtra("KEY_SHOW_MO", viewModel.commentMo.show)
                            } else {
                                intent.putExtra("showid", viewModel.commentMo.showId)
                            }
                            startActivity(intent)
                            false
                        }
                    ), true
                )
                similarCommentAdapter.removeItem2(loadingItem, true)
                setCanLoadMore(false)
            }
        }
    }

    private fun removePanelItem() {
        // Posting with no delay makes the scroll run after the current sheet callback has
        // finished. The list then moves up by the panel height, which scrolls the share item out
        // of view.
        binding.bottomPanel.similarCommentList.postDelayed(
            {
                binding.bottomPanel.similarCommentList.smoothScrollBy(
                    0,
                    DensityUtil4.dpToPx(BOTTOM_SHEET_PANEL_HEIGHT.toFloat())
                )
            }, 0L
        )
        setTitle(false)
    }

    private fun addPanelItem() {
        setTitle(true)
    }

    private fun checkLoadMore(dy: Int) {
        binding.bottomPanel.similarCommentList.let {
            // Fewer than three attached children means the list is too short to page.
            if (it.childCount < 3) {
                return
            }
            val lastChildVisiblePosition =
                it.getChildPosition(it.getChildAt(it.childCount - 1))
            // Example: with 25 items and the last attached child at position 22, 22 >= 22, so the
            // next page loads if paging is open and the list is scrolling down.
            if (lastChildVisiblePosition >= similarCommentAdapter.itemCount - 3 && canLoadMore && dy > 0) {
                relatedCommentPresenter.loadMore()
            }
        }
    }

    /**
     * Each template's view type is a layout resource chosen by download state: the unable layout
     * when the template is not downloaded, and the normal layout otherwise.
     * FilmCommentTemplateAdapter switches on these same layouts to pick a view holder. The
     * template id becomes the item key.
     */
    private fun constructRecyclerItemList(templateList: List<MemberTemplateInfo>): List<RecyclerItem> {
        val recyclerItems = mutableListOf<RecyclerItem>()
        templateList.forEach {
            if (!it.commentShareTemplate.isTemplateDownloaded()) { //模板未下载
                recyclerItems.add(
                    RecyclerItem(
                        it.id.toString(),
                        it,
                        it.commentShareTemplate.templateUnableLayoutId
                    )
                )
            } else {
                recyclerItems.add(
                    RecyclerItem(
                        it.id.toString(),
                        it,
                        it.commentShareTemplate.templateLayoutId
                    )
                )
            }
        }
        return recyclerItems
    }

    /**
     * Returns true only when a download starts immediately. On a mobile network it shows a
     * confirmation and returns false, even though the user may still start the download from that
     * dialog. Any missing argument, an empty font URL or a non-positive size also returns false.
     */
    override fun downloadFont(
        commentShareTemplate: ShareTemplateMo.CommentShareTemplate?,
        filePath: String?,
        fileName: String?
    ): Boolean {
        if (!UiUtils.isActivityAlive(this)) {
            return false
        }
        if (commentShareTemplate == null) {
            return false
        }
        if (filePath.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            return false
        }
        if (TextUtils.isEmpty(commentShareTemplate.fontUrl)) {
            return false
        }
        if (commentShareTemplate.fontSizeLong <= 0) {
            return false
        }
        if (VideoFormatUtils.isMobileNetwork()) {
            downloadFontCheckNetwork(commentShareTemplate, filePath, fileName)
            return false
        }
        downloadFontChecked(commentShareTemplate, filePath, fileName)
        return true
    }

    private fun downloadFontCheckNetwork(
        data: ShareTemplateMo.CommentShareTemplate,
        saveDir: String,
        saveName: String
    ) {
        // Converts bytes to megabytes with one decimal place. Example: 3670016 bytes becomes
        // "3.5".
        val sizeStr = DecimalFormat("0.0").format((data.fontSizeLong / 1024f / 1024f).toDouble())
        val tips = getResources().getString(R.string.template_download_mobile_tips, sizeStr)
        // Confirming starts the same download that a non-mobile network gets at once. Cancelling
        // only dismisses the dialog.
        alert(
            "",
            tips, getString(R.string.tpp_confirm),
            DialogInterface.OnClickListener { _, _ -> downloadFontChecked(data, saveDir, saveName) },
            getString(
                R.string.tpp_cancel
            ),
            DialogInterface.OnClickListener { di, i -> dismissFontDialog(di, i) })
    }

    private fun dismissFontDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun downloadFontChecked(
        commentShareTemplate: ShareTemplateMo.CommentShareTemplate,
        filePath: String,
        fileName: String
    ) {
        val url = commentShareTemplate.fontUrl
        val fileSize = commentShareTemplate.fontSizeLong
        // Builds a request containing a single font item, stored under filePath and retried up to
        // 2 times. FontDownloadListener is tied to this template. The progress dialog shown
        // afterwards is dismissed in onEventMainThread when a ShareTemplateHolder event with
        // selected 1 or -1 arrives.
        val group = DownloadRequest()
        val task = Item().apply {
            this@apply.name = fileName
            this@apply.size = fileSize
            this@apply.url = url
        }
        group.downloadList = ArrayList<Item>(1).apply {
            add(task)
        }
        val param2 = Param()
        param2.fileStorePath = filePath
        param2.retryCount = 2
        group.downloadParam = param2
        val requestId =
            Downloader.getInstance().download(group, FontDownloadListener(commentShareTemplate))
        showProgressDialog("")
        // With no network the dialog is closed at once, and the request is cancelled one second
        // later through mainHandler.
        if (!VideoFormatUtils.isNetworkAvailable()) {
            dismissProgressDialog()
            mainHandler.postDelayed({ Downloader.getInstance().cancel(requestId) }, 1000)
        }
    }

    private fun getPosterUrl(): String? {
        // Uses the current template's poster and falls back to the comment's showUrl. The result
        // is null only when both are missing.
        return viewModel.templateList.value?.get(currentIndex)?.poster ?: viewModel.commentMo.showUrl
    }

    private fun gotoShareActivity(channel: ShareChannel) {
        val commentMo = viewModel.commentMo
        // Finds ViewPager2's inner RecyclerView as its first RecyclerView child, then takes the
        // holder at the current page. If that holder is not a template holder, for example because
        // it is not yet bound, the share is skipped silently.
        val recyclerView = binding.viewPager.children.toList().filterIsInstance<RecyclerView>().firstOrNull()
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(binding.viewPager.currentItem)
        val templateHolder = viewHolder as? FilmCommentTemplateBaseViewHolder ?: return
        showProgressDialog("")
        // The share runs on the IO dispatcher, after the progress dialog has been shown on the
        // calling thread.
        lifecycleScope.launch(DispatcherHolder.ioDispatcher) {
            ShareCommentAction(templateHolder, this@FilmCommentTemplateActivity, channel, commentMo).share()
        }
    }

    private fun hiddenBottomSheetOrNot(hidden: Boolean) {
        // Cancelling first keeps at most one pending collapse. Example: drag, then idle, then drag
        // again within two seconds cancels the first collapse, and the sheet stays hidden.
        binding.viewPager.removeCallbacks(bottomSheetCollapsedRunnable)
        if (hidden) {
            // Hiding needs isHideable, which initSimilarCommentList sets to true.
            if (bottomSheetBehavior.isHideable) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else {
            binding.viewPager.postDelayed(bottomSheetCollapsedRunnable, 2000L)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelExt.obtainViewModel(
            this@FilmCommentTemplateActivity,
            FilmCommentTemplateViewModel::class.java
        )
        // The observer is registered before commentMo is set. A null or empty list is ignored and
        // leaves the state layout untouched. A non-empty list shows the core state, rebuilds the
        // backgrounds and replaces every page.
        viewModel.templateList.observe(this) { templateInfoList ->
            if (templateInfoList == null || templateInfoList.isEmpty()) {
                return@observe
            }
            binding.stateLayout.showState("CoreState")
            setupBackgrounds(templateInfoList)
            adapter.submitList(constructRecyclerItemList(templateInfoList))
        }
        val oscarCommentMo = (intent.getSerializableExtra("KEY_COMMENT_MO") as? ShowComment)
        // With no comment in the intent, the screen shows a toast and finishes, and commentMo
        // stays unset.
        if (oscarCommentMo == null) {
            ToastHelper2.showToast(0, "数据有误", false)
            finish()
            return
        }
        viewModel.commentMo = oscarCommentMo
    }

    private fun initMemberCommentViewModel() {
        // Only the user's own comment gets the member corn view model. For other comments the
        // field stays null, and memCornTryShow hides the view.
        if (!viewModel.isMyComment()) {
            return
        }
        memCommentCornViewModel = ViewModelExt.obtainViewModel(
            this,
            MemberCommentTemplateViewModel::class.java
        ).apply {
            // Each emission first re-evaluates visibility. The view is refreshed with data only
            // when the value is non-null.
            memCorn.observe(this@FilmCommentTemplateActivity) { memCornMo ->
                memCornTryShow()
                if (memCornMo != null) {
                    binding.memCornView.refreshData(memCornMo)
                }
            }
            init(this@FilmCommentTemplateActivity)
        }
    }

    private fun initViewPager() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                //do nothing
            }

            override fun onItemChildClick(childView: View, position: Int) {
                when (childView.id) {
                    R.id.share_comment_change_poster_btn -> {
                        pickPicture()
                    }
                }
            }
        })
        binding.viewPager.adapter = adapter
        // Disabling clipping lets neighbouring pages, positioned by TemplatePageTransformer, show
        // beside the current page. An offscreen limit of 1 keeps one page on each side bound.
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.setPageTransformer(TemplatePageTransformer())
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(onTemplateChangeCallback)
    }

    private fun pickPicture() {
        // The picker receives the current poster and the comment's default showUrl. Its result
        // comes back to onActivityResult under REQ_PICK_PIC.
        val pickIntent = Intent(this, PinterestActivity::class.java)
        pickIntent.action = "pickPinterest"
        if (intent != null && intent.extras != null) {
            pickIntent.putExtra("mtimeid", intent.getStringExtra("mtimeid"))
            pickIntent.putExtra("showid", intent.getStringExtra("showid"))
        }
        pickIntent.putExtra("KEY_SHOW_TRAILERS", getPosterUrl())
        pickIntent.putExtra("KEY_DEFAULT_SHOW_TRAILERS", viewModel.commentMo.showUrl)
        startActivityForResult(pickIntent, REQ_PICK_PIC)
    }

    private fun setTitle(showShareTitle: Boolean) {
        if (showShareTitle) {
            // A name prefix is used only when the comment's nickname differs from the signed-in
            // user's nick and is not empty. Nicknames longer than 10 characters keep their first
            // 10 characters plus "..." and a fixed suffix.
            val namePrefix = if (viewModel.commentMo.nickName != UserProfileWrapper.getInstance().userNick) {
                if (!viewModel.commentMo.nickName.isNullOrEmpty()) {
                    if (viewModel.commentMo.nickName.length > 10) {
                        viewModel.commentMo.nickName.substring(0, 10) + "...的"
                    } else {
                        viewModel.commentMo.nickName + '的'
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
            // The type is compared ignoring case. Only show-creator comments use the prefixed
            // title; every other type gets a fixed share title.
            if (ShowComment.CommentType.SHOW_CREATOR.getName().equals(viewModel.commentMo.type, true)) {
                getTitleBar().setTitle("分享" + namePrefix + "感言")
            } else {
                getTitleBar().setTitle("分享影评")
            }
        } else {
            // false gives the similar-users title, which removePanelItem sets when the sheet fully
            // expands.
            getTitleBar().setTitle("与我评价相似的朋友")
        }
    }

    private fun setupBackgrounds(templateList: List<MemberTemplateInfo>) {
        val posterUrl = getPosterUrl()
        // Without any poster the old backgrounds are cleared, and the pager crossfade then has
        // nothing to fade.
        if (posterUrl == null) {
            binding.backgroundLayout.removeAllViews()
            return
        }
        // Three backgrounds are generated from one poster on the IO dispatcher, with mode
        // arguments 0, 2 and 1 in that order. The views are then built and the alphas reset on
        // BackgroundDispatcher's context. Every templateList emission launches this again.
        lifecycleScope.launch(DispatcherHolder.ioDispatcher) {
            LogHelper.debug(
                "FilmCommentTemplateActivity",
                "generate backgrounds on thread: ${Thread.currentThread().name}"
            )
            val materialColorBackground = FilmCommentTemplateBackgroundFactory.generateBackground(
                this@FilmCommentTemplateActivity,
                posterUrl,
                0
            )
            val originBackground = FilmCommentTemplateBackgroundFactory.generateBackground(
                this@FilmCommentTemplateActivity,
                posterUrl,
                2
            )
            val gradientColorBackground = FilmCommentTemplateBackgroundFactory.generateBackground(
                this@FilmCommentTemplateActivity,
                posterUrl,
                1
            )
            LogHelper.debug("FilmCommentTemplateActivity", "finish background tasks")
            withContext(BackgroundDispatcher.backgroundContext) {
                setupBackgroundViews(
                    templateList,
                    materialColorBackground,
                    originBackground,
                    gradientColorBackground
                )
                resetBackgroundsAlpha()
            }
        }
    }

    /**
     * EventBus delivers this to methods named onEventMainThread on the main thread. selected 1
     * means success: templates reload, so downloaded pages switch to their full layouts, and a
     * collapse is scheduled. -1 reloads and shows an error toast. Other values are ignored.
     */
    fun onEventMainThread(event: ShareTemplateHolder) {
        if (event.template == null) {
            return
        }
        when (event.selected) {
            1 -> {
                dismissProgressDialog()
                viewModel.refresh()
                hiddenBottomSheetOrNot(false)
                ToastHelper2.showToast(0, "下载完成", false)
            }

            -1 -> {
                dismissProgressDialog()
                viewModel.refresh()
                ToastHelper2.showToast(0, "很抱歉，下载失败，请重试", false)
            }
        }
    }

    private fun initSimilarCommentList(mo: ShowComment) {
        // The presenter is keyed by the comment's id, showId and remark. This must run before
        // initData, which uses similarCommentAdapter and relatedCommentPresenter, and before any
        // callback touches bottomSheetBehavior.
        relatedCommentPresenter = FilmRelatedCommentPresenter(mo.id, mo.showId, mo.remark)
        relatedCommentPresenter.attachView(relatedAndCheckCommentView)
        binding.bottomPanel.similarCommentList.layoutManager = LinearLayoutManager(this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomPanel.commentShareBottomContainer)
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        similarCommentAdapter = CustomRecyclerAdapter(this)
        binding.bottomPanel.similarCommentList.adapter = similarCommentAdapter
        binding.bottomPanel.similarCommentList.addOnScrollListener(loadMoreScrollListener)
    }

    private fun setRelateCommentViews(showRelatedView: Boolean) {
        // The index check keeps the share item from being added twice when initData has already
        // added it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (similarCommentAdapter.indexOfRecycleItem(filmCommentShareItem) < 0) {
            similarCommentAdapter.addItemAt(filmCommentShareItem, true)
        }
        if (showRelatedView) {
            onUTButtonClick("CommentShareShowRelationComments")
            binding.bottomPanel.relatedCommentsHint.visibility = View.GONE
            bottomSheetBehavior.setPeekHeight(DensityUtil4.dpToPx(BOTTOM_SHEET_INIT_HEIGHT.toFloat()))
            // Animates the peek height from 180 to 230 dp with deceleration, setting the converted
            // pixel value on each frame.
            val va = ValueAnimator.ofInt(BOTTOM_SHEET_INIT_HEIGHT, BOTTOM_SHEET_PANEL_HEIGHT)
            va.interpolator = DecelerateInterpolator()
            va.addUpdateListener { animation ->
                bottomSheetBehavior.setPeekHeight(DensityUtil4.dpToPx((animation.animatedValue as Int).toFloat()))
            }
            va.start()
            bottomSheetType = BOTTON_SHEET_TYPE_SHOW_COMMENT
        } else {
            // Without related comments, the peek is 210 dp and the hint is shown. The sheet stays
            // in hide mode, so it cannot be expanded.
            bottomSheetBehavior.setPeekHeight(DensityUtil4.dpToPx((BOTTOM_SHEET_INIT_HEIGHT + 30).toFloat()))
            binding.bottomPanel.relatedCommentsHint.visibility = View.VISIBLE
            bottomSheetType = BOTTON_SHEET_TYPE_HIDE_COMMENT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result that carries a poster URL reaches the view model.
        // Anything else is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQ_PICK_PIC) {
            val posterUrl = data.getStringExtra("KEY_COMMENT_POSTER_URL") ?: return
            viewModel.changePoster(posterUrl)
        }
    }

    override fun onBackPressed() {
        // Reports RESULT_OK to the caller, the same result the close button sets.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The controller sees the change before the superclass handles it and lays out again
        // afterwards.
        responsiveActivityStateManager?.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        responsiveActivityStateManager?.notifyLayout(newConfig)
    }

    override fun onResponsiveLayout(newConfig: Configuration?, containerWidth: Int, insideChange: Boolean) {
        // Any responsive layout change reloads the templates, which rebuilds the pages and
        // backgrounds through the templateList observer.
        viewModel.refresh()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent before super.onCreate and before the content view is
        // set.
        ImmersionStatusBar.setTransparentStatusBar(window)
        super.onCreate(savedInstanceState)
        setUTPageName("Page_FilmCommentPreview")
        startExpoTrack(this)
        binding = ActivityFilmCommentTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must come first, because the member view model, initTitleBar and
        // initSimilarCommentList all read commentMo.
        initViewModel()
        initMemberCommentViewModel()
        mCheckFilmCommentPresenter = CheckFilmCommentPresenter()
        // The presenter gets its base view model before the view is attached.
        mCheckFilmCommentPresenter.setViewModel(ViewModelUtil.getBaseViewModel(this))
        mCheckFilmCommentPresenter.attachView(relatedAndCheckCommentView)
        binding.toolbar.setType(1)
        setSupportActionBar(binding.toolbar)
        initTitleBar(mTitleBar)
        UiUtils.fadeTitleBarWithLog(this, binding.toolbar, 0.0f)
        val intentFilter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
        intentFilter.addAction("KEY_ACTION_CHANGE_FOCUSED_USER_V2")
        // Listens for comment and focus updates from other screens. It is unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateCommentBroadCastReceiver, intentFilter)
        initViewPager()
        // Registers for ShareTemplateHolder events. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        initSimilarCommentList(viewModel.commentMo)
        responsiveActivityStateManager = ResponsiveLayoutController(this, this)
        // 自己的评论先校验，校验结果回调后再初始化数据
        if (viewModel.isMyComment() && !viewModel.commentMo.hasFilterBySenseSystem()) {
            // With an empty id, neither the check nor initData runs.
            if (!viewModel.commentMo.id.isNullOrEmpty()) {
                showProgressDialog("", true)
                mCheckFilmCommentPresenter.checkComment(viewModel.commentMo.id, viewModel.commentMo.showId)
            }
        } else {
            initData()
        }
    }

    private fun initData() {
        // Loads the templates, then puts the share item first in the list unless it is already
        // there. Only the user's own comment requests similar comments.
        viewModel.loadTemplate(false)
        val data = viewModel.commentMo
        filmCommentShareItem = FilmCommentShareItem(data, onItemEventListener)
        if (similarCommentAdapter.indexOfRecycleItem(filmCommentShareItem) < 0) {
            similarCommentAdapter.addItemAt(filmCommentShareItem, true)
        }
        if (viewModel.isMyComment()) {
            relatedCommentPresenter.refresh()
        }
    }

    override fun initTitleBar(bar: MTitleBar?) {
        if (bar == null) {
            return
        }
        // The left button is hidden, and the right button shows the close icon. Closing reports
        // RESULT_OK with an empty intent.
        bar.setLeftButtonVisable(View.GONE)
        if (bar.getRightButtonView() != null && bar.getRightButtonView()
                .getPaint() != null
        ) {
            mTitleBar.getRightButtonView().getPaint().setFakeBoldText(true)
        }
        bar.setRightButtonText(getResources().getString(R.string.icon_font_close_line))
        bar.setRightButtonTextSize(15)
        bar.setRightButtonListener { view ->
            onUTButtonClick("CloseShare")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // Only the user's own comment gets an edit button. For single-comment types 1 and 2 it
        // posts ShowCommentEvent and finishes. Otherwise it opens FilmShowSingleCommentActivity
        // with the keyboard forced open and then finishes.
        if (viewModel.isMyComment()) {
            bar.setRight2ButtonText(ResourceUtils.getString4(R.string.icon_font_edit_stroke))
            bar.setRight2ButtonTextSize(15)
            bar.setRight2ButtonListener { view ->
                val intent =
                    Intent()
                intent.setClass(this@FilmCommentTemplateActivity, FilmShowSingleCommentActivity::class.java)
                if (viewModel.commentMo.fromFilmSingleCommentType == 1
                    || viewModel.commentMo.fromFilmSingleCommentType == 2
                ) {
                    EventBus.getDefault().post(ShowCommentEvent(viewModel.commentMo))
                    finish()
                    return@setRight2ButtonListener
                }
                intent.putExtra("KEY_COMMENT_MO", viewModel.commentMo)
                intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true)
                startActivity(intent)
                finish()
            }
        }
        setTitle(true)
    }

    override fun onResume() {
        super.onResume()
        // Logs the related-comments exposure event again on each resume when the adapter reports
        // FilmCommentItem entries.
        if (similarCommentAdapter.getCount(FilmCommentItem::class.java) > 0) {
            onUTButtonClick("CommentShareShowRelationComments")
        }
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    /**
     * Template view holders report their own scrolling here. This hides and restores the sheet the
     * same way pager drags and idles do.
     */
    override fun templateOnScrollStart() {
        hiddenBottomSheetOrNot(true)
    }

    override fun templateOnScrollEnd() {
        hiddenBottomSheetOrNot(false)
    }

    override fun onDestroy() {
        // Undoes each registration made in onCreate. relatedCommentPresenter is lateinit and is
        // assigned in initSimilarCommentList.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateCommentBroadCastReceiver)
        binding.viewPager.unregisterOnPageChangeCallback(onTemplateChangeCallback)
        relatedCommentPresenter.detachView(false)
        mCheckFilmCommentPresenter.detachView(false)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun memCornTryShow() {
        // Called from the corn observer and from the title scroll listener. The view follows
        // memCommentCornViewModel's canShow, and that view model does not exist for other users'
        // comments.
        if (BooleanUtil.isTrue(memCommentCornViewModel?.canShow())) {
            binding.memCornView.show()
        } else {
            binding.memCornView.hide()
        }
    }

    private fun resetBackgroundsAlpha() {
        // Makes only the child at currentIndex opaque. Example: with three children and
        // currentIndex 1, the alphas become 0, 1 and 0. If currentIndex is beyond the child count,
        // every background is transparent.
        binding.backgroundLayout.apply {
            if (childCount <= 0) {
                return@apply
            }
            children.forEachIndexed { index, view ->
                view.alpha = if (index == currentIndex) {
                    1f
                } else {
                    0f
                }
            }
        }
    }

    /**
     * One object serves both presenters. showContentView and showError receive related-comment
     * pages, while showCheckCommentData and showCheckCommentError finish the own-comment check
     * started in onCreate.
     */
    internal inner class RelatedCheckCommentView : ICommentAddFavorView, ICheckFilmCommentView {
        override fun showContentView(hasNext: Boolean, o: Any?) {
            if (o is RelateCommentMo) {
                val relatedCommentMo = o
                // loadingItem is removed before new comments are added, so that when it is added
                // again it lands after them.
                similarCommentAdapter.removeItem2(loadingItem, true)
                if (!CollectionUtils.isEmpty(relatedCommentMo.relatedList)) {
                    // This branch handles the first non-empty page: no comment items exist yet. It
                    // adds the title item, switches the sheet to show mode, adds the comments,
                    // adds loadingItem if more pages exist, checks the count item, and returns.
                    if (similarCommentAdapter.getCount(
                            FilmCommentItemV2::class.java
                        ) <= 0
                    ) {
                        if (relatedCommentMo.commentTitle != null) {
                            val commentTitle = relatedCommentMo.commentTitle
                            val onTitileClickListenerV4 =
                                com.taobao.movie.android.app.member.ui.CollapseBottomSheetClickListener(this@FilmCommentTemplateActivity)
                            similarCommentAdapter.addItemAt(
                                SimilarCommentTitleItem(
                                    commentTitle,
                                    null,
                                    onTitileClickListenerV4
                                ), true
                            )
                        }
                        // Called only on the first non-empty page, so the peek animation plays
                        // once. If the first page is empty, the sheet stays in hide mode.
                        setRelateCommentViews(true)
                        similarCommentAdapter.addItemAt(
                            FilmCommentItemV2(
                                relatedCommentMo.relatedList[0],
                                onCommentItemEventListener
                            ), true
                        )
                        val size = relatedCommentMo.relatedList.size
                        for (i in 1 until size) {
                            similarCommentAdapter.addItemAt(
                                FilmCommentItemV2(
                                    relatedCommentMo.relatedList[i],
                                    onCommentItemEventListener
                                ), true
                            )
                        }
                        if (relatedCommentPresenter.hasMore()) {
                            similarCommentAdapter.addItemAt(loadingItem, true)
                            loadingItem.startLoading()
                        }
                        addCommentCountItem(relatedCommentMo)
                        return
                    }
                    // Later pages append every comment after the existing ones.
                    for (i in relatedCommentMo.relatedList.indices) {
                        similarCommentAdapter.addItemAt(
                            FilmCommentItemV2(
                                relatedCommentMo.relatedList[i],
                                onCommentItemEventListener
                            ), true
                        )
                    }
                }
                if (relatedCommentPresenter.hasMore()) {
                    similarCommentAdapter.addItemAt(loadingItem, true)
                    loadingItem.startLoading()
                }
                addCommentCountItem(relatedCommentMo)
                // A page with fewer than 20 comments, or none, is treated as the last page. This
                // removes the loadingItem that hasMore may have just re-added. Example: a page of
                // 12 stops paging. The first-page branch returns before this check.
                if (CollectionUtils.isEmpty(relatedCommentMo.relatedList)
                    || relatedCommentMo.relatedList.size < 20
                ) {
                    similarCommentAdapter.removeItem2(loadingItem, true)
                    setCanLoadMore(false)
                }
            }
        }

        override fun showError(requestFromRefresh: Boolean, errorCode: Int, errorType: Int, msg: String?) {
            // Stops scroll paging. Tapping loadingItem can reopen it through setCanLoadMore(true).
            setCanLoadMore(false)
        }

        override fun onRefreshClick() {

        }

        override fun showEmpty() {

        }

        override fun getActivity(): Activity {
            return this@FilmCommentTemplateActivity
        }

        override fun showLoadingView(show: Boolean) {

        }

        override fun updateCommentFavorStatus(commentId: String?, isFavor: Boolean, favorCount: Int) {

        }

        override fun showCheckCommentData(comment: ShowComment?) {
            // The progress dialog from onCreate closes either way. A null result loads nothing.
            // Otherwise the checked data is merged into commentMo before initData runs.
            dismissProgressDialog()
            if (comment == null) {
                return
            }
            viewModel.commentMo.update(comment)
            initData()
        }

        override fun showCheckCommentError() {
            // A failed check closes the screen, unless it is already finishing.
            if (isFinishing) {
                return
            }
            finish()
        }

        override fun userLoginSuccess() {
        }
    }

    /**
     * Passed as the click listener of the similar-comment title item.
     */
    internal class CollapseBottomSheetClickListener(private val activity: FilmCommentTemplateActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {}
    }

    /**
     * Holds a list that submitList replaces wholesale. onCreateHolder matches viewType against the
     * same layout resources that constructRecyclerItemList stores in each RecyclerItem.
     */
    class FilmCommentTemplateAdapter(
        private val fontDownloadListener: TemplateFontDownloadListener,
        private val scrollListener: TemplateScrollListener
    ) :
        BaseAdapter() {

        private var items: List<RecyclerItem> = emptyList()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemData(position: Int): RecyclerItem {
            return items[position]
        }

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Only the not-downloaded (empty) layouts get the font listener. Unknown layouts fall
            // back to NormalUserTemplateViewHolder, and every holder receives the scroll listener.
            return when (viewType) {
                R.layout.share_template_view_member_letter_style_empty -> {
                    MemberTemplateLetterUnableViewHolder(view).apply {
                        listener = fontDownloadListener
                    }
                }

                R.layout.share_template_view_member_letter_style -> {
                    MemberTemplateLetterViewHoler(view)
                }

                R.layout.share_template_view_member_film_style -> {
                    MemberTemplateFilmViewHolder(view)
                }

                R.layout.share_template_view_member_film_style_empty -> {
                    MemberTemplateFilmUnableViewHolder(view).apply {
                        listener = fontDownloadListener
                    }
                }

                else -> {
                    NormalUserTemplateViewHolder(view)
                }
            }.apply {
                onScrollListener = scrollListener
            }
        }

        fun submitList(list: List<RecyclerItem>) {
            // notifyDataSetChanged rebinds every page. For example, after a download refresh, a
            // page that was in the empty style is rebuilt with its full layout.
            items = list
            notifyDataSetChanged()
        }
    }

    /**
     * Heights are in dp and are converted to pixels through DensityUtil4 where they are used.
     */
    companion object {
        /**
         * 展开态高度
         */
        private const val BOTTOM_SHEET_PANEL_HEIGHT = 230
        /**
         * 初始态高度
         */
        private const val BOTTOM_SHEET_INIT_HEIGHT = 180

        /**
         * 展开评论区BSD的标识
         */
        const val BOTTON_SHEET_TYPE_SHOW_COMMENT = 0

        /**
         * 隐藏评论区BSD的标识
         */
        const val BOTTON_SHEET_TYPE_HIDE_COMMENT = 1

        /**
         * Request code that onActivityResult matches for poster picker results.
         */
        private const val REQ_PICK_PIC =
            0
        private const val TAG = "FilmCommentTemplateActivity"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, showComment: ShowComment, bundle: Bundle? = null): Intent {
            // Bundle extras are copied first, so the comment and showid put afterwards replace any
            // keys of the same name. @JvmOverloads also gives Java callers a version without the
            // bundle.
            val intent = Intent(context, FilmCommentTemplateActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("KEY_COMMENT_MO", showComment)
            intent.putExtra("showid", showComment.showId)
            return intent
        }
    }
}
