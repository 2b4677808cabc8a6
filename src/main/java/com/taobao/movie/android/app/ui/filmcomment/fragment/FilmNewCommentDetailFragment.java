/*
 * Shows one film review with its reply threads in a RecyclerView and lets the user reply, like,
 * delete and share. The presenter first loads the top review, which showFilmTopComment adds as the
 * header row. setDataContentView then appends pages of grouped replies as pinned, hot and latest
 * sections, and it keeps hot replies beyond the first three in moreHotList until they are
 * unfolded. Item events reach the presenter through three listeners, and its callbacks
 * (addCommentSuccess, replyCommentDeleted, updateCommentCount, updateCommentFavorStatus) patch the
 * adapter in place. Like and reply-count changes are also sent as local broadcasts so other
 * screens can update.
 */
package com.taobao.movie.android.app.ui.filmcomment.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentPartErrorItem;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.ui.filmcomment.presenter.FilmDetailCommentPresenter;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentDetailItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.video.BoldCommentTagItem;
import com.taobao.movie.android.app.video.EmptyCommentItem;
import com.taobao.movie.android.app.video.HotCommentTagItem;
import com.taobao.movie.android.app.vinterface.filmcomment.IFilmNewCommentView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.CommentItemVO;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import unnamed.CommentReplyUiHelper;
import unnamed.ExceptionItem2;
import unnamed.FilmFavorPresenter;
import unnamed.NotificationSettingHelper;
import unnamed.StateInfo;
import unnamed.ShareHelper;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;
import unnamed.WantedTipHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.KeyboardUtil;
import unnamed.ToastHelper2;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * List fragment driven by FilmDetailCommentPresenter. It also acts as the view for a
 * FilmFavorPresenter, which it creates only when a want toggle is first requested.
 */
