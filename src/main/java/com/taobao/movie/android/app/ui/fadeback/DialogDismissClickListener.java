/*
 * Click handler that calls reset() on the NegativeFeedBackDialogHelper it was built with, on every
 * click of its view.
 */
package com.taobao.movie.android.app.ui.fadeback;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    final NegativeFeedBackDialogHelper helper;

    DialogDismissClickListener(NegativeFeedBackDialogHelper pop) {
        this.helper = pop;
    }

    @Override
    public void onClick(View v) {
        helper.reset();
    }
}
