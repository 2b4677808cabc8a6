/*
 * Drives a recommended-media view through two inner handlers. RecommendListPresenter fetches a
 * page of recommended media for the user's city and reports it to the view with the page number.
 * AddFavor2RecommendMediaUseCase flips the favorite state of a single MediaMo and reports the
 * outcome. attachView creates the region, oscar and friend services and both handlers; until then
 * refreshRecommendMediaList, addFavor and cancelFavor find a null handler and do nothing. View
 * callbacks fire only while isViewAttached() holds. Every method first asks InstrumentAPI whether
 * its class's $surgeonFlag supports the method's id and, if so, forwards the call to
 * surgeon$dispatch instead.
 */
package com.taobao.movie.android.app.presenter.feed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.feed.IMediaRecommendView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.feed.model.RecommendMediaListResponseVo;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.AbstractResultHandler;
import unnamed.CollectionUtil;
import unnamed.FriendExtServiceImpl;
import unnamed.LogUtil;
import unnamed.ShawshankOscarExtService;

public class MediaRecommendPresenter extends BaseLceePresenter {
    private static transient ISurgeon $surgeonFlag;
    protected RegionExtService regionExtService;
    private AddFavor2RecommendMediaUseCase addFavorUseCase;
    private RecommendListPresenter recommendListPresenter;
    private OscarExtService oscarExtService;
    private FriendExtService friendExtService;

    /**
     * As an inner class, each instance is tied to its presenter and reaches the view and services
     * through MediaRecommendPresenter.this. The query passes the presenter's
     * recommendListPresenter field as the listener, which is this same instance when the query
     * starts from refreshRecommendMediaList.
     */
    public class RecommendListPresenter extends AbstractResultHandler {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Set by refreshRecommendMediaList just before each query and echoed back in both the
         * success and the failure callbacks. A new query overwrites it, so callbacks report
         * whatever value is current when they run.
         */
        private int pageNum;

        public RecommendListPresenter(Context context) {
            super(context);
        }