public class FilmNewCommentDetailFragment extends LceeLoadingListFragment<FilmDetailCommentPresenter> implements IFilmNewCommentView, IFilmDoFavorView {
    /**
     * Sent as the "KEY_FILM_COMMENT_FROM" value when jumpToCommentEditFragment opens the edit
     * screen.
     */
    public static String FROM_CHANGE_EVALUATE = "from_change_evaluate";
    /**
     * Argument key set to true in jumpToCommentEditFragment to mark that editing starts from this
     * detail screen.
     */
    public static String KEY_COMMENT_FROM_COMMENT_DETAIL = "KEY_COMMENT_FROM_COMMENT_DETAIL";
    /**
     * Argument key under which jumpToCommentEditFragment passes the top review as a Serializable.
     */
    public static String KEY_COMMENT_MO = "KEY_COMMENT_MO";
    public static String TAG = "FilmNewCommentDetailFragment";
    /**
     * Instrumentation hook read at the top of most methods: when InstrumentAPI reports support for
     * the method's key, the call is dispatched to the hook and the normal body is skipped. Nested
     * listeners each hold their own flag of the same kind.
     */
    private static transient ISurgeon $surgeonFlag = null;
    View commentContainer;
    View commentEmptyView;
    /**
     * Header row of the latest-comments section. It is created lazily by setDataContentView,
     * addCommentSuccess or showError, and updateCommentCount changes its count.
     */
    protected BoldCommentTagItem commentLatestCountItem;
    View commentReplyContainer;
    EditText commentReplyEditText;
    TextView commentReplySendBtn;
    private CommentReplyUiHelper commentReplyUiHelper;
    private FilmFavorPresenter filmDoFavorPresenter;
    private List<ArticleComment2> hotList;
    public ShowComment.CommentType type;
    private WantedTipHelper wantedTipUtil;
    /**
     * Set by onRefresh. The next setDataContentView reads it, removes every comment row once and
     * then resets it to false.
     */
    boolean isPullRefresh = false;
    /**
     * Raised after each data page is added. setCanLoadMore clears it after updating the footer
     * once.
     */
    private boolean needChangeLoadingState = false;
    /**
     * Hot comments received but not yet shown, meaning those after the first three.
     * increaceHotComment and the unfold event take entries from here.
     */
    private List<ArticleComment2> moreHotList = new ArrayList();
    /**
     * Hot comments currently in the list. When it becomes empty after a deletion, the hot header
     * and the unfold row are removed.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList();
    /**
     * Adapter position of the item whose like was last sent. updateCommentFavorStatus reads it
     * when the presenter reports the result. It stays -1 until the first like.
     */
    private int favorIndex = -1;
    /**
     * Handles events from each ArticleCommentItem2 and HotCommentTagItem by delegating to
     * handleComment.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener = this::handleComment;
    /**
     * Listener of the HotMoreCommentItem row that unfolds the remaining hot comments.
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag = null;

        @Override
        public boolean onEvent(int eventCode, Object data, Object extraData) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(eventCode), data, extraData})).booleanValue();
            }
            // Event code 13 inserts every pending hot comment where the unfold row stands.
            if (eventCode == 13) {
                // The unfold row's data is the more_hot_text string it was built with in
                // setDataContentView, so looking that string up finds the row's position.
                int index = FilmNewCommentDetailFragment.this.adapter.indexOfData(FilmNewCommentDetailFragment.this.getContext().getResources().getString(R.string.more_hot_text));
                if (CollectionUtils6.isEmpty(FilmNewCommentDetailFragment.this.moreHotList) || index < 0) {
                    return false;
                }
                // Each comment is inserted together with its reply rows, and nowIndex then moves
                // past its last row. Example: unfold row at 10, first comment with two replies
                // fills 10–12, so the next comment goes in at 13.
                int nowIndex = index;
                for (int i = 0; i < FilmNewCommentDetailFragment.this.moreHotList.size(); i++) {
                    if (FilmNewCommentDetailFragment.this.moreHotList.get(i) != null) {
                        ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2((ArticleComment2) FilmNewCommentDetailFragment.this.moreHotList.get(i), FilmNewCommentDetailFragment.this.isMyComment(), FilmNewCommentDetailFragment.this.onArticleCommentEventListener);
                        FilmNewCommentDetailFragment.this.adapter.insertItemAt(nowIndex, articleCommentItem2, true);
                        articleCommentItem2.insertOriginReplyItem();
                        nowIndex = articleCommentItem2.getLastItemIndex() + 1;
                    }
                }
                // The unfold row is dropped after the loop, once all comments have been inserted
                // above it.
                FilmNewCommentDetailFragment.this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
                FilmNewCommentDetailFragment.this.nowShowingHotList.addAll(FilmNewCommentDetailFragment.this.moreHotList);
                UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
                return false;
            } else if (eventCode != 18 || !(data instanceof View)) {
                return false;
            } else {
                // Exposure event whose SPM suffix is the unfold row's current adapter position.
                UtTracker.INSTANCE.newExposure((View) data).setControlName("ncHotCommentUnfoldButtonExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentUnfoldButtonExpose.").append(FilmNewCommentDetailFragment.this.adapter.indexOfItem(HotMoreCommentItem.class)).toString()).expose();
                return false;
            }
        }
    };
    /**
     * Listener of the top review header row. It handles jumping to the film, liking, starting a
     * reply, opening the comment list and toggling want.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onCommentItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient ISurgeon $surgeonFlag = null;

        @Override
        public boolean onEvent(int eventCode, Object data, Object extraData) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(eventCode), data, extraData})).booleanValue();
            }
            // Event 0 opens the film detail screen, or goes back to it when this screen came from
            // there.
            if (eventCode == 0) {
                FilmNewCommentDetailFragment.this.doStartFilmDetailAction();
            } else if (eventCode == 1) {
                FilmNewCommentDetailFragment filmNewCommentDetailFragment = FilmNewCommentDetailFragment.this;
                filmNewCommentDetailFragment.favorIndex = filmNewCommentDetailFragment.adapter.indexOfItem(FilmCommentItem.class);
                ShowComment comment = (ShowComment) data;
                // The broadcast is computed from the state before the toggle and is sent before
                // the presenter request, so listeners receive the expected new count at once.
                FilmNewCommentDetailFragment.this.notifyMagicCommentFavorChanged(comment);
                FilmNewCommentDetailFragment.this.onUTButtonClick("CommentDetail_doFavor");
                ((FilmDetailCommentPresenter) FilmNewCommentDetailFragment.this.presenter).favorComment(comment.id, comment.isFavor, 2, comment.favorCount, true);
                FilmNewCommentDetailFragment.this.notifyShowCommentChanged(comment, 2);
            } else if (eventCode == 2 || eventCode == 5) {
                FilmNewCommentDetailFragment.this.cleanReplyCommentInfo();
                FilmNewCommentDetailFragment.this.showOrHideSoftKeyboard(true);
            } else if (eventCode == 9) {
                // Event 9 opens the comment list screen.
                FilmNewCommentDetailFragment.this.jumpToMagicCommentList();
            } else if (eventCode == 25) {
                // The favor presenter is created and attached on first use only. onDestroy
                // detaches it when it exists.
                if (FilmNewCommentDetailFragment.this.filmDoFavorPresenter == null) {
                    FilmNewCommentDetailFragment.this.filmDoFavorPresenter = new FilmFavorPresenter();
                    FilmNewCommentDetailFragment.this.filmDoFavorPresenter.attachView(FilmNewCommentDetailFragment.this);
                }
                // The want toggle runs only when the payload is a ShowComment. Its show is passed
                // as the film to toggle.
                if (data instanceof ShowComment) {
                    FilmNewCommentDetailFragment.this.filmDoFavorPresenter.toggleWant(((ShowComment) data).show);
                }
            }
            return false;
        }
    };

    /**
     * Updates the want state stored on the header review's film and redraws that row. A status of
     * -1 only redraws: doFilmFavorFinish passes -1, and updateFavorStatue passes the server
     * result.
     */
    private void changeFavorStatus(int status) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "53")) {
            iSurgeon.surgeon$dispatch("53", new Object[]{this, Integer.valueOf(status)});
            return;
        }
        // Nothing happens when no FilmCommentItem row is present or when its film is null.
        int showCommentPosition = this.adapter.indexOfItem(FilmCommentItem.class);
        if (showCommentPosition >= 0) {
            RecyclerDataItem item = this.adapter.getItem(showCommentPosition);
            if (item instanceof FilmCommentItem) {
                MovieCardMo result = ((ShowComment) item.getData()).show;
                if (result != null && status != -1) {
                    result.userShowStatus = status;
                }
                this.adapter.notifyItemChanged(showCommentPosition);
            }
        }
    }

    /**
     * Removes a comment at the given adapter position. With allReply the whole ArticleCommentItem2
     * and its reply rows go. Otherwise only replyComment is removed, wrapped with the row's
     * comment as its parent. It returns false for a negative position, a row of another type, or
     * no reply to remove.
     */
    private boolean deleteComment(int index, boolean allReply, ArticleComment2 replyComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("22", new Object[]{this, Integer.valueOf(index), Boolean.valueOf(allReply), replyComment})).booleanValue();
        } else if (index < 0 || !(this.adapter.getItem(index) instanceof ArticleCommentItem2)) {
            return false;
        } else {
            ArticleCommentItem2 articleCommentItem2 = (ArticleCommentItem2) this.adapter.getItem(index);
            ArticleComment2 leaderArticleComment2 = articleCommentItem2.getData();
            if (allReply) {
                return articleCommentItem2.removeCommentItems();
            }
            if (replyComment != null) {
                return articleCommentItem2.deleteSubReplyItem(ArticleComment2.newInstance(replyComment, leaderArticleComment2));
            }
            return false;
        }
    }

    /**
     * When the "KEY_FROM" argument says the screen was opened from FilmDetailActivity, finishing
     * returns there instead of stacking a second copy.
     */
    private void doStartFilmDetailAction() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            iSurgeon.surgeon$dispatch("36", new Object[]{this});
            return;
        }
        String from = getArguments().getString("KEY_FROM", "");
        if ("FilmDetailActivity".equals(from)) {
            getActivity().finish();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), FilmDetailActivity.class);
        // The show id of the top review is passed as a string extra.
        intent.putExtra("showid", "" + ((FilmDetailCommentPresenter) this.presenter).topComment.showId);
        getBaseActivity().startActivity(intent);
    }

    /**
     * The same comment can appear in more than one section, marked by articleCommentType. Setting
     * the requested type before the lookup targets one copy. Callers pass a clone, so the original
     * comment keeps its type.
     */
    private int findLatestOrHotComment(ArticleComment2 articleComment2, ArticleComment2.ArticleCommentType type2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return ((Integer) iSurgeon.surgeon$dispatch("21", new Object[]{this, articleComment2, type2})).intValue();
        }
        articleComment2.articleCommentType = type2;
        return this.adapter.indexOfData(articleComment2);
    }

    /**
     * Returns the input text normalised by getStringByFilter. The send button checks both length
     * and emptiness against this filtered value.
     */
    private String getCommentText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "29")) {
            return (String) iSurgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return getStringByFilter(this.commentReplyEditText.getText().toString());
    }

    /**
     * True when any BoldCommentTagItem, the latest-section header, is in the list.
     */
    private boolean hasLatestTagItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "32") ? ((Boolean) iSurgeon.surgeon$dispatch("32", new Object[]{this})).booleanValue() : this.adapter.indexOfItem(BoldCommentTagItem.class) >= 0;
    }

    /**
     * Keeps the hot section at the same size after a shown hot comment is deleted. It moves the
     * first pending comment into view just above the unfold row. Example: 3 shown and 5 pending;
     * after one deletion, one pending comment is shown and 4 remain.
     */
    private void increaceHotComment() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        List<ArticleComment2> list = this.moreHotList;
        if (!CollectionUtils6.isEmpty(list)) {
            ArticleComment2 articleComment2 = this.moreHotList.get(0);
            this.nowShowingHotList.add(articleComment2);
            this.moreHotList.remove(0);
            ArticleCommentItem2 articleCommentItem2 = new ArticleCommentItem2(articleComment2, isMyComment(), this.onArticleCommentEventListener);
            // Inserting at the unfold row's position places the comment directly above that row.
            this.adapter.insertItemAt(this.adapter.indexOfItem(HotMoreCommentItem.class), articleCommentItem2, true);
            articleCommentItem2.insertOriginReplyItem();
            List<ArticleComment2> list2 = this.moreHotList;
            // The unfold row is removed once nothing is left to unfold.
            if (CollectionUtils6.isEmpty(list2)) {
                this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
            }
        }
    }

    /**
     * True only when the user is logged in, the top review is loaded and its author is the current
     * user. Each comment row is built with this flag, and setButtonStatus uses it to pick the
     * title bar buttons.
     */
    private boolean isMyComment() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "43") ? ((Boolean) iSurgeon.surgeon$dispatch("43", new Object[]{this})).booleanValue() : this.presenter.isLoggedIn() && ((FilmDetailCommentPresenter) this.presenter).topComment != null && UserProfileManager.getInstance().isCurrentUser(((FilmDetailCommentPresenter) this.presenter).topComment.mixUserId);
    }

    // Tracks a click on the reply input box.
    private void onReply(View v) {
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "CommentDetailReplyClick", "bottom.reply_text").addProperty("show_id", ((FilmDetailCommentPresenter) this.presenter).topComment.showId).addProperty("commentId", ((FilmDetailCommentPresenter) this.presenter).topComment.id).commit();
    }

    /**
     * Dispatches events from comment rows. It returns false in every case.
     */
    private boolean handleComment(int eventCode, ArticleComment2 data, Object extraData) {
        // Event 5 stores the tapped comment as the presenter's reply target.
        if (eventCode == 5) {
            this.presenter.setReplyTarget(data);
        } else if (eventCode == 1) {
            UtTracker2.trackControl("ncThumbupButtonClicked");
            this.favorIndex = this.adapter.indexOfData(data);
            this.presenter.favorComment(data.getCommentId(), data.isFavor, 6, data.favorCount);
        } else if (eventCode == 16) {
            if (data != null && extraData instanceof ArticleComment2) {
                this.presenter.loadReplyComments(data, (ArticleComment2) extraData);
            }
        } else if (eventCode == 14) {
            UtTracker2.trackControl("ncCommentFoldButtonClicked");
        } else if (eventCode == 15) {
            // Event 15 scrolls back to the comment's own row.
            this.recyclerView.scrollToPosition(this.adapter.indexOfData(data));
        } else if (eventCode == 17) {
            // Event 17 asks for confirmation before deleting.
            confirmCommentDelete(data);
        } else if (eventCode == 19) {
            // Events 19, 21 and 20 log exposures when the event carries the View. Their SPM
            // suffixes are the hot header position, the comment position and the comment id.
            if (extraData instanceof View) {
                UtTracker.INSTANCE.newExposure((View) extraData).setControlName("ncHotCommentsHeaderExpose").setSpm(StringBuilderUtil2.createBuilder("ncHotCommentsHeaderExpose.").append(this.adapter.indexOfItem(HotCommentTagItem.class)).toString()).expose();
            }
        } else if (eventCode == 21) {
            if (data != null && (extraData instanceof View)) {
                UtTracker.INSTANCE.newExposure((View) extraData).setControlName("ncCommentExpose").setSpm(StringBuilderUtil2.createBuilder("ncCommentExpose.").append(this.adapter.indexOfData(data)).toString()).addArg("commentId", data.getCommentId()).expose();
            }
        } else if (eventCode == 20 && (extraData instanceof View) && data != null) {
            UtTracker.INSTANCE.newExposure((View) extraData).setControlName("ncCommentFoldButtonShown").setSpm(StringBuilderUtil2.createBuilder("ncCommentFoldButtonShown.").append(data.getCommentId()).toString()).addArg("commentId", data.getCommentId()).expose();
        }
        return false;
    }

    /**
     * Retry handler of the partial error row. It restarts loading from the top review, not from
     * the failed page.
     */
    private void onErrorRetry(View v) {
        onRefresh(false);
    }

    /**
     * Called after a reply or comment is posted. It clears any error or empty placeholder, makes
     * sure the latest header exists, and inserts the new comment before resetting the input.
     */
    @Override
    public void addCommentSuccess(ArticleComment2 newComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, newComment});
            return;
        }
        removePartErrorItem();
        getBaseActivity().dismissProgressDialog();
        // The position is captured before removal so the RecyclerView can be told which row
        // disappeared.
        int emptyPos = this.adapter.indexOfItem(EmptyCommentItem.class);
        if (emptyPos >= 0) {
            this.adapter.removeItem(EmptyCommentItem.class);
            this.adapter.notifyItemRemoved(emptyPos);
        }
        // The header is added here when the list had none, for example when the screen was showing
        // the empty placeholder.
        if (!hasLatestTagItem()) {
            if (this.commentLatestCountItem == null) {
                this.commentLatestCountItem = new BoldCommentTagItem(0);
            }
            this.adapter.addItem(this.commentLatestCountItem);
        }
        int latestIndex = this.adapter.indexOfItem(BoldCommentTagItem.class);
        // A reply has a parent. It is added under every row of that parent in the parent's
        // section.
        if (newComment.mParentArticleComment != null) {
            List<ArticleCommentItem2> myCommentItems = new ArrayList<>();
            // Matching rows are collected first and changed afterwards, because inserting reply
            // rows while walking adapter.items would change the list being iterated.
            Iterator<RecyclerDataItem> it = this.adapter.items.iterator();
            while (it.hasNext()) {
                RecyclerDataItem item = it.next();
                if ((item instanceof ArticleCommentItem2) && ((ArticleComment2) ((ArticleCommentItem2) item).getData()).getCommentId().equals(newComment.mParentArticleComment.getCommentId()) && ((ArticleComment2) ((ArticleCommentItem2) item).getData()).articleCommentType == newComment.mParentArticleComment.articleCommentType) {
                    myCommentItems.add((ArticleCommentItem2) item);
                }
            }
            for (ArticleCommentItem2 myCommentItem : myCommentItems) {
                myCommentItem.insertMyReplyItem(newComment);
                if (newComment.mParentArticleComment.articleCommentType == ((ArticleComment2) myCommentItem.getData()).articleCommentType) {
                    // Scrolls to the row just before the last row of the parent's block, near the
                    // reply that was just added.
                    this.recyclerView.scrollToPosition(myCommentItem.getLastItemIndex() - 1);
                }
            }
        } else {
            // A new top-level comment goes directly under the latest header, so the newest comment
            // comes first, and the list scrolls to that header.
            this.adapter.insertItemAt(latestIndex + 1, new ArticleCommentItem2(newComment, isMyComment(), this.onArticleCommentEventListener), true);
            this.recyclerView.scrollToPosition(latestIndex);
            RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), this.recyclerView, latestIndex);
        }
        // The input is reset and the keyboard hidden only after the list is updated. The focus
        // request moves focus off the input.
        cleanReplyCommentInfo();
        this.recyclerView.requestFocus();
        showOrHideSoftKeyboard(false);
        // Checks the system notification setting. The flag tells whether the post was a reply.
        NotificationSettingHelper.checkSysNotifySetting(getContext(), newComment.mParentArticleComment != null);
    }

    /**
     * Returns the input to replying to the top review: text emptied, default hint restored, tag
     * cleared, presenter target and preview cleared. A null tag is what the send button checks
     * before posting.
     */
    public void cleanReplyCommentInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            iSurgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        this.commentReplyEditText.setText("");
        this.commentReplyEditText.setHint(R.string.comment_empty_hint);
        this.commentReplyEditText.setTag(null);
        this.presenter.clearReplyTarget();
        this.commentReplyUiHelper.setTarget(null);
    }

    @Override
    public void confirmCommentDelete(final ArticleComment2 comment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, comment});
            return;
        }
        ((BaseActivity) getActivity()).alert("", CollectionUtils6.isEmpty(comment.replyList) ? "确定删除这条评论吗?" : "确定删除这条评论吗?\n" + "评论下的所有回复都会同时被删除哦", "删除", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                ((FilmDetailCommentPresenter) FilmNewCommentDetailFragment.this.presenter).deleteReply(comment);
                // The comment id used for tracking falls back to an empty string when the comment
                // is null.
                CommentItemVO commentItemVO = comment;
                String str = "";
                String id = commentItemVO == null ? str : commentItemVO.getCommentId();
                String[] strArr = new String[4];
                strArr[0] = "commentId";
                strArr[1] = id;
                strArr[2] = "isOwner";
                // isOwner is "1" when the comment's author is the current user, and "0" otherwise.
                strArr[3] = !UserProfileManager.getInstance().isCurrentUser(comment.userVO.mixUserId) ? "0" : "1";
                UtTracker2.trackControl("ncCommentDelete", strArr);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                // Cancel only closes the dialog.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            iSurgeon.surgeon$dispatch("27", new Object[]{this});
        } else {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public void doFilmFavorFinish() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "51")) {
            iSurgeon.surgeon$dispatch("51", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
            changeFavorStatus(-1);
        }
    }

    @Override
    public void doFilmFavorStart() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "50")) {
            iSurgeon.surgeon$dispatch("50", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    /**
     * Shares a review when logged in, and otherwise asks the presenter to start login. A null
     * comment is tracked and still passed to ShareHelper.
     */
    public void doShareCommentAction(ShowComment comment, boolean isFrom) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            iSurgeon.surgeon$dispatch("45", new Object[]{this, comment, Boolean.valueOf(isFrom)});
        } else if (!this.presenter.isLoggedIn()) {
            this.presenter.requestLogin();
        } else {
            if (comment == null) {
                onUTButtonClick("CommentDetailShare_DataNull");
            }
            if (comment != null) {
                // Marks the comment as shared from this screen before handing it over with the
                // presenter's want index.
                comment.fromFilmSingleCommentType = 2;
            }
            ShareHelper.shareComment(getActivity(), comment, ((FilmDetailCommentPresenter) this.presenter).wantShowIndex);
        }
    }

    /**
     * Returns the presenter's top review, which is null until it has loaded.
     */
    public ShowComment getCurrentComment() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "28") ? (ShowComment) iSurgeon.surgeon$dispatch("28", new Object[]{this}) : ((FilmDetailCommentPresenter) this.presenter).topComment;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "14") ? ((Integer) iSurgeon.surgeon$dispatch("14", new Object[]{this})).intValue() : R.layout.fragment_new_comment_detail;
    }

    /**
     * Page tracking properties: the comment id and the scene id, logged as show_id.
     */
    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "54")) {
            return (Properties) iSurgeon.surgeon$dispatch("54", new Object[]{this});
        }
        Properties p = new Properties();
        TrackLogger.putPropertyIfNotEmpty(p, "commentId", ((FilmDetailCommentPresenter) this.presenter).commentId);
        TrackLogger.putPropertyIfNotEmpty(p, "show_id", ((FilmDetailCommentPresenter) this.presenter).sceneId);
        return p;
    }

    /**
     * Normalises input line by line: trim each line, collapse runs of whitespace into one space,
     * drop empty lines, then join with newlines. Example: "  a   b \n\n  c " gives "a b\nc". Null
     * or empty input gives "".
     */
    public String getStringByFilter(String strMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            return (String) iSurgeon.surgeon$dispatch("30", new Object[]{this, strMsg});
        } else if (TextUtils.isEmpty(strMsg)) {
            return "";
        } else {
            String[] strs = strMsg.split("\n");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < strs.length; i++) {
                strs[i] = strs[i].trim();
                strs[i] = strs[i].replaceAll("\\s{2,}", " ");
            }
            for (int i2 = 0; i2 < strs.length; i2++) {
                if (strs[i2].length() > 0) {
                    // Every kept line gets a trailing newline. The final trim removes the one
                    // after the last line.
                    sb.append(strs[i2] + "\n");
                }
            }
            return sb.toString().trim();
        }
    }

    /**
     * Reports a load error. It shows a full-page state when nothing is being appended and returns
     * true. Otherwise it shows a toast and returns false.
     */
    public boolean handleError(boolean isAppend, int status, int sourceStatus, String strMemo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isAppend), Integer.valueOf(status), Integer.valueOf(sourceStatus), strMemo})).booleanValue();
        }
        // By default the server memo is the message. Status 2 switches to the network error state
        // with a fixed string.
        StateInfo info = new StateInfo("ExceptionState");
        info.message = strMemo;
        if (status == 2) {
            info = new StateInfo("NetErrorState");
            info.message = ResourceUtils.getString4(R.string.statemanager_network_error);
        }
        if (!isAppend) {
            getStateHelper().showState(info);
            return true;
        }
        ToastHelper2.showToast(0, info.message, false);
        return false;
    }

    /**
     * Only comment rows count as content, so the header review alone does not count as loaded
     * content.
     */
    @Override
    protected boolean hasContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "35") ? ((Boolean) iSurgeon.surgeon$dispatch("35", new Object[]{this})).booleanValue() : this.adapter.getCount(ArticleCommentItem2.class) > 0;
    }

    /**
     * Starts loading the top review, then sets up the base list, animations and the reply bar.
     */
    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, v, savedInstanceState});
            return;
        }
        onRefresh(false);
        super.initViewContent(v, savedInstanceState);
        // Calls the base loading view directly, so this class's showLoadingView override does not
        // run here.
        super.showLoadingView(false);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // All item animations run for 120 ms so inserts and removals, such as unfolding hot
        // comments, stay short.
        this.recyclerView.getItemAnimator().setAddDuration(120);
        this.recyclerView.getItemAnimator().setChangeDuration(120);
        this.recyclerView.getItemAnimator().setMoveDuration(120);
        this.recyclerView.getItemAnimator().setRemoveDuration(120);
        this.commentContainer = v.findViewById(R.id.comment_container);
        this.commentReplyContainer = v.findViewById(R.id.comment_reply_container);
        this.commentReplyEditText = v.findViewById(R.id.comment_reply_edit);
        this.commentReplySendBtn = v.findViewById(R.id.comment_reply_send_btn);
        this.commentEmptyView = v.findViewById(R.id.comment_empty_view);
        this.commentReplyContainer.setVisibility(View.VISIBLE);
        // Send button: text over 500 characters or an empty text is refused with a toast, checked
        // on the filtered text and in that order.
        this.commentReplySendBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else if (FilmNewCommentDetailFragment.this.getCommentText().length() > 500) {
                    FilmNewCommentDetailFragment.this.getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", 0);
                } else if (TextUtils.isEmpty(FilmNewCommentDetailFragment.this.getCommentText())) {
                    FilmNewCommentDetailFragment.this.getBaseActivity().toast("请输入内容之后再发送", 0);
                } else {
                    // Without a tag no reply target was chosen in the input, so any target the
                    // presenter still holds is cleared and the text goes to the top review.
                    if (FilmNewCommentDetailFragment.this.commentReplyEditText.getTag() == null) {
                        ((FilmDetailCommentPresenter) FilmNewCommentDetailFragment.this.presenter).clearReplyTarget();
                    }
                    ((FilmDetailCommentPresenter) FilmNewCommentDetailFragment.this.presenter).replyToTarget(FilmNewCommentDetailFragment.this.getCommentText(), 0);
                }
            }
        });
        this.commentContainer.setBackgroundColor(Color.WHITE);
        this.commentReplyUiHelper = new CommentReplyUiHelper(this.commentContainer);
        // RecyclerView.SCROLL_STATE_DRAGGING has the value 1, so the keyboard is hidden as soon as
        // the user starts dragging the list.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(newState)});
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    FilmNewCommentDetailFragment.this.showOrHideSoftKeyboard(false);
                }
            }
        });
        // Tapping the input only logs a click. Focus and keyboard handling are left to the
        // EditText.
        this.commentReplyEditText.setOnClickListener(this::onReply);
    }

    /**
     * Opens the edit screen for the top review through the host activity. Nothing happens unless
     * the host is an alive FilmShowSingleCommentActivity.
     */
    public void jumpToCommentEditFragment() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            iSurgeon.surgeon$dispatch("47", new Object[]{this});
            return;
        }
        onUTButtonClick("CommentDetail_edit");
        Bundle args = new Bundle();
        args.putString("commentid", ((FilmDetailCommentPresenter) this.presenter).commentId);
        args.putString("showname", ((FilmDetailCommentPresenter) this.presenter).showName);
        args.putString("shownameen", ((FilmDetailCommentPresenter) this.presenter).showNameEn);
        args.putString("showid", ((FilmDetailCommentPresenter) this.presenter).sceneId);
        args.putBoolean(KEY_COMMENT_FROM_COMMENT_DETAIL, true);
        args.putSerializable(KEY_COMMENT_MO, ((FilmDetailCommentPresenter) this.presenter).topComment);
        args.putString("KEY_FILM_COMMENT_FROM", FROM_CHANGE_EVALUATE);
        if (UiUtils.isActivityAlive(getActivity()) && (getActivity() instanceof FilmShowSingleCommentActivity)) {
            ((FilmShowSingleCommentActivity) getActivity()).showCommentEditFragment(args, true);
        }
    }

    /**
     * Opens the comment list screen in "COMMENT" mode. SINGLE_TOP with CLEAR_TOP reuses an
     * instance already in the task and closes the screens above it.
     */
    public void jumpToMagicCommentList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "46")) {
            iSurgeon.surgeon$dispatch("46", new Object[]{this});
            return;
        }
        Intent intent = new Intent(getContext(), ArticleFurtherActivity.class);
        intent.putExtra("type", "COMMENT");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
        FilmDetailCommentPresenter filmDetailCommentPresenter = this.presenter;
        // The click is tracked only when the presenter and its top review exist.
        if (filmDetailCommentPresenter != null && ((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment != null) {
            onUTButtonClick("WonderfulCommentTipClick", "commentId", ((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment.id, "showId", ((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment.showId);
        }
    }

    /**
     * Broadcasts a new reply count. The count goes as a string extra, keyed by the article id.
     */
    public void notifyMagicCommentCountChanged(String articleId, int count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, articleId, Integer.valueOf(count)});
            return;
        }
        Intent intent = new Intent("NATIVE_articleCommentNotification");
        intent.putExtra("ArticleId", articleId);
        intent.putExtra("ArticleCommentCount", "" + count);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);
    }

    /**
     * Broadcasts the state the review will have after toggling its like. Example: liked with 10
     * sends 9 and false; not liked with 10 sends 11 and true.
     */
    public void notifyMagicCommentFavorChanged(ShowComment comment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            iSurgeon.surgeon$dispatch("38", new Object[]{this, comment});
            return;
        }
        boolean recordIsFavor = comment.isFavor;
        if (recordIsFavor) {
            notifyMagicCommentFavorChanged(comment.id, comment.favorCount - 1, !recordIsFavor);
        } else {
            notifyMagicCommentFavorChanged(comment.id, comment.favorCount + 1, !recordIsFavor);
        }
    }

    /**
     * Sends the review on the local "KEY_ACTION_UPDATE_MYCOMMENT" action with an operation type.
     * Both calls in this class pass 2.
     */
    public void notifyShowCommentChanged(ShowComment data, int operationType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            iSurgeon.surgeon$dispatch("37", new Object[]{this, data, Integer.valueOf(operationType)});
            return;
        }
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", data);
        intent.putExtra("KEY_COMMENT_MO_ACTION", operationType);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Enables page tracking under this page name before the arguments are checked.
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmCommentDetail");
        // The host activity must be a FilmShowSingleCommentActivity, because it is cast without a
        // check. If initFromBundle rejects the arguments, the screen is left at once.
        if (!this.presenter.initFromBundle(getArguments(), ((FilmShowSingleCommentActivity) getActivity()).isJumpFormMessageListFragment() || ((FilmShowSingleCommentActivity) getActivity()).isJumpFormArticleMagicCommentDetail() || ((FilmShowSingleCommentActivity) getActivity()).isJumpFormCommentScheme(), ((FilmShowSingleCommentActivity) getActivity()).isJumpFormArticleMagicComment())) {
            getActivity().onBackPressed();
        }
        // Registers the title bar module that setButtonStatus and showFilmTopComment look up. Both
        // skip their title bar work when it is absent.
        addModule(new TitlebarModuleImpl(this), TitlebarModule.class);
    }

    /**
     * Detaches the favor presenter when it was created, so its results no longer reach this view.
     */
    @Override
    public void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            iSurgeon.surgeon$dispatch("48", new Object[]{this});
            return;
        }
        super.onDestroy();
        FilmFavorPresenter filmFavorPresenter = this.filmDoFavorPresenter;
        if (filmFavorPresenter != null) {
            filmFavorPresenter.detachView(false);
        }
    }

    /**
     * Asks the presenter's list loader for the next page. It always reports that loading started.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue();
        }
        this.presenter.listLoader.publish();
        return true;
    }

    /**
     * Shows a progress dialog before a presenter request. addCommentSuccess, replyCommentDeleted
     * and the error paths close it.
     */
    @Override
    public void onPreRequest() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this});
        } else {
            getBaseActivity().showProgressDialog("");
        }
    }

    /**
     * Remembers whether this is a pull refresh so the next data page replaces the old comment
     * rows. Loading restarts from the top review, and the method always returns true.
     */
    @Override
    public boolean onRefresh(boolean isPullRefresh2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(isPullRefresh2)})).booleanValue();
        }
        this.isPullRefresh = isPullRefresh2;
        this.presenter.refreshTopComment();
        return true;
    }

    /**
     * Reloads the top review without touching isPullRefresh, so the existing rows are kept.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            this.presenter.refreshTopComment();
        }
    }

    /**
     * Removes every partial error row and notifies the adapter.
     */
    public void removePartErrorItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            this.adapter.removeItemsOfType(ArticleCommentPartErrorItem.class, true);
        }
    }

    /**
     * Presenter callback after a delete. It removes the row, refills the hot section, and shows
     * the empty placeholder when no comment rows remain.
     */
    @Override
    public void replyCommentDeleted(ArticleComment2 comment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this, comment});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        boolean deleteResult = false;
        ArticleComment2 parentCommentForFindPos = comment.mParentArticleComment;
        // A top-level comment is found in its own section and removed with all its replies. A
        // reply is removed from under its parent, found by the parent's section.
        if (parentCommentForFindPos == null) {
            // A clone is searched with so that findLatestOrHotComment can set the type without
            // changing the deleted comment.
            ArticleComment2 latestCommentForFindPos = (ArticleComment2) comment.clone();
            deleteResult = deleteComment(findLatestOrHotComment(latestCommentForFindPos, comment.articleCommentType), true, null);
        } else if (parentCommentForFindPos != null) {
            deleteResult = deleteComment(findLatestOrHotComment((ArticleComment2) parentCommentForFindPos.clone(), parentCommentForFindPos.articleCommentType), false, comment);
        }
        // A clone marked as hot is used to test whether the deleted comment was a shown hot
        // comment. This applies only to top-level comments.
        ArticleComment2 hotCommentForFindPos = (ArticleComment2) comment.clone();
        hotCommentForFindPos.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
        if (this.nowShowingHotList.contains(hotCommentForFindPos) && hotCommentForFindPos.mParentArticleComment == null) {
            this.nowShowingHotList.remove(hotCommentForFindPos);
            // A pending comment is pulled in only while the unfold row exists, meaning some hot
            // comments are still pending.
            if (this.adapter.indexOfItem(HotMoreCommentItem.class) != -1) {
                increaceHotComment();
            }
        }
        // With no hot comments shown, the hot header and the unfold row have nothing to stand for
        // and are removed.
        if (CollectionUtils6.isEmpty(this.nowShowingHotList)) {
            this.adapter.removeItemsOfType(HotCommentTagItem.class, true);
            this.adapter.removeItemsOfType(HotMoreCommentItem.class, true);
        }
        // When no comment rows remain, the latest header is swapped for the empty placeholder and
        // the list scrolls to it.
        if (this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
            this.adapter.removeItem(this.commentLatestCountItem, true);
            this.adapter.addItemAt(new EmptyCommentItem(), true);
            this.recyclerView.scrollToPosition(this.adapter.indexOfItem(EmptyCommentItem.class));
        }
        // The success toast appears only when a row was actually removed.
        if (deleteResult) {
            getBaseActivity().toast("删除成功", 0);
        }
    }

    /**
     * Picks the title bar buttons. For the user's own review, the want index used later for
     * sharing is loaded and the follow button hidden. Otherwise the follow button is shown.
     */
    public void setButtonStatus() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "42")) {
            iSurgeon.surgeon$dispatch("42", new Object[]{this});
            return;
        }
        TitlebarModule titlebarModule = getModule(TitlebarModule.class);
        if (titlebarModule != null) {
            if (isMyComment()) {
                FilmDetailCommentPresenter filmDetailCommentPresenter = this.presenter;
                ((FilmDetailCommentPresenter) filmDetailCommentPresenter).loadWantShowIndex(((FilmDetailCommentPresenter) filmDetailCommentPresenter).sceneId);
                titlebarModule.showFollowBtn(false);
                return;
            }
            titlebarModule.showFollowBtn(true);
        }
    }

    /**
     * After the base class updates load-more, it refreshes the footer's loading state once when
     * the footer is the last visible row and new data arrived since the last check.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(canLoadMore)});
            return;
        }
        super.setCanLoadMore(canLoadMore);
        if (((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.adapter.indexOfRecycleItem(this.exceptionItem) && this.needChangeLoadingState) {
            this.exceptionItem.updateLoadingState();
            this.needChangeLoadingState = false;
        }
    }

    /**
     * Adds one page of grouped comments. It handles the pull-refresh reset, the empty page, the
     * pinned, hot and latest sections, and scrolling to the sent comment.
     */
    @Override
    public void setDataContentView(boolean bCache, Object data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(bCache), data});
        } else if (data instanceof GroupArticleComment2) {
            int oldCommentPos = -1;
            // A pull refresh removes every comment, reply, unfold and header row and both hot
            // lists. It announces the removal from position 1, just after the review header at 0.
            if (this.isPullRefresh) {
                int oldCount = this.adapter.getCount(ArticleCommentItem2.class, ReplyCommentItem.class, ReplyMoreItem.class, HotMoreCommentItem.class, HotCommentTagItem.class, BoldCommentTagItem.class);
                this.adapter.removeItem(ArticleCommentItem2.class);
                this.adapter.removeItem(ReplyCommentItem.class);
                this.adapter.removeItem(ReplyMoreItem.class);
                this.adapter.removeItem(HotMoreCommentItem.class);
                this.adapter.removeItem(HotCommentTagItem.class);
                this.adapter.removeItem(BoldCommentTagItem.class);
                this.nowShowingHotList.clear();
                this.moreHotList.clear();
                this.adapter.notifyItemRangeRemoved(1, oldCount);
                this.isPullRefresh = false;
            }
            removePartErrorItem();
            this.adapter.removeItem(EmptyCommentItem.class);
            GroupArticleComment2 groupComment = (GroupArticleComment2) data;
            // The latest header takes its count from the presenter and is built once.
            if (this.commentLatestCountItem == null && this.presenter != null) {
                this.commentLatestCountItem = new BoldCommentTagItem(this.presenter.getCommentCount());
            }
            // An empty page with no comment rows yet shows a header with count 0 and the empty
            // placeholder, then returns before refreshFinished.
            if (groupComment.isEmpty() && this.adapter.getCount(ArticleCommentItem2.class) <= 0) {
                if (isAllowShowKeyboard()) {
                    showOrHideSoftKeyboard(true);
                }
                this.adapter.addItem(new BoldCommentTagItem(0));
                this.adapter.addItem(new EmptyCommentItem());
                this.adapter.notifyDataSetChanged();
                return;
            }
            isAllowShowKeyboard();
            // Pinned comments come first. Comments with empty content are skipped here and in the
            // other sections.
            if (!CollectionUtils6.isEmpty(groupComment.topList)) {
                for (ArticleComment2 item : groupComment.topList) {
                    if (!TextUtils.isEmpty(item.content)) {
                        ArticleCommentItem2 articleCommentItem22 = new ArticleCommentItem2(item, isMyComment(), this.onArticleCommentEventListener);
                        this.adapter.addItem(articleCommentItem22);
                        articleCommentItem22.insertOriginReplyItem();
                    }
                }
            }
            // The hot section is built only while no hot header exists, so later pages never add
            // hot comments again. Example: 7 hot comments show 3, keep 4 pending and add the
            // unfold row.
            if (!CollectionUtils6.isEmpty(groupComment.hotList) && this.adapter.indexOfItem(HotCommentTagItem.class) < 0) {
                this.adapter.addItem(new HotCommentTagItem(this.onArticleCommentEventListener));
                this.nowShowingHotList.addAll(groupComment.hotList.size() > 3 ? groupComment.hotList.subList(0, 3) : groupComment.hotList);
                if (groupComment.hotList.size() > 3) {
                    this.moreHotList.addAll(groupComment.hotList.subList(3, groupComment.hotList.size()));
                }
                for (ArticleComment2 item2 : this.nowShowingHotList) {
                    if (!TextUtils.isEmpty(item2.content)) {
                        ArticleCommentItem2 articleCommentItem23 = new ArticleCommentItem2(item2, isMyComment(), this.onArticleCommentEventListener);
                        this.adapter.addItem(articleCommentItem23);
                        articleCommentItem23.insertOriginReplyItem();
                        // The row of the comment named sendCommentId is remembered so the list can
                        // scroll to it after the page is added.
                        if (TextUtils.equals(item2.getCommentId(), groupComment.sendCommentId)) {
                            oldCommentPos = this.adapter.indexOfRecycleItem(articleCommentItem23);
                        }
                    }
                }
                if (groupComment.hotList.size() > 3) {
                    this.adapter.addItem(new HotMoreCommentItem(getContext().getResources().getString(R.string.more_hot_text), this.hotMoreItemEventListener));
                }
            }
            if (!CollectionUtils6.isEmpty(groupComment.allList)) {
                if (this.commentLatestCountItem == null && this.presenter != null) {
                    this.commentLatestCountItem = new BoldCommentTagItem(this.presenter.getCommentCount());
                }
                // The latest header is added only if missing, so later pages append under the
                // existing one.
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                for (ArticleComment2 item3 : groupComment.allList) {
                    // Comments whose data is already in the adapter are skipped, so overlapping
                    // pages do not add a row twice.
                    if (!TextUtils.isEmpty(item3.content) && this.adapter.indexOfData(item3) < 0) {
                        ArticleCommentItem2 articleCommentItem24 = new ArticleCommentItem2(item3, isMyComment(), this.onArticleCommentEventListener);
                        this.adapter.addItem(articleCommentItem24);
                        articleCommentItem24.insertOriginReplyItem();
                        if (TextUtils.equals(item3.getCommentId(), groupComment.sendCommentId)) {
                            oldCommentPos = this.adapter.indexOfRecycleItem(articleCommentItem24);
                        }
                    }
                }
            }
            if (oldCommentPos != -1) {
                this.recyclerView.scrollToPosition(oldCommentPos);
            }
            // Lets the next setCanLoadMore update the footer's state.
            this.needChangeLoadingState = true;
            refreshFinished();
        }
    }

    /**
     * Treats the error as an append when the list already has rows, so existing content stays and
     * only a toast is shown.
     */
    @Override
    public boolean setDataErrorView(boolean isAppend, int status, int sourceStatus, String strMemo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(isAppend), Integer.valueOf(status), Integer.valueOf(sourceStatus), strMemo})).booleanValue();
        }
        boolean isCacheData = this.adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        return handleError(isCacheData, status, sourceStatus, strMemo);
    }

    /**
     * Handles a failed page. With loaded comments it puts the error into the footer and marks the
     * presenter to reload. Without them it shows or re-shows a partial error row. The check is
     * skipped for the source status 11111111.
     */
    @Override
    public void showError(boolean bCache, int status, int sourceStatus, String errorMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(bCache), Integer.valueOf(status), Integer.valueOf(sourceStatus), errorMsg});
            return;
        }
        if (showLoadingItem() && sourceStatus != 11111111) {
            if (hasContent()) {
                // Loaded comments keep their latest header even when the page failed.
                if (this.adapter.indexOfItem(BoldCommentTagItem.class) < 0) {
                    if (this.commentLatestCountItem == null) {
                        this.commentLatestCountItem = new BoldCommentTagItem(0);
                    }
                    this.adapter.addItem(this.commentLatestCountItem);
                }
                removePartErrorItem();
                // The footer is removed by its class and then re-added if it is gone, so exactly
                // one footer shows the error text.
                this.adapter.removeItem(this.exceptionItem.getClass());
                if (this.adapter.indexOfRecycleItem(this.exceptionItem) < 0) {
                    this.adapter.addItem(this.exceptionItem);
                    ExceptionItem2 exceptionItem2 = this.exceptionItem;
                    if (exceptionItem2 instanceof LoadingItem) {
                        ((LoadingItem) exceptionItem2).setDescription(errorMsg);
                    }
                    this.exceptionItem.updateLoadingState();
                } else {
                    ExceptionItem2 exceptionItem22 = this.exceptionItem;
                    if (exceptionItem22 instanceof LoadingItem) {
                        ((LoadingItem) exceptionItem22).setDescription(errorMsg);
                    }
                    this.exceptionItem.updateLoadingState();
                    // When the footer was already in place, load-more is also switched off.
                    setCanLoadMore(false);
                }
                this.presenter.markReload();
            } else if (this.adapter.indexOfItem(ArticleCommentPartErrorItem.class) < 0) {
                this.adapter.addItem(new ArticleCommentPartErrorItem("评论加载失败", this::onErrorRetry));
            } else {
                CustomRecyclerAdapter adapter = this.adapter;
                ((ArticleCommentPartErrorItem) adapter.getItem(adapter.indexOfItem(ArticleCommentPartErrorItem.class))).showMessageFrame();
            }
        }
        // The remaining steps always run: adapter refresh, reply spinners stopped,
        // setDataErrorView, and the state helper back to CoreState.
        this.adapter.notifyDataSetChanged();
        for (ReplyMoreItem item : this.adapter.getItemsOfType(ReplyMoreItem.class)) {
            item.setLoading(false);
        }
        refreshFinished();
        setDataErrorView(bCache, status, sourceStatus, errorMsg);
        this.stateHelper.showState("CoreState");
    }

    /**
     * Shows the loaded top review. The existing header row is updated in place, or a new header is
     * added and the list scrolled to the top.
     */
    @Override
    public void showFilmTopComment(ShowComment comment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "41")) {
            iSurgeon.surgeon$dispatch("41", new Object[]{this, comment});
            return;
        }
        this.stateHelper.showState("CoreState");
        refreshFinished();
        int position = this.adapter.indexOfItem(FilmCommentDetailItem.class);
        if (position >= 0) {
            this.adapter.getItem(position).setData2(comment);
            this.adapter.notifyItemChanged(position);
        } else {
            this.adapter.addItem(new FilmCommentDetailItem(((FilmDetailCommentPresenter) this.presenter).topComment, this.onCommentItemEventListener));
            this.recyclerView.scrollToPosition(0);
        }
        // The buttons and title bar data depend on the review's author, so they are refreshed each
        // time the review loads.
        setButtonStatus();
        TitlebarModule module = getModule(TitlebarModule.class);
        if (module != null) {
            module.setData(((FilmDetailCommentPresenter) this.presenter).topComment, isMyComment());
        }
    }

    /**
     * Top review failed to load. The footer shows the memo and refreshes, and the presenter is
     * marked to reload on the next attempt.
     */
    @Override
    public void showFilmTopCommentError(boolean isAppend, int status, int sourceStatus, String strMemo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            iSurgeon.surgeon$dispatch("44", new Object[]{this, Boolean.valueOf(isAppend), Integer.valueOf(status), Integer.valueOf(sourceStatus), strMemo});
            return;
        }
        refreshFinished();
        setDataErrorView(isAppend, status, sourceStatus, strMemo);
        ExceptionItem2 exceptionItem2 = this.exceptionItem;
        if (exceptionItem2 instanceof LoadingItem) {
            ((LoadingItem) exceptionItem2).setDescription(strMemo);
        }
        this.exceptionItem.updateLoadingState();
        this.exceptionItem.refresh();
        this.presenter.markReload();
    }

    /**
     * The flag passed to the base class depends only on whether the adapter already holds rows.
     * The caller's bCache is ignored.
     */
    @Override
    public void showLoadingView(boolean bCache) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, Boolean.valueOf(bCache)});
            return;
        }
        boolean z = false;
        if (this.adapter.getItemCount() > 0) {
            z = true;
        }
        super.showLoadingView(z);
    }

    /**
     * Returns false unless the hook answers. It is protected so a subclass can allow the keyboard
     * to open on an empty list.
     */
    protected boolean isAllowShowKeyboard() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "34") ? ((Boolean) iSurgeon.surgeon$dispatch("34", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Shows or hides the soft keyboard for the reply input.
     */
    public void showOrHideSoftKeyboard(boolean isShow) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            iSurgeon.surgeon$dispatch("33", new Object[]{this, Boolean.valueOf(isShow)});
        } else {
            KeyboardUtil.setSoftInputVisible(this.commentReplyEditText, isShow);
        }
    }

    /**
     * Shows the want tip only while the activity is alive. The helper is created on first use and
     * then reused.
     */
    @Override
    public void showWantedTip(boolean hasChangeWant, ShowResultIndexMo mShow, String from) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "52")) {
            iSurgeon.surgeon$dispatch("52", new Object[]{this, Boolean.valueOf(hasChangeWant), mShow, from});
        } else if (UiUtils.isContextAlive(getBaseActivity())) {
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(hasChangeWant, mShow, from);
        }
    }

    @Override
    public void updateCommentCount(int newReplyCount, int oldCommentCount) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            iSurgeon.surgeon$dispatch("25", new Object[]{this, Integer.valueOf(newReplyCount), Integer.valueOf(oldCommentCount)});
            return;
        }
        if (hasLatestTagItem()) {
            // The tag shows the difference. Example: newReplyCount 12 and oldCommentCount 10
            // show 2.
            this.commentLatestCountItem.setCount(newReplyCount - oldCommentCount);
        }
        // The review row's reply count is set to the new total, not the difference.
        int filmCommentItemPos = this.adapter.indexOfItem(FilmCommentItem.class);
        if (filmCommentItemPos >= 0) {
            ((FilmCommentItem) this.adapter.getItem(filmCommentItemPos)).setReplyCount(newReplyCount);
            this.adapter.notifyItemChanged(filmCommentItemPos);
        }
        // The header row is redrawn even when only the review row changed.
        this.adapter.notifyItemChanged(this.adapter.indexOfItem(BoldCommentTagItem.class));
        FilmDetailCommentPresenter filmDetailCommentPresenter = this.presenter;
        // The top review's reply count is updated before it is broadcast, so receivers get the new
        // total.
        if (((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment != null) {
            ((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment.replyCount = newReplyCount;
        }
        notifyShowCommentChanged(((FilmDetailCommentPresenter) filmDetailCommentPresenter).topComment, 2);
        // The comment list screens receive the new total keyed by the comment id.
        notifyMagicCommentCountChanged(((FilmDetailCommentPresenter) this.presenter).commentId, newReplyCount);
    }

    /**
     * Applies the server's like result to the row at favorIndex by its type, then broadcasts the
     * same values. Rows of other types are left alone, but the broadcast still goes out.
     */
    @Override
    public void updateCommentFavorStatus(String articleId, boolean isFavor, int count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, articleId, Boolean.valueOf(isFavor), Integer.valueOf(count)});
            return;
        }
        RecyclerDataItem item = this.adapter.getItem(this.favorIndex);
        if (item instanceof FilmCommentItem) {
            ((FilmCommentItem) item).setFavor(count, isFavor);
        } else if (item instanceof ArticleCommentItem2) {
            ((ArticleCommentItem2) item).updateFavorState(count, isFavor);
        } else if (item instanceof ReplyCommentItem) {
            ((ReplyCommentItem) item).updateFavorState(count, isFavor);
        }
        notifyMagicCommentFavorChanged(articleId, count, isFavor);
    }

    /**
     * Writes the server's want result into the header review's film and redraws the row, only
     * while the fragment is attached.
     */
    @Override
    public void updateFavorStatue(String mAdviceId, boolean isFromList, Integer position, int resultWant) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "49")) {
            iSurgeon.surgeon$dispatch("49", new Object[]{this, mAdviceId, Boolean.valueOf(isFromList), position, Integer.valueOf(resultWant)});
        } else if (UiUtils.isFragmentAttached(this)) {
            changeFavorStatus(resultWant);
        }
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment2 replyComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this, replyComment});
            return;
        }
        this.commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(replyComment.userVO.nickName)) {
            this.commentReplyEditText.setHint(StringBuilderUtil2.createBuilder("@").append(replyComment.userVO.nickName).toString());
        }
        this.commentReplyEditText.setTag(replyComment);
        showOrHideSoftKeyboard(true);
        // The reply preview shows the target's avatar and content above the input.
        this.commentReplyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(replyComment.userVO.avatar, replyComment.content));
    }

    /**
     * Presenter callback with more replies. A missing result or parent only stops the spinners.
     * Otherwise the replies are converted under the parent and inserted into its row, with
     * lastPage passed on.
     */
    @Override
    public void updateReplyCommentList(ArticleComment2 mCurComment, ArticleComment2 curDeleteComment, QueryReplyCommentsVO replyCommentsVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, mCurComment, curDeleteComment, replyCommentsVO});
        } else if (replyCommentsVO == null || mCurComment == null) {
            for (ReplyMoreItem item : this.adapter.getItemsOfType(ReplyMoreItem.class)) {
                item.setLoading(false);
            }
        } else {
            int lastCommentPos = this.adapter.indexOfData(mCurComment);
            ((ArticleCommentItem2) this.adapter.getItem(lastCommentPos)).insertNetReplyItem(ArticleCommentItem2.convertComments(replyCommentsVO.replyList, mCurComment), replyCommentsVO.lastPage);
        }
    }

    /**
     * Builds the presenter from the "commentid" and "showid" arguments.
     */
    @Override
    public FilmDetailCommentPresenter createPresenter() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (FilmDetailCommentPresenter) iSurgeon.surgeon$dispatch("12", new Object[]{this});
        }
        Bundle bundle = getArguments();
        String commentId = bundle.getString("commentid");
        String showId = bundle.getString("showid");
        return new FilmDetailCommentPresenter(commentId, showId);
    }

    /**
     * Broadcasts a like state. The count and flag go as string extras keyed by the article id.
     */
    public void notifyMagicCommentFavorChanged(String articleId, int favorCount, boolean isFavorite) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "39")) {
            iSurgeon.surgeon$dispatch("39", new Object[]{this, articleId, Integer.valueOf(favorCount), Boolean.valueOf(isFavorite)});
            return;
        }
        Intent intent = new Intent("NATIVE_articleFavorNotification");
        intent.putExtra("ArticleId", articleId);
        intent.putExtra("FavorCount", "" + favorCount);
        intent.putExtra("isFavored", "" + isFavorite);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);
    }

    /**
     * Returns false unless the hook answers, so back presses are not consumed here.
     */
    public boolean onFragmentBackPressed() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "15") ? ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue() : false;
    }
}
