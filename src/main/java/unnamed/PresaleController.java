/*
 * Redeems a presale code: queryCoupon stores the movie, cinema, activity and code values and asks
 * ProductExtService for the coupon status, and the inner CouponQueryListener acts on the reply. A
 * seat-selectable status navigates to schedule selection, a film list or a film detail page
 * depending on the list sizes, and opens a hint page once, tracked by a persisted flag; other
 * statuses show alerts. bindAndNavigate skips the query and navigates straight away. Each instance
 * method of both classes first checks a static patch handler under its own id and hands the call
 * over if supported.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.app.product.ui.presale.PresaleStatusListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.List;

public class PresaleController {
    /**
     * The inner listener has its own separate handler field.
     */
    private static transient ISurgeon $surgeonFlag;
    private ProductExtService productService;
    private PresaleStatusListener statusListener;
    /**
     * Loaded from the "isHintshown" cache entry at construction and written back when the hint
     * page starts.
     */
    private boolean hintShown = false;
    private BaseActivity activity;
    /**
     * These four are overwritten by each queryCoupon or bindAndNavigate call and read by navigate,
     * so a reply to an earlier query navigates with the latest call's values.
     */
    private List<String> movieIds;
    private List<String> cinemaIds;
    private String activityId;
    private String presaleCode;

    public PresaleController(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.productService = new ProductExtServiceImpl();
        this.hintShown = MovieCacheSet.getInstance(baseActivity).getBoolean("isHintshown", false);
    }

    /**
     * Exactly one movie and one cinema go to schedule selection; anything but one movie goes to
     * the film list; one movie with zero, several or null cinemas goes to that film's detail page.
     */
    private void navigate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("presalecode", this.presaleCode);
        // e.g. movies [m1], cinemas [c1] and activity id "123" put 123 as a long under
        // KEY_ACTIVITY_ID.
        if (this.movieIds != null && this.movieIds.size() == 1 && this.cinemaIds != null && this.cinemaIds.size() == 1) {
            // A non-numeric activity id is passed on as a string
            try {
                bundle.putLong("KEY_ACTIVITY_ID", Long.parseLong(this.activityId));
            } catch (Exception e) {
                bundle.putString("KEY_ACTIVITY_ID", this.activityId);
            }
            bundle.putString("KEY_CINEMA_ID", this.cinemaIds.get(0));
            bundle.putString("KEY_MOVIE_ID", this.movieIds.get(0));
            MovieNavigator.gotoActionAuto(this.activity, "selectschedule", bundle);
            return;
        }
        // On the other two routes the activity id is put as a string, numeric or not.
        bundle.putString("KEY_ACTIVITY_ID", this.activityId);
        // A null list also lands here, which only bindAndNavigate can pass.
        if (this.movieIds == null || this.movieIds.size() != 1) {
            bundle.putInt("KEY_FILM_LIST_TYPE", 2);
            MovieNavigator.gotoActionAuto(this.activity, "showlist", bundle);
            return;
        }
        MovieCardMo showMo = new ShowMo();
        showMo.id = this.movieIds.get(0);
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putInt("KEY_FILM_LIST_TYPE", 2);
        MovieNavigator.gotoActionAuto(this.activity, "nowplayingdetail", bundle);
    }

    public void bindAndNavigate(List<String> movieIds, List<String> cinemaIds, String activityId, String presaleCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, movieIds, cinemaIds, activityId, presaleCode});
            return;
        }
        // Needs only activityId and presaleCode; unlike queryCoupon it accepts null or empty movie
        // lists and leaves statusListener unchanged.
        if (activityId != null && presaleCode != null) {
            this.movieIds = movieIds;
            this.activityId = activityId;
            this.cinemaIds = cinemaIds;
            this.presaleCode = presaleCode;
            navigate();
        }
    }

    public void queryCoupon(List<String> movieIds, List<String> cinemaIds, String activityId, String presaleCode, String extraParam, PresaleStatusListener presaleStatusListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, movieIds, cinemaIds, activityId, presaleCode, extraParam, presaleStatusListener});
            return;
        }
        // Without at least one movie id, an activity id and a code, nothing is stored, no request
        // is sent and the listener is never called.
        if (movieIds != null && movieIds.size() > 0 && activityId != null && presaleCode != null) {
            this.movieIds = movieIds;
            this.activityId = activityId;
            this.cinemaIds = cinemaIds;
            this.presaleCode = presaleCode;
            this.statusListener = presaleStatusListener;
            // The reply comes back through a new CouponQueryListener bound to this controller; the
            // activity's hashCode is the service's first argument.
            this.productService.queryCouponDetail(this.activity.hashCode(), presaleCode, extraParam, new CouponQueryListener());
        }
    }

    /** The listener told about a presale status the user acknowledged; null when none was given. */
    static PresaleStatusListener getStatusListener(PresaleController controller) {
        return controller.statusListener;
    }

    /** The page the controller shows its dialogs on and navigates from. */
    static BaseActivity getActivity(PresaleController controller) {
        return controller.activity;
    }

    /**
     * Non-static, so each instance reaches the controller's activity, hintShown and navigate.
     */
    public class CouponQueryListener implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;
        /** The controller that started the query (its dialogs report the status to its listener). */
        final PresaleController hintHelper = PresaleController.this;

        CouponQueryListener() {
        }

        @Override
        public void hitCache(boolean cacheHit, Object result) {
            BizCouponsMo bizCouponsMo = (BizCouponsMo) result;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                // Cached results are not acted on unless this listener's handler supports id 2.
                surgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, bizCouponsMo});
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Closes any open progress dialog before showing one for this request.
            PresaleController.this.activity.dismissProgressDialog();
            PresaleController.this.activity.showProgressDialog(null);
        }

        @Override
        public void onSuccess(Object result) {
            BizCouponsMo bizCouponsMo = (BizCouponsMo) result;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bizCouponsMo});
                return;
            }
            // Progress closes for every reply; a null reply then does nothing else.
            PresaleController.this.activity.dismissProgressDialog();
            if (bizCouponsMo != null) {
                String status = bizCouponsMo.status;
                // Navigates at once; the hint page opens on top only the first time, even for
                // later controllers, because the flag is persisted before it starts.
                if (BizCouponsMo.PresaleStatus.CAN_SEAT.type.equals(status)) {
                    PresaleController.this.navigate();
                    if (!PresaleController.this.hintShown) {
                        PresaleController.this.hintShown = true;
                        MovieCacheSet.getInstance(PresaleController.this.activity).putBoolean("isHintshown", true);
                        Intent intent = new Intent(PresaleController.this.activity, PresaleHintActivity.class);
                        PresaleController.this.activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                if (BizCouponsMo.PresaleStatus.LOCKING.type.equals(status)) {
                    // Two-button alert (check orders, acknowledge), each button with a click
                    // listener built from this query listener.
                    PresaleController.this.activity.alert(null, PresaleController.this.activity.getString(R.string.presale_locking), PresaleController.this.activity.getString(R.string.check_orders), new UnpayTicketClickListener(this), PresaleController.this.activity.getString(R.string.known), new PresaleClickListener(this, status));
                    return;
                }
                // presale_noschedule is the default, so unknown statuses show the same text as
                // NO_SCHEDULE.
                String message = PresaleController.this.activity.getString(R.string.presale_noschedule);
                if (BizCouponsMo.PresaleStatus.NO_SCHEDULE.type.equals(status)) {
                    message = PresaleController.this.activity.getString(R.string.presale_noschedule);
                } else if (BizCouponsMo.PresaleStatus.NOT_OPEN.type.equals(status)) {
                    message = PresaleController.this.activity.getString(R.string.presale_noopen);
                } else if (BizCouponsMo.PresaleStatus.EXPIRED.type.equals(status)) {
                    message = PresaleController.this.activity.getString(R.string.presale_overdue);
                } else if (BizCouponsMo.PresaleStatus.USED.type.equals(status)) {
                    message = PresaleController.this.activity.getString(R.string.presale_used);
                } else if (BizCouponsMo.PresaleStatus.INVALID.type.equals(status)) {
                    message = PresaleController.this.activity.getString(R.string.presale_canceled);
                }
                // Single-button alert whose click listener receives the status string.
                PresaleController.this.activity.alert(null, message, PresaleController.this.activity.getString(R.string.known), new PresaleStatusClickListener(this, status), null, null);
            }
        }

        @Override
        public void onFail(int errorType, int errorCode, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, errorType, errorCode, message});
                return;
            }
            // A failed request only closes the progress dialog; no alert is shown and no status is
            // reported.
            PresaleController.this.activity.dismissProgressDialog();
        }
    }
}
