/*
 * Hosts UserPrivacySettingsFragment in the content frame under a toolbar and a titled bar with a
 * back button. onCreate first makes the status bar transparent and dark, then calls super, sets
 * the layout, registers the page name and SPM value for tracking and sets up the toolbar. Last, it
 * reuses or creates the fragment and places it in the frame.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;
import unnamed.UtTracker3;

public class UserPrivacySettingsActivity extends BaseToolBarActivity {
    // hotpatch hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used both in updatePageSpm and as the page name for tracking.
     */
    public static final String PageName = "Page_MVPrivacySettings";
    public static final String SPM_B = "12587531";

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setTitle("个人隐私设置");
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLineVisable(true);
        // The back button runs the activity's normal back handling.
        mTitleBar.setLeftButtonListener(this::handleBackPress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        //状态栏透明和间距处理
        ImmersionStatusBar.setTransparentStatusBar(getWindow()); // 透明
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        UtTracker3.INSTANCE.updatePageSpm( PageName, SPM_B);
        setUTPageName(PageName);
        setupToolbar();

        // On recreation the fragment manager may already hold a fragment in the frame, and that
        // one is reused instead of making a second.
        UserPrivacySettingsFragment viewFragment = findOrCreateViewFragment();
        replaceFragmentInActivity(getSupportFragmentManager(),viewFragment,R.id.contentFrame);
    }

    @NonNull
    private UserPrivacySettingsFragment findOrCreateViewFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (UserPrivacySettingsFragment) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // The cast assumes any fragment in contentFrame is a UserPrivacySettingsFragment.
        UserPrivacySettingsFragment fragment =
                (UserPrivacySettingsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);


        if (fragment == null) {
            fragment = new UserPrivacySettingsFragment();
        }

        return fragment;
    }

    private void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                           @NonNull Fragment fragment, int frameId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, fragmentManager, fragment, frameId});
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        // commit schedules the transaction, so the fragment is attached later rather than before
        // onCreate returns.
        transaction.commit();
    }

    private void setupToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The layout must contain a view with id toolbar before this runs, so it depends on
        // setContentView having been called in onCreate.
        MToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    private void handleBackPress(View view) {
        onBackPressed();
    }
}
