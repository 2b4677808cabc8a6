/*
 * Drives a comment list for one object: it loads pages, adds comments or replies, toggles likes,
 * deletes comments and keeps a running comment count shown in the view. attachView must run first,
 * because it builds the services and the paged use case that every other method uses. A refresh
 * goes through the use case to realRequestData, which queries by commentType and objectId. The
 * reply then lands in showCommentContent, which stores the server count, tags the data with the
 * last sent comment id and replays any comment click held while logging in. replayComment,
 * isAddingComment, commentCount and sendCommentId are shared across these callbacks.
 */
package com.taobao.movie.android.app.presenter.comment;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.CommentView;
import unnamed.OscarExtServiceImpl;
import unnamed.ReplyCommentEvent;
import unnamed.UserProfileWrapper;
import unnamed.TimeUtils;
import unnamed.GlobalEventBus;

/**
 * commentType comes from the constructor but can be replaced later by doRefresh(commentType,
 * objectId).
 */
public class BaseCommentPresenter<V extends CommentView> extends LceeDefaultPresenter<V> {

    /**
     * 评论每一页大小
     */
    protected static final int PAGE_SIZE = 10;

    /**
     * Null until attachView builds it, so doRefresh, doLoadMore and hasMore must not be called
     * before then.
     */
    protected LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase commentListUseCase;

    /**
     * 回复评论
     */
    protected ArticleComment replayComment;
    /**
     * 暂存被评论
     */
    protected ArticleComment clickedComment;
    /**
     * Also built in attachView; detachView cancels its requests using the presenter's hashCode as
     * the tag.
     */
    protected LoginExtService loginExtService;
    public OscarExtService oscarExtService;
    /**
     * Id of the object whose comments are shown; while it is empty, realRequestData sends no
     * request.
     */
    protected String objectId;
    protected UserProfileWrapper userProfileWrapper;
    ShowComment.CommentType commentType;

    /**
     * 评论总数
     */
    int commentCount;
    /**
     * Blocks a second addComment until the login dialog is dismissed or the add request succeeds
     * or fails.
     */
    boolean isAddingComment = false;
    /**
     * Id returned by the last successful add; it is attached to the next loaded page and then
     * cleared.
     */
    String sendCommentId;

    public BaseCommentPresenter(ShowComment.CommentType commentType) {
        super();
        this.commentType = commentType;
    }

    @Override
    public void initParam(Bundle params) {
        super.initParam(params);

    }

