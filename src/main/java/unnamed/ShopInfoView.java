/*
 * Shop header that shows the shop name and, when a URL is given, the shop icon loaded at the
 * icon's layout size. It inflates the same order-info layout as OrderInfoView and TitleInfoView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class ShopInfoView extends ComponentView {

    protected TextView nameView;

    protected ImageView iconView;

    public ShopInfoView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        nameView = (TextView) view.findViewById(R.id.tv_title);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        OrderInfoComponent componentData = (OrderInfoComponent) data;
        String name = componentData.getShopName();
        // Null and empty names both fall back to a fixed no-shop text.
        name = TextUtils.isEmpty(name) ? "店铺：暂无店铺信息" : name;
        nameView.setText(name);
        String icon = componentData.getShopIcon();
        // Only null hides the icon. An empty URL is still passed to ImageLoader, and the icon is
        // shown.
        if (icon != null) {
            ImageLoader.load(icon, iconView.getLayoutParams().width, iconView.getLayoutParams().height, iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
