/*
 * Drives a comment section for one target, identified by commentType, targetId and subTargetId: it
 * loads paged comment lists, lets the user reply to, like or delete comments, and keeps the total
 * and pinned counts shown by the view in step. attachView must run first, because it creates the
 * request manager, the list use case and the reply use case that later calls depend on; detachView
 * closes the request manager. Each page of comments comes back through commentListCase, which tags
 * every comment with its list kind, and then applyCommentPage, which refreshes the counts and the
 * view. Posting, deleting and liking go through CommunityBizService and then adjust the shared
 * fields totalCount, topCommentCount, replyTarget, pendingComment, sendCommentId and submitting.
 * Expanding the replies under a comment uses the inner QueryReplyCommentsCase, which is bounded by
 * two comments set in loadReplies.
 */
package com.taobao.movie.android.app.presenter.comment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.pictures.cornerstone.protocol.ILoginManager;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.dolores.DoloresRequestManager;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ListUtil;

/**
 * V must be a CommentView2, and every call to the view casts getView() to that type. Some
 * callbacks use the view without first checking isViewAttached.
 */
public class BaseCommentPresenter2<V extends CommentView2> extends LceeBricksDefaultPresenter<V> {
    /**
     * Each method passes this field and its own string id to InstrumentAPI.support. When that
     * returns true, the call goes to surgeon$dispatch with this object and the arguments, and the
     * method's own body is skipped. Inner classes carry their own field of the same name and use
     * their own ids.
     */
    private static transient ISurgeon $surgeonFlag;


    /**
     * Static, so the value is shared by every presenter instance. convertData overwrites it
     * whenever a page carries a positive replyDefaultSize, and nothing here resets it, so a later
     * page from any target keeps the last server value.
     */
    public static int defaultReplySize = 2;
    /**
     * Created in attachView and closed in detachView. Every request is tagged with
     * prepareClearStore(hashCode()), so calls from this presenter and its use cases all key on
     * their own hash code.
     */
    DoloresRequestManager requestManager;
    /**
     * Null until attachView runs, so loadFirstPage, loadNextPage and hasMore depend on attachView
     * having been called first.
     */
    public LceeBricksDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase commentListCase;
    protected String targetId;
    /**
     * Its id goes into list, delete, reply-list and favor-free requests, and its name is stamped
     * on locally built comments. switchCommentTarget replaces it.
     */
    private ShowComment.CommentType commentType;
    /**
     * Sent unchanged with every list request. This class never reassigns it, so it stays "0"
     * unless a subclass changes it.
     */
    protected String lastCursor = "0";
    /**
     * 热度评论是否打开
     */
    protected boolean hotListEnabled = true;
    /**
     * 总评论数
     */
    private int totalCount;
    /**
     * 置顶评论及其回复的数量
     */
    private int topCommentCount;

    /**
     * Attached to the locally built comment after a successful post, but only when the list is
     * non-empty, so an empty list leaves that comment's existing tags in place.
     */
    protected List<TagItemVO> userTags = new ArrayList<>();
    /**
     * The comment the next post answers. Null means a new top-level comment. setReplyTarget sets
     * it, and both clearReplyTarget and a successful post clear it.
     */
    protected ArticleComment2 replyTarget;

    /**
     * A comment that should become the reply target once a list page has loaded while the user is
     * logged in. applyCommentPage clears it after every page, and a failed or cancelled login also
     * clears it.
     */
    protected ArticleComment2 pendingComment;

    /**
     * 刚刚发表的评论id 下次加载评论列表时设置到结果中
     */
    private String sendCommentId;

    /**
     * Guards submitComment against overlapping posts. It is set before the login step and cleared
     * on login failure, login cancel, and both the success and failure of the post request.
     */
    boolean submitting = false;

    /**
     * Created at the end of attachView, so loadReplies before attach has no use case to work with.
     */
    protected BaseCommentPresenter2<V>.QueryReplyCommentsCase replyCase;

    protected UserProfileWrapper userProfile;

    public String sourceId;
    public String sessionId;
    public String subTargetId;
    protected String filterKey;

    /**
     * Only the comment type is fixed here. The target ids come from switchCommentTarget,
     * switchTargetId or a subclass, and a list request is skipped while targetId is empty.
     */
    public BaseCommentPresenter2(ShowComment.CommentType type) {
        commentType = type;
    }

