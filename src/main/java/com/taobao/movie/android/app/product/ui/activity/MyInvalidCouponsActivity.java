/*
 * Shows the invalid coupons list, or the invalid privileges list, in one container fragment chosen
 * by an intent extra. onCreate sets up the status bar and layout. It then calls getPageFrgmnet,
 * which reads COUPON_PAGE_TYPE, stores it in pageCouponType and builds the matching fragment.
 * initTitleBar reads that same stored type to pick the title text. Each method first offers its
 * call to the instrumentation hook and returns early when the hook takes it.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.product.DMInvalidCouponsFragment;
import com.taobao.movie.android.app.ui.product.DMPrivilegeFragment;
import com.taobao.movie.android.app.ui.product.ExtInvalidCouponsFragment;
import com.taobao.movie.android.app.ui.product.MyInvalidCouponsFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class MyInvalidCouponsActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Intent extra key that selects the page; the four PAGE_COUPON_TYPE constants below are the
     * values it recognizes.
     */
    public static final String COUPON_PAGE_TYPE_KEY = "COUPON_PAGE_TYPE";
    public static final String PAGE_COUPON_TYPE_DM = "DAMAI";
    public static final String PAGE_COUPON_TYPE_DM_PRIVILEGE = "DAMAI_PRIVILEGE";
    public static final String PAGE_COUPON_TYPE_EXT = "EXT";
    public static final String PAGE_COUPON_TYPE_TPP = "TPP";
    /**
     * Set only by getPageFrgmnet and null until it runs; a null value makes initTitleBar show the
     * invalid coupons title.
     */
    private String pageCouponType;
    private MToolBar toolbar;

    /**
     * EXT, DAMAI and DAMAI_PRIVILEGE each pick their own fragment, and any other value, including
     * a missing extra, falls through to MyInvalidCouponsFragment. For example,
     * COUPON_PAGE_TYPE=DAMAI_PRIVILEGE yields a DMPrivilegeFragment built with false and no
     * extras, while TPP reaches the default branch.
     */
    private Fragment getPageFrgmnet() {
        Fragment fragment;
        ISurgeon surgeon = $surgeonFlag;
        // When the hook reports support for id "2", it receives this activity and its result is
        // returned in place of the body.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Fragment) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("COUPON_PAGE_TYPE");
            this.pageCouponType = stringExtra;
            if (TextUtils.equals(stringExtra, PAGE_COUPON_TYPE_EXT)) {
                fragment = ExtInvalidCouponsFragment.newInstance(intent.getExtras());
            } else if (TextUtils.equals(this.pageCouponType, PAGE_COUPON_TYPE_DM)) {
                fragment = DMInvalidCouponsFragment.newInstance(intent.getExtras());
            } else if (TextUtils.equals(this.pageCouponType, PAGE_COUPON_TYPE_DM_PRIVILEGE)) {
                fragment = new DMPrivilegeFragment(false);
            } else {
                fragment = MyInvalidCouponsFragment.newInstance(intent.getExtras());
            }
        } else {
            fragment = MyInvalidCouponsFragment.newInstance(intent.getExtras());
        }
        return fragment;
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                MyInvalidCouponsActivity.this.onBackPressed();
            }
        });
        // 0 is the value of View.VISIBLE, so the back button is shown.
        mTitleBar.setLeftButtonVisable(0);
        // Only the privilege type changes the title; every other type, or no type, shows the
        // invalid coupons title.
        if (TextUtils.equals(this.pageCouponType, PAGE_COUPON_TYPE_DM_PRIVILEGE)) {
            mTitleBar.setTitle(getString(R.string.my_invalid_privileges));
        } else {
            mTitleBar.setTitle(getString(R.string.my_invalid_coupons));
        }
        mTitleBar.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        mTitleBar.setLineVisable(true);
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        MToolBar mToolBar = findViewById(R.id.toolbar);
        this.toolbar = mToolBar;
        mToolBar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setupWindow(getWindow());
        ImmersionStatusBar.setStatusBarMode(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_invalid_coupon_container);
        // Called even when restoring, because it is what sets pageCouponType for the title; the
        // fragment it returns is only added on a fresh start.
        Fragment pageFragment = getPageFrgmnet();
        // After recreation the fragment manager has already restored the fragment into the
        // container, so adding it again would stack a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, pageFragment).commit();
        }
        initToolbar();
    }
}
