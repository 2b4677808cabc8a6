/*
 * Loads the favourite feed list through oscarExtService and reports each outcome to the
 * presenter's view, tagged with feed kind 1. realRequestData records the request type and, for
 * type "2", sends the presenter's last ad id along with the query. showContent writes the received
 * items to the async DB queue. It also stores the id of the last item that is not innerType 13 as
 * the next last ad id, which closes the loop for the following type "2" request. hasMore and
 * isDataEmpty judge a response from its feedData and recMedias lists. The static saveFavorFeeds
 * writes a ready batch of rows in one DAO transaction.
 */
package com.taobao.movie.android.app.presenter.feed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListResponse;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.FeedDispatchTask;

/**
 * Use case for the favourite feed list. Its view callbacks pass 1 as the feed kind, where
 * MainFeedListUseCase passes 0. type holds the request type of the latest request, so later
 * callbacks report that same type back to the view.
 */
public class FavorFeedListUseCase extends LceeRequestTypeSimpleMtopUseCase<FavorFeedInfoListResponse> {
    /**
     * Checked at the top of every overridden method. When InstrumentAPI.support accepts the
     * method's key string, the call goes to surgeon$dispatch with this and the arguments, and the
     * local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Owning presenter. It supplies the view, the oscar and region services, and the last-ad-id
     * state that this use case reads and writes.
     */
    final FeedBusinessPresenter this$0;
    String type;

    FavorFeedListUseCase(FeedBusinessPresenter feedBusinessPresenter, Context context) {
        super(context);
        this.this$0 = feedBusinessPresenter;
    }