    /**
     * The services and the use case are made again on every attach, which replaces any earlier
     * ones.
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        oscarExtService = new OscarExtServiceImpl();
        loginExtService = new LoginExtServiceImpl();
        userProfileWrapper = UserProfileWrapper.getInstance();

        // Each hook casts the raw page data to GroupArticleComment and forwards it to the helpers
        // below.
        commentListUseCase = new LceeLastIdPagedDefaultMtopUseCase(view.getActivity()){

            @Override
            protected boolean hasMore(boolean isRefresh, Object data) {
                GroupArticleComment comments = (GroupArticleComment) data;
                return hasMoreComments(isRefresh, comments);
            }

            @Override
            protected String getLastId(boolean isRefresh, Object data) {
                GroupArticleComment comments = (GroupArticleComment) data;
                return lastCommentId(isRefresh, comments);
            }

            @Override
            protected void realRequestData(String lastId) {
                if (!TextUtils.isEmpty(objectId)) {
                    String parseLastId = null;
                    // An empty lastId, which lastCommentId returns on a refresh or an empty page,
                    // is sent as null to ask for the first page.
                    if (!TextUtils.isEmpty(lastId)) {
                        parseLastId = lastId;
                    }
                    // Calls to hashCode() here resolve to the anonymous use case, not the
                    // presenter, so this request's tag differs from the one detachView cancels.
                    // The use case itself is the result listener.
                    oscarExtService.queryGroupArticleCommentsByOption(hashCode(),
                            commentType.getId(),
                            objectId,
                            parseLastId, PAGE_SIZE, null, false,
                            MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_ARTICLE_COMMENTS),
                            this);
                }
            }

            @Override
            protected void showContent(boolean isRefresh, Object data) {
                GroupArticleComment comments = (GroupArticleComment) data;
                showCommentContent(isRefresh, comments);
            }

            @Override
            protected void showEmpty(Boolean isRefresh, Object data) {
                // An empty page goes through the same path as content, so the count is still
                // updated and a pending click still replays.
                GroupArticleComment comments = (GroupArticleComment) data;
                showCommentEmpty(isRefresh, comments);

            }

            protected void showCommentEmpty(Boolean isRefresh, GroupArticleComment comments) {
                showCommentContent(isRefresh, comments);
            }

            protected void showCommentContent(boolean isRefresh, GroupArticleComment data) {
                // The server total replaces any local ++ or -- made after adding or deleting.
                commentCount = data.count;
                data.sendCommentId = sendCommentId;
                // sendCommentId is cleared only after the page is shown, so only this one page
                // carries the new comment's id.
                super.showContent(isRefresh, data);
                sendCommentId = null;

                // A comment clicked before login is replayed once the list loads with a valid
                // session; it is dropped in every case afterwards.
                if (loginExtService.checkSessionValid() && isViewAttached()) {
                    if (clickedComment != null) {
                        clickComment(clickedComment);
                    }
                }
                if (isViewAttached()) {
                    getView().updateCommentCount(commentCount);
                }
                clickedComment = null;
            }

            protected boolean hasMoreComments(boolean isRefresh, GroupArticleComment article) {
                // Paging continues only when latestList holds a full page: 10 items means more may
                // follow, while 9 or null ends paging.
                return article != null && article.latestList != null && article.latestList.size() >= PAGE_SIZE;
            }

            protected String lastCommentId(boolean isRefresh, GroupArticleComment article) {
                // The id of the last latest comment becomes the cursor; for example, ids [31, 27,
                // 20] give "20".
                return article != null && article.latestList != null && article.latestList.size() != 0 ? ("" + article.latestList.get(article.latestList.size() - 1).id) : "";
            }
        };
        // Every list request goes to the network, never to a cached page.
        commentListUseCase.setNotUseCache(true);
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oscarExtService.cancel(hashCode());
        loginExtService.cancel(hashCode());
    }

    /**
     * Both overloads store their arguments before refreshing, so later adds and queries use the
     * new type or object.
     */
    public void doRefresh(ShowComment.CommentType commentType, String objectId) {
        this.commentType = commentType;
        this.objectId = objectId;
        doRefresh();
    }

    public void doRefresh(String objectId) {
        this.objectId = objectId;
        doRefresh();
    }

    public void doRefresh() {
        // A logged-out user with a pending clicked comment is sent to login first; a successful
        // login calls doRefresh again, which then loads the list.
        if (!loginExtService.checkSessionValid() && clickedComment != null) {
            doLoginAction();
        } else {
            commentListUseCase.doRefresh();
        }

    }

    @Override
    public boolean hasMore() {
        return commentListUseCase.isHasMore();
    }

    public void doLoadMore() {
        commentListUseCase.doLoadMore();
    }

    /**
     * The reply fields come from replayComment and are all null when no reply target is set, which
     * makes this a plain comment.
     */
    public void addComment(ShowComment.CommentType commentType, String content, int commentSource) {
        String replyToMixUserId = replayComment == null ? null : replayComment.mixUserId;
        String replyToNickname = replayComment == null ? null : replayComment.nickName;
        String replyToContent = replayComment == null ? null : replayComment.content;
        String replyToCommentId = replayComment == null ? null : replayComment.id;

        addComment(commentType, replyToMixUserId, replyToNickname, replyToContent, content, replyToCommentId, commentSource);
    }

    public void addComment(String content, int commentSource) {
        String replyToMixUserId = replayComment == null ? null : replayComment.mixUserId;
        String replyToNickname = replayComment == null ? null : replayComment.nickName;
        String replyToContent = replayComment == null ? null : replayComment.content;
        String replyToCommentId = replayComment == null ? null : replayComment.id;

        addComment(replyToMixUserId, replyToNickname, replyToContent, content, replyToCommentId, commentSource);
    }

