/*
 * Asks for confirmation before deleting a product. A click shows an alert with the confirm text,
 * where OK calls into ProductDetailDeleteConfirmListener and Cancel has no listener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.ProductDetailBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ProductDetailDeleteClickListener implements View.OnClickListener {

    /**
     * Package-private so the confirm listener can call onDeleteProduct on this fragment.
     */
    final ProductDetailBaseFragment fragment;

    public ProductDetailDeleteClickListener(ProductDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        fragment.getBaseActivity().alert("", fragment.getString(R.string.product_detail_delete_confirm),
                fragment.getString(R.string.OK), new ProductDetailDeleteConfirmListener(this),
                fragment.getString(R.string.Cancel), null, false);
    }

}
