/*
 * Presenter behind a film detail page, generic over its IFilmDetailView. attachView creates the
 * Oscar, region and login services, and initParam reads the show and options from a Bundle.
 * onViewContentInited then calls refreshShow; a fresh show result fans out to comment, article,
 * movie-date, discussion and want-index loads, each through a lazily built use case that renders
 * one block on the view. Nested MtopResultListener classes write want, like and favor replies back
 * into the shared show and comment models. Service requests issued here carry the presenter's
 * hashCode, so detachView can cancel them together.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.AddDiscussParam;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.rxjava.RxRequestManager;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.android.service.banner.IndependentAdvertiseRequest;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.CompositeDisposable2;
import unnamed.DeleteSuccessListener;
import unnamed.DoloresRequestBuilder;
import unnamed.LocationSdk;
import unnamed.RegionProvider;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;
import unnamed.ShawshankOscarExtService;
import unnamed.ToastHelper2;

/**
 * Subclasses can hook onShowLoaded, which runs after each fresh show result. Most loads build
 * their use case from getView().getActivity(), so they need an attached view.
 */
public abstract class FilmDetailBasePresenter<T extends IFilmDetailView> extends LceeDefaultPresenter<T> {
    /**
     * When InstrumentAPI reports that this flag supports a given key, the method passes itself and
     * its arguments to surgeon$dispatch and returns without running its own body. Most methods in
     * this class and its nested listeners begin with such a check.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The three services are created only in attachView. Any load, listener or login helper that
     * runs before attachView would find them null.
     */
    protected RegionExtService regionService;
    protected LoginExtService loginService;
    protected OscarExtService oscarService;

    /**
     * Shared show model. It is set from the Bundle in initParam, replaced by each show result, and
     * then changed in place by the want and comment listeners.
     */
    public ShowMo show;  // KEY_SHOW_MO
    public FilmDetailMovieDateMo movieDateInfo;
    /**
     * Latest comment tab result. It is kept even when it arrives before the show, so the show
     * callback can render it later, and CommentGoodListener searches it for liked comments.
     */
    public TabShowComment showCommentTab;
    public FilmDetailArticle articleData;
    /**
     * Fixed once in initParam from the Bundle's show and read by every request. An empty value
     * makes loadShow report a system error instead of sending a request.
     */
    private String showId;
    public String couponId;
    public String activityId;
    /**
     * Optional Bundle extras, null when the keys are absent.
     */
    public String presaleCode;

    /**
     * Each use case is built on the first load of its kind and reused for every later refresh.
     */
    private LceeDefaultMtopUseCase<ShowMo> showUseCase;
    private LceeSimpleMtopUseCase<TabShowComment> commentUseCase;
    private LceeSimpleMtopUseCase<FilmDetailArticle> articleUseCase;
    private LceeSimpleMtopUseCase<FilmDetailMovieDateMo> movieDateUseCase;
    private LceeSimpleMtopUseCase<DiscussionResult> discussUseCase;
    /**
     * The value 1 asks for a one-time scroll to the comment block when comments first render. It
     * is set back to -1 after that scroll.
     */
    private int scrollToComments = -1; //1 to comments
    /**
     * Created in initParam and cleared in detachView; the null check there covers a detach without
     * initParam.
     */
    private CompositeDisposable2 requestHelper;
    /**
     * Read only by the banner request in onViewContentInited. It is set in attachView when the
     * view is a Fragment or FragmentActivity.
     */
    BaseViewModel viewModel;
    /**
     * Filled by splitBanners, which maps each of the two advertise container codes to its filtered
     * banner list.
     */
    protected Map<String, List<BannerMo>> bannerMap = new HashMap<>();