    /**
     * Writes the whole list through the favourite-feed DAO's saveInTx, so one call stores the
     * batch in a single transaction.
     */
    private static void saveFavorFeedsInTx(final ArrayList arrayList) {
        MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao()
                .saveInTx(arrayList);
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // The view is touched only while one is attached; otherwise the loading state is left
        // alone.
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().showFeedLoadingView(1, false);
        }
    }

    @Override
    public void realRequestData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // Set before the query starts, so even an error callback for this request reports this
        // type.
        this.type = str;
        // Every type except "2" sends "0". For type "2" an empty stored id is first reseeded to
        // "0", so the query never gets an empty id. Example: no stored id, so setLastAdId("0")
        // runs and lastAdId becomes "0".
        String lastAdId = "0";
        if (TextUtils.equals(str, "2")) {
            if (TextUtils.isEmpty(FeedBusinessPresenter.getLastAdId(this.this$0))) {
                FeedBusinessPresenter.setLastAdId(this.this$0, "0");
            }
            lastAdId = FeedBusinessPresenter.getLastAdId(this.this$0);
        }
        // The query carries the presenter's hashCode, the user's city code, the type, lastAdId,
        // the presenter's pending-refresh flag and typeOneUseCase.
        this.this$0.oscarExtService
                .queryFavorFeedsInfoList(this.this$0.hashCode(),
                        this.this$0.regionExtService.getUserRegion().cityCode, str,
                        lastAdId,
                        FeedBusinessPresenter.isPendingRefresh(this.this$0),
                        this.this$0.typeOneUseCase);
    }

    @Override
    protected void showException(int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, i, i2, str});
        } else if (this.this$0.isViewAttached()) {
            this.this$0.getView().showFeedError(1, this.type, i, i2, str);
        }
    }

    @Override
    protected boolean hasMore(boolean z, FavorFeedInfoListResponse favorFeedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon
                    .surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), favorFeedInfoListResponse}))
                    .booleanValue();
        }
        // A true z always means more pages. Otherwise more pages need a response with a non-empty
        // feedData, with no page-size limit. Example: z false and 3 feed items gives true; z false
        // and a null response gives false.
        return z || !(favorFeedInfoListResponse == null || favorFeedInfoListResponse.returnValue == null
                || CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.feedData));
    }

    @Override
    protected boolean isDataEmpty(boolean z, FavorFeedInfoListResponse favorFeedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon
                    .surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), favorFeedInfoListResponse}))
                    .booleanValue();
        } else if (z) {
            return false;
        } else {
            // A response holding only recMedias is not counted as empty. Only a missing response,
            // a missing returnValue, or both lists empty count.
            return favorFeedInfoListResponse == null || favorFeedInfoListResponse.returnValue == null
                    || (CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.feedData) &&
                    CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.recMedias));
        }
    }

    @Override
    protected void showContent(boolean z, FavorFeedInfoListResponse favorFeedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z), favorFeedInfoListResponse});
            return;
        }
        // The base class handles the response first; everything below acts only when z is false.
        super.showContent(z, favorFeedInfoListResponse);
        if (!z) {
            // With no view attached it returns before persisting, so no rows are queued and the
            // last ad id stays unchanged.
            if (!this.this$0.isViewAttached()) {
                return;
            }
            // The response is dereferenced here without a null check, so this path expects a
            // non-null response.
            if (!(favorFeedInfoListResponse.returnValue == null
                    || CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.feedData))) {
                ArrayList arrayList = new ArrayList();
                String str = "";
                // Walks from the end, so rows are added in reverse order and str takes the id of
                // the last non-13 item. Example: [A id "11", B innerType 13] skips B first and
                // then sets str to "11".
                for (int size = favorFeedInfoListResponse.returnValue.feedData.size() - 1; size >= 0; size--) {
                    FeedInfoModel feedInfoModel = favorFeedInfoListResponse.returnValue.feedData.get(size);
                    // Items with innerType 13 are neither stored nor used as the last ad id.
                    if (feedInfoModel.innerType != 13) {
                        if (TextUtils.isEmpty(str)) {
                            str = feedInfoModel.id;
                        }
                        DbFavorFeedInfoModel dbFavorFeedInfoModel = new DbFavorFeedInfoModel();
                        dbFavorFeedInfoModel.setFeedInfoModel(feedInfoModel, false);
                        arrayList.add(dbFavorFeedInfoModel);
                    }
                }
                // Runs even when every item was innerType 13. In that case it stores "", which the
                // next type "2" request reseeds to "0".
                FeedBusinessPresenter.setLastAdId(this.this$0, str);
                if (!CollectionUtils6.isEmpty(arrayList)) {
                    MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedDispatchTask(arrayList, 0));
                }
            }
            if (favorFeedInfoListResponse.returnValue != null) {
                // feedData takes precedence. recMedias are shown only when feedData is empty. Both
                // calls pass the presenter's request type rather than kind 1.
                if (!CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.feedData)) {
                    this.this$0.getView().showFeedContentView(
                            FeedBusinessPresenter.getRequestType(this.this$0),
                            false,
                            favorFeedInfoListResponse.returnValue.feedData,
                            favorFeedInfoListResponse.returnValue.topData,
                            this.type);
                } else if (!CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.recMedias)) {
                    this.this$0.getView().showRecommendMedia(
                            FeedBusinessPresenter.getRequestType(this.this$0),
                            this.type,
                            favorFeedInfoListResponse.returnValue.recMedias);
                }
            }
        }
    }

    @Override
    protected void showEmpty(Boolean bool, FavorFeedInfoListResponse favorFeedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, bool, favorFeedInfoListResponse});
            return;
        }
        super.showEmpty(bool, favorFeedInfoListResponse);
        // Acts only when bool is false and a view is attached.
        if (!bool.booleanValue() && this.this$0.isViewAttached()) {
            // When returnValue exists, the empty view appears only if both feedData and recMedias
            // are empty. A recMedias-only response returns without any view call.
            if (!(favorFeedInfoListResponse == null || favorFeedInfoListResponse.returnValue == null)) {
                if (CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.feedData) && CollectionUtils6.isEmpty(favorFeedInfoListResponse.returnValue.recMedias)) {
                    this.this$0.getView().showFeedEmpty(1, this.type);
                    // Clearing hasMore stops further pages after an empty result.
                    this.hasMore = false;
                    return;
                } else {
                    return;
                }
            }
            // Reached when the response or its returnValue is null. This also shows empty and
            // stops paging.
            this.this$0.getView().showFeedEmpty(1, this.type);
            this.hasMore = false;
        }
    }

    /**
     * Public entry to the transactional favourite-feed save.
     */
    public static void saveFavorFeeds(ArrayList arrayList) {
        saveFavorFeedsInTx(arrayList);
    }
}
