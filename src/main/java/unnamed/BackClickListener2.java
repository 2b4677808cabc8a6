/*
 * Click listener that treats a tap on its view like the back key, by calling the activity's
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.DoneListActivity;

public class BackClickListener2 implements View.OnClickListener {
    final DoneListActivity activity;

    public BackClickListener2(DoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
