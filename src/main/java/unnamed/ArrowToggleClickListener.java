package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

/**
 * The "N个活动" count and arrow of the last collapsed activity row: a tap shows all rows (arrow
 * up) or, when they are all shown, folds the list back to its first rows (rebuilt, arrow down).
 */
public class ArrowToggleClickListener implements View.OnClickListener {
    private final EllipsizingActivityContainer.ActivityAdapter adapter;
    private final MIconfontTextView arrow;

    public ArrowToggleClickListener(EllipsizingActivityContainer.ActivityAdapter adapter, MIconfontTextView arrow) {
        this.adapter = adapter;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        EllipsizingActivityContainer container = adapter.container;
        if (container.getChildCount() > container.visibleCount) {
            container.refresh();
        } else {
            container.expandAll();
            arrow.setText(R.string.iconf_up_arrow);
        }
    }
}
