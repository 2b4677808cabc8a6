/*
 * Shows an order group's title in the title line of the order-info layout, which ShopInfoView and
 * OrderInfoView also inflate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class TitleInfoView extends ComponentView {

    protected TextView titleView;

    public TitleInfoView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        // Only the title is looked up. Other children of the shared layout, such as the icon, stay
        // as the layout defines them.
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        OrderGroupComponent componentData = (OrderGroupComponent) data;
        titleView.setText(componentData.getTitle());
    }
}
