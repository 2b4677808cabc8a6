/*
 * Hosts the subscription list screen. onCreate makes the status bar transparent with dark icons
 * and then calls super.onCreate. It then inflates the shared toolbar layout, makes the toolbar the
 * action bar, sets the page name and places a MineSubscribeFragment in R.id.content. The title bar
 * gets a back button that closes the activity, a title and a visible bottom line.
 */
package com.taobao.movie.android.app.ui.subscribe;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class MineSubscribeActivity extends BaseToolBarActivity {
    private MToolBar toolbar;

    @Override
    public void initTitleBar(MTitleBar titleBar){
        // With no title bar there is nothing to set up, so every later call is skipped.
        if (titleBar == null) {
            return;
        }


        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle(getString(R.string.mine_subscribe_title));
        titleBar.setLineVisable(true);
    }

    protected void initToolbar(){
        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        initToolbar();

        setUTPageName("Page_MVMySubscription");

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier fragment and adding again would stack a second list.
        if (savedInstanceState == null) {
            MineSubscribeFragment fragment = new MineSubscribeFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment).commit();
        }
    }
}
