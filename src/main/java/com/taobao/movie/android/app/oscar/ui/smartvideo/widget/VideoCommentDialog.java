/*
 * Shows a draggable, near-full-height comment sheet for one video. It holds a RecyclerView of top,
 * hot and latest comments with their reply rows, a bottom input row, and a status area that swaps
 * in loading, error or empty views. An ArticleCommentPresenter does the network work and calls
 * back through IArticleCommentView2 (showContentView, addCommentSuccess, replyCommentDeleted,
 * updateReplyCommentList and others), which edit the CustomRecyclerAdapter rows and the running
 * commentCount. Text is typed in a separate CommentActivity; its result comes back as a
 * CommentReplyEvent on EventBus, matched by this dialog's hashCode, and is sent from there.
 * Callers set the video with setSmartVideoData, the reload runs in onAttachedToWindow, and
 * onDestroy unregisters the EventBus subscriber.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.activity.CommentActivity;
import com.taobao.movie.android.app.presenter.article.ArticleCommentPresenter;
import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentFragment;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem2;
import com.taobao.movie.android.app.ui.article.view.HotMoreCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyCommentItem;
import com.taobao.movie.android.app.ui.article.view.ReplyMoreItem;
import com.taobao.movie.android.app.vinterface.article.IArticleCommentView2;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.commonui.widget.DraggingCloseDialog;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.CommentInputPlugin;
import unnamed.DensityUtil4;
import unnamed.NotificationSettingHelper;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;

/**
 * Serves as the click listener for the input row, the touch listener for the top space and close
 * button, and the view the presenter reports to.
 */
public class VideoCommentDialog extends DraggingCloseDialog implements View.OnClickListener, View.OnTouchListener, IArticleCommentView2 {
    /**
     * Most methods pass this field and their own string key to InstrumentAPI.support. When that
     * returns true, the call goes to surgeon$dispatch with the receiver and arguments, and the
     * method's own body does not run; otherwise the local body runs.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Only the BaseActivity constructor sets this. Progress dialogs, alerts, toasts, setSkipUT and
     * starting CommentActivity all go through it, so those paths require a dialog built with that
     * constructor.
     */
    private BaseActivity context;
    private IconFontTextView closeBtn;
    /**
     * Comment total shown in the header, excluding the pinned top comment. It is seeded by
     * getCommentLastCount on each page, raised by one per posted comment, and lowered by the
     * number of rows a delete removes.
     */
    private int commentCount;
    private View commentEmojiBtn;
    private TextView commentReplyEditText;
    private TextView commentReplySendBtn;
    /**
     * Set by setSmartVideoData and read in onAttachedToWindow to decide whether to clear the list
     * and fetch again.
     */
    private boolean dataHasChanged;
    private TextView discussCountTxt;
    private View errorContainer;
    /**
     * True after showAddCommentDialog has already opened the input screen. It stops showEmpty from
     * opening it a second time and enables the success toast in addCommentSuccess.
     * setSmartVideoData resets it.
     */
    private boolean fromAddCommentDialog;
    /**
     * Last top-list comment with text. It is counted as one extra in the posted CommentCountEvent,
     * and is compared by identity in replyCommentDeleted.
     */
    private ArticleComment2 mTopComment;

    private final int PAGE_STATUE_CORE = 1;
    private final int PAGE_STATUE_EMPTY = 3;
    private final int PAGE_STATUE_ERROR = 2;
    private final int PAGE_STATUE_LOADING = 0;
    /**
     * Last status given to showPageStatue, using the 0 to 3 values of the constants above; -1
     * until the first call. onAttachedToWindow reopens the input screen when it is 3 (empty).
     */
    private int currentStatue = -1;
    /**
     * Hot comments held back behind the unfold row; hotMoreItemEventListener inserts them into the
     * list on event 13.
     */
    private List<ArticleComment2> moreHotList = new ArrayList();
    /**
     * Receives moreHotList's entries once they are unfolded. Both lists are cleared whenever the
     * rows are cleared for a reload.
     */
    private List<ArticleComment2> nowShowingHotList = new ArrayList();

