/*
 * Switches the tickets screen to the tab at index 1 when clicked, through the same static
 * showTabFor helper that the first-tab listener calls with 0.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;

import pnf.this_.object.does.not.Exist;

public class MyTicketsSecondTabClickListener implements View.OnClickListener {

    private final MyTicketsActivity activity;

    public MyTicketsSecondTabClickListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        MyTicketsActivity.showTabFor(activity, 1);
    }

}
