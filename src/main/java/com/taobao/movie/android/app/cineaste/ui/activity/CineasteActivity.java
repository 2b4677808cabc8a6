/*
 * Picks one fragment from the "action" extra and adds it to the common container on first
 * creation. The two artiste-list action names give the composable list when the config value
 * "config_jetpack_compose_on" equals "true", and the older list fragment otherwise.
 * "production_list" gives the production list. Any other action finishes the activity. Each
 * fragment receives the full extras bundle as its arguments.
 */
package com.taobao.movie.android.app.cineaste.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtistProductionListFragment;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteListFragment;
import com.taobao.movie.android.app.cineaste.ui.fragment.ComposableArtistListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.ImmersionStatusBar;

/**
 * Hosts the artiste list or the artiste production list, chosen by the "action" extra.
 */
public class CineasteActivity extends BaseActivity {
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        //把状态栏的文字设置成夜间模式
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding here again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String action = bundle.getString("action");
                Fragment f;
                if ("artiste_list".equals(action) || "cineastelist".equals(action)) {
                    // Only the exact string "true" selects the composable list; any other value,
                    // such as "false", selects ArtisteListFragment.
                    if(TextUtils.equals(ConfigUtil.getConfigCenterString("config_jetpack_compose_on", "true"),"true")){
                        f = new ComposableArtistListFragment();
                    }else {
                        f = new ArtisteListFragment();
                    }
                    f.setArguments(bundle);
                } else if ("production_list".equals(action)) {
                    f = new ArtistProductionListFragment();
                    f.setArguments(bundle);
                } else {
                    // A missing or unknown action returns before any transaction is started.
                    finish();
                    return;
                }
                getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();

            } else {
                // Without extras there is no action to choose by, so the activity finishes.
                finish();
            }
        }
    }
}
