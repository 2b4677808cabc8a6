/*
 * Shows one user's profile through a PersonalFragment in R.id.container. The user id and mixUserId
 * come from the launching intent; when both are empty, the id falls back to the logged-in user,
 * and with no id at all the activity finishes at once. On finish, if the fragment reports a follow
 * or remark change, RESULT_OK is set with an intent carrying the ids and the new values. A
 * FavorViewController is attached to the container on resume and detached on pause, and activity
 * results reach the fragment while it is added.
 */
package com.taobao.movie.android.app.friend.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

import unnamed.FavorViewController;
import unnamed.ImmersionStatusBar;
import unnamed.Logger2;

public class PersonalActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    protected PersonalFragment currentFragment;
    private FavorViewController diverseFavorHelper;
    protected String mixUserId;
    protected String userId;

    /**
     * Without a launching intent, both ids stay null and the fallback in onCreate decides.
     */
    private void initParam() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.userId = intent.getStringExtra("userId");
            this.mixUserId = intent.getStringExtra("mixUserId");
        }
    }

    @Override
    public void finish() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Any exception while building the result is logged, and super.finish below still runs, so
        // closing never fails here.
        try {
            // A result is set only when something changed; otherwise the caller gets whatever
            // result was set before, by default none.
            if (this.currentFragment != null && (this.currentFragment.isFocusChange() || this.currentFragment.isRemarkChange())) {
                Intent intent = new Intent();
                intent.putExtra("userId", this.userId);
                intent.putExtra("mixUserId", this.mixUserId);
                intent.putExtra("isFocusChange", this.currentFragment.isFocusChange());
                if (this.currentFragment.isFocusChange()) {
                    // isFocus is put only when the follow state changed, so the receiver should
                    // check isFocusChange before reading it.
                    intent.putExtra("isFocus", this.currentFragment.getCurrentFocus());
                }
                intent.putExtra("isUserRemarkChange", this.currentFragment.isRemarkChange());
                if (this.currentFragment.isRemarkChange()) {
                    // A null or empty remark is sent as "", so the userRemark key is present
                    // whenever isUserRemarkChange is true.
                    if (!TextUtils.isEmpty(this.currentFragment.getUserRemarkChange())) {
                        intent.putExtra("userRemark", this.currentFragment.getUserRemarkChange());
                    } else {
                        intent.putExtra("userRemark", "");
                    }
                }
                setResult(Activity.RESULT_OK, intent);
            }
        } catch (Exception e) {
            Logger2.d("isFocus", e);
        }
        // setResult happens before this call, which the result needs in order to reach the caller.
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        PersonalFragment personalFragment = this.currentFragment;
        if (personalFragment != null && personalFragment.isAdded()) {
            this.currentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        // Created before the early-finish check below, so the field is set on every path through
        // onCreate.
        this.diverseFavorHelper = new FavorViewController();
        setUTPageName("Page_MVUserProfileView");
        startExpoTrack(this);
        setContentView(R.layout.oscar_film_activity_detail);
        initParam();
        // Example: no userId or mixUserId extra and a logged-in id of "" gives three empty checks,
        // so the activity finishes without adding a fragment.
        if (TextUtils.isEmpty(this.userId) && TextUtils.isEmpty(LoginHelper.getLoginInfo().userId) && TextUtils.isEmpty(this.mixUserId)) {
            finish();
            return;
        }
        // Example: no extras but logged in as "42" makes userId "42" with mixUserId still null; a
        // given mixUserId alone is kept as is, with no fallback.
        if (TextUtils.isEmpty(this.userId) && TextUtils.isEmpty(this.mixUserId)) {
            this.userId = LoginHelper.getLoginInfo().userId;
        }
        // On a restore the fragment manager brings back the fragment itself, so a new one is added
        // only on a first creation.
        if (bundle == null) {
            // The optional anchor extra is passed through to the fragment unchanged.
            this.currentFragment = PersonalFragment.getInstance(this.userId, this.mixUserId, getIntent().getStringExtra("anchor"));
            getSupportFragmentManager().beginTransaction().add(R.id.container, this.currentFragment).commit();
        }
    }

    @Override
    protected void onPause() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onPause();
        // Detached on every pause, pairing with the attach in onResume.
        this.diverseFavorHelper.detach();
    }

    @Override
    protected void onResume() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onResume();
        // Attached to the same container that holds the fragment, once per resume.
        this.diverseFavorHelper.attach(this, (FrameLayout) findViewById(R.id.container));
    }
}
