/*
 * Click handler that forwards every tap on its view to the expandable commission list view's
 * TopViewClick method, passing on no details of the click.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.listview.ExpandableCommissionListView;

public class TopViewClickListener implements View.OnClickListener {
    final ExpandableCommissionListView listView;

    public TopViewClickListener(ExpandableCommissionListView expandableCommissionListView) {
        this.listView = expandableCommissionListView;
    }

    @Override
    public void onClick(View v) {
        listView.TopViewClick();
    }
}
