/*
 * Stateless failure handler that logs a failed response's code and message under
 * "ProductDispatchRequest"; the private constructor leaves INSTANCE as the way to get one.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

public final class ProductDispatchFailAction implements FailAction {
    public static final ProductDispatchFailAction INSTANCE = new ProductDispatchFailAction();

    @Override
    public final void onFail(DoloresResponse result) {
        Logger4.e("ProductDispatchRequest", "code=" + result.getCode() + " msg=" + result.getMessage());
    }

    private ProductDispatchFailAction() {
    }

}
