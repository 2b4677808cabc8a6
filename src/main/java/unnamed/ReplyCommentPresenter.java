/*
 * Shows an article's comment list and the reply lists under its comments, and handles posting,
 * deleting and liking comments, sending each result to a CommentView2. Two inner loaders do the
 * fetching: CommentListLoader pages the main list with the last comment's id and time as a cursor,
 * and ReplyListLoader fetches the replies between two comments. A post passes through a login
 * prompt, after which CommentSubmitLoginCallback sends it and CommentSubmitListener builds a local
 * copy for the view. totalReplyCount and loadedReplyCount are shared by these paths and adjusted
 * locally after each add or delete, while the submitting flag holds back a second send until the
 * first ends. attachView must run before any load or request, since it creates both loaders and
 * the request store holder.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.protocol.ILoginManager;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.model.comment.ShowComment.CommentType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the view so subclasses can bind a richer CommentView2; the comment type chosen at
 * construction sets what every request targets until setCommentTarget changes it.
 */
public class ReplyCommentPresenter<V extends CommentView2> extends AbstractLceePresenter<V> {
    /**
     * Main list loader, typed as the base callback; created in attachView and used by hasMore,
     * reloadList and submitIfLoggedIn.
     */
    public AbstractLceePresenter.ViewStateCallback listLoader;
    /**
     * Reply loader, created in attachView and driven by loadReplyComments.
     */
    protected ReplyCommentPresenter<V>.ReplyListLoader replyLoader;
    protected UserProfileWrapper userSession;
    /**
     * Article whose comments are shown; the main list loader sends no request while this is empty.
     */
    protected String articleId;
    public String groupId;
    /** The comment a detail page opens on ("topcommentid"), as its subclasses read it. */
    public String topCommentId;
    /** The reply to show at the bottom on opening ("bottomreplycommentid"; "0": none). */
    public String bottomReplyCommentId = "0";
    public String sceneId;
    /**
     * Sent with every new comment, and with like requests only when the caller asks for it.
     */
    protected String favorKey;
    /**
     * The comment the next reply answers; null when there is none. Set by setReplyTarget and
     * cleared after each successful send.
     */
    protected ArticleComment2 replyTarget;
    /**
     * A comment to make the reply target once a page loads with a logged-in user; cleared after
     * every page load and when login is cancelled or fails.
     */
    protected ArticleComment2 pendingComment;
    public String requestTag;
    private CommentType commentType;
    /**
     * Server total from the last page response, then raised on each successful post and lowered on
     * deletes.
     */
    private int totalReplyCount;
    /**
     * Visible top comments plus their replies in the last loaded page, recomputed by
     * countVisibleReplies on each load.
     */
    private int loadedReplyCount;
    /**
     * Id returned for the last posted comment; handed to the next loaded page as sendCommentId and
     * then cleared.
     */
    private String lastCommentId;
    /**
     * Static, so it is shared by every presenter; any page with a positive replyDefaultSize
     * overwrites it.
     */
    public static int defaultReplyPageSize = 2;
    protected String sortType = "0";
    /**
     * When false, count upkeep treats hot comments apart: deleting a hot comment leaves the total
     * alone, and replying under a hot comment takes the added one back off.
     */
    protected boolean showHotFirst = true;
    /**
     * Copied onto the local comment built after a post, when the list is not empty.
     */
    protected List<TagItemVO> userTags = new ArrayList<TagItemVO>();
    /**
     * Set in sendCommentAfterLogin; cleared when login is cancelled or fails and when the add
     * request succeeds or fails.
     */
    boolean submitting = false;
    /**
     * Hands each request a store keyed by the caller's hash code; closed in detachView.
     */
    DefaultClearStoreProvider clearStoreHolder;


