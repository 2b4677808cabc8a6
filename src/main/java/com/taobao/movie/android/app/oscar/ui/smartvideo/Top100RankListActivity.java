/*
 * Toolbar activity that shows a top-100 ranking list through a Top100RankListFragment. goToPage
 * packs the list model, a title string and an optional auto-play flag into the intent. onCreate
 * reads them back to build the fragment and set the title. Lifecycle events and back presses go to
 * the shared AutoPlayManager singleton.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.model.video.Top100RankListModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.Top100RankListFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.AutoPlayManager;
import unnamed.ImmersionStatusBar;
import unnamed.ResourceUtils;
import unnamed.UtTracker3;

public class Top100RankListActivity extends BaseToolBarActivity {
    public static final String LOGO_NAME = "logo_name";
    private Top100RankListFragment top100RankListFragment;
    private MToolBar mToolBar;
    private String title;

    /**
     * The auto-play extra is written as the string "1" only when the flag is true; onCreate treats
     * any other value, or no extra, as false.
     */
    public static void goToPage(Context context, Top100RankListModel model, String logoName, boolean isAutoPlay4gFirst) {
        Intent intent = new Intent((context), Top100RankListActivity.class);
        intent.putExtra("TOP100_RANKLIST", model);
        intent.putExtra(LOGO_NAME, logoName);
        if (isAutoPlay4gFirst) {
            intent.putExtra("key_auto_play_4g_first", "1");
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.applyImmersion(getWindow());
        ImmersionStatusBar.setLightStatusBar(this, true);
        // The page tracking name and spm are set before super.onCreate, and setUTPageName applies
        // the same name again afterwards.
        UtTracker3.instance.updatePageSpm("Page_MVRankList", "10702442");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top100ranklist);
        setUTPageName("Page_MVRankList");
        startExpoTrack(this);

        // The field is null on every new instance, so a fragment is built here every time, even
        // after recreation.
        if (top100RankListFragment == null) {
            boolean isAutoPlay4gFirst = false;
            if (getIntent() != null) {
                isAutoPlay4gFirst = "1".equals(getIntent().getStringExtra("key_auto_play_4g_first"));
            }
            top100RankListFragment = Top100RankListFragment.newInstance((Top100RankListModel) getIntent().getSerializableExtra("TOP100_RANKLIST"), isAutoPlay4gFirst);
        }
        // The fragment is added only on a first launch. On recreation the fragment manager
        // restores the earlier fragment, and the instance built above is never attached.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, top100RankListFragment).commitAllowingStateLoss();
        }
        title = getIntent().getStringExtra(LOGO_NAME);
        initToolbar();
    }

    @Override
    protected void onResume() {
        // Resume notifies AutoPlayManager after super.onResume, while pause, stop and destroy
        // notify it before their super calls.
        super.onResume();
        AutoPlayManager.getInstance().onActivityResume();
    }

    @Override
    protected void onPause() {
        AutoPlayManager.getInstance().onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AutoPlayManager.getInstance().onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AutoPlayManager.getInstance().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!AutoPlayManager.getInstance().onActivityBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setType(3);
        titleBar.setTitle(title);
        titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLineVisable(true);
        // The listener is set on the whole title bar, so a tap anywhere on it finishes the
        // activity, not only a tap on the back button.
        titleBar.setOnClickListener(view -> finish());
    }

    protected void initToolbar() {
        mToolBar = this.findViewById(R.id.toolbar);
        mToolBar.setType(1);
        setSupportActionBar(mToolBar);
    }
}
