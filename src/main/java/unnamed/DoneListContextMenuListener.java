/*
 * Builds the context menu for a done-list view. The menu gets a single entry labelled "删除"
 * (delete).
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.DoneListFragment;

import pnf.this_.object.does.not.Exist;

public class DoneListContextMenuListener implements View.OnCreateContextMenuListener {
    final DoneListFragment fragment;

    public DoneListContextMenuListener(DoneListFragment doneListFragment) {
        this.fragment = doneListFragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // add with only a title leaves the group, item id and order at their defaults.
        menu.add("删除");
    }
}
