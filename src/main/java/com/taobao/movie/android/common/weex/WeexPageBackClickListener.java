package com.taobao.movie.android.common.weex;

import android.view.View;

/**
 * The title bar's back button of WeexPageActivity: acts as the system back key.
 */
public class WeexPageBackClickListener implements View.OnClickListener {

    private final WeexPageActivity activity;

    public WeexPageBackClickListener(WeexPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
