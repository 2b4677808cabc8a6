package unnamed;

import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

/** Order states as the order list and ticket pages judge them; see {@link ProductUtil}. */
public final class ProductUtils {

    private ProductUtils() {
    }

    /**
     * Whether the order can still be used (or paid): any state that ProductUtil does not count
     * as unusable. A null or unknown name counts as available.
     */
    public static boolean isAvailableProductStatus(String status) {
        return !ProductUtil.isUnusableStatusName(status);
    }

    public static boolean isUnusableProductStatus(ProductFullStatus status) {
        return ProductUtil.isUnusableStatus(status);
    }
}
