/*
 * Click handler that routes the bind result screen's back button through onBackPressed, so it acts
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.BindResultActivity;

import pnf.this_.object.does.not.Exist;

public class BindResultBackListener implements View.OnClickListener {
    final BindResultActivity activity;

    public BindResultBackListener(BindResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.onBackPressed();
    }
}
