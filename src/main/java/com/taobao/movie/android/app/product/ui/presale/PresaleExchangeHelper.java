/*
 * Turns a presale redemption code into a next screen. queryCoupon stores the movie, cinema,
 * activity and code values in fields and asks the product service for the coupon's status. The
 * inner listener then shows a progress dialog and afterwards navigates, shows a one-time hint
 * page, or shows an alert for a locked or unusable code. handleExchangeResult skips the query and
 * navigates straight from the values it is given. Both paths share the same fields that
 * navigateToResult reads, so a newer call overwrites the values an earlier pending query will use.
 */
package com.taobao.movie.android.app.product.ui.presale;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.List;

import unnamed.BundleBuilder2;

public class PresaleExchangeHelper {

    private static transient ISurgeon $surgeonFlag;

    private BaseActivity activity;

    private ProductExtService productService;

    /**
     * Loaded from the cache under "isHintshown" and saved back the first time a code can be
     * seated, so the hint page opens at most once while that cache entry lasts.
     */
    private boolean hintShown = false;

    private List<String> movieIds;

    private String activityId;

    private List<String> cinemaIds;

    private String presaleCode;

    /**
     * Set only by queryCoupon and called when the user acknowledges a locked-code or unusable-code
     * alert.
     */
    private PresaleStatusListener statusListener;


    /**
     * 封装拍即兑相关处理工具类
     */
    public PresaleExchangeHelper(BaseActivity activity) {
        this.activity = activity;
        productService = new ProductExtServiceImpl();
        hintShown = MovieCacheSet.getInstance(activity).getBoolean("isHintshown", false);
    }

    /**
     * Mtop结果监听类
     */
    public class DefaultPresaleExchangeListener implements MtopResultListener<BizCouponsMo> {

        private static transient ISurgeon $surgeonFlag;

        /**
         * Dismissing first keeps a second progress dialog from stacking on one left open by an
         * earlier request.
         */
        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            activity.dismissProgressDialog();
            activity.showProgressDialog(null);
        }