    /**
     * Only the comment type is set here; loaders, session and store holder wait for attachView.
     */
    public ReplyCommentPresenter(CommentType commentType) {
        this.commentType = commentType;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public void attachView(V v) {
        super.attachView(v);
        clearStoreHolder = new DefaultClearStoreProvider();
        userSession = UserProfileWrapper.getInstance();
        listLoader = new CommentListLoader(this, v.getActivity());
        listLoader.setAutoLoad(true);
        replyLoader = new ReplyListLoader(v.getActivity());
        replyLoader.setAutoLoad(true);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        clearStoreHolder.close();
    }

    /**
     * Both ends must be set before clearResult, since deliverValue reads these two fields to build
     * the request.
     */
    public void loadReplyComments(ArticleComment2 fromComment, ArticleComment2 toComment) {
        replyLoader.fromComment = fromComment;
        replyLoader.toComment = toComment;
        replyLoader.clearResult();
    }

    @Override
    public boolean hasMore() {
        return listLoader.isValid();
    }

    /**
     * Fetches the replies of one comment, optionally up to a given reply, and hands the whole
     * response to the view. It never reports a further page, since checkValid returns false.
     */
    public class ReplyListLoader extends ViewStateCallback<QueryReplyCommentsVO> {
        ArticleComment2 fromComment;
        ArticleComment2 toComment;

        public ReplyListLoader(Context context) {
            super(context);
        }

        @Override
        public void hitCache(boolean isHit, QueryReplyCommentsVO vo) {
            super.hitCache(isHit, vo);
        }

        @Override
        protected boolean checkValid(boolean nothing, QueryReplyCommentsVO response) {
            return false;
        }

        @Override
        protected void deliverValue(String paging) {

            CommunityBizService.INSTANCE.queryReplyCommentList(clearStoreHolder.prepareClearStore(hashCode()), commentType.getId(), articleId, getPageId(), getToCommentId(), getToCommentTime(), "10",
                    requestTag, false, this);
        }

        /**
         * The starting comment's id as text, or an empty string when no starting comment is set.
         */
        private String getPageId() {
            return fromComment != null ? fromComment.commentId + "" : "";
        }

        /**
         * Gives toComment's id only when both ends are set and differ: from id 5 to id 9 gives
         * "9", while 5 to 5, or a missing end, gives "0".
         */
        private String getToCommentId() {
            if (toComment != null && fromComment != null && !TextUtils.equals(toComment.commentId, fromComment.commentId)) {
                return toComment.commentId + "";
            }
            return "0";
        }

        /**
         * Same test as getToCommentId, giving toComment's time as text, or "0".
         */
        private String getToCommentTime() {
            if (toComment != null && fromComment != null && !TextUtils.equals(toComment.commentId, fromComment.commentId)) {
                return toComment.commentTime + "";
            }
            return "0";
        }

        @Override
        protected void applyResult(boolean reset, QueryReplyCommentsVO vo) {
            if (!isViewAttached()) {
                return;
            }
            getView().updateReplyCommentList(fromComment, toComment, vo);
        }


        @Override
        protected String computeValue(boolean reset, QueryReplyCommentsVO response) {
            return getValue();
        }


        @Override
        protected void onError(boolean reset, int code, int extCode, String msg) {
            if (!isViewAttached()) {
                return;
            }
            getView().showError(true, code, extCode, msg);
        }


        @Override
        protected void onLoading(boolean reset) {
        }
    }

    /**
     * Loads the main list ten at a time: deliverValue sends the cursor that computeValue kept,
     * processData tags each comment by the list it arrived in, and onFirstPageLoaded refreshes the
     * counts and the view.
     */
    public class CommentListLoader extends ViewStateCallback<GroupArticleComment2> {
        /**
         * The outer presenter passed in explicitly; used only by countVisibleReplies.
         */
        final ReplyCommentPresenter presenter;
        /**
         * Last comment of the latest non-empty page, kept so its time can go out with the next
         * page request.
         */
        private ArticleComment2 lastComment;

        CommentListLoader(ReplyCommentPresenter presenter, Context context) {
            super(context);
            this.presenter = presenter;
        }


        @Override
        protected void onEmpty(Boolean reset, GroupArticleComment2 vo) {
            onFirstPageLoaded(reset, vo);
        }


        @Override
        protected Object processData(GroupArticleComment2 vo) {
            if (!CollectionUtils6.isEmpty(vo.allList)) {
                for (ArticleComment2 item : vo.allList) {
                    item.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                }
            }
            if (!CollectionUtils6.isEmpty(vo.topList)) {
                for (ArticleComment2 item : vo.topList) {
                    item.articleCommentType = ArticleComment2.ArticleCommentType.TOP_COMMENT;
                }
            }

            if (!CollectionUtils6.isEmpty(vo.hotList)) {
                for (ArticleComment2 item : vo.hotList) {
                    item.articleCommentType = ArticleComment2.ArticleCommentType.HOT_COMMENT;
                }
            }
            // Only a positive size replaces the shared page size; null or zero keeps the earlier
            // value, which starts at 2.
            if (vo.replyDefaultSize != null && vo.replyDefaultSize > 0) {
                defaultReplyPageSize = vo.replyDefaultSize;
            }

            return vo;
        }

        @Override
        protected boolean checkValid(boolean reset, GroupArticleComment2 response) {
            // More pages exist only when allList is present and lastPage is false; a null response
            // or null allList means no more.
            if (response != null && response.allList != null) {
                //如果客户端存在最后一页字段
                return response.lastPage == false;
            }
            return false;
        }

        @Override
        protected void deliverValue(String paging) {
            // Without an article id nothing is sent, so loading before setArticleId or
            // setCommentTarget does nothing.
            if (!TextUtils.isEmpty(articleId)) {
                String lastCommentId = null;
                String time = "0";
                // paging holds the last comment id. Its time is sent only if it matches the
                // comment remembered in computeValue, otherwise "0".
                if (!TextUtils.isEmpty(paging)) {
                    lastCommentId = paging;
                    if (lastComment != null && TextUtils.equals(paging, lastComment.commentId)) {
                        time = lastComment.commentTime + "";
                    }
                }

                // On the first page lastCommentId stays null and time stays "0"; the page size is
                // fixed at ten.
                CommunityBizService.INSTANCE.queryArticleCommentList(clearStoreHolder.prepareClearStore(hashCode()), commentType.getId(), articleId, groupId, lastCommentId, time, sortType, 10, false, sceneId, requestTag, this);
            }
        }

        @Override
        protected void applyResult(boolean reset, GroupArticleComment2 vo) {
            onFirstPageLoaded(reset, vo);
        }

        @Override
        protected String computeValue(boolean reset, GroupArticleComment2 response) {
            String cursor = "";
            // A null or empty allList yields an empty cursor. ListUtils4.get counts from the end,
            // so offset 1 is the last comment.
            if (response != null && response.allList != null && response.allList.size() != 0) {
                // lastComment is replaced only on a non-empty page; an empty page returns an empty
                // cursor but leaves the old lastComment in place.
                lastComment = (ArticleComment2) ListUtils4.get(response.allList, 1);
                cursor = lastComment.commentId + "";
            }
            return cursor;
        }


        /**
         * Runs the base apply first, then takes the server total and recounts loaded items from
         * this page's topList, so loadedReplyCount reflects only the latest page rather than a
         * running sum.
         */
        protected void onFirstPageLoaded(boolean refresh, GroupArticleComment2 vo) {
            super.applyResult(refresh, vo);
            totalReplyCount = vo.totalCount;
            loadedReplyCount = countVisibleReplies(presenter, vo);
            // A comment posted since the last load is named once with this page and then cleared,
            // so later pages do not repeat it.
            vo.sendCommentId = lastCommentId;

            lastCommentId = null;
            // The pending comment becomes the reply target only with a logged-in user and an
            // attached view, and is cleared afterwards either way.
            if (LoginManagerProxy.instance.isLogin() && isViewAttached()) {
                if (pendingComment != null) {
                    setReplyTarget(pendingComment);
                }
            }
            // The view gets the server total and the count recomputed for this page.
            if (isViewAttached()) {
                getView().updateCommentCount(totalReplyCount, loadedReplyCount);
            }
            pendingComment = null;
        }
    }

    /**
     * Without a login it asks for one and leaves the target unchanged. Null clears the target.
     * Another user's comment becomes the target, is shown in the view and is posted on the
     * EventBus as an ArticleCommentHolder; the user's own comment asks the view to confirm
     * deletion and keeps the old target.
     */
    public void setReplyTarget(ArticleComment2 comment) {
        if (!isLoggedIn()) {
            requestLogin();
        } else if (comment == null) {
            replyTarget = comment;
        } else {
            boolean isMine = UserProfileWrapper.getInstance().isCurrentUser(comment.getMixUserId());
            if (!isMine) {
                getView().updateReplyCommentInfo(comment);
                EventBus.getDefault().post(new ArticleCommentHolder(comment));
                replyTarget = comment;
            } else {
                //为自己评论
                getView().confirmCommentDelete(comment);
            }
        }
    }

    public void clearReplyTarget() {
        replyTarget = null;
    }

    /**
     * An id that does not parse as a long prints the stack trace and ends the call with no request
     * sent.
     */
    public void deleteReply(ArticleComment2 comment) {
        long articleCommentId = 0;
        try {
            articleCommentId = Long.parseLong(comment.commentId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        CommunityBizService.INSTANCE.deleteComment(clearStoreHolder.prepareClearStore(hashCode()), commentType.getId(), articleId, articleCommentId, sceneId, requestTag, new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {
                getView().onPreRequest();
            }

            @Override
            public void onFail(int errorCode, int subErrorCode, String msg) {
                if (isViewAttached()) {
                    getView().showError(true, errorCode, 11111111, msg);
                }
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    // The total drops by the comment plus its replies: a comment with 3 replies
                    // takes 4 off 20, leaving 16. With showHotFirst false, deleting a hot comment
                    // leaves the total unchanged; loadedReplyCount is never changed here.
                    if (showHotFirst || comment.articleCommentType != ArticleComment2.ArticleCommentType.HOT_COMMENT) {
                        totalReplyCount = totalReplyCount - 1 - comment.replyCount;
                    }
                    if (isViewAttached()) {
                        getView().replyCommentDeleted(comment);
                        getView().updateCommentCount(totalReplyCount, loadedReplyCount);
                    }
                } else {
                    // A false or null result still shows the generic toast even when the view is
                    // gone.
                    if (isViewAttached()) {
                        getView().dismissLoadingDialog();
                    }
                    ToastHelper2.showResToast(R.string.commonui_exception);
                }
            }

            @Override
            public void hitCache(boolean isHit, Boolean o) {

            }
        });

    }


    /**
     * Returns true in every case, including when no login exists and nothing is sent; the favor
     * key is not sent.
     */
    public boolean toggleFavor(String targetId, boolean favorStatus, int cancelFavor, int favorCount) {
        favorComment(targetId, favorStatus, cancelFavor, favorCount, false);
        return true;
    }

    /** favorComment without the favor key (as toggleFavor, but returns whether the request went out). */
    public boolean favorComment(String targetId, boolean favorStatus, int cancelFavor, int favorCount) {
        return favorComment(targetId, favorStatus, cancelFavor, favorCount, false);
    }

    /**
     * Updates the view at once with the flipped state and count, then restores the passed values
     * if the request fails or returns false. favorStatus is the state before the tap: true shows 5
     * likes as 4, false shows 5 as 6. Returns false only when a login is needed first.
     */
    public boolean favorComment(String targetId, final boolean favorStatus, int cancelFavor, int favorCount, boolean useFavorKey) {
        if (!isLoggedIn()) {
            requestLogin();
            return false;
        }

        if (isViewAttached()) {
            int op = favorStatus ? favorCount - 1 : favorCount + 1;
            getView().updateCommentFavorStatus(targetId, !favorStatus, op);
        }

        // The server gets 1 when favorStatus is true and 0 otherwise, with cancelFavor passed
        // through unchanged; favorKey is sent only when useFavorKey is set.
        CommunityBizService.INSTANCE.changeFavorStatusUnite(clearStoreHolder.prepareClearStore(hashCode()), targetId, cancelFavor, favorStatus ? 1 : 0, 0, useFavorKey ? favorKey : null, RegionInfoProxy.INSTANCE.getCityCode(), "", "", new MtopResultListener<Boolean>() {
            // Pre-tap values, used to put the view back on failure.
            String originalCommentId = targetId;
            boolean originalFavored = favorStatus;
            int originalFavorCount = favorCount;

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onFail(int errorCode, int subErrorCode, String msg) {
                if (isViewAttached()) {
                    getView().updateCommentFavorStatus(originalCommentId, originalFavored, originalFavorCount);
                    getView().showError(true, errorCode, 11111111, msg);
                }
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                // A true result needs nothing more, since the view was updated before the request.
                if (isSuccess == null || !isSuccess) {
                    if (isViewAttached()) {
                        ToastHelper2.showResToast(R.string.commonui_exception);
                        getView().updateCommentFavorStatus(originalCommentId, originalFavored, originalFavorCount);
                    }
                }
            }

            @Override
            public void hitCache(boolean isHit, Boolean o) {

            }
        });
        return true;
    }


    /**
     * Restarts the main list through its loader.
     */
    public void reloadList() {
        listLoader.clearResult();
    }

    /**
     * A successful login runs submitIfLoggedIn, which reloads the list; a cancelled or failed
     * login drops the pending comment.
     */
    public void requestLogin() {

        LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
            @Override
            public void onLoginSuccess() {
                submitIfLoggedIn();
            }

            @Override
            public void onLoginCancel() {
                pendingComment = null;
            }

            @Override
            public void onLoginFail() {
                pendingComment = null;
            }
        });
    }

    /**
     * The commentType argument, not the field, goes into the request. Under a nested target, cid
     * is the parent's id and the target's own id and the parent author's id go along; a top-level
     * target's id becomes cid, with toCommentId and the author id blanked. With no target, every
     * field is null.
     */
    public void replyToComment(CommentType commentType, String content, int hintType) {
        String toUserId = replyTarget == null ? null : replyTarget.getMixUserId();
        String nickName = replyTarget == null ? null : replyTarget.getNickName();
        String commentContent = replyTarget == null ? null : replyTarget.content;
        String toCommentId = replyTarget == null ? null : replyTarget.getCommentId();
        String replyCommentId = replyTarget == null || replyTarget.mParentArticleComment == null ? null : replyTarget.mParentArticleComment.commentId + "";
        String commentUserId = replyTarget == null || replyTarget.userVO == null ? null : replyTarget.userVO.mixUserId + "";

        if (replyTarget != null && replyTarget.mParentArticleComment == null) {
            replyCommentId = replyTarget.commentId;
            toCommentId = "";
            commentUserId = "";
        }

        sendCommentAfterLogin(commentType, toUserId, nickName, commentContent, content, toCommentId, hintType, replyCommentId, commentUserId);
    }

    /**
     * Reads the same target fields, then lets sendReplyWithTarget derive cid and the author id,
     * using the presenter's own comment type.
     */
    public void replyToTarget(String content, int hintType) {
        String toUserId = replyTarget == null ? null : replyTarget.getMixUserId();
        String nickName = replyTarget == null ? null : replyTarget.getNickName();
        String commentContent = replyTarget == null ? null : replyTarget.content;
        String toCommentId = replyTarget == null ? null : replyTarget.getCommentId();
        sendReplyWithTarget(toUserId, nickName, commentContent, content, toCommentId, hintType);
    }

    /**
     * Takes the caller's target details but still derives cid and the author id from replyTarget;
     * with no replyTarget both stay null, and a top-level replyTarget blanks toCommentId as in
     * replyToComment.
     */
    public void sendReplyWithTarget(String toUserId, String nickName, String toContent, String content, String toCommentId, int hintType) {
        String replyCommentId = replyTarget == null || replyTarget.mParentArticleComment == null ? null : replyTarget.mParentArticleComment.commentId + "";
        String commentUserId = replyTarget == null || replyTarget.userVO == null ? null : replyTarget.userVO.mixUserId + "";

        if (replyTarget != null && replyTarget.mParentArticleComment == null) {
            replyCommentId = replyTarget.commentId;
            toCommentId = "";
            commentUserId = "";
        }
        sendCommentAfterLogin(commentType, toUserId, nickName, toContent, content, toCommentId, hintType, replyCommentId, commentUserId);
    }


    /**
     * Returns at once while an earlier send is pending. The request itself goes out in the
     * callback's onLoginSuccess, so it waits on doLogin's outcome.
     */
    public void sendCommentAfterLogin(CommentType commentType, String toMixUserId, String toNickName, String toContent, String content, String toCommentId, int type, String cid, String topMixUserId) {

        if (submitting) {
            return;
        }

        submitting = true;

        // cid becomes the callback's parentCommentId, toCommentId its commentId and topMixUserId
        // its parentMixUserId.
        LoginManagerProxy.instance.doLogin(true, new CommentSubmitLoginCallback(this, commentType, cid, toCommentId, topMixUserId, content, toNickName, toMixUserId, toContent));


    }

    /**
     * Reloads the main list unless a pending comment is waiting and the user is logged out; then
     * it asks for login, whose success runs this again.
     */
    public void submitIfLoggedIn() {
        if (LoginManagerProxy.instance.isLogin() || pendingComment == null) {
            listLoader.clearResult();
        } else {
            requestLogin();
        }
    }

    /**
     * Changes what every later request targets and reloads at once through submitIfLoggedIn.
     */
    public void setCommentTarget(CommentType commentType, String articleId, String groupId) {
        this.commentType = commentType;
        this.articleId = articleId;
        this.groupId = groupId;
        submitIfLoggedIn();
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
        submitIfLoggedIn();
    }


    public boolean isLoggedIn() {
        return LoginManagerProxy.instance.isLogin();
    }


    /**
     * Prefers the profile nick; when the profile or its nick is missing or empty it falls back to
     * the login manager's display nick.
     */
    public String getUserNick() {
        String userNick = null;
        UserProfile currentUser = userSession.getUserProfile();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.userNick)) {
            userNick = currentUser.userNick;
        }

        if (TextUtils.isEmpty(userNick)) {
            userNick = LoginManagerProxy.instance.getUserName(ILoginManager.UserNameType.DISPLAY_NICK);
        }
        return userNick;
    }


    /**
     * An empty or missing profile icon yields null.
     */
    public String getUserIcon() {
        String userIcon = null;
        UserProfile currentUser = userSession.getUserProfile();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.userIcon)) {
            userIcon = currentUser.userIcon;
        }
        if (!TextUtils.isEmpty(userIcon)) {
            return userIcon;
        }

        return null;
    }

    /**
     * The comment total the list header shows: the server's count, kept in step locally as
     * comments are added or deleted.
     */
    public int getCommentCount() {
        return totalReplyCount;
    }

    /**
     * Total minus loaded: 30 total with 12 loaded gives 18.
     */
    public int getRemainingReplyCount() {
        return totalReplyCount - loadedReplyCount;
    }


    /**
     * Holds one outgoing comment's fields across the login prompt; being static, it reaches the
     * presenter only through the stored reference.
     */
    public static class CommentSubmitLoginCallback extends LoginBindListener {
        final ReplyCommentPresenter presenter;
        final CommentType commentType;
        final String parentCommentId;
        final String commentId;
        final String parentMixUserId;
        final String content;
        final String replyToNickname;
        final String replyToMixUserId;
        final String replyToContent;

        CommentSubmitLoginCallback(ReplyCommentPresenter presenter, CommentType type, String parentCommentId, String commentId, String parentMixUserId, String content, String replyToNickname, String replyToMixUserId, String replyToContent) {
            this.presenter = presenter;
            this.commentType = type;
            this.parentCommentId = parentCommentId;
            this.commentId = commentId;
            this.parentMixUserId = parentMixUserId;
            this.content = content;
            this.replyToNickname = replyToNickname;
            this.replyToMixUserId = replyToMixUserId;
            this.replyToContent = replyToContent;
        }

        @Override
        public void onLoginSuccess() {

            // articleId, sceneId, requestTag and favorKey are read from the presenter when login
            // succeeds, not when the send began.
            CommunityBizService.INSTANCE.addArticleComment2(presenter.clearStoreHolder.prepareClearStore(hashCode()), presenter.articleId, commentType.getId(), parentCommentId, commentId, parentMixUserId, content,
                    presenter.sceneId, presenter.requestTag, presenter.favorKey, RegionInfoProxy.INSTANCE.getCityCode(), "", "", new CommentSubmitListener(this));

        }

        @Override
        public void onLoginCancel() {
            // Clearing the flag lets the user send again.
            presenter.submitting = false;
        }

        @Override
        public void onLoginFail() {
            presenter.submitting = false;
        }
    }

    /**
     * Handles the add-comment response; on success it builds a local ArticleComment2 from the sent
     * fields and the current user so the view can show it without a reload.
     */
    public static class CommentSubmitListener implements MtopResultListener<String> {
        final CommentSubmitLoginCallback callback;

        CommentSubmitListener(CommentSubmitLoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            ((CommentView2) callback.presenter.getView()).onPreRequest();
        }

        @Override
        public void onFail(int errorCode, int subErrorCode, String msg) {
            if (callback.presenter.isViewAttached()) {
                // Error code 61001 on a BaseFragment view brings up an alert holding the server
                // message; any other failure goes to the view's error display.
                if (errorCode == 61001 && callback.presenter.getView() instanceof BaseFragment) {
                    ((BaseFragment) callback.presenter.getView()).getBaseActivity().alert("请修改相关内容", msg, "我知道了", null);
                } else {
                    ((CommentView2) callback.presenter.getView()).showError(true, errorCode, 11111111, msg);
                }
            }
            // Cleared even when the view is gone, so a later send is not blocked.
            callback.presenter.submitting = false;
        }

        @Override
        public void onSuccess(String s) {
            final ReplyCommentPresenter presenter = callback.presenter;
            // The total grows by one on every success; the loaded count grows only when the reply
            // answers a comment tagged as top.
            presenter.totalReplyCount++;
            if (presenter.replyTarget != null && presenter.replyTarget.articleCommentType == ArticleComment2.ArticleCommentType.TOP_COMMENT) {
                presenter.loadedReplyCount++;
            }

            if (presenter.isViewAttached()) {
                // The returned string is taken as the new comment's id and also goes to the next
                // page load through lastCommentId.
                presenter.lastCommentId = s;

                ArticleComment2 comment = ArticleComment2.newEmptyInstance();
                comment.commentId = s;
                comment.type = presenter.commentType.getName();
                comment.content = callback.content;
                comment.replyToNickname = callback.replyToNickname;
                comment.setMemberLevel(UserProfileWrapper.getInstance().getMemberFlag());
                comment.replyToMixUserId = callback.replyToMixUserId;
                comment.setMixUserId(getCurrentUserId(presenter));
                String nickName = presenter.getUserNick();
                comment.setNickName(nickName);
                if (!CollectionUtils6.isEmpty(presenter.userTags)) {
                    comment.userVO.tags = presenter.userTags;
                }

                // A reply to a nested reply carries that reply's author as atUserVO; a reply to a
                // top-level comment leaves it null.
                comment.atUserVO = presenter.replyTarget == null || presenter.replyTarget.mParentArticleComment == null ? null : presenter.replyTarget.userVO;

                // The parent is always top-level: replying to reply R under comment T gives parent
                // T. With no target the new comment is tagged as latest.
                ArticleComment2 parentComment = presenter.replyTarget == null ? null : presenter.replyTarget;
                if (parentComment != null && parentComment.mParentArticleComment != null) {
                    parentComment = parentComment.mParentArticleComment;
                }
                comment.mParentArticleComment = parentComment;
                if (parentComment == null) {
                    comment.articleCommentType = ArticleComment2.ArticleCommentType.LATEST_COMMENT;
                }
                comment.replyToContent = callback.replyToContent;
                String userIcon = presenter.getUserIcon();
                comment.setUserAvatar(userIcon);
                comment.platform = 4;
                comment.commentTime = TimeSyncer.h.i();
                if (callback.presenter.userSession != null && callback.presenter.userSession.getUserProfile() != null) {
                    comment.setMasterTag(callback.presenter.userSession.getUserProfile().masterTag);
                }
                ((CommentView2) callback.presenter.getView()).addCommentSuccess(comment);

                //只有热评时，在热评列表发评论, 把热评的评论数-1
                if (!presenter.showHotFirst) {
                    //回复二级评论，且被回复的是热评，总评论数应该-1
                    if (comment.mParentArticleComment != null && comment.mParentArticleComment.articleCommentType == ArticleComment2.ArticleCommentType.HOT_COMMENT) {
                        presenter.totalReplyCount -= 1;
                    }

                }
                ((CommentView2) callback.presenter.getView()).updateCommentCount(callback.presenter.totalReplyCount, callback.presenter.loadedReplyCount);
            }

            // Cleared even when the view is gone, so the next send starts without a target unless
            // setReplyTarget runs again.
            presenter.replyTarget = null;

            presenter.submitting = false;
        }

        /**
         * The presenter argument is not used; the id comes from the user profile wrapper.
         */
        private String getCurrentUserId(ReplyCommentPresenter presenter) {
            return UserProfileWrapper.getInstance().getMixUserId();
        }

        @Override
        public void hitCache(boolean isHit, String o) {
        }
    }


    /**
     * Sums each visible top comment and its replies; displayStatus -1 items are left out. For
     * example, two visible top comments with 2 and 0 replies give 4. A missing topList gives
     * 0.
     */
    private static int countVisibleReplies(ReplyCommentPresenter presenter, GroupArticleComment2 vo) {
        int replyCount = 0;
        if (vo.topList == null) {
            return replyCount;
        }
        for (ArticleComment2 item : vo.topList) {
            //一级评论+回复数量
            if (item != null && item.displayStatus != -1) {
                replyCount += 1 + item.replyCount;
            }
        }
        return replyCount;
    }

}
