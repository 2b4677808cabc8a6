/*
 * Drives a paged article comment list and the reply, delete and like actions on it for an
 * IArticleCommentView2. parseArguments reads the article id and an optional target comment from a
 * Bundle. attachView then creates the services and two paged use cases: one for top-level
 * comments, and one for the replies under a single primary comment. startReply sets
 * replyToComment, which decides whether sendComment posts a top-level comment, a reply to a
 * primary comment, or a reply to a reply. Subclasses supply getArticleType, which is sent with
 * every request.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleCommentView2;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.shawshank.time.TimeSyncer;

import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.RegionProvider;
import unnamed.ReplyCommentPresenter;
import unnamed.ShawshankOscarExtService;
import unnamed.StringBuilderUtil;
import unnamed.StringUtil;
import unnamed.ToastHelper;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

/**
 * 文章评论单元presenter
 */
public abstract class ArticleCommentUnitPresenter2 extends LceeDefaultPresenter<IArticleCommentView2> {

    /**
     * Required: parseArguments returns false when it is empty, and realRequestData sends no list
     * request in that case.
     */
    public String articleId;

    /**
     * Read from "topcommentid" and passed unchanged to every comment list query.
     */
    public String topCommentId;

    /**
     * 底部回复楼层评论id，默认为"0"
     */
    public String bottomReplyCommentId = "0";

    /**
     * May be null; its id is sent with add and favor requests, or an empty string when there is
     * none.
     */
    public SmartVideoMo articleResult;

    /**
     * Created once in attachView; the null check there stops a reattach from replacing it.
     */
    public LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase commentListUseCase;

    /**
     * Loads replies for one primary comment at a time; loadReplies sets its models before each
     * refresh.
     */
    protected QueryReplyCommentsCase queryReplyCase;

    //服务
    protected OscarExtService oscarService;

    /**
     * Used for the session checks that gate sending, replying and liking, and for the login
     * dialog.
     */
    protected LoginExtService loginService;

    /**
     * Supplies the nickname, avatar and master tag written into a locally built comment after a
     * successful send.
     */
    protected UserProfileWrapper userProfileManager;
    //城市id
    public String cityCode;
    //要回复的comment对象
    protected ArticleComment2 replyToComment;
    //评论来源
    public String sourceCode;
    //是否正在回复
    boolean replyInProgress = false;

    /**
     * Together with commentId and commentMixUserId, names a comment to open a reply to once the
     * list has loaded; clearPendingComment resets all three.
     */
    public String commentNickname;

    public String commentId;

    public String commentMixUserId;

    /**
     * Holds the same "commentid" value as commentId but is not cleared by clearPendingComment.
     */
    public String bundleCommentId;
    //登录之前的评论数据
    private ArticleComment2 pendingComment;

    /**
     * Returns true only when "articleid" is non-empty. A non-empty "commentid" overrides
     * "bottomreplycommentid": with bottomreplycommentid "55" and commentid "77", the first list
     * request anchors on "77".
     */
    public boolean parseArguments(Bundle args) {
        articleId = args.getString("articleid", "");
        topCommentId = args.getString("topcommentid", "");
        bottomReplyCommentId = args.getString("bottomreplycommentid", "0");
        //文章名
        String monthlyArticleTitle = args.getString("ArticleTitle", "");
        //文章地址
        String monthlyArticleUrl = args.getString("ArticleUrl", "");
        //文章类型
        String article_type = args.getString("article_type", "");
        // getSerializable returns null when the key is absent; callers fall back to an empty id in
        // that case.
        articleResult = (SmartVideoMo) args.getSerializable("ArticleResult");
        boolean fromMessageList = "MessageListFragment".equals(args.getString("KEY_FROM"));
        commentNickname = args.getString("commentnickname", "");
        commentId = args.getString("commentid", "");
        bundleCommentId = args.getString("commentid", "");
        if (!TextUtils.isEmpty(bundleCommentId)) {
            bottomReplyCommentId = bundleCommentId;
        }
        commentMixUserId = args.getString("commentmixuserid", "");
        return !TextUtils.isEmpty(articleId);
    }

