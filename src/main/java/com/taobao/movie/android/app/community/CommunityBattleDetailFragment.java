/*
 * Runs a detail screen for a community battle module and its comment thread, built on a loading
 * list fragment whose RecyclerView adapter mixes a battle card, a film info card, section headers,
 * comment rows and reply rows. A composite presenter, made of a battle-detail presenter and a
 * film-favor presenter, reports results back through the view callbacks. showBattle puts the
 * battle card at position 0 and the film card at 1, setDataContentView appends the top, hot and
 * latest comment sections, and the add, delete and reply callbacks change the list in place.
 * Shared state includes the shown and folded hot-comment lists, favorIndex (set when a like is
 * sent and read when its result arrives), and the reply box's tag, which marks the current reply
 * target. EventBus and favorite-manager listeners are registered in onCreate and removed in
 * onDestroy.
 */
package com.taobao.movie.android.app.community;

import android.content.DialogInterface;
import android.content.res.Configuration;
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
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommonFilmInfoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.presenter.community.ICommunityBattleDetailView;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentPartErrorItem;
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
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentReplyUiHelper;
import unnamed.CommunityBattleDetailPresenter;
import unnamed.CommunityBattleHolder;
import unnamed.CollectionUtil;
import unnamed.CompositePresenter;
import unnamed.DiscussionHolder;
import unnamed.FilmFavorPresenter;
import unnamed.KeyboardUtil;
import unnamed.NotificationSettingHelper;
import unnamed.ResourceUtils;
import unnamed.ShowCommentEvent;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil;
import unnamed.ToastHelper;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtControlTracker;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.WantedTipHelper;

/**
 * Implements the battle-detail view, the film-favor view and the favorite-change listener, so one
 * instance takes callbacks from both presenters and from the global favorite manager.
 */
