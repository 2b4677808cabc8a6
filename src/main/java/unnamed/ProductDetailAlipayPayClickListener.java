/*
 * Starts payment for the ticket on click. An intent with a custom payment action, limited to this
 * app's own package, carries the order info and is started for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.ProductDetailBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ProductDetailAlipayPayClickListener implements View.OnClickListener {

    private final ProductDetailBaseFragment fragment;

    public ProductDetailAlipayPayClickListener(ProductDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        Intent intent = new Intent();
        intent.setAction("com.alipay.mobilepay.android");
        intent.setPackage(MovieSdk.getInstance().getContext().getPackageName());
        intent.putExtra("order_info", fragment.ticketDetailMo.quickPayment);
        // Request code 0 identifies this launch when the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 0);
    }

}
