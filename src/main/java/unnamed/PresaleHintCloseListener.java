/*
 * Closes the presale hint screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;

public class PresaleHintCloseListener implements View.OnClickListener {
    final PresaleHintActivity activity;

    public PresaleHintCloseListener(PresaleHintActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
