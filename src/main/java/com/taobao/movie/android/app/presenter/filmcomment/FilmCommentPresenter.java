/*
 * Presenter for a screen that shows one film comment with its paged replies, and lets the user
 * reply to, delete and favor replies. attachView must run first: it creates the services and the
 * last-id paged use case, and doRefresh, hasMore and doLoadMore all go through that use case.
 * setDataBundleSuccess must then supply commentId, because without one no page request is sent.
 * Each loaded page is stored in filmComment, and the reply and delete calls read it. Every request
 * is tagged with hashCode(), and detachView cancels requests by that tag.
 */
package com.taobao.movie.android.app.presenter.filmcomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.CommentReply;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.CollectionUtils;
import unnamed.FilmCommentView;
import unnamed.OscarExtServiceImpl;
import unnamed.TimeUtils;
import unnamed.UserHelper;

/**
 * Generic over FilmCommentView; each callback that talks to the view after a network result first
 * checks isViewAttached().
 */
public class FilmCommentPresenter extends FilmCommentAddFavorPresenter<FilmCommentView>{
    /**
     * A page with fewer replies than this is taken as the last page in hasMore.
     */
    protected static final int PAGE_SIZE = 10;

    /**
     * Comes from the Bundle at first, then is replaced by every loaded page; addFilmCommentReply
     * and isShowEntranceItem read its fields, so it must be non-null before they run.
     */
    public ShowComment filmComment;
    public String relateCommentId;
    public String commentId;
    public String showId;
    public String movieName;
    public String movieNameEn;

    @Override
    public String getRelateCommentId() {
        return relateCommentId;
    }

    /**
     * Null until attachView runs; the paging methods below call it directly.
     */
    protected LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase filmCommentListUseCase;

    protected OscarExtService oscarExtService;
    protected LoginExtService loginExtService;

    /**
     * Set by setDataBundleSuccess; together with a non-empty show name it decides
     * isShowEntranceItem.
     */
    protected boolean isFromMsgCenter = false;
    /**
     * Passed with every page query and returned by hideShowRootComment.
     */
    protected boolean isFromMagicComment = false;
    @Override
    public void attachView(FilmCommentView view) {
        super.attachView(view);
        oscarExtService = new OscarExtServiceImpl();
        loginExtService = new LoginExtServiceImpl();

        filmCommentListUseCase = new LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase(view.getActivity()){

            @Override
            protected boolean hasMore(boolean isCache, Object data) {
                boolean hasMore = false;
                if(data!=null){
                    ShowComment showComment = (ShowComment)data;
                    if(showComment.replies!=null && showComment.replies.size()!=showComment.replyCount
                            && showComment.replies.size()>=PAGE_SIZE){
                        hasMore = true;
                    }
                }
                return hasMore;
            }

            @Override
            protected String getLastId(boolean isCache, Object data) {
                String lastCommentId = "-1";
                if(data!=null){
                    ShowComment showComment = (ShowComment)data;
                    if(showComment!=null && !CollectionUtils.isEmpty(showComment.replies)){
                        lastCommentId = showComment.replies.get(showComment.replies.size()-1).id;
                    }
                }
                return lastCommentId;
            }

            @Override
            protected void realRequestData(String lastId) {
                if(!TextUtils.isEmpty(commentId)){
                    if(TextUtils.isEmpty(lastId)){
                        lastId = null;
                    }
                    oscarExtService.queryCommentById(FilmCommentPresenter.this.hashCode(), commentId, lastId, showId, isFromMagicComment, filmCommentListUseCase);
                }
            }

            @Override
            protected void showContent(boolean isCache, Object data) {
                if(data==null){
                    data = new ShowComment();
                }
                filmComment = (ShowComment) data;
                if(TextUtils.isEmpty(showId)){
                    showId = filmComment.showId;
                }
                if(TextUtils.isEmpty(movieName)){
                    movieName = filmComment.showName;
                }
                if(TextUtils.isEmpty(movieNameEn)) {
                    movieNameEn = filmComment.showNameEn;
                }
                super.showContent(isCache, data);
            }

            @Override
            protected void showEmpty(Boolean isCache, Object data) {
                showContent(isCache, data);
            }
        };
        filmCommentListUseCase.setNotUseCache(true);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancelling by hashCode() matches the tag used on every request below, so late results do
        // not reach a detached view.
        super.detachView(retainInstance);
        oscarExtService.cancel(hashCode());
        loginExtService.cancel(hashCode());
    }