    @Override
    public void attachView(V view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        // The request manager is created before commentListCase, because the use case's
        // realRequestData uses it on every request.
        requestManager = new DoloresRequestManager();
        // getUserIcon and getUserNick read the cached profile through this field, so they also
        // depend on attachView having run first.
        userProfile = UserProfileWrapper.getInstance();
        // Anonymous paged use case for the main list. realRequestData builds the query and hands
        // this use case in as the result listener, convertData tags each comment with its list
        // kind, hasMore and getLastId drive paging, and both the content and empty outcomes end in
        // applyCommentPage.
        commentListCase = new LceeBricksDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase(view.getActivity()) {
            private static transient ISurgeon $surgeonFlag;
            // Recorded by getLastId so that the next realRequestData can send this comment's time
            // along with its id as the paging key.
            private ArticleComment2 lastComment;

            @Override
            protected void showContent(boolean toLast, Object o) {
                // Content pages go straight to applyCommentPage, so the counting logic lives in
                // one place.
                applyCommentPage(toLast, (GroupArticleComment2) o);
            }

            @Override
            protected void showEmpty(Boolean aBoolean, Object o) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this, aBoolean, o});
                } else {
                    // An empty page goes through the same path as content, so it still updates the
                    // counts and consumes sendCommentId and pendingComment.
                    applyCommentPage(aBoolean, (GroupArticleComment2) o);
                }
            }

            // The base display runs first, then the counts are taken from the page. Example: a
            // page with totalCount 40 and one displayed top comment with 3 replies gives
            // totalCount 40 and topCommentCount 4.
            protected void applyCommentPage(boolean toLast, GroupArticleComment2 o) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, toLast, o});
                    return;
                }
                super.showContent(toLast, o);
                totalCount = o.totalCount;
                topCommentCount = countVisibleComments(o);
                // sendCommentId marks only the first page loaded after a post, because it is
                // cleared right after being copied onto that page.
                o.sendCommentId = sendCommentId;
                sendCommentId = null;
                // The pending comment becomes the reply target only when the user is logged in and
                // the view is attached. Either way, the pending comment is dropped at the end.
                if (LoginManagerProxy.INSTANCE.isLogin() && isViewAttached() && pendingComment != null) {
                    setReplyTarget(pendingComment);
                }
                // The count update is skipped when the view is detached, but the fields above are
                // still updated, so a later attach sees the newest values.
                if (isViewAttached()) {
                    ((CommentView2) getView()).updateCommentCount(totalCount, topCommentCount);
                }
                pendingComment = null;
            }

            @Override
            protected Object convertData(Object o) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon.surgeon$dispatch("3", new Object[]{this, o});
                }
                // Every comment is stamped with the kind of list it came from. The loops run in
                // the order latest, top, then hot, so a comment object that sits in more than one
                // list ends up as HOT if it is in hotList, otherwise as TOP.
                GroupArticleComment2 groupArticleComment = (GroupArticleComment2) o;
                if (!DataUtil.isEmpty(groupArticleComment.allList)) {
                    for (Iterator<ArticleComment2> iterator = groupArticleComment.allList.iterator(); iterator.hasNext(); ) {
                        ArticleComment2 articleComment = iterator.next();
                        articleComment.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                    }
                }

                if (!DataUtil.isEmpty(groupArticleComment.topList)) {
                    for (Iterator<ArticleComment2> iterator = groupArticleComment.topList.iterator(); iterator.hasNext(); ) {
                        ArticleComment2 articleComment = iterator.next();
                        articleComment.articleCommentType = ArticleComment2.ArticleCommentType.TOP_COMMENT;
                    }
                }

                if (!DataUtil.isEmpty(groupArticleComment.hotList)) {
                    for (Iterator<ArticleComment2> iterator = groupArticleComment.hotList.iterator(); iterator.hasNext(); ) {
                        ArticleComment2 articleComment = iterator.next();
                        articleComment.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
                    }
                }
                // A null, zero or negative value keeps the previous default. Example: a page with
                // replyDefaultSize 5 sets defaultReplySize to 5 for every instance; a later page
                // with 0 leaves it at 5.
                if (groupArticleComment.replyDefaultSize != null && groupArticleComment.replyDefaultSize > 0) {
                    defaultReplySize = groupArticleComment.replyDefaultSize;
                }
                return groupArticleComment;
            }

            @Override
            protected boolean hasMore(boolean toLast, Object o) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, toLast, o});
                }
                GroupArticleComment2 groupArticleComment = (GroupArticleComment2) o;
                // Returns false when the page or its allList is null, and otherwise returns the
                // opposite of lastPage. An empty but non-null allList with lastPage false still
                // reports more pages.
                return !(groupArticleComment == null || groupArticleComment.allList == null) && !groupArticleComment.lastPage;
            }

            @Override
            protected String getLastId(boolean toLast, Object o) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (String) surgeon.surgeon$dispatch("2", new Object[]{this, toLast, o});
                }
                GroupArticleComment2 groupArticleComment = (GroupArticleComment2) o;
                // No page or an empty allList gives an empty id. Otherwise the comment that
                // ListUtil.get returns is kept in lastComment, and its commentId becomes the
                // paging id.
                if (groupArticleComment == null || groupArticleComment.allList == null || groupArticleComment.allList.size() == 0) {
                    return "";
                }
                lastComment = (ArticleComment2) ListUtil.get(groupArticleComment.allList, 1);
                return "" + lastComment.commentId;
            }

            @Override
            protected void realRequestData(String s) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, s});
                    return;
                }
                // With no targetId, no request is sent at all, so the use case gets no callback
                // for this load.
                if (TextUtils.isEmpty(targetId)) {
                    return;
                }
                // A first page sends a null lastId and the time "0". A later page sends its id,
                // plus the stored comment's time when the ids match. Example: s "123" and
                // lastComment.commentId "123" with commentTime 987 send lastId "123" and time
                // "987"; if the ids differ, the time stays "0".
                String lastId = null;
                String lastCommentTime = "0";
                if (!TextUtils.isEmpty(s)) {
                    lastId = s;
                    if (lastComment != null && TextUtils.equals(s, lastComment.commentId)) {
                        lastCommentTime = "" + lastComment.commentTime;
                    }
                }
                // Requests 10 comments per page. The cursor, source and session ids are passed
                // through unchanged, and subTargetId may be null.
                CommunityBizService.INSTANCE.queryArticleCommentList(requestManager.prepareClearStore(hashCode()), commentType.getId(), targetId, subTargetId, lastId, lastCommentTime, lastCursor, 10, false, sourceId, sessionId, this);
            }
        };
        // The reply use case shares the activity context used by commentListCase.
        replyCase = new QueryReplyCommentsCase(view.getActivity());
    }

    /**
     * Counts each displayed top comment plus its replies. A null topList gives 0, null entries are
     * skipped, and displayStatus -1 excludes the comment along with its replies. Example: top
     * comments with replyCount 2 and 0, both displayed, give 3 + 1 = 4.
     */
    private int countVisibleComments(GroupArticleComment2 groupArticleComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Integer) surgeon.surgeon$dispatch("25", new Object[]{this, groupArticleComment});
        }
        int count = 0;
        if (groupArticleComment.topList == null) {
            return count;
        }
        for (ArticleComment2 comment : groupArticleComment.topList) {
            if (comment != null) {
                if (comment.displayStatus != -1) {
                    count += comment.replyCount + 1;
                }
            }
        }
        return count;
    }

    public void clearReplyTarget() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
        } else {
            this.replyTarget = null;
        }
    }

    /**
     * A logged-out user gets a login prompt and the target stays unchanged. A null comment clears
     * the target, but only for a logged-in user. Someone else's comment is shown in the reply box,
     * announced with ClickCommentEvent on the default EventBus and stored as the target. The
     * user's own comment instead asks the view to confirm deletion, and the target is not changed.
     */
    public void setReplyTarget(ArticleComment2 comment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, comment});
            return;
        }
        if (!isLoggedIn()) {
            requestLogin();
            return;
        }
        if (comment == null) {
            this.replyTarget = comment;
        } else if (!UserProfileWrapper.getInstance().isCurrentUser(comment.getMixUserId())) {
            ((CommentView2) getView()).updateReplyCommentInfo(comment);
            EventBus.getDefault().post(new ClickCommentEvent(comment));
            this.replyTarget = comment;
        } else { // 自己的评论 可删除
            ((CommentView2) getView()).confirmCommentDelete(comment);
        }
    }

    public void deleteReply(final ArticleComment2 comment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, comment});
            return;
        }
        // The id must parse as a long. Any exception, including a null comment or a non-numeric
        // id, prints the stack trace and sends no request.
        long id;
        try {
            id = Long.parseLong(comment.commentId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Deletes on the server with the presenter's comment type and target. Local counts change
        // only after the server reports success.
        CommunityBizService.INSTANCE.deleteComment(requestManager.prepareClearStore(hashCode()), commentType.getId(), targetId, id, sourceId, sessionId, new MtopResultListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean completed, Object data) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, completed, data});
                }
            }

            // Calls the view without an attachment check, so the view must still be attached when
            // the request starts.
            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    ((CommentView2) getView()).onPreRequest();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, data});
                    return;
                }
                // Only a TRUE result counts as success. Example: deleting a comment with
                // replyCount 2 when totalCount is 30 leaves 27. With the hot list off, a HOT
                // comment does not lower the total, and topCommentCount is left as it is in every
                // case.
                Boolean success = (Boolean) data;
                if (success != null && success.booleanValue()) {
                    if (hotListEnabled) {// 热度评论打开~
                        totalCount -= (comment.replyCount + 1);
                    } else if (comment.articleCommentType != ArticleComment2.ArticleCommentType.HOT_COMMENT) {
                        totalCount -= (comment.replyCount + 1);
                    }
                    if (isViewAttached()) {
                        ((CommentView2) getView()).replyCommentDeleted(comment);
                        ((CommentView2) getView()).updateCommentCount(totalCount, topCommentCount);
                    }
                } else {
                    // A false or null result hides the loading dialog when attached, and shows the
                    // generic error toast even when the view is detached.
                    if (isViewAttached()) {
                        ((CommentView2) getView()).dismissLoadingDialog();
                    }
                    ToastUtil.showToastByRes(R.string.commonui_exception);
                }
            }

            @Override
            public void onFail(int errorCode, int failCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, failCode, msg});
                    return;
                }
                // Errors go to the view with toLast true and a fixed subcode, and only while the
                // view is attached.
                if (isViewAttached()) {
                    ((CommentView2) getView()).showError(true, errorCode, 11111111, msg);
                }
            }
        });
    }

    /**
     * Always passes usingFilter false, so filterKey is not sent. Returns true whatever
     * requestCommentFavor returns, including when a login prompt was shown.
     */
    public boolean toggleCommentFavor(String commentId, boolean isFavor, int platform, int praiseCounter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this, commentId, isFavor, platform, praiseCounter});
        }
        requestCommentFavor(commentId, isFavor, platform, praiseCounter, false);
        return true;
    }

    /**
     * isFavor is the state before the toggle. The view is updated at once, and a failure later
     * restores the old state. Example: isFavor true and currentCount 8 show unliked with 7 and
     * send action 1; on failure the view is reset to liked with 8. Returns false only when not
     * logged in, after asking for login.
     */
    public boolean requestCommentFavor(final String commentId, boolean isFavor, final int platform, final int currentCount, boolean usingFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (Boolean) surgeon.surgeon$dispatch("16", new Object[]{this, commentId, isFavor, platform, currentCount, usingFilter});
        }

        if (!isLoggedIn()) {
            requestLogin();
            return false;
        }

        if (isViewAttached()) {
            ((CommentView2) getView()).updateCommentFavorStatus(commentId, !isFavor, isFavor ? currentCount - 1 : currentCount + 1);
        }
        // The action is 1 to undo a like and 0 to add one. filterKey is sent only when usingFilter
        // is true, and the region code comes from RegionInfoProxy.
        CommunityBizService.INSTANCE.changeFavorStatusUnite(requestManager.prepareClearStore(hashCode()), commentId, platform, isFavor ? 1 : 0, 0, usingFilter ? filterKey : null,
            RegionInfoProxy.INSTANCE.getRegionCode(), "", "", new MtopResultListener() {
                private static transient ISurgeon $surgeonFlag;

                // These copies keep the pre-toggle state, so both failure paths can roll the view
                // back to it.
                String cachedCommentId = commentId;
                boolean cachedFavored = isFavor;
                int cachedCount = currentCount;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    }
                }

                @Override
                public void hitCache(boolean completed, Object data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, completed, data});
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, data});
                        return;
                    }
                    Boolean success = (Boolean) data;
                    // A true result needs no work, since the view already shows the new state. A
                    // detached view gets no rollback and no toast. A null result counts as failure.
                    if (Boolean.TRUE.equals(success) || !isViewAttached()) {
                        return;
                    }
                    // Reached only with an attached view and a result that is not TRUE. The toast
                    // comes first, then the view is rolled back to the cached state.
                    ToastUtil.showToastByRes(R.string.commonui_exception);
                    ((CommentView2) getView()).updateCommentFavorStatus(cachedCommentId, cachedFavored, cachedCount);
                }

                @Override
                public void onFail(int errorCode, int failCode, String msg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, failCode, msg});
                        return;
                    }
                    // A detached view gets neither the rollback nor the error.
                    if (isViewAttached()) {
                        ((CommentView2) getView()).updateCommentFavorStatus(cachedCommentId, cachedFavored, cachedCount);
                        ((CommentView2) getView()).showError(true, errorCode, 11111111, msg);
                    }
                }
            });
        return true;
    }

    public void loadNextPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
        } else {
            // Relies on commentListCase from attachView; the paging id comes from the earlier
            // getLastId.
            commentListCase.doLoadMore();
        }
    }

    /**
     * After a successful login, loadFirstPage runs; since the user is now logged in, it refreshes
     * the list, and applyCommentPage then turns any pendingComment into the reply target. A failed
     * or cancelled login drops pendingComment.
     */
    public void requestLogin() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        LoginManagerProxy.INSTANCE.doLogin(true, new SimpleLoginListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onLoginFail() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    pendingComment = null;
                }
            }

            @Override
            public void onLoginSuccess() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this});
                } else {
                    loadFirstPage();
                }
            }

            @Override
            public void onLoginCancel() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                } else {
                    pendingComment = null;
                }
            }
        });
    }

    public void loadFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Refreshes when logged in or when nothing is pending. Only a logged-out user with a
        // pending comment is sent to login first, and that login's success calls back here.
        if (LoginManagerProxy.INSTANCE.isLogin() || pendingComment == null) {
            commentListCase.doRefresh();
        } else {
            requestLogin();
        }
    }

    /**
     * Builds the reply fields from replyTarget. With no target, all fields are null and a new
     * top-level comment is posted. For a reply under top comment T, atUserId is T's id, the reply
     * id is the target's id and atMixUserId is the target author's. For a top-level target,
     * atUserId becomes its own id and the other two become empty.
     */
    public void replyToTargetComment(ShowComment.CommentType type, String content, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, type, content, position});
            return;
        }

        String mixUserId = replyTarget == null ? null : replyTarget.getMixUserId();
        String nickName = replyTarget == null ? null : replyTarget.getNickName();
        String replyContent = replyTarget == null ? null : replyTarget.content;
        String replyId = replyTarget == null ? null : replyTarget.getCommentId();
        String atUserId = null;
        if (replyTarget != null && replyTarget.mParentArticleComment != null) {
            atUserId = replyTarget.mParentArticleComment.commentId + "";
        }

        String atMixUserId = null;
        if (replyTarget != null && replyTarget.userVO != null) {
            atMixUserId = replyTarget.userVO.mixUserId + "";
        }

        // A target without a parent is a top-level comment, so the post is addressed to it by
        // atUserId alone, and the reply and at-user ids are blanked.
        if (null != replyTarget && replyTarget.mParentArticleComment == null) {//顶级评论
            atUserId = replyTarget.commentId;
            replyId = "";
            atMixUserId = "";
        }
        submitComment(type, mixUserId, nickName, replyContent, content, replyId, position, atUserId, atMixUserId);
    }

    /**
     * Returns at once while an earlier post is in flight. The post itself is sent only from
     * onLoginSuccess, so each exit path of the login must clear submitting; position is not used
     * in this body.
     */
    public void submitComment(final ShowComment.CommentType type, final String replyToMixUserId, final String repliedNickName, final String repliedContent, final String content, final String replyCommentId,
        final int position, final String atUserId, final String atMixUserId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, type, replyToMixUserId, repliedNickName, repliedContent, content, replyCommentId, position, atUserId, atMixUserId});
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        LoginManagerProxy.INSTANCE.doLogin(true, new SimpleLoginListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onLoginFail() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                } else {
                    submitting = false;
                }
            }

            @Override
            public void onLoginSuccess() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this});
                } else {
                    // Posts with the reply type passed in, which may differ from the presenter's
                    // commentType. filterKey and the region code are always included.
                    CommunityBizService.INSTANCE.addArticleComment2(requestManager.prepareClearStore(hashCode()), targetId, type.getId(), atUserId, replyCommentId, atMixUserId, content, sourceId, sessionId, filterKey, RegionInfoProxy.INSTANCE.getRegionCode(), "", "", new MtopResultListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void hitCache(boolean completed, Object data) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, completed, data});
                            }
                        }

                        @Override
                        public void onPreExecute() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            ((CommentView2) getView()).onPreRequest();
                        }

                        @Override
                        public void onSuccess(Object data) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "3")) {
                                surgeon.surgeon$dispatch("3", new Object[]{this, data});
                                return;
                            }
                            // The result is the new comment's id. The total goes up by 1, and the
                            // top count also goes up when the reply target is a TOP comment. Both
                            // changes happen even when the view is detached.
                            String sentCommentId = (String) data;
                            totalCount += 1;
                            if (replyTarget != null && replyTarget.articleCommentType == ArticleComment2.ArticleCommentType.TOP_COMMENT) {
                                topCommentCount += 1;
                            }
                            if (isViewAttached()) {
                                // Kept so that the next loaded page carries this id in its
                                // sendCommentId.
                                sendCommentId = sentCommentId;
                                // A local copy of the new comment is built from the user's profile
                                // and login data, so the view can show it without reloading the
                                // list.
                                ArticleComment2 sendedComment = ArticleComment2.newEmptyInstance();
                                sendedComment.commentId = sentCommentId;
                                sendedComment.type = BaseCommentPresenter2.this.commentType.getName();
                                sendedComment.content = content;
                                sendedComment.replyToNickname = repliedNickName;
                                sendedComment.setMemberLevel(UserProfileWrapper.getInstance().getMemberFlag());
                                sendedComment.replyToMixUserId = replyToMixUserId;
                                sendedComment.setMixUserId(getMixUserId());
                                sendedComment.setNickName(getUserNick());
                                if (!DataUtil.isEmpty(userTags)) {
                                    sendedComment.userVO.tags = userTags;
                                }

                                // A reply always hangs under a top-level comment. Replying to
                                // reply R under T gives parent T and atUserVO R's userVO. Replying
                                // to T gives parent T and no atUserVO. With no target, there is no
                                // parent and the type is LATEST.
                                sendedComment.atUserVO = replyTarget == null ? null : (replyTarget.mParentArticleComment == null ? null : replyTarget.userVO);
                                sendedComment.mParentArticleComment = replyTarget == null ? null : (replyTarget.mParentArticleComment == null ? replyTarget : replyTarget.mParentArticleComment);
                                if (sendedComment.mParentArticleComment == null) {//最新评论
                                    sendedComment.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                                }
                                sendedComment.replyToContent = repliedContent;
                                sendedComment.setUserAvatar(getUserIcon());
                                sendedComment.platform = 4;
                                // The comment time comes from the synced server clock rather than
                                // the device clock.
                                sendedComment.commentTime = TimeSyncer.INSTANCE.getServerTime();
                                // The master tag is copied only when a cached profile exists.
                                if (userProfile != null && userProfile.getCachedUserProfile() != null) {
                                    sendedComment.setMasterTag(userProfile.getCachedUserProfile().masterTag);
                                }
                                ((CommentView2) getView()).addCommentSuccess(sendedComment);
                                // With the hot list off, a reply under a HOT comment takes back
                                // the earlier +1, which matches deleteReply's rule of not counting
                                // hot comments in that mode.
                                if (!hotListEnabled && sendedComment.mParentArticleComment != null && sendedComment.mParentArticleComment.articleCommentType == ArticleComment2.ArticleCommentType.HOT_COMMENT) {
                                    totalCount -= 1;
                                }
                                ((CommentView2) getView()).updateCommentCount(totalCount, topCommentCount);
                            }
                            // Both are cleared whether or not the view was attached, so the next
                            // post starts fresh.
                            replyTarget = null;
                            submitting = false;
                        }

                        @Override
                        public void onFail(int errorCode, int failCode, String msg) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "4")) {
                                surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, failCode, msg});
                                return;
                            }
                            if (isViewAttached()) {
                                // Error code 61001 on a BaseFragment view opens an alert that
                                // shows the server message. Any other failure goes to showError. A
                                // detached view gets neither.
                                if (errorCode == 61001 && getView() instanceof BaseFragment) {
                                    ((BaseFragment) getView()).getBaseActivity().alert("请修改相关内容", msg, "我知道了", null);
                                } else {
                                    ((CommentView2) getView()).showError(true, errorCode, 11111111, msg);
                                }

                            }

                            // Cleared on failure as well, so the user can try again.
                            submitting = false;
                        }
                    });
                }
            }

            @Override
            public void onLoginCancel() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    submitting = false;
                }
            }
        });
    }

    /**
     * Same as replyToTargetComment, except that the post uses the presenter's own commentType
     * through submitReply.
     */
    public void replyToTarget(String content, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, content, position});
            return;
        }

        String mixUserId = replyTarget == null ? null : replyTarget.getMixUserId();
        String nickName = replyTarget == null ? null : replyTarget.getNickName();
        String replyContent = replyTarget == null ? null : replyTarget.content;
        String commentId = replyTarget == null ? null : replyTarget.getCommentId();
        submitReply(mixUserId, nickName, replyContent, content, commentId, position);
    }

    /**
     * The at-ids are derived from replyTarget again, not from the arguments. For a top-level
     * target, the commentId passed in is replaced with an empty string.
     */
    public void submitReply(String mixUserId, String nickName, String replyContent, String content, String commentId, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mixUserId, nickName, replyContent, content, commentId, position});
            return;
        }

        String atId = null;
        if (replyTarget != null && replyTarget.mParentArticleComment != null) {
            atId = replyTarget.mParentArticleComment.commentId + "";
        }

        String atMixUserId = null;
        if (replyTarget != null && replyTarget.userVO != null) {
            atMixUserId = replyTarget.userVO.mixUserId + "";
        }

        if (null != replyTarget && replyTarget.mParentArticleComment == null) {//顶级评论
            atId = replyTarget.commentId;
            commentId = "";
            atMixUserId = "";
        }
        submitComment(commentType, mixUserId, nickName, replyContent, content, commentId, position, atId, atMixUserId);
    }

    /**
     * 当前用户的mixUserId
     */
    String getMixUserId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "20") ? (String) surgeon.surgeon$dispatch("20", new Object[]{this}) : UserProfileWrapper.getInstance().getMixUserId();
    }

    /**
     * 当前用户的头像，取缓存的用户资料中的头像，没有时返回null
     */
    public String getUserIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (String) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        // userProfile is assigned in attachView, so this call needs an attached presenter.
        UserProfile profile = userProfile.getCachedUserProfile();
        String userIcon = null;
        if (profile != null && !TextUtils.isEmpty(profile.userIcon)) {
            userIcon = profile.userIcon;
        }

        if (!TextUtils.isEmpty(userIcon)) {
            return userIcon;
        }

        return null;
    }

    /**
     * Comments outside the pinned section. Example: totalCount 40 and topCommentCount 5 give 35.
     */
    public int getNormalCommentCount() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "28") ? (Integer) surgeon.surgeon$dispatch("28", new Object[]{this}) : totalCount - topCommentCount;
    }

    /**
     * 当前用户的昵称，先取用户资料中的昵称，为空时取登录账号的昵称
     */
    public String getUserNick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (String) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        // Uses the same cached profile as getUserIcon, so it also needs attachView to have run.
        UserProfile profile = userProfile.getCachedUserProfile();
        String userNick = null;
        if (profile != null && !TextUtils.isEmpty(profile.userNick)) {
            userNick = profile.userNick;
        }

        if (!TextUtils.isEmpty(userNick)) {
            return userNick;
        }

        // The login account's display nick is the fallback, and it may itself be empty.
        return LoginManagerProxy.INSTANCE.getUserName(ILoginManager.UserNameType.DISPLAY_NICK);
    }

    public boolean isLoggedIn() {
        ISurgeon surgeon = $surgeonFlag;
        // Asks LoginManagerProxy directly each time, so the answer follows the current login state
        // rather than a stored flag.
        return InstrumentAPI.support(surgeon, "21") ? (Boolean) surgeon.surgeon$dispatch("21", new Object[]{this}) : LoginManagerProxy.INSTANCE.isLogin();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        // The base detach runs before the manager is closed. A later attachView creates a new
        // manager and new use cases.
        super.detachView(retainInstance);
        requestManager.close();
    }

    /**
     * Loads the replies between startComment and endComment in a single page: hasMore is
     * always false without the hook, and showLoading shows nothing. Errors always go to the view
     * with toLast true.
     */
    public class QueryReplyCommentsCase extends LceeBricksDefaultPresenter<V>.LceeLastIdPagedDefaultMtopUseCase<QueryReplyCommentsVO> {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Set by loadReplies: startComment is the comment whose replies are listed, and endComment
         * is the last one already shown.
         */
        ArticleComment2 startComment;
        ArticleComment2 endComment;

        public QueryReplyCommentsCase(Context context) {
            super(context);
        }

        @Override
        protected void showError(boolean toLast, int code, int subcode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, toLast, code, subcode, msg});
                return;
            }

            if (isViewAttached()) {
                ((CommentView2) getView()).showError(true, code, subcode, msg);
            }
        }

        /**
         * Cached data goes to the base handling without change.
         */
        @Override
        public void hitCache(boolean completed, QueryReplyCommentsVO data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, completed, data});
                return;
            }

            super.hitCache(completed, data);
        }

        /**
         * The view gets both bounds with the result, so it can place the replies between them.
         */
        @Override
        protected void showContent(boolean toLast, QueryReplyCommentsVO o) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, toLast, o});
            } else if (isViewAttached()) {
                ((CommentView2) getView()).updateReplyCommentList(startComment, endComment, o);
            }
        }

        @Override
        protected boolean hasMore(boolean toLast, QueryReplyCommentsVO o) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "2") ? (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, toLast, o}) : false;
        }

        @Override
        protected String getLastId(boolean toLast, QueryReplyCommentsVO o) {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3") ? (String) surgeon.surgeon$dispatch("3", new Object[]{this, toLast, o}) : lastId;
        }

        /**
         * The parameter is ignored; the request is built from the bounds alone. It asks for 10
         * replies using the session id, and no source id is sent.
         */
        @Override
        protected void realRequestData(String lastId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, lastId});
                return;
            }

            CommunityBizService.INSTANCE.queryReplyCommentList(requestManager.prepareClearStore(hashCode()), commentType.getId(), targetId, getLastId(), getLastCommentId(), getLastCommentTime(), "10", sessionId, false, this);
        }

        public String getLastId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
            }

            // A null start gives an empty id.
            return startComment != null ? startComment.commentId + "" : "";
        }

        protected String getLastCommentId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }

            // Example: start "100" and end "140" with commentTime 555 send "140" and "555". A
            // missing bound, or an end equal to the start, sends "0" for both this id and the
            // time.
            String lastId = "0";
            if (endComment != null && startComment != null && !TextUtils.equals(endComment.commentId, startComment.commentId)) {
                lastId = endComment.commentId + "";
            }

            return lastId;
        }

        protected String getLastCommentTime() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
            }

            String lastTime = "0";
            if (endComment != null && startComment != null && !TextUtils.equals(endComment.commentId, startComment.commentId)) {
                lastTime = "" + endComment.commentTime;
            }

            return lastTime;
        }

        /**
         * Without the hook, nothing is shown while loading.
         */
        @Override
        protected void showLoading(boolean isLastId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, isLastId});
            }
        }
    }

    /**
     * The bounds must be set before doRefresh, because realRequestData reads them. replyCase exists
     * only after attachView.
     */
    public void loadReplies(ArticleComment2 firstComment, ArticleComment2 lastComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, firstComment, lastComment});
            return;
        }

        replyCase.startComment = firstComment;
        replyCase.endComment = lastComment;
        // Refreshing restarts the reply query with the new bounds.
        replyCase.doRefresh();
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        // Reports paging for the main list only; reply loading has no effect on it.
        return InstrumentAPI.support(surgeon, "9") ? (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this}) : commentListCase.isHasMore();
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        } else {
            // The bundle is handled by the base class only; no target fields are read from it
            // here.
            super.initParam(bundle);
        }
    }

    /**
     * The type and both target ids are replaced before reloading. lastCursor and the counts are
     * not reset, so the new page's totalCount overwrites the count. The reload asks for login
     * first if a comment is pending while the user is logged out.
     */
    public void switchCommentTarget(ShowComment.CommentType type, String targetId, String subTargetId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, type, targetId, subTargetId});
        } else {
            commentType = type;
            this.targetId = targetId;
            this.subTargetId = subTargetId;
            loadFirstPage();
        }
    }

    /**
     * Keeps the current comment type and subTargetId and reloads with the same login rule as
     * loadFirstPage.
     */
    public void switchTargetId(String targetId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, targetId});
        } else {
            this.targetId = targetId;
            loadFirstPage();
        }
    }

}
