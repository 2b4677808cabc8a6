/*
 * Routes launch bundles to profile screens. onCreate stores its bundle for onStart, while
 * onRestart passes its own bundle straight to handleAction. handleAction picks an activity by the
 * bundle's "action" string, copies the bundle into the intent as extras, and starts it through the
 * micro-application context.
 */
package com.taobao.movie.android.app.profile.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;

import unnamed.MovieSdk;

public class ProfileApp extends ActivityApplication {

    private Bundle savedState = null;

    @Override
    protected void onCreate(Bundle bundle) {
        savedState = bundle;
    }

    @Override
    protected void onStart() {
        handleAction(savedState);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        handleAction(bundle);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * A null bundle does nothing. An action other than "myprofile" or "edituserphone" leaves
     * intent null, so no activity starts.
     */
    private void handleAction(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        Intent intent = null;
        String action = bundle.getString("action");
        if ("myprofile".equals(action)) {
            intent = new Intent(MovieSdk.getInstance().getContext(),
                    UserProfileActivity.class);
            intent.putExtras(bundle);
        } else if ("edituserphone".equals(action)) {
            intent = new Intent(MovieSdk.getInstance().getContext(), EditorUserPhoneActivity.class);
            intent.putExtras(bundle);

            // When "KEY_REQ_CODE" is present, the activity starts for a result with that int code,
            // and the early return skips the plain start below.
            if (bundle.containsKey("KEY_REQ_CODE")) {
                getMicroApplicationContext().startActivityForResult(this, intent, bundle.getInt("KEY_REQ_CODE"));
                return;
            }
        }

        if (intent != null) {
            getMicroApplicationContext().startActivity(this, intent);
        }
    }

}
