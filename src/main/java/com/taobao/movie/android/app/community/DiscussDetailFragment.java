/*
 * Renders a discussion detail page: a discussion card (with an optional summary item above it),
 * then a comment list with pinned comments, a hot section and a latest section, plus a bottom
 * reply editor. The presenter loads data and calls back into showTopDiscussion,
 * setDataContentView, addCommentSuccess, replyCommentDeleted, updateReplyCommentList and the other
 * view methods, which edit the shared adapter in place. Tap and exposure events from comment items
 * all go through onCommentEvent, which either tracks them or forwards them to the presenter. The
 * hot lists, favorIndex, isPullRefresh and the editor's tag are state shared between a user action
 * and the later callback that finishes it. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.taobao.movie.android.app.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.taobao.movie.android.app.presenter.community.IDiscussDetailView;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentPartErrorItem;
import com.taobao.movie.android.app.ui.article.view.DiscussionDetailTopItem;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.video.BoldCommentTagItem;
import com.taobao.movie.android.app.video.EmptyCommentItem;
import com.taobao.movie.android.app.video.HotCommentTagItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.TppShareUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateInfo;
import unnamed.UiUtils;
import unnamed.CommentReplyUiHelper;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.LongIntPair;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.KeyboardUtil;
import unnamed.UtTracker2;
import unnamed.ShowCommentEvent;
import unnamed.DiscussDetailPresenter;
import unnamed.ToastHelper2;
import unnamed.DiscussItemPresenter;
import unnamed.NotificationSettingHelper;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.DiscussionHolder;

/**
 * 话题详情页
 */
public class DiscussDetailFragment extends LceeLoadingListFragment<DiscussDetailPresenter> implements IDiscussDetailView, IDiscussionItemView {

    /**
     * Set only by showTopDiscussion and null before that; read for the share action, the comment
     * counter and the show id sent with send-button tracking.
     */
    private DiscussionDetailMo discussionDetailMo;

    /**
     * Created on the first showTopDiscussion whose summary has type 1, then reused with new data
     * on later calls.
     */
    private DiscussionDetailTopItem discussionDetailTopItem;

    /**
     * Discussion card built by mDiscussItemManager on the first showTopDiscussion and reused
     * afterwards, so a reload never adds a second card.
     */
    private BaseShareFavorCommentItem mCommunityDiscussItem;

    /**
     * Created in onCreate, given the adapter in initViewContent and detached in onDestroyView.
     */
    private DiscussItemPresenter mDiscussItemManager;

    /**
     * Hot comments past the first three, held back until the "more" item is tapped or a shown hot
     * comment is deleted.
     */
    private List<ArticleComment2> moreHotList = new ArrayList<>();
    /**
     * Hot comments currently in the list; replyCommentDeleted uses it to decide whether to
     * backfill from moreHotList or drop the hot header. Both hot lists are cleared on a pull
     * refresh.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList<>();

    /**
     * Adapter position captured when a favor is tapped and read by updateCommentFavorStatus when
     * the result arrives; -1 until the first tap.
     */
    private int favorIndex = -1;
    /**
     * Single header for the latest section, created lazily and reused, so hasLatestTagItem and
     * updateCommentCount always see the same instance.
     */
    protected BoldCommentTagItem commentLatestCountItem;
    View commentContainer, commentReplyContainer;
    TextView commentReplySendBtn;

    EditText commentReplyEditText;
    public ShowComment.CommentType type;
    /**
     * Set by onRefresh; when true, the next setDataContentView wipes the comment items before
     * binding, then resets it.
     */
    boolean isPullRefresh = false;
    /**
     * Set after a page is bound and consumed once by setCanLoadMore to refresh the footer item.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Read from the "needShowKeyboard" argument; showKeyboard acts on it and applyPendingKeyboard
     * clears it, so the keyboard opens at most once.
     */
    private boolean needShowKeyboard = false;
    private CommentReplyUiHelper commentReplyUiHelper;


