/*
 * Loads a community home page and submits article comments for an attached view. A refresh sends
 * GetNewCommunityRequest, and a load-more sends GetNewCommunityFeedRequest carrying the id of the
 * last feed item seen. Both requests report to a HomepageCallback, which updates the presenter's
 * shared loading, hasFeeds and lastFeedId fields and passes the data to the view. Comments go
 * through a login step first, and the submitting flag drops repeat submissions while one is
 * pending. The request cache is closed when the view detaches.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO;
import com.taobao.movie.android.app.presenter.community.GetNewCommunityFeedRequest;
import com.taobao.movie.android.app.presenter.community.GetNewCommunityRequest;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.app.vinterface.community.ICommunityNewHomeView;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel;
import com.taobao.movie.android.integration.oscar.model.UserVO;

import kotlin.Unit;

public class CommunityHomePresenter extends LceeListPresenter<ICommunityNewHomeView> {

    /**
     * Used only for refreshes, and its last id is cleared before each one.
     */
    private GetNewCommunityRequest homeRequest;

    /**
     * Used only for load-more pages, and it carries lastFeedId.
     */
    private GetNewCommunityFeedRequest feedRequest;

    /**
     * 上次请求的lastId
     */
    private String lastFeedId = null;

    /**
     * Gates load-more and backs hasMore. A refresh sets it true before sending, and each
     * successful non-empty-check response sets it from whether communityFeedList has items.
     */
    private boolean hasFeeds = false;

    /**
     * Set true when a request starts and false on success or failure. While it is true,
     * loadHomepage refuses every call.
     */
    private boolean loading = false;

    /**
     * Records whether the last accepted loadHomepage call was a refresh, so the callback knows
     * which branch to run.
     */
    private boolean refreshing = false;

    /**
     * Taken only from refresh responses that are not empty.
     */
    private long defaultAreaId;

    private YilianClubVO yilianClub;


    /**
     * Set before login starts, so taps during login or while the request is in flight are ignored.
     */
    boolean submitting = false;

    protected UserProfileWrapper userSession;
    /**
     * Supplies the store for comment requests, keyed on this presenter's hashCode, and is closed
     * in detachView.
     */
    protected DefaultClearStoreProvider requestCache;

    public CommunityHomePresenter() {
        homeRequest = new GetNewCommunityRequest();
        feedRequest = new GetNewCommunityFeedRequest();
        userSession = UserProfileWrapper.getInstance();
        requestCache = new DefaultClearStoreProvider();
    }

    // Runs the comment submission once login has completed
    public static Unit submitCommentAfterLogin(CommunityHomePresenter presenter, String objId, String articleId,
            String commentContent) {
        presenter.submitComment(objId, articleId, commentContent);
        return null;
    }

    @Override
    public void attachView(ICommunityNewHomeView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The cache is closed after the superclass detach, so its lifetime follows the view
        // attachment.
        requestCache.close();
    }

    /**
     * Returns false without sending anything while a load is running, or for a load-more when
     * hasFeeds is false. It returns true once a request is dispatched. For example, after a
     * refresh that returned no feeds, loadHomepage(false) returns false, but loadHomepage(true)
     * still proceeds because a refresh resets hasFeeds to true first.
     */
    public boolean loadHomepage(final boolean isRefresh) {
        if (loading) {
            return false;
        }

        refreshing = isRefresh;

        if (isRefresh) {
            hasFeeds = true;
        }

        if (!hasFeeds) {
            return false;
        }

        if (isRefresh) {
            homeRequest.setLastId(null); // refresh清空
        } else {
            // Pages by the id of the last feed item from the previous response.
            feedRequest.setLastId(lastFeedId);
        }

        // The callback keeps no state of its own and writes the presenter's fields.
        HomepageCallback callback = new HomepageCallback();
        if (isRefresh) {
            // The city code is read at send time, so a city change applies from the next request.
            homeRequest.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
            DoloresRequestBuilder.ofBaseRequest(homeRequest)
                    .withViewModel(viewModel)
                    .executeAsync()
                    .doOnStart(callback::onRequestStart)
                    .doOnSuccess(callback::onRequestSuccess)
                    .doOnFail(callback::onRequestFail);
        } else {
            feedRequest.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
            DoloresRequestBuilder.ofBaseRequest(feedRequest)
                    .withViewModel(viewModel)
                    .executeAsync()
                    .doOnStart(callback::onRequestStart)
                    .doOnSuccess(callback::onRequestSuccess)
                    .doOnFail(callback::onRequestFail);
        }
        return true;
    }

    public class HomepageCallback {
        /**
         * Marks the load as running so further loadHomepage calls are rejected until success or
         * failure.
         */
        public void onRequestStart(DoloresRequest<CommunityHomepageVO> request) {
            loading = true;
            if (isViewAttached()) {
                ICommunityNewHomeView view = getView();
            }
        }

        /**
         * Clears loading so later loads can run. The response status is passed as both the code
         * and the biz code, and a null or empty message becomes "".
         */
        public void onRequestFail(DoloresResponse<CommunityHomepageVO> result) {
            loading = false;
            if (result != null && isViewAttached() && getView() != null) {
                int code = result.getStatus();
                String msg = result.getMessage();
                getView().showError(true, code, code, TextUtils.isEmpty(msg) ? "" : msg);
            }
        }

        /**
         * loading is cleared even for a null result, which then changes nothing else.
         */
        public void onRequestSuccess(@Nullable CommunityHomepageVO vo) {
            loading = false;
            if (vo == null) {
                return;
            }

            if (isViewAttached() && getView() != null) {
                if (isRefreshing()) {
                    // A refresh with no club and empty tabs, festivals and feeds shows the empty
                    // state and returns early. defaultAreaId, yilianClub and lastFeedId keep their
                    // old values, and hasFeeds stays true from loadHomepage.
                    if (vo.yilianClub == null
                            && CollectionUtils6.isEmpty(vo.artShowTabs)
                            && CollectionUtils6.isEmpty(vo.showFestivals)
                            && CollectionUtils6.isEmpty(vo.communityFeedList)) {
                        getView().showEmpty();
                        return;
                    }

                    // save defaultAreaId
                    defaultAreaId = vo.defaultAreaId;

                    // 一粒会员处理
                    yilianClub = vo.yilianClub;

                    // 有无更多话题
                    int size = CollectionUtils6.size(vo.communityFeedList);
                    // Example: a page of 20 feeds sets hasFeeds true and lastFeedId to the 20th
                    // item's id. An empty page sets hasFeeds false, so later load-more calls are
                    // refused.
                    if (size <= 0) {
                        hasFeeds = false;
                    } else {
                        hasFeeds = true;
                    }

                    // record lastId
                    if (size > 0) {
                        lastFeedId = vo.communityFeedList.get(size - 1).id;
                    }

                    // The view receives the refresh flag, true in this branch.
                    getView().showCommunityData(vo, isRefreshing());
                } else {
                    // A load-more only reads the feed list, leaving defaultAreaId and yilianClub
                    // unchanged.
                    int size = CollectionUtils6.size(vo.communityFeedList);
                    // 有无更多话题
                    if (size <= 0) {
                        hasFeeds = false;
                    } else {
                        hasFeeds = true;
                    }
                    // record lastId
                    if (size > 0) {
                        lastFeedId = vo.communityFeedList.get(size - 1).id;
                    }

                    getView().showCommunityData(vo, isRefreshing());
                }
            }
        }
    }

    private boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ignored when a submission is pending or when objId or articleId is empty. Otherwise
     * submitting is set before login. On the listener path, a login failure or cancel clears it,
     * and the request's success or failure clears it later.
     */
    public void submitCommentWithLogin(String objId, String articleId, String commentContent) {
        if (submitting || TextUtils.isEmpty(objId) || TextUtils.isEmpty(articleId)) {
            return;
        }
        submitting = true;
        Fragment fragment = null;
        // A Fragment view uses the fragment-bound login helper. Any other view, including null,
        // goes through the global login manager with a listener.
        if (getView() instanceof Fragment) {
            fragment = (Fragment) getView();
        }
        if (fragment != null) {
            LoginFragmentUtils.runAfterLogin(fragment, () -> submitCommentAfterLogin(this, objId, articleId, commentContent));
        } else {
            LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    submitComment(objId, articleId, commentContent);
                }

                @Override
                public void onLoginFail() {
                    submitting = false;
                }

                @Override
                public void onLoginCancel() {
                    submitting = false;
                }
            });
        }
    }

    /**
     * Rechecks the ids because it is reached from login callbacks. objId is parsed to a long and
     * then narrowed to int, so only ids within int range arrive unchanged.
     */
    private void submitComment(String objId, String articleId, String commentContent) {
        if (TextUtils.isEmpty(objId) || TextUtils.isEmpty(articleId)) {
            return;
        }
        // objId is sent as the comment type. The cache entry is keyed on this presenter's hashCode.
        CommunityBizService.INSTANCE.addArticleComment2(requestCache.prepareClearStore(this.hashCode()),
                articleId, (int) CollectionUtils6.toLong(objId),
                "",
                "",
                "",
                commentContent,
                "",
                "",
                "",
                RegionInfoProxy.INSTANCE.getCityCode(),
                "",
                "",
                new MtopResultListener<String>() {

                    @Override
                    public void onPreExecute() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The view only gets a locally built comment, holding the entered text and
                        // the current user's avatar, nick and member flag. If there is no profile,
                        // the user fields stay unset.
                        if (isViewAttached()) {
                            CommunityCommentMainTabModel commentModel = new CommunityCommentMainTabModel();
                            commentModel.content = commentContent;
                            UserVO userModel = new UserVO();
                            if (userSession.getUserProfile() != null) {
                                userModel.avatar = userSession.getUserProfile().userIcon;
                                userModel.nickName = userSession.getUserNick();
                                userModel.unionMemberLevel = userSession.getMemberFlag();
                                userModel.userNick = userSession.getUserNick();
                            }
                            commentModel.userVO = userModel;
                            getView().addCommentSuccess(commentModel);
                            getView().hideProgressDialog();
                        }
                        // Cleared whether or not the view is still attached, so a later submission
                        // can run.
                        submitting = false;
                    }

                    @Override
                    public void onFail(int code, int bizCode, String msg) {
                        if (isViewAttached()) {

                            // Code 61001 on a BaseFragment view shows a modal alert with the
                            // server message. Other codes, or views that are not BaseFragment, go
                            // to showError with both codes.
                            if (code == 61001 && getView() instanceof BaseFragment) {
                                getView().hideProgressDialog();
                                ((BaseFragment) getView()).getBaseActivity().alert("请修改相关内容", msg, "我知道了", null);
                            } else {
                                getView().showError(true, code, bizCode, msg);
                                getView().hideProgressDialog();
                            }

                        }
                        submitting = false;
                    }

                    @Override
                    public void hitCache(boolean isSystemError, String data) {

                    }

                });
    }

    public long getDefaultAreaId() {
        return defaultAreaId;
    }

    /**
     * True only when a club object is present and its inClub equals 1. A null club or any other
     * value gives false.
     */
    public boolean isInClub() {
        if (yilianClub != null && yilianClub.inClub == 1) {
            return true;
        }
        return false;
    }

    public YilianClubVO getYilianClub() {
        return yilianClub;
    }

    /**
     * Overrides the value from the last refresh; the next non-empty refresh replaces it.
     */
    public void setYilianClub(YilianClubVO yilianClub) {
        this.yilianClub = yilianClub;
    }

    /**
     * True from the start of a refresh until a response arrives with no feed items.
     */
    @Override
    public boolean hasMore() {
        return hasFeeds;
    }

}
