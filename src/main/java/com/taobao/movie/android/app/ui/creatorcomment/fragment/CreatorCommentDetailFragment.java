/*
 * Shows one creator comment at the top of a RecyclerView with its discussion thread below it, plus
 * a reply box at the bottom. The presenter loads the data and calls back into the view methods
 * here, which insert, update or remove adapter items. Listeners on those items send likes,
 * replies, deletions and reply paging back to the presenter. Hot comments are split between a
 * shown list of up to three and a folded remainder. The like target row is saved in favorIndex,
 * and the reply target is kept as the edit box's tag as well as in the presenter. Before running
 * its body, each method asks InstrumentAPI whether the ISurgeon in $surgeonFlag handles the
 * method's string key; if it does, the dispatched call replaces the body.
 */
package com.taobao.movie.android.app.ui.creatorcomment.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.creatorcomment.CreatorCommentDetailPresenter;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentPartErrorItem;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.ui.creatorcomment.view.CreatorCommentItem;
import com.taobao.movie.android.app.ui.creatorcomment.widget.CreatorCommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentEntranceItem;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentReplyCountItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.video.BoldCommentTagItem;
import com.taobao.movie.android.app.video.EmptyCommentItem;
import com.taobao.movie.android.app.video.HotCommentTagItem;
import com.taobao.movie.android.app.vinterface.creatorcomment.ICreatorCommentDetailView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.model.comment.ShowComment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.CommentAddedEvent;
import unnamed.CommentReplyUiHelper;
import unnamed.IntentUtil;
import unnamed.NotificationSettingHelper;
import unnamed.ResourceUtils;
import unnamed.ShareHelper;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Acts as the view of CreatorCommentDetailPresenter. As an OnClickListener it is registered only
 * on the reply send button, so onClick treats every click as a send.
 */
public class CreatorCommentDetailFragment extends LceeLoadingListFragment<CreatorCommentDetailPresenter> implements View.OnClickListener, CreatorCommentConstants, ICreatorCommentDetailView {
    /**
     * Null unless it is set from outside. When InstrumentAPI.support accepts a method's key, that
     * method returns the surgeon's dispatched result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Bold header above the latest comments. It is created lazily, from the presenter's count when
     * data arrives or with 0 on the error, delete and add paths. The same instance is added again
     * after a refresh clears the header types.
     */
    protected BoldCommentTagItem commentLatestCountItem;
    private EditText commentReplyEditText;
    private TextView commentReplySendBtn;
    private CommentReplyUiHelper commentReplyUiHelper;
    /**
     * Starts at -1, meaning unset. Any value of zero or below makes updateCommentCount() remove
     * the reply count row instead of showing it.
     */
    private int commentCount = -1;
    private String creatorCommentId;
    private String creatorNick;
    private ShowCreatorDetailMo showCreatorDetailMo;
    private String showId;
    private String showName;
    private MTitleBar titleBar;

