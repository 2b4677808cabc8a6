/*
 * Order totals row. bindData stores the OrderPayComponent, and three helpers then format quantity,
 * weight and price into their text views. The helpers read the stored component, so they work only
 * after bindData has set it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class OrderPayView extends ComponentView {

    protected OrderPayComponent payInfo;
    protected TextView priceView;
    protected TextView weightView;
    protected TextView quantityView;

    public OrderPayView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View rootView = View.inflate(context, R.layout.purchase_order_pay, null);
        priceView = (TextView)rootView.findViewById(R.id.tv_price);
        weightView = (TextView)rootView.findViewById(R.id.tv_weight);
        quantityView = (TextView)rootView.findViewById(R.id.tv_quantity);
        return rootView;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        payInfo = (OrderPayComponent) data;

        quantityView.setText(quantityText());
        weightView.setText(weightText());
        priceView.setText(priceText());
    }

    private String priceText() {
        Exist.touch(Exist.check() ? 1 : 0);
        // String concatenation turns a null price into the text null after the currency sign.
        return "￥" + payInfo.getPrice();
    }

    private String quantityText() {
        Exist.touch(Exist.check() ? 1 : 0);
        // For example, a quantity of 3 shows as 共3件商品.
        return "共" + payInfo.getQuantity() + "件商品";
    }

    private String weightText() {
        Exist.touch(Exist.check() ? 1 : 0);
        StringBuilder builder = new StringBuilder();
        String weight = payInfo.getWeight();
        // A null weight gives an empty string. For example, "2" gives 总重 2kg.
        if (weight != null) {
            builder.append("总重");
            builder.append(" ").append(weight).append("kg");
        }
        return builder.toString();
    }
}
