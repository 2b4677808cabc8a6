/*
 * Handles a tap that needs a logged-in user. If the user is already logged in, it calls access$000
 * on the activity directly; otherwise it starts login and leaves the follow-up to
 * CinemaDetailLoginResultListener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;

public class CinemaDetailLoginClickListener implements View.OnClickListener {
    final CinemaDetailActivity activity;

    public CinemaDetailLoginClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginManager.getInstance();
        if (LoginManager.isLogin()) {
            CinemaDetailActivity.access$000(activity);
        } else {
            LoginManager.getInstance();
            LoginManager.login(activity, new CinemaDetailLoginResultListener(this));
        }
    }
}
