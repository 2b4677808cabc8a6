/*
 * Shows the successful-order result screen and hosts an OrderingResultFragment in the content
 * container. onCreate reads the order result model, presale flag and dating id from the intent
 * before building the screen. A back press sends the user to a home tab chosen by whether the
 * order is a dating order, tells the fragment, logs the click and then finishes with a delay.
 * getProperties builds tracking properties from the order model and intent extras, and falls back
 * to the base properties when there is no model.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.order.ui.fragment.OrderingResultFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;

import java.util.Properties;

import unnamed.BundleUtils;
import unnamed.ImmersionStatusBar;
import unnamed.PageRouter2;
import unnamed.TrackLogger;

/**
 * 下单结果成功页
 */
public class OrderingResultSuccessActivity extends BaseActivity {

    /**
     * Read from the "KEY_ORDER_RESULT_MO" extra; it stays null when the extra is absent, and
     * getProperties then returns the base class's properties.
     */
    protected OrderingResultMo orderingResultMo;
    protected boolean isPresaleCode;
    protected ProductExtService productExtService;

    /**
     * Taken from the "moviedateid" extra; a non-empty value marks a dating order, which changes
     * the home tab and adds dating fields to tracking.
     */
    protected String movieDateId;

    private boolean isDatingOrder() {
        return !TextUtils.isEmpty(movieDateId);
    }

    /**
     * Opens home with a bundle whose "scrollToItem" key maps to the same text, on the "profile"
     * tab for dating orders and "portal" otherwise, then calls onBack on the content fragment only
     * if it is an OrderingResultFragment.
     */
    public void gotoHome() {
        Bundle bundle = BundleUtils.create("scrollToItem", "scrollToItem");
        if (isDatingOrder()) {
            PageRouter2.gotoHome(this, bundle, "profile");
        } else {
            PageRouter2.gotoHome(this, bundle, "portal");
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment != null && fragment instanceof OrderingResultFragment)
            ((OrderingResultFragment) fragment).onBack();
    }

    @Override
    public void onBackPressed() {
        gotoHome();
        onUTButtonClick("Back_Button");
        // Order matters here: navigate home first, record the back-button event, then close this
        // screen.
        finishDelay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        // Extras are read before super.onCreate, so these fields are already set when the base
        // class's creation code runs.
        orderingResultMo = (OrderingResultMo) getIntent().getSerializableExtra("KEY_ORDER_RESULT_MO");
        isPresaleCode = getIntent().getBooleanExtra("KEY_ORDER_PURE_PRESALECODE", false);
        movieDateId = getIntent().getStringExtra("moviedateid");
        super.onCreate(savedInstanceState);
        setEnableFc(true);
        setContentView(R.layout.common_activity);
        setUTPageName("Page_MVOrderResult");
        // 设置fitsSystemWindow为false
        View v = findViewById(R.id.content);
        // Content is found by the same R.id.content used for the fragment; turning off
        // system-window fitting lets it draw under the transparent status bar.
        v.setFitsSystemWindows(false);
        startExpoTrack(this);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment resultFragment = OrderingResultFragment.getInstance(getIntent());
            getSupportFragmentManager().beginTransaction().add(R.id.content, resultFragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }

    @Override
    public Properties getProperties() {
        if (orderingResultMo != null) {
            Properties properties = new Properties();
            TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", orderingResultMo.cinemaId);
            TrackLogger.putPropertyIfNotEmpty(properties, "showId", orderingResultMo.showId);
            TrackLogger.putPropertyIfNotEmpty(properties, "orderId", orderingResultMo.tbOrderId);
            // endorseOrderId is read from the intent, not from the model, and is added only when
            // it is non-empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("endorseOrderId"))) {
                TrackLogger.putPropertyIfNotEmpty(properties, "endorseOrderId", getIntent().getStringExtra("endorseOrderId"));
            }
            // isMovieDate is "1" for a dating order and "0" otherwise; role is the string "true"
            // or "false" from the "moviedateleader" extra, which defaults to false.
            TrackLogger.putPropertyIfNotEmpty(properties, "isMovieDate", TextUtils.isEmpty(movieDateId) ? "0" : "1");
            if (!TextUtils.isEmpty(movieDateId)) {
                TrackLogger.putPropertyIfNotEmpty(properties, "movieDateId", movieDateId);
                TrackLogger.putPropertyIfNotEmpty(properties, "role", getIntent().getBooleanExtra("moviedateleader", false) + "");
            }
            return properties;
        }
        return super.getProperties();
    }
}
