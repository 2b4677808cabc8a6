/*
 * Shows the film poster guide layout and hands any click on its root view to
 * FilmPosterGuideClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.FilmPosterGuideClickListener;

/**
 * 影片海报引导页面
 */
public class FilmPosterGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oscar_film_activity_poster_guide);
        // The whole root view is the tap target, not a single button.
        findViewById(R.id.parent).setOnClickListener(new FilmPosterGuideClickListener(this));
    }
}
