/*
 * Hosts the film ranking screen: the activity sets a titled bar whose back button finishes it,
 * inflates common_activity and adds an MVFilmListRankingFragment into its content container,
 * handing it the launching intent's extras as arguments. Each lifecycle method and the back
 * listener first offer the call to the surgeon hook and run their own bodies only when it
 * declines.
 */
package com.taobao.movie.android.app.ui.ranking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class FilmRankingActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, titleBar});
            return;
        }
        titleBar.setTitle("排行榜");
        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Closes only this activity; the fragment goes with it.
                FilmRankingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        // Names this screen for UT page tracking before the fragment is added.
        setUTPageName("Page_MVFilmListRanking");
        // The fragment is added on every onCreate without checking for an existing one; because
        // onSaveInstanceState below stores no fragment state, re-creation does not restore an old
        // fragment beside the new one.
        Fragment fragment = new MVFilmListRankingFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    // The superclass is not called, so no instance state is saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, outState});
        }
    }
}
