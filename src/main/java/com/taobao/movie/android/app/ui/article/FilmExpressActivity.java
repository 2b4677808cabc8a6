/*
 * Hosts one fragment in a shared container layout, passing the launching intent's extras to it as
 * arguments and turning on page tracking under a fixed page name.
 */
package com.taobao.movie.android.app.ui.article;

import android.os.Bundle;

import com.taobao.movie.android.app.ui.article.fragment.FilmExpressFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

public class FilmExpressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmExpressView");
        setContentView(R.layout.common_container);
        FilmExpressFragment filmExpressFragment = new FilmExpressFragment();
        if (getIntent() != null) {
            filmExpressFragment.setArguments(getIntent().getExtras());
        }
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the earlier one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, filmExpressFragment).
                    commitAllowingStateLoss();
        }
    }

}
