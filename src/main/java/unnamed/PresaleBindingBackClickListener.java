/*
 * Forwards a click on the presale binding screen's back control to onBackPressed, so any back
 * handling the activity defines runs instead of an immediate finish.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;

import pnf.this_.object.does.not.Exist;

public class PresaleBindingBackClickListener implements View.OnClickListener {

    private final PresaleBindingActivity activity;

    public PresaleBindingBackClickListener(PresaleBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.onBackPressed();
    }

}
