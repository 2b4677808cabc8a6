package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.GridKeyView;

/**
 * The expand control of a filter grid: the extend view's tag tells the state (false collapsed,
 * true expanded). Expanding shows all items, collapsing the first 12 again.
 */
public final class ExpandClickListener implements View.OnClickListener {
    private static final int COLLAPSED_COUNT = 12;
    final GridKeyView gridKeyView;

    public ExpandClickListener(GridKeyView gridKeyView) {
        this.gridKeyView = gridKeyView;
    }

    @Override
    public void onClick(View v) {
        GridKeyView view = gridKeyView;
        boolean expanded = Boolean.TRUE.equals(view.extendView.getTag());
        view.displayData.clear();
        if (expanded) {
            view.displayData.addAll(view.allData.subList(0, Math.min(COLLAPSED_COUNT, view.allData.size())));
            view.extendView.setText("展开");
            view.extendView.setTag(false);
        } else {
            view.displayData.addAll(view.allData);
            view.extendView.setText("收起");
            view.extendView.setTag(true);
        }
        view.adapter.setKeys(view.displayData, view.key == null ? "" : view.key);
        view.adapter.notifyDataSetChanged();
    }
}
