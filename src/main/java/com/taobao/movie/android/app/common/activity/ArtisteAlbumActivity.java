/*
 * A full-screen activity that hosts an artiste album fragment. It passes its launch extras
 * unchanged to the fragment as arguments.
 */
package com.taobao.movie.android.app.common.activity;

import android.os.Bundle;

import com.taobao.movie.android.app.common.fragment.ArtisteAlbumPinterestFragment;
import com.taobao.movie.android.app.common.fragment.PinterestFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.trade.R;

import unnamed.ImmersionStatusBar;

public class ArtisteAlbumActivity extends StateManagerActivity {
    protected PinterestFragment pinterestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is set to transparent with a dark foreground before super.onCreate runs.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        setUTPageName("Page_MVFilmStillsView");
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            pinterestFragment = new ArtisteAlbumPinterestFragment();
            Bundle bundle = getIntent().getExtras();
            pinterestFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.content, pinterestFragment).commit();
        }

    }

    /**
     * Reports that this activity has no title bar of its own.
     */
    public boolean hasActivityTitleBar() {
        return false;
    }

}
