/*
 * Shows a discussion question at the top of a list, its comments below in pinned, hot and latest
 * sections, and a reply box under the list. A DiscussDetailPresenter loads and posts data. It
 * reports back through the view-interface callbacks here, which insert, update or remove adapter
 * items. Hot comments past the first three are held back until the user expands them or a shown
 * one is deleted. onCreate must run before initViewContent: the item manager it builds is handed
 * the adapter there, and its EventBus and favorite registrations are undone in onDestroy.
 */
package com.taobao.movie.android.app.community;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.presenter.community.IDiscussDetailView;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentPartErrorItem;
import com.taobao.movie.android.app.ui.article.view.DiscussionDetailTopItem;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.video.EmptyCommentItem;
import com.taobao.movie.android.app.video.BoldCommentTagItem;
import com.taobao.movie.android.app.video.HotCommentTagItem;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.TppShareUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateInfo;
import unnamed.WantedTipHelper;
import unnamed.ExceptionItem2;
import unnamed.UiUtils;
import unnamed.CommentReplyUiHelper;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.LongIntPair;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ShowCommentEvent;
import unnamed.DiscussDetailPresenter;
import unnamed.ToastHelper2;
import unnamed.DiscussItemPresenter;
import unnamed.NotificationSettingHelper;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.DiscussionHolder;