    @Override
    public void attachView(IArticleCommentView2 view) {
        // The services and cityCode are rebuilt on every attach, so cityCode reflects the region
        // at attach time.
        super.attachView(view);
        oscarService = new ShawshankOscarExtService();
        loginService = new LoginExtServiceImpl();
        cityCode = RegionProvider.getCurrentRegion().cityCode;
        userProfileManager = UserProfileWrapper.getInstance();
        // Both use cases are built only on the first attach, with that view's activity as their
        // context.
        if (commentListUseCase == null) {
            commentListUseCase = new LceeLastIdPagedDefaultMtopUseCase<GroupArticleComment2>(view.getActivity()) {
                // Last comment of the latest page, recorded in getLastId so that its time can be
                // paired with its id on the next page request.
                private ArticleComment2 mLastCmt;

                @Override
                protected void realRequestData(String lastId) {
                    // Builds the paging cursor. An empty lastId means a first page: the id becomes
                    // null and the time stays "0". A lastId that matches mLastCmt, say "123" with
                    // commentTime 1700000000000, sends "123" with "1700000000000". A mismatched id
                    // keeps time "0".
                    if (!TextUtils.isEmpty(articleId)) {
                        String lastIdTemp = lastId;
                        String lastCmtTime = "0";
                        if (!TextUtils.isEmpty(lastIdTemp)) {
                            if (mLastCmt != null && TextUtils.equals(lastId, mLastCmt.commentId)) {
                                lastCmtTime = StringBuilderUtil.createBuilder("")
                                        .append(mLastCmt.commentTime)
                                        .toString();
                            }
                        } else {
                            lastIdTemp = null;
                        }
                        // Requests 10 comments per page, with commentListUseCase itself as the
                        // result listener. Inside this anonymous class, hashCode() is the use
                        // case's own.
                        oscarService.queryArticleCommentList(hashCode(),
                                getArticleType(),
                                articleId,
                                topCommentId,
                                lastIdTemp,
                                lastCmtTime,
                                bottomReplyCommentId,
                                10,
                                false,
                                null,
                                null,
                                commentListUseCase);
                    }
                }

                @Override
                protected Object convertData(GroupArticleComment2 data) {
                    // Resets the anchor after the first response, so later pages and refreshes no
                    // longer ask the server to position on that reply.
                    bottomReplyCommentId = "0";
                    // Tags each list with its section type so the view can tell latest, pinned and
                    // hot comments apart. All three lists are marked vertical video.
                    if (!CollectionUtils.isEmpty(data.allList)) {
                        for (ArticleComment2 articleComment : data.allList) {
                            articleComment.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                            articleComment.isVerticalVideo = true;
                        }
                    }
                    if (!CollectionUtils.isEmpty(data.topList)) {
                        for (ArticleComment2 articleComment : data.topList) {
                            articleComment.articleCommentType = ArticleComment2.ArticleCommentType.TOP_COMMENT;
                            articleComment.isVerticalVideo = true;
                        }
                    }
                    if (!CollectionUtils.isEmpty(data.hotList)) {
                        for (ArticleComment2 articleComment : data.hotList) {
                            articleComment.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
                            articleComment.isVerticalVideo = true;
                        }
                    }
                    // Only a positive server value replaces the shared static reply page size.
                    // Null or zero leaves the previous value in place.
                    if (data.replyDefaultSize != null && data.replyDefaultSize > 0) {
                        ReplyCommentPresenter.defaultReplyPageSize = data.replyDefaultSize;
                    }
                    return data;
                }

                @Override
                protected String getLastId(boolean refresh, GroupArticleComment2 data) {
                    // Returns an empty string when allList is missing or empty, which the next
                    // realRequestData treats as a first-page request.
                    String commentId = "";
                    if (data != null && data.allList != null && data.allList.size() != 0) {
                        // Stores the item taken from the end of allList so that its commentTime
                        // can travel with its id.
                        mLastCmt = (ArticleComment2) ListUtils.getFromEnd(data.allList, 1);
                        commentId = StringBuilderUtil.createBuilder("")
                                .append(mLastCmt.commentId)
                                .toString();
                    }
                    return commentId;
                }

                @Override
                protected boolean hasMore(boolean refresh, GroupArticleComment2 data) {
                    // A null response or a missing allList ends paging; otherwise the server's
                    // lastPage flag decides.
                    if (data == null || data.allList == null) {
                        return false;
                    }
                    return !data.lastPage;
                }

                @Override
                protected void showContent(boolean refresh, GroupArticleComment2 data) {
                    // After the list is shown, a pending target comment from the arguments opens
                    // the reply box, but only for a valid session with the view still attached.
                    super.showContent(refresh, data);
                    if (loginService.checkSessionValid()) {
                        if (isViewAttached()) {
                            if (!TextUtils.isEmpty(commentId)
                                    && !TextUtils.isEmpty(commentMixUserId)) {
                                // A placeholder holding only the id, mixUserId and nickname is
                                // enough for startReply and updateReplyCommentInfo.
                                pendingComment = ArticleComment2.newEmptyInstance();
                                pendingComment.commentId = commentId;
                                pendingComment.userVO.mixUserId = commentMixUserId;
                                pendingComment.userVO.nickName = commentNickname;
                                startReply(pendingComment);
                            }
                        }
                    }
                    // Runs whether or not a reply was opened, so the pending target is acted on at
                    // most once.
                    clearPendingComment();
                }

                @Override
                protected void showEmpty(Boolean empty, GroupArticleComment2 data) {
                    // Empty results go through showContent too, so the pending-reply handling and
                    // clearing still happen. The empty flag is passed as the refresh argument.
                    showContent(empty, data);
                }
            };
            // Both use cases always hit the network, never the cache.
            commentListUseCase.setNotUseCache(true);
            queryReplyCase = new QueryReplyCommentsCase(view.getActivity());
            queryReplyCase.setNotUseCache(true);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels the requests tagged with this presenter's hashCode: send, delete and favor.
        oscarService.cancel(hashCode());
        loginService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        // Valid only after attachView has created the list use case.
        return commentListUseCase.isHasMore();
    }

    /**
     * 发布一条评论
     */
    public void sendComment(String text, String userMixId, String nickName, String replyToContent, String voiceId, int voiceDuration) {
        // Without a session, the login dialog is shown and nothing is sent.
        if (!isLoggedIn()) {
            requestLogin();
            return;
        }
        // Drops repeat taps while a send is in flight; both onSuccess and onFail reset the flag.
        if (replyInProgress) {
            return;
        }
        replyInProgress = true;
        // Three cases. With no replyToComment, all ids are null and a top-level comment is posted.
        // A primary comment P as target gives topReplyId = P.commentId with empty replyTo and
        // replyToUserId. A reply R under primary P gives topReplyId = P.commentId, replyTo = R's
        // id and replyToUserId = R's mixUserId.
        String replyTo = replyToComment == null ? null : replyToComment.getCommentId();
        String topReplyId = replyToComment == null || replyToComment.mParentArticleComment == null ?
                null : StringUtil.concat(new StringBuilder(), replyToComment.mParentArticleComment.commentId, "");
        String replyToUserId = replyToComment == null || replyToComment.userVO == null ? null
                : StringUtil.concat(new StringBuilder(), replyToComment.userVO.mixUserId, "");
        if (replyToComment != null && replyToComment.mParentArticleComment == null) {
            topReplyId = replyToComment.commentId;
            replyTo = "";
            replyToUserId = "";
        }
        if (isViewAttached()) {
            // Shows the busy state before the request starts; deleteComment does the same in
            // onPreExecute instead.
            getView().updateMtopDoInBackground();
        }
        // The city is read fresh from RegionProvider here, not from the cityCode captured at
        // attach time.
        oscarService.addArticleComment2(hashCode(), articleId, getArticleType(), topReplyId,
                replyTo, replyToUserId, text, null, null, null,
                RegionProvider.getCurrentRegion().cityCode,
                articleResult == null ? "" : articleResult.id,
                sourceCode,
                new MtopResultListener<String>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void hitCache(boolean localData, String data) {

                    }

                    @Override
                    public void onSuccess(String data) {

                        // Builds the new comment locally from the returned id so the view can
                        // insert it without reloading the list.
                        if (isViewAttached()) {
                            ArticleComment2 comment = ArticleComment2.newEmptyInstance();
                            comment.commentId = data;//comment id
                            comment.type = ShowComment.CommentType.ARTICLE.getName();
                            comment.content = text;
                            comment.replyToNickname = nickName;
                            comment.replyToMixUserId = userMixId;
                            comment.userVO.mixUserId = getMixUserId();
                            comment.userVO.nickName = getUserNick();
                            comment.replyToContent = replyToContent;
                            comment.userVO.avatar = getUserIcon();
                            // The @user is set only when replying to a reply; replying to a
                            // primary comment needs no mention.
                            comment.atUserVO = replyToComment == null || replyToComment.mParentArticleComment == null ? null : replyToComment.userVO;
                            // The parent is the primary comment itself, or the parent of the reply
                            // being answered, so replies always nest one level deep.
                            comment.mParentArticleComment = replyToComment == null ? null : ((replyToComment.mParentArticleComment == null) ? replyToComment : replyToComment.mParentArticleComment);
                            // Only a top-level comment gets a section type, which puts it in the
                            // latest list.
                            if (comment.mParentArticleComment == null) {
                                comment.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                            }
                            comment.isVerticalVideo = replyToComment != null && replyToComment.isVerticalVideo;
                            comment.platform = 4;
                            // Uses server-synced time so the new comment sorts consistently with
                            // server timestamps.
                            comment.commentTime = TimeSyncer.currentServerTime();
                            if (userProfileManager != null && userProfileManager.getUserProfile() != null) {
                                comment.setMasterTag(userProfileManager.getUserProfile().masterTag);
                            }
                            comment.userVO.unionMemberLevel = UserProfileWrapper.getInstance().getMemberFlag();
                            getView().addCommentSuccess(comment);
                        }
                        // Reset even when the view has detached. replyToComment is cleared only on
                        // success, so a failed send keeps its target for a retry.
                        replyInProgress = false;
                        replyToComment = null;
                    }

                    @Override
                    public void onFail(int bizErrorCode, int netErrorCode, String msg) {
                        if (isViewAttached()) {
                            getView().showError(true, bizErrorCode, netErrorCode, msg);
                        }
                        replyInProgress = false;
                    }
                });
    }

