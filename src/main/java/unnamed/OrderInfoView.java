/*
 * Shows an invalid group's message in a single title line. It reuses the order-info layout that
 * ShopInfoView and TitleInfoView also inflate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class OrderInfoView extends ComponentView {

    protected TextView titleView;

    public OrderInfoView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        InvalidGroupComponent componentData = (InvalidGroupComponent) data;
        // Rebinding replaces only this text and leaves the rest of the layout as it is.
        titleView.setText(componentData.getInvalidMessage());
    }
}
