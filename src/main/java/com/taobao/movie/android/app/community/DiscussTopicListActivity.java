/*
 * Hosts the topic selection list. onCreate makes the status bar transparent with dark content
 * before super.onCreate, enables page tracking, looks up the toolbar and, on a fresh start, adds a
 * DiscussTopicListFragment to the content container. initTitleBar sets the title, hides the right
 * button and finishes the activity from the left button. Each method checks the $surgeonFlag hook
 * first and skips its body when the hook handles that index.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.community.R;

import unnamed.ImmersionStatusBar;

public class DiscussTopicListActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;

    private MToolBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_topic_list_layout);
        setUTPageName("Page_TopicSelection");
        setUTPageEnable(true);
        startExpoTrack(this);
        // toolbar must be assigned before initToolbar runs, since initToolbar returns early when
        // it is null and initTitleBar may read it.
        toolbar = findViewById(R.id.toolbar);
        initToolbar();
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new DiscussTopicListFragment()).commitAllowingStateLoss();
        }
    }

    private void initToolbar() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (toolbar == null) {
            return;
        }
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, titleBar});
            return;
        }
        // When called with null, the title bar is looked up inside the toolbar, so this path needs
        // onCreate to have set toolbar first.
        if (titleBar == null) {
            titleBar = toolbar.findViewById(R.id.titlebar);
        }
        titleBar.setTitle("话题列表");
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.getRightButton().setVisibility(View.GONE);
        // Finishes the hosting activity on a left-button click. The anonymous listener has its own
        // $surgeonFlag hook with index "1", separate from the activity's hook.
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                getBaseActivity().finish();
            }
        });
        titleBar.setLineVisable(true);
    }
}
