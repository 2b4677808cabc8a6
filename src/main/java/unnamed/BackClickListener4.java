/*
 * Click listener that sends a view tap to the activity's onBackPressed, so the button acts exactly
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.h5windvane.activity.WVActivity;

/**
 * 返回按钮动作监听
 */
public class BackClickListener4 implements View.OnClickListener {
    final WVActivity activity;

    public BackClickListener4(WVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