    /**
     * Handles events from comment rows, reply rows and the hot header, branching on the event type
     * code. It always returns false.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener = new RecyclerExtDataItem.OnItemEventListener<ArticleComment2>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, ArticleComment2 articleComment, Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, articleComment, obj});
            }
            // Event 5 makes this comment the presenter's reply target. The presenter is expected
            // to call updateReplyCommentInfo to fill the reply box.
            if (eventType == 5) {
                ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).setReplyTarget(articleComment);
            } else if (eventType == 1) {
                UtTracker2.trackControl("ncThumbupButtonClicked");
                // The position is saved before the request. updateCommentFavorStatus later updates
                // the item at favorIndex if it still holds this comment, or else looks it up by id.
                CreatorCommentDetailFragment.this.favorIndex = CreatorCommentDetailFragment.this.adapter.indexOfData(articleComment);
                ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).favorComment(articleComment.getCommentId(), articleComment.isFavor, 2, articleComment.favorCount);
            } else if (eventType == 16) {
                // Event 16 asks for the next page of replies. obj must be the last reply shown,
                // and the result arrives in updateReplyCommentList.
                if (articleComment != null && (obj instanceof ArticleComment2)) {
                    ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).loadReplyComments(articleComment, (ArticleComment2) obj);
                }
            } else if (eventType == 14) {
                // Event 14 is only tracked here; any folding is left to the item itself.
                UtTracker2.trackControl("ncCommentFoldButtonClicked");
            } else if (eventType == 15) {
                // Event 15 scrolls back to the parent comment's own row, found by its data.
                CreatorCommentDetailFragment.this.recyclerView.scrollToPosition(CreatorCommentDetailFragment.this.adapter.indexOfData(articleComment));
            } else if (eventType == 17) {
                // Event 17 opens the delete confirmation dialog. The actual removal happens later,
                // in replyCommentDeleted.
                CreatorCommentDetailFragment.this.confirmCommentDelete(articleComment);
            } else if (eventType == 19) {
                if (obj instanceof View) {
                    // Exposure tracking for the hot header. The spm suffix is the header's current
                    // adapter index, for example "ncHotCommentsHeaderExpose.3".
                    UtTracker.instance.withView((View) obj).setControlName("ncHotCommentsHeaderExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentsHeaderExpose.").append(CreatorCommentDetailFragment.this.adapter.indexOfItem(HotCommentTagItem.class)).toString()).send();
                }
            } else if (eventType == 21 && articleComment != null) {
                if (obj instanceof View) {
                    // The exposure spm suffix is the comment's current adapter position, so the
                    // same comment can report different values after rows are inserted above it.
                    UtTracker.instance.withView((View) obj).setControlName("ncCommentExpose").setSpm(StringBuilderUtil2.createBuilder("ncCommentExpose.").append(CreatorCommentDetailFragment.this.adapter.indexOfData(articleComment)).toString()).addArg("commentId", articleComment.getCommentId()).send();
                }
            } else if (eventType == 20 && (obj instanceof View) && articleComment != null) {
                // Unlike the other exposure events, this one builds its spm suffix from the
                // comment id rather than a position.
                UtTracker.instance.withView((View) obj).setControlName("ncCommentFoldButtonShown").setSpm(StringBuilderUtil2.createBuilder("ncCommentFoldButtonShown.").append(articleComment.getCommentId()).toString()).addArg("commentId", articleComment.getCommentId()).send();
            }
            return false;
        }
    };
    /**
     * Set true on every onRefresh. The next setDataContentView clears the old comment rows once
     * and resets it, so later pages from onLoadMore append instead of replacing.
     */
    private boolean needRemoveAllItem = true;
    /**
     * Read from the arguments. When true, the film entrance row is added and the share button
     * stays hidden.
     */
    private boolean bShowFilmEntrance = false;
    /**
     * Set once content has been delivered. setCanLoadMore clears it after refreshing the loading
     * item a single time.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Hot comments beyond the first three, waiting to be shown through the "more" row or after a
     * shown one is deleted.
     */
    private List<ArticleComment2> moreHotList = new ArrayList<>();
    /**
     * Hot comments currently rendered. When this list becomes empty, the hot header and the "more"
     * row are removed.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList<>();
    /**
     * Adapter position of the row whose like was last sent, or -1. It is only a hint, because rows
     * may move before the response arrives.
     */
    private int favorIndex = -1;
    /**
     * Handles events from the creator comment row and the film entrance row, branching on the
     * event code. It always returns false.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onCreatorCommentItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, obj, obj2});
            }
            // Event 4098 likes the creator comment. The broadcast below sends the current state of
            // showCreatorDetailMo right away, without waiting for the request;
            // updateCreatorCommentFavorStatus stores the new values later.
            if (i == 4098) {
                CreatorCommentDetailFragment.this.favorIndex = CreatorCommentDetailFragment.this.adapter.indexOfItem(CreatorCommentItem.class);
                ShowCreatorDetailMo showCreatorDetailMo = (ShowCreatorDetailMo) obj;
                CreatorCommentDetailFragment.this.onUTButtonClick("like", "showId", CreatorCommentDetailFragment.this.showId);
                ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).favorComment(CreatorCommentDetailFragment.this.creatorCommentId, showCreatorDetailMo.isFavored, 4, showCreatorDetailMo.favorCount);
                CreatorCommentDetailFragment.this.notifyShowCommentChanged(CreatorCommentDetailFragment.this.showCreatorDetailMo, 2);
            } else if (i == 4097 || i == 4099) {
                ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).setReplyTarget(null);
                CreatorCommentDetailFragment.this.cleanReplyCommentInfo();
                CreatorCommentDetailFragment.this.showOrHideSoftKeyboard(true, CreatorCommentDetailFragment.this.commentReplyEditText);
            } else if (i == 4100) {
                // Event 4100 opens the artiste page. Only the id is filled in, from artisteId, and
                // it is skipped before creator data exists.
                if (CreatorCommentDetailFragment.this.showCreatorDetailMo != null) {
                    ArtisteMo artisteMo = new ArtisteMo();
                    artisteMo.id = String.valueOf(CreatorCommentDetailFragment.this.showCreatorDetailMo.artisteId);
                    CreatorCommentDetailFragment.this.jumpToArtisteDetail(artisteMo);
                }
            } else if (i == 0) {
                CreatorCommentDetailFragment.this.jumpToFilmDetail();
            }
            return false;
        }
    };
    /**
     * Handles events from the row that expands the folded hot comments. It always returns false.
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, obj, obj2});
            }
            // Event 13 expands every folded hot comment in place of the "more" row. The row is
            // found by its text data. Each comment is inserted at the current index, its reply
            // rows follow it, and the index moves past its last row. For example, with the row at
            // 10 and a first comment having two replies, the comment takes 10, the replies take 11
            // and 12, and the next comment goes in at 13.
            if (i == 13) {
                int indexOfData = CreatorCommentDetailFragment.this.adapter.indexOfData(CreatorCommentDetailFragment.this.getContext().getResources().getString(R.string.more_hot_text));
                if (!CollectionUtils6.isEmpty(CreatorCommentDetailFragment.this.moreHotList) && indexOfData >= 0) {
                    for (int i2 = 0; i2 < CreatorCommentDetailFragment.this.moreHotList.size(); i2++) {
                        if (CreatorCommentDetailFragment.this.moreHotList.get(i2) != null) {
                            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(CreatorCommentDetailFragment.this.moreHotList.get(i2), CreatorCommentDetailFragment.this.onArticleCommentEventListener);
                            CreatorCommentDetailFragment.this.adapter.insertItemAt(indexOfData, articleCommentItem2, true);
                            articleCommentItem2.insertOriginReplyItem();
                            indexOfData = articleCommentItem2.getLastItemIndex() + 1;
                        }
                    }
                    // Once all folded comments are inserted, the "more" row is removed and the
                    // expanded comments are added to the shown list.
                    CreatorCommentDetailFragment.this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                    CreatorCommentDetailFragment.this.nowShowingHotList.addAll(CreatorCommentDetailFragment.this.moreHotList);
                    UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
                }
            } else if (i == 18 && (obj instanceof View)) {
                UtTracker.instance.withView((View) obj).setControlName("ncHotCommentUnfoldButtonExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentUnfoldButtonExpose.").append(CreatorCommentDetailFragment.this.adapter.indexOfItem(HotMoreCommentItem.class)).toString()).send();
            }
            return false;
        }
    };

    /**
     * Returns false, so the empty-list path in setDataContentView does not open the keyboard. It
     * is protected so a subclass can change this.
     */
    protected boolean isAllowShowKeyboard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            return (Boolean) surgeon.surgeon$dispatch("56", new Object[]{this});
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.oscar_creator_comment_detail;
    }

    /**
     * Sets up the list animations and the reply bar, then starts the first load. The reply helper
     * is created from the comment container after onRefresh runs.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        // All four item animations use 120 ms so that inserted and removed comment rows animate
        // briefly.
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.getItemAnimator().setAddDuration(120);
        this.recyclerView.getItemAnimator().setChangeDuration(120);
        this.recyclerView.getItemAnimator().setMoveDuration(120);
        this.recyclerView.getItemAnimator().setRemoveDuration(120);
        View findViewById = view.findViewById(R.id.comment_container);
        View findViewById2 = view.findViewById(R.id.comment_reply_container);
        this.commentReplyEditText = view.findViewById(R.id.comment_reply_edit);
        this.commentReplySendBtn = view.findViewById(R.id.comment_reply_send_btn);
        // The reply container is forced visible. Clicks on the send button reach this fragment's
        // onClick.
        findViewById2.setVisibility(View.VISIBLE);
        this.commentReplySendBtn.setOnClickListener(this);
        findViewById.setBackgroundColor(Color.WHITE);
        findViewById2.setBackgroundColor(-592138);
        this.commentReplySendBtn.setBackgroundColor(-592138);
        // First load of the thread. It is not a pull refresh, and it relies on creatorCommentId
        // having been read in onCreate.
        onRefresh(false);
        this.commentReplyUiHelper = new CommentReplyUiHelper(findViewById);
    }

    @Override
    public void dismissLoadingDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this});
            return;
        }
        getBaseActivity().dismissProgressDialog();
    }

    /**
     * Checks whether the latest header is in the list. updateCommentCount and addCommentSuccess
     * use it to decide whether the header exists or must be added.
     */
    private boolean hasLatestTagItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            return (Boolean) surgeon.surgeon$dispatch("39", new Object[]{this});
        }
        return this.adapter.indexOfItem(BoldCommentTagItem.class) >= 0;
    }

    // Moves the next folded hot comment into the visible hot list
    private void increaceHotComment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this});
            return;
        }
        if (!CollectionUtils6.isEmpty(this.moreHotList)) {
            ArticleComment2 articleComment2 = this.moreHotList.get(0);
            this.nowShowingHotList.add(articleComment2);
            this.moreHotList.remove(0);
            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment2, this.onArticleCommentEventListener);
            this.adapter.insertItemAt(this.adapter.indexOfItem(HotMoreCommentItem.class), articleCommentItem2, true);
            articleCommentItem2.insertOriginReplyItem();
            if (CollectionUtils6.isEmpty(this.moreHotList)) {
                this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }

    /**
     * Handles a failed comment list request. If the list already has comments, the loading item is
     * moved to the end with the error text and the presenter is marked for refresh. Otherwise a
     * part-error row with retry is added, or an existing one re-shows its message. Every path then
     * stops reply spinners, ends the refresh and updates the state view.
     */
    @Override
    public void showError(boolean pullRefresh, int errorType, int resultCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, pullRefresh, errorType, resultCode, message});
            return;
        }
        // The row-level handling is skipped for result code 11111111 and when the loading item is
        // off; the shared steps below still run.
        if (showLoadingItem() && resultCode != 11111111) {
            if (hasContent()) {
                // Keeps the latest header in place so the loading item still sits under a section
                // title even if no comment has loaded into it yet.
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    if (this.commentLatestCountItem == null) {
                        this.commentLatestCountItem = new BoldCommentTagItem(0);
                    }
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                removePartErrorItem();
                // Removing by class first means the loading item is added again at the end of the
                // list rather than left where it was.
                this.adapter.removeItem(this.exceptionItem.getClass());
                if (this.adapter.indexOfRecycleItem(this.exceptionItem) < 0) {
                    this.adapter.addItem(this.exceptionItem);
                    if (this.exceptionItem instanceof LoadingItem) {
                        ((LoadingItem) this.exceptionItem).setErrorText(message);
                    }
                    this.exceptionItem.refreshView();
                } else {
                    if (this.exceptionItem instanceof LoadingItem) {
                        ((LoadingItem) this.exceptionItem).setErrorText(message);
                    }
                    this.exceptionItem.refreshView();
                    setCanLoadMore(false);
                }
                ((CreatorCommentDetailPresenter) this.presenter).markRefreshNeeded();
            } else if (this.adapter.indexOfItem(ArticleCommentPartErrorItem.class) < 0) {
                // The retry callback is retryRefresh, which reloads the thread from the first
                // page.
                this.adapter.addItem(new ArticleCommentPartErrorItem("评论加载失败", this::retryRefresh));
            } else {
                ((ArticleCommentPartErrorItem) this.adapter.getItem(this.adapter.indexOfItem(ArticleCommentPartErrorItem.class))).showMessageFrame();
            }
        }
        this.adapter.notifyDataSetChanged();
        // Any "load more replies" row that was spinning is reset, since its request cannot
        // complete after this error.
        for (Object replyMoreItem : this.adapter.getItemsOfType(ReplyMoreItem.class)) {
            ((ReplyMoreItem) replyMoreItem).setLoading(false);
        }
        refreshFinished();
        setDataErrorView(pullRefresh, errorType, resultCode, message);
        // The core content stays visible even after setDataErrorView chose another state.
        getStateHelper().showState("CoreState");
    }

    /**
     * Has no work of its own. It only dispatches when the surgeon handles key "23".
     */
    @Override
    public void onPreRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
        }
    }

    /**
     * Marks that the next data replaces the current comment rows and hands the comment id to the
     * presenter. The pullRefresh flag does not change anything here, and the method always returns
     * true.
     */
    @Override
    public boolean onRefresh(boolean pullRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this, pullRefresh});
        }
        this.needRemoveAllItem = true;
        ((CreatorCommentDetailPresenter) this.presenter).setArticleId(String.valueOf(this.creatorCommentId));
        return true;
    }

    /**
     * Renders one page of comments from a GroupArticleComment2; any other object is ignored. On
     * the first page after a refresh it clears the old rows, then adds top comments, up to three
     * hot comments with a "more" row, and the latest comments. Finally it scrolls to the comment
     * matching sendCommentId, if one was added.
     */
    @Override
    public void setDataContentView(boolean pullRefresh, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, pullRefresh, obj});
            return;
        }
        if (!(obj instanceof GroupArticleComment2)) {
            return;
        }
        if (this.needRemoveAllItem) {
            // The count is taken before removal and only covers comment rows and the two headers.
            // It is used for the range notification that starts at position 1, just below the
            // first row.
            int count = this.adapter.getCount(ArticleCommentItem2.class, HotCommentTagItem.class, BoldCommentTagItem.class);
            this.adapter.removeItem(ArticleCommentItem2.class);
            this.adapter.removeItem(ReplyCommentItem.class);
            this.adapter.removeItem(ReplyMoreItem.class);
            this.adapter.removeItem(HotMoreCommentItem.class);
            this.adapter.removeItem(HotCommentTagItem.class);
            this.adapter.removeItem(BoldCommentTagItem.class);
            this.nowShowingHotList.clear();
            this.moreHotList.clear();
            this.adapter.notifyItemRangeRemoved(1, count);
            this.needRemoveAllItem = false;
        }
        // Error and empty placeholders from an earlier response are cleared before the new rows go
        // in.
        removePartErrorItem();
        this.adapter.removeItem(EmptyCommentItem.class);
        GroupArticleComment2 groupArticleComment2 = (GroupArticleComment2) obj;
        // The header count comes from the presenter at the moment the header is first created.
        // Later changes go through updateCommentCount.
        if (this.commentLatestCountItem == null && this.presenter != null) {
            this.commentLatestCountItem = new BoldCommentTagItem(((CreatorCommentDetailPresenter) this.presenter).getCommentCount());
        }
        // Empty case: no comments in the response and none already listed. The header is kept and
        // an EmptyCommentItem is added.
        if (groupArticleComment2.isEmpty() && this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
            if (isAllowShowKeyboard()) {
                showOrHideSoftKeyboard(true, this.commentReplyEditText);
            }
            if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                this.adapter.addItem(this.commentLatestCountItem);
            }
            this.adapter.addItem(new EmptyCommentItem());
            this.adapter.notifyDataSetChanged();
            return;
        }
        // The result is discarded; only the empty-list path above uses it to open the keyboard.
        isAllowShowKeyboard();
        // Top comments with empty content are skipped; each added row also inserts its own reply
        // rows.
        if (!CollectionUtils6.isEmpty(groupArticleComment2.topList)) {
            for (ArticleComment2 articleComment2 : groupArticleComment2.topList) {
                if (!TextUtils.isEmpty(articleComment2.content)) {
                    ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment2, this.onArticleCommentEventListener);
                    this.adapter.addItemAt(articleCommentItem2, true);
                    articleCommentItem2.insertOriginReplyItem();
                }
            }
        }
        // Adapter position of the comment whose id equals sendCommentId, or -1. When it is set,
        // the list scrolls there after all rows are added.
        int i = -1;
        // The hot section is built only while no hot header exists, so later pages never repeat
        // it. For example, with 5 hot comments, the first 3 are shown, the other 2 go into
        // moreHotList, and a "more" row is added.
        if (!CollectionUtils6.isEmpty(groupArticleComment2.hotList) && this.adapter.indexOfItem(HotCommentTagItem.class) < 0) {
            this.adapter.addItem(new HotCommentTagItem(this.onArticleCommentEventListener));
            this.nowShowingHotList.addAll(groupArticleComment2.hotList.size() > 3 ? groupArticleComment2.hotList.subList(0, 3) : groupArticleComment2.hotList);
            if (groupArticleComment2.hotList.size() > 3) {
                List<ArticleComment2> list = this.moreHotList;
                List<ArticleComment2> list2 = groupArticleComment2.hotList;
                list.addAll(list2.subList(3, list2.size()));
            }
            for (ArticleComment2 articleComment22 : this.nowShowingHotList) {
                if (!TextUtils.isEmpty(articleComment22.content)) {
                    ArticleCommentItem2 articleCommentItem22 = new ArticleCommentItem2(articleComment22, this.onArticleCommentEventListener);
                    this.adapter.addItem(articleCommentItem22);
                    articleCommentItem22.insertOriginReplyItem();
                    // If sendCommentId matches both a hot and a latest comment, the latest row's
                    // position is set later and wins.
                    if (TextUtils.equals(articleComment22.getCommentId(), groupArticleComment2.sendCommentId)) {
                        i = this.adapter.indexOfRecycleItem(articleCommentItem22);
                    }
                }
            }
            if (groupArticleComment2.hotList.size() > 3) {
                this.adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), this.hotMoreItemEventListener));
            }
        }
        // The latest header is added once, above the first latest comment.
        if (!CollectionUtils6.isEmpty(groupArticleComment2.allList)) {
            if (this.commentLatestCountItem == null && this.presenter != null) {
                this.commentLatestCountItem = new BoldCommentTagItem(((CreatorCommentDetailPresenter) this.presenter).getCommentCount());
            }
            if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                this.adapter.addItem(this.commentLatestCountItem);
            }
            for (ArticleComment2 articleComment23 : groupArticleComment2.allList) {
                // A comment already found in the adapter by its data is not added again, so
                // overlapping pages do not create duplicate rows.
                if (!TextUtils.isEmpty(articleComment23.content) && this.adapter.indexOfData(articleComment23) < 0) {
                    ArticleCommentItem2 articleCommentItem23 = new ArticleCommentItem2(articleComment23, this.onArticleCommentEventListener);
                    this.adapter.addItem(articleCommentItem23);
                    articleCommentItem23.insertOriginReplyItem();
                    if (TextUtils.equals(articleComment23.getCommentId(), groupArticleComment2.sendCommentId)) {
                        i = this.adapter.indexOfRecycleItem(articleCommentItem23);
                    }
                }
            }
        }
        // Scrolls to the comment named by sendCommentId if this page contained it.
        if (i != -1) {
            this.recyclerView.scrollToPosition(i);
        }
        this.needChangeLoadingState = true;
        refreshFinished();
    }

    /**
     * Turns the creator detail into a ShowComment and shares it; sharing requires a logged-in
     * user.
     */
    private void doShareCommentAction(ShowCreatorDetailMo showCreatorDetailMo2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, showCreatorDetailMo2});
            return;
        }
        doShareCommentAction(ShowCreatorDetailMo.toShowComment(showCreatorDetailMo2), false);
    }

    /**
     * Without a logged-in user it asks the presenter to start login and shares nothing.
     * fromComment does not change what happens here.
     */
    public void doShareCommentAction(ShowComment showComment, boolean fromComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, showComment, fromComment});
            return;
        }
        if (!((CreatorCommentDetailPresenter) this.presenter).isLoggedIn()) {
            ((CreatorCommentDetailPresenter) this.presenter).requestLogin();
            return;
        }
        ShareHelper.share(getActivity(), showComment, null);
    }

    /**
     * Sets the comment type on the object passed in, then looks up its row by data. Callers pass a
     * clone, so the comment held elsewhere keeps its own type.
     */
    private int findLatestOrHotComment(ArticleComment2 articleComment2, ArticleComment2.ArticleCommentType articleCommentType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            return (Integer) surgeon.surgeon$dispatch("34", new Object[]{this, articleComment2, articleCommentType});
        }
        articleComment2.articleCommentType = articleCommentType;
        return this.adapter.indexOfData(articleComment2);
    }

    /**
     * Chooses the error state and how to show it. errorType 2 uses the network error state and its
     * string resource; every other type shows the given message. With content present, it shows a
     * toast and returns false; otherwise it switches to the state view and returns true.
     */
    public boolean hanleError(boolean hasContent, int errorType, int resultCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            return (Boolean) surgeon.surgeon$dispatch("54", new Object[]{this, hasContent, errorType, resultCode, message});
        }
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = message;
        if (errorType == 2) {
            stateInfo = new StateInfo("NetErrorState");
            stateInfo.message = ResourceUtils.getString4(R.string.statemanager_network_error);
        }
        if (hasContent) {
            ToastHelper2.showToast(0, stateInfo.message, false);
            return false;
        }
        getStateHelper().showState(stateInfo);
        return true;
    }

    /**
     * Content means at least one top-level comment row, not counting headers, replies or
     * placeholders.
     */
    @Override
    protected boolean hasContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return this.adapter.getCount(ArticleCommentItem2.class) > 0;
    }

    /**
     * Returns false unless index points at an ArticleCommentItem2. When removeWhole is true, the
     * comment and its replies are removed. Otherwise the reply is rebuilt with that row's comment
     * as parent, and only that reply row is deleted.
     */
    private boolean deleteComment(int index, boolean removeWhole, ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            return (Boolean) surgeon.surgeon$dispatch("35", new Object[]{this, index, removeWhole, articleComment2});
        }
        boolean deleted = false;
        if (index >= 0 && (this.adapter.getItem(index) instanceof ArticleCommentItem2)) {
            ArticleCommentItem2 articleCommentItem2 = (ArticleCommentItem2) this.adapter.getItem(index);
            ArticleComment2 articleComment23 = articleCommentItem2.getData();
            if (removeWhole) {
                deleted = articleCommentItem2.removeCommentItems();
            } else if (articleComment2 != null) {
                deleted = articleCommentItem2.deleteSubReplyItem(ArticleComment2.newInstance(articleComment2, articleComment23));
            }
        }
        return deleted;
    }

    /**
     * Called after the presenter deletes a comment or reply. A comment without a parent removes
     * its whole row group; a reply removes only its row under the parent. Then it repairs the hot
     * section and restores the empty state if no comments remain. The success toast appears only
     * when a row was actually removed.
     */
    @Override
    public void replyCommentDeleted(ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, articleComment2});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        boolean z = false;
        ArticleComment2 parentComment = articleComment2.mParentArticleComment;
        if (parentComment == null) {
            z = deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.clone(), articleComment2.articleCommentType), true, null);
        } else if (parentComment != null) {
            z = deleteComment(findLatestOrHotComment((ArticleComment2) parentComment.clone(), parentComment.articleCommentType), false, articleComment2);
        }
        // A clone typed as HOT_COMMENT is what gets checked against the shown hot list. When a
        // shown top-level hot comment is deleted and a "more" row exists, the next folded hot
        // comment moves in to take its place.
        ArticleComment2 articleComment22 = (ArticleComment2) articleComment2.clone();
        articleComment22.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (this.nowShowingHotList.contains(articleComment22) && articleComment22.mParentArticleComment == null) {
            this.nowShowingHotList.remove(articleComment22);
            if (this.adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                increaceHotComment();
            }
        }
        // When no hot comment is shown any more, the hot header and the "more" row are removed
        // together.
        if (CollectionUtils6.isEmpty(this.nowShowingHotList)) {
            this.adapter.removeItemsOfType(HotCommentTagItem.class, true);
            this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }
        // If the last comment is gone, a header with count 0 is created if none exists, and an
        // empty placeholder is added and scrolled into view.
        if (this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
            if (this.adapter.getCount(BoldCommentTagItem.class) <= 0) {
                this.commentLatestCountItem = new BoldCommentTagItem(0);
                this.adapter.addItemAt(this.commentLatestCountItem, true);
            }
            this.adapter.addItemAt(new EmptyCommentItem(), true);
            this.recyclerView.scrollToPosition(this.adapter.indexOfItem(EmptyCommentItem.class));
        }
        if (z) {
            getBaseActivity().toast("删除成功", 0);
        }
    }

    /**
     * Collects every comment or reply row whose comment id matches. It starts at position 1, so
     * the row at position 0 is never checked.
     */
    private ArrayList<RecyclerExtDataItem> getArticleCommentItem(String commentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (ArrayList) surgeon.surgeon$dispatch("49", new Object[]{this, commentId});
        }
        ArrayList<RecyclerExtDataItem> arrayList = new ArrayList<>();
        for (int i = 1; i < this.adapter.getItemCount(); i++) {
            if (findCommentByCommentId(i, commentId)) {
                arrayList.add((RecyclerExtDataItem) this.adapter.getItem(i));
            }
        }
        return arrayList;
    }

    /**
     * True only when the row at index is an ArticleCommentItem2 or a ReplyCommentItem whose
     * comment id equals commentId; other row types never match. The caller must keep index within
     * the adapter's range.
     */
    private boolean findCommentByCommentId(int index, String commentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (Boolean) surgeon.surgeon$dispatch("50", new Object[]{this, index, commentId});
        }
        boolean z = false;
        if (((this.adapter.getItem(index) instanceof ArticleCommentItem2) && TextUtils.equals(((ArticleCommentItem2) this.adapter.getItem(index)).getData().getCommentId(), commentId)) || ((this.adapter.getItem(index) instanceof ReplyCommentItem) && TextUtils.equals(((ArticleComment2) ((ReplyCommentItem) this.adapter.getItem(index)).getData()).getCommentId(), commentId))) {
            z = true;
        }
        return z;
    }

    /**
     * Styles the title bar with a back button and a share button. Both right buttons start hidden
     * (8 is View.GONE); setCreatorCommentData shows the share button later.
     */
    private void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleColor(getResources().getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                CreatorCommentDetailFragment.this.getActivity().onBackPressed();
            }
        });
        mTitleBar.setRightButtonVisable(8);
        mTitleBar.setRight2ButtonText(getResources().getString(R.string.icon_font_share));
        mTitleBar.setRight2ButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        mTitleBar.setRight2ButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Sharing needs the loaded creator detail; before it arrives the click does
                // nothing.
                if (CreatorCommentDetailFragment.this.showCreatorDetailMo != null) {
                    CreatorCommentDetailFragment.this.doShareCommentAction(CreatorCommentDetailFragment.this.showCreatorDetailMo);
                    CreatorCommentDetailFragment.this.onUTButtonClick("share", "showId", CreatorCommentDetailFragment.this.showId);
                }
            }
        });
        mTitleBar.setRight2ButtonVisable(8);
    }

    /**
     * Uses 0 (View.VISIBLE) or 8 (View.GONE) for the share button.
     */
    private void showShareButton(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, show});
            return;
        }
        this.titleBar.setRight2ButtonVisable(show ? 0 : 8);
    }

    /**
     * Receives the creator comment from the presenter. It stores the show fields, updates the
     * title and share button, and then inserts or refreshes the film entrance row and the creator
     * comment row. A null detail clears the nickname but keeps the old show id and name.
     */
    @Override
    public void setCreatorCommentData(ShowCreatorDetailMo showCreatorDetailMo2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, showCreatorDetailMo2});
            return;
        }
        this.stateHelper.showState("CoreState");
        this.showCreatorDetailMo = showCreatorDetailMo2;
        this.creatorNick = showCreatorDetailMo2 != null ? showCreatorDetailMo2.artisteName : null;
        if (showCreatorDetailMo2 != null) {
            this.showId = String.valueOf(showCreatorDetailMo2.showId);
            this.showName = this.showCreatorDetailMo.showName;
            // The tracking page properties are updated only when detail data exists, because
            // getProperties needs showId.
            updateUTPageProperties(getProperties());
        }
        updateTitleText();
        // The share button shows only when the film entrance is turned off.
        showShareButton(!this.bShowFilmEntrance);
        if (needShowFilmEntrance()) {
            int indexOfItem = this.adapter.indexOfItem(CommentEntranceItem.class);
            // An existing row gets new data and is notified in place, so a repeated load never
            // adds a second entrance or creator row.
            if (indexOfItem < 0) {
                this.adapter.addItemAt(new CommentEntranceItem(this.showName, this.onCreatorCommentItemEventListener), true);
            } else {
                this.adapter.getItem(indexOfItem).setData(this.showName);
                this.adapter.notifyItemChanged(indexOfItem);
            }
        }
        int indexOfItem2 = this.adapter.indexOfItem(CreatorCommentItem.class);
        if (indexOfItem2 < 0) {
            this.adapter.addItemAt(new CreatorCommentItem(this.showCreatorDetailMo, this.onCreatorCommentItemEventListener), true);
        } else {
            this.adapter.getItem(indexOfItem2).setData(this.showCreatorDetailMo);
            this.adapter.notifyItemChanged(indexOfItem2);
        }
    }

    /**
     * Handles a failed load of the creator comment. The loading item shows the message and stops
     * loading, and the presenter is marked so that the next attempt reloads.
     */
    @Override
    public void setCreatorCommentDataError(boolean pullRefresh, int errorType, int resultCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, pullRefresh, errorType, resultCode, message});
            return;
        }
        refreshFinished();
        setDataErrorView(pullRefresh, errorType, resultCode, message);
        if (this.exceptionItem instanceof LoadingItem) {
            ((LoadingItem) this.exceptionItem).setErrorText(message);
        }
        this.exceptionItem.refreshView();
        this.exceptionItem.finishLoading();
        ((CreatorCommentDetailPresenter) this.presenter).markRefreshNeeded();
    }

    /**
     * The entrance row needs the argument flag plus a non-empty show name and show id.
     */
    private boolean needShowFilmEntrance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.bShowFilmEntrance && !TextUtils.isEmpty(this.showName) && !TextUtils.isEmpty(this.showId);
    }

    /**
     * The title is the block label alone, or the label, a middle dot and the creator's nickname
     * when one is known.
     */
    private void updateTitleText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        String string = getResources().getString(R.string.commonui_label_creator_comment_block);
        if (TextUtils.isEmpty(this.creatorNick)) {
            getMTitleBar().setTitle(string);
            return;
        }
        getMTitleBar().setTitle(StringBuilderUtil2.createBuilder(string).append(getResources().getString(R.string.commonui_middle_dot)).append(this.creatorNick).toString());
    }

    /**
     * After login the thread reloads as a pull refresh, because login can change things like like
     * states.
     */
    @Override
    public void userLoginSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        onRefresh(true);
    }

    /**
     * Created on first use. onCreate styles it through initTitleBar, and updateTitleText sets its
     * text.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (MTitleBar) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getBaseActivity());
            this.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        return this.titleBar;
    }

    /**
     * Returns null when showId is empty, otherwise a single showId property for tracking.
     */
    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Properties) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (TextUtils.isEmpty(this.showId)) {
            return null;
        }
        Properties properties = new Properties();
        properties.setProperty("showId", this.showId);
        return properties;
    }

    /**
     * The argument is ignored; the loading view is shown only when the adapter already has rows.
     */
    @Override
    public void showLoadingView(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, show});
            return;
        }
        super.showLoadingView(this.adapter.getItemCount() > 0);
    }

    /**
     * Asks the presenter's list loader for the next page. The result comes back through
     * setDataContentView and is appended, because needRemoveAllItem is already false. It always
     * returns true.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        ((CreatorCommentDetailPresenter) this.presenter).listLoader.publish();
        return true;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, canLoadMore});
            return;
        }
        super.setCanLoadMore(canLoadMore);
        // The loading item is refreshed only if it is the last visible row and new content arrived
        // since the last such refresh.
        if (((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.adapter.indexOfRecycleItem(this.exceptionItem) && this.needChangeLoadingState) {
            this.exceptionItem.refreshView();
            this.needChangeLoadingState = false;
        }
    }

    /**
     * Adds nothing to the base behaviour apart from the dispatch check.
     */
    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        super.showEmpty();
    }

    /**
     * Retry action of the part-error row; it reloads from the first page, not as a pull refresh.
     */
    private void retryRefresh(View view) {
        onRefresh(false);
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        onRefresh(true);
    }

    /**
     * Removes every part-error row, with notification.
     */
    public void removePartErrorItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        this.adapter.removeItemsOfType(ArticleCommentPartErrorItem.class, true);
    }

    /**
     * Any row counts as content here, including headers, unlike hasContent. The progress dialog is
     * closed before the error is shown.
     */
    @Override
    public boolean setDataErrorView(boolean pullRefresh, int errorType, int resultCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            return (Boolean) surgeon.surgeon$dispatch("53", new Object[]{this, pullRefresh, errorType, resultCode, message});
        }
        boolean hasItems = this.adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        return hanleError(hasItems, errorType, resultCode, message);
    }

    /**
     * Sends the reply box text after filtering. Text longer than 500 characters, or empty text,
     * only shows a toast. With no tag on the box, the presenter's target is cleared, so the text
     * is sent as a comment on the creator comment rather than as a reply.
     */
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, view});
            return;
        }
        onUTButtonClick("reply", "showId", this.showId);
        // Length is measured after filtering, so "  hi  \n\n" counts as 2 characters and is sent
        // as "hi".
        if (getCommentText().length() > 500) {
            getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", 0);
        } else if (TextUtils.isEmpty(getCommentText())) {
            getBaseActivity().toast("请输入内容之后再发送", 0);
        } else {
            if (this.commentReplyEditText.getTag() == null) {
                ((CreatorCommentDetailPresenter) this.presenter).clearReplyTarget();
            }
            ((CreatorCommentDetailPresenter) this.presenter).submitComment(getCommentText());
        }
    }

    private String getCommentText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return (String) surgeon.surgeon$dispatch("43", new Object[]{this});
        }
        return getStringByFilter(this.commentReplyEditText.getText().toString());
    }

    private String getReplyUsername() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return (String) surgeon.surgeon$dispatch("44", new Object[]{this});
        }
        String charSequence = this.commentReplyEditText.getHint().toString();
        return !TextUtils.isEmpty(this.commentReplyEditText.getHint().toString()) ? charSequence.substring(1) : charSequence;
    }

    // Trims every line, collapses repeated whitespace and drops empty lines
    public String getStringByFilter(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            return (String) surgeon.surgeon$dispatch("45", new Object[]{this, str});
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // For example, " a   b \n\n c " splits into " a   b ", "" and " c ". These become "a b",
        // "" and "c", and the result is "a b\nc" because the trailing newline is trimmed.
        String[] split = str.split("\n");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].trim();
            split[i] = split[i].replaceAll("\\s{2,}", " ");
        }
        for (int i2 = 0; i2 < split.length; i2++) {
            if (split[i2].length() > 0) {
                stringBuffer.append(split[i2] + "\n");
            }
        }
        return stringBuffer.toString().trim();
    }

    /**
     * Shows a confirmation dialog whose message depends on whether the comment has replies.
     * Confirming asks the presenter to delete it and tracks whether the current user owns it. The
     * list is only updated later, when replyCommentDeleted is called.
     */
    @Override
    public void confirmCommentDelete(final ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, articleComment2});
            return;
        }
        ((BaseActivity) getActivity()).alert("", CollectionUtils6.isEmpty(articleComment2.replyList) ? "确定删除这条评论吗?" : "确定删除这条评论吗?\n评论下的所有回复都会同时被删除哦", "删除", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                    return;
                }
                ((CreatorCommentDetailPresenter) CreatorCommentDetailFragment.this.presenter).deleteReply(articleComment2);
                String[] strArr = new String[4];
                strArr[0] = "commentId";
                strArr[1] = articleComment2 == null ? "" : articleComment2.getCommentId();
                strArr[2] = "isOwner";
                strArr[3] = UserProfileManager.getInstance().isCurrentUser(articleComment2.userVO.mixUserId) ? "1" : "0";
                UtTracker2.trackControl("ncCommentDelete", strArr);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
                    return;
                }
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * Applies a like result to the matching row. The creator comment id always targets the
     * CreatorCommentItem. Otherwise the saved favorIndex is used if that row still holds
     * commentId, and if not, the first matching row found by scanning. For example, if favorIndex
     * is 7 but a new comment was inserted above it, row 7 no longer matches and the scan finds row
     * 8.
     */
    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, commentId, isFavor, favorCount});
            return;
        }
        boolean inRange = this.favorIndex >= 0 && this.favorIndex < this.adapter.getItemCount();
        RecyclerDataItem item = inRange ? this.adapter.getItem(this.favorIndex) : null;
        if (TextUtils.equals(commentId, this.creatorCommentId)) {
            int creatorIndex = this.adapter.indexOfItem(CreatorCommentItem.class);
            item = creatorIndex >= 0 ? this.adapter.getItem(creatorIndex) : null;
        } else if (!inRange || !findCommentByCommentId(this.favorIndex, commentId)) {
            ArrayList<RecyclerExtDataItem> matches = getArticleCommentItem(commentId);
            item = matches.isEmpty() ? null : matches.get(0);
        }
        // The row type decides which update call is used; if no row matches, nothing happens.
        if (item instanceof CreatorCommentItem) {
            ((CreatorCommentItem) item).updateFavor(favorCount, isFavor);
        } else if (item instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) item).updateFavorState(favorCount, isFavor);
        } else if (item instanceof ReplyCommentItem) {
            ((ReplyCommentItem) item).updateFavorState(favorCount, isFavor);
        }
    }

    /**
     * Does nothing while the latest header is missing. The creator row shows totalCount, while the
     * latest header shows top-level comments only. For example, a total of 30 with 12 replies
     * shows 18.
     */
    @Override
    public void updateCommentCount(int totalCount, int replyCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, totalCount, replyCount});
            return;
        }
        if (!hasLatestTagItem()) {
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(CreatorCommentItem.class);
        if (indexOfItem >= 0) {
            ((CreatorCommentItem) this.adapter.getItem(indexOfItem)).updateCommentCount(totalCount);
        }
        this.commentLatestCountItem.setCount(totalCount - replyCount);
        this.adapter.notifyItemChanged(this.adapter.indexOfItem(BoldCommentTagItem.class));
        notifyShowCommentChanged(this.showCreatorDetailMo, 2);
    }

    /**
     * Sends a local broadcast carrying the creator comment as a ShowComment plus an action code,
     * so other screens can update it. Every caller here passes action 2.
     */
    public void notifyShowCommentChanged(ShowCreatorDetailMo showCreatorDetailMo2, int action) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this, showCreatorDetailMo2, action});
            return;
        }
        Intent newActionIntent = IntentUtil.newActionIntent("KEY_ACTION_UPDATE_MYCOMMENT");
        newActionIntent.putExtra("KEY_COMMENT_MO", ShowCreatorDetailMo.toShowComment(showCreatorDetailMo2));
        newActionIntent.putExtra("KEY_COMMENT_MO_ACTION", action);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(newActionIntent);
    }

    /**
     * Stores the new like state on the detail object. The creator row is only searched in the
     * first two positions, since it sits at or just below the entrance row.
     */
    @Override
    public void updateCreatorCommentFavorStatus(boolean isFavored, int favorCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, isFavored, favorCount});
            return;
        }
        this.showCreatorDetailMo.isFavored = isFavored;
        this.showCreatorDetailMo.favorCount = favorCount;
        int i2 = 0;
        while (i2 < this.adapter.getItemCount() && i2 < 2) {
            if (this.adapter.getItem(i2) instanceof CreatorCommentItem) {
                ((CreatorCommentItem) this.adapter.getItem(i2)).updateFavor(favorCount, isFavored);
                this.adapter.notifyItemChanged(i2);
            }
            i2++;
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, articleComment2});
            return;
        }
        this.commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(articleComment2.userVO.nickName)) {
            this.commentReplyEditText.setHint(StringBuilderUtil2.createBuilder("@").append(articleComment2.userVO.nickName).toString());
        }
        this.commentReplyEditText.setTag(articleComment2);
        showOrHideSoftKeyboard(true, this.commentReplyEditText);
        this.commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(articleComment2.userVO.avatar, articleComment2.content));
    }

    /**
     * On success, the fetched replies are added under the parent's row, and lastPage tells the row
     * whether more pages remain. The parent must still be in the adapter when the response
     * arrives. A null result or parent only stops the reply spinners.
     */
    @Override
    public void updateReplyCommentList(ArticleComment2 articleComment2, ArticleComment2 lastReply, QueryReplyCommentsVO queryReplyCommentsVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, articleComment2, lastReply, queryReplyCommentsVO});
            return;
        }
        if (queryReplyCommentsVO != null && articleComment2 != null) {
            int indexOfData = this.adapter.indexOfData(articleComment2);
            ((ArticleCommentItem2) this.adapter.getItem(indexOfData)).insertNetReplyItem(ArticleCommentItem2.convertComments(queryReplyCommentsVO.replyList, articleComment2), queryReplyCommentsVO.lastPage);
        } else {
            for (Object replyMoreItem : this.adapter.getItemsOfType(ReplyMoreItem.class)) {
                ((ReplyMoreItem) replyMoreItem).setLoading(false);
            }
        }
    }

    /**
     * Resets the box and both copies of the reply target, so the next send posts a top-level
     * comment.
     */
    public void cleanReplyCommentInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this});
            return;
        }
        this.commentReplyEditText.setText("");
        this.commentReplyEditText.setHint("");
        this.commentReplyEditText.setTag(null);
        ((CreatorCommentDetailPresenter) this.presenter).clearReplyTarget();
        this.commentReplyUiHelper.setTarget(null);
    }

    /**
     * Called after a comment or reply has been posted. The empty placeholder is removed and the
     * latest header ensured. A reply goes under every row of its parent with the same id and type;
     * a top-level comment goes just below the latest header. The box is then reset, the keyboard
     * closed and the notification setting checked.
     */
    @Override
    public void addCommentSuccess(ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, articleComment2});
            return;
        }
        removePartErrorItem();
        // Posts an event on the default EventBus so that other parts of the app learn a comment
        // was added.
        EventBus.getDefault().post(new CommentAddedEvent());
        getBaseActivity().dismissProgressDialog();
        int indexOfItem = this.adapter.indexOfItem(EmptyCommentItem.class);
        if (indexOfItem >= 0) {
            this.adapter.removeItem(EmptyCommentItem.class);
            this.adapter.notifyItemRemoved(indexOfItem);
        }
        if (!hasLatestTagItem()) {
            if (this.commentLatestCountItem == null) {
                this.commentLatestCountItem = new BoldCommentTagItem(0);
            }
            this.adapter.addItem(this.commentLatestCountItem);
        }
        int indexOfItem2 = this.adapter.indexOfItem(BoldCommentTagItem.class);
        if (articleComment2.mParentArticleComment != null) {
            ArrayList<ArticleCommentItem2> arrayList = new ArrayList<>();
            for (RecyclerDataItem next : this.adapter.items) {
                if (next instanceof ArticleCommentItem2) {
                    ArticleComment2 data = (ArticleComment2) next.getData();
                    // A parent can appear both as a hot and as a latest row, so the match requires
                    // the same comment type as well as the same id.
                    if (data.getCommentId().equals(articleComment2.mParentArticleComment.getCommentId()) && data.articleCommentType == articleComment2.mParentArticleComment.articleCommentType) {
                        arrayList.add((ArticleCommentItem2) next);
                    }
                }
            }
            for (ArticleCommentItem2 articleCommentItem2 : arrayList) {
                articleCommentItem2.insertMyReplyItem(articleComment2);
                if (articleComment2.mParentArticleComment.articleCommentType == articleCommentItem2.getData().articleCommentType) {
                    // Scrolls to just above the row group's last index, which brings the new reply
                    // into view.
                    this.recyclerView.scrollToPosition(articleCommentItem2.getLastItemIndex() - 1);
                }
            }
        } else {
            // New top-level comments go directly under the latest header, so they appear first
            // among the latest comments.
            this.adapter.insertItemAt(indexOfItem2 + 1, new ArticleCommentItem2(articleComment2, this.onArticleCommentEventListener), true);
            this.recyclerView.scrollToPosition(indexOfItem2);
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), this.recyclerView, indexOfItem2);
        }
        cleanReplyCommentInfo();
        this.recyclerView.requestFocus();
        showOrHideSoftKeyboard(false, this.commentReplyEditText);
        // The flag tells the notification check whether the post was a reply.
        NotificationSettingHelper.checkSysNotifySetting(getContext(), articleComment2.mParentArticleComment != null);
    }

    /**
     * Stores the count and then redraws every place that shows it.
     */
    public void updateCommentCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, count});
            return;
        }
        this.commentCount = count;
        updateCommentCount();
    }

    /**
     * Updates the reply count row among the first three rows. A count of zero or less removes it;
     * otherwise the existing row is updated, or a new one is inserted right after the creator row.
     * It then updates the creator row, the detail object and the broadcast. showCreatorDetailMo
     * must be set before this runs.
     */
    public void updateCommentCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this});
            return;
        }
        int i = 0;
        if (this.commentCount <= 0) {
            int i2 = 0;
            while (true) {
                if (i2 >= this.adapter.getItemCount() || i2 >= 3) {
                    break;
                } else if (this.adapter.getItem(i2) instanceof CommentReplyCountItem) {
                    this.adapter.removeItemAt(i2);
                    break;
                } else {
                    i2++;
                }
            }
        } else {
            int i3 = -1;
            int i4 = 0;
            while (true) {
                if (i4 >= this.adapter.getItemCount() || i4 >= 3) {
                    break;
                } else if (this.adapter.getItem(i4) instanceof CommentReplyCountItem) {
                    i3 = i4;
                    break;
                } else {
                    i4++;
                }
            }
            if (i3 < 0) {
                int i5 = 0;
                while (true) {
                    if (i5 >= this.adapter.getItemCount() || i5 >= 3) {
                        break;
                    } else if (this.adapter.getItem(i5) instanceof CreatorCommentItem) {
                        this.adapter.insertItem(i5 + 1, new CommentReplyCountItem(this.commentCount, null));
                        break;
                    } else {
                        i5++;
                    }
                }
            } else {
                ((CommentReplyCountItem) this.adapter.getItem(i3)).setCount(this.commentCount);
            }
        }
        // The creator row is searched only in the first two positions.
        while (i < this.adapter.getItemCount() && i < 2) {
            if (this.adapter.getItem(i) instanceof CreatorCommentItem) {
                ((CreatorCommentItem) this.adapter.getItem(i)).updateCommentCount(this.commentCount);
            }
            i++;
        }
        this.showCreatorDetailMo.commentCount = this.commentCount;
        notifyShowCommentChanged(this.showCreatorDetailMo, 2);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Uses flag 1, the value of InputMethodManager.SHOW_IMPLICIT.
     */
    public void showOrHideSoftKeyboard(boolean show, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, show, view});
            return;
        }
        showOrHideSoftKeyboard(show, view, 1);
    }

    public void showOrHideSoftKeyboard(boolean show, View view, int flags) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, show, view, flags});
            return;
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The view is made focusable
        // and focused before the keyboard is requested, so the input goes to it.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (show) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            inputMethodManager.showSoftInput(view, flags);
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the creator comment from the arguments, or, when that object is absent, its id, show
     * name and show id as strings. The film entrance flag is read in both cases. Without a comment
     * id the activity is finished and the title bar is never set up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        ((CreatorCommentDetailPresenter) this.presenter).parseArguments(getArguments());
        Bundle arguments = getArguments();
        ((CreatorCommentDetailPresenter) this.presenter).initParam(arguments);
        if (arguments != null) {
            this.showCreatorDetailMo = (ShowCreatorDetailMo) arguments.get("KEY_CREATOR_COMMENT");
            if (this.showCreatorDetailMo != null) {
                this.creatorCommentId = this.showCreatorDetailMo.id;
                this.showName = this.showCreatorDetailMo.showName;
                this.showId = this.showCreatorDetailMo.showId;
                this.creatorNick = this.showCreatorDetailMo.artisteName;
            } else {
                this.creatorCommentId = arguments.getString("commentid");
                this.showName = arguments.getString("showname");
                this.showId = arguments.getString("showid");
            }
            // Defaults to false when the argument is absent, so the share button is shown by
            // default.
            this.bShowFilmEntrance = arguments.getBoolean("showfilmentrance", false);
        }
        if (TextUtils.isEmpty(this.creatorCommentId)) {
            getActivity().finish();
            return;
        }
        initTitleBar(getMTitleBar());
    }

    /**
     * Opens the artiste page through the app navigator, passing only the artiste id in the bundle.
     */
    private void jumpToArtisteDetail(ArtisteMo artisteMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, artisteMo});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filmArtisteId", artisteMo.id);
        AppEntry.getSession().from(getContext()).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
    }

    /**
     * Starts FilmDetailActivity with the current showId, which may be empty if none was supplied.
     */
    private void jumpToFilmDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), FilmDetailActivity.class);
        intent.putExtra("showid", this.showId);
        getBaseActivity().startActivity(intent);
    }

    /**
     * Creates the presenter that this fragment reaches through the base class's presenter field.
     */
    @Override
    public CreatorCommentDetailPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CreatorCommentDetailPresenter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return new CreatorCommentDetailPresenter();
    }
}
