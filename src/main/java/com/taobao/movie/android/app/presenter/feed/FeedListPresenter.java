/*
 * Presents a paged feed list. attachView builds the services and an anonymous request use case,
 * requestData and loadMore drive that use case, and its callbacks send loading, error, empty and
 * content states to the optional LCEE view and to the IFeedBusinessView. Each query carries the
 * constructor's source id and name plus a keyword, which showContent replaces with the id of the
 * last feed item received so the next query continues after it. Requests are tagged with this
 * presenter's hashCode, which detachView uses to cancel them. attachView must run before the other
 * methods, because the use case and services are only created there.
 */
package com.taobao.movie.android.app.presenter.feed;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.CollectionUtils6;
import unnamed.ListUtils2;
import unnamed.ShawshankOscarExtService;
import unnamed.UiUtils;

public class FeedListPresenter extends BaseLceePresenter {
    /**
     * Checked at the top of each method: when InstrumentAPI.support accepts it for that method's
     * string key, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    protected RegionExtService regionExtService;
    protected OscarExtService oscarExtService;
    protected LceeRequestTypeSimpleMtopUseCase useCase;
    /**
     * Paging cursor sent with every feed query. It stays null until setKeyword or a content
     * callback with feed items sets it.
     */
    private String keyword;
    private String sourceId;
    private String sourceName;

    /**
     * Source id and name never change after construction and are read for every query through the
     * static accessors.
     */
    public FeedListPresenter(String sourceId2, String sourceName2) {
        this.sourceId = sourceId2;
        this.sourceName = sourceName2;
    }

