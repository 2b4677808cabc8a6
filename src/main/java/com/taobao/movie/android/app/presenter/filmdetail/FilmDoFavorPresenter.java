/*
 * Toggles a user's "want" mark on a show. toggleWant reads the show's current status and sends
 * changeShowWantStatus with the city code. A WantListener bound to that show drives the view
 * through start and finish callbacks. On success the listener edits the show's want fields in
 * place and broadcasts them through FavoriteManager. The presenter keeps the most recent show, and
 * the request manager is shared by every request until detachView closes it.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.dolores.DoloresRequestManager;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

public class FilmDoFavorPresenter<T extends IFilmDoFavorView> extends LceeBricksDefaultPresenter<T> {
    private static transient ISurgeon $surgeonFlag;

    ShowMo show;
    /**
     * One manager per presenter. toggleWant prepares its store keyed by this presenter's hashCode
     * for each request.
     */
    DoloresRequestManager requestManager = new DoloresRequestManager();

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        requestManager.close();
    }

    public void toggleWant(ShowMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, show});
            return;
        }
        // Null shows and shows with status 2 are ignored. No request is sent, and the view gets
        // neither a start nor a finish callback.
        if (show == null || show.getUserShowStatus() == 2) {
            return;
        }
        // WantListener keeps this show, so the caller's object changes in place even when a later
        // toggle replaces the field.
        this.show = show;
        // 1 when the show is currently wanted, otherwise 0
        int state = 1;

        // Status 1 gives state 1, a cancel request. Status 0 or any other value not filtered above
        // gives 0, a request to mark the show as wanted.
        if (show.getUserShowStatus() != 1) {
            state = 0;
        }
        // Debug builds only. The toast flags a null userShowStatus field, while getUserShowStatus
        // above has already produced the value that was used.
        if (Cornerstone.b().debugable() && show.userShowStatus == null) {
            ToastUtil.f(0, "Debug 提示 ！！！userShowStatus不能为空的，请提示服务端和客户端", false);
        }
        // The listener must be built after this.show is assigned, because its show field is
        // initialised from that presenter field when the listener is constructed.
        CommunityBizService.INSTANCE.changeShowWantStatus(requestManager.prepareClearStore(hashCode()), show.id, state, RegionInfoProxy.INSTANCE.getCityCode(),
                new WantListener(state, show.id));
    }

    public class WantListener implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;

        private int wantFlag;
        private String showId;
        /**
         * Read once at construction, so a later toggleWant for another show does not redirect this
         * listener's updates.
         */
        private final ShowMo show = FilmDoFavorPresenter.this.show;

        public WantListener(int wantFlag, String showId) {// 0: mark as wanted, 1: cancel want
            this.wantFlag = wantFlag;
            this.showId = showId;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The start callback is skipped when no view is attached. The request still proceeds.
            if (isViewAttached()) {
                getView().doFilmFavorStart();
            }
        }

        @Override
        public void onSuccess(Object data) {
            final ShowResultIndexMo result = (ShowResultIndexMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, result});
                return;
            }
            // If the view is gone or either object is null, the show is not updated and
            // doFilmFavorFinish is not called.
            if (isViewAttached() && show != null && result != null) {
                if (Cornerstone.b().debugable() && result.status == null) {
                    ToastUtil.f(0, "Debug 提示 ！！！ShowResultIndexMo status 不能为空的，请提示服务端和客户端", false);
                }
                if (wantFlag != 0) {//cancel want
                    // The count never goes negative: a show with wantCount 0 goes to -1 and is
                    // reset to 0.
                    show.wantCount--;
                    if (show.wantCount < 0) {
                        show.wantCount = 0;
                    }
                    show.isWant = false;
                    show.userShowStatus = 0;
                } else {
                    // The first argument to showWantedTip is the result of DateUtil.a on the open
                    // day and the synced server time. It is false whenever the open day is null.
                    if (show.getOpenDay() != null && DateUtil.a(show.getOpenDay(), TimeSyncer.getServerTime())) {
                        getView().showWantedTip(true, result, showId);
                    } else {
                        getView().showWantedTip(false, result, showId);
                    }
                    // Incremented without an upper check, unlike the decrement above.
                    show.wantCount++;
                    show.isWant = true;
                    show.userShowStatus = 1;
                }
                ScoreAndFavor scoreAndFavor = show.scoreAndFavor;
                // favorCount is mirrored only when it is already non-null, so a missing count is
                // never created here.
                if (scoreAndFavor != null && scoreAndFavor.favorCount != null ) {
                    scoreAndFavor.favorCount = show.wantCount;
                }
                if (isViewAttached()){
                    getView().doFilmFavorFinish();
                }
                // The broadcast runs after every field is updated, so listeners receive the final
                // isWant, count and status together.
                FavoriteManager.getInstance().notifyFavorite(show.id,show.isWant,show.wantCount,show.userShowStatus );

            }
        }

        @Override
        public void hitCache(boolean hasData, Object data) {
            // No state changes on a cache hit. The body only forwards the call when a dispatch is
            // supported.
            ShowResultIndexMo result = (ShowResultIndexMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, hasData, result});
            }
        }

        @Override
        public void onFail(int errorCode, int requestType, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, requestType, msg});
                return;
            }
            // The finish callback runs before the toast, so the view leaves its started state even
            // when no toast is shown.
            if(isViewAttached()){
                getView().doFilmFavorFinish();
            }
            // The failure toast is shown only while the activity is valid.
            if (isViewAttached() && UiUtils.isActivityValid(getView().getActivity())) {
                ToastUtil.showToastMessage(0, getView().getActivity().getString(R.string.error_system_failure), false);
            }
        }
    }

}
