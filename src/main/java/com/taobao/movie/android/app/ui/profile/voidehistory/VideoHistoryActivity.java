/*
 * An activity that hosts the video play history screen. onCreate first sets a transparent status
 * bar with dark content and then inflates the shared toolbar layout. It then installs the toolbar
 * as the action bar, names the tracking page and places VideoHistoryFragment in the content
 * container. initTitleBar supplies the title, a back button and a divider line.
 */
package com.taobao.movie.android.app.ui.profile.voidehistory;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class VideoHistoryActivity extends BaseToolBarActivity {

    private MToolBar toolbar;

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle(getString(R.string.link_long_video_history));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button takes the same path as the system back key.
                onBackPressed();
            }
        });
        titleBar.setLineVisable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        initToolbar();
        setUTPageName("Page_MVUserPlayRecord");
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment frag = VideoHistoryFragment.newInstance();
            // commitAllowingStateLoss does not throw if state was already saved; the transaction
            // may then be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.content, frag)
                    .commitAllowingStateLoss();
        }
        startExpoTrack(this);
    }
}
