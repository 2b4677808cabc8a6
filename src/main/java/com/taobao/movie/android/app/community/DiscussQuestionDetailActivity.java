/*
 * Hosts the question detail screen. onCreate sets the default tracking page and spm, inflates the
 * layout and sets up the toolbar. On a fresh start it adds a DiscussQuestionDetailFragment that
 * receives the launching intent's extras. A click on the title bar goes through the static
 * handleBackClick to the private onBackClick, which finishes the activity, and finish then asks
 * the fragment to hide the soft keyboard. getProperties builds tracking properties from the same
 * extras, and most methods first check the $surgeonFlag hook for their index and, when it is
 * supported, hand the call to it and skip their own body.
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

import java.util.Properties;

import unnamed.ResourceUtils;
import unnamed.UtTracker3;

public class DiscussQuestionDetailActivity extends BaseToolBarActivity {
    /**
     * Static hook checked at the top of each instrumented method; while it supports a method's
     * index, that method's own logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    DiscussQuestionDetailFragment mDiscussQuestionDetailFragment;
    private MToolBar mToolBar;
    private static final String PageQuestionDetail = "Page_UserQuestionDetail";
    private static final String PageQuestionDetailSPM = "13324445";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The default page name and spm are set before super.onCreate is called, unlike the page
        // name below, which is set after the layout.
        UtTracker3.INSTANCE.setDefaultPageNameAndSpmCnt(PageQuestionDetail, PageQuestionDetailSPM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discuss_detail_activity);
        setUTPageName(PageQuestionDetail);
        startExpoTrack(this);
        initToolbar();

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, so adding another would stack two in discuss_content. In that case
        // mDiscussQuestionDetailFragment stays null, so finish skips the keyboard call.
        if (savedInstanceState == null) {
            mDiscussQuestionDetailFragment = new DiscussQuestionDetailFragment();
            mDiscussQuestionDetailFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.discuss_content, mDiscussQuestionDetailFragment)
                    .commitAllowingStateLoss();
        }
    }

    protected void initToolbar() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
    }

    /**
     * Reached only through handleBackClick, which the title bar's click listener calls.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.finish();
        // Null when the activity was recreated from saved state or when a patch took over
        // onCreate.
        if (mDiscussQuestionDetailFragment != null) {
            mDiscussQuestionDetailFragment.showOrHideSoftKeyboard(false);
        }
    }


    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, titleBar});
            return;
        }
        titleBar.setTitle("问题详情");
        titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLineVisable(true);
        // The listener is attached to the title bar itself with setOnClickListener, not to its
        // left button as in DiscussTopicListActivity, and it reaches finish through
        // handleBackClick.
        titleBar.setOnClickListener(v -> handleBackClick(this, v));
        titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public Properties getProperties() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (Properties) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }

        // Returns null when the activity was launched without extras. Otherwise type is always "2"
        // and content_id is added only when a discussid string exists, e.g. extras
        // {discussid:"88"} give {content_id=88, type=2}. The null check matters because Properties
        // is a Hashtable, which rejects null values.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String discussid = bundle.getString("discussid");
            Properties p = new Properties();
            if (discussid != null) {
                p.put("content_id", discussid);
            }
            p.put("type", "2");
            return p;
        }
        return null;
    }

    // Invoked by the title bar click listener
    public static void handleBackClick(DiscussQuestionDetailActivity receiver, View view) {
        receiver.onBackClick(view);
    }
}
