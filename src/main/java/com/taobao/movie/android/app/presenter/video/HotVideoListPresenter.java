/*
 * Loads one list of hot videos for the current city and passes each load state to the attached
 * IImmerseVideoList view. attachView must run first, because it builds the ThemeVideoListUseCase,
 * with caching off, that requestData and hasMoreData call. requestData stores the main video id
 * and then refreshes the use case. The use case's request ignores the page and last id, and its
 * hasMore always answers false.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeStartPagedAndLastIdSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;

import unnamed.CollectionUtils;
import unnamed.RegionProvider;

public class HotVideoListPresenter extends BaseImmerseVideoPresenter {
    /**
     * Assigned in attachView and null until then, so hasMoreData and requestData need an attached
     * view first.
     */
    protected ThemeVideoListUseCase videoListUseCase;

    @Override
    public void attachView(IImmerseVideoList view) {
        super.attachView(view);
        videoListUseCase = new ThemeVideoListUseCase(view.getActivity());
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

    public class ThemeVideoListUseCase extends LceeStartPagedAndLastIdSimpleMtopUseCase {
        public String mainVideoId;// 主展点视频ObjId

        public ThemeVideoListUseCase(Context context) {
            super(context);
        }

        @Override
        protected boolean hasMore(boolean hasData, Object data) {
            // Always false, so the hot list is treated as a single page and getLastId has no id to
            // supply.
            return false;
        }

        @Override
        protected String getLastId(boolean hasData, Object data) {
            return null;
        }

        @Override
        protected boolean isDataEmpty(Object data) {
            // A response of any other type, or null, counts as empty, and so does one whose
            // relatedVideos list is empty.
            if (data instanceof VideoThemeResponseVo) {
                return CollectionUtils.isEmpty(((VideoThemeResponseVo) data).relatedVideos);
            }
            return true;
        }

        @Override
        protected void realRequestData(int requestPage, String lastId) {
            // requestPage and lastId are not used here. The outer videoListUseCase, which is this
            // same instance once attachView has assigned it, is passed as the result listener, and
            // hashCode() tags the request.
            oscarService.queryHotVideoList(hashCode(), RegionProvider.getCurrentRegion().cityCode, videoListUseCase);
        }

        public void setMainVideoId(String mainVideoId) {
            this.mainVideoId = mainVideoId;
        }

        @Override
        protected void showContent(boolean needContent, Object data) {
            super.showContent(needContent, data);
            // The view may be detached while the request is in flight, so each callback checks
            // before touching it.
            if (HotVideoListPresenter.this.isViewAttached()) {
                HotVideoListPresenter.this.getView().showContentView(needContent, data);
            }
        }

        @Override
        protected void showEmpty(Boolean hasData, Object data) {
            super.showEmpty(hasData, data);
            if (HotVideoListPresenter.this.isViewAttached()) {
                HotVideoListPresenter.this.getView().showEmpty();
            }
        }

        @Override
        protected void showException(int errCode, int requestPage, String lastId) {
            // Unlike the other callbacks, this one does not call the base implementation. hasData
            // is the base class field, passed straight through to the view.
            if (HotVideoListPresenter.this.isViewAttached()) {
                HotVideoListPresenter.this.getView().showError(hasData, errCode, requestPage, lastId);
            }
        }

        @Override
        protected void showLoading(boolean pullToRefresh) {
            super.showLoading(pullToRefresh);
            if (HotVideoListPresenter.this.isViewAttached()) {
                HotVideoListPresenter.this.getView().showLoadingView(pullToRefresh);
            }
        }
    }
}
