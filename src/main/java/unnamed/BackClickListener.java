package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;

import pnf.this_.object.does.not.Exist;

/**
 * The on-screen back button: for a schedule list fragment it behaves like the system back key; for
 * a purchase page it forwards the click to the activity's onBackClicked.
 */
public class BackClickListener implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;

    final PurchasePageController page;

    public BackClickListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
        this.page = null;
    }

    BackClickListener(PurchasePageController page) {
        this.fragment = null;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (page != null) {
            page.activity.onBackClicked(view);
            return;
        }
        fragment.getBaseActivity().onBackPressed();
    }
}
