/*
 * Opens the bill details for the ticket's order by firing a VIEW intent whose URI carries the
 * order id as tradeNO.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.ProductDetailBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ProductDetailAlipayBillClickListener implements View.OnClickListener {

    private final ProductDetailBaseFragment fragment;

    public ProductDetailAlipayBillClickListener(ProductDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Any exception is swallowed, such as no installed app handling the alipays scheme, so the
        // click then has no visible effect.
        try {
            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startApp?appId=20000076&actionType=toBillDetails&tradeNO="
                                    + fragment.ticketDetailMo.alipayOrderId));
            fragment.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

}