    /**
     * Only real comment items count; headers, the empty placeholder and the inline error item do
     * not, so a list showing just the empty item has no content.
     */
    @Override
    protected boolean hasContent() {
        if (adapter.getCount(ArticleCommentItem2.class) > 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean needRemove;

    /**
     * Called from setDataErrorView with whether comments are already shown. When they are, only a
     * toast is shown; otherwise an inline error item with a retry button is placed in the list. A
     * network error replaces the message with the network error string. Always returns true.
     */
    public boolean handleError(boolean isRefresh, int code, int netCode, String errorMsg) {
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.description = errorMsg;
        if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
            // 网络错误
            stateInfo = new StateInfo("NetErrorState");
            stateInfo.description = ResourceUtils.getString(R.string.statemanager_network_error);
        }

        if (isRefresh) {
            ToastHelper2.showToast(0, stateInfo.description, false);
        } else {
            // At most one error item is kept: a second failure re-shows the existing item's
            // message instead of adding a duplicate.
            if (adapter.indexOfItem(ArticleCommentPartErrorItem.class) < 0) {
                ArticleCommentPartErrorItem articleCommentPartErrorItem = new ArticleCommentPartErrorItem("评论加载失败", view -> onRetryClick(view));
                adapter.addItem(articleCommentPartErrorItem);
            } else {
                ((ArticleCommentPartErrorItem) adapter.getItem(adapter.indexOfItem(ArticleCommentPartErrorItem.class))).showMessageFrame();
            }
            // Removes the footer loading item so it does not appear together with the inline
            // error.
            adapter.removeItem3(exceptionItem);
        }
        return true;
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        // The item is found by the position stored in onCommentEvent, not by commentId; the type
        // checks make a position that holds any other item type a no-op.
        RecyclerDataItem item = adapter.getItem(favorIndex);
        if (item instanceof FilmCommentItem) {
            FilmCommentItem filmCommentItem = (FilmCommentItem) item;
            filmCommentItem.setFavor(favorCount, isFavor);
        } else if (item instanceof ArticleCommentItem2) {
            ArticleCommentItem2 discussionCommentItem = (ArticleCommentItem2) item;
            discussionCommentItem.updateFavorState(favorCount, isFavor);
        } else if (item instanceof ReplyCommentItem) {
            ReplyCommentItem discussionCommentItem2 = (ReplyCommentItem) item;
            discussionCommentItem2.updateFavorState(favorCount, isFavor);
        }
    }

    /**
     * Called before binding new data or a new comment so a stale "load failed" row disappears.
     */
    public void removePartErrorItem() {
        adapter.removeItemsOfType(ArticleCommentPartErrorItem.class, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_detail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The presenter reads its ids from the arguments before any load is started in
            // initViewContent.
            presenter.initParam(getArguments());
            needShowKeyboard = getArguments().getBoolean("needShowKeyboard", false);
        }
        mDiscussItemManager = DiscussItemPresenter.create(this);
        // Registered here and unregistered in onDestroy, covering the whole fragment lifetime
        // rather than only the view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDiscussItemManager != null) {
            // Releases the card manager together with the views it was bound to.
            mDiscussItemManager.detach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isPageStateLegal() {
        return isAdded() && !isDetached();
    }

    @Override
    public void initRefreshView() {
        super.initRefreshView();
        // Pull-to-refresh is turned off; reloads come only from initViewContent, the retry button
        // and onRefreshClick.
        refreshLayout.setEnabled(false);
    }

    /**
     * Returns false here; setDataContentView consults it before opening the keyboard for an empty
     * list, so a subclass can override it.
     */
    protected boolean isAllowShowKeyboard() {
        return false;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        super.initViewContent(view, bundle);
        // Calls the parent directly because this class's override ignores its argument and passes
        // whether the adapter has items.
        super.showLoadingView(false);
        // Passing true starts a full detail load and marks it as a pull refresh, so the first
        // result replaces whatever comment items exist.
        onRefresh(true);
        mDiscussItemManager.setAdapter(adapter);
        //设置动画实现类
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置动画执行的持续时间
        recyclerView.getItemAnimator().setAddDuration(120);
        // All four animation kinds use the same 120 ms duration.
        recyclerView.getItemAnimator().setChangeDuration(120);
        recyclerView.getItemAnimator().setMoveDuration(120);
        recyclerView.getItemAnimator().setRemoveDuration(120);
        commentContainer = view.findViewById(R.id.comment_container);
        commentReplyContainer = view.findViewById(R.id.comment_reply_container);
        commentReplyEditText = view.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = view.findViewById(R.id.comment_reply_send_btn);
        // The reply bar is always visible on this page.
        commentReplyContainer.setVisibility(View.VISIBLE);
        commentReplySendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run on the filtered text (trimmed lines, collapsed spaces, blank
                // lines dropped), so the 500 limit counts what is actually sent and input made
                // only of whitespace counts as empty.
                if(getCommentText().length()>500){
                    getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(getCommentText())) {
                    getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
                    return;
                }else {
                    // Falls back to "" when the detail, its discussion or its show is not loaded
                    // yet.
                    String showId = (discussionDetailMo != null && discussionDetailMo.discussion != null && discussionDetailMo.discussion.show != null)
                            ? discussionDetailMo.discussion.show.id
                            : "";
                    UtTracker2.trackControl(
                                    "InteractionCardBottomCommentBtnClick",
                                    "show_id",
                                    showId,
                                    "content_id",
                                    presenter.discussId
                    );
                    // A null tag means no reply target was set by updateReplyCommentInfo, or it
                    // was cleared by cleanReplyCommentInfo; clearing the presenter's target here
                    // makes the text go out as a top-level comment.
                    if (commentReplyEditText.getTag() == null) {
                        presenter.clearReplyTarget();
                    }
                    presenter.replyToTarget(getCommentText(), 0);
                }
            }
        });
        commentReplyEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    UtTracker2.trackControl("discussdetailsInputClick");
                }
                // Returning false lets the EditText keep its normal focus and cursor handling;
                // only the first touch of each gesture is tracked.
                return false;
            }
        });
        commentContainer.setBackgroundColor(Color.WHITE);
        // Shows the preview of the comment being replied to; setTarget(null) hides it again.
        commentReplyUiHelper = new CommentReplyUiHelper(commentContainer);
        //滑动RecyclerView的时候，收起键盘
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 手指拖动中 newState 为 SCROLL_STATE_DRAGGING = 1
                if (newState == 1) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    showOrHideSoftKeyboard(false);
                }
            }
        });
    }

    /**
     * Single handler for events raised by comment items and the hot header, chosen by event id.
     * Tap events call the presenter; exposure events build tracking records. Every branch returns
     * false.
     */
    private boolean onCommentEvent(int eventId, ArticleComment2 articleComment, Object extra) {
        if (eventId == 1) {
            UtTracker2.trackControl("discussdetailsReplyFavorClick");
            // Stored before the request so updateCommentFavorStatus can find the same row when the
            // result comes back.
            favorIndex = adapter.indexOfData(articleComment);
            // Sends the current state and count; the presenter reports the new values through
            // updateCommentFavorStatus.
            presenter.toggleFavor(articleComment.getCommentId(), articleComment.isFavor, 2, articleComment.favorCount);
        } else if (eventId == 5) {
            presenter.setReplyTarget(articleComment);
            UtTracker2.trackControl("discussdetailsReplyReplyBtnClick");
        } else if (eventId == 16) {
            if (articleComment != null && extra instanceof ArticleComment2) {
                // Needs both the parent comment and the reply passed as extra; the loaded page
                // arrives in updateReplyCommentList.
                presenter.loadReplyComments(articleComment, (ArticleComment2) extra);
            }
        } else if (eventId == 14) {
            UtTracker2.trackControl("ncCommentFoldButtonClicked");
        } else if (eventId == 15) {
            recyclerView.scrollToPosition(adapter.indexOfData(articleComment));
        } else if (eventId == 17) {
            // Opens the confirmation dialog; the actual delete runs only after the user confirms.
            confirmCommentDelete(articleComment);
        } else if (eventId == 19) {
            if (extra instanceof View) {
                View view = (View) extra;
                // The spm suffix is the hot header's adapter index, e.g.
                // "ncHotCommentsHeaderExpose.3" when the header is at position 3.
                UtTracker.instance.withView(view).setControlName("ncHotCommentsHeaderExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentsHeaderExpose.").append(adapter.indexOfItem(HotCommentTagItem.class)).toString()).commit();
            }
        } else if (eventId == 21 && articleComment != null) {
            if (extra instanceof View) {
                // The spm suffix is the comment's position and the comment id is attached as a
                // property; a null comment skips this branch.
                UtTracker.instance.withView((View) extra).setControlName("ncCommentExpose").setSpm(StringBuilderUtil2.createBuilder("ncCommentExpose.").append(adapter.indexOfData(articleComment)).toString()).addProperty("commentId", articleComment.getCommentId()).commit();
            }
        } else if (eventId == 20) {
            if (!(extra instanceof View) || articleComment == null) {
                return false;
            }
            View view = (View) extra;
            // Unlike the other exposure records, the spm suffix here is the comment id rather than
            // a position.
            UtTracker.instance.withView(view).setControlName("ncCommentFoldButtonShown").setSpm(StringBuilderUtil2.createBuilder("ncCommentFoldButtonShown.").append(articleComment.getCommentId()).toString()).addProperty("commentId", articleComment.getCommentId()).commit();
        }
        return false;
    }

    /**
     * Returns the editor to top-level mode: text, hint, tag, the presenter's target and the reply
     * preview are all reset, so the next send is not treated as a reply.
     */
    public void cleanReplyCommentInfo() {
        commentReplyEditText.setText("");
        commentReplyEditText.setHint(R.string.comment_empty_hint);
        commentReplyEditText.setTag(null);
        presenter.clearReplyTarget();
        commentReplyUiHelper.setTarget(null);
    }

    @Override
    public void addCommentSuccess(final ArticleComment2 newItem) {
        removePartErrorItem();
        if (discussionDetailMo != null && discussionDetailMo.discussion != null) {
            // The local count is raised by one and (discussion id, new count) is posted on the
            // EventBus so other subscribers can show the same number.
            ++discussionDetailMo.discussion.commentCount;
            EventBus.getDefault().post(
                    new LongIntPair(discussionDetailMo.discussion.id,
                            discussionDetailMo.discussion.commentCount));
        }
        getBaseActivity().dismissProgressDialog();
        // The empty placeholder is removed with an explicit notify at its old position before the
        // first comment is inserted.
        int emptyIndex = adapter.indexOfItem(EmptyCommentItem.class);
        if (emptyIndex >= 0) {
            adapter.removeItem(EmptyCommentItem.class);
            adapter.notifyItemRemoved(emptyIndex);
        }
        // A first comment on an empty discussion can arrive before any latest header exists; the
        // header is then created with a count of 0 and appended.
        if (!hasLatestTagItem()) {
            if (commentLatestCountItem == null) {
                commentLatestCountItem = new BoldCommentTagItem(0);
            }
            adapter.addItem(commentLatestCountItem);
        }
        int latestableIndex = adapter.indexOfItem(BoldCommentTagItem.class);
        // For a reply, every comment block with the same id and the same section type receives it;
        // the type check keeps a comment shown in both the hot and latest sections from matching
        // the wrong block.
        if (newItem.mParentArticleComment != null) {
            List<ArticleCommentItem2> list = new ArrayList<ArticleCommentItem2>();
            for (RecyclerDataItem item : adapter.items) {
                if (item instanceof ArticleCommentItem2) {
                    ArticleCommentItem2 commentItem = (ArticleCommentItem2) item;
                    if (commentItem.getData().getCommentId().equals(newItem.mParentArticleComment.getCommentId())
                        && commentItem.getData().articleCommentType == newItem.mParentArticleComment.articleCommentType) {
                        list.add(commentItem);
                    }
                }
            }
            for (ArticleCommentItem2 item : list) {
                item.insertMyReplyItem(newItem);
                if (newItem.mParentArticleComment.articleCommentType == item.getData().articleCommentType) {
                    recyclerView.scrollToPosition(item.getLastItemIndex() - 1);
                }
            }
        } else {
            // A new top-level comment goes directly under the latest header, e.g. header at 5 puts
            // the comment at 6, and the list is moved to the header.
            adapter.insertItemAt(latestableIndex + 1, new ArticleCommentItem2(newItem, onArticleCommentEventListener), true);
            recyclerView.scrollToPosition(latestableIndex);
            RecyclerViewSmoothUtil.smoothMoveToPosition(getContext(), recyclerView, latestableIndex);
        }
        // After a send the editor is reset, focus moves to the list and the keyboard closes.
        cleanReplyCommentInfo();
        recyclerView.requestFocus();
        showOrHideSoftKeyboard(false);
        // Tells the notification prompt whether the new comment was a reply.
        NotificationSettingHelper.showIfNeeded(getContext(), newItem.mParentArticleComment != null);
    }

    public void clickShareButton() {
        // Requires showTopDiscussion to have run, since discussionDetailMo is only set there.
        TppShareUtils.INSTANCE.shareDiscussion(getActivity(), discussionDetailMo.discussion);
    }

    private String getCommentText() {
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    /**
     * Trims each line, collapses runs of two or more whitespace characters to one space, drops
     * empty lines and trims the joined result. Example: "  a   b \n\n  c " becomes lines "a b", ""
     * and "c", is joined as "a b\nc\n" and returned as "a b\nc". Empty input returns "".
     */
    public String getStringByFilter(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String[] arrayLines = content.split("\n");
        StringBuffer resultBuilder = new StringBuffer();
        for (int i = 0; i < arrayLines.length; i++) {
            arrayLines[i] = arrayLines[i].trim();
            arrayLines[i] = arrayLines[i].replaceAll("\\s{2,}", " ");
        }
        for(int i = 0 ; i < arrayLines.length ; i++){
            if(arrayLines[i].length() > 0){
                resultBuilder.append(arrayLines[i]+"\n");
            }
        }
        return resultBuilder.toString().trim();
    }

    /**
     * Runs once, from the delayed post in showKeyboard; clearing the flag stops later data
     * callbacks from opening the keyboard again.
     */
    private void applyPendingKeyboard() {
        showOrHideSoftKeyboard(true);
        needShowKeyboard = false;
    }

    private void onRetryClick(View view) {
        // Retries only the reply list; isPullRefresh becomes false, so comments already shown are
        // kept.
        onRefresh(false);
    }

    /**
     * Returns false when the index is negative or the row is not a comment block. With
     * isHotComment true the whole block at the index is removed; otherwise only the reply, wrapped
     * with the block's comment as parent, is removed from inside the block.
     */
    private boolean deleteComment(int index, boolean isHotComment, ArticleComment2 reply) {
        boolean isDelete = false;
        if (index >= 0 && (adapter.getItem(index) instanceof ArticleCommentItem2)) {
            ArticleCommentItem2 item = (ArticleCommentItem2) adapter.getItem(index);
            ArticleComment2 followData = item.getData();
            if (isHotComment) {
                isDelete = item.removeCommentItems();
            } else {
                if (reply != null) {
                    isDelete = item.deleteSubReplyItem(ArticleComment2.newInstance(reply, followData));
                }
            }
        }

        return isDelete;
    }

    /**
     * Writes the section type onto the passed object before looking it up; replyCommentDeleted
     * passes clones, so the original comment keeps its own type.
     */
    private int findLatestOrHotComment(ArticleComment2 item, ArticleComment2.ArticleCommentType articleCommentType) {
        item.articleCommentType = articleCommentType;
        return adapter.indexOfData(item);
    }


    /**
     * Handed to every comment item and the hot header so their events reach onCommentEvent.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener =
        (eventId, articleComment, extra) -> onCommentEvent(eventId, articleComment, extra);

    /**
     * Handles the "more hot comments" item: event 13 expands the hidden hot comments in place,
     * event 18 records the item's exposure.
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object o, Object o1) {
            if (eventType == 13) {
                // The "more" item is found by its data string, the same resource text it was
                // created with in setDataContentView.
                int index = adapter.indexOfData(getContext().getResources().getString(R.string.more_hot_text));
                //点击展开更多热门评论
                if (!CollectionUtils6.isEmpty(moreHotList) && index>=0) {
                    // Each hidden comment goes in at index, then its replies, and index moves past
                    // that block to keep server order; e.g. with "more" at 10, the first comment
                    // lands at 10, and if its block ends at 12 the next one goes to 13.
                    for (int i = 0;i<moreHotList.size();i++) {
                        if (moreHotList.get(i)!=null) {
                            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(moreHotList.get(i), onArticleCommentEventListener);
                            adapter.insertItemAt(index, articleCommentItem2, true);
                            articleCommentItem2.insertOriginReplyItem();
                            index = articleCommentItem2.getLastItemIndex() + 1;
                        }
                    }
                    // The "more" row is removed and the expanded comments are now counted as
                    // shown.
                    adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                    nowShowingHotList.addAll(moreHotList);
                    UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
                }
            }else if(eventType == 18){
               if(o instanceof View){
                   View hotMoreCommentTrackView = (View)o;
                   UtTracker.instance.withView(hotMoreCommentTrackView).setControlName("ncHotCommentUnfoldButtonExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentUnfoldButtonExpose.").append(adapter.indexOfItem(HotMoreCommentItem.class)).toString()).commit();
               }
            }
            return false;
        }
    };

    public void showOrHideSoftKeyboard(boolean isShow) {
        KeyboardUtil.showOrHide(commentReplyEditText, isShow);
    }

    /**
     * The latest section exists exactly when its header is in the adapter.
     */
    private boolean hasLatestTagItem() {
        return adapter.indexOfItem(BoldCommentTagItem.class) >= 0;
    }

    @Override
    public void setDataContentView(boolean isLoadMore, Object result) {
        // Results of any other type are ignored, as are callbacks that arrive after the fragment
        // was detached.
        if (!(result instanceof GroupArticleComment2)) {return;}
        if (!UiUtils.isFragmentAttached(DiscussDetailFragment.this)) {return;}

        // For a full reload the old comment rows are cleared before binding; the removal notify
        // starts at 1, keeping the row at position 0.
        if (isPullRefresh) {
            int count = adapter.getCount(ArticleCommentItem2.class, HotCommentTagItem.class, BoldCommentTagItem.class);
            adapter.removeItem(ArticleCommentItem2.class);
            adapter.removeItem(ReplyCommentItem.class);
            adapter.removeItem(ReplyMoreItem.class);
            adapter.removeItem(HotMoreCommentItem.class);
            adapter.removeItem(HotCommentTagItem.class);
            adapter.removeItem(BoldCommentTagItem.class);
            nowShowingHotList.clear();
            moreHotList.clear();
            adapter.notifyItemRangeRemoved(1, count);
            isPullRefresh = false;
        }

        removePartErrorItem();
        adapter.removeItem(EmptyCommentItem.class);
        GroupArticleComment2 dataList = (GroupArticleComment2) result;
        // The latest header is created lazily with the presenter's remaining reply count and
        // reused afterwards.
        if (commentLatestCountItem == null && presenter != null) {
            commentLatestCountItem = new BoldCommentTagItem(presenter.getRemainingReplyCount());
        }
        // Nothing returned and no comments shown: only the latest header (if missing) and the
        // empty placeholder are shown, then the method returns without touching the loading state.
        if (dataList.isEmpty() && adapter.getCount(ArticleCommentItem2.class) <= 0) {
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
        }

        // Position of the comment whose id equals sendCommentId; if it is found the list scrolls
        // to it at the end, and a later match replaces an earlier one.
        int index = -1;

        isAllowShowKeyboard();

        if (!CollectionUtils6.isEmpty(dataList.topList)) {
            for (ArticleComment2 commentItemVO : dataList.topList) {
                // Comments with empty content are skipped in every section.
                if (!TextUtils.isEmpty(commentItemVO.content)) {
                    ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(commentItemVO, onArticleCommentEventListener);
                    adapter.addItem(articleCommentItem2);
                    articleCommentItem2.insertOriginReplyItem();
                }
            }
        }

        // The hot section is built only once, while no hot header exists, so later pages do not
        // add it again. Example: with 5 hot comments, the first 3 are shown, 2 go into moreHotList
        // and a "more" item is appended.
        if (!CollectionUtils6.isEmpty(dataList.hotList) && adapter.indexOfItem(HotCommentTagItem.class) < 0) {
            adapter.addItem(new HotCommentTagItem(onArticleCommentEventListener));
            nowShowingHotList.addAll(dataList.hotList.size() > 3 ? dataList.hotList.subList(0, 3) : dataList.hotList);
            if (dataList.hotList.size() > 3) {
                moreHotList.addAll(dataList.hotList.subList(3, dataList.hotList.size()));
            }
            for (ArticleComment2 commentItemVO : nowShowingHotList) {
                if (!TextUtils.isEmpty(commentItemVO.content)) {
                    ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(commentItemVO, onArticleCommentEventListener);
                    adapter.addItem(articleCommentItem2);
                    articleCommentItem2.insertOriginReplyItem();
                    if (TextUtils.equals(commentItemVO.getCommentId(), dataList.sendCommentId)) {
                        index = adapter.indexOfRecycleItem(articleCommentItem2);
                    }
                }
            }
            if (dataList.hotList.size() > 3) {
                adapter.addItem(new HotMoreCommentItem(ResourceUtils.getString(R.string.more_hot_text), hotMoreItemEventListener));
            }
        }

        if (!CollectionUtils6.isEmpty(dataList.allList)) {
            if (commentLatestCountItem == null && presenter != null) {
                commentLatestCountItem = new BoldCommentTagItem(presenter.getRemainingReplyCount());
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }
            for (ArticleComment2 commentItemVO : dataList.allList) {
                if (!TextUtils.isEmpty(commentItemVO.content)) {
                    // Pages can overlap, so a comment already bound is not added again.
                    boolean alreadyExists = adapter.indexOfData(commentItemVO) >= 0;
                    if (!alreadyExists) {
                        ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(commentItemVO, onArticleCommentEventListener);
                        adapter.addItem(articleCommentItem2);
                        articleCommentItem2.insertOriginReplyItem();
                        if (TextUtils.equals(commentItemVO.getCommentId(), dataList.sendCommentId)) {
                            index = adapter.indexOfRecycleItem(articleCommentItem2);
                        }
                    }
                }
            }
        }
        if (index != -1) {
            recyclerView.scrollToPosition(index);
        }
        // Lets setCanLoadMore refresh the footer once for this page before the refresh ends.
        needChangeLoadingState = true;
        refreshFinished();

        showKeyboard();
    }

    /**
     * Moves the first hidden hot comment into view just above the "more" item after a shown hot
     * comment was deleted, keeping the section full; the "more" item is removed once nothing is
     * hidden.
     */
    private void increaceHotComment() {
        if (!CollectionUtils6.isEmpty(moreHotList)) {
            ArticleComment2 commentVo = moreHotList.get(0);
            nowShowingHotList.add(commentVo);
            moreHotList.remove(0);
            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(commentVo,onArticleCommentEventListener);
            adapter.insertItemAt(adapter.indexOfItem(HotMoreCommentItem.class),articleCommentItem2,true);
            articleCommentItem2.insertOriginReplyItem();
            if (CollectionUtils6.isEmpty(moreHotList)) {
                adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }

    @Override
    public boolean setDataErrorView(boolean isLoadMore, int code, int netCode, String errorMsg) {
        boolean result = false;
        // Does nothing and returns false when the fragment is detached or its activity is gone.
        if (UiUtils.isFragmentAttached(DiscussDetailFragment.this) && UiUtils.isActivityAlive(getBaseActivity())) {
            getStateHelper().showState("CoreState");
            // Existing comments or replies mean the failure was on a later load, so handleError
            // only toasts instead of replacing the list with the inline error.
            boolean hasComments = adapter.getCount(ArticleCommentItem2.class, ReplyCommentItem.class) > 0;
            getBaseActivity().dismissProgressDialog();
            result = handleError(hasComments, code, netCode, errorMsg);
        }
        return result;
    }

    @Override
    public boolean onLoadMore() {
        // Next page is requested through the presenter's list loader; results arrive in
        // setDataContentView.
        presenter.listLoader.publish();
        return true;
    }

    @Override
    public boolean onRefresh(boolean isReload) {
        // true starts a full detail load and clears the list when the data arrives; false only
        // loads more replies and appends.
        isPullRefresh = isReload;
        if (isReload) {
            presenter.loadDetail();
        } else {
            presenter.loadDiscussionReplies();
        }
        return true;
    }

    @Override
    public void onRefreshClick() {
        // Reloads the detail without setting isPullRefresh, so this path does not clear existing
        // comment rows first.
        presenter.loadDetail();
    }

    @Override
    public void showLoadingView(boolean show) {
        // The argument is ignored: the parent's loading view is told whether the adapter already
        // has rows.
        super.showLoadingView(adapter.getItemCount() > 0);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        super.setCanLoadMore(canLoadMore);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
            .getLayoutManager();

        // The footer is refreshed only once per bound page, and only when it is the last visible
        // row; the cast requires a LinearLayoutManager.
        if (layoutManager.findLastVisibleItemPosition() == adapter
            .indexOfRecycleItem(exceptionItem) && needChangeLoadingState) {
            exceptionItem.refreshState();
            needChangeLoadingState = false;
        }
    }

    public void onEventMainThread(ShowCommentEvent showCommentEvent) {
        // Any ShowCommentEvent on the bus opens the keyboard for the reply editor.
        showOrHideSoftKeyboard(true);
    }

    @Override
    public void showTopDiscussion(DiscussionDetailMo mo) {
        if (mo == null) {
            return;
        }
        discussionDetailMo = mo;
        // First call with no summary item: the lookup gives -1, the card goes to 0, and a summary
        // item of type 1 is then inserted at 0, pushing the card to 1.
        int insertIndex = adapter.indexOfItem(DiscussionDetailTopItem.class);
        DiscussionMo discussion = mo.discussion;
        if (discussion != null) {
            // These flags are turned off on the discussion before the card is built or updated
            // with it.
            discussion.localNeedShowSourceFrom = false;
            discussion.localNeedShowAllTxt = false;
            discussion.localNeedShowHotComment = false;
            if (mCommunityDiscussItem == null) {
                mCommunityDiscussItem = getCommunityDiscussItem(discussion);
                adapter.insertItem(insertIndex > 0 ? insertIndex + 1 : 0, mCommunityDiscussItem);
            } else {
                mCommunityDiscussItem.setData2(discussion);
                mCommunityDiscussItem.remove();
            }
        }
        DiscussionSummary uploadJump = mo.discussionSummary;
        // The summary item is shown only when the summary exists and its type equals 1.
        if (uploadJump != null && uploadJump.type == 1) {
            if (discussionDetailTopItem == null) {
                discussionDetailTopItem = new DiscussionDetailTopItem(uploadJump);
                adapter.insertItem(0, discussionDetailTopItem);
            } else {
                discussionDetailTopItem.setData2(uploadJump);
                discussionDetailTopItem.remove();
            }
        }
    }

    @Override
    public void showTopDiscussionError(boolean isLoadMore, int code, int netCode, String errorMsg) {
        // Stops the refresh, shows the error state and puts the message on the footer when it is a
        // LoadingItem before marking the presenter finished.
        refreshFinished();

        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.description = errorMsg;
        getStateHelper().showState(stateInfo);
        if (exceptionItem instanceof LoadingItem) {
            ((LoadingItem) exceptionItem).setDescription(errorMsg);
        }
        exceptionItem.refreshState();
        exceptionItem.remove();
        presenter.setFinished();
    }

    @Override
    public DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter();
    }

    private BaseShareFavorCommentItem getCommunityDiscussItem(DiscussionMo discussion) {
        return mDiscussItemManager.createItem(discussion);
    }

    public void onEventMainThread(DiscussionHolder holder) {
        // Closes the page when a "delete" holder arrives while the fragment is added; content must
        // not be null for the equals call.
        if (holder != null && adapter != null && holder.content.equals("delete")) {
            if (isAdded()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onRemoveDiscussItemOver(long discussId) {

    }

    private void showKeyboard() {
        if (needShowKeyboard) {
            // Posted with a 500 ms delay on the reply container; applyPendingKeyboard then clears
            // the flag so the request is not repeated.
            commentReplyContainer.postDelayed(() -> applyPendingKeyboard(), 500);
        }
    }

    @Override
    public Activity getAttatchActivity() {
        return getBaseActivity();
    }

    @Override
    public void onPreRequest() {
        getBaseActivity().showProgressDialog("");
    }

    @Override
    public void dismissLoadingDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void updateCommentCount(int totalCount, int upPraiseCount) {
        if (hasLatestTagItem()) {
            // The latest header shows total minus upPraiseCount, e.g. 12 and 3 give 9; a film
            // comment row, if present, gets the full total.
            commentLatestCountItem.setData2(totalCount - upPraiseCount);
        }
        int index = adapter.indexOfItem(FilmCommentItem.class);
        if (index >= 0) {
            ((FilmCommentItem) adapter.getItem(index)).setReplyCount(totalCount);
            adapter.notifyItemChanged(index);
        }
        adapter.notifyItemChanged(adapter.indexOfItem(BoldCommentTagItem.class));
    }

    @Override
    public void updateReplyCommentList(ArticleComment2 parentArticleComment2, ArticleComment2 orignReply,
                                       QueryReplyCommentsVO model) {
        // On success the parent's block receives the converted replies and whether this was the
        // last page; otherwise every "more replies" row stops its loading state so it can be
        // tapped again.
        if (model != null && parentArticleComment2 != null) {
            int index = adapter.indexOfData(parentArticleComment2);
            ((ArticleCommentItem2) adapter.getItem(index)).insertNetReplyItem(
                ArticleCommentItem2.convertComments(model.replyList, parentArticleComment2), model.lastPage);
        } else {
            List<ReplyMoreItem> replyList = adapter.getItemsOfType(ReplyMoreItem.class);
            for (ReplyMoreItem item : replyList) {
                item.setLoading(false);
            }
        }
    }

    /**
     * The message warns about replies when the comment has any; confirming calls deleteReply and
     * tracks whether the current user wrote the comment as "1" or "0".
     */
    @Override
    public void confirmCommentDelete(final ArticleComment2 comment) {
        ((BaseActivity) getActivity())
            .alert(
                "",
                CollectionUtils6.isEmpty(comment.replyList) ? "确定删除这条评论吗?" : "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦",
                "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteReply(comment);
                        UtTracker2.trackControl("ncCommentDelete", "commentId", comment ==null? "":comment.getCommentId(),"isOwner",UserProfileManager.getInstance().isCurrentUser(comment.userVO.mixUserId)?"1":"0");
                    }
                },
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void replyCommentDeleted(ArticleComment2 comment) {
        getBaseActivity().dismissProgressDialog();
        // first , delete comment or reply
        boolean isDelete = false;
        // 如果回复的是楼层回复，则需要去更新子评论列表
        ArticleComment2 parentComment = comment.mParentArticleComment;
        if (parentComment == null) {
            // A top-level comment: the block with the same section type is found and removed as a
            // whole.
            isDelete = deleteComment(findLatestOrHotComment((ArticleComment2)comment.clone(),
                comment.articleCommentType), true, null);


        } else if (parentComment != null) {
            // A reply: the parent's block in the parent's section is found and only this reply is
            // removed from it.
            isDelete = deleteComment(findLatestOrHotComment((ArticleComment2)parentComment.clone(),
                parentComment.articleCommentType), false, comment);
        }

        //second, delete high list comment
        ArticleComment2 clone = (ArticleComment2) comment.clone();
        // A clone typed as hot is checked against the shown hot list; only top-level comments are
        // taken out of it, and a hidden hot comment replaces it while the "more" item is present.
        clone.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (nowShowingHotList.contains(clone)) {
            if (clone.mParentArticleComment == null){
                nowShowingHotList.remove(clone);
                if (adapter.indexOfItem(HotMoreCommentItem.class)!=-1) {
                    increaceHotComment();
                }
            }
        }

        //third, delete "高赞"
        if (CollectionUtils6.isEmpty(nowShowingHotList)) {
            adapter.removeItemsOfType(HotCommentTagItem.class, true);
            adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }

        //fourth, if no comment at all, show empty view
        if (adapter.getCount(ArticleCommentItem2.class) <= 0) {
            // With no comment left, the latest header is swapped for the empty placeholder.
            adapter.removeItem2(commentLatestCountItem,true);
            adapter.addItemAt(new EmptyCommentItem(), true);
            recyclerView.scrollToPosition(adapter.indexOfItem(EmptyCommentItem.class));
        }
        // The success toast is shown only when a row was actually removed from the list.
        if (isDelete) {
            getBaseActivity().toast("删除成功",Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 realReplyTarget) {
        // Puts the editor in reply mode: text cleared, hint "@" plus the nickname when one exists,
        // and the target stored in the tag so the send button keeps it, followed by the keyboard
        // and the preview of the target's avatar and content.
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(realReplyTarget.userVO.nickName)) {
            commentReplyEditText.setHint("@" + realReplyTarget.userVO.nickName);
        }
        commentReplyEditText.setTag(realReplyTarget);
        showOrHideSoftKeyboard(true);
        commentReplyUiHelper.setTarget(
            new CommentReplyUiHelper.ReplyInfo(realReplyTarget.userVO.avatar, realReplyTarget.content));
    }
}
