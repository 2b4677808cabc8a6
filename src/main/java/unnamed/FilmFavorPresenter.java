/*
 * Flips whether the user wants to see a show. toggleWant keeps the show in a field, chooses the
 * request flag from the show's current status, and sends the request through CommunityBizService
 * with a new WantResultListener. On success the listener updates the view, rewrites the show's
 * want count and status in place, and publishes the result through FavoriteManager. Each listener
 * callback, toggleWant and detachView first asks InstrumentAPI whether $surgeonFlag supports its
 * id; if it does, the call is handed to it and the method's own body is skipped.
 */
package unnamed;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.utils.DateUtils;

/**
 * 切换影片 想看 状态的 Presenter
 */
public class FilmFavorPresenter<T extends IFilmDoFavorView> extends AbstractLceePresenter<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Supplies the clear-store value for each request, keyed by this presenter's hashCode, and is
     * closed in detachView.
     */
    DefaultClearStoreProvider helper = new DefaultClearStoreProvider();
    /**
     * The last show passed to toggleWant; each listener copies it when built.
     */
    ShowMo show;

    /**
     * 想看 状态修改请求的回调
     */
    public class WantResultListener implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;
        /**
         * 0 when the request marks the show as wanted, 1 when it removes the mark; onSuccess
         * branches on this value.
         */
        private int want;
        private String showId;
        /**
         * Copied at construction, so a later toggleWant on another show does not change which show
         * this reply updates.
         */
        private final ShowMo show = FilmFavorPresenter.this.show;

        public WantResultListener(int want, String showId) {
            this.want = want;
            this.showId = showId;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The view may already be detached by the time the request starts.
            if (isViewAttached()) {
                getView().doFilmFavorStart();
            }
        }

        @Override
        public void onSuccess(Object obj) {
            ShowResultIndexMo result = (ShowResultIndexMo) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, result});
                return;
            }
            // The response is dropped when the view is detached, no show is held, or the result is
            // null. show is taken from the presenter when this listener is created, so it is the
            // show this request was sent for.
            if (!isViewAttached() || show == null || result == null) {
                return;
            }
            // In debug builds only, a toast flags a missing status; processing continues either
            // way.
            if (AppEntry.getDispatcher().debugable() && result.status == null) {
                ToastHelper2.showToast(0, "Debug 提示 ！！！ShowResultIndexMo status" +
                        " 不能为空的，请提示服务端和客户端", false);
            }
            if (want == 0) {
                // The tip flag is true only when the show has an open day later than the synced
                // server time; a null open day gives false.
                if (null != show.getOpenDay() && DateUtils.isDateAfter(show.getOpenDay(), TimeSyncer.INSTANCE.getSyncedTime())) {
                    getView().showWantedTip(true, result, showId);
                } else {
                    getView().showWantedTip(false, result, showId);
                }
                show.wantCount += 1;
                show.isWant = true;
                show.userShowStatus = 1;
            } else {
                show.wantCount -= 1;
                // Keeps the count from going negative: unmarking at 0 gives -1, which is reset to
                // 0.
                if (show.wantCount < 0) {
                    show.wantCount = 0;
                }
                show.isWant = false;
                show.userShowStatus = 0;
            }
            ScoreAndFavor scoreApi = show.scoreAndFavor;
            // favorCount is overwritten only when it was already set; a null value stays null.
            if (scoreApi != null && scoreApi.favorCount != null) {
                scoreApi.favorCount = show.wantCount;
            }
            if (isViewAttached()) {
                getView().doFilmFavorFinish();
            }

            // Sent only after the show has been updated, carrying its id, want flag, count and
            // status.
            FavoriteManager.getInstance().notifyFavorite(show.id, show.isWant, show.wantCount, show.userShowStatus);
        }


        @Override
        public void onFail(int code, int errorCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, code, errorCode, msg});
                return;
            }
            if (isViewAttached()) {
                getView().doFilmFavorFinish();
            }
            if (UiUtils.isActivityAlive(getView().getActivity())) {
                ToastHelper2.showToast(0, getView().getActivity().getString(R.string.error_system_failure), false);
            }
        }

        @Override
        public void hitCache(boolean hasData, Object data) {
            // Without a surgeon handler, a cache hit changes nothing here.
            ShowResultIndexMo result = (ShowResultIndexMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, hasData, result});
            }
        }
    }

    public FilmFavorPresenter() {

    }

    /**
     * 切换 想看 状态
     *
     * @param show
     */
    public void toggleWant(ShowMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, show});
            return;
        }
        // A null show or status 2 sends no request and leaves the show field unchanged.
        if (show == null || show.getUserShowStatus() == 2) {
            return;
        }
        this.show = show;
        int want = 1;
        // Status 1 sends want 1 to remove the mark; any other status, such as 0, sends 0 to add
        // it.
        if (show.getUserShowStatus() != 1) {
            want = 0;
        }
        if (AppEntry.getDispatcher().debugable() && show.userShowStatus == null) {
            ToastHelper2.showToast(0, "Debug 提示 ！！！userShowStatus不能为空的，请提示服务端和客户端", false);
        }
        // A new listener per call carries that call's own want value and show id.
        CommunityBizService.INSTANCE.changeShowWantStatus(helper.prepareClearStore(hashCode()), show.id, want, RegionInfoProxy.INSTANCE.getCityCode(), new WantResultListener(want, show.id));
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        helper.close();
    }
}
