/*
 * Splash screen host that owns one SplashFragment and implements the ISplashPage callbacks the
 * fragment uses. onCreate attaches or recovers the fragment and keeps an outer target URI from the
 * launch intent. doAfterAuthority forwards consent to the fragment, and gotoHomeAction opens home
 * and then at most one follow-up URL.
 */
package com.taobao.movie.android.app.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

import unnamed.FailureMonitor;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;

public class SplashActivity extends BaseActivity implements ISplashPage {
    private static final String TAG = "SplashActivity";
    private String mOuterLaunchTargetUri = null;


    @Override
    public void doAfterAuthority() {
        // Relies on onCreate having already set mSplashFragment.
        mSplashFragment.doAfterAuthority();
    }

    @Override
    public void finishSplashPage() {
        finish();
        // Called after finish() so the fade replaces the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private SplashFragment mSplashFragment;


    @Override
    public SplashFragment getSplashFragment() {
        return mSplashFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout failure is reported to the failure monitor and not rethrown, so startup
        // continues.
        try{
            setContentView(R.layout.portal_activity_splash_container);
        }catch (Exception e){
            FailureMonitor.commitFailureWithMessage("1200023",StringBuilderUtil2.createBuilder("splash异常").append(e.getMessage()).toString());
        }
        // After recreation the fragment manager has already restored the fragment; reusing it
        // avoids adding a second copy to the container.
        if (savedInstanceState != null) {
            mSplashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_splash_container);
        }
        if (mSplashFragment == null) {
            mSplashFragment = SplashFragment.Companion.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_splash_container, mSplashFragment).commit();
        }

        try {
            // Read for later use in gotoHomeAction; a failure is only logged and leaves the field
            // null.
            mOuterLaunchTargetUri = getIntent().getStringExtra("outerTargetUri");
        } catch (Exception e) {
            Logger4.e("MainActivity", e.toString());
        }
    }

    @Override
    public void gotoHomeAction(@Nullable Bundle bundle, String url) {
        MovieNavigator.gotoHome(this, bundle);
        // An explicit url takes priority; the launch-intent URI is opened only when url is empty.
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.canOpenUrl(this, url);
        } else {
            if(!TextUtils.isEmpty(mOuterLaunchTargetUri)) {
                MovieNavigator.canOpenUrl(this, mOuterLaunchTargetUri);
            }
        }
    }

    @Override
    public boolean isMainPageFront() {
        return false;
    }

}
