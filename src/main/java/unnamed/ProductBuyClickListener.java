package unnamed;

import android.view.View;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.model.Product;

/**
 * The live room's single product card tap: only touches the live runtime (no goods page here).
 */
public class ProductBuyClickListener implements View.OnClickListener {
    private final TaoLiveVideoActivity activity;
    private final Product product;

    public ProductBuyClickListener(TaoLiveVideoActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        TBLiveRuntime.getInstance();
    }
}
