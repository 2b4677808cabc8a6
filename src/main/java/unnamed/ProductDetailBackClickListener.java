/*
 * Sends a click on the product detail's back control to the hosting base activity's onBackPressed,
 * so the activity's own back handling decides what happens.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.ProductDetailBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ProductDetailBackClickListener implements View.OnClickListener {

    private final ProductDetailBaseFragment fragment;

    public ProductDetailBackClickListener(ProductDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        fragment.getBaseActivity().onBackPressed();
    }

}
