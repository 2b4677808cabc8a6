/*
 * Click listener whose onClick reads the STATE_IDLE constant of InternalDetectActivity.
 */
package com.network.diagnosis.toolchain;

import android.view.View;

import java.util.Objects;

class InternalDetectClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(null);
        throw null;
    }
}
