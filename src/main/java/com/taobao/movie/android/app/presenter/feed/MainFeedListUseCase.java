/*
 * Loads the main feed list through queryFeedsInfoList and reports each outcome to the presenter's
 * view with feed kind 0. For types "0", "1", "3" and "4" the query carries a flag of "1", and the
 * same types make updateDbTopData queue a delete of stored rows whose Type is "1". showContent
 * queues top rows through updateDbTopData, then queues converted feed rows. Both go to the async
 * DB queue through FeedDispatchTask with 2 and 1 respectively. showEmpty also calls
 * updateDbTopData, so the delete can run even when the list comes back empty. Two public static
 * helpers write prepared rows through the feed DAO's saveInTx.
 */
package com.taobao.movie.android.app.presenter.feed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.CollectionUtils6;
import unnamed.FeedDispatchTask;

public class MainFeedListUseCase extends LceeRequestTypeSimpleMtopUseCase<FeedInfoListResponse> {
    private static transient ISurgeon $surgeonFlag;
    final FeedBusinessPresenter this$0;
    String type;

    MainFeedListUseCase(FeedBusinessPresenter feedBusinessPresenter, Context context) {
        super(context);
        this.this$0 = feedBusinessPresenter;
    }

    /**
     * Saves the batch in one transaction through the feed DAO.
     */
    private static void saveFeedsInTx(final ArrayList arrayList) {
        MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao()
                .saveInTx(arrayList);
    }

    /**
     * Uses the same DAO call as saveFeedsInTx; top rows and feed rows are stored through the same
     * DAO.
     */
    private static void saveTopFeedsInTx(final ArrayList arrayList) {
        MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao()
                .saveInTx(arrayList);
    }

