/*
 * Binds one ShowComment into a comment card on the film detail page and handles every user action
 * on that card. Each bind first appends the comment's position to the tracking spmd of all its
 * actions, exposes the item, follow and help tracking, then rebuilds the listener objects and
 * hands them to a new CommentItemPresenter. Order matters: initListener must run before
 * initCommentItem, because setUserComment passes the lateinit listeners to the presenter. Actions
 * such as favor, help, follow, report and share send a tracking click, call CommentBizService or a
 * request, and on success update the card through the presenter kept in commentInfoService.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.os.Bundle
import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportDoloresRequest
import com.taobao.movie.android.app.ui.filmcomment.CommentBizService
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentViewV2
import com.taobao.movie.android.app.ui.filmdetail.v2.utils.ItemType
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarCommonCommentV2ContainerBinding
import com.taobao.movie.android.model.comment.ShowComment
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.CardStyler
import unnamed.CommentItemPresenter
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.TextViewHelper2
import unnamed.ToastHelper2
import unnamed.UtTracker
import unnamed.addArg
import unnamed.click
import unnamed.expose

/**
 * Every handler reads the bound comment by casting value to ShowComment at the moment the callback
 * runs, not at bind time.
 */
class FilmDetailCommentItemViewHolderV2(itemView: View) : BaseViewHolder<ShowComment>(itemView) {

    /**
     * Created once per holder from itemView and reused on every bind.
     */
    var binding: OscarCommonCommentV2ContainerBinding =
        OscarCommonCommentV2ContainerBinding.bind(itemView)
    /**
     * Replaced on each bind in setUserComment; the favor, help and follow success callbacks read
     * it, so they update the presenter from the most recent bind.
     */
    var commentInfoService: CommentItemPresenter? = null
        private set

    private var extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo? = null
    /**
     * Assigned in initListener on every bind; setUserComment reads them, so it must not run before
     * initListener or the lateinit access throws.
     */
    private lateinit var extraButtonListener: ExtraPopupWindow.ExtraButtonListener
    private lateinit var extraButtonBuriedListener: ExtraPopupWindow.ExtraButtonBuriedListener
    private lateinit var onCommentFunctionEventListener: CommonCommentViewV2.OnCommentFunctionEventListener
    private lateinit var onCommentFunctionInfoListener: CommonCommentViewV2.OnCommentInfoEventListener
    /**
     * Used as the log tag for failed actions and as the page name in the comment update
     * broadcasts.
     */
    @JvmField
    val PAGE_NAME = CommentBizService.CommentPageName.FilmDetailActivity.name

