/*
 * Screen that hosts FollowedTopicContentFragment below a title bar. onCreate applies a transparent
 * status bar with dark icons, sets the UT page name and the common_activity layout, and then adds
 * the fragment. The launch intent's extras are passed to the fragment as its arguments.
 * initTitleBar sets the title and a left back button that finishes the activity.
 */
package com.taobao.movie.android.app.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.article.fragment.FollowedTopicContentFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class FollowedTopicActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
            return;
        }
        super.initTitleBar(mTitleBar);
        mTitleBar.setTitle("我的订阅");
        // The back button is an icon-font glyph set as the button's text.
        mTitleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                FollowedTopicActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Status bar styling is applied before super.onCreate runs.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setUTPageName("Page_MVSubscriptionList");
        setContentView(R.layout.common_activity);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (bundle == null) {
            Fragment followedTopicContentFragment = new FollowedTopicContentFragment();
            followedTopicContentFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, followedTopicContentFragment).commit();
        }
    }
}