    /**
     * 获取数据
     */
    public void loadReplies(ArticleComment2 primaryComment, ArticleComment2 lastReplyCmt) {
        // Both models must be set before doRefresh, because the cursor getters read them instead
        // of the lastId argument.
        queryReplyCase.mPrimaryCommentModel = primaryComment;
        queryReplyCase.mLastReplyModel = lastReplyCmt;
        queryReplyCase.doRefresh();
    }

    public void loadMoreComments() {
        commentListUseCase.doLoadMore();
    }

    public void refreshComments() {
        // Without a session and with a pending target comment, asks for login instead of loading,
        // because showContent would otherwise discard the target.
        if (!loginService.checkSessionValid()) {
            if (!TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(commentMixUserId)) {
                requestLogin();
                return;
            }
        }
        commentListUseCase.doRefresh();
    }

    public void startReply(@NonNull ArticleComment2 comment) {
        if (!isLoggedIn()) {
            requestLogin();
            return;
        }
        if (isViewAttached()) {
            // Tapping one's own comment offers deletion instead of a reply.
            if (!UserProfileWrapper.getInstance().isCurrentUser(comment.userVO.mixUserId)) {
                getView().updateReplyCommentInfo(comment);
                replyToComment = comment;
            } else {
                getView().confirmCommentDelete(comment);
            }
        }
    }

