/*
 * Submits the code typed on the presale binding screen: on click, the input's current text is read
 * and handed to the activity's static exchangeCodeFor.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;

import pnf.this_.object.does.not.Exist;

public class PresaleBindingSubmitClickListener implements View.OnClickListener {

    private final PresaleBindingActivity activity;

    public PresaleBindingSubmitClickListener(PresaleBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // No trimming or emptiness check happens here; an empty field passes an empty string
        // along.
        String code = PresaleBindingActivity.getCodeInput(activity).getText().toString();

        PresaleBindingActivity.exchangeCodeFor(activity, code);
    }

}
