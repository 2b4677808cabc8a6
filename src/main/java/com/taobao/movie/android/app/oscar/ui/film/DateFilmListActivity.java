/*
 * Hosts one DateFilmListFragment in a translucent window with dark status-bar icons, handing it
 * the launching intent's extras as arguments.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.os.Bundle;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.home.R;

public class DateFilmListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window styling runs before super.onCreate and setContentView.
        ImmersionStatusBar.setTranslucentWindow(getWindow(), this);
        ImmersionStatusBar.setStatusBarDarkMode(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        setUTPageName("Page_MVFilmListDatingMode");
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // would stack a duplicate in R.id.content.
        if(savedInstanceState == null){
            DateFilmListFragment fragment = new DateFilmListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