public class CommunityBattleDetailFragment extends LceeLoadingListFragment<CompositePresenter> implements ICommunityBattleDetailView,
        IFilmDoFavorView, FavoriteManager.notifyFavorite {

    /**
     * The input row views are bound in initViewContent and are null before that runs.
     */
    EditText commentReplyEditText;
    TextView commentReplySendBtn;
    View commentReplyContainer;
    View commentContainer;
    public ShowComment.CommentType type;
    /**
     * Created over commentContainer in initViewContent; setTarget shows or clears the preview of
     * the comment being replied to.
     */
    private CommentReplyUiHelper commentReplyUiHelper;
    /**
     * The module from the most recent showBattle call. addCommentSuccess increments its
     * commentCount and re-posts it on EventBus, so a battle must already be shown when a comment
     * is posted.
     */
    private CommunityBattleModuleMo communityBattleModuleMo;
    /**
     * Hot comments past the first three, which stay folded behind the "more" button;
     * increaceHotComment and the expand handler consume it.
     */
    private List<ArticleComment2> moreHotList = new ArrayList<>();
    /**
     * Hot comments currently rendered. With five hot comments, three go here and two go to
     * moreHotList.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList<>();
    /**
     * Adapter index of the comment whose like was last toggled. It is -1 until the first like
     * event, and updateCommentFavorStatus uses it to find the row to update.
     */
    private int favorIndex = -1;
    /**
     * Header of the latest-comments section. It is created lazily, with the presenter's comment
     * count in setDataContentView or with 0 in addCommentSuccess, and updateCommentCount changes
     * its number.
     */
    protected BoldCommentTagItem commentLatestCountItem;
    /**
     * True when the next setDataContentView must wipe the existing comment rows first; onRefresh
     * sets it and the clearing branch resets it.
     */
    boolean isPullRefresh = false;
    private WantedTipHelper wantedTipUtil;
    /**
     * Set after comment content is applied so setCanLoadMore stops the footer spinner only once.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Both flags come from the fragment arguments and are consumed by showKeyboard.
     */
    private boolean needShowKeyboard = false;
    private boolean needScrollToComment = false;
    /**
     * Cached so repeated showBattle calls update the existing cards instead of inserting
     * duplicates at positions 0 and 1.
     */
    private CommunityBattleItem communityBattleItem;
    private CommonFilmInfoItem commonFilmInfoItem;
    private boolean needRemove;

    /**
     * 点击评论列表各种形式的点赞、回复
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener = this::onCommentItemEvent;

    @Override
    protected boolean hasContent() {
        return adapter.getCount(ArticleCommentItem2.class) > 0;
    }

    @Override
    public void initRefreshView() {
        // Pull-to-refresh is disabled; refreshes are triggered in code through onRefresh.
        super.initRefreshView();
        refreshLayout.setEnabled(false);
    }

    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        super.initViewContent(v, savedInstanceState);

        // The first load goes through onRefresh(true), which runs the full request and sets
        // isPullRefresh. The clearing branch in setDataContentView therefore runs once even on an
        // empty list.
        super.showLoadingView(false);
        onRefresh(true);

        // A 120 ms duration for every animation type keeps inline reply insertions and removals
        // short.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(120);
        recyclerView.getItemAnimator().setChangeDuration(120);
        recyclerView.getItemAnimator().setMoveDuration(120);
        recyclerView.getItemAnimator().setRemoveDuration(120);

        // These ids must exist in battle_detail_fragment, the layout returned by getLayoutId.
        commentContainer = v.findViewById(R.id.comment_container);
        commentReplyContainer = v.findViewById(R.id.comment_reply_container);
        commentReplyEditText = v.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = v.findViewById(R.id.comment_reply_send_btn);


        commentReplyContainer.setVisibility(View.VISIBLE);
        commentReplySendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the send click with the show id and module id, using empty strings while no
                // battle data is loaded.
                UtControlTracker.trackControl("InteractionCardBottomCommentBtnClick", "show_id",
                        communityBattleModuleMo == null || communityBattleModuleMo.show == null ? "" : communityBattleModuleMo.show.id, "content_id",
                        communityBattleModuleMo != null ? communityBattleModuleMo.id + "" : "");

                // Both checks run on the filtered text, so collapsed whitespace is not counted
                // toward the 500-character limit, and input made only of spaces or newlines is
                // rejected as empty.
                if (getCommentText().length() > 500) {
                    getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(getCommentText())) {
                    getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
                } else {
                    // A null tag means updateReplyCommentInfo never chose a target, so any
                    // leftover target in the presenter is cleared and the text is posted as a
                    // top-level comment.
                    if (commentReplyEditText.getTag() == null) {
                        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).clearReplyTarget();
                    }
                    ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).replyToTarget(CommunityBattleDetailFragment.this.getCommentText(), 0);
                }
            }
        });

        // Returns false so the EditText still handles the touch itself for focus and cursor; the
        // listener only logs ACTION_DOWN.
        commentReplyEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    UtControlTracker.trackControl("discussdetailsInputClick");
                }
                return false;
            }
        });

        commentContainer.setBackgroundColor(Color.WHITE);


        commentReplyUiHelper = new CommentReplyUiHelper(commentContainer);
        // Hides the keyboard as soon as the user starts dragging the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    showOrHideSoftKeyboard(false);
                }
            }
        });
    }

    /**
     * Reads the reply box through getStringByFilter, so every length and emptiness check sees
     * normalized text.
     */
    private String getCommentText() {
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    /**
     * Normalizes user text line by line. Each line is trimmed, runs of two or more whitespace
     * characters become one space, and empty lines are dropped. For example, "  a   b \n\n  c "
     * becomes "a b\nc"; the final trim removes the trailing newline. Empty or null input returns
     * "".
     */
    public String getStringByFilter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String[] s = str.split("\n");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length; i++) {
            s[i] = s[i].trim();
            s[i] = s[i].replaceAll("\\s{2,}", " ");
        }
        // The second pass skips lines left empty after trimming, which removes blank lines between
        // paragraphs.
        for (int i = 0; i < s.length; i++) {
            if (s[i].length() > 0) {
                sb.append(s[i] + "\n");
            }
        }
        return sb.toString().trim();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change such as rotation, each battle card is re-bound so its
        // layout matches the new size.
        List list = adapter.getItemsOfType(CommunityBattleItem.class);
        if (!CollectionUtil.isEmpty(list)) {
            for (CommunityBattleItem item : (List<CommunityBattleItem>) list) {
                item.refreshItem();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reads its parameters before the view exists; getArguments must not be null
        // here because the flags are read right after.
        presenter.initParam(getArguments());
        needShowKeyboard = getArguments().getBoolean("needShowKeyboard", false);
        needScrollToComment = getArguments().getBoolean("needScrollToComment", false);
        // Registers for ShowCommentEvent, DiscussionHolder and favorite changes; onDestroy removes
        // both registrations.
        EventBus.getDefault().register(this);
        FavoriteManager.getInstance().registerDefault(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    /**
     * Any ShowCommentEvent on the bus opens the keyboard on the reply box.
     */
    public void onEventMainThread(ShowCommentEvent showCommentEvent) {
        showOrHideSoftKeyboard(true);
    }

    /**
     * A DiscussionHolder whose content is "delete" closes the host activity, but only while the
     * fragment is added.
     */
    public void onEventMainThread(DiscussionHolder discussionHolder) {
        if (discussionHolder != null && adapter != null && discussionHolder.content.equals("delete") && isAdded()) {
            getActivity().finish();
        }
    }

    /**
     * Returns false here; setDataContentView checks it before opening the keyboard on an empty
     * comment list, so a subclass can override it to allow that.
     */
    protected boolean isAllowShowKeyboard() {
        return false;
    }

    /**
     * Applies the argument flags once content is shown. The keyboard opens after a 500 ms delay.
     * needScrollToComment scrolls one row above the first comment row, which is the section
     * header; for example, a first comment at index 5 scrolls to 4. With no comments it opens the
     * keyboard instead.
     */
    private void showKeyboard() {
        if (needShowKeyboard) {
            commentReplyContainer.postDelayed(this::focusReplyKeyboard, 500);
        }
        if(needScrollToComment){
            if (adapter.getCount(ArticleCommentItem2.class) > 0) {
                recyclerView.scrollToPosition(adapter.indexOfItem(ArticleCommentItem2.class) - 1);
            } else {
                showOrHideSoftKeyboard(true);
            }
            // Cleared so later content loads do not jump the list again.
            needScrollToComment = false;
        }
    }

    @Override
    public void addCommentSuccess(final ArticleComment2 articleComment) {
        removePartErrorItem();
        getBaseActivity().dismissProgressDialog();
        communityBattleModuleMo.commentCount++;
        EventBus.getDefault().post(new CommunityBattleHolder(communityBattleModuleMo));

        // The index is read before removal so notifyItemRemoved gets the placeholder's old
        // position.
        int emptyIndex = adapter.indexOfItem(EmptyCommentItem.class);
        if (emptyIndex >= 0) {
            adapter.removeItem(EmptyCommentItem.class);
            adapter.notifyItemRemoved(emptyIndex);
        }
        // When the first comment is posted on an empty thread, the header may not exist yet; it is
        // appended at the end of the list.
        if (!hasLatestTagItem()) {
            if (commentLatestCountItem == null) {
                commentLatestCountItem = new BoldCommentTagItem(0);
            }
            adapter.addItem((commentLatestCountItem));
        }
        int latestTagIndex = adapter.indexOfItem(BoldCommentTagItem.class);
        // For a reply, parent rows are matched on both comment id and section type, so only the
        // copy in the section the user replied from is updated, even if the parent also appears in
        // the other section.
        if (articleComment.mParentArticleComment != null) {
            ArrayList<ArticleCommentItem2> articleCommentItem2s = new ArrayList<ArticleCommentItem2>();
            for (RecyclerDataItem item : adapter.items) {
                if (item instanceof ArticleCommentItem2 && ((ArticleComment2) ((ArticleCommentItem2) item).getData()).getCommentId().equals(articleComment.mParentArticleComment.getCommentId())
                        && ((ArticleComment2) ((ArticleCommentItem2) item).getData()).articleCommentType == articleComment.mParentArticleComment.articleCommentType) {
                    articleCommentItem2s.add((ArticleCommentItem2) item);
                }
            }
            // Matching rows are collected first and changed afterwards, so inserting reply rows
            // does not alter adapter.items while it is being iterated.
            for (ArticleCommentItem2 item : articleCommentItem2s) {
                item.insertMyReplyItem(articleComment);
                if (articleComment.mParentArticleComment.articleCommentType == ((ArticleComment2) item.getData()).articleCommentType) {
                    recyclerView.scrollToPosition(item.getLastItemIndex() - 1);
                }
            }
        } else {
            // A new top-level comment goes right after the latest header, so it shows newest
            // first; the instant scroll is followed by a smooth scroll to the same header.
            adapter.insertItemAt(latestTagIndex + 1,
                    new ArticleCommentItem2(articleComment, onArticleCommentEventListener), true);
            recyclerView.scrollToPosition(latestTagIndex);
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), recyclerView, latestTagIndex);
        }

        // Resets the input and reply target and hides the keyboard; the notification-setting check
        // is told whether the post was a reply.
        cleanReplyCommentInfo();
        recyclerView.requestFocus();
        showOrHideSoftKeyboard(false);
        NotificationSettingHelper.checkSysNotifySetting(getContext(), articleComment.mParentArticleComment != null);
    }

    /**
     * 发表成功后清空回复输入
     */
    public void cleanReplyCommentInfo() {
        commentReplyEditText.setText("");
        commentReplyEditText.setHint(R.string.comment_empty_hint);
        commentReplyEditText.setTag(null);
        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).clearReplyTarget();
        commentReplyUiHelper.setTarget(null);
    }

    @Override
    public void confirmCommentDelete(final ArticleComment2 articleComment) {
        ((BaseActivity) getActivity()).alert(
                "",
                CollectionUtil.isEmpty(articleComment.replyList) ? "确定删除这条评论吗?"
                        : "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦",
                "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).deleteReply(articleComment);
                        UtControlTracker.trackControl("ncCommentDelete", "commentId",articleComment == null ? "" : articleComment.getCommentId(),
                                "isOwner", UserProfileManager.getInstance().isCurrentUser(articleComment.userVO.mixUserId) ? "1" : "0");
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void dismissLoadingDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void doFilmFavorFinish() {
        // The progress dialog is shown and dismissed only while the fragment is attached, since
        // the favor request can finish after the screen is left.
        if (UiUtils.isFragmentAttached(CommunityBattleDetailFragment.this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorStart() {
        if (UiUtils.isFragmentAttached(CommunityBattleDetailFragment.this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.battle_detail_fragment;
    }


    /**
     * Handles a comment-load failure. A network error code replaces the message with the
     * network-error string. If comments are already shown, only a toast appears. Otherwise a
     * "comments failed to load" row is added whose click calls onRefresh(false), or the existing
     * row's spinner is stopped, and the footer exceptionItem is removed. Returns true so the
     * caller treats the error as handled.
     */
    public boolean handleError(boolean hasComments, int resDataCode, int resDataSubCode, String msg) {
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = msg;
        if (resDataCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            stateInfo = new StateInfo("NetErrorState");
            stateInfo.message = ResourceUtils.getString(R.string.statemanager_network_error);
        }
        if (hasComments) {
            ToastHelper.showToast(0, stateInfo.message, false);
        } else {
            // 评论加载失败
            if (adapter.indexOfItem(ArticleCommentPartErrorItem.class) < 0) {
                adapter.addItem(new ArticleCommentPartErrorItem("评论加载失败", v -> onRefresh(false)));
            } else {
                ArticleCommentPartErrorItem item = (ArticleCommentPartErrorItem) adapter.getItem(adapter.indexOfItem(ArticleCommentPartErrorItem.class));
                item.stopLoading();
            }
            adapter.removeItem3(exceptionItem);
        }
        return true;
    }

    /**
     * Only event 209 from the battle card acts, by opening the keyboard; it returns false so the
     * event is not marked consumed.
     */
    private boolean onBattleEvent(int eventId, Object data, Object extra) {
        if (eventId == 209) {
            showOrHideSoftKeyboard(true);
        }
        return false;
    }

    /**
     * Dispatches comment row events. 5 sets the reply target, 1 sends a like, 16 loads more
     * replies for the comment passed in extra, 15 scrolls to the comment, and 17 asks to confirm
     * deletion. 14, 19, 20 and 21 only log exposure or clicks. Every branch returns false.
     */
    private boolean onCommentItemEvent(final int eventId, final ArticleComment2 articleComment, Object extra) {
        if (eventId == 5) {
            ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).setReplyTarget(articleComment);
            UtControlTracker.trackControl("discussdetailsReplyReplyBtnClick");
        } else if (eventId == 1) {
            UtControlTracker.trackControl("discussdetailsReplyFavorClick");

            // The row index is saved before the request because updateCommentFavorStatus finds the
            // row by this index, not by comment id; a second like before the first reply arrives
            // overwrites it.
            favorIndex = adapter.indexOfData(articleComment);
            ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).favorComment(articleComment.getCommentId(), articleComment.isFavor, 2, articleComment.favorCount);
        } else if (eventId == 16) {
            if (articleComment == null) {
                return false;
            }
            if (extra != null && extra instanceof ArticleComment2) {
                ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).loadReplyComments(articleComment, (ArticleComment2) extra);
            }
        } else if (eventId == 14) {
            UtControlTracker.trackControl("ncCommentFoldButtonClicked");
        } else if (eventId == 15) {
            recyclerView.scrollToPosition(adapter.indexOfData(articleComment));
        } else if (eventId == 17) {
            confirmCommentDelete(articleComment);
        } else if (eventId == 19) {
            if (extra instanceof View) {
                UtTracker.instance.bind((View)extra).name("ncHotCommentsHeaderExpose").spm(StringBuilderUtil.createBuilder("ncHotCommentsHeaderExpose.")
                        .append(adapter.indexOfItem(HotCommentTagItem.class)).toString()).send();
            }
        } else if (eventId == 21) {
            if (articleComment == null) {
                return false;
            }
            if (extra instanceof View) {
                UtTracker.instance.bind((View)extra).name("ncCommentExpose").spm(StringBuilderUtil.createBuilder("ncCommentExpose.")
                        .append(adapter.indexOfData(articleComment)).toString()).arg("commentId", articleComment.getCommentId()).send();
            }
        } else if(eventId == 20 && extra instanceof View) {
            if (articleComment == null) {
                return false;
            }
            UtTracker.instance.bind((View)extra).name("ncCommentFoldButtonShown").spm(StringBuilderUtil.createBuilder("ncCommentFoldButtonShown.")
                    .append(articleComment.getCommentId()).toString()).arg("commentId", articleComment.getCommentId()).send();
        }
        return false;
    }

    @Override
    public void onFavoriteChange(String showId, boolean favor, Integer count, int status) {
        updateFavorStatue(showId, favor, count, status);
    }

    @Override
    public boolean onLoadMore() {
        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).listLoader.publish();
        return true;
    }

    @Override
    public void onPreRequest() {
        // The progress dialog is dismissed in addCommentSuccess, replyCommentDeleted,
        // dismissLoadingDialog and the error paths.
        getBaseActivity().showProgressDialog("");
    }

    @Override
    public boolean onRefresh(boolean fromRefresh) {
        isPullRefresh = fromRefresh;
        if (fromRefresh) {
            ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).requestBattleDetail();
        } else {
            ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).refreshBattleDetail();
        }
        return true;
    }

    @Override
    public void onRefreshClick() {
        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).requestBattleDetail();
    }

    public void removePartErrorItem() {
        adapter.removeItemsOfType(ArticleCommentPartErrorItem.class, true);
    }

    @Override
    public void replyCommentDeleted(ArticleComment2 replyComment) {
        getBaseActivity().dismissProgressDialog();
        boolean hasDelete = false;
        ArticleComment2 parent = replyComment.mParentArticleComment;
        if (parent == null) {
            ArticleComment2 clone = (ArticleComment2) replyComment.clone();
            int index = findLatestOrHotComment(clone, replyComment.articleCommentType);
            hasDelete = deleteComment(index, true, null);
        } else if (parent != null) {
            ArticleComment2 clone = (ArticleComment2) parent.clone();
            int index = findLatestOrHotComment(clone, parent.articleCommentType);
            hasDelete = deleteComment(index, false, replyComment);
        }

        // The clone is marked as a hot comment so contains can match its entry in
        // nowShowingHotList. When a top-level hot comment goes and a "more" button exists, the
        // next folded hot comment is promoted to fill the gap.
        ArticleComment2 clone = (ArticleComment2) replyComment.clone();
        clone.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (nowShowingHotList.contains(clone) && clone.mParentArticleComment == null) {
            nowShowingHotList.remove(clone);
            if (adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                increaceHotComment();
            }
        }
        // Once no hot comment is shown, the hot header and "more" button are removed too.
        if (CollectionUtil.isEmpty(nowShowingHotList)) {
            adapter.removeItemsOfType(HotCommentTagItem.class, true);
            adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }


        // When no comment row is left, the latest header is replaced by the empty placeholder and
        // the list scrolls to it.
        if (adapter.getCount(ArticleCommentItem2.class) <= 0) {
            adapter.removeItemAndNotify(commentLatestCountItem, true);
            adapter.addItemAt(new EmptyCommentItem(), true);
            recyclerView.scrollToPosition(adapter.indexOfItem(EmptyCommentItem.class));
        }

        // The toast appears only when an adapter row was actually removed.
        if (hasDelete) {
            getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns false unless index points at an ArticleCommentItem2. For a top-level comment the
     * item removes itself and its rows. For a reply, newInstance pairs the target with the
     * parent's data before the item deletes the matching sub-row.
     */
    private boolean deleteComment(int index, boolean isTopLevel, ArticleComment2 target) {
        if (index >= 0 && adapter.getItem(index) instanceof ArticleCommentItem2) {
            ArticleCommentItem2 item = (ArticleCommentItem2) adapter.getItem(index);
            ArticleComment2 articleComment2 = item.getData();
            if (isTopLevel) {
                return ((ArticleCommentItem2) item).removeCommentItems();
            } else if (target != null) {
                return item.deleteSubReplyItem(ArticleComment2.newInstance(target, articleComment2));
            }
        }
        return false;
    }

    /**
     * Mutates the comment it is given, so callers pass a clone; the type is set before the lookup
     * so the comment is searched in the right section.
     */
    private int findLatestOrHotComment(ArticleComment2 clone, ArticleComment2.ArticleCommentType commentType) {
        clone.articleCommentType = commentType;
        return adapter.indexOfData(clone);
    }

    /**
     * Moves the head of moreHotList into the shown list and inserts its row, with replies, just
     * before the "more" button at the end of the hot section. For example, with three shown and
     * one folded, a deletion promotes the last one and the button is then removed.
     */
    private void increaceHotComment() {
        if (!CollectionUtil.isEmpty(moreHotList)) {
            ArticleComment2 increaceHotCommentItem = moreHotList.get(0);
            nowShowingHotList.add(increaceHotCommentItem);
            moreHotList.remove(0);
            ArticleCommentItem2 item = new ArticleCommentItem2(increaceHotCommentItem, onArticleCommentEventListener);
            adapter.insertItemAt(adapter.indexOfItem(HotMoreCommentItem.class), item, true);
            item.insertOriginReplyItem();
            if (CollectionUtil.isEmpty(moreHotList)) {
                adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }


    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        super.setCanLoadMore(canLoadMore);
        if ((((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                == adapter.indexOfRecycleItem(exceptionItem)) && needChangeLoadingState) {
            exceptionItem.stopLoading();
            needChangeLoadingState = false;
        }
    }

    @Override
    public void setDataContentView(boolean showRefresh, Object oSrc) {
        if (!(oSrc instanceof GroupArticleComment2)) {
            return;
        }

        if (isPullRefresh) {
            //下拉刷新的时候，清空原有数据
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

        // Error and empty placeholders are removed before rebuilding, so neither stays next to
        // real comments.
        removePartErrorItem();
        adapter.removeItem(EmptyCommentItem.class);

        GroupArticleComment2 groupArticleComment2 = (GroupArticleComment2) oSrc;
        if (commentLatestCountItem == null && presenter != null) {
            commentLatestCountItem = new BoldCommentTagItem(((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).getCommentCount());
        }
        // An empty page with no existing comment rows shows the header and empty placeholder and
        // returns early, skipping refreshFinished and needChangeLoadingState.
        if (groupArticleComment2.isEmpty() && adapter.getCount(ArticleCommentItem2.class) <= 0) {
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
        isAllowShowKeyboard();

        // Top comments with empty content are skipped; each row adds its own reply rows after it
        // is placed.
        if (!CollectionUtil.isEmpty(groupArticleComment2.topList)) {
            for (ArticleComment2 articleComment : groupArticleComment2.topList) {
                if (!TextUtils.isEmpty(articleComment.content)) {
                    ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment,  onArticleCommentEventListener);
                    adapter.addItemAt( articleCommentItem2, true);
                    articleCommentItem2.insertOriginReplyItem();
                }
            }
        }

        // Position of the row matching sendCommentId; a match in the latest section overrides one
        // in the hot section.
        int willMovePosition = -1;
        // The hot section is built only while no hot header exists, so later pages cannot add a
        // second one. Five hot comments give three rows, a "more" button and two entries in
        // moreHotList.
        if (!CollectionUtil.isEmpty(groupArticleComment2.hotList) &&
                adapter.indexOfItem(HotCommentTagItem.class) < 0) {

            adapter.addItem(new HotCommentTagItem( onArticleCommentEventListener));
            nowShowingHotList.addAll(groupArticleComment2.hotList.size() > 3 ? groupArticleComment2.hotList.subList(0, 3) : groupArticleComment2.hotList);
            if (groupArticleComment2.hotList.size() > 3) {
                moreHotList.addAll(groupArticleComment2.hotList.subList(3, groupArticleComment2.hotList.size()));
            }
            for (ArticleComment2 articleComment : nowShowingHotList) {
                if (!TextUtils.isEmpty(articleComment.content)) {
                    ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment, onArticleCommentEventListener);
                    adapter.addItem(articleCommentItem2);
                    articleCommentItem2.insertOriginReplyItem();
                    if (TextUtils.equals(articleComment.getCommentId(), groupArticleComment2.sendCommentId)) {
                        willMovePosition = adapter.indexOfRecycleItem(articleCommentItem2);
                    }
                }
            }
            if (groupArticleComment2.hotList.size() > 3) {
                adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), hotMoreItemEventListener));
            }
        }

        // Comments with empty content or already in the adapter are skipped, so overlapping pages
        // and the hot copies found through indexOfData are not added twice.
        if (!CollectionUtil.isEmpty(groupArticleComment2.allList)) {
            if (commentLatestCountItem == null && presenter != null) {
                commentLatestCountItem = new BoldCommentTagItem(((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).getCommentCount());
            }
            if (adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                adapter.addItem(commentLatestCountItem);
            }
            for (ArticleComment2 articleComment : groupArticleComment2.allList) {
                if (TextUtils.isEmpty(articleComment.content) || adapter.indexOfData(articleComment) >= 0) {
                    continue;
                }
                ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment, onArticleCommentEventListener);
                adapter.addItem(articleCommentItem2);
                articleCommentItem2.insertOriginReplyItem();
                if (TextUtils.equals(articleComment.getCommentId(), groupArticleComment2.sendCommentId)) {
                    willMovePosition = adapter.indexOfRecycleItem(articleCommentItem2);
                }
            }
        }

        if (willMovePosition != -1) {
            recyclerView.scrollToPosition(willMovePosition);
        }

        // Content has arrived, so setCanLoadMore may stop the footer spinner; the argument-driven
        // keyboard and scroll run after the rows exist.
        needChangeLoadingState = true;
        refreshFinished();
        showKeyboard();
    }


    @Override
    public boolean setDataErrorView(boolean showRefresh, int resDataCode, int resDataSubCode, String msg) {
        getStateHelper().showState("CoreState");
        boolean hasComments = adapter.getCount(ArticleCommentItem2.class, ReplyCommentItem.class) > 0;
        getBaseActivity().dismissProgressDialog();
        return handleError(hasComments, resDataCode, resDataSubCode, msg);
    }

    @Override
    public void showBattle(CommunityBattleModuleMo data) {
        communityBattleModuleMo = data;
        if (!CollectionUtil.isEmpty(data.battleList)) {
            if (communityBattleItem == null) {
                communityBattleItem = new CommunityBattleItem(data, this::onBattleEvent);
                adapter.insertItem(0, communityBattleItem);
            } else {
                communityBattleItem.updateData(data);
                communityBattleItem.refreshItem();
            }
            if (data.show != null) {
                if (commonFilmInfoItem == null) {
                    commonFilmInfoItem = new CommonFilmInfoItem(data.show, new RecyclerExtDataItem.OnItemEventListener() {
                        @Override
                        public boolean onEvent(int eventId, Object data, Object extra) {
                            if (eventId == 208) {
                                if (data instanceof ShowMo) {
                                    ((FilmFavorPresenter) presenter.getPresenter(FilmFavorPresenter.class)).toggleWant((ShowMo) data);
                                }
                            }
                            return false;
                        }
                    });
                    adapter.insertItem(1, commonFilmInfoItem);
                } else {
                    commonFilmInfoItem.updateData(data.show);
                    commonFilmInfoItem.refreshItem();
                }
            }
        }
    }

    @Override
    public void showBattleError(boolean fromRefresh, int resDataCode, int resDataSubCode, String msg) {
        refreshFinished();
        StateInfo stateInfo;
        if (resDataCode == BizResponseType.NET_WORK_ERROR.getCode()) {
            stateInfo = new StateInfo("EmptyState");
            stateInfo.message = "网络不给力";
            stateInfo.iconResId = R.drawable.sys_network_error_icon;
        } else {
            stateInfo = new StateInfo("EmptyState");
            stateInfo.message = msg;
            stateInfo.imageUrl = "http://img.example/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
        }
        getStateHelper().showState(stateInfo);
        if (exceptionItem instanceof LoadingItem) {
            ((LoadingItem) exceptionItem).setDescription(msg);
        }
        exceptionItem.stopLoading();
        exceptionItem.refreshItem();
        ((CommunityBattleDetailPresenter) presenter.getPresenter(CommunityBattleDetailPresenter.class)).markBattleDetailLoaded();
    }

    @Override
    public void showLoadingView(boolean hasContent) {
        super.showLoadingView(adapter.getItemCount() > 0);
    }

    public void showOrHideSoftKeyboard(boolean show) {
        // Every keyboard show or hide goes through the reply box, so opening it also focuses that
        // field.
        KeyboardUtil.setSoftKeyboardVisible(commentReplyEditText, show);
    }

    private void focusReplyKeyboard() {
        // Clearing the flag limits the delayed focus from the argument to one use.
        showOrHideSoftKeyboard(true);
        needShowKeyboard = false;
    }

    @Override
    public void showWantedTip(boolean sucess, ShowResultIndexMo resultIndexMo, String msg) {
        if (UiUtils.isContextAlive(getBaseActivity())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            wantedTipUtil.showWantedTipDefault(sucess, resultIndexMo,
                    msg);
        }
    }

    @Override
    public void updateCommentCount(int commentCount, int hotCommentCount) {

        if (hasLatestTagItem()) {
            commentLatestCountItem.updateData(commentCount - hotCommentCount);
        }
        int filmCommentIndex = adapter.indexOfItem(FilmCommentItem.class);
        if (filmCommentIndex >= 0) {
            FilmCommentItem item = (FilmCommentItem) adapter.getItem(filmCommentIndex);
            item.setReplyCount(commentCount);
            adapter.notifyItemChanged(filmCommentIndex);
        }
        // Refreshes the header row, whose number was changed in place above.
        adapter.notifyItemChanged(adapter.indexOfItem(BoldCommentTagItem.class));
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isDoFavor, int favorCount) {
        RecyclerDataItem item = adapter.getItem(favorIndex);
        if (item instanceof FilmCommentItem) {
            ((FilmCommentItem) item).setFavor(favorCount, isDoFavor);
        } else if (item instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) item).updateFavorState(favorCount, isDoFavor);
        } else if (item instanceof ReplyCommentItem) {
            ((ReplyCommentItem) item).updateFavorState(favorCount, isDoFavor);
        }
    }

    @Override
    public void updateFavorStatue(String showId, boolean isdofavor, Integer favorCount, int status) {
        if (UiUtils.isFragmentAttached(CommunityBattleDetailFragment.this)) {
            // the film info item only exists once a battle with a show has been loaded
            if (commonFilmInfoItem == null || !TextUtils.equals(showId, ((ShowMo) commonFilmInfoItem.getData()).id)) {
                return;
            }
            int oldStatus = ((ShowMo) commonFilmInfoItem.getData()).getUserShowStatus();
            if (status == oldStatus && favorCount == null) {
                return;
            }
            ((ShowMo) commonFilmInfoItem.getData()).userShowStatus = status;
            if (favorCount != null && favorCount >= 0) {
                ((ShowMo) commonFilmInfoItem.getData()).wantCount = favorCount;
            } else if (oldStatus != 2) {
                if (status == 1) {
                    ((ShowMo) commonFilmInfoItem.getData()).wantCount++;
                } else if (status == 0) {
                    ((ShowMo) commonFilmInfoItem.getData()).wantCount--;
                }
            }
            // Keeps scoreAndFavor.favorCount equal to wantCount when that field is present, so the
            // card shows one number.
            if (((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor != null
                    && ((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor.favorCount != null) {
                ((ShowMo) commonFilmInfoItem.getData()).scoreAndFavor.favorCount = ((ShowMo) commonFilmInfoItem.getData()).wantCount;
            }
            commonFilmInfoItem.refreshItem();
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 articleComment) {
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(articleComment.userVO.nickName)) {
            commentReplyEditText.setHint("@" + articleComment.userVO.nickName);
        }
        commentReplyEditText.setTag(articleComment);

        showOrHideSoftKeyboard(true);
        commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(articleComment.userVO.avatar, articleComment.content));
    }


    @Override
    public void updateReplyCommentList(ArticleComment2 parentInfo, ArticleComment2 clickedComment, QueryReplyCommentsVO obj) {
        if (obj != null && parentInfo != null) {
            int index = adapter.indexOfData(parentInfo);
            ArticleCommentItem2 item = (ArticleCommentItem2) adapter.getItem(index);
            item.insertNetReplyItem(ArticleCommentItem2.convertComments(obj.replyList, parentInfo), obj.lastPage);
        } else {
            //err
            List<ReplyMoreItem> items = adapter.getItemsOfType(ReplyMoreItem.class);
            for (ReplyMoreItem item : items) {
                item.setLoading(false);
            }
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        return new CompositePresenter(new CommunityBattleDetailPresenter(), new FilmFavorPresenter());
    }

    /**
     * Event 13 unfolds every hidden hot comment. The "more" button is found by its text data, and
     * each comment is inserted at that index, which then moves past the new comment's last row so
     * the next one lands after its replies. The button is then removed and the comments are added
     * to the shown list. Event 18 only logs exposure.
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            if (eventType == 13) {
                int index = adapter.indexOfData(getContext().getResources().getString(R.string.more_hot_text));
                if (!CollectionUtil.isEmpty(moreHotList) && index >= 0) {
                    for (int i = 0; i < moreHotList.size(); i++) {
                        if (moreHotList.get(i) != null) {
                            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(moreHotList.get(i), onArticleCommentEventListener);
                            adapter.insertItemAt(index, articleCommentItem2, true);
                            articleCommentItem2.insertOriginReplyItem();
                            index = articleCommentItem2.getLastItemIndex() + 1;
                        }
                    }
                    adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                    nowShowingHotList.addAll(moreHotList);
                    UtControlTracker.trackControl("ncHotCommentUnfoldButtonClicked");
                }
            } else if(eventType == 18 && data instanceof View) {
                UtTracker.instance.bind((View)data).name("ncHotCommentUnfoldButtonExpose").spm(StringBuilderUtil.createBuilder("ncHotCommentUnfoldButtonExpose.")
                        .append(adapter.indexOfItem(HotMoreCommentItem.class)).toString()).send();
            }
            return false;
        }
    };


    /**
     * The latest header counts as present when it is anywhere in the adapter.
     */
    private boolean hasLatestTagItem() {
        return adapter.indexOfItem(BoldCommentTagItem.class) >= 0;
    }

}