    /***
     * 删除评论
     */
    public void deleteComment(ArticleComment2 comment) {
        // An id that cannot be parsed is sent as 0.
        oscarService.deleteComment2(hashCode(), getArticleType(), articleId,
                CollectionUtils.parseLong(comment.getCommentId(), 0), null, null,
                new MtopResultListener<Boolean>() {

                    @Override
                    public void onPreExecute() {
                        if (isViewAttached()) {
                            getView().updateMtopDoInBackground();
                        }
                    }

                    @Override
                    public void hitCache(boolean localData, Boolean data) {

                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        // Only an explicit true counts as deleted; null or false closes the dialog
                        // and shows a generic error toast.
                        if (data != null && data) {
                            if (isViewAttached()) {
                                getView().replyCommentDeleted(comment);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().dismissLoadingDialog();
                            }
                            ToastHelper.showResToast(R.string.commonui_exception);
                        }
                    }

                    @Override
                    public void onFail(int bizErrorCode, int networkCode, String msg) {
                        if (isViewAttached()) {
                            getView().showError(true, bizErrorCode, networkCode, msg);
                        }
                    }
                });
    }

    /**
     * Prefers the profile nickname and falls back to the login session nick when the profile is
     * missing or its nick is empty.
     */
    public String getUserNick() {
        String userNick = null;
        UserProfile userProfile = userProfileManager.getUserProfile();
        if (userProfile != null && !TextUtils.isEmpty(userProfile.userNick)) {
            userNick = userProfile.userNick;
        }
        if (TextUtils.isEmpty(userNick)) {
            userNick = loginService.getLoginInfo().nick;
        }
        return userNick;
    }

