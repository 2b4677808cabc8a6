/*
 * Selection row for a component with one chosen option. It shows the component's title and the
 * chosen option's name, and raises showSingleSelectDialog when the row is tapped.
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
public class SingleSelectView extends ComponentView {

    @BindEvent("showSingleSelectDialog")
    public View root;

    protected TextView titleView;

    protected TextView descView;

    public SingleSelectView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        // The annotated root is the inflated row, so a tap anywhere on it carries the event.
        root = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        descView = (TextView) root.findViewById(R.id.tv_desc);
        return root;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        ValueOptionComponent componentData = (ValueOptionComponent) data;
        // The selected value must be a SelectOption. When it is null, the not-selected placeholder
        // is shown instead.
        SelectOption option = (SelectOption) componentData.getSelected();
        String desc = option != null ? option.getName() : "未选择";
        titleView.setText(componentData.getTitle());
        descView.setText(desc);
    }
}