public class DiscussQuestionDetailFragment extends LceeLoadingListFragment<DiscussDetailPresenter>
        implements IDiscussDetailView, IDiscussionItemView, IFilmDoFavorView, FavoriteManager.notifyFavorite {
    public ShowComment.CommentType type;
    EditText commentReplyEditText;
    TextView commentReplySendBtn;
    View commentReplyContainer;
    View commentContainer;
    protected BoldCommentTagItem commentLatestCountItem;
    /**
     * Detail stored by showTopDiscussion; read for tracking, for sharing and for the comment count
     * posted after a new comment.
     */
    private DiscussionDetailMo discussionDetailMo;
    private CommentReplyUiHelper commentReplyUiHelper;
    private WantedTipHelper wantedTipUtil;
    private DiscussItemPresenter mDiscussItemManager;
    /**
     * Question card inserted by the first showTopDiscussion call; later calls pass new data to
     * this same item through setData2 instead of adding another card.
     */
    private BaseShareFavorCommentItem mCommunityDiscussItem;
    /**
     * Hot comments past the third, not yet on screen. increaceHotComment takes them from the front
     * one at a time, and expanding adds them all to nowShowingHotList.
     */
    private List<ArticleComment2> moreHotList = new ArrayList<ArticleComment2>();
    /**
     * Hot comments currently on screen. replyCommentDeleted checks it to decide whether to promote
     * a held-back comment and whether the hot header and more row should go.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList<ArticleComment2>();
    /**
     * Adapter position of the comment whose like was last tapped. updateCommentFavorStatus reads
     * it when the presenter answers; it stays -1 until the first like.
     */
    private int favorIndex = -1;
    /**
     * Set by onRefresh. When true, the next setDataContentView clears every comment section before
     * adding the new result, then resets the flag.
     */
    boolean isPullRefresh = false;
    private boolean needRemove;
    /**
     * Shared by every comment item this fragment creates, so all item events go through
     * onCommentEvent.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener =
            (actionCode, data, extra) -> onCommentEvent(actionCode, data, extra);
    /**
     * Set after each successful list load so that setCanLoadMore updates the loading footer at
     * most once afterwards.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Read from the fragment arguments; showKeyboard opens the keyboard once after data arrives
     * and then clears it.
     */
    private boolean needShowKeyboard = false;
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int action, Object data, Object extra) {
            // Expands the hot section. Each held-back comment and its replies are inserted where
            // the more row sits, and the index then moves past that comment's last row so the next
            // one follows its replies. Example: with the more row at 10, the first comment goes in
            // at 10; if its last row ends at 12, the second goes in at 13.
            if (action == 13) {
                int hotMoreIndex = adapter.indexOfData(getContext().getResources().getString(R.string.more_hot_text));
                if (!CollectionUtils6.isEmpty(moreHotList) && hotMoreIndex >= 0) {
                    for (int i = 0; i < moreHotList.size(); i++) {
                        if (moreHotList.get(i) != null) {
                            ArticleCommentItem2 item = new ArticleCommentItem2(moreHotList.get(i),
                                    onArticleCommentEventListener);
                            adapter.insertItemAt(hotMoreIndex, item, true);
                            item.insertOriginReplyItem();
                            hotMoreIndex = item.getLastItemIndex() + 1;
                        }
                    }
                    // The more row is removed only after every insert, because its position served
                    // as the insertion anchor until then.
                    adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                    nowShowingHotList.addAll(moreHotList);
                    UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
                }

            } else if (action == 18) {
                // Exposure tracking for the more row; the spm suffix is its adapter position.
                if (data instanceof View) {
                    View view = (View) data;
                    UtTracker.INSTANCE.withView(view).create("ncHotCommentUnfoldButtonExpose").setSpm("ncHotCommentUnfoldButtonExpose" + "." + adapter.indexOfItem(HotMoreCommentItem.class)).trackExpose();
                }
            }
            // Returns false for every action.
            return false;
        }
    };

    /**
     * Returns whether the comment item at idx reported a removal. With shouldClearSubAndSubHead it
     * removes the whole comment and its replies. Otherwise it deletes the single reply shouldRm,
     * rebuilt with newInstance against the item's own data. A negative idx, or a position holding
     * another item type, returns false.
     */
    private boolean deleteComment(int idx, boolean shouldClearSubAndSubHead, ArticleComment2 shouldRm) {
        boolean ret = false;
        if (idx < 0) {//没找到
        } else if (adapter.getItem(idx) instanceof ArticleCommentItem2) {
            ArticleCommentItem2 item = (ArticleCommentItem2) adapter.getItem(idx);
            ArticleComment2 data = item.getData();
            if (shouldClearSubAndSubHead) {
                ret = item.removeCommentItems();
            } else if (shouldRm != null) {
                ret = item.deleteSubReplyItem(ArticleComment2.newInstance(shouldRm, data));
            }
        }
        return ret;
    }

    /**
     * Sets the type on queryComment itself before the lookup, so the same comment id is looked up
     * in the hot or the latest section as asked. Callers pass the result of clone(), not the
     * original comment.
     */
    private int findLatestOrHotComment(ArticleComment2 queryComment, ArticleComment2.ArticleCommentType articleCommentType) {
        queryComment.articleCommentType = articleCommentType;
        return adapter.indexOfData(queryComment);
    }


    /**
     * Network errors get the standard network message; other errors keep the server message. A
     * load-more failure only shows a toast. A first-page failure adds a retry row at the end, or
     * re-shows the existing one, and removes the loading footer. Always returns true.
     */
    public boolean handleError(boolean isFromLoadMore, int why, int respCode, String msg) {
        StateInfo info = new StateInfo("ExceptionState");
        info.message = msg;
        if (why == BizResponseType.NET_WORK_ERROR.getCode()) {
            info = new StateInfo("NetErrorState");
            info.message = ResourceUtils.getString(R.string.statemanager_network_error);
        }

        if (isFromLoadMore) {
            ToastHelper2.showToast(0, info.message, false);
        } else {
            if (adapter.indexOfItem(ArticleCommentPartErrorItem.class) < 0) {
                adapter.addItem(new ArticleCommentPartErrorItem("评论加载失败", v -> onErrorRetryClick(v)));
            } else {
                ((ArticleCommentPartErrorItem) adapter.getItem(adapter.indexOfItem(ArticleCommentPartErrorItem.class))).showMessageFrame();
            }
            //需要把LoadingItem 给remove掉
            adapter.removeItem3(exceptionItem);
        }
        return true;
    }

    // 错误重试按钮绑定动作
    private void onErrorRetryClick(View v) {
        // Retry reloads only the comment list (onRefresh(false)), not the question card.
        onRefresh(false);
    }

    /**
     * Handles events from comment items: reply, like, loading middle replies, folding, scrolling
     * to a floor, deletion, and several exposure trackers. Always returns false.
     */
    private boolean onCommentEvent(int actionCode, final ArticleComment2 data, Object extra) {
        if (actionCode == 5) {//回复
            presenter.setReplyTarget(data);
            UtTracker2.trackControl("discussdetailsReplyReplyBtnClick");
        } else if (actionCode == 1) {//点赞
            UtTracker2.trackControl("discussdetailsReplyFavorClick");
            //记下点赞评论的位置
            favorIndex = adapter.indexOfData(data);
            // The result comes back through updateCommentFavorStatus, which looks up the row by
            // favorIndex instead of by comment id.
            presenter.toggleFavor(data.getCommentId(), data.isFavor, 2, data.favorCount);
        } else if (actionCode == 16) {//加载中间的内容，需要把结果加到列表里
            if (data != null && extra instanceof ArticleComment2) {
                // Needs both the comment and the cursor comment passed in extra; the presenter
                // answers through updateReplyCommentList.
                presenter.loadReplyComments(data, (ArticleComment2) extra);
            }
        } else if (actionCode == 14) {//点收起
            UtTracker2.trackControl("ncCommentFoldButtonClicked");
        } else if (actionCode == 15) {//滚动到当前楼
            recyclerView.scrollToPosition(adapter.indexOfData(data));
        } else if (actionCode == 17) {//删除当前评论
            confirmCommentDelete(data);
        } else if (actionCode == 19) {//热门评论头部曝光
            if (extra instanceof View) {
                View view = (View) extra;
                // The spm suffix is the hot header's adapter position.
                UtTracker.INSTANCE.withView(view).create("ncHotCommentsHeaderExpose")
                        .setSpm("ncHotCommentsHeaderExpose" + "." + adapter.indexOfItem(HotCommentTagItem.class))
                        .trackExpose();
            }
        } else if (actionCode == 21 && data != null) {//评论组件对用户可见时来一次
            // The spm suffix is this comment's adapter position, and the comment id goes in as an
            // argument.
            if (extra instanceof View) {
                View view = (View) extra;
                UtTracker.INSTANCE.withView(view).create("ncCommentExpose")
                        .setSpm("ncCommentExpose" + "." + adapter.indexOfData(data))
                        .addArg("commentId", data.getCommentId())
                        .trackExpose();
            }
        } else if (actionCode == 20 && extra instanceof View && data != null) {//收起按钮曝光
            // Unlike the other exposures, this spm ends with the comment id instead of a position.
            final View view = (View) extra;
            UtTracker.INSTANCE.withView(view).create("ncCommentFoldButtonShown")
                    .setSpm("ncCommentFoldButtonShown" + "." + data.getCommentId())
                    .addArg("commentId", data.getCommentId())
                    .trackExpose();
        }

        return false;
    }

    /**
     * Counts as content only when at least one comment item exists; the question card and tag rows
     * are not counted.
     */
    @Override
    protected boolean hasContent() {
        return adapter.getCount(ArticleCommentItem2.class) > 0;
    }

    @Override
    public void initRefreshView() {
        super.initRefreshView();
        //禁止下拉刷新
        refreshLayout.setEnabled(false);
    }

    @Override
    public void initViewContent(View parent, Bundle savedInstanceState) {
        // onRefresh(true) asks the presenter for the question detail; its results later arrive in
        // showTopDiscussion and setDataContentView.
        super.initViewContent(parent, savedInstanceState);
        super.showLoadingView(false);
        onRefresh(true);

        // mDiscussItemManager was built in onCreate and needs the adapter before any question card
        // is created.
        mDiscussItemManager.setAdapter(adapter);

        // All four item animations run for 120 ms.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(120);
        recyclerView.getItemAnimator().setChangeDuration(120);
        recyclerView.getItemAnimator().setMoveDuration(120);
        recyclerView.getItemAnimator().setRemoveDuration(120);

        commentContainer = parent.findViewById(R.id.comment_container);

        commentReplyContainer = parent.findViewById(R.id.comment_reply_container);
        commentReplyEditText = parent.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = parent.findViewById(R.id.comment_reply_send_btn);
        // The reply bar is shown as soon as the view is set up, before any data has loaded.
        commentReplyContainer.setVisibility(View.VISIBLE);

        commentReplySendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks apply to the text after getStringByFilter, so blank lines and runs
                // of spaces do not count toward the 500-character cap, and whitespace-only input
                // is treated as empty.
                if (getCommentText().length() > 500) {
                    getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(getCommentText())) {
                    getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
                    return;
                }
                // show_id falls back to an empty string when the detail or its show has not
                // loaded.
                UtTracker2.trackControl("InteractionCardBottomCommentBtnClick",
                        "show_id", (discussionDetailMo != null && discussionDetailMo.discussion != null && discussionDetailMo.discussion.show != null) ? discussionDetailMo.discussion.show.id : "",
                        "content_id", (presenter).discussId);
                // updateReplyCommentInfo sets the tag and cleanReplyCommentInfo clears it, so the
                // tag decides between replying to a comment and commenting on the discussion.
                if (commentReplyEditText.getTag() == null) {//无tag，表示清空回复对象
                    presenter.clearReplyTarget();
                }
                presenter.replyToTarget(getCommentText(), 0);
            }
        });

        commentReplyEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    UtTracker2.trackControl("discussdetailsInputClick");
                }
                // Returns false so the touch still reaches the EditText and focuses it.
                return false;
            }
        });

        commentContainer.setBackgroundColor(Color.WHITE);
        commentReplyUiHelper = new CommentReplyUiHelper(commentContainer);
        // Only the start of a drag hides the keyboard; settling and idle states leave it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showOrHideSoftKeyboard(false, commentReplyEditText);
                }
            }
        });

    }

    /**
     * Resets the reply box and drops the reply target in the EditText tag, in the presenter and in
     * the preview helper together, so the next send posts a top-level comment.
     */
    public void cleanReplyCommentInfo() {
        commentReplyEditText.setText("");
        commentReplyEditText.setHint(R.string.comment_empty_hint);
        commentReplyEditText.setTag(null);//清空回复引用
        presenter.clearReplyTarget();
        commentReplyUiHelper.setTarget(null);
    }

    @Override
    public boolean isPageStateLegal() {
        return this.isAdded() && !this.isDetached();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle; the presenter reads its parameters from it first.
        presenter.initParam(getArguments());
        needShowKeyboard = getArguments().getBoolean("needShowKeyboard", false);
        // Built here, before initViewContent hands it the adapter; onDestroyView detaches it.
        mDiscussItemManager = DiscussItemPresenter.createWithFavor(this, this);
        FavoriteManager.getInstance().registerDefault(this);
        // Needed for the two onEventMainThread handlers; undone in onDestroy together with the
        // favorite listener.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDiscussItemManager != null) {
            mDiscussItemManager.detach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FavoriteManager.getInstance().unRegisterDefault(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread; a ShowCommentEvent opens the
     * keyboard on the reply box.
     */
    public void onEventMainThread(ShowCommentEvent sb) {
        showOrHideSoftKeyboard(true);
    }

    @Override
    public void onFavoriteChange(String showId, boolean status, Integer wantCount, int doWhat) {
        updateFavorStatue(showId, status, wantCount, doWhat);
    }

    @Override
    public boolean onLoadMore() {
        // Next pages come from the presenter's list loader. They arrive through setDataContentView
        // while isPullRefresh is false, so they are appended rather than replacing the list.
        presenter.listLoader.publish();
        return true;
    }

    @Override
    public void onPreRequest() {
        // The progress dialog is closed later by addCommentSuccess, replyCommentDeleted,
        // setDataErrorView or dismissLoadingDialog.
        getBaseActivity().showProgressDialog("");
    }

    @Override
    public boolean onRefresh(boolean showTip) {
        // true requests the question detail and marks the next list result as a full replacement;
        // false requests only the replies and appends them.
        this.isPullRefresh = showTip;
        if (isPullRefresh) {
            presenter.loadDetail();
        } else {
            presenter.loadDiscussionReplies();
        }
        return true;
    }

    @Override
    public void onRefreshClick() {
        presenter.loadDetail();
    }

    public void removePartErrorItem() {
        // Removes every retry row at once; called before new data is shown or a comment is added.
        adapter.removeItemsOfType(ArticleCommentPartErrorItem.class, true);
    }

    /**
     * Called after the presenter deletes a comment. A top-level comment is removed from its
     * section together with its replies; a reply is removed from under its parent. The hot lists,
     * tag rows and empty state are then made to match what remains. The success toast shows only
     * if a matching item was found.
     */
    @Override
    public void replyCommentDeleted(ArticleComment2 comment) {
        dismissProgressDialog();
        ArticleComment2 parent = comment.mParentArticleComment;
        boolean found = false;
        if (parent == null) {
            //删除评论 需要把评论和它下面的回复都删除。
            ArticleComment2 mcomment = (ArticleComment2) comment.clone();
            int queryCommentIdx = findLatestOrHotComment(mcomment, comment.articleCommentType);
            found = deleteComment(queryCommentIdx, true, null);
        } else if (parent != null) {
            //删除评论下的单个回复
            ArticleComment2 mcomment = (ArticleComment2) parent.clone();
            int queryCommentIdx = findLatestOrHotComment(mcomment, parent.articleCommentType);
            found = deleteComment(queryCommentIdx, false, comment);
        }

        // Stamps HOT_COMMENT on a clone before the contains test to check the hot copy. Only a
        // top-level hot comment frees a slot, and the slot is refilled from moreHotList only while
        // the more row is still present.
        ArticleComment2 hotComment = (ArticleComment2) comment.clone();
        hotComment.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (nowShowingHotList.contains(hotComment)) {
            if (hotComment.mParentArticleComment == null) {
                nowShowingHotList.remove(hotComment);
                if (adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                    increaceHotComment();
                }
            }
        }
        // With no hot comment left on screen, the hot header and more row go as well.
        if (CollectionUtils6.isEmpty(nowShowingHotList)) {
            adapter.removeItemsOfType(HotCommentTagItem.class, true);
            adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }
        //没有评论 则需要加入EmptyCommentItem
        if (adapter.getCount(ArticleCommentItem2.class) <= 0) {
            // With no comment items left, the count tag is removed and an empty row is added and
            // scrolled to.
            adapter.removeItem2(commentLatestCountItem, true);
            adapter.addItemAt(new EmptyCommentItem(), true);
            recyclerView.scrollToPosition((adapter.indexOfItem(EmptyCommentItem.class)));
        }
        if (found) {
            getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the first held-back hot comment just above the more row and removes the row once
     * nothing is held back. Example: with two held back, the first deletion shows one and keeps
     * the row; the second shows the last and removes the row.
     */
    private void increaceHotComment() {
        if (!CollectionUtils6.isEmpty(moreHotList)) {
            ArticleComment2 hot = moreHotList.get(0);
            nowShowingHotList.add(hot);
            moreHotList.remove(0);
            ArticleCommentItem2 item = new ArticleCommentItem2(hot, onArticleCommentEventListener);
            adapter.insertItemAt(adapter.indexOfItem(HotMoreCommentItem.class), item, true);
            item.insertOriginReplyItem();

            if (CollectionUtils6.isEmpty(moreHotList)) {
                adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }

    /**
     * After the parent updates the paging state, the footer is switched to its message frame only
     * if it is the last visible row and a data load has happened since the last switch.
     */
    @Override
    public void setCanLoadMore(boolean hasNext) {
        super.setCanLoadMore(hasNext);//设置状态
        //列表停在底部时，重新设置加载项的显示
        int currentLastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if ((currentLastVisibleItemPos == adapter.indexOfRecycleItem(exceptionItem)) && needChangeLoadingState == true) {
            exceptionItem.showMessageFrame();
            needChangeLoadingState = false;
        }
    }

    /**
     * Handles only GroupArticleComment2 results. On a pull refresh, every comment-section row is
     * removed and both hot lists are emptied first. Then pinned comments are added, then up to
     * three hot comments under a hot header with the rest behind a more row, then latest comments
     * under the count tag. Comments with empty content are skipped in every section.
     */
    @Override
    public void setDataContentView(boolean success, Object presentData) {

        if (!(presentData instanceof GroupArticleComment2))
            return;
        if (isPullRefresh) {//下拉刷新
            // Counted before removal so that notifyItemRangeRemoved can report that many rows,
            // starting at position 1.
            int currentItemCount = adapter.getCount(ArticleCommentItem2.class, HotCommentTagItem.class, BoldCommentTagItem.class);
            //把原有的评论都清空
            adapter.removeItem(ArticleCommentItem2.class);
            adapter.removeItem(ReplyCommentItem.class);
            adapter.removeItem(ReplyMoreItem.class);
            adapter.removeItem(HotMoreCommentItem.class);
            adapter.removeItem(HotCommentTagItem.class);
            adapter.removeItem(BoldCommentTagItem.class);
            nowShowingHotList.clear();
            moreHotList.clear();
            adapter.notifyItemRangeRemoved(1, currentItemCount);
            isPullRefresh = false;
        }
        removePartErrorItem();
        adapter.removeItem(EmptyCommentItem.class);
        GroupArticleComment2 articleComment2 = (GroupArticleComment2) presentData;

        // Created once from the presenter's count and reused across loads; later counts arrive
        // through updateCommentCount.
        if (commentLatestCountItem == null && presenter != null) {
            commentLatestCountItem = new BoldCommentTagItem((presenter).getCommentCount());
        }
        // An empty result on a list with no comments shows the count tag and an empty row, then
        // returns without the scroll and refreshFinished below. isAllowShowKeyboard is false in
        // this class, so the keyboard call here runs only in a subclass that overrides it.
        if (articleComment2.isEmpty() && adapter.getCount(ArticleCommentItem2.class) <= 0) {
            //数据为空，且原来无评论，展示空评论项
            if (isAllowShowKeyboard()) {
                showOrHideSoftKeyboard(true);
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }
            adapter.addItem(new EmptyCommentItem());
            adapter.notifyDataSetChanged();
            showKeyboard();
            return;
        } else if (!isAllowShowKeyboard()) {
        }

        // Position of the comment whose id equals sendCommentId, scrolled to at the end. If the id
        // appears in both the hot and latest sections, the latest one is used because it is set
        // last.
        int position = -1;
        if (!CollectionUtils6.isEmpty(articleComment2.topList)) {
            for (ArticleComment2 comment : articleComment2.topList) {
                if (!TextUtils.isEmpty(comment.content)) {//内容为空，不显示
                    ArticleCommentItem2 item = new ArticleCommentItem2(comment, onArticleCommentEventListener);
                    adapter.addItemAt(item, true);
                    item.insertOriginReplyItem();
                }
            }
        }

        // The hot section is built only while no hot header exists, so a later page's hotList is
        // ignored. Example: seven hot comments show the first three, hold four in moreHotList and
        // add the more row.
        if (!CollectionUtils6.isEmpty(articleComment2.hotList)
                && adapter.indexOfItem(HotCommentTagItem.class) < 0) {
            adapter.addItem(new HotCommentTagItem(onArticleCommentEventListener));
            nowShowingHotList.addAll(articleComment2.hotList.size() > 3 ? articleComment2.hotList.subList(0, 3) : articleComment2.hotList);
            if (articleComment2.hotList.size() > 3)
                moreHotList.addAll(articleComment2.hotList.subList(3, articleComment2.hotList.size()));

            for (ArticleComment2 comment2 : nowShowingHotList) {
                if (!TextUtils.isEmpty(comment2.content)) {//内容为空，不显示
                    ArticleCommentItem2 item = new ArticleCommentItem2(comment2, onArticleCommentEventListener);

                    adapter.addItem(item);
                    item.insertOriginReplyItem();
                    if (TextUtils.equals(comment2.getCommentId(), articleComment2.sendCommentId)) {
                        position = adapter.indexOfRecycleItem(item);
                    }
                }
            }

            if (articleComment2.hotList.size() > 3) {
                adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), hotMoreItemEventListener));
            }
        }

        if (!CollectionUtils6.isEmpty(articleComment2.allList)) {

            if (commentLatestCountItem == null && presenter != null) {
                commentLatestCountItem = new BoldCommentTagItem((presenter).getCommentCount());
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }

            for (ArticleComment2 comment3 : articleComment2.allList) {
                if (!TextUtils.isEmpty(comment3.content)) {
                    // Skips comments whose data the adapter already holds.
                    if (adapter.indexOfData(comment3) < 0) {
                        ArticleCommentItem2 item = new ArticleCommentItem2(comment3, onArticleCommentEventListener);
                        adapter.addItem(item);
                        item.insertOriginReplyItem();
                        if (TextUtils.equals(comment3.getCommentId(), articleComment2.sendCommentId)) {
                            position = adapter.indexOfRecycleItem(item);
                        }
                    }
                }
            }

        }
        if (position != -1) {
            recyclerView.scrollToPosition(position);
        }
        // Lets the next setCanLoadMore update the footer once.
        needChangeLoadingState = true;
        refreshFinished();
        // Runs after the list is filled so the optional delayed keyboard opens over loaded
        // content.
        showKeyboard();
    }

    /**
     * The isFromLoadMore argument is replaced: an error counts as a load-more error whenever
     * comment or reply rows are already shown, so those rows stay and only a toast appears.
     */
    @Override
    public boolean setDataErrorView(boolean isFromLoadMore, int why, int respCode, String msg) {
        getStateHelper().showState("CoreState");
        isFromLoadMore = adapter.getCount(ArticleCommentItem2.class, ReplyCommentItem.class) > 0;
        getBaseActivity().dismissProgressDialog();
        return handleError(isFromLoadMore, why, respCode, msg);
    }

    @Override
    public void showLoadingView(boolean isFromLoadMore) {
        // The argument is ignored; the parent is told whether the adapter already holds any items.
        super.showLoadingView(adapter.getItemCount() > 0);
    }

    public void showOrHideSoftKeyboard(boolean isShow) {
        showOrHideSoftKeyboard(isShow, commentReplyEditText);
    }

    /**
     * Stores the detail, sets the display flags for the question card, and inserts the card right
     * after the top item, or at 0 when the top item is at 0 or absent. Example: a top item at 2
     * puts the card at 3. Later calls give the existing card the new data instead.
     */
    @Override
    public void showTopDiscussion(DiscussionDetailMo detailMo) {
        discussionDetailMo = detailMo;
        if (discussionDetailMo != null && detailMo.discussion != null) {
            int position = adapter.indexOfItem(DiscussionDetailTopItem.class);
            detailMo.discussion.localNeedShowSourceFrom = false;
            detailMo.discussion.localNeedShowAllTxt = false;
            detailMo.discussion.localNeedShowHotComment = false;
            detailMo.discussion.localNeedShowFilmCard = true;
            detailMo.discussion.localNeedShowSmallFilmCard = false;
            detailMo.discussion.localNeedShowQuestionTitleAll = true;
            if (mCommunityDiscussItem == null) {
                mCommunityDiscussItem = getCommunityDiscussItem(detailMo.discussion);
                adapter.insertItem(position > 0 ? position + 1 : 0, mCommunityDiscussItem);
            } else {
                mCommunityDiscussItem.setData2(detailMo.discussion);
                mCommunityDiscussItem.remove();
            }

        }
    }

    /**
     * Question loading failed. Shows the exception state with the server message, copies the
     * message onto the footer if it is a LoadingItem, shows and then removes the footer, and marks
     * the presenter finished.
     */
    @Override
    public void showTopDiscussionError(boolean isFromLoadMore, int why, int respCode, String msg) {
        refreshFinished();
        StateInfo info = new StateInfo("ExceptionState");
        info.message = msg;
        getStateHelper().showState(info);
        ExceptionItem2 items = exceptionItem;
        if (items instanceof LoadingItem) ((LoadingItem) items).setDescription(msg);
        exceptionItem.showMessageFrame();//加载失败
        exceptionItem.remove();
        presenter.setFinished();
    }

    /**
     * The helper is created on first use and only while the activity is alive.
     */
    @Override
    public void showWantedTip(boolean mStatus, ShowResultIndexMo resultIndexMo, String showId) {
        if (UiUtils.isContextAlive(getBaseActivity())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            wantedTipUtil.showWantedTipDefault(mStatus, resultIndexMo, showId);
        }
    }

    /**
     * The count tag shows replyCount minus deleteCommentCount, so 10 and 2 show 8; a film comment
     * row, if present, shows the unreduced replyCount.
     */
    @Override
    public void updateCommentCount(int replyCount, int deleteCommentCount) {
        if (hasLatestTagItem()) {
            commentLatestCountItem.setCount(replyCount - deleteCommentCount);
        }

        int filmCommentIndex = this.adapter.indexOfItem(FilmCommentItem.class);
        if (filmCommentIndex >= 0) {
            ((FilmCommentItem) this.adapter.getItem(filmCommentIndex)).setReplyCount(replyCount);
            this.adapter.notifyItemChanged(filmCommentIndex);
        }
        adapter.notifyItemChanged(adapter.indexOfItem(BoldCommentTagItem.class));
    }

    /**
     * Updates the row saved in favorIndex when the like was tapped, not the row of
     * toggleCommentId; the row's type decides which update method runs.
     */
    @Override
    public void updateCommentFavorStatus(String toggleCommentId, boolean isLiked, int favorCount) {
        RecyclerDataItem item = adapter.getItem(favorIndex);
        if (item instanceof FilmCommentItem) {
            ((FilmCommentItem) item).setFavor(favorCount, isLiked);
        } else if (item instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) item).updateFavorState(favorCount, isLiked);
        } else if (item instanceof ReplyCommentItem) {
            ((ReplyCommentItem) item).updateFavorState(favorCount, isLiked);
        }
    }

    /**
     * Reacts to want-to-see changes for the film on the question card. Other shows are ignored,
     * and so is a repeat of the same status with no count. With a null or negative count,
     * wantCount is adjusted locally: +1 on moving to status 1, -1 on moving to 0, unchanged when
     * the previous status was 2. Example: 0 to 1 with no count turns 120 into 121. A count of 0 or
     * more is copied in directly and mirrored into scoreAndFavor.favorCount when that is set.
     */
    @Override
    public void updateFavorStatue(String showId, boolean status, Integer wantCount, int doWhat) {
        if (UiUtils.isFragmentAttached(this)) {
            if (mCommunityDiscussItem instanceof CommunityQuestionItem) {
                CommunityQuestionItem item = (CommunityQuestionItem) mCommunityDiscussItem;
                if (item.getData().show != null) {
                    if (!TextUtils.equals(showId, item.getData().show.id))
                        return;
                    int before = item.getData().show.getUserShowStatus();
                    if (doWhat == before && wantCount == null)
                        return;
                    item.getData().show.userShowStatus = doWhat;
                    if (wantCount == null || wantCount < 0) {
                        //before = 2   说明上次是看过   那么不需要处理想看人数
                        if (before == 2) {

                        } else if (doWhat == 1) {
                            //doWhat = 1   说明这次是想看的状态  那么想看人数加一
                            item.getData().show.wantCount++;
                        } else if (doWhat == 0) {
                            //doWhat = 0   说明这次是未想看的状态  那么想看人数减一
                            item.getData().show.wantCount--;
                        }

                    } else {
                        item.getData().show.wantCount = wantCount;
                    }
                    if (item.getData().show.scoreAndFavor != null && item.getData().show.scoreAndFavor.favorCount != null) {
                        item.getData().show.scoreAndFavor.favorCount = item.getData().show.wantCount;
                    }
                    item.remove();
                }

            }
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 comment) {
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(comment.userVO.nickName))
            commentReplyEditText.setHint("@" + comment.userVO.nickName);
        commentReplyEditText.setTag(comment);//存入回复数据
        showOrHideSoftKeyboard(true, commentReplyEditText);
        commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(comment.userVO.avatar, comment.content));
    }

    /**
     * With results, the fetched replies are converted against the parent and inserted under its
     * comment item along with lastPage. When nothing comes back, every ReplyMoreItem is taken out
     * of its loading state.
     */
    @Override
    public void updateReplyCommentList(ArticleComment2 shouldShowSubReply, ArticleComment2 mNewPullReplyCondition, QueryReplyCommentsVO replyComments) {
        if (replyComments != null && shouldShowSubReply != null) {
            int commentIndex = adapter.indexOfData(shouldShowSubReply);
            ((ArticleCommentItem2) adapter.getItem(commentIndex)).insertNetReplyItem(ArticleCommentItem2.convertComments(replyComments.replyList, shouldShowSubReply), replyComments.lastPage);
        } else {//未取到回复数据
            List<ReplyMoreItem> items = adapter.getItemsOfType(ReplyMoreItem.class);
            for (ReplyMoreItem item : items) {
                item.setLoading(false);
            }
        }
    }

    /**
     * Called after a comment or reply is posted. Increments the discussion's count and posts it on
     * EventBus as a LongIntPair of id and count. Removes the empty row and adds the count tag if
     * missing. A reply goes under each item holding its parent in the same section; a top-level
     * comment goes right below the count tag. The reply box is then reset and the keyboard hidden.
     */
    @Override
    public void addCommentSuccess(ArticleComment2 replyComment) {
        removePartErrorItem();
        dismissProgressDialog();

        if (discussionDetailMo != null && discussionDetailMo.discussion != null) {
            discussionDetailMo.discussion.commentCount++;
            EventBus.getDefault().post(new LongIntPair(discussionDetailMo.discussion.id, discussionDetailMo.discussion.commentCount));

        }

        //删除所有empty item 并插入数据
        int position = adapter.indexOfItem(EmptyCommentItem.class);
        if (position >= 0) {
            adapter.removeItem(EmptyCommentItem.class);
            adapter.notifyItemRemoved(position);
        }
        // 没有最新评论这个头部  则插入
        if (!hasLatestTagItem()) {
            if (commentLatestCountItem == null) {
                commentLatestCountItem = new BoldCommentTagItem(0);
            }
            adapter.addItem(commentLatestCountItem);
        }
        // Looked up after the tag may have been added, so a new top-level comment lands at idx +
        // 1, directly under the tag.
        int idx = adapter.indexOfItem(BoldCommentTagItem.class);

        if (replyComment.mParentArticleComment != null) {
            //1 插入到回复列表
            List<ArticleCommentItem2> toUpdate = new ArrayList<>();
            // A match needs both the parent's id and its section type, so the reply is added in
            // the section it was made from.
            for (RecyclerDataItem ite : adapter.items) {
                if (ite instanceof ArticleCommentItem2) {
                    ArticleCommentItem2 temp = (ArticleCommentItem2) ite;
                    ArticleComment2 insertData = temp.getData();
                    if (insertData.getCommentId().equals(replyComment.mParentArticleComment.getCommentId())
                            && insertData.articleCommentType == replyComment.mParentArticleComment.articleCommentType) {
                        toUpdate.add(temp);
                    }
                }
            }
            // Items are collected first and changed in a second loop, so adapter.items is not
            // modified during the first loop.
            for (ArticleCommentItem2 up : toUpdate) {
                up.insertMyReplyItem(replyComment);
                if (replyComment.mParentArticleComment.articleCommentType == up.getData().articleCommentType) {
                    // Scrolls to the row just before the item's last row after the new reply is
                    // inserted.
                    recyclerView.scrollToPosition(up.getLastItemIndex() - 1);
                }
            }
        } else {
            //2 插入到列表
            adapter.insertItemAt(idx + 1,
                    new ArticleCommentItem2(replyComment, onArticleCommentEventListener), true);
            recyclerView.scrollToPosition(idx);//提示 这条顶在顶部了
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), recyclerView, idx);//滑动精准
        }
        cleanReplyCommentInfo();
        recyclerView.requestFocus();
        showOrHideSoftKeyboard(false, commentReplyEditText);
        // Checks the system notification setting, passing whether the new item was a reply.
        NotificationSettingHelper.checkSysNotifySetting(getContext(), replyComment.mParentArticleComment != null);
    }

    @Override
    public Activity getAttatchActivity() {
        return getBaseActivity();
    }

    @Override
    public DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter();
    }

    public void onEventMainThread(DiscussionHolder commentHolder) {
        // A DiscussionHolder with content "delete" closes the host activity while the fragment is
        // added.
        if (commentHolder != null && adapter != null) {
            if (commentHolder.content.equals("delete") && isAdded()) {
                this.getActivity().finish();
            }
        }

    }

    public void showOrHideSoftKeyboard(boolean isShow, final View editText) {
        // Uses SHOW_IMPLICIT, so the keyboard is requested without forcing it.
        showOrHideSoftKeyboard(isShow, editText, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 显示/隐藏 输入法
     */
    public void showOrHideSoftKeyboard(boolean isShow, final View editText, int inputType) {
        // Showing makes the view focusable and focused first, because the input method attaches
        // only to a focused view; hiding needs only the view's window token.
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, inputType);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void clickShareButton() {
        // Reads discussionDetailMo.discussion, which only showTopDiscussion sets, so the detail
        // must have loaded before sharing.
        TppShareUtils.INSTANCE.shareDiscussion(getActivity(), discussionDetailMo.discussion);
    }


    /**
     * Asks for confirmation first; the message adds a warning about replies when replyList is not
     * empty. Confirming calls presenter.deleteReply, whose result arrives in replyCommentDeleted.
     */
    @Override
    public void confirmCommentDelete(final ArticleComment2 comment) {
        if (comment == null) {
            return;
        }

        ((BaseActivity) getActivity()).alert("",
                CollectionUtils6.isEmpty(comment.replyList) ?
                        "确定删除这条评论吗?" : "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦",
                "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteReply(comment);
                        // isOwner is "1" only when the comment has an author and that author is
                        // the current user.
                        UtTracker2.trackControl("ncCommentDelete", "commentId", comment.getCommentId(), "isOwner", (comment.userVO != null && UserProfileManager.getInstance().isCurrentUser(comment.userVO.mixUserId)) ? "1" : "0");
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void dismissLoadingDialog() {
        // This and the two favor callbacks below touch the progress dialog only while the fragment
        // is attached.
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorFinish() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorStart() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_detail_fragment;
    }

    private BaseShareFavorCommentItem getCommunityDiscussItem(DiscussionMo discussMO) {
        return mDiscussItemManager.createItem(discussMO);
    }

    /**
     * Trims each line, collapses runs of two or more whitespace characters to one space, drops
     * empty lines and trims the result. Example: "  a   b \n\n c " gives "a b\nc". Null or empty
     * input returns "".
     */
    public String getStringByFilter(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String strArray[] = content.split("\n");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = strArray[i].trim();
            strArray[i] = strArray[i].replaceAll("\\s{2,}", " ");
        }
        for (int j = 0; j < strArray.length; j++) {
            if (strArray[j].length() > 0) {
                stringBuffer.append(strArray[j] + "\n");
            }
        }
        return stringBuffer.toString().trim();
    }

    private String getCommentText() {
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    private boolean hasLatestTagItem() {
        // True when the count tag row is present in the adapter.
        return adapter.indexOfItem(BoldCommentTagItem.class) >= 0;
    }

    @Override
    public void onRemoveDiscussItemOver(long showId) {
    }

    /**
     * Clears the request after opening the keyboard, so it opens at most once per request.
     */
    private void onShowKeyboardDelayed() {
        showOrHideSoftKeyboard(true, commentReplyEditText);
        needShowKeyboard = false;
    }

    /**
     * Does nothing unless the arguments asked for the keyboard; otherwise it opens the keyboard
     * 500 ms after being posted to the reply container.
     */
    private void showKeyboard() {
        if (needShowKeyboard) {
            commentReplyContainer.postDelayed(() -> onShowKeyboardDelayed(), 500);
        }
    }

    /**
     * Returns false in this class; as a protected method it can be overridden, and it gates the
     * keyboard in the empty-result branch of setDataContentView.
     */
    protected boolean isAllowShowKeyboard() {
        return false;
    }
}
