/*
 * Loads a paged list of short videos for one category into an ISmartVideoList view, and fetches
 * single dynamic recommendations for an IRecommendSmartVideo view. attachView builds the services
 * and an anonymous request-type use case. requestData, loadMore and setHasMore all go through that
 * use case, so attachView must run first. The use case stores the last request type and passes it
 * back to the view with every content, empty or error callback, so the view can tell which request
 * a result belongs to. Recommendation queries report through their own listener, and detachView
 * cancels queries keyed by the presenter's hashCode.
 */
package com.taobao.movie.android.app.presenter.video;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IRecommendSmartVideo;
import com.taobao.movie.android.app.vinterface.video.ISmartVideoList;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.CollectionUtils6;
import unnamed.ShawshankOscarExtService;
import unnamed.StringBuilderUtil2;

public class SmartVideoListPresenter extends LceeDefaultPresenter {
    /**
     * Checked at the start of each method: when InstrumentAPI.support reports that method's key
     * for this flag, the receiver and arguments go to surgeon$dispatch and the body below is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Category whose videos are listed. requestData does nothing while it is null or empty, and
     * the value "0" changes how type "1" is handled.
     */
    public String categoryId;
    protected LceeRequestTypeSimpleMtopUseCase listUseCase;
    protected OscarExtService oscarService;
    protected RegionExtService regionService;

    public SmartVideoListPresenter(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast runs before the dispatch check, so a view that is not an ISmartVideoList fails
        // here with a ClassCastException even on the dispatched path.
        ISmartVideoList view = (ISmartVideoList) mvpView;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            super.attachView(view);
            this.oscarService = new ShawshankOscarExtService();
            this.regionService = new RegionExtServiceImpl();
            (this.listUseCase = new LceeRequestTypeSimpleMtopUseCase<SmartVideoListResponse>(view.getActivity()) {
                private static transient ISurgeon $surgeonFlag;
                // Request type of the most recent realRequestData call. It is echoed to the view
                // by showVideoList, showVideoResponseEmpty and showError.
                String type;

                @Override
                public void onPreExecute() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    super.onPreExecute();
                    // The base onPreExecute always runs. The loading view, with false, is shown
                    // only when a view is still attached.
                    if (SmartVideoListPresenter.this.isViewAttached()) {
                        ((ISmartVideoList) SmartVideoListPresenter.this.getView()).showLoadingView(false);
                    }
                }

                @Override
                public void realRequestData(String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "4")) {
                        this.type = str;
                        // The request key is this use case's hashCode, not the presenter's. The
                        // city code is read fresh from the user's region on each request.
                        // listUseCase is passed as the listener, and once attachView has assigned
                        // it, it is this same object.
                        SmartVideoListPresenter.this.oscarService.querySmartVideoList(hashCode(), SmartVideoListPresenter.this.regionService.getUserRegion().cityCode, str, SmartVideoListPresenter.this.categoryId, true, false, SmartVideoListPresenter.this.listUseCase);
                        return;
                    }
                    iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
                }

