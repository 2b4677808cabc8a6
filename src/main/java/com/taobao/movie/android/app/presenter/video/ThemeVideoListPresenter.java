/*
 * Loads the videos related to one main video into an IImmerseVideoList view, page by page.
 * attachView creates a ThemeVideoListUseCase, requestData stores the main video id on it and
 * refreshes, and hasMoreData asks it to load the next page. The use case turns the id of a related
 * video at the end of the current page into the numeric cursor for the next request. It forwards
 * loading, content, empty and error states to the view while the view is attached.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeStartPagedAndLastIdSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;

import unnamed.CollectionUtils6;
import unnamed.ListUtils2;
import unnamed.RegionProvider;

public class ThemeVideoListPresenter extends BaseImmerseVideoPresenter {
    /**
     * Checked at the start of each method: when InstrumentAPI.support reports that method's key,
     * the call goes to surgeon$dispatch instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;
    protected ThemeVideoListUseCase useCase;

    /**
     * Paging use case whose responses are expected to be VideoThemeResponseVo. Any other response
     * object counts as empty, with no more pages and no last id.
     */
    public class ThemeVideoListUseCase extends LceeStartPagedAndLastIdSimpleMtopUseCase {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Main video whose related videos are requested. It is set by setMainVideoId and read by
         * every realRequestData call.
         */
        public String mainVideoId;

        public ThemeVideoListUseCase(Context context) {
            super(context);
        }

        @Override
        protected String getLastId(boolean z, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "3")) {
                // The next cursor is the id of the entry ListUtils2.getFromEnd returns at offset 1
                // in relatedVideos. A missing or empty list yields null.
                if (obj instanceof VideoThemeResponseVo) {
                    VideoThemeResponseVo videoThemeResponseVo = (VideoThemeResponseVo) obj;
                    if (!CollectionUtils6.isEmpty(videoThemeResponseVo.relatedVideos)) {
                        return ((SmartVideoMo) ListUtils2.getFromEnd(videoThemeResponseVo.relatedVideos, 1)).id;
                    }
                }
                return null;
            }
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), obj});
        }

        @Override
        protected boolean hasMore(boolean z, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), obj})).booleanValue();
            }
            if (!(obj instanceof VideoThemeResponseVo)) {
                return false;
            }
            VideoThemeResponseVo videoThemeResponseVo = (VideoThemeResponseVo) obj;
            if (CollectionUtils6.isEmpty(videoThemeResponseVo.relatedVideos)) {
                return false;
            }
            // More pages are assumed only when a page carries more than three videos. For example,
            // 4 related videos gives true, while 3 or fewer gives false.
            if (videoThemeResponseVo.relatedVideos.size() > 3) {
                return true;
            }
            return false;
        }

        @Override
        protected boolean isDataEmpty(Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, obj})).booleanValue();
            }
            if (obj instanceof VideoThemeResponseVo) {
                return CollectionUtils6.isEmpty(((VideoThemeResponseVo) obj).relatedVideos);
            }
            return true;
        }

        @Override
        protected void realRequestData(int i, String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "5")) {
                // Example: a last id of "987" becomes 987. null or any non-numeric text makes
                // Long.parseLong throw, and the cursor stays 0.
                long j = 0;
                try {
                    j = Long.parseLong(str);
                } catch (Exception unused) {
                    // a last id that is not a number starts from 0
                }
                // i is passed through unchanged and the city code comes from RegionProvider on
                // each call. The presenter's useCase receives the result, and after attachView
                // that is this instance.
                ThemeVideoListPresenter.this.oscarService.queryTopicVideoList(hashCode(), this.mainVideoId, RegionProvider.getCurrentRegion().cityCode, j, i, ThemeVideoListPresenter.this.useCase);
                return;
            }
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), str});
        }

        public void setMainVideoId(String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                this.mainVideoId = str;
            } else {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, str});
            }
        }

        @Override
        protected void showContent(boolean z, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "9")) {
                super.showContent(z, obj);
                if (ThemeVideoListPresenter.this.isViewAttached()) {
                    ((IImmerseVideoList) ThemeVideoListPresenter.this.getView()).showContentView(z, obj);
                    return;
                }
                return;
            }
            iSurgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(z), obj});
        }

        @Override
        protected void showEmpty(Boolean bool, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "8")) {
                super.showEmpty(bool, obj);
                if (ThemeVideoListPresenter.this.isViewAttached()) {
                    ((IImmerseVideoList) ThemeVideoListPresenter.this.getView()).showEmpty();
                    return;
                }
                return;
            }
            iSurgeon.surgeon$dispatch("8", new Object[]{this, bool, obj});
        }

        @Override
        protected void showException(int i, int i2, String str) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "6")) {
                // The use case's hasData flag goes to the view together with both error codes and
                // the message, and only while a view is attached.
                if (ThemeVideoListPresenter.this.isViewAttached()) {
                    ((IImmerseVideoList) ThemeVideoListPresenter.this.getView()).showError(this.hasData, i, i2, str);
                }
            } else {
                iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
            }
        }

        @Override
        protected void showLoading(boolean z) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "7")) {
                super.showLoading(z);
                if (ThemeVideoListPresenter.this.isViewAttached()) {
                    ((IImmerseVideoList) ThemeVideoListPresenter.this.getView()).showLoadingView(z);
                    return;
                }
                return;
            }
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(z)});
        }
    }

    @Override
    public void attachView(IImmerseVideoList iImmerseVideoList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            super.attachView(iImmerseVideoList);
            // A new use case is created on every attach, so its main video id and paging fields
            // start fresh for each view.
            this.useCase = new ThemeVideoListUseCase(iImmerseVideoList.getActivity());
            this.useCase.setNotUseCache(true);
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, iImmerseVideoList});
    }

    @Override
    public boolean hasMoreData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // Starts the next page load through doLoadMore and returns its result, so calling it
            // has side effects.
            return this.useCase.doLoadMore();
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
    }

    @Override
    public void requestData(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // realRequestData reads mainVideoId, so the id is stored before the refresh starts.
            this.useCase.setMainVideoId(str);
            this.useCase.doRefresh();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, str});
    }
}
