/*
 * Broadcast receiver tied to the enclosing fragment that reads a login result code and, depending
 * on its value, pulls down to refresh and clears the fragment's isWantCallRefresh flag.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpcomingFilmStikyFragment$1 extends BroadcastReceiver {
    final UpcomingFilmStikyFragment this$0;

    UpcomingFilmStikyFragment$1(UpcomingFilmStikyFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!this$0.isDetached()) {
            // A missing extra defaults to 1, which matches no branch, so nothing happens.
            int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if(result == 3) {
                this$0.pulldownRefresh();
            }

            if(result == 0) {
                // Refreshes only when no refresh is already wanted, then resets the flag either
                // way.
                if(!this$0.isWantCallRefresh) {
                    this$0.pulldownRefresh();
                }

                this$0.isWantCallRefresh = false;
            }

            if(result == 2) {
                this$0.isWantCallRefresh = false;
            }
        }
    }
}