    /**
     * These three overrides return false, which turns off the matching automatic behaviour of
     * BaseViewHolder; the code below calls expose, click and handleUrl itself.
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun bindData(item: IItem<ItemValue>) {
        extraButtonInfo = ExtraPopupWindow.ExtraButtonInfo(true)
        // The spmd rewrite has to come before any expose or click, so that each event carries the
        // index suffix.
        dealBuriedIndex((getCurrentTrueIndex(item)).toString())
        val action = getAction("item")
        if (action != null) {
            // The "item" exposure is attached to the whole card layout.
            action.trackInfo?.expose(binding.layout)
        }
        // Listeners are built before initCommentItem, because its last step, setUserComment,
        // passes them to the presenter.
        initListener()
        initCommentItem()
        // Only the comment with true index 0 shows the header; the tip text depends on
        // TextViewHelper2.isAlternateBrand. Because the index is clamped at 0, more than one item
        // can reach this branch.
        binding.content.visibility =
            if (getCurrentTrueIndex(item) == 0) {
                binding.tip.text =
                    if (TextViewHelper2.isAlternateBrand()) "星幕鼓励真情实感的评价" else "光影鼓励真情实感的评价"
                View.VISIBLE
            } else {
                View.GONE
            }
        // The last child gets a card with rounded bottom corners, so the list closes visually;
        // every other item gets the normal card style.
        if (isLastChild) {
            CardStyler.applyCardStyle(binding.oscarCommonCommentContainer, ItemType.BOTTOM_ROUND_CARD)
        } else {
            CardStyler.applyCardStyle(binding.oscarCommonCommentContainer, ItemType.NORMAL_CARD)
        }
    }

    /**
     * Nine action keys get the same rewrite: spmd = originSpmd + index. Because each rewrite
     * starts from originSpmd and not from the current spmd, a rebind replaces the suffix instead
     * of stacking it. For example, originSpmd "c" with index 2 gives "c2", and a later bind at
     * index 3 gives "c3", not "c23". A null originSpmd leaves just the index. A missing action or
     * trackInfo is skipped.
     */
    private fun dealBuriedIndex(index: String) {
        var action = getAction("item")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("favor")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd = (trackInfo.originSpmd
                    ?: "") + index
            }
        }
        action = getAction("more")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("headImage")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("report")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("share")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("reply")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("follow")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
        action = getAction("help")
        if (action != null) {
            var trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.spmd =
                    (trackInfo.originSpmd ?: "") + index
            }
        }
    }

    /**
     * Index of this comment among the comment items, not counting tag and banner items.
     */
    private fun getCurrentTrueIndex(item: IItem<ItemValue>): Int {
        // Starts from the item's raw index and subtracts one for every tag or banner item anywhere
        // in the component, whatever its position, then subtracts one more. Example: index 3 in a
        // component with one tag and one banner gives 3 - 2 - 1 = 0.
        var index = item.index
        for (i in 0 until item.component.items.size) {
            if (item.component.items[i].eventHandler is FilmDetailCommentTagInfoViewHolderV2
                || item.component.items[i].eventHandler is FilmDetailCommentBannerViewHolderV2
            ) {
                index -= 1
            }
        }
        index -= 1
        // Clamping means items that would come out negative all share index 0.
        if (index < 0) {
            index = 0
        }
        return index
    }

    private fun initCommentItem() {
        // follow_type is "1" when the comment's author is already followed, else "0". It is
        // exposed on the follow button, looked up by id inside the user action layout.
        val action = getAction("follow")
        if (action != null) {
            val trackInfo = action.trackInfo
            if (trackInfo != null) {
                trackInfo.addArg(
                    "follow_type",
                    if (BooleanUtil.isTrue((value as ShowComment).userVO?.isFocused)) "1" else "0"
                )
                    ?.expose(
                        binding.oscarCommonCommentContainer.binding.userActionLayout
                            .findViewById<View>(R.id.fl_comment_follow)
                    )
            }
        }
        // help_type mirrors the current isHelp state and is exposed on the help count view.
        val action2 = getAction("help")
        if (action2 != null) {
            val trackInfo = action2.trackInfo
            if (trackInfo != null) {
                trackInfo.addArg(
                    "help_type",
                    if ((value as ShowComment).isHelp) "1" else "0"
                )
                    ?.expose(binding.oscarCommonCommentContainer.binding.helpCount)
            }
        }
        // Runs last, after the follow and help exposures, and creates the presenter that the
        // listeners later update.
        setUserComment()
    }

    private fun initListener() {
        // These anonymous listeners are rebuilt on each bind. They capture the holder, so value
        // and commentInfoService are read when a callback fires.
        extraButtonListener = object : ExtraPopupWindow.ExtraButtonListener {
            override fun report(type: Int, reason: String) {
                val commentId = (value as ShowComment).id
                // A report is sent only when the comment has an id. The start and cache hooks do
                // nothing, and the outcome is shown only as a success or failure toast.
                if (commentId != null) {
                    val request = CommentReportDoloresRequest()
                    request.commentId = commentId
                    request.type = type
                    request.reason = reason

                    DoloresRequestBuilder.of(request)
                        .executeAsync()
                        .doOnKTStart {

                        }.doOnKTHitCache { success, response ->

                        }.doOnKTSuccess {
                            ToastHelper2.showToast(
                                R.string.icon_font_success,
                                "收到！我们会尽快核实并处理",
                                false
                            )
                        }.doOnKTFail {
                            ToastHelper2.showToast(
                                R.string.icon_font_failed,
                                "系统繁忙，请稍后再试",
                                false
                            )
                        }
                }
            }

            override fun share() {
                val action = getAction("share")
                // The share click is tracked before the null check, so it is recorded even when no
                // comment is bound.
                action?.trackInfo?.click()
                if (value == null) {
                    return
                }
                // The target screen receives the whole comment, serialized under KEY_COMMENT_MO,
                // plus its showId.
                val b = Bundle()
                b.putSerializable("KEY_COMMENT_MO", value)
                b.putString("showid", (value as ShowComment).showId)
                AppEntry.session.handleUrl(
                    context,
                    "filmapp://app.example/filmcommenttemplate",
                    b
                )
            }

            override fun delete() {

            }

        }

        onCommentFunctionInfoListener = object : CommonCommentViewV2.OnCommentInfoEventListener {
            // A tap on the comment body records a click on the "item" action and opens that
            // action's URL. Nothing happens when the action is absent.
            override fun onCommentTapEvent(view: View?) {
                val action = getAction("item")
                if (action != null) {
                    action.trackInfo.click(true)
                    AppEntry.session.handleUrl(
                        context,
                        action.actionUrl ?: ""
                    )
                }
            }

            override fun onCommentFilmItemClickEvent(view: View?) {

            }

        }
        onCommentFunctionEventListener =
            object : CommonCommentViewV2.OnCommentFunctionEventListener {
                override fun onAddCommentEvent(view: View?) {
                    var action:Action? = null
                    // A reply is tracked under "reply", but navigation uses the "item" action's
                    // URL, so replying opens the same page as tapping the comment.
                    action = getAction("reply")
                    action?.trackInfo?.click(true)

                    action = getAction("item")
                    action?.let {
                        AppEntry.session.handleUrl(
                            context,
                            it.actionUrl ?: ""
                        )
                    }
                }

                override fun onAddFavorEvent(view: View?) {
                    // The service receives the current id, favor state and count. On success the
                    // card is updated locally without reloading the comment.
                    getAction("favor")?.trackInfo?.click()
                    CommentBizService.changeCommentFavor(
                        (value as ShowComment).id,
                        (value as ShowComment).isFavor,
                        (value as ShowComment).favorCount,
                        null,
                        pageContext.activity,
                        object : CommentBizService.CommentFavorListener {
                            override fun onFailed() {
                                Logger4.log(
                                    PAGE_NAME,
                                    "onAddFavorEvent failed"
                                )
                            }

                            override fun onSuccess() {
                                CommentBizService.sendUpdateMyCommentBroadcast(
                                    value as ShowComment, 2, pageContext.activity, PAGE_NAME
                                )
                                // Direction comes from isFavor as read inside onSuccess. If it is
                                // true, the count goes down and favor turns off (10 becomes 9);
                                // otherwise the count goes up and favor turns on (10 becomes 11).
                                // With no presenter, only the broadcast is sent.
                                var count = (value as ShowComment).favorCount
                                val commentService =
                                    commentInfoService
                                if (commentService != null) {
                                    if ((value as ShowComment).isFavor) {
                                        commentService
                                            .updateFavor(--count, false)
                                    } else {
                                        commentService
                                            .updateFavor(++count, true)
                                    }
                                }
                            }
                        })
                }

                override fun onAddHelpEvent(view: View?) {
                    var action = getAction("help")
                    if (action != null) {
                        val info = action.trackInfo
                        // The tracked help_type is the state before the change; the request asks
                        // for 0 to remove help when isHelp is true and 1 to add it otherwise.
                        info?.addArg("help_type",if ((value as ShowComment).isHelp) "1" else "0")?.click()
                    }
                    CommentBizService.changeHelpStatus(
                        (value as ShowComment).id,
                        if ((value as ShowComment).isHelp) 0 else 1,
                        pageContext.activity,
                        object : CommentBizService.HelpChangeListener {
                            override fun onFailed() {
                                Logger4.log(PAGE_NAME, "onAddHelpEvent failed")
                            }

                            override fun onSuccess() {
                                // Same count logic as favor, but on helpCount: with isHelp true, 5
                                // becomes 5 - 1 = 4 and help turns off, otherwise it becomes 6 and
                                // turns on.
                                var count = (value as ShowComment).helpCount
                                val commentService = commentInfoService
                                if (commentService != null) {
                                    if ((value as ShowComment).isHelp) {
                                        commentService.updateHelp(--count, false)
                                    } else {
                                        commentService.updateHelp(++count, true)
                                    }
                                }
                            }
                        })
                }

                override fun onBottomExtraButtonClickEvent(view: View?) {
                    // The extra button handler here only sends the "more" click track.
                    val action = getAction("more")
                    action?.trackInfo?.click()
                }

                override fun onCommentTapEvent(view: View?) {
                    // Same behaviour as the tap handler in the info listener: track the "item"
                    // click, then open its URL.
                    val action = getAction("item")
                    if (action != null) {
                        action.trackInfo.click(true)
                        AppEntry.session.handleUrl(
                            context,
                            action.actionUrl ?: ""
                        )
                    }
                }

                override fun onFocusedChangeEvent(view: View?) {
                    var action:Action? = null

                    // follow_type records the follow state before the toggle.
                    action = getAction("follow")
                    if (action != null) {
                        val info = action.trackInfo
                        info?.addArg(
                            "follow_type",
                            if (BooleanUtil.isTrue((value as ShowComment).userVO!!.isFocused)) "1" else "0"
                        )?.click()
                    }
                    // The target user id is userVO.mixUserId, falling back to the comment's own
                    // mixUserId. The requested state is the opposite of the current isFocused.
                    CommentBizService.changeFocusedStatus(
                        (value as ShowComment).userVO!!.mixUserId?:(value as ShowComment).mixUserId,
                        !(value as ShowComment).userVO!!.isFocused,
                        pageContext.activity,
                        object : CommentBizService.FocusedChangeListener {
                            override fun onFailed() {
                                Logger4.log(
                                    PAGE_NAME,
                                    "onFocusedChangeEvent failed"
                                )
                            }

                            override fun onSuccess() {
                                // The broadcast carries userVO.isFocused as read at success time;
                                // the presenter then flips its own follow display with
                                // toggleFocus.
                                CommentBizService.sendFocusedChangeBroadcast(
                                    value as ShowComment,
                                    (value as ShowComment).userVO!!.isFocused,
                                    pageContext.activity,
                                    PAGE_NAME
                                )
                                val commentService = commentInfoService
                                commentService?.toggleFocus()
                            }
                        })
                }

                override fun onUserIconClickEvent(view: View?) {
                    var action:Action? = null

                    // A missing headImage track still allows navigation; only a missing action
                    // skips both.
                    action = getAction("headImage")
                    if (action != null) {
                        if (action.trackInfo != null) {
                            action.trackInfo?.click(true)
                        }
                        AppEntry.session.handleUrl(
                            context,
                            action.actionUrl ?: ""
                        )
                    }
                }

            }
        extraButtonBuriedListener = object : ExtraPopupWindow.ExtraButtonBuriedListener {
            // The report menu entry only sends the "report" click; the request itself is sent from
            // extraButtonListener.report.
            override fun clickReportBottom() {
                val action = getAction("report")
                if (action != null) {
                    action.trackInfo?.click()
                }
            }

            override fun exposeShareBottom(view: View?) {
                val action = getAction("share")
                if (action != null) {
                    val info = action.trackInfo
                    // The share exposure is built by hand and needs both track info and a view.
                    // Its unique key joins the view id with the indexed spmd, so the same view at
                    // different positions counts as separate exposures.
                    if(info!=null && view!=null) {
                        UtTracker.instance.exposeBuilder(view)
                            .setUniqueKey(view.id.toString() + info.spmd)
                            .setEventName(info.exposeEventName).setSpm(info.spm)
                            .setArgs(info.args).build()
                            .send()
                    }
                }
            }

        }

    }

    private fun setUserComment() {
        // A new presenter is built for each bind and stored before bind is called, so later
        // callbacks update the presenter that currently owns this card.
        val service = CommentItemPresenter(value, binding.oscarCommonCommentContainer)
        commentInfoService = service
        // The listeners and boolean flags are passed positionally, so their order must match
        // CommentItemPresenter.bind.
        CommentItemPresenter.bind(service,
            extraButtonListener,
            onCommentFunctionEventListener,
            onCommentFunctionInfoListener,
            null,
            null,
            extraButtonBuriedListener,
            false,
            false,
            false,
            true,
            false
        )
        val action = getAction("help")
        if (action != null) {
            val info = action.trackInfo
            if (info != null) {
                // help_type is "1" when the comment is already marked helpful, else "0". The
                // exposure is attached to the help count view.
                if ((value as ShowComment).isHelp) {
                    info.addArg("help_type","1")
                        .expose(binding.oscarCommonCommentContainer.binding.helpCount)
                } else {
                    info.addArg("help_type","0")
                        .expose(binding.oscarCommonCommentContainer.binding.helpCount)
                }
            }
        }
    }
}