    /**
     * The final parameters are captured by the login and request callbacks, which run later.
     */
    public void addComment(final ShowComment.CommentType commentType, final String replyToMixUserId, final String replyToNickname, final String replyToContent, final String content, final String replyToCommentId, final int commentSource) {
        // A call made while another add is in flight returns without doing anything.
        if (!isAddingComment) {
            isAddingComment = true;
            loginExtService.preLoginWithDialog(getView().getActivity(), new LoginExtService.OnLoginResultInterface() {
                @Override
                public void OnResultStatus(int status) {
                    // Statuses 1 and 2 end the attempt without sending. Status 0 sends the
                    // comment, and onSuccess or onFail releases the guard.
                    if (status == 2 || status == 1) isAddingComment = false;
                    if (status == 0) {
                        //添加评论。
                        oscarExtService.addArticleComment(hashCode(), objectId, commentType.getId(), content, replyToMixUserId, replyToNickname, replyToContent, replyToCommentId, commentSource, new MtopResultListener<String>() {
                            @Override
                            public void hitCache(boolean hitSuccess, String msgCode) {

                            }

                            @Override
                            public void onPreExecute() {
                                getView().onPreRequest();

                            }

                            @Override
                            public void onSuccess(String commentId) {
                                // The count goes up even if the view has gone, so a later
                                // updateCommentCount still includes this comment.
                                ++commentCount;
                                if (isViewAttached()) {
                                    sendCommentId = commentId;
                                    ArticleComment articleComment = new ArticleComment();
                                    articleComment.id = commentId;
                                    // The type is taken from the commentType field, which may
                                    // differ from the commentType argument used for the request.
                                    articleComment.type = BaseCommentPresenter.this.commentType.getName();
                                    articleComment.content = content;
                                    articleComment.replyToNickname = replyToNickname;
                                    articleComment.userLevel = getUserLevel();
                                    articleComment.replyToMixUserId = replyToMixUserId;
                                    articleComment.mixUserId = getMixUserId();
                                    articleComment.nickName = getNickName();
                                    articleComment.replyToContent = replyToContent;
                                    articleComment.avatar = getAvatar();
                                    articleComment.platform = 4;
                                    // The current time is divided by 1000, which turns
                                    // milliseconds into seconds.
                                    articleComment.commentTime = TimeUtils.currentTimeMillis() / 1000;
                                    if (userProfileWrapper != null && userProfileWrapper.getUserProfile() != null) {
                                        articleComment.setMasterTag(userProfileWrapper.getUserProfile().masterTag);
                                    }

                                    getView().addCommentSuccess(articleComment);
                                    getView().updateCommentCount(commentCount);
                                }

                                // Clearing the reply target means the next comment is a plain one
                                // unless another comment is clicked.
                                replayComment = null;
                                isAddingComment = false;
                            }

                            @Override
                            public void onFail(int errorCode, int bizCode, String msg) {
                                if (isViewAttached()) {
                                    getView().showError(true, errorCode, bizCode, msg);
                                }
                                isAddingComment = false;
                            }
                        });
                    }
                }

            });
        }
    }

    /**
     * Uses whatever commentType the presenter currently holds.
     */
    public void addComment(String replyToMixUserId, String replyToNickname, String replyToContent, String content, String replyToCommentId, int commentSource) {
        addComment(commentType, replyToMixUserId, replyToNickname, replyToContent, content, replyToCommentId, commentSource);
    }