                @Override
                protected boolean hasMore(boolean z, SmartVideoListResponse smartVideoListResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "2")) {
                        // With z set there is always more. Otherwise more exists only when the
                        // response carries a non-empty tinyVideoList, so a null response, a null
                        // returnValue or an empty list all stop paging.
                        if (z) {
                            return true;
                        }
                        if (smartVideoListResponse == null || smartVideoListResponse.returnValue == null || CollectionUtils6.isEmpty(smartVideoListResponse.returnValue.tinyVideoList)) {
                            return false;
                        }
                        return true;
                    }
                    return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), smartVideoListResponse})).booleanValue();
                }

                @Override
                protected boolean isDataEmpty(boolean z, SmartVideoListResponse smartVideoListResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "3")) {
                        // Mirror of hasMore: with z set the data is never empty, and otherwise it
                        // is empty exactly when hasMore would return false.
                        if (z) {
                            return false;
                        }
                        if (smartVideoListResponse == null || smartVideoListResponse.returnValue == null || CollectionUtils6.isEmpty(smartVideoListResponse.returnValue.tinyVideoList)) {
                            return true;
                        }
                        return false;
                    }
                    return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), smartVideoListResponse})).booleanValue();
                }

                @Override
                protected void showContent(boolean z, SmartVideoListResponse smartVideoListResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "5")) {
                        super.showContent(z, smartVideoListResponse);
                        // With z set, only the base class handles the content. Otherwise the whole
                        // returnValue, not just its list, goes to the view together with the
                        // stored type.
                        if (z) {
                            return;
                        }
                        if (SmartVideoListPresenter.this.isViewAttached()) {
                            ISmartVideoList view = (ISmartVideoList) SmartVideoListPresenter.this.getView();
                            SmartVideoVo smartVideoVo = smartVideoListResponse.returnValue;
                            view.showVideoList(smartVideoVo, this.type);
                            return;
                        }
                        return;
                    }
                    iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z), smartVideoListResponse});
                }

                @Override
                protected void showEmpty(Boolean bool, SmartVideoListResponse smartVideoListResponse) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "6")) {
                        super.showEmpty(bool, smartVideoListResponse);
                        // With the flag set, only the base class runs. bool is unboxed here, so it
                        // must not be null.
                        if (bool.booleanValue()) {
                            return;
                        }
                        if (SmartVideoListPresenter.this.isViewAttached()) {
                            // The view is told the list is empty only when the response has no
                            // tinyVideoList. The use case's hasMore flag is then cleared, and the
                            // presenter's setHasMore can set it again.
                            if (smartVideoListResponse == null || smartVideoListResponse.returnValue == null || CollectionUtils6.isEmpty(smartVideoListResponse.returnValue.tinyVideoList)) {
                                ((ISmartVideoList) SmartVideoListPresenter.this.getView()).showVideoResponseEmpty(this.type);
                                this.hasMore = false;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    iSurgeon.surgeon$dispatch("6", new Object[]{this, bool, smartVideoListResponse});
                }

                @Override
                protected void showException(int i, int i2, String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "7")) {
                        // Errors reach the view with the stored type and both numeric codes
                        // unchanged. A detached view gets nothing.
                        if (SmartVideoListPresenter.this.isViewAttached()) {
                            ((ISmartVideoList) SmartVideoListPresenter.this.getView()).showError(this.type, i, i2, str);
                            return;
                        }
                        return;
                    }
                    iSurgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                }
            }).setNotUseCache(true);
            // Both cache settings are applied to the new use case before attachView returns, so
            // every later request made through it sees them.
            this.listUseCase.setDoNotCareWhetherCache(false);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        // super.detachView runs first. Then queries registered under the presenter's hashCode,
        // such as the one requestDynamicRecommend sends, are cancelled. oscarService is assigned
        // only in attachView, so this requires a prior attach.
        super.detachView(z);
        this.oscarService.cancel(hashCode());
    }

    public boolean loadMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            // Returns whatever the use case's doLoadMore reports. listUseCase exists only after
            // attachView.
            return this.listUseCase.doLoadMore();
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
    }

    public void requestData(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(this.categoryId)) {
            if (!TextUtils.equals(this.categoryId, "0") || !TextUtils.equals(str, "1")) {
                this.listUseCase.realRequestData(str);
            } else {
                ((ISmartVideoList) getView()).requestCategoryTabRefresh();
            }
        }
    }

    public void requestDynamicRecommend(final SmartVideoMo smartVideoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // smartVideoMo must be non-null. Its localFieldCategoryId is turned into a string
            // through a builder, so it can be checked and sent like the id.
            String str = smartVideoMo.id;
            String sb = StringBuilderUtil2.createBuilder("").append(smartVideoMo.localFieldCategoryId).toString();
            // Both the id and the category string must be non-empty. Otherwise no query is made
            // and the view is never called back.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(sb)) {
                OscarExtService oscarExtService = this.oscarService;
                int hashCode = hashCode();
                // Keyed by the presenter's hashCode, so the cancel in detachView covers this
                // query.
                oscarExtService.queryDynamicRecommendSmartVideo(hashCode, this.regionService.getUserRegion().cityCode, str, sb, new MtopResultListener<SmartVideoDynamicRecommendResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable SmartVideoDynamicRecommendResponse smartVideoDynamicRecommendResponse) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(iSurgeon, "4")) {
                            // Success is forwarded only when the view is attached, implements
                            // IRecommendSmartVideo and the response holds at least one video. Only
                            // the first entry of tinyVideoList is delivered, paired with the
                            // smartVideoMo that triggered the query. Any other success is dropped
                            // without telling the view.
                            if (SmartVideoListPresenter.this.isViewAttached() && smartVideoDynamicRecommendResponse != null && smartVideoDynamicRecommendResponse.returnValue != null && SmartVideoListPresenter.this.getView() != null && (SmartVideoListPresenter.this.getView() instanceof IRecommendSmartVideo) && !CollectionUtils6.isEmpty(smartVideoDynamicRecommendResponse.returnValue.tinyVideoList)) {
                                ((IRecommendSmartVideo) SmartVideoListPresenter.this.getView()).onDynamicRecommendVideoReceived(true, smartVideoMo, smartVideoDynamicRecommendResponse.returnValue.tinyVideoList.get(0));
                            }
                        } else {
                            iSurgeon.surgeon$dispatch("4", new Object[]{this, smartVideoDynamicRecommendResponse});
                        }
                    }

                    @Override
                    public void hitCache(boolean z, @Nullable SmartVideoDynamicRecommendResponse smartVideoDynamicRecommendResponse) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "2")) {
                            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), smartVideoDynamicRecommendResponse});
                        }
                    }

                    @Override
                    public void onFail(int i, int i2, String str) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(iSurgeon, "3")) {
                            // Failure is reported as false with a null video, and only to an
                            // attached IRecommendSmartVideo view. The error codes and message are
                            // not passed on.
                            if (SmartVideoListPresenter.this.isViewAttached() && (SmartVideoListPresenter.this.getView() instanceof IRecommendSmartVideo)) {
                                ((IRecommendSmartVideo) SmartVideoListPresenter.this.getView()).onDynamicRecommendVideoReceived(false, smartVideoMo, null);
                                return;
                            }
                            return;
                        }
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                    }
                });
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, smartVideoMo});
    }

    public void setHasMore(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            // Writes the use case's hasMore field directly. This is the same flag showEmpty clears
            // after an empty response.
            this.listUseCase.hasMore = z;
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
        }
    }
}
