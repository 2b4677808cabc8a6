/*
 * Hosts a SalesListFragment in the order container and passes the intent extras to it as
 * arguments. getProperties reports the cinema id from "CINEMA_SALES_LIST_CINEMA_ID", or from
 * "cinemaId" when the first is empty, and falls back to the base properties if anything throws. A
 * back press goes to the fragment first and then to the default handling.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.app.order.ui.fragment.SalesListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

import java.util.Properties;

import unnamed.ImmersionStatusBar;
import unnamed.TrackLogger;

/**
 * 影院卖品列表页
 *
 */
@Deprecated
public class SalesListActivity extends BaseActivity {

    /**
     * Null until refreshPaymentToolView first runs; after that it always points at the fragment
     * most recently added or replaced.
     */
    private SalesListFragment fragment;

    @Override
    public Properties getProperties() {
        // Any exception while reading extras falls through to the base properties.
        try {
            String cinemaId = getIntent().getStringExtra("CINEMA_SALES_LIST_CINEMA_ID");
            if (TextUtils.isEmpty(cinemaId)) {
                cinemaId = getIntent().getStringExtra("cinemaId");
            }
            Properties properties = new Properties();
            TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", cinemaId);
            return properties;
        } catch (Exception e) {
        }
        return super.getProperties();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_container);
        setUTPageName("Page_MVCinemaSaleGoodsListView");
        startExpoTrack(this);
        // Called once here to install the fragment; later calls swap in a fresh instance.
        refreshPaymentToolView();
    }

    /**
     * Does nothing while finishing. On the first call it reuses a fragment restored under the
     * class-name tag, or adds a new one. Later calls replace it with a new fragment built from the
     * same extras. The commit allows state loss, so it can run after state has been saved.
     */
    public void refreshPaymentToolView() {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            // Lookup by tag finds the instance the fragment manager restored after recreation, so
            // a second copy is not added.
            fragment = (SalesListFragment) getSupportFragmentManager().findFragmentByTag(SalesListFragment.class
                    .getName());
            if (fragment == null) {
                fragment = new SalesListFragment();
                fragment.setArguments(getIntent().getExtras());
                transaction.add(R.id.content, fragment, SalesListFragment.class.getName());
            }
        } else {
            fragment = new SalesListFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.content, fragment, SalesListFragment.class.getName());
        }
        transaction.commitAllowingStateLoss();
    }

}