    /**
     * Set when a reply request starts and cleared on success or failure, so a second reply is
     * ignored until the first one completes.
     */
    boolean isAddingComment = false;

    /**
     * Reads the Bundle keys and falls back to the serialized comment's id when "commentid" is
     * missing; returns false when neither source gives an id, in which case a refresh would send
     * nothing.
     */
    public boolean setDataBundleSuccess(Bundle bundle,boolean isFromMsgCenter,boolean isFromMagicComment) {
        commentId = bundle.getString("commentid");
        relateCommentId = bundle.getString("relatecommentid");
        showId = bundle.getString("showid");
        movieName = bundle.getString("showname");
        movieNameEn = bundle.getString("shownameen");
        this.isFromMsgCenter = isFromMsgCenter;
        this.isFromMagicComment = isFromMagicComment;
        filmComment = (ShowComment) bundle.getSerializable("KEY_COMMENT_MO");
        if(filmComment!=null && TextUtils.isEmpty(commentId)){
            commentId = filmComment.id;
        }
        return !TextUtils.isEmpty(commentId);
    }

    public void doRefresh(){
        filmCommentListUseCase.doRefresh();
    }

    @Override
    public boolean hasMore(){
        return filmCommentListUseCase.isHasMore();
    }

    public void doLoadMore(){
        filmCommentListUseCase.doLoadMore();
    }

    /**
     * An empty commentId means a reply to the root comment, so parentId becomes filmComment.id; an
     * empty userNick falls back to the root author's nickname. Without a login it only starts the
     * login flow.
     */
    public void addFilmCommentReply(final String commentId, final String userNick,
                                    final String replyText, final String replyToContent) {
        if (!isUserLogin()) {
            doLoginAction();
            return;
        }
        if (isAddingComment) return;
        isAddingComment = true;
        String parentId;
        if (TextUtils.isEmpty(commentId)) {
            parentId = filmComment.id;
        } else {
            parentId = commentId;
        }
        String replyUserNick = TextUtils.isEmpty(userNick) ? filmComment.nickName : userNick;
        final String parentFinalId = parentId;
        final String finalReplyUserNick = replyUserNick;
        // The root id is always sent along with the parent id; for a nested reply these differ,
        // e.g. root "A" and parent "B".
        oscarExtService.replyComment(hashCode(), filmComment.id, parentId, getNickName(), replyText, replyToContent,showId,getRelateCommentId(), new MtopResultListener() {

            @Override
            public void onPreExecute() {
                getView().updateMtopDoInBackground();
            }

            @Override
            public void onSuccess(Object filmReplyId) {
                handleReplySuccess((String) filmReplyId);
            }

            @Override
            public void hitCache(boolean hasCached, Object result) {
            }

            @Override
            public void onFail(int errorCode, int sysErrorCode, String msg) {
                if (isViewAttached()) {
                    getView().commentError(true, errorCode, sysErrorCode, msg);
                }
                isAddingComment = false;
            }

            // Builds the new reply on the client from the sent text and the current user's data,
            // so the view can add it without reloading the list; the guard flag is cleared even if
            // the view has gone.
            public void handleReplySuccess(String replyId) {
                if (isViewAttached()) {
                    CommentReply reply = new CommentReply();
                    reply.id = replyId;
                    reply.content = replyText;
                    reply.mixUserId = getMixUserId();
                    reply.nickName = getNickName();
                    reply.parentId = parentFinalId;
                    reply.rootCommentId = filmComment.id;
                    reply.replyToMixUserId = filmComment.mixUserId;
                    reply.replyToContent = replyToContent;
                    reply.avatar = getAvatar();
                    // Tag, level and master tag are filled only when a user profile is available;
                    // otherwise they stay unset.
                    UserProfile userProfile = UserHelper.getInstance().getUserProfile();
                    if (null != userProfile) {
                        reply.userTag = userProfile.getUserTag(filmComment.showId);
                        reply.userLevel = UserHelper.getInstance().getUserLevel();
                        reply.setMasterTag(userProfile.masterTag);
                    }
                    reply.replyToUserNick = finalReplyUserNick;
                    reply.commentTime = TimeUtils.getCurrentTime();
                    getView().addCommentSuccess(reply);
                }
                isAddingComment = false;
            }

        });
    }

