/*
 * Hosts a rank-list detail screen. On creation it sets page tracking, makes the status bar
 * transparent with dark icons, inflates the layout and wires the toolbar, then adds a
 * FilmRankDetailCategoryFragment that receives every extra from the launching intent. Back presses
 * from the system, the toolbar and the title bar all go through onBackPressed, where a shared mute
 * controller can consume them first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.FilmRankDetailCategoryFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;
import unnamed.RankListMuteController;
import unnamed.UtTracker3;

public class RankListDetailActivity extends BaseToolBarActivity {

    public static final String        Page_MVRankListDetail     = "Page_MVRankListDetail";

    public static final String        Page_MVRankListDetailSPM = "12864934";

    private MToolBar toolbar;
    public static final String KEY_RANK_TYPE = "ranktype";

    /**
     * Holds the "ranktype" extra read by initParam, and becomes null when the intent has no such
     * extra.
     */
    private String                    mDefaultRankType = "";

    /**
     * Returns false only when there is no launching intent, which leaves the empty default in
     * place.
     */
    private boolean initParam() {
        Intent intent = getIntent();
        if(intent == null) {
            return false;
        }
        mDefaultRankType = intent.getStringExtra(KEY_RANK_TYPE);
        return true;
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
        toolbar.getTitleBar().getLeftButton().setVisibility(View.VISIBLE);
        // The button routes through onBackPressed rather than finishing directly, so the mute
        // controller's check still applies.
        toolbar.getTitleBar().getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initTitleBar(MTitleBar bar) {
        bar.setTitle("淘票票榜单");
        bar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        bar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.setLineVisable(true);
    }

    @Override
    public void onBackPressed() {
        // When the shared mute controller reports that it handled the press, the activity stays
        // open; otherwise default back handling runs.
        if(RankListMuteController.getInstance().onActivityBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtTracker3.instance.setPageSpm(Page_MVRankListDetail, Page_MVRankListDetailSPM);
        super.onCreate(savedInstanceState);
        startExpoTrack(this);
        setUTPageEnable(true);
        setUTPageName(Page_MVRankListDetail);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        setContentView(R.layout.oscar_film_rank_detail_catogory_activity);
        initToolbar();
        initParam();
        setUTPageEnable(true);
        Fragment categoryFragment = new FilmRankDetailCategoryFragment();
        // The fragment gets the whole extras bundle, including "ranktype", not just the field
        // parsed by initParam.
        categoryFragment.setArguments(getIntent().getExtras());
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier one and another add would stack a duplicate in the
        // container. commitAllowingStateLoss avoids an exception if state was already saved, at
        // the cost of possibly losing the transaction.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, categoryFragment)
                    .commitAllowingStateLoss();
        }
        startExpoTrack(this);
    }

}