    /**
     * Optimistic update: with favorCount 5 and isFavored true, the view shows 4 and not favored at
     * once, then goes back to 5 and favored if the request fails. It returns false only when a
     * login was started instead.
     */
    public boolean doCommentFavorAction(final String commentId, final boolean isFavored, final int favorCount) {
        if (!isUserLogin()) {
            doLoginAction();
            return false;
        }

        if (isViewAttached()) {
            int newFavorCount = isFavored ? favorCount - 1 : favorCount + 1;
            getView().updateCommentFavorStatus(commentId, !isFavored, newFavorCount);
        }

        // The status sent is 1 when the comment is already favored and 0 when it is not.
        oscarExtService.changeFavorStatus(hashCode(), commentId, isFavored ? 1 : 0, new MtopResultListener<Boolean>() {
            @Override
            public void hitCache(boolean hitSuccess, Boolean response) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Boolean response) {
                onFavorResult(response);
            }

            public void onFavorResult(Boolean result) {
                // A false response puts back the original state and count.
                if (!result) {// 失败了
                    getView().updateCommentFavorStatus(commentId, isFavored, favorCount);
                }

            }

            @Override
            public void onFail(int errorCode, int bizCode, String msg) {
                if (isViewAttached()) {
                    getView().updateCommentFavorStatus(commentId, isFavored, favorCount);
                    getView().showError(true, errorCode, bizCode, msg);
                }
            }
        });
        return true;
    }

    /**
     * The comment is removed and the count lowered unless the response is exactly Boolean.FALSE,
     * so a null response counts as success.
     */
    public void deleteArticltDelete(final ArticleComment comment, int commentSource) {
        oscarExtService.deleteComment(hashCode(), objectId, comment.id, commentSource, new MtopResultListener<Boolean>() {
            @Override
            public void hitCache(boolean hitSuccess, Boolean response) {

            }

            @Override
            public void onPreExecute() {
                getView().onPreRequest();
            }

            @Override
            public void onSuccess(Boolean response) {
                onDeleteResult(response);
            }

            public void onDeleteResult(Boolean result) {
                if (Boolean.FALSE.equals(result)) {
                    return;
                }
                --commentCount;
                if (isViewAttached()) {
                    getView().replyCommentDeleted(comment);
                    getView().updateCommentCount(commentCount);
                }
            }

            @Override
            public void onFail(int errorCode, int bizCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(true, errorCode, bizCode, msg);
                }
            }
        });
    }

    public void cleanReplayComment() {
        this.replayComment = null;
    }

    /**
     * A logged-out user is sent to login. A null comment clears the reply target. Another user's
     * comment becomes the reply target and is broadcast on the event bus. The user's own comment
     * asks the view to confirm a delete.
     */
    public void clickComment(ArticleComment comment) {
        if (!isUserLogin()) {
            doLoginAction();
            return;
        }

        if (comment == null) {
            replayComment = comment;
        } else if (!UserProfileWrapper.getInstance().isCurrentUser(comment.mixUserId)) {
            getView().updateReplyCommentInfo(comment);
            GlobalEventBus.getBus().post(new ReplyCommentEvent(comment));
            replayComment = comment;
        } else {
            getView().confirmCommentDelete(comment);
        }

    }

    private String getMixUserId() {
        return UserProfileWrapper.getInstance().getMixUserId();
    }

    protected boolean isUserLogin() {
        return loginExtService.checkSessionValid();
    }

    /**
     * Statuses 1 and 2 drop the pending clicked comment. Status 0 refreshes the list, which
     * replays that click in showCommentContent.
     */
    protected void doLoginAction() {
        loginExtService.preLoginWithDialog(getView().getActivity(),new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int status) {

                if (status == 2 || status == 1)
                    clickedComment = null;
                if (status == 0) {
                    doRefresh();
                }
            }

        });
    }

    /**
     * Returns null rather than an empty string when the profile or its icon is missing.
     */
    public String getAvatar() {
        UserProfile profile = userProfileWrapper.getUserProfile();
        String ava = null;
        if (profile != null && !TextUtils.isEmpty(profile.userIcon)) {
            ava = profile.userIcon;
        }
        if (TextUtils.isEmpty(ava)) {
            ava = null;
        }

        return ava;
    }

    /**
     * The profile nickname is used first. If it is missing, the nickname from the login info is
     * used, and that call assumes login info is present.
     */
    public String getNickName() {

        UserProfile profile = userProfileWrapper.getUserProfile();
        String nick = null;

        if (profile != null && !TextUtils.isEmpty(profile.userNick)) {
            nick = profile.userNick;
        }

        if (TextUtils.isEmpty(nick)) {
            nick = loginExtService.getLoginInfo().nickName;
        }

        return nick;
    }

    public String getUserLevel() {
        return UserProfileWrapper.getInstance().getUserLevel();
    }

}
