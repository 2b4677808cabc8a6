/*
 * Cart-click listener for the live room's goods popup that keeps a reference to the activity but
 * takes no action on a click.
 */
package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

/**
 * The live room's goods list cart tap: does nothing here.
 */
public class ProductItemNoopListener implements GoodsPackagePopupWindow.IOnCartClickListener {
    private final TaoLiveVideoActivity activity;

    public ProductItemNoopListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither the clicked view nor the product is read.
     */
    @Override
    public void onClick(View view, Product product) {
    }
}
