/*
 * Click listener that sends a tap on its view to the schedule promotion activity's onBackPressed,
 * so the tap acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;

import pnf.this_.object.does.not.Exist;

public class SchedulePromotionBackClickListener implements View.OnClickListener {
    final SchedulePromotionInfoActivity activity;

    public SchedulePromotionBackClickListener(SchedulePromotionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.onBackPressed();
    }
}
