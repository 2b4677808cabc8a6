/*
 * Hosts a SaleGoodsDetailFragment built from the launching intent's extras and decides what
 * happens on back press. onActivityResult records whether anything changed or a refund succeeded.
 * goBack runs from onBackPressed before the default handling; it uses those flags and
 * backToOrdering to open the myticket action and to return a force_refresh result to the caller.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.home.R;

import java.util.Properties;

import unnamed.BundleUtils;
import unnamed.ExtraStrings;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;

public class SaleGoodsDetailActivity extends BaseToolBarActivity {

    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "SaleGoodsDetailActivity";

    private static final int REQUEST_BASE = 0;

    /**
     * Set by any activity result, whatever its codes.
     */
    private boolean hasChanged = false;

    private boolean hasRefunded = false;

    /**
     * Read from KEY_ORDER_BACK_TO_ORDERING, defaulting to true; when it is false, going back opens
     * the myticket action.
     */
    private boolean backToOrdering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        // Without extras there is nothing to build the fragment from, so the activity logs and
        // finishes.
        if (getIntent() != null && getIntent().getExtras() != null) {
            backToOrdering = getIntent().getExtras().getBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
            addFragByParams(getIntent().getExtras());
            setUTPageEnable(false);
        } else {
            Logger4.log("SaleGoodsDetailActivity", "\u542f\u52a8\u8be6\u60c5\u53c2\u6570\u4e3a\u7a7a");
            finish();
        }
    }

    private void addFragByParams(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        // When the content container already holds a SaleGoodsDetailFragment, no second one is
        // added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof SaleGoodsDetailFragment) {
            return;
        }
        Fragment p = new SaleGoodsDetailFragment();
        p.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content, p).commit();
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Properties) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (getIntent() != null) {
            // The order id comes from getFirstNonEmptyExtra with the keys orderid and orderId. An
            // empty result falls through to the base properties.
            String moId = ExtraStrings.getFirstNonEmptyExtra(getIntent(), "orderid", "orderId");
            if (!TextUtils.isEmpty(moId)) {
                Properties properties = new Properties();
                properties.put("order_id", moId);
                return properties;
            }
        }
        return super.getProperties();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        hasChanged = true;
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result -1, the value of RESULT_OK, is what counts as a refund.
        if (1 == requestCode && -1 == resultCode) {
            hasRefunded = true;
        }
    }

    private void goBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        if (!backToOrdering) {
            Bundle b = BundleUtils.create("action", "myticket");
            b.putBoolean("KEY_ORDER_BACK_TO_ORDERING", backToOrdering);
            // force_refresh goes into the navigation bundle only after a refund, not after other
            // changes.
            if (hasRefunded) {
                b.putString("force_refresh", "true");
            }

            MovieNavigator.gotoActionAuto(this, "myticket", b);
        }
        // setResult runs here, before super.onBackPressed closes the activity, so the caller
        // receives force_refresh with RESULT_OK.
        if (hasChanged || hasRefunded) {
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // goBack must come first so the result and any navigation are set up before the default
        // back handling closes the screen.
        goBack();
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ISurgeon surgeon = $surgeonFlag;
        // Apart from the dispatch branch, the body does nothing with outState.
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, outState});
            return;
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            // The dispatched result is unboxed from Boolean; locally the activity reports having
            // no title bar.
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
