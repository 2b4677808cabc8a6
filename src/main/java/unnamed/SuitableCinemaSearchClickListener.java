/*
 * Opens the cinema search activity after logging a search click, carrying the fragment's current
 * filter extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.SearchCinemaActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaSearchClickListener  implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaSearchClickListener (SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUTButtonClick("Search_Click");
        Intent intent = new Intent();
        intent.setClass(fragment.getBaseActivity(), SearchCinemaActivity.class);
        // Extras may be added after the target class is set; the order does not matter for an
        // Intent.
        fragment.addFilterExtras(intent);
        fragment.startActivity(intent);
    }
}
