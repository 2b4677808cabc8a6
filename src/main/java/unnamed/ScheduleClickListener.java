/*
 * One click listener class that stands in for seven handlers of SchedulePageFragment. It picks a
 * handler by the kind fixed at construction and calls it with the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int kind;
    public final SchedulePageFragment fragment;

    public ScheduleClickListener(SchedulePageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 each call their own handler and return, so control never reaches the call
        // below; every other kind, negatives and values above 5 included, goes to onClickLambda6.
        switch (this.kind) {
            case 0: {
                SchedulePageFragment.onClickLambda0(this.fragment, view);
                return;
            }
            case 1: {
                SchedulePageFragment.onClickLambda1(this.fragment, view);
                return;
            }
            case 2: {
                SchedulePageFragment.onClickLambda2(this.fragment, view);
                return;
            }
            case 3: {
                SchedulePageFragment.onClickLambda3(this.fragment, view);
                return;
            }
            case 4: {
                SchedulePageFragment.onClickLambda4(this.fragment, view);
                return;
            }
            case 5: {
                SchedulePageFragment.onClickLambda5(this.fragment, view);
                return;
            }
        }
        SchedulePageFragment.onClickLambda6(this.fragment, view);
    }
}