        @Override
        protected boolean handleResult(boolean fromCache, Object result) {
            // The cast comes before the dispatch check, so a result of another type throws
            // ClassCastException on either path; the local path then returns false without reading
            // it.
            RecommendMediaListResponse recommendMediaListResponse = (RecommendMediaListResponse) result;
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "1")) {
                return false;
            }
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(fromCache), recommendMediaListResponse})).booleanValue();
        }

        @Override
        public void onFail(int type, int code, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "5")) {
                super.onFail(type, code, message);
                if (MediaRecommendPresenter.this.isViewAttached()) {
                    ((IMediaRecommendView) MediaRecommendPresenter.this.getView()).onRefreshMediaRecommendFail(this.pageNum, message);
                    LogUtil.log("--mediarecommend--", "refreshRecommendMediaList: fail");
                    return;
                }
                return;
            }
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(type), Integer.valueOf(code), message});
        }

        @Override
        protected void onLoading(boolean fromCache) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "6")) {
                super.onLoading(fromCache);
            } else {
                surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(fromCache)});
            }
        }

        @Override
        protected void applyResult(boolean fromCache, Object result) {
            RecommendMediaListResponse recommendMediaListResponse = (RecommendMediaListResponse) result;
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "4")) {
                // Base handling runs before the view is touched, and nothing reaches the view once
                // it has detached.
                super.applyResult(fromCache, recommendMediaListResponse);
                if (MediaRecommendPresenter.this.isViewAttached()) {
                    LogUtil.log("--mediarecommend--", "refreshRecommendMediaList: sucess");
                    RecommendMediaListResponseVo recommendMediaListResponseVo = recommendMediaListResponse.returnValue;
                    // A null returnValue, or a recMedias list that CollectionUtil.isEmpty reports
                    // as empty, goes to the view as a failure for this page with a fixed
                    // no-more-items message, not as an empty success.
                    if (recommendMediaListResponseVo == null || CollectionUtil.isEmpty(recommendMediaListResponseVo.recMedias)) {
                        ((IMediaRecommendView) MediaRecommendPresenter.this.getView()).onRefreshMediaRecommendFail(this.pageNum, "没有更多了！");
                        return;
                    } else {
                        ((IMediaRecommendView) MediaRecommendPresenter.this.getView()).onRefreshMediaRecommend(this.pageNum, recommendMediaListResponse.returnValue.recMedias);
                        return;
                    }
                }
                return;
            }
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(fromCache), recommendMediaListResponse});
        }

        public void queryRecommendList(String key, int size) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "2")) {
                // The guard tests oscarExtService, which attachView sets along with
                // friendExtService and regionExtService, so before attach the query is skipped and
                // no callback follows. A size of 0 or -3 requests 5 items, and a size of 12
                // requests 12. The city code is read from the current user region at call time.
                if (MediaRecommendPresenter.this.oscarExtService != null) {
                    // default page size
                    if (size <= 0) {
                        size = 5;
                    }
                    MediaRecommendPresenter.this.friendExtService.queryRecommandMediaList(hashCode(), MediaRecommendPresenter.this.regionExtService.getUserRegion().cityCode, key, size, MediaRecommendPresenter.this.recommendListPresenter);
                    return;
                }
                return;
            }
            surgeon.surgeon$dispatch("2", new Object[]{this, key, Integer.valueOf(size)});
        }

        @Override
        public void requestPage(String type) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, type});
            }
        }

        public void setPageNum(int pageNum) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "7")) {
                this.pageNum = pageNum;
            } else {
                surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(pageNum)});
            }
        }
    }

    /**
     * Keeps the MediaMo, the requested type and the page type of the latest favor call in fields,
     * so callbacks see whatever the last setPageType and realRequestData stored. A second call
     * before the first response overwrites them.
     */
    public class AddFavor2RecommendMediaUseCase extends LceeSimpleMtopUseCase<Boolean> {
        private static transient ISurgeon $surgeonFlag;
        private int currentPageType;
        private MediaMo mediaMo;
        private int type;

        public AddFavor2RecommendMediaUseCase(Context context) {
            super(context);
        }

        @Override
        public void onFail(int type, int code, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "3")) {
                super.onFail(type, code, message);
                if (MediaRecommendPresenter.this.isViewAttached()) {
                    LogUtil.log("--mediarecommend--", "addFavor: fail");
                    ((IMediaRecommendView) MediaRecommendPresenter.this.getView()).onAddFavorFail(this.currentPageType, this.mediaMo, message);
                    return;
                }
                return;
            }
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), Integer.valueOf(code), message});
        }

        @Override
        public void onSuccess(Boolean result) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "4")) {
                super.onSuccess(result);
                if (MediaRecommendPresenter.this.isViewAttached()) {
                    LogUtil.log("--mediarecommend--", "addFavor: sucess");
                    // The stored MediaMo's favorMedia is toggled only on success and only while
                    // the view is attached, so after a success with the view detached the object
                    // still shows the old state. For example, favorMedia true sends "0"; on
                    // success it becomes false before onAddFavorSuccess receives it with the
                    // stored type and false as the last argument.
                    this.mediaMo.favorMedia = !this.mediaMo.favorMedia;
                    ((IMediaRecommendView) MediaRecommendPresenter.this.getView()).onAddFavorSuccess(this.currentPageType, this.mediaMo, this.type, false);
                }
            } else {
                surgeon.surgeon$dispatch("4", new Object[]{this, result});
            }
        }

        @Override
        protected void realRequestData() {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "2")) {
                // The no-argument override does nothing locally; requests are sent by the overload
                // realRequestData(MediaMo, int).
                return;
            }
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        public void realRequestData(MediaMo mediaMo, int type) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "1")) {
                // A null mediaMo or a missing oscarExtService skips the call without storing
                // anything or notifying the view. The flag sent comes from mediaMo.favorMedia, "0"
                // when already favored and "1" otherwise, not from type, which is only stored and
                // later passed back to the view. The listener is the addFavorUseCase field, which
                // is this same object when reached through addFavor or cancelFavor.
                if (MediaRecommendPresenter.this.oscarExtService != null && mediaMo != null) {
                    this.type = type;
                    this.mediaMo = mediaMo;
                    MediaRecommendPresenter.this.oscarExtService.favorMedia(hashCode(), String.valueOf(mediaMo.id), mediaMo.favorMedia ? "0" : "1", MediaRecommendPresenter.this.addFavorUseCase);
                    return;
                }
                return;
            }
            surgeon.surgeon$dispatch("1", new Object[]{this, mediaMo, Integer.valueOf(type)});
        }

        public void setPageType(int currentPageType) {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "5")) {
                this.currentPageType = currentPageType;
            } else {
                surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(currentPageType)});
            }
        }
    }

    @Override
    public void attachView(MvpView view) {
        IMediaRecommendView mediaRecommendView = (IMediaRecommendView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.attachView(mediaRecommendView);
            this.regionExtService = new RegionExtServiceImpl();
            this.oscarExtService = new ShawshankOscarExtService();
            this.friendExtService = new FriendExtServiceImpl();
            // The handlers are built from the view's activity after the services, and each attach
            // replaces them.
            this.recommendListPresenter = createRecommendListPresenter(mediaRecommendView);
            this.addFavorUseCase = createAddFavorUseCase(mediaRecommendView);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, mediaRecommendView});
    }

    private RecommendListPresenter createRecommendListPresenter(IMediaRecommendView view) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "6") ? new RecommendListPresenter(view.getActivity()) : (RecommendListPresenter) surgeon.surgeon$dispatch("6", new Object[]{this, view});
    }

    private AddFavor2RecommendMediaUseCase createAddFavorUseCase(IMediaRecommendView view) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? new AddFavor2RecommendMediaUseCase(view.getActivity()) : (AddFavor2RecommendMediaUseCase) surgeon.surgeon$dispatch("7", new Object[]{this, view});
    }

    public void addFavor(int pageType, MediaMo mediaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            if (this.addFavorUseCase != null) {
                LogUtil.log("--mediarecommend--", "addFavor: begin");
                this.addFavorUseCase.setPageType(pageType);
                // addFavor passes type 1 and cancelFavor passes type 0. Both log the same begin
                // message and share the one use case, so the flag sent still follows
                // mediaMo.favorMedia rather than which of the two methods was called.
                this.addFavorUseCase.realRequestData(mediaMo, 1);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(pageType), mediaMo});
    }

    public void cancelFavor(int pageType, MediaMo mediaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            if (this.addFavorUseCase != null) {
                LogUtil.log("--mediarecommend--", "addFavor: begin");
                this.addFavorUseCase.setPageType(pageType);
                this.addFavorUseCase.realRequestData(mediaMo, 0);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(pageType), mediaMo});
    }

    public void refreshRecommendMediaList(int pageNum, String key, int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            if (this.recommendListPresenter != null) {
                LogUtil.log("--mediarecommend--", "refreshRecommendMediaList: begin");
                // The page number must be set before the query, because the callbacks report the
                // value current when they run.
                this.recommendListPresenter.setPageNum(pageNum);
                this.recommendListPresenter.queryRecommendList(key, size);
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(pageNum), key, Integer.valueOf(size)});
        }
    }
}
