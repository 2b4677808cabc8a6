/*
 * Click listener that passes a tap on its view to the hosting activity's onBackPressed, so it
 * behaves like the system back action.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;

import pnf.this_.object.does.not.Exist;

public class BackClickListener implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;
    
    public BackClickListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.getBaseActivity().onBackPressed();
    }
}
