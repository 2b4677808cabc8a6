/*
 * Favorite button listener that records a tracking event and then changes the favorite state at
 * once when the session is valid. Otherwise it starts a login whose result FavorLoginListener
 * handles.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;

import pnf.this_.object.does.not.Exist;

public class FavorButtonClickListener implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;
    
    public FavorButtonClickListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.onUTButtonClick("Fav_Button");
        if (!LoginManager.isSessionValid()) {
            LoginManager.login(fragment.getActivity(), new FavorLoginListener(this));
        } else {
            fragment.doChangeFavorCinemaAction();
        }
    }
}
