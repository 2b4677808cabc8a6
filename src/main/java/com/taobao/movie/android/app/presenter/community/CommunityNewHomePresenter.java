/*
 * Loads the community home page and its paged feed, and posts comments once the user is logged in.
 * loadCommunityFeed picks the home request for a refresh or the feed request for the next page,
 * and sends it with a fresh MyApiConsumer whose callbacks update the paging state (requesting,
 * hasMoreData, lastFeedId) and the view. A refresh also stores defaultAreaId and the club data.
 * commentWithLogin sets submitting, runs a login step and then sendComment; submitting is cleared
 * by the comment result callbacks or by a cancelled or failed login through LoginManagerProxy.
 * detachView closes requestManager, which supplies the clear store used by the comment request.
 */
package com.taobao.movie.android.app.presenter.community;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.vinterface.community.ICommunityNewHomeView;
import com.taobao.movie.android.common.login.LoginExt;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.dolores.DoloresRequestManager;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel;
import com.taobao.movie.android.integration.oscar.model.UserVO;
import com.taobao.movie.android.utils.DataUtil;

import kotlin.Unit;

public class CommunityNewHomePresenter extends LceeBasePresenter {
    // Hot-patch hook: when a patch supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Copied from the response only on a refresh; next-page responses leave it unchanged.
     */
    private long defaultAreaId;
    /**
     * False until the first refresh, so a next-page call made before any refresh is refused. After
     * each response it is true only when that response held at least one feed item.
     */
    private boolean hasMoreData = false;
    /**
     * Paging cursor: the id of the last feed item in the most recent non-empty response. An empty
     * response keeps the previous value.
     */
    private String lastFeedId = null;
    /**
     * Mode of the current load. onRequestSuccess reads it to pick its branch and passes it on to
     * the view.
     */
    private boolean refresh = false;
    /**
     * While true, loadCommunityFeed refuses to start another load.
     */
    private boolean requesting = false;
    protected DoloresRequestManager requestManager;
    protected UserProfileWrapper userProfile;
    private YilianClubVO yilianClub;
    /**
     * Reused for every refresh; only its lastId and city code change between calls.
     */
    private GetNewCommunityRequest homeRequest = new GetNewCommunityRequest();
    /**
     * Reused for every next-page load, carrying lastFeedId as its cursor.
     */
    private GetNewCommunityFeedRequest feedRequest = new GetNewCommunityFeedRequest();
    /**
     * Guards against a second comment being sent while one is still in progress.
     */
    boolean submitting = false;

    /**
     * Receives the callbacks of one load and writes the outer presenter's paging fields directly,
     * so the result lands in the presenter that started the load.
     */
    public class MyApiConsumer {
        private static transient ISurgeon $surgeonFlag;

        private MyApiConsumer() {
        }

        public void onRequestStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Marks a load as running until success or error clears the flag.
            CommunityNewHomePresenter.this.requesting = true;
            if (CommunityNewHomePresenter.this.isViewAttached()) {
                CommunityNewHomePresenter.this.getView();
            }
        }