    @Override
    public void attachView(T view) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, view});
            return;
        }
        // The base class stores the view first, so later isViewAttached and getView calls see it.
        super.attachView((T) view);
        // The view model comes from whichever Android host the view is. Any other view type leaves
        // it unset, and that unset value is then passed to the banner request.
        if (view instanceof Fragment) {
            viewModel = ViewModelUtil.getBaseViewModel((Fragment) view);
        } else if (view instanceof FragmentActivity) {
            viewModel = ViewModelUtil.getBaseViewModel((FragmentActivity) view);
        }
        // The services are recreated on every attach, so a re-attached presenter gets new
        // instances.
        oscarService = new ShawshankOscarExtService();
        regionService = new RegionExtServiceImpl();
        loginService = new LoginExtServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, new Boolean(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Requests are cancelled by this presenter's hashCode, the tag they were issued with. This
        // covers all three services and the Rx request manager, so replies for a detached view
        // stop being delivered.
        oscarService.cancel(hashCode());
        regionService.cancel(hashCode());
        loginService.cancel(hashCode());
        // Pairs with the register call in onViewContentInited, so AddDiscussParam events stop
        // reaching a detached presenter.
        EventBus.getDefault().unregister(this);
        RxRequestManager.RxRequestManagerHolder.INSTANCE.getRxRequestService().cancel(hashCode());
        if (requestHelper != null) {
            requestHelper.clear();
        }
    }

    @Override
    public void initParam(Bundle savedState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedState});
            return;
        }
        // savedState must be non-null. A missing show key leaves show and showId null, and
        // loadShow later turns that into an error view instead of a request.
        show = (ShowMo) savedState.getSerializable("KEY_SHOW_MO");
        // Absent keys fall back to -1 for the scroll flag and to null for the strings.
        scrollToComments = savedState.getInt("scrolltocomments", -1);
        couponId = savedState.getString("couponid");
        activityId = savedState.getString("KEY_ACTIVITY_ID");
        presaleCode = savedState.getString("presalecode");
        requestHelper = new CompositeDisposable2();
        if (show != null) {
            // showId is captured only here. Later show results replace the show object but never
            // this id, so every follow-up request keeps using the Bundle's id.
            showId = show.id;
            // Friend count, friend list and friend remark on the passed-in show are reset before
            // the title bar first renders it.
            show.friendCount = 0;
            show.friends = null;
            show.friendRemark = 0.0;
            if (isViewAttached()) {
                getView().updateTitlebar(show);
            }
        }

    }

    /**
     * Hook called after a fresh, non-cache show result, between the comment reload and the article
     * load. The base version has nothing beyond the dispatch check.
     */
    protected void onShowLoaded() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }

    }

    public ShowMo getShow() {
        return show;
    }

    /**
     * Starts the intent once the user is signed in; the login dialog comes first when needed.
     */
    public void startIntentAfterLogin(Intent intent) {
        // Needs an attached view and the loginService from attachView. The listener starts the
        // intent only when the login reports status 0 and the view is still attached.
        loginService.preLoginWithDialog(getView().getActivity(), new StartActivityOnLoginListener(this, intent));
    }

    /**
     * 刷新
     */
    public void refreshShow() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Refreshing also reloads comments first, through loadShow(true).
        loadShow(true);

    }

    /**
     * 刷新
     */
    public void onEventMainThread(AddDiscussParam param) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, param});
            return;
        }
        // EventBus delivers AddDiscussParam here on the main thread because of the
        // onEventMainThread name. Discussions reload with notCache false, and the view then
        // scrolls to the discussion area.
        loadDiscuss(false);
        if (isViewAttached()) {
            getView().scrollToDiscussZone();
        }
    }

    /**
     * Here the dispatch check uses if/else instead of an early return, with the same effect:
     * loadShow(false) runs only when the flag does not take the call.
     */
    public void loadShowCached() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else {
            loadShow(false);
        }

    }


    /**
     * 展现详情
     */
    public void loadShow(boolean force) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, new Boolean(force)});
            return;
        }
        // With no showId, nothing is requested. An attached view shows the system failure message
        // instead.
        if (TextUtils.isEmpty(showId)) {
            if (isViewAttached() && getView() != null) {
                getView().showError(false, 1, -1, ResourceUtils.getString(R.string.error_system_failure));
            }
            return;
        }
        // A forced load also reloads comments at once with notCache true, before the show request
        // starts.
        if (force) {
            loadComments(true);
        }
        // Built only once, from the view's activity, so the first call needs an attached view.
        if (showUseCase == null) {
            (showUseCase = new LceeDefaultMtopUseCase<ShowMo>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void realRequestData() {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                        return;
                    }
                    // The cache argument sent to the service is the negation of the use case's
                    // notReadCache field. The city comes from the user's region at request time.
                    oscarService.queryFilmDetailById(FilmDetailBasePresenter.this.hashCode(), showId, regionService.getUserRegion().cityCode, !notReadCache, this);
                }

                @Override
                protected Object convertData(ShowMo model) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        return $surgeonFlag.surgeon$dispatch("2", new Object[]{this, model});
                    }
                    return model;
                }

                @Override
                protected void showContent(boolean hitCache, ShowMo showMo) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Boolean(hitCache), showMo});
                        return;
                    }
                    // Results that arrive after detach are dropped without replacing show.
                    if (!isViewAttached()) {
                        return;
                    }
                    show = showMo;
                    // The current region's city code is stamped onto each loaded show.
                    show.cityCode = regionService.getUserRegion().cityCode;

                    super.showContent(hitCache, showMo);
                    // If comments arrived before the show, their stored tab is rendered now.
                    // Otherwise loadComments renders them when they come, because show is set by
                    // then.
                    if (showCommentTab != null) {
                        getView().addCommentBlock(show, showCommentTab);
                    }
                    // Follow-up loads run only for network results, so a cached show renders
                    // without starting them. Six calls follow: comments, the onShowLoaded hook,
                    // article, movie dates, discussions and the want index.
                    if (!hitCache) {
                        loadComments(false);
                        onShowLoaded();
                        loadArticle();
                        loadMovieDates();
                        loadDiscuss(false);
                        loadWantIndex(FilmDetailBasePresenter.this, show.id);
                    }
                }

                @Override
                protected void showError(boolean hitCache, int type, int code, String error) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, new Boolean(hitCache), new Integer(type), new Integer(code), error});
                        return;
                    }
                    // The base error handling runs first for every error code.
                    super.showError(hitCache, type, code, error);
                    // Error code 52001 also shows a toast. It names the show when a show with a
                    // non-empty name is already held, and uses the default text otherwise.
                    if (code == 52001 && isViewAttached()) {
                        if (show != null && !TextUtils.isEmpty(show.showName)) {
                            ToastHelper2.showToast(0, getView().getActivity().getString(R.string.film_detaler_error, show.showName), false);
                        } else {
                            ToastHelper2.showToast(0, getView().getActivity().getString(R.string.film_detaler_error_def), false);
                        }
                    }
                }

            }).setHasData(false);
        }
        // force is passed inverted. loadShow(true) calls setNotUseCache(false), and
        // loadShow(false) calls setNotUseCache(true).
        showUseCase.setNotUseCache(!force);
        showUseCase.doRefresh();
    }

    public void loadArticle() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (articleUseCase == null) {
            articleUseCase = new LceeSimpleMtopUseCase<FilmDetailArticle>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void realRequestData() {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    // Asked by showId alone, with no city or cache flag.
                    oscarService.queryArticleForShow(FilmDetailBasePresenter.this.hashCode(), getShowId(), this);
                }

                @Override
                protected void showContent(boolean hitCache, FilmDetailArticle showMo) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Boolean(hitCache), showMo});
                        return;
                    }
                    super.showContent(hitCache, showMo);
                    // The result is stored in articleData even when the view has detached; only
                    // rendering needs the view.
                    articleData = showMo;
                    if (isViewAttached()) {
                        getView().addArticleAndTopicBlock(showMo);
                    }
                }
            };
        }
        // Each call re-requests without setting a cache flag, unlike the show, comment and
        // discussion loads.
        articleUseCase.doRefresh();
    }

    /**
     * 请求话题
     */
    public void loadDiscuss(boolean notCache) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            $surgeonFlag.surgeon$dispatch("31", new Object[]{this, new Boolean(notCache)});
            return;
        }
        // Returns early when detached, since building the use case needs the view's activity.
        if (!isViewAttached()) return;

        if (discussUseCase == null) {
            (discussUseCase = new LceeDefaultMtopUseCase<DiscussionResult>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void realRequestData() {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                        return;
                    }

                    oscarService.queryDiscusslist(FilmDetailBasePresenter.this.hashCode(), getShowId(), regionService.getUserRegion()
                            .cityCode, this);
                }

                @Override
                protected void showEmpty(Boolean hasNext, DiscussionResult data) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, hasNext, data});
                        return;
                    }
                    // An empty result still renders the discussion block with its data and the
                    // error flag false, the same as content.
                    if (isViewAttached()) {
                        getView().addDiscussZoneBlock(data, false);
                    }
                }

                @Override
                protected void showContent(boolean hitCache, DiscussionResult data) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Boolean(hitCache), data});
                        return;
                    }
                    if (isViewAttached()) {
                        getView().addDiscussZoneBlock(data, false);
                    }
                }

                @Override
                protected void showError(boolean hitCache, int type, int code, String
                        error) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), new Integer(type), new Integer(code), error});
                        return;
                    }
                    // On error the block is rendered with null data and the error flag set.
                    if (isViewAttached()) {
                        getView().addDiscussZoneBlock(null, true);
                    }
                }
            }).setHasData(false);
        }
        // The same inversion as in loadShow applies. loadDiscuss(false), used by the event handler
        // and the show fan-out, calls setNotUseCache(true).
        discussUseCase.setNotUseCache(!notCache);
        discussUseCase.doRefresh();
    }

    /**
     * 评论
     */
    public void loadComments(boolean notCache) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, new Boolean(notCache)});
            return;
        }
        if (commentUseCase == null) {
            (commentUseCase = new LceeSimpleMtopUseCase<TabShowComment>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected boolean isDataEmpty(TabShowComment data) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, data});
                    }
                    // Always false, so the use case never treats a comment result as empty.
                    return false;
                }

                @Override
                protected void realRequestData() {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                        return;
                    }

                    // Unlike the other loads, the city here comes from RegionProvider rather than
                    // regionService. The cache argument is the negation of notReadCache, as in the
                    // show request.
                    oscarService.queryIndexShowComments(FilmDetailBasePresenter.this.hashCode(), getShowId(), RegionProvider.getCurrentRegion().cityCode, 1, !notReadCache, this);
                }

                @Override
                protected void showContent(boolean hitCache, TabShowComment showComment) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), showComment});
                        return;
                    }
                    // The tab is stored before any check, so the show callback can still render
                    // comments that arrived first.
                    showCommentTab = showComment;
                    // Cached comments, and comments that arrive before the show, stop here without
                    // rendering.
                    if (hitCache || show == null) {
                        return;
                    }
                    super.showContent(hitCache, showComment);
                    if (isViewAttached()) {
                        getView().addCommentBlock(show, showCommentTab);
                        // The scroll happens once. For example, a Bundle with scrolltocomments 1
                        // scrolls on the first fresh comment render, then resets to -1, so later
                        // refreshes do not scroll.
                        if (scrollToComments == 1) {
                            getView().scrollToCommentBlock();
                            scrollToComments = -1;
                        }
                    }
                }

                @Override
                protected void showError(boolean hitCache, int type, int code, String
                        error) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, new Boolean(hitCache), new Integer(type), new Integer(code), error});
                        return;
                    }
                    // Without a loaded show, errors are ignored. Otherwise the comment block is
                    // rendered with no comment data.
                    if (show == null) {
                        return;
                    }
                    super.showError(hitCache, type, code, error);
                    if (isViewAttached()) {
                        getView().addCommentBlock(show, null);
                    }
                }

            }).setHasData(false);
        }
        // The same inversion applies. loadComments(true) from a forced show load calls
        // setNotUseCache(false), and the fan-out's loadComments(false) calls setNotUseCache(true).
        commentUseCase.setNotUseCache(!notCache);
        commentUseCase.doRefresh();
    }

    /**
     * Returns the id captured in initParam, not the id of the latest show result.
     */
    private String getShowId() {
        return this.showId;
    }

    /**
     * Static helper that takes the presenter explicitly. It sends a request only when showId is
     * non-empty and the login service reports a valid session.
     */
    static void loadWantIndex(FilmDetailBasePresenter presenter, String showId) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            $surgeonFlag.surgeon$dispatch("27", new Object[]{presenter, showId});
            return;
        }
        if (!TextUtils.isEmpty(showId) && presenter.loginService.checkSessionValid()) {
            presenter.oscarService.queryWantShowIndex(presenter.hashCode(), showId, new MtopResultListener<WantShowIndexMo>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(@Nullable WantShowIndexMo data) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                        return;
                    }
                }

                @Override
                public void hitCache(boolean hitCache, @Nullable WantShowIndexMo data) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                        return;
                    }
                }

                @Override
                public void onFail(int type, int code, String error) {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(type), new Integer(code), error});
                        return;
                    }
                }

                @Override
                public void onPreExecute() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                }
            });
        }
    }

    public void changeWantStatus(int userShowStatus, boolean isRefresh) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, new Integer(userShowStatus), new Boolean(isRefresh)});
            return;
        }
        // Needs a loaded show and attached services. The argument before the listener is derived
        // from the status: 0 sends 1, and any other value sends 0. WantListener receives the same
        // userShowStatus as its type, together with the show id for the tip.
        oscarService.changeShowWantStatus(hashCode(), show.id, userShowStatus, regionService.getUserRegion().cityCode, (userShowStatus == 0 ? 1 : 0), new WantListener(userShowStatus, isRefresh, show.id));
    }

    /**
     * Handles the user's own comment for the show, as fetched after login by
     * CommentOnLoginListener. Its flags decide between a toast and opening the comment editor.
     */
    public class MyCommentListener implements MtopResultListener<com.taobao.movie.android.model.comment.ShowComment> {
        private static transient ISurgeon $surgeonFlag;
        private final boolean needToast;
        private boolean isRefresh;
        private boolean needFocusRating;
        private int commentEditWantStatus;

        public MyCommentListener(boolean isRefresh, boolean needToast, boolean needFocusRating, int
                commentEditWantStatus) {
            this.isRefresh = isRefresh;
            this.needToast = needToast;
            this.needFocusRating = needFocusRating;
            this.commentEditWantStatus = commentEditWantStatus;
        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }

        }

        @Override
        public void onSuccess(com.taobao.movie.android.model.comment.ShowComment userComment) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, userComment});
                return;
            }
            if (!isViewAttached()) return;
            // The reply replaces show.userComment even when it is null.
            show.userComment = userComment;
            // With needToast set and a returned comment that has content, only the
            // mycomment_comment_done toast appears. Otherwise the editor opens with the
            // rating-focus and want-status options; this happens, for example, with no comment or
            // with needToast false.
            if (needToast && userComment != null && !TextUtils.isEmpty(userComment.getContent
                    ())) {
                ToastHelper2.showToast(0, getView().getActivity().getString(R.string.mycomment_comment_done), false);
            } else {
                getView().jumpToWriteComment(show, needFocusRating, commentEditWantStatus);
            }
            // isRefresh reloads the show, which also reloads comments.
            if (isRefresh) {
                refreshShow();
            }
        }

        @Override
        public void onFail(int type, int code, String error) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(type), new Integer(code), error});
                return;
            }
            if (!isViewAttached()) return;
            // Failures of type 3 skip the editor; any other failure type still opens it.
            if (type != 3) {
                getView().jumpToWriteComment(show, needFocusRating, commentEditWantStatus);
            }
        }

        @Override
        public void hitCache(boolean hitCache, com.taobao.movie.android.model.comment.ShowComment
                data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                return;
            }

        }
    }

    /**
     * Applies the server's reply to a want-status change to the shared show. It keeps the favor
     * count in step and notifies the view and FavoriteManager. type holds the userShowStatus that
     * was sent.
     */
    public class WantListener implements MtopResultListener<ShowResultIndexMo> {
        private static transient ISurgeon $surgeonFlag;
        private int type;
        private boolean isRefresh;
        private String id;

        public WantListener(int type, boolean isRefresh, String id) {
            this.type = type;
            this.isRefresh = isRefresh;
            this.id = id;
        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // A progress dialog is shown while the request runs; onSuccess and onFail dismiss it
            // when the view is attached.
            if (isViewAttached()) getView().showProgressDialog("");

        }

        @Override
        public void onSuccess(@Nullable ShowResultIndexMo data) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            if (!isViewAttached()) return;
            getView().dismissProgressDialog();
            // A null reply leaves show untouched and skips the view and FavoriteManager updates.
            if (data == null) {
                return;
            }
            // The server's status and index overwrite the show's values before any count changes,
            // so the branches below test the returned status.
            show.userShowStatus = data.status;
            show.wantShowIndex = data.index;
            // For example, wantCount 10 with type 0 and returned status 1 becomes 11. When
            // scoreAndFavor.favorCount is present it also becomes 11, and isWant is set.
            if (type == 0 && show.userShowStatus == 1) {//点想看
                show.wantCount = show.wantCount + 1;
                if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null) {
                    ScoreAndFavor tmpData = show.scoreAndFavor;
                    tmpData.favorCount = show.wantCount;
                }
                // The tip gets true when isDateAfter reports the open day after the synced server
                // time. It gets false otherwise, including when there is no open day.
                if (show.getOpenDay() != null && DateUtils.isDateAfter(show.getOpenDay(), TimeSyncer.currentServerTime())) {
                    getView().showWantedTip(true, data, id);
                } else {
                    getView().showWantedTip(false, data, id);
                }
                show.isWant = true;
            } else if (type == 1 && show.userShowStatus != 1) {//点取消想看
                show.wantCount = show.wantCount - 1;
                if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null) {
                    ScoreAndFavor tmpData = show.scoreAndFavor;
                    tmpData.favorCount = show.wantCount;
                }
                show.userComment = null;
                show.isWant = false;
            } else if (type == 0 && show.userShowStatus == 2) {
                if (show.wantShowLotteryInfo != null && !show.wantShowLotteryInfo.lotteryExpired) {
                    // 只有未过期时才弹出已领完
                    ToastHelper2.showToast(0, "券已领完,下次赶早哦", false);
                }
            }
            // The view update runs for every non-null reply, including replies no branch matched,
            // such as type 0 with status 0.
            getView().updateWantStatus(show, type);
            // FavoriteManager receives favorCount when scoreAndFavor has one, otherwise wantCount.
            // The liked flag is true only for status 1.
            if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null) {
                FavoriteManager.getInstance().notifyFavorite(show.id, 1 == show.userShowStatus, show.scoreAndFavor.favorCount, show.userShowStatus);
            } else {
                FavoriteManager.getInstance().notifyFavorite(show.id, 1 == show.userShowStatus, show.wantCount, show.userShowStatus);
            }
            // isRefresh reloads the show through loadShowCached, which passes false to loadShow.
            if (isRefresh) {
                loadShowCached();
            }
        }

        @Override
        public void onFail(int type, int code, String error) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(type), new Integer(code), error});
                return;
            }
            if (!isViewAttached()) return;
            getView().dismissProgressDialog();
            // Every failure shows the system failure toast. Failures of type 3 skip the refresh
            // even when isRefresh is set.
            ToastHelper2.showToast(0, getView().getActivity().getString(R.string.error_system_failure), false);
            if (type != 3 && isRefresh) refreshShow();
        }

        @Override
        public void hitCache(boolean hitCache, @Nullable ShowResultIndexMo data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                return;
            }
        }
    }

    /**
     * Handles the reply to liking a comment. The constructor copies id, favorCount and isFavor
     * from the comment, but the callbacks use only id to find the comment in showCommentTab.
     */
    public class CommentGoodListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;
        private int favorCount;
        private boolean isFavor;
        private String id;
        private final boolean isRefresh;

        public CommentGoodListener(com.taobao.movie.android.model.comment.ShowComment
                                           showComment, boolean isRefresh) {
            this.isRefresh = isRefresh;
            id = showComment.id;
            favorCount = showComment.favorCount;
            isFavor = showComment.isFavor;

        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
        }

        @Override
        public void onSuccess(Boolean data) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            if (!isViewAttached()) return;

            // Without a loaded comment tab or with an empty list, there is nothing to update.
            if (showCommentTab == null || CollectionUtils6.isEmpty(showCommentTab.comments)) {
                return;
            }

            com.taobao.movie.android.model.comment.ShowComment tmpComment = null;
            // The scan does not stop at the first match, so with duplicate ids the last match is
            // the one updated.
            for (int index = 0; index < showCommentTab.comments.size(); index++) {
                if (showCommentTab.comments.get(index).id.equalsIgnoreCase(id)) {
                    tmpComment = showCommentTab.comments.get(index);
                }
            }
            if (tmpComment == null) {
                return;
            }

            // Only a null or false reply changes the comment: isFavor flips and favorCount moves
            // by one. For example, true with 5 becomes false with 4, and true with 0 becomes false
            // and stays at 0 after the clamp. A true reply leaves the comment as it is.
            if (data == null || !data.booleanValue()) {
                if (tmpComment.isFavor) {
                    tmpComment.favorCount = tmpComment.favorCount - 1;
                    if (tmpComment.favorCount < 0) {
                        tmpComment.favorCount = 0;
                    }
                    tmpComment.isFavor = false;
                } else {
                    tmpComment.favorCount = tmpComment.favorCount + 1;
                    tmpComment.isFavor = true;
                }
                // The view redraws just this comment.
                getView().updateCommentBlock(tmpComment);
            }
        }

        @Override
        public void onFail(int type, int code, String error) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(type), new Integer(code), error});
                return;
            }

            if (!isViewAttached()) return;
            if (showCommentTab == null || CollectionUtils6.isEmpty(showCommentTab.comments)) {
                return;
            }
            com.taobao.movie.android.model.comment.ShowComment tmpComment = null;
            for (int index = 0; index < showCommentTab.comments.size(); index++) {
                if (showCommentTab.comments.get(index).id.equalsIgnoreCase(id)) {
                    tmpComment = showCommentTab.comments.get(index);
                }
            }
            if (tmpComment == null) {
                return;
            }
            // Any failure flips the found comment the same way a false reply does, then re-renders
            // it.
            if (tmpComment.isFavor) {
                tmpComment.favorCount = tmpComment.favorCount - 1;
                if (tmpComment.favorCount < 0) {
                    tmpComment.favorCount = 0;
                }
                tmpComment.isFavor = false;
            } else {
                tmpComment.favorCount = tmpComment.favorCount + 1;
                tmpComment.isFavor = true;
            }
            getView().updateCommentBlock(tmpComment);
        }

        @Override
        public void hitCache(boolean hitCache, Boolean data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                return;
            }

        }

    }


    /**
     * Same reply handling as CommentGoodListener, applied to the ArticleResult captured at
     * construction instead of a comment looked up by id.
     */
    public class ArticleGoodListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;
        private final ArticleResult data;

        public ArticleGoodListener(ArticleResult data) {
            this.data = data;
        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
        }

        @Override
        public void onSuccess(Boolean ret) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, ret});
                return;
            }
            if (!isViewAttached()) return;
            // A null or false reply flips the favor state through updateFavorState and moves
            // favorCount by one, clamped at 0. The whole article block is then re-rendered.
            if (ret == null || !ret.booleanValue()) {
                if (data.getFavorState()) {
                    data.favorCount = data.favorCount - 1;
                    if (data.favorCount < 0) {
                        data.favorCount = 0;
                    }
                    data.updateFavorState(false);
                } else {
                    data.favorCount = data.favorCount + 1;
                    data.updateFavorState(true);
                }
                getView().updateArticleBlock();
            }
        }

        @Override
        public void onFail(int type, int code, String error) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(type), new Integer(code), error});
                return;
            }
            if (!isViewAttached()) return;
            // Failures flip the state the same way, whatever the failure type.
            if (data.getFavorState()) {
                data.favorCount = data.favorCount - 1;
                if (data.favorCount < 0) {
                    data.favorCount = 0;
                }
                data.updateFavorState(false);
            } else {
                data.favorCount = data.favorCount + 1;
                data.updateFavorState(true);
            }
            getView().updateArticleBlock();
        }

        @Override
        public void hitCache(boolean hitCache, Boolean data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                return;
            }

        }

    }

    /**
     * Reply handler for liking a discussion. It holds the DiscussionMo that it updates.
     */
    public class DiscussFavorListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;
        private final DiscussionMo data;

        public DiscussFavorListener(DiscussionMo data) {
            this.data = data;
        }

        @Override
        public void onPreExecute() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, result});
                return;
            }
            if (!isViewAttached()) return;
            // A null or false reply only re-renders the discussion and leaves its favor fields as
            // they are; the flip happens in onFail.
            if (result == null || !result.booleanValue()) {
                getView().updateDiscussBlock(data);
            }
        }

        @Override
        public void onFail(int errorCode, int errorType, String msg) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Integer(errorCode), new Integer(errorType), msg});
                return;
            }
            if (!isViewAttached()) return;
            // Reads the public favor field, then flips it through updateFavorState while moving
            // favorCount by one. The count is clamped at 0, so a liked discussion with count 0
            // stays at 0.
            if (data.favor) {
                data.favorCount = data.favorCount - 1;
                if (data.favorCount < 0) {
                    data.favorCount = 0;
                }
                data.updateFavorState(false);
            } else {
                data.favorCount = data.favorCount + 1;
                data.updateFavorState(true);
            }
            getView().updateDiscussBlock(data);
        }

        @Override
        public void hitCache(boolean hitCache, Boolean data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hitCache), data});
                return;
            }
        }
    }

    public void loadMovieDates() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        if (movieDateUseCase == null) {
            movieDateUseCase = new LceeSimpleMtopUseCase<FilmDetailMovieDateMo>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void realRequestData() {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    // Without a last known location, longitude and latitude stay 0 and are still
                    // sent.
                    AMapLocation location = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
                    double longitude = 0;
                    double latitude = 0;
                    if (location != null) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                    }
                    // The listener passed here is the movieDateUseCase field, the same object as
                    // this anonymous use case.
                    oscarService.queryRecommendMovieDateInfo(FilmDetailBasePresenter.this.hashCode(), getShowId(), regionService.getUserRegion().cityCode,
                            longitude, latitude, movieDateUseCase);
                }

                @Override
                protected void showContent(boolean hitCache, FilmDetailMovieDateMo showMo) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Boolean(hitCache), showMo});
                        return;
                    }
                    super.showContent(hitCache, showMo);
                    // The result is kept in movieDateInfo and rendered only while the view is
                    // attached.
                    movieDateInfo = showMo;
                    if (isViewAttached()) {
                        getView().addRecommendDateListBlock(movieDateInfo);
                    }
                }
            };

        }
        // Each call re-requests without a cache flag.
        movieDateUseCase.doRefresh();
    }

    // Splits the detail page banners into the top (custom) container and the normal one.
    public static void splitBanners(FilmDetailBasePresenter presenter, List<BannerMo> banners) {
        // Null or empty input returns before bannerMap or the view is touched, so the earlier
        // entries stay.
        if (CollectionUtils6.isEmpty(banners)) {
            return;
        }
        List<BannerMo> normal = new ArrayList<>();
        List<BannerMo> top = new ArrayList<>();
        for (BannerMo item : banners) {
            // Null banners and banners without bigPicUrl are dropped. For example, one custom
            // banner with a picture, one normal banner and one banner without a picture give a top
            // list of size 1 and a normal list of size 1.
            if (item != null && !TextUtils.isEmpty(item.bigPicUrl)) {
                if (TextUtils.equals(item.advertiseContainer, "tpp_movie_detail_page_custom")) {
                    top.add(item);
                } else {
                    normal.add(item);
                }
            }
        }
        // Both keys are written on every non-empty call, possibly with empty lists, replacing the
        // previous lists.
        presenter.bannerMap.put("tpp_movie_detail_page_custom", top);
        presenter.bannerMap.put("tpp_movie_detail_page", normal);
        // An attached view receives both lists, even empty ones; top is added before normal.
        if (presenter.isViewAttached()) {
            ((IFilmDetailView) presenter.getView()).addTopBannerBlock(top);
            ((IFilmDetailView) presenter.getView()).addNormalBannerBlock(normal);
        }

    }

    /**
     * banners
     */
    @Override
    public void onViewContentInited() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // EventBus registration happens here and is undone in detachView. refreshShow then starts
        // the show load and its fan-out.
        super.onViewContentInited();
        EventBus.getDefault().register(this);
        refreshShow();

        // A second dispatch check, under key 9, can end the method before the banner request. The
        // registration and refresh above have already run by then.
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        IndependentAdvertiseRequest advertiseRequest = new IndependentAdvertiseRequest();
        // One request asks for both container codes as a comma-joined string, for this show id and
        // the user's city, under bizType 201.
        advertiseRequest.setComboAlipayCityId(regionService.getUserRegion().cityCode);
        advertiseRequest.setBizId(showId);
        advertiseRequest.setBizType("201");
        advertiseRequest.setCode(ScoreUtil.joinWithComma("tpp_movie_detail_page", "tpp_movie_detail_page_custom"));
        // The request runs asynchronously through the view model set in attachView. Its success
        // result goes to a DeleteSuccessListener built with this presenter.
        DoloresRequestBuilder.ofBaseRequest(advertiseRequest).withViewModel(viewModel).executeAsync().doOnSuccess
                (new DeleteSuccessListener(this));
    }

}
