/*
 * Drives an immersive video list. requestData records the main video id and refreshes an
 * ImmerseVideoListUseCase, which queries the list for that id and the current city, paging by the
 * numeric id of a related video. Each load state reaches the IImmerseVideoList view only while it
 * is attached. attachView must run before requestData or hasMoreData, because it creates the use
 * case with caching off. Separately, loadDynamicRecommend fetches recommendations tied to one
 * video and returns the first result to the view.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.usecase.LceeStartPagedAndLastIdSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.RegionProvider;

public class ImmerseVideoListPresenter extends BaseImmerseVideoPresenter {

    /**
     * Created in attachView, and hasMoreData and requestData both dereference it.
     */
    protected ImmerseVideoListUseCase videoListUseCase;

    @Override
    public void attachView(IImmerseVideoList view) {
        super.attachView(view);
        videoListUseCase = new ImmerseVideoListUseCase(view.getActivity());
        videoListUseCase.setNotUseCache(true);
    }

    /**
     * 获取更多数据
     */
    @Override
    public boolean hasMoreData() {
        return videoListUseCase.doLoadMore();
    }

    /**
     * 刷新
     *
     * @param objId 主展点视频ObjId
     */
    @Override
    public void requestData(String objId) {
        videoListUseCase.setMainVideoId(objId);
        videoListUseCase.doRefresh();
    }

    /**
     * 请求动态推荐视频
     */
    public void loadDynamicRecommend(final SmartVideoMo smartVideoMo) {
        // smartVideoMo itself must not be null. An empty id returns at once and never calls back
        // to the view.
        final String videoId = smartVideoMo.id;
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        // Takes the city from regionService's user region, while the list request takes it from
        // RegionProvider's current region.
        oscarService.queryDynamicRecommendFeedVideo(hashCode(), regionService.getUserRegion().cityCode, videoId, new MtopResultListener<FeedVideoDynamicRecommendResponse>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void hitCache(boolean isSuccess, @Nullable FeedVideoDynamicRecommendResponse data) {

            }

            @Override
            public void onFail(int errCode, int requestPage, String lastId) {
                // A failure is reported as false with no feed item, so the view can tell it apart
                // from a success with no results.
                if (isViewAttached()) {
                    getView().onDynamicRecommendVideoReceived(false, smartVideoMo, null);
                }
            }

            @Override
            public void onSuccess(@Nullable FeedVideoDynamicRecommendResponse data) {
                // A null response, or one with a null returnValue, stops here and never notifies
                // the view.
                if (isViewAttached() && data != null) {
                    FeedListInfoResponseVo responseVo = data.returnValue;
                    if (responseVo != null) {
                        // 取第一条动态推荐
                        if (!CollectionUtils.isEmpty(responseVo.feedData)) {
                            // Only the first feed item is passed on, so for feedData [a, b] the
                            // view receives a.
                            getView().onDynamicRecommendVideoReceived(true, smartVideoMo, responseVo.feedData.get(0));
                        } else {
                            getView().onDynamicRecommendVideoReceived(true, smartVideoMo, null);
                        }
                    }
                }
            }
        });
    }

    public class ImmerseVideoListUseCase extends LceeStartPagedAndLastIdSimpleMtopUseCase {

        public String mainVideoId;// 主展点视频ObjId
        public boolean hasMore; //有没有下一张数据

        public ImmerseVideoListUseCase(Context context) {
            super(context);
        }

        @Override
        protected boolean hasMore(boolean hasData, Object data) {
            if (data instanceof ImmerseVideoResponseVo) {
                ImmerseVideoResponseVo videoResponse = (ImmerseVideoResponseVo) data;
                if (!CollectionUtils.isEmpty(videoResponse.relatedVideos)) {
                    return videoResponse.relatedVideos.size() > 3;
                }
            }
            return false;
        }

        @Override
        protected String getLastId(boolean hasData, Object data) {
            if (data instanceof ImmerseVideoResponseVo) {
                ImmerseVideoResponseVo videoResponse = (ImmerseVideoResponseVo) data;
                if (!CollectionUtils.isEmpty(videoResponse.relatedVideos)) {
                    // The next page is keyed by the id of the related video that
                    // ListUtils.getFromEnd returns for offset 1. With no related videos, the last
                    // id is null.
                    return ((SmartVideoMo) ListUtils.getFromEnd(videoResponse.relatedVideos, 1)).id;
                }
            }
            return null;
        }

        @Override
        protected boolean isDataEmpty(Object data) {
            if (data instanceof ImmerseVideoResponseVo) {
                ImmerseVideoResponseVo videoResponse = (ImmerseVideoResponseVo) data;
                // A response that has a main video but no related videos still counts as content.
                return videoResponse.video == null && CollectionUtils.isEmpty(videoResponse.relatedVideos);
            }
            return true;
        }

        @Override
        protected void realRequestData(int requestPage, String lastId) {
            // A null or non-numeric lastId makes parseLong throw, which is caught, so the request
            // goes out with 0. For example, "1024" becomes 1024 and null becomes 0.
            long lastObjId = 0;
            try {
                lastObjId = Long.parseLong(lastId);
            } catch (Exception e) {
                //ignore
            }
            // mainVideoId is whatever requestData last set. The outer videoListUseCase, the same
            // object once attachView has run, receives the result.
            oscarService.queryImmerseVideoList(hashCode(), mainVideoId, RegionProvider.getCurrentRegion().cityCode, lastObjId, requestPage, videoListUseCase);
        }

        public void setMainVideoId(String mainVideoId) {
            this.mainVideoId = mainVideoId;
        }

        @Override
        protected void showContent(boolean needContent, Object data) {
            super.showContent(needContent, data);
            // The view may have detached during the request, so every state callback checks before
            // forwarding.
            if (ImmerseVideoListPresenter.this.isViewAttached()) {
                ImmerseVideoListPresenter.this.getView().showContentView(needContent, data);
            }
        }

        @Override
        protected void showEmpty(Boolean hasData, Object data) {
            super.showEmpty(hasData, data);
            if (ImmerseVideoListPresenter.this.isViewAttached()) {
                ImmerseVideoListPresenter.this.getView().showEmpty();
            }
        }

        @Override
        protected void showException(int errCode, int requestPage, String lastId) {
            // This callback skips the base implementation and forwards the base class's hasData
            // together with the request's page and last id.
            if (ImmerseVideoListPresenter.this.isViewAttached()) {
                ImmerseVideoListPresenter.this.getView().showError(hasData, errCode, requestPage, lastId);
            }
        }

        @Override
        protected void showLoading(boolean pullToRefresh) {
            super.showLoading(pullToRefresh);
            if (ImmerseVideoListPresenter.this.isViewAttached()) {
                ImmerseVideoListPresenter.this.getView().showLoadingView(pullToRefresh);
            }
        }
    }
}
