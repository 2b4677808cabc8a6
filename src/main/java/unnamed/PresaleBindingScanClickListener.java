/*
 * Gives one button two roles on the presale binding screen. While the activity's scanning flag is
 * set, a click opens the scan action; otherwise it clears the code input.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;

import pnf.this_.object.does.not.Exist;

public class PresaleBindingScanClickListener implements View.OnClickListener {

    private final PresaleBindingActivity activity;

    public PresaleBindingScanClickListener(PresaleBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The flag is read at click time, so the button follows whatever value the activity last
        // stored in scanning.
        if (activity.scanning) {
            MovieNavigator.gotoAction((Context) activity, "scan", (Bundle) null);
        } else {
            PresaleBindingActivity.getCodeInput(activity).setText("");
        }
    }

}
