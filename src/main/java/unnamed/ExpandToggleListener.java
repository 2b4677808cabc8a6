/*
 * Switches a key grid between its full key list and its first row only, keeping the selected key.
 * The expand button's Boolean tag records which list is shown.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.GridKeyView;

public class ExpandToggleListener implements View.OnClickListener {
    final GridKeyView gridView;

    public ExpandToggleListener(GridKeyView gridKeyView) {
        this.gridView = gridKeyView;
    }

    @Override
    public void onClick(View v) {
        Boolean isCollapse = (Boolean) gridView.expandButton.getTag();
        // A missing tag counts as false, so the first click switches to the first-row keys and
        // stores true.
        if (isCollapse == null) {
            isCollapse = false;
        }
        if (isCollapse) {
            gridView.keyAdapter.setKeys(gridView.keyList, gridView.selectedKey);
            gridView.keyAdapter.notifyDataSetChanged();
            gridView.expandButton.setText("展开");
            gridView.expandButton.setTag(!isCollapse);
        } else {
            gridView.keyAdapter.setKeys(gridView.firstRowKeys, gridView.selectedKey);
            gridView.keyAdapter.notifyDataSetChanged();
            gridView.expandButton.setText("收起");
            gridView.expandButton.setTag(!isCollapse);
        }
    }
}
