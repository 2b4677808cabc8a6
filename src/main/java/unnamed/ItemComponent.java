/*
 * Displays a bridge component as a title and description row, reusing the select-row layout; the
 * root view carries the establishBridge event annotation. createView must run before bindData,
 * which writes the title and description straight from the BridgeComponent data.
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
public class ItemComponent extends ComponentView {

    @BindEvent("establishBridge")
    public View rootView;
    protected TextView titleView;
    protected TextView descView;

    public ItemComponent(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        Exist.b(Exist.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        return rootView;
    }

    @Override
    protected void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        BridgeComponent data = (BridgeComponent) this.data;
        titleView.setText(data.getTitle());
        String desc = data.getDesc();
        descView.setText(desc);
    }
}
