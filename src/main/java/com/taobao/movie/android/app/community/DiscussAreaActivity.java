/*
 * Opens a discussion list fragment whose target is chosen by the "action" intent extra.
 * "movietopicdiscusslist" passes the "discussid" extra as target type "1", and "topicdiscusslist"
 * passes the "topicid" extra as type "2". Each also sets its own analytics page name and starts
 * exposure tracking.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.community.R;

import unnamed.ImmersionStatusBar;

public class DiscussAreaActivity extends BaseActivity  {

    private static transient ISurgeon $surgeonFlag;
    DiscussAreaFragment discussAreaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The status bar is made transparent with dark icons before super.onCreate sets up the
        // window.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_area_layout);
        // Only on a first creation; after a recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            discussAreaFragment = new DiscussAreaFragment();
            Bundle bundle = new Bundle();
            String action = getIntent().getStringExtra("action");
            if ("movietopicdiscusslist".equals(action)) {
                bundle.putString("targetId", getIntent().getStringExtra("discussid"));
                bundle.putString("targetType", "1");
                setUTPageName("Page_MovieTopicDiscusslist");
                setUTPageEnable(true);
                startExpoTrack(this);

            } else if ("topicdiscusslist".equals(action)) {
                bundle.putString("targetId", getIntent().getStringExtra("topicid"));
                bundle.putString("targetType", "2");
                setUTPageName("Page_TopicDiscusslist");
                setUTPageEnable(true);
                startExpoTrack(this);

            }
            // For any other action the fragment receives an empty bundle and no UT page name is
            // set.
            discussAreaFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.content, discussAreaFragment).commitAllowingStateLoss();
        }
    }


}
