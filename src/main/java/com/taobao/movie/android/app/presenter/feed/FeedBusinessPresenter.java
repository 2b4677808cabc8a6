/*
 * Presents a feed list through one of two paging use cases, chosen once by the requestType given
 * to the constructor. A value of 0 routes requests, paging and the has-more flag to the
 * MainFeedListUseCase instance, 1 routes them to the FavorFeedListUseCase instance, and any other
 * value makes those calls return false or do nothing. attachView builds the services and both use
 * cases, so it must run before hasMore, loadMore, requestData, setHasMore or detachView, which
 * dereference them. Each method first asks InstrumentAPI whether $surgeonFlag supports that
 * method's id string; if so, the call goes to surgeon$dispatch with this and the arguments, and
 * the local body is skipped.
 */
package com.taobao.movie.android.app.presenter.feed;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.Random;

import unnamed.ShawshankOscarExtService;
import unnamed.StringBuilderUtil;
import unnamed.UiUtils;

public class FeedBusinessPresenter extends BaseLceePresenter<IFeedBusinessView> {
    private static transient ISurgeon $surgeonFlag;
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;
    /**
     * Last ad id held in memory, read and written only through the static accessors below; it is
     * separate from the per-user value that getCachedLastAdId reads from MovieCacheSet.
     */
    private String lastAdId;
    private boolean pendingRefresh;
    /**
     * Fixed at construction; every routing branch below compares it with 0 and 1.
     */
    private int requestType;
    protected LceeRequestTypeSimpleMtopUseCase typeOneUseCase;
    protected LceeRequestTypeSimpleMtopUseCase typeZeroUseCase;

    public FeedBusinessPresenter(int requestType) {
        new Random();
        this.pendingRefresh = false;
        this.requestType = requestType;
    }

    /**
     * Reads the default MovieCacheSet under the key built by getLastAdIdCacheKey, so the value is
     * looked up per logged-in user rather than per presenter.
     */
    private String getCachedLastAdId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            return MovieCacheSet.getDefault().getString(getLastAdIdCacheKey());
        }
        return (String) surgeon.surgeon$dispatch("12", new Object[]{this});
    }

    /** The presenter's state for its two use cases (FavorFeedListUseCase and MainFeedListUseCase). */
    static String getLastAdId(FeedBusinessPresenter presenter) {
        return presenter.lastAdId;
    }

    /**
     * Only replaces the in-memory field; nothing here writes it back to MovieCacheSet.
     */
    static void setLastAdId(FeedBusinessPresenter presenter, String lastAdId) {
        presenter.lastAdId = lastAdId;
    }

    /**
     * False from construction until setPendingRefresh changes it; this class only stores the flag
     * and never acts on it itself.
     */
    static boolean isPendingRefresh(FeedBusinessPresenter presenter) {
        return presenter.pendingRefresh;
    }

    static int getRequestType(FeedBusinessPresenter presenter) {
        return presenter.requestType;
    }

    static String getCachedLastAdId(FeedBusinessPresenter presenter) {
        return presenter.getCachedLastAdId();
    }

    /**
     * Appends the current login's userId to a fixed prefix, so a userId of 1001 gives the key
     * last_ad_id_cache_key_1001. After a different login the key differs, and a value stored under
     * the earlier user is not found.
     */
    private static String getLastAdIdCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            return StringBuilderUtil.createBuilder("last_ad_id_cache_key_").append(LoginHelper.getLoginInfo().userId).toString();
        }
        return (String) surgeon.surgeon$dispatch("16", new Object[0]);
    }

    @Override
    public void attachView(IFeedBusinessView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.attachView(view);
            this.oscarExtService = new ShawshankOscarExtService();
            this.regionExtService = new RegionExtServiceImpl();
            // Both use cases are built on every attach from the view's activity, and they replace
            // any instances left from an earlier attach.
            this.typeOneUseCase = createTypeOneUseCase(view);
            this.typeZeroUseCase = createTypeZeroUseCase(view);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, view});
    }

    private LceeRequestTypeSimpleMtopUseCase createTypeOneUseCase(IFeedBusinessView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (LceeRequestTypeSimpleMtopUseCase) surgeon.surgeon$dispatch("10", new Object[]{this, view});
        }
        // Caching is set the same way for both use cases: setNotUseCache(true) together with
        // setDoNotCareWhetherCache(false).
        LceeRequestTypeSimpleMtopUseCase useCase = new FavorFeedListUseCase(this, view.getActivity());
        useCase.setNotUseCache(true);
        useCase.setDoNotCareWhetherCache(false);
        return useCase;
    }

    private LceeRequestTypeSimpleMtopUseCase createTypeZeroUseCase(IFeedBusinessView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (LceeRequestTypeSimpleMtopUseCase) surgeon.surgeon$dispatch("11", new Object[]{this, view});
        }
        LceeRequestTypeSimpleMtopUseCase useCase = new MainFeedListUseCase(this, view.getActivity());
        useCase.setNotUseCache(true);
        useCase.setDoNotCareWhetherCache(false);
        return useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            super.detachView(retainInstance);
            // Cancels by this presenter's hashCode after the base detach. This needs
            // oscarExtService, which only attachView assigns.
            this.oscarExtService.cancel(hashCode());
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(retainInstance)});
        }
    }

    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            int requestType = this.requestType;
            if (requestType == 0) {
                return this.typeZeroUseCase.isHasMore();
            }
            if (requestType != 1) {
                return false;
            }
            return this.typeOneUseCase.isHasMore();
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
    }

    @Override
    public boolean isViewAttached() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            boolean isViewAttached = super.isViewAttached();
            // Trusts the base check unless it reports attached and the view is a Fragment, in
            // which case the fragment's own attachment decides. For example, base true with a
            // detached Fragment view gives false, while base false is returned as is without
            // checking the fragment.
            return (!isViewAttached || !(getView() instanceof Fragment)) ? isViewAttached : UiUtils.isFragmentAttached((Fragment) getView());
        }
        return ((Boolean) surgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue();
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            int requestType = this.requestType;
            if (requestType == 0) {
                return this.typeZeroUseCase.doLoadMore();
            }
            if (requestType != 1) {
                return false;
            }
            return this.typeOneUseCase.doLoadMore();
        }
        return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
    }

    public void requestData(String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            int requestType = this.requestType;
            if (requestType == 0) {
                this.typeZeroUseCase.realRequestData(type);
            } else if (requestType == 1) {
                // For the favor list, every request type except "2" first sets hasMore to true,
                // while a "2" request keeps the current flag. The main list (0) gets no such
                // reset.
                if (!"2".equals(type)) {
                    setHasMore(true);
                }
                this.typeOneUseCase.realRequestData(type);
            }
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, type});
        }
    }

    public void setHasMore(boolean hasMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            int requestType = this.requestType;
            if (requestType == 0) {
                // Writes straight into the selected use case's public hasMore field; when
                // requestType is neither 0 nor 1, the value is dropped.
                this.typeZeroUseCase.hasMore = hasMore;
            } else if (requestType == 1) {
                this.typeOneUseCase.hasMore = hasMore;
            }
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(hasMore)});
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            this.pendingRefresh = pendingRefresh;
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(pendingRefresh)});
        }
    }
}