    /**
     * Tapping your own reply offers to delete it; tapping anyone else's prepares a reply to it.
     */
    public void clickCommentReply(CommentReply reply) {
        if (!isUserLogin()) {
            doLoginAction();
            return;
        }
        if (!UserHelper.getInstance().isCurrentUser(reply.mixUserId)) {
            getView().updateReplyCommentInfo(reply);
        } else {
            getView().confirmCommentDelete(reply);
        }
    }

    /**
     * The reply is removed from the view only when the server returns Boolean.TRUE; any other
     * success value leaves the view unchanged.
     */
    public void deleteCommentReply(final CommentReply reply) {
        oscarExtService.deleteComment(hashCode(), showId, reply.id, 0, new MtopResultListener() {
            @Override
            public void onPreExecute() {
                getView().updateMtopDoInBackground();
            }

            @Override
            public void onSuccess(Object filmReplyId) {
                handleDeleteSuccess((Boolean) filmReplyId);
            }

            @Override
            public void hitCache(boolean hasCached, Object result) {
            }

            @Override
            public void onFail(int errorCode, int sysErrorCode, String msg) {
                if (isViewAttached()) {
                    getView().commentError(true, errorCode, sysErrorCode, msg);
                }
            }

            public void handleDeleteSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result) && isViewAttached()) {
                    getView().replyCommentDeleted(reply);
                }
            }

        });
    }

    /**
     * Returns false when a login is needed and true once the request is sent, before the server
     * answers; the original replyId, state and position are captured so the view can be reset on
     * failure.
     */
    public boolean doReplyFavorAction(final String replyId, final boolean favored, final int position) {
        if (!isUserLogin()) {
            doLoginAction();
            return false;
        } else {
            oscarExtService.changeReplyFavorStatus(hashCode(), replyId,
                    favored ? 1 : 0,
                    new MtopResultListener() {
                        String replyCommentId = replyId;
                        boolean isFavor = favored;
                        int favorPosition = position;

                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            handleFavorResult((Boolean) result);
                        }

                        @Override
                        public void hitCache(boolean hasCached, Object result) {
                        }

                        @Override
                        public void onFail(int errorCode, int sysErrorCode, String msg) {
                            // On a network failure the view is given the state from before the tap
                            // and then shown the error.
                            if (isViewAttached()) {
                                getView().updateCommentFavorStatus(replyCommentId, isFavor, favorPosition);
                                getView().commentError(true, errorCode, sysErrorCode, msg);
                            }
                        }

                        // when the server rejects the change, the view is told to update the favor state again
                        public void handleFavorResult(Boolean success) {
                            if (!success && isViewAttached()) {
                                getView().updateCommentFavorStatus(replyCommentId, isFavor, favorPosition);
                            }
                        }

                    });
            return true;
        }
    }

    public boolean isShowEntranceItem() {
        // Dereferences filmComment, so it must be set by the Bundle or a loaded page first.
        return isFromMsgCenter && !TextUtils.isEmpty(filmComment.showName);
    }

    public boolean hideShowRootComment() {
        return isFromMagicComment;
    }

    @Override
    public void loginSuccess() {
        if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }

    public String getMixUserId() {
        return UserHelper.getInstance().getMixUserId();
    }

    @Override
    public boolean isUserLogin() {
        return loginExtService.checkSessionValid();
    }

    @Override
    public void doLoginAction() {
        // loginSuccess runs for every status this callback receives, so the view's
        // userLoginSuccess fires whatever status is reported.
        loginExtService.preLoginWithDialog(getView().getActivity(),new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int status) {
                loginSuccess();
            }
        });
    }

    /**
     * Null until queryWantShowIndexInfo succeeds; failures leave the previous value in place.
     */
    public WantShowIndexMo wantShowIndexInfo;

    public void queryWantShowIndexInfo(String showId) {
        // No request is sent when showId is empty or the session is not valid, so
        // wantShowIndexInfo keeps its current value.
        if (!TextUtils.isEmpty(showId) && loginExtService.checkSessionValid()) {
            oscarExtService.queryWantShowIndex(hashCode(),showId, new MtopResultListener() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onSuccess(@Nullable Object data) {
                    handleWantShowIndex((WantShowIndexMo) data);
                }

                @Override
                public void hitCache(boolean hasCached, @Nullable Object data) {
                }

                @Override
                public void onFail(int errorCode, int sysErrorCode, String errorInfo) {
                }

                public void handleWantShowIndex(@Nullable WantShowIndexMo wantShowIndexInfo) {
                    FilmCommentPresenter.this.wantShowIndexInfo = wantShowIndexInfo;
                }
            });
        }
    }
}
