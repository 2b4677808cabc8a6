/*
 * Back button of the nickname editor: it routes to onBackPressed, so it behaves like the system
 * back key, overrides included.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;

public class NickBackClickListener implements View.OnClickListener {
    final EditorUserNickActivity activity;

    public NickBackClickListener(EditorUserNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
