/*
 * Selection row for a group component with several choices. It shows the component's title and its
 * selected-titles text, and raises showMultiSelectDialog when the row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class MultiSelectView extends ComponentView {

    @BindEvent("showMultiSelectDialog")
    public View root;

    protected TextView titleView;

    protected TextView descView;

    public MultiSelectView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        // The root is the annotated field, so the whole inflated row carries the event.
        root = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        descView = (TextView) root.findViewById(R.id.tv_desc);
        return root;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        GroupSelectComponent componentData = (GroupSelectComponent) data;
        String desc = componentData.getSelectedTitles();
        // Null means nothing is selected and shows the placeholder. An empty string is shown as it
        // is.
        desc = desc == null ? "未选择" : desc;
        titleView.setText(componentData.getTitle());
        descView.setText(desc);
    }
}
