package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.fragment.MineDiscussionFragment;
import com.taobao.movie.android.common.appstore.AppStoreRemindHelper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

/**
 * Hosts a single MineDiscussionFragment in R.id.container under a toolbar with a back button.
 */
public class MineDiscussionActivity extends BaseToolBarActivity {
    private MineDiscussionFragment mMineDiscussionFragment;
    private MToolBar toolbar;

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setLeftButtonText(getString(com.taobao.movie.android.home.R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed rather than finish, so the normal back handling
                // applies.
                onBackPressed();
            }
        });
        mTitleBar.setLeftButtonVisable(View.VISIBLE);
        mTitleBar.setTitle(getString(com.taobao.movie.android.home.R.string.mine_discussion));
        mTitleBar.setLineVisable(true);
    }
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate, as in the other toolbar activities.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_discussion_container);
        setUTPageName("Page_MyTopiclist");

        AppStoreRemindHelper.showRemindDialog(this);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and mMineDiscussionFragment stays null.
        if (savedInstanceState == null) {
            mMineDiscussionFragment = MineDiscussionFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mMineDiscussionFragment).commit();
        }
        // This has to follow setContentView because the toolbar is looked up in the inflated
        // layout.
        initToolbar();
    }
}
