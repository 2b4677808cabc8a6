/*
 * Full-screen video screen with no behavior of its own; onCreate only delegates to the base
 * activity.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class MVFullVideoCompatActivity extends MVFullVideoBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
