/*
 * Hosts a thematic page. It sets a transparent, dark-mode status bar, registers a page name and
 * starts exposure tracking, installs the toolbar, and adds one ThematicPagesFragment that receives
 * the launch intent extras as its arguments.
 */
package com.taobao.movie.android.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.ui.thematic.framgment.ThematicPagesFragment;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import unnamed.BundleUtils;

public class ThematicPagesActivity extends BaseToolBarActivity {
    private MToolBar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDarkMode(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thematic_pages);

        // The page name is set before startExpoTrack, which runs next.
        setUTPageName("Page_MVThematicPage");
        startExpoTrack(this);

        initToolbar();
        initData();
    }

    private void initData() {
        Fragment fragment = new ThematicPagesFragment<>();
        // The trendingCardId extra put in by startActivity reaches the fragment through these
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        // Allowing state loss keeps the add from throwing if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.label_container,fragment).commitAllowingStateLoss();
    }

    private void initToolbar(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        // Does nothing when no title bar is supplied.
        if (titleBar==null)
            return;
        titleBar.setLineVisable(false);
        // The left button shows a glyph from a string resource and closes the activity on tap.
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Uses context only to build the intent and launches it from this activity, so the call needs
     * an existing ThematicPagesActivity instance.
     */
    public void startActivity(Context context,String trendingCardId){
        Bundle data=  BundleUtils.create("trendingCardId",trendingCardId);
        Intent intent = new Intent(context, ThematicPagesActivity.class);
        intent.putExtras(data);
        this.startActivity(intent);

    }
}