        /**
         * Does nothing beyond the hook, so cached coupon data never reaches the UI; only onSuccess
         * acts on a result.
         */
        @Override
        public void hitCache(boolean hasCache, BizCouponsMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, hasCache, data});
                return;
            }
        }


        @Override
        public void onFail(int errorCode, int requestType, String errMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, requestType, errMsg});
                return;
            }
            // A failure only removes the progress dialog: no message is shown and the status
            // listener is not called.
            activity.dismissProgressDialog();
        }

        @Override
        public void onSuccess(BizCouponsMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            activity.dismissProgressDialog();
            // Null data closes the dialog and stops there.
            if (data != null) {
                String status = data.status;
                // The status picks the branch: CAN_SEAT navigates, LOCKING offers a jump to unpaid
                // orders, and every other value shows a message alert.
                if (BizCouponsMo.PresaleStatus.CAN_SEAT.type.equals(status)) {
                    navigateToResult();

                    // The flag is set and persisted before the hint activity starts, and that
                    // start comes after the navigation above, so the hint opens on top of the
                    // target screen only once.
                    if (!hintShown) {
                        hintShown = true;

                        MovieCacheSet.getInstance(activity).putBoolean("isHintshown", hintShown);

                        Intent intent = new Intent(activity, PresaleHintActivity.class);

                        activity.startActivity(intent);
                    }
                } else if (BizCouponsMo.PresaleStatus.LOCKING.type.equals(status)) {
                    // The first button leads to the unpaid-ticket list. The acknowledge button
                    // reports the status to the listener and closes the dialog.
                    activity.alert(null, activity.getString(R.string.presale_locking),
                            activity.getString(R.string.check_orders), new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    Bundle bundle = BundleBuilder2.of("action", "unpayticket");
                                    MovieNavigator.navigate(activity, "unpayticket", bundle);
                                }
                            }, activity.getString(R.string.known), new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    // Passes on the status captured in onSuccess so the caller can
                                    // react to the locked code.
                                    if (statusListener != null) {
                                        statusListener.onPresaleStatusChanged(status);
                                    }
                                    dialog.cancel();
                                }
                            });
                } else {
                    // Starts from the no-schedule text, so any status not matched below still gets
                    // that message. For example, EXPIRED switches it to the overdue text.
                    String msg = activity.getString(R.string.presale_noschedule);
                    if (BizCouponsMo.PresaleStatus.NO_SCHEDULE.type.equals(status)) {
                        msg = activity.getString(R.string.presale_noschedule);
                    } else if (BizCouponsMo.PresaleStatus.NOT_OPEN.type.equals(status)) {
                        msg = activity.getString(R.string.presale_noopen);
                    } else if (BizCouponsMo.PresaleStatus.EXPIRED.type.equals(status)) {
                        msg = activity.getString(R.string.presale_overdue);
                    } else if (BizCouponsMo.PresaleStatus.USED.type.equals(status)) {
                        msg = activity.getString(R.string.presale_used);
                    } else if (BizCouponsMo.PresaleStatus.INVALID.type.equals(status)) {
                        msg = activity.getString(R.string.presale_canceled);
                    }

                    // The null second label and listener leave a single acknowledge button.
                    activity.alert(null, msg, activity.getString(R.string.known), new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            if (statusListener != null) {
                                statusListener.onPresaleStatusChanged(status);
                            }
                            dialog.cancel();
                        }
                    }, null, null);
                }
            }
        }
    }


    /**
     * Chooses the destination by how many movies and cinemas are known, and puts the presale code
     * into every bundle.
     */
    private void navigateToResult() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("presalecode", presaleCode);
        // With exactly one movie and one cinema, for example movieIds [m] and cinemaIds [c], it
        // opens schedule selection. An activityId of "123" is stored as the long 123. A
        // non-numeric id makes parseLong throw and is stored as a String under the same key, so
        // the receiver must accept either type.
        if (movieIds != null && movieIds.size() == 1 && cinemaIds != null && cinemaIds.size() == 1) {
            try {
                bundle.putLong("KEY_ACTIVITY_ID", Long.parseLong(activityId));
            } catch (Exception ex) {
                bundle.putString("KEY_ACTIVITY_ID", activityId);
            }
            bundle.putString("KEY_CINEMA_ID", cinemaIds.get(0));
            bundle.putString("KEY_MOVIE_ID", movieIds.get(0));
            MovieNavigator.navigate(activity, "selectschedule", bundle);
            return;
        } else if (movieIds != null && movieIds.size() == 1) {
            bundle.putString("KEY_ACTIVITY_ID", activityId);
            MovieCardMo movie = new ShowMo();
            movie.id = movieIds.get(0);
            bundle.putSerializable("KEY_SHOW_MO", movie);
            bundle.putInt("KEY_FILM_LIST_TYPE", 2);
            MovieNavigator.navigate(activity, "nowplayingdetail", bundle);
            return;
        } else {
            bundle.putString("KEY_ACTIVITY_ID", activityId);
            bundle.putInt("KEY_FILM_LIST_TYPE", 2);
            MovieNavigator.navigate(activity, "showlist", bundle);
            return;
        }
    }

    public void handleExchangeResult(List<String> movieIds, List<String> cinemaIds, String activityId, String presaleCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, movieIds, cinemaIds, activityId, presaleCode});
            return;
        }
        // Requires only activityId and presaleCode. Null movie or cinema lists send
        // navigateToResult to the show list, and statusListener keeps whatever value it had.
        if (activityId == null || presaleCode == null) {
            return;
        }
        this.movieIds = movieIds;
        this.activityId = activityId;
        this.cinemaIds = cinemaIds;
        this.presaleCode = presaleCode;
        navigateToResult();
    }

    public void queryCoupon(List<String> movieIds, List<String> cinemaIds, String actId, String code, String sourceType, PresaleStatusListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, movieIds, cinemaIds, actId, code, sourceType, listener});
            return;
        }
        // A query needs at least one movie id plus an activity id and a code, while cinemaIds may
        // be null. Input that fails these checks returns silently, with no dialog and no callback.
        if (movieIds == null || movieIds.size() <= 0 || actId == null || code == null) {
            return;
        }
        this.movieIds = movieIds;
        this.activityId = actId;
        this.cinemaIds = cinemaIds;
        this.presaleCode = code;
        this.statusListener = listener;
        DefaultPresaleExchangeListener queryListener = new DefaultPresaleExchangeListener();
        // The activity's hash code goes in as the first argument, and each query gets a fresh
        // listener. Every listener reads the helper's shared fields only when its result arrives.
        productService.queryCouponDetail(activity.hashCode(), presaleCode, sourceType, queryListener);
    }
}
