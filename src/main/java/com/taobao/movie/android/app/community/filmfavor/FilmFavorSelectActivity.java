/*
 * Hosts the favor selection fragment in the content container and finishes when the close button
 * is tapped.
 */
package com.taobao.movie.android.app.community.filmfavor;

import android.os.Bundle;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.community.R;

/**
 * @desc 爱好选择页面入口
 */
public class FilmFavorSelectActivity extends BaseActivity {

    private FilmFavorSelectFragment mFavorPickFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_favor_select);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the fragment it already holds; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            if (mFavorPickFragment == null) {
                mFavorPickFragment = new FilmFavorSelectFragment();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.content, mFavorPickFragment).commitAllowingStateLoss();
        }

        findViewById(R.id.close_btn).setOnClickListener(view -> finish());
    }
}
