/*
 * Broadcast receiver that reloads the activity's comment tab after a successful login, but only
 * while the activity is still active.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.movie.android.commonui.utils.UiUtils;

class FilmTabCommentActivity$3 extends BroadcastReceiver {
    final FilmTabCommentActivity activity;

    FilmTabCommentActivity$3(FilmTabCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 0 means the login succeeded
        if (intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1) == 0 && UiUtils.isActivityActive(activity)) {
            activity.queryCommentTab();
        }
    }
}
