/*
 * Shows the stills grid for a film. onCreate makes the status bar transparent with dark icons and
 * inflates a single container. On first creation only, it adds FilmPinterestFragment when the
 * intent action is "filmPinterest", otherwise the base PinterestFragment, and hands it the intent
 * extras. getProperties reports the "showid" extra under "show_id" for page tracking.
 */
package com.taobao.movie.android.app.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.common.fragment.FilmPinterestFragment;
import com.taobao.movie.android.app.common.fragment.PinterestFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.trade.R;

import java.util.Properties;

import unnamed.ImmersionStatusBar;

/**
 * 原海报、剧照界面
 */
public class FilmPinterestActivity extends StateManagerActivity {
    /**
     * Assigned only when savedInstanceState is null, so after the activity is recreated this stays
     * null and the restored fragment is reached only through the fragment manager.
     */
    protected PinterestFragment pinterestFragment;

    @Override
    public Properties getProperties() {
        try {
            Bundle bundle = getIntent().getExtras();
            // No extras or no "showid" key yields null, and so does any exception thrown while
            // reading the intent, because the catch swallows it.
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
        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // here would stack a second copy into R.id.content.
        if (savedInstanceState == null) {
            if (TextUtils.equals(getIntent().getAction(), "filmPinterest")) {
                pinterestFragment = new FilmPinterestFragment();
            } else {
                pinterestFragment = new PinterestFragment();
            }
            Bundle argu = getIntent().getExtras();
            // The fragment reads "id", so a missing "id" is filled from "showid": extras
            // {showid:"123"} become {showid:"123", id:"123"}. If "showid" is also absent, "id" is
            // stored as null.
            if(argu != null && !argu.containsKey("id")) {
                argu.putString("id", argu.getString("showid"));
            }
            pinterestFragment.setArguments(argu);
            getSupportFragmentManager().beginTransaction().add(R.id.content, pinterestFragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }
}
