/*
 * Widget node that renders as a DXRecyclerEmptyView; SectionWidgetBuilder creates it as a hidden
 * placeholder for data that no section expanded.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.dinamicx.view.DXRecyclerEmptyView;

public class DXEmptyNodeWidget extends com.taobao.android.dinamicx.widget.g {

    @Override
    protected View onCreateView(Context context) {
        return new DXRecyclerEmptyView(context);
    }
}