    /**
     * Read by realRequestData when it builds a query. A handler registered for key "9" can return
     * a different keyword.
     */
    static String getKeyword(FeedListPresenter presenter) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? (String) surgeon.surgeon$dispatch("9", new Object[]{presenter}) : presenter.keyword;
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast runs before the dispatch check, so a view that is not an IFeedBusinessView
        // fails here even when a handler is registered.
        IFeedBusinessView iFeedBusinessView = (IFeedBusinessView) mvpView;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iFeedBusinessView});
            return;
        }
        super.attachView(iFeedBusinessView);
        // Services are created again on every attach and replace any left from an earlier attach.
        this.oscarExtService = new ShawshankOscarExtService();
        this.regionExtService = new RegionExtServiceImpl();
        ISurgeon useCaseSurgeon = $surgeonFlag;
        // A handler for key "7" supplies the use case itself, and the anonymous one below is not
        // built or configured.
        if (InstrumentAPI.support(useCaseSurgeon, "7")) {
            this.useCase = (LceeRequestTypeSimpleMtopUseCase) useCaseSurgeon.surgeon$dispatch("7", new Object[]{this, iFeedBusinessView});
            return;
        }
        // Issues feed queries and turns their responses into view states. Its callbacks reach the
        // presenter's services and view through FeedListPresenter.this.
        LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse> baseLceeRequestTypeSimpleMtopUseCase = new LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse>(iFeedBusinessView.getActivity()) {
            private static transient ISurgeon $surgeonFlag;
            // Request type from the latest realRequestData call, passed back to the view by the
            // error, content and empty callbacks.
            String type;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // Loading is shown only while attached: on the LCEE view when one exists, and on
                // the business view in every case.
                if (FeedListPresenter.this.isViewAttached()) {
                    if (FeedListPresenter.this.getILceeViewImpl() != null) {
                        FeedListPresenter.this.getILceeViewImpl().showLoadingView(false);
                    }
                    ((IFeedBusinessView) FeedListPresenter.this.getView()).showFeedLoadingView(2, false);
                }
            }

            @Override
            public void realRequestData(String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, str});
                    return;
                }
                // Stored before querying so that the later callbacks for this request report the
                // same type.
                this.type = str;
                // The presenter's hashCode tags the request so detachView can cancel it. The
                // user's region supplies the city code, and the use case is passed as the result
                // listener.
                FeedListPresenter.this.oscarExtService
                        .queryTabFeedsInfoList(FeedListPresenter.this.hashCode(),
                                FeedListPresenter.this.regionExtService.getUserRegion().cityCode,
                                str,
                                FeedListPresenter.getSourceId(FeedListPresenter.this),
                                FeedListPresenter.getKeyword(FeedListPresenter.this),
                                FeedListPresenter.getSourceName(FeedListPresenter.this),
                                FeedListPresenter.this.useCase);
            }

            @Override
            protected void showException(int i, int i2, String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "7")) {
                    surgeon.surgeon$dispatch("7", new Object[]{this, i, i2, str});
                } else if (FeedListPresenter.this.isViewAttached()) {
                    if (FeedListPresenter.this.getILceeViewImpl() != null) {
                        FeedListPresenter.this.getILceeViewImpl().showError(true, i, i2, str);
                    }
                    ((IFeedBusinessView) FeedListPresenter.this.getView()).showFeedError(2, this.type, i, i2, str);
                }
            }

            @Override
            protected boolean hasMore(boolean z, FeedInfoListResponse feedInfoListResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return ((Boolean) surgeon
                            .surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), feedInfoListResponse}))
                            .booleanValue();
                }
                // More pages are assumed whenever the flag is true. Otherwise the response must
                // hold at least 8 feed items: a page of 8 gives true, while 7 items, an empty list
                // or a null response give false.
                return z || !(feedInfoListResponse == null
                        || feedInfoListResponse.returnValue == null
                        || CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData)
                        || feedInfoListResponse.returnValue.feedData.size() < 8);
            }

            @Override
            protected boolean isDataEmpty(boolean z, FeedInfoListResponse feedInfoListResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return ((Boolean) surgeon
                            .surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), feedInfoListResponse}))
                            .booleanValue();
                } else if (z) {
                    return false;
                } else {
                    // A response is empty when it or its returnValue is null, or when feedData and
                    // topData are both empty. Top items alone keep it non-empty.
                    return feedInfoListResponse == null
                            || feedInfoListResponse.returnValue == null
                            || (CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData)
                            && CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.topData));
                }
            }

            @Override
            protected void showContent(boolean z, FeedInfoListResponse feedInfoListResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z), feedInfoListResponse});
                    return;
                }
                // Base handling runs first. The extra view updates below happen only when the flag
                // is false.
                super.showContent(z, feedInfoListResponse);
                if (!z) {
                    if (FeedListPresenter.this.getILceeViewImpl() != null) {
                        // The LCEE view, when present, gets the content even if the presenter's
                        // view is no longer attached.
                        FeedListPresenter.this.getILceeViewImpl().showContentView(z, feedInfoListResponse);
                    }
                    if (FeedListPresenter.this.isViewAttached()) {
                        ((IFeedBusinessView) FeedListPresenter.this.getView()).showFeedContentView(2, false, feedInfoListResponse.returnValue, this.type);
                        // The keyword moves to the id of the last feed item, so the next query
                        // starts after it. An empty feed list leaves the keyword unchanged.
                        if (!CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData)) {
                            FeedListPresenter.updateKeyword(FeedListPresenter.this, ((FeedInfoModel) ListUtils2.getFromEnd(feedInfoListResponse.returnValue.feedData, 1)).id);
                        }
                    }
                }
            }

            @Override
            protected void showEmpty(Boolean bool, FeedInfoListResponse feedInfoListResponse) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this, bool, feedInfoListResponse});
                    return;
                }
                super.showEmpty(bool, feedInfoListResponse);
                // The checks below run only for a false flag and an attached view.
                if (!bool.booleanValue() && FeedListPresenter.this.isViewAttached()) {
                    // A null response or null returnValue counts as empty. Otherwise the result is
                    // empty only when both lists are empty, and a response with items returns
                    // without any change.
                    if (!(feedInfoListResponse == null || feedInfoListResponse.returnValue == null)) {
                        if (CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData) && CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.topData)) {
                            ((IFeedBusinessView) FeedListPresenter.this.getView()).showFeedEmpty(2, this.type);
                            // Records that no further page follows this empty result.
                            this.hasMore = false;
                            return;
                        }
                        return;
                    }
                    ((IFeedBusinessView) FeedListPresenter.this.getView()).showFeedEmpty(2, this.type);
                    this.hasMore = false;
                }
            }
        };
        // Both cache flags are set before the use case is stored in the field that requestData,
        // loadMore and hasMore read.
        baseLceeRequestTypeSimpleMtopUseCase.setNotUseCache(true);
        baseLceeRequestTypeSimpleMtopUseCase.setDoNotCareWhetherCache(false);
        this.useCase = baseLceeRequestTypeSimpleMtopUseCase;
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Cancels the requests tagged with this same hashCode in realRequestData.
        this.oscarExtService.cancel(hashCode());
    }

    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        // Reports the use case's paging state, which the empty callback and setHasMore also write.
        return InstrumentAPI.support(surgeon, "2") ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue() : this.useCase.isHasMore();
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns the use case's own result for the next-page request.
        return InstrumentAPI.support(surgeon, "5") ? ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue() : this.useCase.doLoadMore();
    }

    @Override
    public boolean isViewAttached() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this})).booleanValue();
        }
        boolean isViewAttached = super.isViewAttached();
        // A Fragment view must also pass UiUtils.isFragmentAttached. Any other view type relies on
        // the base check alone. Every use-case callback guards on this.
        return (!isViewAttached || !(getView() instanceof Fragment)) ? isViewAttached : UiUtils.isFragmentAttached((Fragment) getView());
    }

    public void requestData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // Starts a query for the given type by calling the use case's request method directly.
        this.useCase.realRequestData(str);
    }

    public void setHasMore(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, z});
            return;
        }
        // Writes the flag straight onto the use case, overriding whatever the callbacks last set.
        this.useCase.hasMore = z;
    }

    public void setKeyword(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        // Sets the cursor for the next query. A later content callback that has feed items
        // replaces it.
        this.keyword = str;
    }

    // Static accessors for the private fields.
    static String getSourceId(FeedListPresenter presenter) {
        return presenter.sourceId;
    }

    static String getSourceName(FeedListPresenter presenter) {
        return presenter.sourceName;
    }

    /**
     * Called from showContent with the id of the last feed item received.
     */
    static void updateKeyword(FeedListPresenter presenter, String keyword) {
        presenter.keyword = keyword;
    }
}
