/*
 * Hosts DiscussDetailFragment under a toolbar with a back button and passes the launch intent's
 * extras to it as arguments. The page spm is set before super.onCreate; page-name and exposure
 * tracking start after the layout is set. getProperties reports the discussion id taken from the
 * "discussid" extra.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.community.R;

import java.util.Properties;

import unnamed.ResourceUtils;
import unnamed.UtTracker3;

public class DiscussDetailActivity extends BaseToolBarActivity {
    public static final String PageTopicDetail = "Page_TopicDetail";
    public static final String PageTopicDetailSPM = "13007011";
    DiscussDetailFragment discussDetailFragment;
    private MToolBar mToolBar;

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden on every finish, including one started from the title bar.
        // After a restore the field is null, because it is set only when savedInstanceState is
        // null.
        if (discussDetailFragment != null) {
            discussDetailFragment.showOrHideSoftKeyboard(false);
        }
    }

    @Override
    public Properties getProperties() {
        // Returns null without extras. Extras without "discussid" give an empty Properties.
        if (getIntent().getExtras() != null) {
            String discussId = getIntent().getExtras().getString("discussid");
            Properties properties = new Properties();
            if (discussId != null) {
                properties.put("discussionId", discussId);
            }
            return properties;
        }
        return null;
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle("讨论详情");
        titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLineVisable(true);
        titleBar.setLeftButtonListener(this::handleBackClick);
        titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    protected void initToolbar() {
        setSupportActionBar(mToolBar = (MToolBar) findViewById(R.id.toolbar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtTracker3.instance.setPageSpm(PageTopicDetail, PageTopicDetailSPM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discuss_detail_activity);
        setUTPageName(PageTopicDetail);
        startExpoTrack(this);
        initToolbar();
        // The fragment is added only on first creation; after a restore, the fragment manager
        // recreates it from saved state.
        if (savedInstanceState == null) {
            discussDetailFragment = new DiscussDetailFragment();
            discussDetailFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the add go ahead even if the activity state was already
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.discuss_content, discussDetailFragment).commitAllowingStateLoss();
        }
    }

    private void handleBackClick(View v) {
        this.finish();
    }
}