    /**
     * Does nothing for a null response or returnValue. Otherwise it queues the type-based delete
     * before the top-row insert, in that order.
     */
    private void updateDbTopData(final FeedInfoListResponse feedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, feedInfoListResponse});
        } else if (feedInfoListResponse != null && feedInfoListResponse.returnValue != null) {
            // this.type comes from realRequestData, so this set matches the types for which the
            // query sends "1".
            if ("1".equals(this.type) || "0".equals(this.type) || "3".equals(this.type) || "4".equals(this.type)) {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(() -> {
                    // Deletes the stored feeds whose type is "1"
                    QueryBuilder<DbFeedInfoModel> queryBuilder = MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().queryBuilder();
                    queryBuilder.where(DbFeedInfoModelDao.Properties.Type.eq(String.valueOf(1)));
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                });
            }
            ArrayList arrayList = new ArrayList();
            if (!CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.topData)) {
                // Walks topData from its end, so rows are queued in reverse order. The true passed
                // to setFeedInfoModel marks them as top rows, unlike the false used for feed rows.
                for (int size = feedInfoListResponse.returnValue.topData.size() - 1; size >= 0; size--) {
                    FeedInfoModel feedInfoModel = feedInfoListResponse.returnValue.topData.get(size);
                    DbFeedInfoModel dbFeedInfoModel = new DbFeedInfoModel();
                    dbFeedInfoModel.setFeedInfoModel(feedInfoModel, true);
                    arrayList.add(dbFeedInfoModel);
                }
            }
            // With no topData nothing is inserted, yet the delete above may still be queued.
            // Example: type "0" with empty topData clears the stored rows and adds none.
            if (!CollectionUtils6.isEmpty(arrayList)) {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedDispatchTask(arrayList, 2));
            }
        }
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // The loading view is touched only while a view is attached.
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().showFeedLoadingView(0, false);
        }
    }

    @Override
    public void realRequestData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // Stored before the query so updateDbTopData and every view callback see this request's
        // type.
        this.type = str;
        String str2 = "0";
        // Example: type "3" sends "1", and type "2" keeps "0".
        if (TextUtils.equals("0", str) || TextUtils.equals("1", str) || TextUtils.equals("4", str) || TextUtils.equals("3", str)) {
            str2 = "1";
        }
        // The presenter's cached last ad id and typeZeroUseCase are passed as they stand.
        this.this$0.oscarExtService
                .queryFeedsInfoList(this.this$0.hashCode(),
                        this.this$0.regionExtService.getUserRegion().cityCode,
                        str,
                        str2,
                        FeedBusinessPresenter.getCachedLastAdId(this.this$0),
                        this.this$0.typeZeroUseCase);
    }

    @Override
    protected void showException(int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, i, i2, str});
        } else if (this.this$0.isViewAttached()) {
            // Errors reach the view only while attached, tagged with kind 0.
            this.this$0.getView().showFeedError(0, this.type, i, i2, str);
        }
    }

    @Override
    protected boolean hasMore(boolean z, FeedInfoListResponse feedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), feedInfoListResponse})).booleanValue();
        }
        // z true always means more. Otherwise more pages need a non-empty feedData, with no
        // minimum size.
        return z || !(feedInfoListResponse == null
                || feedInfoListResponse.returnValue == null
                || CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData));
    }

    @Override
    protected boolean isDataEmpty(boolean z, FeedInfoListResponse feedInfoListResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), feedInfoListResponse})).booleanValue();
        } else if (z) {
            return false;
        } else {
            // A response carrying only topData is not counted as empty.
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
            // A missing returnValue skips all persistence, but the view is still given the null
            // returnValue below.
            if (feedInfoListResponse.returnValue != null) {
                // Runs before feed rows are queued, so the delete and top rows are queued ahead of
                // them.
                updateDbTopData(feedInfoListResponse);
                ArrayList arrayList = new ArrayList();
                if (!CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData)) {
                    // Reverses feedData order into the row list, as the top-row loop does.
                    for (int size = feedInfoListResponse.returnValue.feedData.size() - 1; size >= 0; size--) {
                        FeedInfoModel feedInfoModel = feedInfoListResponse.returnValue.feedData.get(size);
                        DbFeedInfoModel dbFeedInfoModel = new DbFeedInfoModel();
                        dbFeedInfoModel.setFeedInfoModel(feedInfoModel, false);
                        arrayList.add(dbFeedInfoModel);
                    }
                }
                if (!CollectionUtils6.isEmpty(arrayList)) {
                    MovieFeedDbHelper.getHelper().putAsyncDbRunnable(new FeedDispatchTask(arrayList, 1));
                }
            }
            // Persistence runs even with no view attached; only this view update is skipped.
            if (this.this$0.isViewAttached()) {
                this.this$0.getView().showFeedContentView(0, false, feedInfoListResponse.returnValue, this.type);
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
                if (CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.feedData) && CollectionUtils6.isEmpty(feedInfoListResponse.returnValue.topData)) {
                    // An empty list still refreshes top data. For types "0", "1", "3" and "4" this
                    // queues the delete of stored Type "1" rows.
                    updateDbTopData(feedInfoListResponse);
                    this.this$0.getView().showFeedEmpty(0, this.type);
                    // Stops paging after an empty result.
                    this.hasMore = false;
                    return;
                }
                // A response with either list non-empty shows no empty view here.
                return;
            }
            // For a null response or returnValue, updateDbTopData returns at its own null check,
            // so only the empty view and the paging stop apply.
            updateDbTopData(feedInfoListResponse);
            this.this$0.getView().showFeedEmpty(0, this.type);
            this.hasMore = false;
        }
    }

    /**
     * Public entry for writing prepared top rows in one transaction.
     */
    public static void saveTopFeeds(ArrayList arrayList) {
        saveTopFeedsInTx(arrayList);
    }

    /**
     * Public entry for writing prepared feed rows in one transaction.
     */
    public static void saveFeeds(ArrayList arrayList) {
        saveFeedsInTx(arrayList);
    }
}