    /**
     * Code passed to the presenter's sendComment; 0 unless the call is dispatched.
     */
    public static int getPageCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "52")) {
            return 0;
        }
        return ((Integer) $surgeonFlag.surgeon$dispatch("52", new Object[0])).intValue();
    }

    /**
     * Click handler of the loading footer. It shows the spinner, then loads the next page and
     * re-enables scroll loading if rows exist. With an empty list it restarts the first-page
     * request through the use case instead.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        public void onClick(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (VideoCommentDialog.this.loadingItem != null) {
                    VideoCommentDialog.this.loadingItem.showLoading();
                }
                if (VideoCommentDialog.this.adapter.getItemCount() > 0) {
                    VideoCommentDialog.this.onLoadMore();
                    VideoCommentDialog.this.setCanLoadMore(true);
                    return;
                }
                VideoCommentDialog.this.verticalVideoCommentPresenter.commentListUseCase.doRefresh();
                return;
            }
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        }
    };
    /**
     * Footer row of the list. showContentView removes it before appending a page and adds it back
     * only while the presenter reports more pages.
     */
    public LoadingItem loadingItem;

    /**
     * Posted by updateCommentCount so other screens can show the count for an article id; the
     * Boolean argument is not stored.
     */
    public static class CommentCountEvent {
        public String articleId;
        public int commentCount;

        public CommentCountEvent(String str, Boolean bool, int i) {
            this.articleId = str;
            this.commentCount = i;
        }
    }

    private RecyclerView recyclerView;
    /**
     * Routes row events from comment items by integer code. Code 5 starts a reply, 1 toggles
     * favor, 16 loads more replies, 17 asks before deleting, 15 scrolls to the comment's row, and
     * the other handled codes only send tracking.
     */
    RecyclerExtDataItem.OnItemEventListener<ArticleComment2> onArticleCommentEventListener = new RecyclerExtDataItem.OnItemEventListener<ArticleComment2>() {
        private static transient ISurgeon $surgeonFlag;

        public boolean onEvent(int i, ArticleComment2 articleComment2, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                boolean z = false;
                if (i == 12) {
                    UtTracker2.trackControl("PortraitVideoCommentUserIconClick");
                } else if (i == 5) {
                    UtTracker2.trackControl("PortraitVideoCommentCommentClicked");
                    VideoCommentDialog.this.verticalVideoCommentPresenter.startReply(articleComment2);
                } else if (i == 1) {
                    UtTracker2.trackControl("ncThumbupButtonClicked", "favored", articleComment2.isFavor ? "0" : "1");
                    UtTracker2.trackControl("PortraitVideoCommentFavorBtnClicked");
                    z = VideoCommentDialog.this.verticalVideoCommentPresenter.changeCommentFavor(articleComment2.getCommentId(), articleComment2.isFavor, 2, articleComment2.favorCount);
                    if (z) {
                        int i2 = articleComment2.favorCount;
                        boolean z2 = articleComment2.isFavor;
                        if (z2) {
                            i2--;
                        } else {
                            i2++;
                        }
                        VideoCommentDialog.this.updateCommentFavorStatus(articleComment2.getCommentId(), !z2, i2);
                    }
                } else if (i == 16) {
                    if (articleComment2 != null && (obj instanceof ArticleComment2)) {
                        VideoCommentDialog.this.verticalVideoCommentPresenter.loadReplies(articleComment2, (ArticleComment2) obj);
                    }
                } else if (i == 14) {
                    UtTracker2.trackControl("ncCommentFoldButtonClicked");
                } else if (i == 17) {
                    VideoCommentDialog.this.confirmCommentDelete(articleComment2);
                } else if (i == 15) {
                    VideoCommentDialog.this.recyclerView.scrollToPosition(VideoCommentDialog.this.adapter.indexOfData(articleComment2));
                } else if (i == 21 && articleComment2 != null) {
                    if (obj instanceof View) {
                        UtTracker2.trackControl("ncCommentExpose", "commentId", articleComment2.getCommentId());
                    }
                } else if (i == 19) {
                    if (obj instanceof View) {
                        UtTracker2.trackControl("ncHotCommentsHeaderExpose");
                    }
                } else if (i == 20 && (obj instanceof View) && articleComment2 != null) {
                    UtTracker2.trackControl("ncCommentFoldButtonShown", "commentId", articleComment2.getCommentId());
                }
                // True only for a favor change the presenter accepted; every other code returns
                // false.
                return z;
            }
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), articleComment2, obj})).booleanValue();
        }
    };
    /**
     * Handles the unfold row under the hot section. Code 13 expands the held-back hot comments,
     * and code 18 with a View only sends exposure tracking.
     */
    RecyclerExtDataItem.OnItemEventListener hotMoreItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj, obj2})).booleanValue();
            }
            if (i == 13) {
                // The unfold row is found by its text data. Each comment is inserted at that row's
                // position, pushing the row down, and its reply rows go right beneath it. The next
                // insertion point is one past the block's last row: with the unfold row at 5 and a
                // first comment carrying two replies filling 5 to 7, the next comment goes in at
                // 8.
                int indexOfData = VideoCommentDialog.this.adapter.indexOfData(VideoCommentDialog.this.getContext().getResources().getString(R.string.more_hot_text));
                if (!CollectionUtils6.isEmpty(VideoCommentDialog.this.moreHotList)) {
                    for (int i2 = 0; i2 < VideoCommentDialog.this.moreHotList.size(); i2++) {
                        if (VideoCommentDialog.this.moreHotList.get(i2) != null) {
                            ArticleCommentItem2 articleCommentRowItem = new ArticleCommentItem2((ArticleComment2) VideoCommentDialog.this.moreHotList.get(i2), VideoCommentDialog.this.onArticleCommentEventListener);
                            VideoCommentDialog.this.adapter.insertItemAt(indexOfData, articleCommentRowItem, true);
                            articleCommentRowItem.insertOriginReplyItem();
                            indexOfData = articleCommentRowItem.getLastItemIndex() + 1;
                        }
                    }
                    // The unfold row is removed only after every held-back comment is in. With an
                    // empty moreHotList nothing is inserted and the row stays, though the click is
                    // still tracked.
                    VideoCommentDialog.this.adapter.removeItem(HotMoreCommentItem.class);
                    VideoCommentDialog.this.nowShowingHotList.addAll(VideoCommentDialog.this.moreHotList);
                }
                UtTracker2.trackControl("ncHotCommentUnfoldButtonClicked");
            } else if (i == 18 && (obj instanceof View)) {
                UtTracker2.trackControl("ncHotCommentUnfoldButtonExpose");
            }
            // Always false; the result does not depend on the event.
            return false;
        }
    };
    private ArticleCommentPresenter verticalVideoCommentPresenter;
    private View view;
    private View topSpace;
    private SmartVideoMo smartVideoMo;
    private boolean canLoadMore;
    protected CustomRecyclerAdapter adapter;
    private String msgCommentId;

    /**
     * No item decoration by default, so setupRecyclerView adds none.
     */
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            return null;
        }
        return (RecyclerView.ItemDecoration) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
    }

    /**
     * Scroll-preload threshold: loading starts once the last visible row is within this many rows
     * of the end.
     */
    public int getPreLoadPosition() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "9")) {
            return 3;
        }
        return ((Integer) $surgeonFlag.surgeon$dispatch("9", new Object[]{this})).intValue();
    }

    /**
     * The only constructor that keeps the BaseActivity in context; the others only call init.
     */
    public VideoCommentDialog(@NonNull BaseActivity baseActivity) {
        super(baseActivity);
        this.context = baseActivity;
        init(baseActivity);
    }

    public VideoCommentDialog(@NonNull Context context2) {
        super(context2);
        init(context2);
    }

    public VideoCommentDialog(@NonNull Context context2, int i) {
        super(context2, i);
        init(context2);
    }

    protected VideoCommentDialog(@NonNull Context context2, boolean z, DialogInterface.OnCancelListener onCancelListener) {
        super(context2, z, onCancelListener);
        init(context2);
    }

    /**
     * Builds the presenter and all views before setContentView, so every field used by the
     * callbacks exists once the constructor returns.
     */
    private void init(Context context2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            this.verticalVideoCommentPresenter = new ArticleCommentPresenter();
            this.view = LayoutInflater.from(context2).inflate(R.layout.fragment_vertical_video_comments, null);
            this.topSpace = this.view.findViewById(R.id.video_comment_top_space);
            this.recyclerView = (RecyclerView) this.view.findViewById(R.id.combolist);
            this.errorContainer = this.view.findViewById(R.id.video_comment_error_container);
            this.commentReplyEditText = this.view.findViewById(R.id.comment_reply_edit);
            this.commentReplySendBtn = this.view.findViewById(R.id.comment_reply_send_btn);
            this.commentEmojiBtn = this.view.findViewById(R.id.comment_emoji_btn);
            this.discussCountTxt = this.view.findViewById(R.id.tv_discuss_count);
            this.closeBtn = this.view.findViewById(R.id.close_btn);
            this.commentReplyEditText.setOnClickListener(this);
            this.commentReplySendBtn.setOnClickListener(this);
            this.commentEmojiBtn.setOnClickListener(this);
            this.loadingItem = new LoadingItem("", this.listener);
            // setupRecyclerView clears the item animator, and the DefaultItemAnimator set below
            // replaces that, with 120 ms for add, change, move and remove.
            setupRecyclerView(context2);
            // Any touch on the space above the sheet or on the close button dismisses the dialog
            // (see onTouch).
            this.topSpace.setOnTouchListener(this);
            this.closeBtn.setOnTouchListener(this);
            // Sheet height is the screen height minus the status bar; dragging the sheet can also
            // close it.
            setDialogHeight(DensityUtil4.getScreenHeight() - DensityUtil4.getStatusBarHeight());
            setEnableDraggingClose(true);
            if (context2 instanceof Activity) {
                GrayThemeHelper.INSTANCE.applyGrayToView((Activity) context2, this.view);
            }
            setContentView(this.view);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.getItemAnimator().setAddDuration(120);
            this.recyclerView.getItemAnimator().setChangeDuration(120);
            this.recyclerView.getItemAnimator().setMoveDuration(120);
            this.recyclerView.getItemAnimator().setRemoveDuration(120);
            // Binds click tracking to the send button. The put values are evaluated once, here,
            // before any video is set, so video_id and show_id are null in this record; the
            // confirm path in onEventMainThread builds its own record from current values.
            UtTracker.INSTANCE.click(this.commentReplySendBtn).setControlName("CommentSendBtnClick").setSpm("bottom.dcomment_submit").put("video_id", this.smartVideoMo != null ? this.smartVideoMo.id : null).put("show_id", (this.smartVideoMo == null || this.smartVideoMo.show == null) ? null : this.smartVideoMo.show.id).put("type", getReyplyCommentId() == null ? "1" : "2").commit();
            // Subscribes onEventMainThread to CommentReplyEvent; onDestroy removes the
            // subscription.
            EventBus.getDefault().register(this);
        }
    }

    private void onLoadMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "8")) {
            this.verticalVideoCommentPresenter.loadMoreComments();
        } else {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
    }

    /**
     * Gate for scroll-triggered paging. showContentView sets it from the page size, showError
     * clears it, and the footer click sets it again.
     */
    public void setCanLoadMore(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            this.canLoadMore = z;
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(z)});
        }
    }

    /**
     * Wires a vertical LinearLayoutManager, the adapter and a scroll listener that pages ahead of
     * the end.
     */
    private void setupRecyclerView(Context context2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            this.adapter = new CustomRecyclerAdapter(context2);
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView.ItemDecoration decoration = getDecoration();
            if (decoration != null) {
                this.recyclerView.addItemDecoration(decoration);
            }
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        super.onScrollStateChanged(recyclerView, i);
                    } else {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(i)});
                    }
                }

                public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "2")) {
                        super.onScrolled(recyclerView, i, i2);
                        // Paging needs four things: at least getPreLoadPosition() children on
                        // screen, the last child's adapter position at or past itemCount minus
                        // that threshold, canLoadMore, and a downward scroll (dy > 0). Example: 20
                        // rows and a threshold of 3 trigger once position 17 or later is visible
                        // while scrolling down.
                        if (recyclerView.getChildCount() >= VideoCommentDialog.this.getPreLoadPosition() && recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)) >= recyclerView.getAdapter().getItemCount() - VideoCommentDialog.this.getPreLoadPosition() && VideoCommentDialog.this.canLoadMore && i2 > 0) {
                            VideoCommentDialog.this.onLoadMore();
                        }
                    } else {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, recyclerView, Integer.valueOf(i), Integer.valueOf(i2)});
                    }
                }
            });
            return;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[]{this, context2});
    }

    /**
     * str is the text to show in the box, and bool says whether a reply target is still active.
     * With bool null or false, the reply hint, the tag holding the reply target and the presenter
     * cache are reset, so the next send is a top-level comment.
     */
    private void updateCommentContent(String str, Boolean bool) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "19")) {
            if (bool == null || !bool.booleanValue()) {
                this.commentReplyEditText.setHint(ResourceUtils.getString4(R.string.discuss_input_hint));
                this.commentReplyEditText.setTag(null);
                this.verticalVideoCommentPresenter.clearCache();
            }
            // Empty text, or text of more than 500 characters, is not put back into the box. The box
            // is cleared and the emoji button shows in place of the send button.
            if (TextUtils.isEmpty(str) || str.length() > 500) {
                this.commentReplyEditText.setText("");
                this.commentReplySendBtn.setVisibility(View.GONE);
                this.commentEmojiBtn.setVisibility(View.VISIBLE);
                // Dimmed send colour for the cleared state; the non-empty branch below switches it
                // to white.
                this.commentReplySendBtn.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_60_white));
                return;
            }
            // Text that passed the checks is shown again, and the send button replaces the emoji
            // button.
            this.commentReplyEditText.setText(str);
            this.commentReplySendBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            this.commentReplySendBtn.setVisibility(View.VISIBLE);
            this.commentEmojiBtn.setVisibility(View.GONE);
            return;
        }
        $surgeonFlag.surgeon$dispatch("19", new Object[]{this, str, bool});
    }

    /**
     * Attaches this dialog again before sending, because onDetachedFromWindow detaches it and the
     * presenter's callbacks must land here.
     */
    private void addArticleComment(String str, String str2, String str3, String str4, String str5) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "20")) {
            this.verticalVideoCommentPresenter.attachView(this);
            this.verticalVideoCommentPresenter.sendComment(str, str2, str3, str4, str5, getPageCode());
            return;
        }
        $surgeonFlag.surgeon$dispatch("20", new Object[]{this, str, str2, str3, str4, str5});
    }

    /**
     * Reads the text from the box, and the reply target from its hint and tag. All four reply
     * fields are null when no reply target is set, which makes the send a top-level comment.
     */
    public void addArticleComment() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            addArticleComment(getCommentText(), getReplyUserId(), getReplyUsername(), getReplyContent(), getReyplyCommentId());
        } else {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this});
        }
    }

    /**
     * Packs the video and the optional comment ids into a Bundle for the presenter's
     * parseArguments and sets its page size from the request type. No fetch starts here; that
     * happens in onAttachedToWindow.
     */
    public void createSmartVideoData(SmartVideoMo smartVideoMo2, String str, String str2, String str3) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "11")) {
            Bundle bundle = new Bundle();
            bundle.putString("article_type", smartVideoMo2.getCommentRequestType() + "");
            bundle.putString("articleid", smartVideoMo2.getAddFavorId());
            bundle.putString("ArticleTitle", smartVideoMo2.showName);
            if (!TextUtils.isEmpty(str)) {
                // An empty or null comment id is left out of the bundle rather than stored.
                bundle.putString("commentid", str);
            }
            bundle.putSerializable("ArticleResult", smartVideoMo2);
            bundle.putSerializable("topcommentid", str2);
            bundle.putSerializable("bottomreplycommentid", str3);
            this.verticalVideoCommentPresenter.attachView(this);
            this.verticalVideoCommentPresenter.setPageSize(smartVideoMo2.getCommentRequestType());
            this.verticalVideoCommentPresenter.parseArguments(bundle);
            this.smartVideoMo = smartVideoMo2;
            return;
        }
        $surgeonFlag.surgeon$dispatch("11", new Object[]{this, smartVideoMo2, str, str2, str3});
    }

    /**
     * Reloads when there is no adapter, the list is empty, a different SmartVideoMo object is
     * passed (compared by reference), or z forces it. Passing the same object with rows loaded and
     * z false keeps the current list and sets dataHasChanged to false.
     */
    public void setSmartVideoData(SmartVideoMo smartVideoMo2, String str, String str2, String str3, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "10")) {
            if (this.adapter == null || this.adapter.getItemCount() <= 0 || this.smartVideoMo != smartVideoMo2 || z) {
                this.smartVideoMo = smartVideoMo2;
                createSmartVideoData(smartVideoMo2, str, str2, str3);
                this.dataHasChanged = true;
            } else {
                this.dataHasChanged = false;
            }
            // Cleared on every call, so only a showAddCommentDialog after this call suppresses the
            // automatic input screen.
            this.fromAddCommentDialog = false;
            return;
        }
        $surgeonFlag.surgeon$dispatch("10", new Object[]{this, smartVideoMo2, str, str2, str3, Boolean.valueOf(z)});
    }

    @Override
    public Activity getActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "39")) {
            return getOwnerActivity();
        }
        return (Activity) $surgeonFlag.surgeon$dispatch("39", new Object[]{this});
    }

    /**
     * Presenter callback for one page of comments; obj must be a GroupArticleComment2. The list
     * status is shown first, and the footer is removed so new rows land before it is re-added at
     * the end.
     */
    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "42")) {
            showPageStatue(1, "");
            this.adapter.removeItem2(this.loadingItem, true);
            GroupArticleComment2 groupArticleComment2 = (GroupArticleComment2) obj;
            // A null page leaves the list visible with no footer and the count unchanged.
            if (groupArticleComment2 == null) {
                return;
            }
            // Top comments are added only when row 0 is not already a TOP_COMMENT, so later pages
            // do not pin them a second time. Each one with text is tagged with the video and show
            // ids and placed first, with its replies under it. mTopComment ends as the last one
            // added.
            if (!CollectionUtils6.isEmpty(groupArticleComment2.topList) && (this.adapter.getItem(0) == null || !(this.adapter.getItem(0).getData() instanceof ArticleComment2) || ((ArticleComment2) this.adapter.getItem(0).getData()).articleCommentType != ArticleComment2.ArticleCommentType.TOP_COMMENT)) {
                Iterator<ArticleComment2> it = groupArticleComment2.topList.iterator();
                while (it.hasNext()) {
                    ArticleComment2 next = it.next();
                    if (!TextUtils.isEmpty(next.content)) {
                        // smartVideoMo must be set by now; its fields are read without a null
                        // check on the video itself.
                        next.showId = this.smartVideoMo.show != null ? this.smartVideoMo.show.id : null;
                        next.videoId = this.smartVideoMo.id;
                        ArticleCommentItem2 articleCommentRowItem = new ArticleCommentItem2(next, this.onArticleCommentEventListener);
                        this.adapter.addItemAt(articleCommentRowItem, true);
                        this.recyclerView.scrollToPosition(this.adapter.indexOfItem(ArticleCommentItem2.class));
                        articleCommentRowItem.insertOriginReplyItem();
                        this.mTopComment = next;
                    }
                }
            }
            if (!CollectionUtils6.isEmpty(groupArticleComment2.allList)) {
                for (ArticleComment2 articleComment2 : groupArticleComment2.allList) {
                    articleComment2.showId = this.smartVideoMo.show != null ? this.smartVideoMo.show.id : null;
                    articleComment2.videoId = this.smartVideoMo.id;
                    // Comments without text, or already present in the adapter, are skipped, so a
                    // page that overlaps earlier ones adds no duplicate rows.
                    if (!TextUtils.isEmpty(articleComment2.content) && this.adapter.indexOfData(articleComment2) < 0) {
                        ArticleCommentItem2 articleCommentRowItem2 = new ArticleCommentItem2(articleComment2, this.onArticleCommentEventListener);
                        this.adapter.addItem(articleCommentRowItem2);
                        articleCommentRowItem2.insertOriginReplyItem();
                    }
                }
            }
            this.commentCount = getCommentLastCount(groupArticleComment2);
            updateCommentCount();
            // The footer goes back only while the presenter reports more pages.
            if (this.verticalVideoCommentPresenter.hasMore()) {
                this.adapter.addItemAt(this.loadingItem, true);
                this.loadingItem.showLoading();
            }
            // showEmpty acts only when the adapter ends up with no rows.
            showEmpty();
            // Scroll paging stays on only when this page brought at least 10 comments: a page of 9
            // turns it off, while 10 keeps it on.
            setCanLoadMore(!CollectionUtils6.isEmpty(groupArticleComment2.allList) && groupArticleComment2.allList.size() >= 10);
            LoadingItem loadingItem2 = this.loadingItem;
            // When the footer is already the last visible row, it shows the load-more state
            // instead of the spinner, because no further scroll will trigger paging.
            if (loadingItem2 != null && ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.adapter.indexOfRecycleItem(loadingItem2)) {
                this.loadingItem.showLoadMore();
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("42", new Object[]{this, Boolean.valueOf(z), obj});
    }

    /**
     * Count for the header: totalCount minus the number of top comments, plus those top comments
     * whose displayStatus is -1. Example: totalCount 25 and two top comments, one with status -1,
     * give 25 - 2 + 1 = 24.
     */
    private int getCommentLastCount(GroupArticleComment2 groupArticleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "41")) {
            int i = 0;
            if (groupArticleComment2 == null) {
                return 0;
            }
            List<ArticleComment2> list = groupArticleComment2.topList;
            for (ArticleComment2 articleComment2 : list) {
                if (articleComment2 != null && articleComment2.displayStatus == -1) {
                    i++;
                }
            }
            return (groupArticleComment2.totalCount - list.size()) + i;
        } else {
            return ((Integer) $surgeonFlag.surgeon$dispatch("41", new Object[]{this, groupArticleComment2})).intValue();
        }
    }

    /**
     * The full-page loading view is used only for an empty list; when rows exist, the footer
     * carries the loading state.
     */
    @Override
    public void showLoadingView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "40")) {
            if (this.adapter.getItemCount() == 0) {
                showPageStatue(0, "");
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("40", new Object[]{this, Boolean.valueOf(z)});
    }

    @Override
    public void dismissLoadingDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "45")) {
            this.context.dismissProgressDialog();
        } else {
            $surgeonFlag.surgeon$dispatch("45", new Object[]{this});
        }
    }

    /**
     * With no rows, shows the empty status and, unless showAddCommentDialog already opened it, the
     * input screen.
     */
    @Override
    public void showEmpty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "44")) {
            if (this.adapter.getItemCount() == 0) {
                showPageStatue(3, ResourceUtils.getString4(R.string.comment_dialog_empty));
                if (!this.fromAddCommentDialog) {
                    showAddCommentInternal();
                }
            }
        } else {
            $surgeonFlag.surgeon$dispatch("44", new Object[]{this});
        }
    }

    /**
     * Stops the progress dialog and footer spinner. A refresh failure on an empty list (z false
     * and no rows) shows the error page with a retry button; any other case shows only a toast.
     * Reply "more" rows stop loading and scroll paging is turned off in both cases.
     */
    @Override
    public void showError(boolean z, int i, int i2, String str) {
        boolean z2;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "46")) {
            this.context.dismissProgressDialog();
            LoadingItem loadingItem2 = this.loadingItem;
            if (loadingItem2 != null) {
                loadingItem2.showLoadMore();
            }
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = str;
            if (this.adapter.getItemCount() > 0 || z) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (z2) {
                showPageStatue(2, stateInfo.message);
            } else {
                ToastHelper2.showToast(0, stateInfo.message, false);
            }
            for (Iterator iterator = this.adapter.getItemsOfType(ReplyMoreItem.class).iterator(); iterator.hasNext();) {
                ReplyMoreItem replyMoreItem = (ReplyMoreItem) iterator.next();
                replyMoreItem.setLoading(false);
            }
            setCanLoadMore(false);
            return;
        }
        $surgeonFlag.surgeon$dispatch("46", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), str});
    }

    /**
     * Maps a failure code to a StateInfo: code 2 gives a network-error state with its string
     * resource, code 8 a login-cancel message, and any other code an exception state carrying str
     * unchanged.
     */
    public static StateInfo processReturnCode(int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "49")) {
            if (i == 2) {
                StateInfo stateInfo = new StateInfo("NetErrorState");
                stateInfo.message = MovieAppInfo.getInstance().getApplication().getString(R.string.movie_network_error);
                return stateInfo;
            } else if (i == 8) {
                StateInfo stateInfo2 = new StateInfo("ExceptionState");
                stateInfo2.message = MovieAppInfo.getInstance().getApplication().getString(R.string.error_login_cancel);
                return stateInfo2;
            } else {
                StateInfo stateInfo3 = new StateInfo("ExceptionState");
                stateInfo3.message = str;
                return stateInfo3;
            }
        } else {
            return (StateInfo) $surgeonFlag.surgeon$dispatch("49", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str});
        }
    }

    @Override
    public void updateReplyCommentList(ArticleComment2 articleComment2, ArticleComment2 articleComment22, QueryReplyCommentsVO queryReplyCommentsVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "51")) {
            // A missing result or parent only stops the spinners on the reply "more" rows.
            if (queryReplyCommentsVO == null || articleComment2 == null) {
                for (Iterator iterator = this.adapter.getItemsOfType(ReplyMoreItem.class).iterator(); iterator.hasNext();) {
                    ReplyMoreItem replyMoreItem = (ReplyMoreItem) iterator.next();
                    replyMoreItem.setLoading(false);
                }
                return;
            }
            int indexOfData = this.adapter.indexOfData(articleComment2);
            ArticleCommentItem2 articleCommentRowItem = (ArticleCommentItem2) this.adapter.getItem(indexOfData);
            // The row at the parent's index is assumed to be an ArticleCommentItem2. The fetched
            // replies are converted against that parent and inserted under it.
            articleCommentRowItem.insertNetReplyItem(ArticleCommentItem2.convertComments(queryReplyCommentsVO.replyList, articleComment2), queryReplyCommentsVO.lastPage);
            return;
        }
        $surgeonFlag.surgeon$dispatch("51", new Object[]{this, articleComment2, articleComment22, queryReplyCommentsVO});
    }

    /**
     * Presenter callback after a post succeeds. The new comment is tagged with the video and show
     * ids and shown at once, then the count, notification-setting check and input reset follow.
     */
    @Override
    public void addCommentSuccess(ArticleComment2 articleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "15")) {
            articleComment2.showId = this.smartVideoMo.show != null ? this.smartVideoMo.show.id : null;
            articleComment2.videoId = this.smartVideoMo.id;
            this.context.dismissProgressDialog();
            // A reply can appear under several rows, because one parent may sit in the top, hot
            // and latest sections at once. Matching rows are collected first so the adapter's item
            // list is not changed while it is being iterated.
            if (articleComment2.mParentArticleComment != null) {
                ArrayList<ArticleCommentItem2> arrayList = new ArrayList<>();
                Iterator<RecyclerDataItem> it = this.adapter.items.iterator();
                while (it.hasNext()) {
                    RecyclerDataItem next = it.next();
                    if ((next instanceof ArticleCommentItem2) && ((ArticleComment2) ((ArticleCommentItem2) next).getData()).getCommentId().equals(articleComment2.mParentArticleComment.getCommentId())) {
                        arrayList.add((ArticleCommentItem2) next);
                    }
                }
                for (ArticleCommentItem2 articleCommentRowItem : arrayList) {
                    articleCommentRowItem.insertMyReplyItem(articleComment2);
                    // Only the copy in the same section as the reply's parent is scrolled to,
                    // landing one row above that block's last row.
                    if (articleComment2.mParentArticleComment.articleCommentType == ((ArticleComment2) articleCommentRowItem.getData()).articleCommentType) {
                        this.recyclerView.scrollToPosition(articleCommentRowItem.getLastItemIndex() - 1);
                    }
                }
            } else {
                // A new top-level comment goes to position 0. The list jumps there, then
                // smooth-scrolls so the row is brought into view.
                this.adapter.insertItem(0, new ArticleCommentItem2(articleComment2, this.onArticleCommentEventListener));
                this.adapter.notifyItemInserted(0);
                this.recyclerView.scrollToPosition(0);
                RecyclerViewSmoothUtil.smoothScrollToPosition(getContext(), this.recyclerView, 0);
            }
            if (this.fromAddCommentDialog) {
                ToastHelper2.showToast(0, "评论成功", false);
            }
            // Replies and top-level comments both add one to the count.
            commentCountAdded();
            NotificationSettingHelper.checkSysNotifySetting(this.context, articleComment2.mParentArticleComment != null);
            // Posts an empty CommentReplyEvent under this dialog's hashCode. onEventMainThread
            // then gets null text and a null has_reply flag from the empty fastjson object, so it
            // clears the box and the reply target; with no actionType, nothing is sent again.
            EventBus.getDefault().post(new CommentInputPlugin.CommentReplyEvent(hashCode(), new JSONObject()));
            return;
        }
        $surgeonFlag.surgeon$dispatch("15", new Object[]{this, articleComment2});
    }

    /**
     * Adds one comment to the count and refreshes the header and the posted event.
     */
    private void commentCountAdded() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "34")) {
            this.commentCount++;
            updateCommentCount();
        } else {
            $surgeonFlag.surgeon$dispatch("34", new Object[]{this});
        }
    }

    /**
     * Asks for confirmation before a delete. The message depends on whether the comment has
     * replies, which are removed with it. The confirm button tracks the delete and hands it to the
     * presenter, whose result arrives in replyCommentDeleted; cancel only closes the alert.
     */
    @Override
    public void confirmCommentDelete(final ArticleComment2 articleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "32")) {
            BaseActivity baseActivity = this.context;
            baseActivity.alert("", CollectionUtils6.isEmpty(articleComment2.replyList) ? "确定删除这条评论吗" : "确定删除这条评论吗？评论下的所有回复都会同时被删除哦", "删除", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        // userVO must be present here, since mixUserId is read from it to tell
                        // whether the current user owns the comment.
                        UtTracker2.trackControl("ncCommentDelete", "commentId", articleComment2 == null ? "" : articleComment2.getCommentId(), "isOwner", UserProfileManager.getInstance().isCurrentUser(articleComment2.userVO.mixUserId) ? "1" : "0");
                        VideoCommentDialog.this.verticalVideoCommentPresenter.deleteComment(articleComment2);
                        return;
                    }
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                }
            }, "取消", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        dialogInterface.dismiss();
                    } else {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                    }
                }
            });
            return;
        }
        $surgeonFlag.surgeon$dispatch("32", new Object[]{this, articleComment2});
    }

    /**
     * Removes the deleted comment from every section it appears in. The top-level comment or the
     * reply's parent is cloned once per section type, because findLatestOrHotComment overwrites
     * the type on the object it receives.
     */
    @Override
    public void replyCommentDeleted(ArticleComment2 articleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "27")) {
            if (articleComment2 != null) {
                this.context.dismissProgressDialog();
                boolean z = false;
                int i = 0;
                if (articleComment2.mParentArticleComment == null) {
                    // A top-level delete removes the comment and all its replies, so the count
                    // drops by replyCount + 1: 3 replies give 4.
                    i = 0 + articleComment2.replyCount + 1;
                    boolean deleteComment = deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.clone(), ArticleComment2.ArticleCommentType.HOT_COMMENT), true, null);
                    boolean deleteComment2 = deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.clone(), ArticleComment2.ArticleCommentType.LATEST_COMMENT), true, null);
                    if (deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.clone(), ArticleComment2.ArticleCommentType.TOP_COMMENT), true, null) || deleteComment || deleteComment2) {
                        z = true;
                    }
                } else if (articleComment2.mParentArticleComment != null) {
                    boolean deleteComment3 = deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.HOT_COMMENT), false, articleComment2);
                    boolean deleteComment4 = deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.LATEST_COMMENT), false, articleComment2);
                    if (deleteComment(findLatestOrHotComment((ArticleComment2) articleComment2.mParentArticleComment.clone(), ArticleComment2.ArticleCommentType.TOP_COMMENT), false, articleComment2) || deleteComment3 || deleteComment4) {
                        z = true;
                    }
                    // A reply delete drops the count by one.
                    i = 0 + 1;
                } else {
                    z = false;
                }
                if (z) {
                    // Checked by identity. Deleting the pinned top comment clears mTopComment
                    // instead of lowering commentCount, since that comment is counted separately
                    // as the +1 in updateCommentCount.
                    if (articleComment2 != this.mTopComment) {
                        commentCountRemoved(i);
                    } else {
                        commentTopCountRemoved();
                    }
                    this.context.toast("删除成功", 0);
                    return;
                }
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("27", new Object[]{this, articleComment2});
    }

    /**
     * Sets the section type on the comment passed in, then returns its adapter position. Callers
     * pass clones so the original keeps its own type.
     */
    private int findLatestOrHotComment(ArticleComment2 articleComment2, ArticleComment2.ArticleCommentType articleCommentType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "28")) {
            articleComment2.articleCommentType = articleCommentType;
            return this.adapter.indexOfData(articleComment2);
        }
        return ((Integer) $surgeonFlag.surgeon$dispatch("28", new Object[]{this, articleComment2, articleCommentType})).intValue();
    }

    /**
     * Returns false for a negative index or a row that is not a comment item. With z true the
     * whole comment block is removed; otherwise a reply entry is built from the deleted reply and
     * this row's comment, and only that sub-reply is removed.
     */
    private boolean deleteComment(int i, boolean z, ArticleComment2 articleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "29")) {
            boolean z2 = false;
            if (i >= 0 && (this.adapter.getItem(i) instanceof ArticleCommentItem2)) {
                ArticleCommentItem2 articleCommentItem2 = (ArticleCommentItem2) this.adapter.getItem(i);
                ArticleComment2 data = articleCommentItem2.getData();
                if (z) {
                    z2 = articleCommentItem2.deleteAllItems();
                } else if (articleComment2 != null) {
                    z2 = articleCommentItem2.deleteSubReplyItem(ArticleComment2.newInstance(articleComment2, data));
                }
            }
            return z2;
        }
        return ((Boolean) $surgeonFlag.surgeon$dispatch("29", new Object[]{this, Integer.valueOf(i), Boolean.valueOf(z), articleComment2})).booleanValue();
    }

    /**
     * i is the number of comments removed; the header and the posted event are refreshed
     * afterwards.
     */
    private void commentCountRemoved(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "35")) {
            this.commentCount -= i;
            updateCommentCount();
            return;
        }
        $surgeonFlag.surgeon$dispatch("35", new Object[]{this, Integer.valueOf(i)});
    }

    /**
     * Drops the pinned top comment from the count by clearing mTopComment, which removes the +1
     * added in updateCommentCount.
     */
    private void commentTopCountRemoved() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "36")) {
            this.mTopComment = null;
            updateCommentCount();
            return;
        }
        $surgeonFlag.surgeon$dispatch("36", new Object[]{this});
    }

    /**
     * Shows the empty status for an empty list; otherwise writes commentCount into the header and
     * shows the list. The posted count adds one for a pinned top comment: 24 plus a top comment
     * posts 25. smartVideoMo must be set, because its favor id names the article.
     */
    public void updateCommentCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "43")) {
            int i = 0;
            if (this.adapter.getItemCount() == 0) {
                showPageStatue(3, ResourceUtils.getString4(R.string.comment_dialog_empty));
            } else if (this.adapter.getItemCount() >= 1) {
                TextView textView = this.discussCountTxt;
                TextViewAppender.appendAndShow(new StringBuilder(), this.commentCount, "条评论", textView);
                showPageStatue(1, "");
            }
            ArticleComment2 articleComment2 = this.mTopComment;
            if (articleComment2 != null) {
                i = 1;
            }
            EventBus.getDefault().post(new CommentCountEvent(this.smartVideoMo.getAddFavorId(), null, this.commentCount + i));
            return;
        }
        $surgeonFlag.surgeon$dispatch("43", new Object[]{this});
    }

    /**
     * Shows a blocking progress dialog while the presenter's request runs; addCommentSuccess,
     * replyCommentDeleted, showError and dismissLoadingDialog close it.
     */
    @Override
    public void updateMtopDoInBackground() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "33")) {
            this.context.showProgressDialog("", true);
        } else {
            $surgeonFlag.surgeon$dispatch("33", new Object[]{this});
        }
    }

    /**
     * Passing Boolean.FALSE resets the hint, the reply target and the presenter cache, and null
     * text clears the box.
     */
    public void cleanReplyCommentInfoFacade() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "16")) {
            updateCommentContent(null, Boolean.FALSE);
        } else {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
    }

    /**
     * After login, clears every row and both hot lists, then fetches the comments again.
     */
    @Override
    public void userLoginSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "14")) {
            this.adapter.clearItems();
            this.moreHotList.clear();
            this.nowShowingHotList.clear();
            this.adapter.notifyDataSetChanged();
            this.verticalVideoCommentPresenter.refreshComments();
            return;
        }
        $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
    }

    /**
     * Switches the input into reply mode. The box is cleared, and the hint shows the reply prefix
     * with the nickname, or keeps its old value if the nickname is empty. The tag holds the
     * ReplyObject that getReplyUserId, getReplyContent and getReyplyCommentId read. The input
     * screen then opens.
     */
    @Override
    public void updateReplyCommentInfo(ArticleComment2 articleComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "21")) {
            this.commentReplyEditText.setText("");
            if (!TextUtils.isEmpty(articleComment2.userVO.nickName)) {
                this.commentReplyEditText.setHint(StringBuilderUtil2.createBuilder("回复：").append(articleComment2.userVO.nickName).toString());
            }
            this.commentReplyEditText.setTag(new ArticleCommentFragment.ReplyObject(articleComment2.getCommentId(), articleComment2.userVO.mixUserId, articleComment2.content, articleComment2.getNickName(), articleComment2.getUserAvatar()));
            showAddCommentInternal();
            return;
        }
        $surgeonFlag.surgeon$dispatch("21", new Object[]{this, articleComment2});
    }

    /**
     * Current text in the box; this is the text that is sent.
     */
    private String getCommentText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "22")) {
            return this.commentReplyEditText.getText().toString();
        }
        return (String) $surgeonFlag.surgeon$dispatch("22", new Object[]{this});
    }

    /**
     * Returns the text after the prefix only when a reply target is set and the hint starts with
     * it; otherwise null.
     */
    private String getReplyUsername() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "23")) {
            String obj = this.commentReplyEditText.getHint().toString();
            // a reply hint starts with a three-character reply prefix before the nickname
            return this.commentReplyEditText.getTag() != null && obj.startsWith("回复：") ? obj.substring(3) : null;
        }
        return (String) $surgeonFlag.surgeon$dispatch("23", new Object[]{this});
    }

    /**
     * Each of these three reads one field of the ReplyObject in the tag and returns null when no
     * reply target is set.
     */
    private String getReplyUserId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "24")) {
            return this.commentReplyEditText.getTag() == null ? null : ((ArticleCommentFragment.ReplyObject) this.commentReplyEditText.getTag()).userid;
        }
        return (String) $surgeonFlag.surgeon$dispatch("24", new Object[]{this});
    }

    private String getReplyContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "25")) {
            return this.commentReplyEditText.getTag() == null ? null : ((ArticleCommentFragment.ReplyObject) this.commentReplyEditText.getTag()).replyToContent;
        }
        return (String) $surgeonFlag.surgeon$dispatch("25", new Object[]{this});
    }

    /**
     * A null result marks a top-level comment; tracking uses it to choose type "1" over "2".
     */
    private String getReyplyCommentId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "26")) {
            return this.commentReplyEditText.getTag() == null ? null : ((ArticleCommentFragment.ReplyObject) this.commentReplyEditText.getTag()).replyCommentId;
        }
        return (String) $surgeonFlag.surgeon$dispatch("26", new Object[]{this});
    }

    /**
     * Acts only on events whose source id equals this dialog's hashCode, the value handed to
     * CommentActivity as "hashcode", so events meant for other dialogs are ignored.
     */
    public void onEventMainThread(CommentInputPlugin.CommentReplyEvent commentReplyEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "17")) {
            if (commentReplyEvent.getSourceId() == hashCode()) {
                // Undoes the setSkipUT(true) made in showAddCommentInternal when the input screen
                // was opened.
                this.context.setSkipUT(false);
                // textValue refills the box, and has_reply decides whether the reply target
                // survives.
                updateCommentContent(commentReplyEvent.getParam().getString("textValue"), commentReplyEvent.getParam().getBoolean("has_reply"));
                // Only a confirm action sends the comment, after tracking whether it is a reply
                // ("2") or a top-level comment ("1").
                if ("confirm".equals(commentReplyEvent.getParam().getString("actionType"))) {
                    String str = "2";
                    ClickCat clickCat = UtClickHelper.buildClickCat(UtTracker.INSTANCE, "CommentSendBtnClick", "bottom.dcomment_submit").put("video_id", this.smartVideoMo != null ? this.smartVideoMo.id : null).put("show_id", (this.smartVideoMo == null || this.smartVideoMo.show == null) ? null : this.smartVideoMo.show.id);
                    if (getReyplyCommentId() == null) {
                        str = "1";
                    }
                    clickCat.put("type", str).commit();
                    addArticleComment();
                    return;
                }
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("17", new Object[]{this, commentReplyEvent});
    }

    /**
     * The send button checks length before emptiness: 501 characters show the limit toast, empty
     * text shows the "enter something" toast, and anything else is sent. The edit box and the
     * emoji button open the input screen instead.
     */
    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "50")) {
            int id = view.getId();
            int i = R.id.comment_reply_send_btn;
            if (id == i) {
                if (getCommentText().length() > 500) {
                    ToastHelper2.showToast(0, "回复单条上限500字，意犹未尽就再回一条吧", false);
                } else if (TextUtils.isEmpty(getCommentText())) {
                    ToastHelper2.showToast(0, "请输入内容之后再发送", false);
                } else {
                    addArticleComment();
                }
            } else if (view.getId() == R.id.comment_reply_edit || view.getId() == R.id.comment_emoji_btn) {
                showAddCommentInternal();
            }
        } else {
            $surgeonFlag.surgeon$dispatch("50", new Object[]{this, view});
        }
    }

    /**
     * Any touch event on the top space or close button dismisses the sheet. Returning false leaves
     * the event unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "53")) {
            dismiss();
            return false;
        }
        return ((Boolean) $surgeonFlag.surgeon$dispatch("53", new Object[]{this, view, motionEvent})).booleanValue();
    }

    /**
     * Attaches the presenter, and when setSmartVideoData marked the data as changed, clears all
     * rows and starts a first-page fetch behind the loading status. If the last status was empty,
     * the input screen opens again.
     */
    @Override
    public void onAttachedToWindow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            super.onAttachedToWindow();
            this.verticalVideoCommentPresenter.attachView(this);
            if (this.dataHasChanged) {
                this.adapter.clearItems();
                this.moreHotList.clear();
                this.nowShowingHotList.clear();
                this.adapter.notifyDataSetChanged();
                showPageStatue(0, "");
                this.verticalVideoCommentPresenter.commentListUseCase.doRefresh();
            }
            if (this.currentStatue == 3) {
                showAddCommentInternal();
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
    }

    /**
     * Detaches the presenter so its callbacks stop reaching the dialog while it is off screen;
     * sending attaches it again.
     */
    @Override
    public void onDetachedFromWindow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            super.onDetachedFromWindow();
            this.verticalVideoCommentPresenter.detachView(false);
            return;
        }
        $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
    }

    /**
     * Dialog has no destroy callback of its own, so the owner must call this to remove the
     * EventBus subscription made in init.
     */
    public void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            EventBus.getDefault().unregister(this);
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
    }

    /**
     * Opens CommentActivity for typing. It passes the current text and hint, plus the reply
     * target's nickname, avatar and content when one is set. The dialog's hashCode lets the result
     * event find its way back. setSkipUT(true) is set before the start and undone in
     * onEventMainThread.
     */
    private void showAddCommentInternal() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            Intent intent = new Intent(getContext(), CommentActivity.class);
            if (this.commentReplyEditText.getTag() != null) {
                ArticleCommentFragment.ReplyObject replyObject = (ArticleCommentFragment.ReplyObject) this.commentReplyEditText.getTag();
                intent.putExtra("nickName", replyObject.nickName);
                intent.putExtra("avatar", replyObject.userAvatar);
                intent.putExtra("content", replyObject.replyToContent);
            }
            intent.putExtra("value", this.commentReplyEditText.getText().toString());
            intent.putExtra("placeholder", this.commentReplyEditText.getHint());
            intent.putExtra("hashcode", hashCode());
            intent.putExtra("page_name", UtTracker.INSTANCE.getPageName());
            this.context.setSkipUT(true);
            this.context.startActivity(intent);
            return;
        }
        $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
    }

    /**
     * Refreshes first if the list is empty, then opens the input screen. The flag is set
     * afterwards, so the showEmpty that follows the refresh does not open it again.
     */
    public void showAddCommentDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "12")) {
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            if (customRecyclerAdapter != null && customRecyclerAdapter.getItemCount() == 0) {
                this.verticalVideoCommentPresenter.refreshComments();
            }
            showAddCommentInternal();
            this.fromAddCommentDialog = true;
            return;
        }
        $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
    }

    /**
     * Scans every row and collects comment and reply items whose id matches. One comment can yield
     * several rows when it appears in more than one section.
     */
    private ArrayList<RecyclerExtDataItem> getVerticalVideoCommentItem(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "38")) {
            ArrayList<RecyclerExtDataItem> arrayList = new ArrayList<>();
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                if (findCommentByCommentId(i, str)) {
                    arrayList.add((RecyclerExtDataItem) this.adapter.getItem(i));
                }
            }
            return arrayList;
        }
        return (ArrayList) $surgeonFlag.surgeon$dispatch("38", new Object[]{this, str});
    }

    /**
     * Applies the new favor count and state to each row found for the comment id, whether a
     * top-level comment row or a reply row.
     */
    @Override
    public void updateCommentFavorStatus(String str, boolean z, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "37")) {
            ArrayList<RecyclerExtDataItem> verticalVideoCommentItem = getVerticalVideoCommentItem(str);
            if (!CollectionUtils6.isEmpty(verticalVideoCommentItem)) {
                for (RecyclerExtDataItem recyclerExtDataItem : verticalVideoCommentItem) {
                    if (recyclerExtDataItem instanceof ArticleCommentItem2) {
                        ((ArticleCommentItem2) recyclerExtDataItem).updateFavorState(i, z);
                    } else if (recyclerExtDataItem instanceof ReplyCommentItem) {
                        ((ReplyCommentItem) recyclerExtDataItem).updateFavorState(i, z);
                    }
                }
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("37", new Object[]{this, str, Boolean.valueOf(z), Integer.valueOf(i)});
    }

    /**
     * True when row i is a comment item or a reply item whose own id equals str.
     */
    private boolean findCommentByCommentId(int i, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "30")) {
            if (!(this.adapter.getItem(i) instanceof ArticleCommentItem2) || !TextUtils.equals(((ArticleCommentItem2) this.adapter.getItem(i)).getData().getCommentId(), str)) {
                return (this.adapter.getItem(i) instanceof ReplyCommentItem) && TextUtils.equals(((ArticleComment2) ((ReplyCommentItem) this.adapter.getItem(i)).getData()).getCommentId(), str);
            }
            return true;
        }
        return ((Boolean) $surgeonFlag.surgeon$dispatch("30", new Object[]{this, Integer.valueOf(i), str})).booleanValue();
    }

    /**
     * Like findCommentByCommentId, but also matches a reply whose parent has the id, and a reply
     * "more" row wrapping that comment. A ReplyCommentItem is expected to carry a parent, since
     * its id is read without a null check.
     */
    private boolean findAllCommentByCommentId(int i, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "31")) {
            if ((this.adapter.getItem(i) instanceof ArticleCommentItem2) && TextUtils.equals(((ArticleCommentItem2) this.adapter.getItem(i)).getData().getCommentId(), str)) {
                return true;
            }
            if (this.adapter.getItem(i) instanceof ReplyCommentItem) {
                ReplyCommentItem replyCommentItem = (ReplyCommentItem) this.adapter.getItem(i);
                if (TextUtils.equals(((ArticleComment2) replyCommentItem.getData()).getCommentId(), str)) {
                    return true;
                }
                if (TextUtils.equals(((ArticleComment2) replyCommentItem.getData()).mParentArticleComment.getCommentId(), str)) {
                    return true;
                }
            }
            if ((this.adapter.getItem(i) instanceof ReplyMoreItem) && TextUtils.equals(((ReplyMoreItem.CommentWrapper) ((ReplyMoreItem) this.adapter.getItem(i)).getData()).comment.getCommentId(), str)) {
                return true;
            }
            return false;
        }
        return ((Boolean) $surgeonFlag.surgeon$dispatch("31", new Object[]{this, Integer.valueOf(i), str})).booleanValue();
    }

    /**
     * The local body does nothing; only a dispatched handler acts on this call.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            $surgeonFlag.surgeon$dispatch("47", new Object[]{this});
        }
    }

    /**
     * Switches between the list and the status container and records the status for
     * onAttachedToWindow. 1 shows the list, 0 a spinner, 2 an error message with a retry button,
     * and 3 the empty image, message and header count.
     */
    private void showPageStatue(int i, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "48")) {
            this.currentStatue = i;
            if (i == 1) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.errorContainer.setVisibility(View.GONE);
            } else if (i == 0) {
                this.recyclerView.setVisibility(View.GONE);
                this.errorContainer.setVisibility(View.VISIBLE);
                this.errorContainer.findViewById(R.id.video_comment_loading_view).setVisibility(View.VISIBLE);
                this.errorContainer.findViewById(R.id.video_comment_error_msg).setVisibility(View.GONE);
                this.errorContainer.findViewById(R.id.empty_image).setVisibility(View.GONE);
                this.errorContainer.findViewById(R.id.video_comment_error_action_refresh).setVisibility(View.GONE);
            } else if (i == 2) {
                this.recyclerView.setVisibility(View.GONE);
                this.errorContainer.setVisibility(View.VISIBLE);
                this.errorContainer.findViewById(R.id.video_comment_loading_view).setVisibility(View.GONE);
                this.errorContainer.findViewById(R.id.empty_image).setVisibility(View.GONE);
                this.errorContainer.findViewById(R.id.video_comment_error_msg).setVisibility(View.VISIBLE);
                ((TextView) this.errorContainer.findViewById(R.id.video_comment_error_msg)).setText(str);
                this.errorContainer.findViewById(R.id.video_comment_error_action_refresh).setVisibility(View.VISIBLE);
                // The retry listener is set on each switch to the error status and restarts the
                // first-page request.
                this.errorContainer.findViewById(R.id.video_comment_error_action_refresh).setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    public void onClick(View view) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(iSurgeon, "1")) {
                            VideoCommentDialog.this.verticalVideoCommentPresenter.commentListUseCase.doRefresh();
                        } else {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                        }
                    }
                });
            } else if (i == 3) {
                this.recyclerView.setVisibility(View.GONE);
                this.errorContainer.setVisibility(View.VISIBLE);
                TextView textView = this.discussCountTxt;
                TextViewAppender.appendAndShow(new StringBuilder(), this.commentCount, "条评论", textView);
                this.errorContainer.findViewById(R.id.video_comment_loading_view).setVisibility(View.GONE);
                this.errorContainer.findViewById(R.id.video_comment_error_msg).setVisibility(View.VISIBLE);
                this.errorContainer.findViewById(R.id.empty_image).setVisibility(View.VISIBLE);
                // Loads a remote picture as the background of the empty-state image view.
                CommonImageProloadUtil.loadBackground(this.errorContainer.findViewById(R.id.empty_image), "http://gw.alicdn.com/tfs/TB1llJ4e2WG3KVjSZFPXXXaiXXa-540-540.png");
                ((TextView) this.errorContainer.findViewById(R.id.video_comment_error_msg)).setText(str);
                this.errorContainer.findViewById(R.id.video_comment_error_action_refresh).setVisibility(View.GONE);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("48", new Object[]{this, Integer.valueOf(i), str});
        }
    }
}
