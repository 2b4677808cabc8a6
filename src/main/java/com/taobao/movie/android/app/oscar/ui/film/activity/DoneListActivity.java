/*
 * Shows a list of films through DoneListFragment for a user taken from the intent or from the
 * current login. onCreate styles the status bar, inflates the shared toolbar layout and turns on
 * page tracking. It then picks the ids and the fragment variant from the intent extras, adds the
 * fragment into R.id.content and names the page to match. If the intent and the login info both
 * lack ids, the activity finishes.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.DoneListFragment;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class DoneListActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.common_toolbar_activity);
        setUTPageEnable(true);
        startExpoTrack(this);
        String stringExtra = getIntent().getStringExtra("userId");
        String stringExtra2 = getIntent().getStringExtra("mixUserId");
        boolean booleanExtra = getIntent().getBooleanExtra("fromPersonal", false);
        boolean booleanExtra2 = getIntent().getBooleanExtra("uncommentlist", false);
        // Continues when either id extra is present or the login info carries a userId or a
        // mixUserId; otherwise the activity finishes.
        if (!TextUtils.isEmpty(stringExtra) || !TextUtils.isEmpty(stringExtra2) || !TextUtils.isEmpty(LoginHelper.getLoginInfo().userId) || !TextUtils.isEmpty(LoginHelper.getLoginInfo().mixUserId)) {
            // The login ids are used only when both extras are empty. For example, with no extras
            // and a login userId of "u1", stringExtra becomes "u1" and stringExtra2 takes whatever
            // mixUserId the login holds.
            if (TextUtils.isEmpty(stringExtra) && TextUtils.isEmpty(stringExtra2)) {
                stringExtra = LoginHelper.getLoginInfo().userId;
                stringExtra2 = LoginHelper.getLoginInfo().mixUserId;
            }
            if (bundle == null) {
                Fragment fragment = null;
                // With "uncommentlist" true, the fragment is built from that flag alone, and the
                // ids and "fromPersonal" are ignored.
                if (booleanExtra2) {
                    fragment = DoneListFragment.getInstance(booleanExtra2);
                } else {
                    fragment = DoneListFragment.getInstance(stringExtra, stringExtra2, booleanExtra);
                }
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
                // The page name follows the same flag that chose the fragment variant. On
                // recreation neither is set here.
                if (booleanExtra2) {
                    setUTPageName("Page_MVProfileWaitCommentFilmListView");
                } else {
                    setUTPageName("Page_MVFilmListWatched");
                }
            }
        } else {
            finish();
        }
    }
}
