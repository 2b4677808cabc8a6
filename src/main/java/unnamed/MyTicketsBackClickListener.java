/*
 * Routes a click on the tickets screen's back control through the activity's onBackPressed, so the
 * same handling as the system back key runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;

import pnf.this_.object.does.not.Exist;

public class MyTicketsBackClickListener implements View.OnClickListener {

    private final MyTicketsActivity activity;

    public MyTicketsBackClickListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.onBackPressed();
    }

}
