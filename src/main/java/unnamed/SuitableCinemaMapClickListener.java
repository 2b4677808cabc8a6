/*
 * Opens the cinema map activity after logging a map click. It carries the fragment's current
 * filter extras and its list mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaMapClickListener implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaMapClickListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUTButtonClick("Map_Click");
        Intent intent = new Intent();
        fragment.addFilterExtras(intent);
        intent.setClass(fragment.getBaseActivity(), CinemaListAmapActivity.class);
        intent.putExtra("KEY_OSCAR_CINEMA_LIST_MODE", fragment.mode);
        // Only the fragment's hash code goes into the intent as the provider key; the fragment
        // object itself is not passed.
        intent.putExtra("KEY_OSCAR_CINEMA_DATA_PROVIDER", fragment.hashCode());
        fragment.startActivity(intent);
    }
}
