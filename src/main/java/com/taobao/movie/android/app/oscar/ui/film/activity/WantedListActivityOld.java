/*
 * Shows the wanted-films list of one user inside a toolbar activity. onCreate sets up the status
 * bar, toolbar and page tracking. On a fresh start it reads the user ids from the intent and falls
 * back to the logged-in user. It then titles the screen by whether the list is the viewer's own
 * and adds the list fragment. initTitleBar applies the same title rule to the title bar it
 * receives.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.ui.filmlist.fragment.WantedFilmListFragment;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

public class WantedListActivityOld extends BaseToolBarActivity {
    private MToolBar toolbar;
    private String userId;
    private String mixUserId;

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        // The isEmpty check runs before equals, so a null or empty userId never reaches equals and
        // gets the other-user title.
        if (!TextUtils.isEmpty(userId) && userId.equals(LoginHelper.getLoginInfo().userId)) {
            titleBar.setTitle("想看的电影");
        } else {
            titleBar.setTitle("TA想看的电影");
        }
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setLineVisable(true);
    }
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.immerse(this);
        ImmersionStatusBar.setStatusBarDarkMode(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        initToolbar();
        setUTPageName("Page_MVFilmListFavour");
        startExpoTrack(this);
        // On a restored instance nothing here runs, so userId and mixUserId stay null and no
        // second fragment is added.
        if(savedInstanceState==null) {
            userId = getIntent().getStringExtra("userId");
            mixUserId=getIntent().getStringExtra("mixUserId");
            boolean fromPersonal = getIntent().getBooleanExtra("fromPersonal", false);
            // The activity closes only when neither the intent nor the login supplies an id; the
            // return skips adding the fragment.
            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(LoginHelper.getLoginInfo().userId)) {
                finish();
                return;
            }
            if (TextUtils.isEmpty(userId)) {
                userId = LoginHelper.getLoginInfo().userId;
            }
            if (getTitleBar() != null) {
                if (!TextUtils.isEmpty(userId) && userId.equals(LoginHelper.getLoginInfo().userId)) {
                    getTitleBar().setTitle("想看的电影");
                } else {
                    getTitleBar().setTitle("TA想看的电影");
                }
            }
            Fragment fragment = WantedFilmListFragment.getInstance(userId, mixUserId, fromPersonal);
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

}
