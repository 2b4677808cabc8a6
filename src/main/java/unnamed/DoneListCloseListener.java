/*
 * Click handler for the done-list screen. Any click finishes the activity hosting the given
 * DoneListFragment, which closes the whole screen rather than just the fragment.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.DoneListFragment;

import pnf.this_.object.does.not.Exist;

public class DoneListCloseListener implements View.OnClickListener {
    final DoneListFragment fragment;

    public DoneListCloseListener(DoneListFragment doneListFragment) {
        this.fragment = doneListFragment;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.fragment.getBaseActivity().finish();
    }
}
