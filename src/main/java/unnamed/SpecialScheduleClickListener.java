/*
 * Click handler that opens SchedulePromotionInfoActivity for one special schedule. It passes the
 * schedule object as an intent extra under SPECIALSCHEDULE_KEY, and the receiving activity must
 * read that same key. It takes its context from the adapter's container both to build the intent
 * and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;

public class SpecialScheduleClickListener implements View.OnClickListener {
    final SpecialScheduleMo specialSchedule;
    final DerivationContainer.DerivationAdapter holder;

    public SpecialScheduleClickListener(DerivationContainer.DerivationAdapter holder, SpecialScheduleMo specialSchedule) {
        this.holder = holder;
        this.specialSchedule = specialSchedule;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // When the container's context is not an Activity, startActivity needs the new-task flag,
        // which this intent does not set.
        intent.setClass(this.holder.container.getContext(), SchedulePromotionInfoActivity.class);
        intent.putExtra("SPECIALSCHEDULE_KEY", this.specialSchedule);
        this.holder.container.getContext().startActivity(intent);
    }
}
