/*
 * Hosts the order-confirmation screen. On creation it builds an OrderingPageParam from saved state
 * or, failing that, from intent extras, installs an OrderingNewFragment with it, and reports the
 * user-to-cinema distance for tracking. The param is written to the bundle on each state save, so
 * a recreated activity reuses it. Child results go to the fragment. On back it logs gesture versus
 * button and sets a cancelled result with the fragment's ordering id and refresh flag. The
 * fragment's paying state decides skipUT on resume and pause.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.ut.ClickCat;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.common.orangemodel.MCard55046OrangeModel;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.SeatLockedOrderMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.Properties;

import unnamed.DistanceCalculator;
import unnamed.ImmersionStatusBar;
import unnamed.LocationSdk;
import unnamed.Logger4;
import unnamed.SqmKeeper;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class OrderingNewActivity extends BaseActivity {
    /**
     * Built in setupPaymentState and saved in onSaveInstanceState; each fragment created here
     * receives this same object.
     */
    private OrderingPageParam orderingPageParam;
    /**
     * Fragment currently shown; after recreation refreshPaymentToolView finds it again by its
     * class-name tag so the restored instance is reused.
     */
    private OrderingNewFragment fragment;
    /**
     * Read in onBackPressed to pick the tracking label; it stays false until a key event arrives.
     */
    private boolean fromGesture;

    /**
     * Sends an "OrderCinemaDistance" event using a latitude/longitude string pair cached in memory
     * under "seatCinemaLocation"; type 2 is sent when that pair is absent, has fewer than two
     * entries or has a null part.
     */
    private void doCinemaDistanceUT() {
        String[] cinemaLocation = MovieCacheSet.getFromMemory("seatCinemaLocation", String[].class);
        if (cinemaLocation != null && cinemaLocation.length >= 2) {
            String cLat = cinemaLocation[0];
            String cLon = cinemaLocation[1];
            if (cLat != null && cLon != null) {
                //[0]:"type",[1]:[0表示正常上报;1表示缺少定位数据;2表示缺少影院定位信息]
                LocationInfoPic location = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
                // The product is zero whenever either coordinate is zero, so that case counts as
                // missing location and type 1 is sent. Example: latitude 30.2 and longitude 0 give
                // 0, so no distance is sent.
                if (location != null && location.latitude * location.longitude != 0) {
                    //上报距离
                    try {
                        // A non-numeric cached coordinate makes parseDouble throw; the exception
                        // is only logged and no event is sent. The distance is truncated to an
                        // int, so 1532.8 is sent as "1532".
                        double distance = DistanceCalculator.INSTANCE.calculate(location.latitude,
                                location.longitude, Double.parseDouble(cLat), Double.parseDouble(cLon));
                        onUTButtonClick("OrderCinemaDistance", "type", "0",
                        "distance", "" + (int) distance);
                    } catch (Exception e) {
                        Logger4.error(e);
                    }
                } else {
                    //上报定位缺失
                    onUTButtonClick("OrderCinemaDistance", "type", "1");
                }
            } else {
                //上报影院缺失定位信息
                onUTButtonClick("OrderCinemaDistance", "type", "2");
            }
        } else {
            //上报影院缺失定位信息
            onUTButtonClick("OrderCinemaDistance", "type", "2");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the whole param lets setupPaymentState restore it on recreation instead of
        // rebuilding it from the intent.
        outState.putSerializable("KEY_SELECT_SEAT_ORDERING_STATE", orderingPageParam);
        super.onSaveInstanceState(outState);
    }

    /**
     * Saved state wins over the intent. The intent extras are read only when the bundle yields no
     * param: no saved state, a missing key, or a failed cast.
     */
    private void setupPaymentState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_SELECT_SEAT_ORDERING_STATE")) {
            try {
                // A failed cast or deserialization is only logged, leaving orderingPageParam null
                // so the intent path below runs.
                orderingPageParam = (OrderingPageParam) savedInstanceState.getSerializable("KEY_SELECT_SEAT_ORDERING_STATE");
            } catch (Exception e) {
                Logger4.warn("setupPaymentState", e);
            }
        }

        if (orderingPageParam == null) {
            orderingPageParam = new OrderingPageParam();
            // Schedule fields are copied only when this extra is present; otherwise scheduleId,
            // cinemaId, scheduleMo and showId keep OrderingPageParam's defaults.
            SeatPageScheduleVo scheduleMo = (SeatPageScheduleVo) getIntent().getSerializableExtra("KEY_OSCAR_SEAT_SCHEDULE_MO");
            if (scheduleMo != null) {
                orderingPageParam.scheduleId = scheduleMo.scheduleId;
                orderingPageParam.cinemaId = scheduleMo.cinemaId;
                orderingPageParam.scheduleMo = scheduleMo;
                orderingPageParam.showId = scheduleMo.showId;
            }
            orderingPageParam.showVersion = getIntent().getStringExtra("KEY_SHOWVERSION");

            SeatLockedMo seatLockedMo = (SeatLockedMo) getIntent().getSerializableExtra("KEY_ORDER_SEAT_LOCKED");
            // Seat ids, lock key and locked-seat object are taken only when both seatLockedMo and
            // its orderParam exist, so partial data leaves all three unset.
            if (seatLockedMo != null) {
                SeatLockedOrderMo orderParamMo = seatLockedMo.orderParam;
                if (orderParamMo != null) {
                    orderingPageParam.seatIDs = orderParamMo.seatInfo;
                    orderingPageParam.lockSeatApplyKey = seatLockedMo.applyKey;
                    orderingPageParam.seatLockedMo = seatLockedMo;
                }
            }
            // Defaults to -1 when the extra is missing.
            orderingPageParam.seatTotalPrice = getIntent().getIntExtra("KEY_SEAT_TOTAL_PRICE",-1);
            orderingPageParam.hasActivity = getIntent().getBooleanExtra("KEY_ORDER_HAS_ACTIVITY", false);
            orderingPageParam.useMcard = getIntent().getBooleanExtra("KEY_ORDER_USE_MCARD", false);
            String preSaleCode = getIntent().getStringExtra("presalecode");
            // A non-empty presale code sets the presale procedure to 1; otherwise it is 0 here but
            // can still be raised by the schedule check below.
            if (!TextUtils.isEmpty(preSaleCode)) {
                orderingPageParam.preSaleCodes = preSaleCode;
                orderingPageParam.preSaleProcedure = 1;
            } else {
                orderingPageParam.preSaleProcedure = 0;
            }
            if (scheduleMo != null){
                // A schedule whose scheduleType is 8 forces the presale procedure to 1 even
                // without a presale code.
                if (scheduleMo.scheduleType == 8){
                    if (orderingPageParam.preSaleProcedure != 1) {
                        orderingPageParam.preSaleProcedure = 1;
                    }
                }
            }
            String oriTbOrderId = getIntent().getStringExtra("endorseOrderId");
            if (!TextUtils.isEmpty(oriTbOrderId)) {
                orderingPageParam.oriTbOrderId = oriTbOrderId;
            }
            // An sqm extra wins whenever the key exists, even if its value is null; only without
            // the key is SqmKeeper's current spm used.
            if(getIntent().hasExtra("sqm")){
                orderingPageParam.sqm = getIntent().getStringExtra("sqm");
            }else {
                orderingPageParam.sqm = SqmKeeper.getInstance().getCurrentSpm();
            }
            MCard55046OrangeModel model = ConfigUtil.getConfigCenterObj(MCard55046OrangeModel.class, "mcard55046hold");
            // holdtime is accepted only within 0..10000 inclusive; a missing model or an
            // out-of-range value falls back to 2000, so 15000 becomes 2000 while 0 is kept.
            if (null != model && model.holdtime <= 10000 && model.holdtime >= 0) {
                orderingPageParam.defaultHoldTime = model.holdtime;
            } else {
                orderingPageParam.defaultHoldTime = 2000;
            }
            orderingPageParam.useMCardFlag=1; // 用户是否使用电子会员卡
            orderingPageParam.useMemberActivityFlag=1; // 是否参与会员活动

            orderingPageParam.movieDateId = getIntent().getStringExtra("moviedateid");
            orderingPageParam.movieDateLeader = getIntent().getBooleanExtra("moviedateleader",false);
            orderingPageParam.fromSceneDialog = getIntent().getBooleanExtra("FROM_SCENE_DIALOG",false);

        }
    }

    /**
     * Sets RESULT_CANCELED, adding the fragment's ordering id when it is non-empty and the
     * fragment's refresh flag; with no fragment the intent carries no extras. It does not finish
     * the activity; onBackPressed calls it just before the default back handling.
     */
    protected void doFinish() {
        Intent intent = new Intent();
        if (fragment != null) {
            if (!TextUtils.isEmpty(fragment.getOrderingId())) {
                intent.putExtra("KEY_SELECT_SEAT_ORDERING_ID", fragment.getOrderingId());
            }
        }
        if (fragment != null) {
            intent.putExtra("KEY_NEED_REFRESH", fragment.getIsExceptionForYLB());
        }
        setResult(Activity.RESULT_CANCELED, intent);
    }

    @Override
    public Properties getProperties() {
        // Properties come from the param once it exists; before setupPaymentState has run the base
        // class properties are returned.
        if (orderingPageParam != null) {
            Properties properties = new Properties();
            TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", orderingPageParam.cinemaId);
            if (orderingPageParam.scheduleMo != null){
                TrackLogger.putPropertyIfNotEmpty(properties, "showId", orderingPageParam.scheduleMo.showId);
            }
            TrackLogger.putPropertyIfNotEmpty(properties,"endorseOrderId",orderingPageParam.oriTbOrderId);
            // role is added only for movie-date orders, as "true" or "false", while isMovieDate is
            // added in both cases as "1" or "0".
            if(!TextUtils.isEmpty(orderingPageParam.movieDateId)){
                TrackLogger.putPropertyIfNotEmpty(properties,"role", orderingPageParam.movieDateLeader+"");
            }
            String isDate = (!TextUtils.isEmpty(orderingPageParam.movieDateId)?"1":"0");
            TrackLogger.putPropertyIfNotEmpty(properties,"isMovieDate",isDate);
            return properties;
        }
        return super.getProperties();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment also handles results delivered to this activity.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_container_new);
        setEnableFc(true);
        setUTPageName("Page_MVOrderPay");
        startExpoTrack(this);
        // The param must exist before refreshPaymentToolView, which hands it to the fragment, and
        // before getProperties can report it.
        setupPaymentState(savedInstanceState);
        refreshPaymentToolView();
        doCinemaDistanceUT();
    }

    public void refreshPaymentToolView() {
        // A finishing activity starts no fragment transaction.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call a fragment restored by the system is looked up by tag, and a new one
        // is added only if none exists, so recreation does not stack two instances; later calls
        // replace it with a fresh instance built from the current param.
        if (fragment == null) {
            fragment = (OrderingNewFragment) getSupportFragmentManager().findFragmentByTag(OrderingNewFragment.class.getName());
            if (fragment == null) {
                fragment = OrderingNewFragment.getInstance(orderingPageParam);
                transaction.add(R.id.content, fragment, OrderingNewFragment.class.getName());
            }
        } else {
            fragment = OrderingNewFragment.getInstance(orderingPageParam);
            transaction.replace(R.id.content, fragment, OrderingNewFragment.class.getName());
        }
        // Committing with state loss lets a refresh run even after state has been saved, at the
        // cost that this change is not kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets the flag that onBackPressed reads; any other key clears it.
        fromGesture = keyCode == KeyEvent.KEYCODE_BACK;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The label follows fromGesture as last set by onKeyDown; with no prior key event it is
        // false, so "Back_Button" is used.
        String label = fromGesture ? "Back_Gesture" : "Back_Button";
        UtTracker utTracker = UtTracker.INSTANCE;
        ClickCat clickCat = UtClickHelper.buildClickCat(utTracker, label, "toparea.dback");
        // showId is null when the param is absent, and is added to the event as is.
        String showId = orderingPageParam != null ? orderingPageParam.showId : null;
        clickCat.addParam("show_id", showId).send();
        // The cancelled result is set before super.onBackPressed, which finishes the activity, so
        // the caller receives it.
        doFinish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // skipUT is refreshed before super runs so the value is current during the base onResume;
        // here the fragment must be attached, whereas onPause only checks that it is not null.
        if (UiUtils.isFragmentAttached(fragment)) {
            skipUT = fragment.isPaying();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (fragment != null) {
            skipUT = fragment.isPaying();
        }
        super.onPause();
    }
}
