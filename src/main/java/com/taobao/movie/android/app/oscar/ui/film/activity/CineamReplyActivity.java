/*
 * Shows the reply screen for a cinema suggestion. onCreate sets a transparent status bar with dark
 * icons, inflates the shared toolbar layout and installs the toolbar. On first creation it reads
 * the "suggestid" extra and adds CineamEvaluateReplyFragment into R.id.content. Each method, the
 * click listener included, first asks InstrumentAPI.support about its own key. When that holds,
 * the call and its arguments go to $surgeonFlag.surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.CineamEvaluateReplyFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class CineamReplyActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only when onCreate runs without saved state, so it stays null after the activity is
     * recreated.
     */
    private String suggestId;
    private MToolBar toolbar;

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        // The check is negated here, so the local title setup runs only when key "3" is not
        // supported.
        if (!InstrumentAPI.support(surgeon, "3")) {
            mTitleBar.setTitle("给影院提建议");
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon2, "1")) {
                        // Routes the title bar's back button through onBackPressed, so it behaves
                        // like the system back key.
                        CineamReplyActivity.this.onBackPressed();
                        return;
                    }
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                }
            });
            mTitleBar.setLineVisable(true);
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
        }
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Needs the layout that onCreate inflates before calling this method; without it
        // findViewById returns null and setType throws.
        MToolBar mToolBar = findViewById(R.id.toolbar);
        this.toolbar = mToolBar;
        mToolBar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // The status bar is styled before super.onCreate and before the content view is set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.common_toolbar_activity);
        setUTPageName("Page_MVSuggestInfo");
        initToolbar();
        // The fragment manager restores its fragments after recreation, so adding one again here
        // would stack a duplicate.
        if (bundle == null) {
            String stringExtra = getIntent().getStringExtra("suggestid");
            this.suggestId = stringExtra;
            // A missing or empty extra leaves the content area blank, and the activity stays open.
            if (!TextUtils.isEmpty(stringExtra)) {
                if (getTitleBar() != null) {
                    getTitleBar().setTitle("给影院提建议");
                }
                CineamEvaluateReplyFragment cineamEvaluateReplyFragment = CineamEvaluateReplyFragment.getInstance(this.suggestId);
                getSupportFragmentManager().beginTransaction().add(R.id.content, cineamEvaluateReplyFragment).commitAllowingStateLoss();
            }
        }
    }
}
