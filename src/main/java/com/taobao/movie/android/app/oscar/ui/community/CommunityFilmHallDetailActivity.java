/*
 * Hosts a CommunityFilmHallDetailFragment under a custom title bar that has back and search
 * buttons. onCreate sets the tracking page and the immersive status bar before super.onCreate. It
 * then inflates the layout, starts exposure tracking, attaches the fragment with the intent extras
 * as its arguments and sets up the toolbar. getProperties turns the intent's "source" extra into
 * an Integer property.
 */
package com.taobao.movie.android.app.oscar.ui.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityFilmHallDetailFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.community.R;

import java.util.Properties;

import unnamed.AppEntry;
import unnamed.ImmersionStatusBar;
import unnamed.ResourceUtils;
import unnamed.UtTracker3;

public class CommunityFilmHallDetailActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    private CommunityFilmHallDetailFragment communityFilmHallDetailFragment;
    private MToolBar mToolBar;

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Properties) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // With no extras, null is returned rather than an empty Properties.
        if (getIntent().getExtras() == null) {
            return null;
        }
        // "source" may arrive either as an int or as a numeric string
        int i = getIntent().getExtras().getInt("source");
        String string = getIntent().getExtras().getString("source");
        Properties properties = new Properties();
        // A non-empty string wins: {source:"3"} gives 3. An int {source:7} gives 7, because
        // getString returns null for a non-string value. A non-numeric string makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(string)) {
            properties.put("source", Integer.parseInt(string));
        } else {
            properties.put("source", Integer.valueOf(i));
        }
        return properties;
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        MToolBar mToolBar2 = findViewById(R.id.toolbar);
        this.mToolBar = mToolBar2;
        mToolBar2.setType(1);
        setSupportActionBar(this.mToolBar);
    }

    /**
     * These static helpers take the activity explicitly; the title bar lambdas pass this.
     */
    public static void onBackClick(CommunityFilmHallDetailActivity communityFilmHallDetailActivity, View view) {
        communityFilmHallDetailActivity.finish();
    }

    public static void onSearchClick(CommunityFilmHallDetailActivity communityFilmHallDetailActivity, View view) {
        AppEntry.getNavigator().from(communityFilmHallDetailActivity).withAction("goSearch", INavigator.ActionBizType.TPP).toPage(0);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setType(3);
        mTitleBar.setTitle("在线看");
        mTitleBar.setLineVisable(false);
        mTitleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(v -> onBackClick(this, v));
        mTitleBar.setRightButtonText(getString(R.string.icon_font_search));
        mTitleBar.setRightButtonListener(v -> onSearchClick(this, v));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // The page tracking and window setup run before super.onCreate, so they are already in
        // place when the base activity creates itself.
        UtTracker3.instance.setPageSpm("Page_MVArtMovieOnline", "b37251030");
        ImmersionStatusBar.setupWindow(getWindow());
        ImmersionStatusBar.setStatusBarMode(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_community_filmhall_detail);
        setUTPageName("Page_MVArtMovieOnline");
        startExpoTrack(this);
        // This field starts as null in each new activity instance, so a fresh fragment is built on
        // every onCreate, carrying the intent extras.
        if (this.communityFilmHallDetailFragment == null) {
            CommunityFilmHallDetailFragment communityFilmHallDetailFragment2 = new CommunityFilmHallDetailFragment();
            this.communityFilmHallDetailFragment = communityFilmHallDetailFragment2;
            communityFilmHallDetailFragment2.setArguments(getIntent().getExtras());
        }
        // After a restore, the fragment manager brings back the earlier fragment, and adding again
        // would stack a second copy. commitAllowingStateLoss lets the commit go ahead even after
        // state has been saved.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.communityFilmHallDetailFragment).commitAllowingStateLoss();
        }
        initToolbar();
    }
}