    /**
     * Returns null, never an empty string, when the profile has no avatar.
     */
    public String getUserIcon() {
        String userIcon = null;
        UserProfile userProfile = userProfileManager.getUserProfile();
        if (userProfile != null && !TextUtils.isEmpty(userProfile.userIcon)) {
            userIcon = userProfile.userIcon;
        }
        if (!TextUtils.isEmpty(userIcon)) {
            return userIcon;
        }
        return null;
    }

    /**
     * Returns false only when login is required. Otherwise the request is sent, the method returns
     * true, and isFavored is encoded as 1 or 0. A false or null result or a failure passes the
     * original id, isFavored and favorCount back to updateCommentFavorStatus.
     */
    public boolean changeCommentFavor(final String id, final boolean isFavored, int art_type, final int favorCount) {
        if (!isLoggedIn()) {
            requestLogin();
            return false;
        }
        oscarService.changeFavorStatusUnint(hashCode(), id, isFavored ? 1 : 0, art_type, 0, null,
                cityCode,
                articleResult == null ? "" : articleResult.id, sourceCode,
                new MtopResultListener<Boolean>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void hitCache(boolean localData, Boolean data) {

                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        if (data != null && data) {
                            return;
                        }
                        ToastHelper.showResToast(R.string.commonui_exception);
                        //点赞失败,刷新UI
                        if (isViewAttached()) {
                            getView().updateCommentFavorStatus(id, isFavored, favorCount);
                        }
                    }

                    @Override
                    public void onFail(int bizErrorCode, int netErrorCode, String msg) {
                        if (isViewAttached()) {
                            getView().updateCommentFavorStatus(id, isFavored, favorCount);
                            getView().showError(true, bizErrorCode, netErrorCode, msg);
                        }
                    }
                });
        return true;
    }

    public void handleLoginSuccess() {
        if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }

    /**
     * Null-safe, so it can be called before attachView has created the login service.
     */
    private boolean isLoggedIn() {
        return loginService != null && loginService.checkSessionValid();
    }

    private void requestLogin() {
        // With no view there is no activity to host the dialog, so the request is dropped.
        if (getView() == null) {
            return;
        }
        loginService.preLoginWithDialog(getView().getActivity(),
                new LoginExtService.OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int status) {
                        // Status 1 or 2 discards the pending target comment, while 0 only notifies
                        // the view.
                        if (status == 2
                                || status == 1) {
                            clearPendingComment();
                        }
                        // 0: 登录成功
                        if (status == 0) {
                            handleLoginSuccess();
                        }
                    }
                });
    }

    /**
     * Clears the deep-link target fields and the placeholder together, so showContent will not
     * reopen a reply.
     */
    private void clearPendingComment() {
        commentId = "";
        commentMixUserId = "";
        commentNickname = "";
        pendingComment = null;
    }

    private String getMixUserId() {
        return UserProfileWrapper.getInstance().getMixUserId();
    }


    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract int getArticleType();

    /**
     * Fetches one page of replies under mPrimaryCommentModel that follow mLastReplyModel, and
     * appends them to the primary comment's replyList. hasMore is always false, so each
     * loadReplies call is a single page.
     */
    public class QueryReplyCommentsCase extends LceeLastIdPagedDefaultMtopUseCase<QueryReplyCommentsVO> {
        ArticleComment2 mPrimaryCommentModel;
        ArticleComment2 mLastReplyModel;

        public QueryReplyCommentsCase(Context context) {
            super(context);
        }

        @Override
        public void hitCache(boolean localData, QueryReplyCommentsVO data) {
            super.hitCache(localData, data);
        }

        @Override
        protected void realRequestData(String lastId) {
            // Ignores lastId: the cursor comes from the two models, with a page size of "10".
            // hashCode() here is this use case's own.
            oscarService.queryReplyCommentList(hashCode(), getArticleType(),
                    articleId,
                    getPrimaryCommentId(),
                    getLastReplyId(),
                    getLastReplyCmtTime(),
                    "10",
                    null,
                    false,
                    this);
        }

        public String getPrimaryCommentId() {
            if (mPrimaryCommentModel != null) {
                return StringUtil.concat(new StringBuilder(), mPrimaryCommentModel.commentId, "");
            }
            return "";
        }

        /**
         * Returns "0", meaning start from the first reply, when either model is missing or the
         * last reply is the primary comment itself. Otherwise it returns the last reply's time,
         * for example "1700000000000".
         */
        public String getLastReplyCmtTime() {
            if (mLastReplyModel == null || mPrimaryCommentModel == null) {
                return "0";
            }
            if (TextUtils.equals(mLastReplyModel.commentId, mPrimaryCommentModel.commentId)) {
                return "0";
            }
            return "" + mLastReplyModel.commentTime;
        }

        /**
         * Follows the same rule as getLastReplyCmtTime, so the id and time always form a matching
         * pair, or both are "0".
         */
        public String getLastReplyId() {
            if (mLastReplyModel == null || mPrimaryCommentModel == null) {
                return "0";
            }
            if (TextUtils.equals(mLastReplyModel.commentId, mPrimaryCommentModel.commentId)) {
                return "0";
            }
            return StringUtil.concat(new StringBuilder(), mLastReplyModel.commentId, "");
        }

        @Override
        protected boolean hasMore(boolean refresh, QueryReplyCommentsVO data) {
            return false;
        }

        /**
         * Left empty so that loading replies shows no loading state.
         */
        @Override
        protected void showLoading(boolean empty) {

        }

        @Override
        protected void showContent(boolean refresh, QueryReplyCommentsVO data) {
            if (isViewAttached()) {
                if (data != null && data.replyList != null && mPrimaryCommentModel != null) {
                    // Mutates the primary comment's list in place; the view then receives that
                    // updated model together with the raw response.
                    mPrimaryCommentModel.replyList.addAll(data.replyList);
                }
                getView().updateReplyCommentList(mPrimaryCommentModel, mLastReplyModel, data);
            }
        }

        @Override
        protected String getLastId(boolean refresh, QueryReplyCommentsVO data) {
            // Delegates to the base class's no-argument getLastId, since the reply cursor comes
            // from the models.
            return getLastId();
        }
    }

}
