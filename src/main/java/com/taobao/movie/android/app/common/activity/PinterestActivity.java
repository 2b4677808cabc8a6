/*
 * Generic host for the stills and photo grids. It picks one of four PinterestFragment variants
 * from the intent action and adds it once, on first creation, with the intent extras as arguments.
 * getProperties exposes the "showid" extra as "show_id" for page tracking. The status bar is made
 * transparent with dark icons before the container layout is inflated.
 */
package com.taobao.movie.android.app.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.common.fragment.ArtistePinterestFragment;
import com.taobao.movie.android.app.common.fragment.FilmPinterestFragment;
import com.taobao.movie.android.app.common.fragment.PickPinterestFragment;
import com.taobao.movie.android.app.common.fragment.PinterestFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.trade.R;

import java.util.Properties;

import unnamed.ImmersionStatusBar;

public class PinterestActivity extends StateManagerActivity {
    protected PinterestFragment pinterestFragment;

    @Override
    public Properties getProperties() {
        try {
            Bundle bundle = getIntent().getExtras();
            // Returns null when there are no extras or no "showid", or when reading the intent
            // throws.
            if (bundle != null && bundle.containsKey("showid")) {
                Properties mProperties = new Properties();
                mProperties.put("show_id", bundle.getString("showid"));
                return mProperties;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        setUTPageName("Page_MVFilmStillsView");
        // Skipped on recreation because the fragment manager restores the fragment that was added
        // earlier; adding here again would duplicate it.
        if (savedInstanceState == null) {
            // The action is compared with TextUtils.equals, which treats a null action as unequal
            // to every string, so an intent with no action takes the final else branch.
            String action = getIntent().getAction();
            if (TextUtils.equals(action, "pinterest")) {
                pinterestFragment = new PinterestFragment();
            } else if (TextUtils.equals(action, "filmPinterest")) {
                pinterestFragment = new FilmPinterestFragment();
            } else if (TextUtils.equals(action, "artistePinterest")) {
                pinterestFragment = new ArtistePinterestFragment();
            } else if (TextUtils.equals(action, "pickPinterest")) {
                pinterestFragment = new PickPinterestFragment();
            } else {
                // Any unknown or missing action falls back to the plain PinterestFragment, the
                // same choice as "pinterest".
                pinterestFragment = new PinterestFragment();
            }

            // "id" is copied from "showid" only when "id" is absent, so an explicit "id" always
            // wins; with neither key, "id" becomes null.
            Bundle argu = getIntent().getExtras();
            if(argu != null && !argu.containsKey("id")) {
                argu.putString("id", argu.getString("showid"));
            }
            pinterestFragment.setArguments(argu);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, pinterestFragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }
}