        public void onRequestSuccess(CommunityHomepageVO communityHomepageVO) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, communityHomepageVO});
                return;
            }
            // Cleared before the checks below, so a null body or a detached view still allows the
            // next load.
            CommunityNewHomePresenter.this.requesting = false;
            if (communityHomepageVO == null || !CommunityNewHomePresenter.this.isViewAttached()
                    || CommunityNewHomePresenter.this.getView() == null) {
                return;
            }
            if (CommunityNewHomePresenter.this.refresh) {
                // A refresh with no club, no art show tabs, no festivals and no feed items shows
                // the empty state. In that case the earlier area id, club and cursor are kept.
                if (communityHomepageVO.yilianClub == null && DataUtil.isEmpty(communityHomepageVO.artShowTabs) && DataUtil.isEmpty(communityHomepageVO.showFestivals) && DataUtil.isEmpty(communityHomepageVO.communityFeedList)) {
                    ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).showEmpty();
                    return;
                }
                CommunityNewHomePresenter.this.defaultAreaId = communityHomepageVO.defaultAreaId;
                CommunityNewHomePresenter.this.yilianClub = communityHomepageVO.yilianClub;
                // Example: 20 items give hasMoreData true and lastFeedId set to the id at index
                // 19. Zero items give false, and lastFeedId is left as it was.
                int feedCount = DataUtil.getSize(communityHomepageVO.communityFeedList);
                if (feedCount <= 0) {
                    CommunityNewHomePresenter.this.hasMoreData = false;
                } else {
                    CommunityNewHomePresenter.this.hasMoreData = true;
                }
                if (feedCount > 0) {
                    CommunityNewHomePresenter.this.lastFeedId = communityHomepageVO.communityFeedList.get(feedCount - 1).id;
                }
                ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).showCommunityData(communityHomepageVO, CommunityNewHomePresenter.this.refresh);
            } else {
                // A next-page response updates only the paging state; the area id and the club
                // keep the values from the last refresh.
                int feedCount = DataUtil.getSize(communityHomepageVO.communityFeedList);
                if (feedCount <= 0) {
                    CommunityNewHomePresenter.this.hasMoreData = false;
                } else {
                    CommunityNewHomePresenter.this.hasMoreData = true;
                }
                if (feedCount > 0) {
                    CommunityNewHomePresenter.this.lastFeedId = communityHomepageVO.communityFeedList.get(feedCount - 1).id;
                }
                ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).showCommunityData(communityHomepageVO, CommunityNewHomePresenter.this.refresh);
            }
        }

        public void onRequestError(@NonNull DoloresResponse<CommunityHomepageVO> doloresResponse) {
            String str = "";
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, doloresResponse});
                return;
            }
            CommunityNewHomePresenter.this.requesting = false;
            if (doloresResponse == null || !CommunityNewHomePresenter.this.isViewAttached() || CommunityNewHomePresenter.this.getView() == null) {
                return;
            }
            // The status is passed in both code positions of showError, and a null or empty
            // message becomes an empty string.
            int status = doloresResponse.getStatus();
            String message = doloresResponse.getMessage();
            ICommunityNewHomeView iCommunityNewHomeView = (ICommunityNewHomeView) CommunityNewHomePresenter.this.getView();
            boolean z = true;
            if (!TextUtils.isEmpty(message)) {
                str = message;
            }
            iCommunityNewHomeView.showError(z, status, status, str);
        }
    }

    public CommunityNewHomePresenter() {
        this.userProfile = UserProfileWrapper.getInstance();
        this.requestManager = new DoloresRequestManager();
    }

    /**
     * Does nothing when str or str2 is empty. str is parsed with parseIntOrZero, so a non-numeric
     * value is sent as 0. str3 and the current city code go in as given, and the clear store keyed
     * by this presenter's hashCode ties the request to requestManager.
     */
    private void sendComment(String str, String str2, final String str3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str, str2, str3});
            return;
        }
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        CommunityBizService communityBizService = CommunityBizService.INSTANCE;
        DoloresClearStoreProvider prepareClearStore = this.requestManager.prepareClearStore(hashCode());
        int n = DataUtil.parseIntOrZero(str);
        RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
        communityBizService.addArticleComment2(prepareClearStore, str2, n, "", "", "", str3, "", "", "", regionInfoProxy.getCityCode(), "", "", new MtopResultListener<String>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(String str4) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "3")) {
                    surgeon2.surgeon$dispatch("3", new Object[]{this, str4});
                    return;
                }
                // Builds a local comment from the sent text and the cached user profile, so the
                // view can show it without reloading. When no profile is cached, the author fields
                // stay unset.
                if (CommunityNewHomePresenter.this.isViewAttached()) {
                    CommunityCommentMainTabModel communityCommentMainTabModel = new CommunityCommentMainTabModel();
                    communityCommentMainTabModel.content = str3;
                    UserVO userVO = new UserVO();
                    if (CommunityNewHomePresenter.this.userProfile.getCachedUserProfile() != null) {
                        userVO.avatar = CommunityNewHomePresenter.this.userProfile.getCachedUserProfile().userIcon;
                        userVO.nickName = CommunityNewHomePresenter.this.userProfile.getUserNick();
                        userVO.unionMemberLevel = CommunityNewHomePresenter.this.userProfile.getMemberFlag();
                        userVO.userNick = CommunityNewHomePresenter.this.userProfile.getUserNick();
                    }
                    communityCommentMainTabModel.userVO = userVO;
                    ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).addCommentSuccess(communityCommentMainTabModel);
                    ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).hideProgressDialog();
                }
                // Cleared even when the view is gone, so a later comment is not blocked.
                CommunityNewHomePresenter.this.submitting = false;
            }

            @Override
            public void onFail(int i, int i2, String str4) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "4")) {
                    surgeon2.surgeon$dispatch("4", new Object[]{this, i, i2, str4});
                    return;
                }
                if (CommunityNewHomePresenter.this.isViewAttached()) {
                    // Status 61001 with a BaseFragment view hides the progress dialog and shows an
                    // activity alert with the server message. Every other failure goes to
                    // showError.
                    if (i != 61001 || !(CommunityNewHomePresenter.this.getView() instanceof BaseFragment)) {
                        ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).showError(true, i, i2, str4);
                        ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).hideProgressDialog();
                    } else {
                        ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).hideProgressDialog();
                        ((BaseFragment) CommunityNewHomePresenter.this.getView()).getBaseActivity().alert("请修改相关内容", str4, "我知道了", null);
                    }
                }
                CommunityNewHomePresenter.this.submitting = false;
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                ((ICommunityNewHomeView) CommunityNewHomePresenter.this.getView()).showProgressDialog();
            }

            @Override
            public void hitCache(boolean z, String str4) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, z, str4});
                }
            }
        });
    }

    // Sends the comment once the login step has finished.
    public static Unit postComment(CommunityNewHomePresenter communityNewHomePresenter, String str, String str2, String str3) {
        communityNewHomePresenter.sendComment(str, str2, str3);
        return null;
    }

    public long getDefaultAreaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Long) surgeon.surgeon$dispatch("6", new Object[]{this})).longValue();
        }
        return this.defaultAreaId;
    }

    public YilianClubVO getYilianClub() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (YilianClubVO) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.yilianClub;
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue();
        }
        return this.hasMoreData;
    }

    public boolean isInClub() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        YilianClubVO yilianClubVO = this.yilianClub;
        // True only when club data is known and inClub equals 1. Before any refresh, or after
        // setYilianClub(null), the result is false.
        return yilianClubVO != null && 1 == yilianClubVO.inClub;
    }

    /**
     * Returns true when a request was sent. A refresh (z true) resets hasMoreData first, so it is
     * refused only while another load is running. A next-page call is also refused after an empty
     * response.
     */
    public boolean loadCommunityFeed(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, z})).booleanValue();
        }
        if (this.requesting) {
            return false;
        }
        this.refresh = z;
        if (z) {
            this.hasMoreData = true;
        }
        if (!this.hasMoreData) {
            return false;
        }
        if (z) {
            // A refresh clears the home cursor so the list starts from the top; paging continues
            // from the last item seen.
            this.homeRequest.setLastId(null);
        } else {
            this.feedRequest.setLastId(this.lastFeedId);
        }
        MyApiConsumer myApiConsumer = new MyApiConsumer();
        if (z) {
            this.homeRequest.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
            // Each of start, success and failure is routed into the consumer created for this
            // call.
            Dolores.ofBaseRequest(this.homeRequest).withViewModel(viewModel).executeAsync().doOnStart(request -> myApiConsumer.onRequestStart()).doOnSuccess(data -> myApiConsumer.onRequestSuccess((CommunityHomepageVO) data)).doOnFail(response -> myApiConsumer.onRequestError(response));
            return true;
        }
        this.feedRequest.setCityCode(RegionInfoProxy.INSTANCE.getCityCode());
        Dolores.ofBaseRequest(this.feedRequest).withViewModel(viewModel).executeAsync().doOnStart(request -> myApiConsumer.onRequestStart()).doOnSuccess(data -> myApiConsumer.onRequestSuccess((CommunityHomepageVO) data)).doOnFail(response -> myApiConsumer.onRequestError(response));
        return true;
    }

    public void setYilianClub(YilianClubVO yilianClubVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, yilianClubVO});
        } else {
            this.yilianClub = yilianClubVO;
        }
    }

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mvpView});
        } else {
            // The cast means the attached view must implement ICommunityNewHomeView.
            super.attachView((ICommunityNewHomeView) mvpView);
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // The request manager is closed after the base detach, releasing the store that comment
        // requests were registered with.
        this.requestManager.close();
    }

    /**
     * Ignored while a comment is being submitted or when str or str2 is empty; otherwise it sets
     * submitting before the login step.
     */
    public void commentWithLogin(final String str, final String str2, final String str3) {
        Fragment fragment;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str, str2, str3});
        } else if (this.submitting || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
        } else {
            this.submitting = true;
            // A Fragment view uses the fragment login helper, which calls postComment after login.
            // Any other view goes through LoginManagerProxy, whose cancel and fail callbacks reset
            // submitting.
            if (getView() instanceof Fragment) {
                fragment = (Fragment) getView();
            } else {
                fragment = null;
            }
            if (fragment != null) {
                LoginExt.fragmentLoginThen(fragment, () -> postComment(this, str, str2, str3));
            } else {
                LoginManagerProxy.INSTANCE.doLogin(true, new SimpleLoginListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onLoginSuccess() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "3")) {
                            surgeon2.surgeon$dispatch("3", new Object[]{this});
                            return;
                        }
                        CommunityNewHomePresenter.this.sendComment(str, str2, str3);
                    }

                    @Override
                    public void onLoginCancel() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        CommunityNewHomePresenter.this.submitting = false;
                    }

                    @Override
                    public void onLoginFail() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this});
                            return;
                        }
                        CommunityNewHomePresenter.this.submitting = false;
                    }
                });
            }
        }
    }
}
