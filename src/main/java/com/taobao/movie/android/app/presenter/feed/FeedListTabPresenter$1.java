/*
 * Loads a tab feed list through queryTabFeedsInfoList for FeedListPresenter. The query is built
 * from the presenter's source id, keyword and source name. Every state is reported both to the
 * optional ILceeViewImpl and to the IFeedBusinessView with feed kind 2. After a page is shown, an
 * id taken from the end of feedData is passed to updateKeyword. realRequestData sends getKeyword
 * on each query. hasMore asks for at least 8 feed items before another page is expected, and
 * isDataEmpty lets topData alone count as content.
 */
package com.taobao.movie.android.app.presenter.feed;

import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.CollectionUtils6;
import unnamed.ListUtils2;

/**
 * Shares the base use case's callback flow with FavorFeedListUseCase and MainFeedListUseCase, but
 * talks to FeedListPresenter and an extra ILceeViewImpl.
 */
public class FeedListTabPresenter$1 extends LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Owning presenter. It provides the services, the optional ILceeViewImpl, the view, and the
     * source, keyword and name values sent with each query.
     */
    final FeedListPresenter this$0;
    /**
     * Type of the latest request, echoed back in every view callback.
     */
    String type;

    FeedListTabPresenter$1(FeedListPresenter feedListPresenter, Context context) {
        super(context);
        this.this$0 = feedListPresenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon flag accepts the method's key, the whole call goes to surgeon$dispatch
        // and the body is skipped; each method uses its own key.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        if (this.this$0.isViewAttached()) {
            // ILceeViewImpl is optional, so every use is null-checked. Loading is shown there and
            // on the business view.
            if (this.this$0.getILceeViewImpl() != null) {
                this.this$0.getILceeViewImpl().showLoadingView(false);
            }
            ((IFeedBusinessView) this.this$0.getView()).showFeedLoadingView(2, false);
        }
    }

    @Override
    public void realRequestData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // Stored first so later error, content and empty callbacks report this request's type.
        this.type = str;
        // The last argument, this.this$0.useCase, is passed as it stands.
        this.this$0.oscarExtService
                .queryTabFeedsInfoList(this.this$0.hashCode(),
                        this.this$0.regionExtService.getUserRegion().cityCode,
                        str,
                        FeedListPresenter.getSourceId(this.this$0),
                        FeedListPresenter.getKeyword(this.this$0),
                        FeedListPresenter.getSourceName(this.this$0),
                        this.this$0.useCase);
    }

    @Override
    protected void showException(int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, i, i2, str});
        } else if (this.this$0.isViewAttached()) {
            // The error goes to ILceeViewImpl, when present, and then to the business view with
            // kind 2.
            if (this.this$0.getILceeViewImpl() != null) {
                this.this$0.getILceeViewImpl().showError(true, i, i2, str);
            }
            ((IFeedBusinessView) this.this$0.getView()).showFeedError(2, this.type, i, i2, str);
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
        // With z false, more pages need at least 8 feed items. Example: 8 items gives true, 7
        // items gives false, and an empty or null list gives false. z true always gives true.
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
            // Empty only when the response or returnValue is missing, or when feedData and topData
            // are both empty. topData alone is therefore content.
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
        super.showContent(z, feedInfoListResponse);
        if (!z) {
            // ILceeViewImpl gets the content even when no view is attached, since this call sits
            // outside the isViewAttached check.
            if (this.this$0.getILceeViewImpl() != null) {
                this.this$0.getILceeViewImpl().showContentView(z, feedInfoListResponse);
            }
            if (this.this$0.isViewAttached()) {
                ((IFeedBusinessView) this.this$0.getView()).showFeedContentView(2, false, feedInfoListResponse.returnValue, this.type);
                if (!CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData)) {
                    // Runs only for a non-empty feedData, after the view update. It passes to
                    // updateKeyword the id of the item ListUtils2.getFromEnd returns with offset
                    // 1.
                    FeedListPresenter.updateKeyword(this.this$0, ((FeedInfoModel) ListUtils2.getFromEnd(feedInfoListResponse.returnValue.feedData, 1)).id);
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
        if (!bool.booleanValue() && this.this$0.isViewAttached()) {
            if (!(feedInfoListResponse == null || feedInfoListResponse.returnValue == null)) {
                // With returnValue present, only both lists empty triggers the empty view.
                // Otherwise the method returns without showing empty.
                if (CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData) && CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.topData)) {
                    ((IFeedBusinessView) this.this$0.getView()).showFeedEmpty(2, this.type);
                    // Stops paging once the tab reports empty.
                    this.hasMore = false;
                    return;
                }
                return;
            }
            ((IFeedBusinessView) this.this$0.getView()).showFeedEmpty(2, this.type);
            // A null response or returnValue also shows empty and stops paging.
            this.hasMore = false;
        }
    }
}
