/*
 * Opens a search results screen for one category and hosts the result list in a fragment.
 * startSearch packs the target, keyword and search id into intent extras. onCreate reads them back
 * and finishes at once, adding no fragment, if the keyword or target is empty. Otherwise it
 * creates CommonSearchFragment with all three values and adds it into R.id.content. initTitleBar
 * reads the target from the same intent to choose the title, so the extra keys written in
 * startSearch must match the ones read here.
 */
package com.taobao.movie.android.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class MVSearchResultListViewActivity extends BaseToolBarActivity {

    private MToolBar toolbar;

    private String keyWord;

    private CommonSearchFragment fragment;

    private String target;

    private String searchId;

    /**
     * The keys written here ("KEY_SEARCH_TARGET", "keyword", "key_searchId") are the ones onCreate
     * and initTitleBar read back. Renaming the target or keyword key on only one side makes
     * onCreate finish at once.
     */
    public static void startSearch(Context context, String target, String keyword, String searchId) {
        Intent intent = new Intent();
        intent.setClass(context, MVSearchResultListViewActivity.class);
        intent.putExtra("KEY_SEARCH_TARGET", target);
        intent.putExtra("keyword", keyword);
        intent.putExtra("key_searchId", searchId);
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar(MTitleBar bar) {
        if (bar == null) {
            return;
        }
        // Only the four exact strings SHOW, CINEMA, ARTISTE and PERFORMANCE get a specific title.
        // A null target, or any other value such as "show" in lower case, takes the default title.
        target = getIntent().getStringExtra("KEY_SEARCH_TARGET");
        if (TextUtils.equals(target, "SHOW")) {
            bar.setTitle(getString(R.string.search_title_all_film));
        } else if (TextUtils.equals(target, "CINEMA")) {
            bar.setTitle(getString(R.string.search_title_all_cinema));
        } else if (TextUtils.equals(target, "ARTISTE")) {
            bar.setTitle(getString(R.string.search_title_all_artiste));
        } else if (TextUtils.equals(target, "PERFORMANCE")) {
            bar.setTitle(getString(R.string.search_title_all_performance));
        } else {
            bar.setTitle(getString(R.string.search_title_all_default));
        }
        bar.setLineVisable(true);
        bar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        bar.setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setImmersiveStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        initToolbar();
        startExpoTrack(this);
        keyWord = getIntent().getStringExtra("keyword");
        target = getIntent().getStringExtra("KEY_SEARCH_TARGET");
        searchId = getIntent().getStringExtra("key_searchId");
        // searchId may be empty; only a missing keyword or target ends the screen.
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(target)) {
            finish();
        } else {
            fragment = CommonSearchFragment.createInstance(target, keyWord, searchId);

            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
