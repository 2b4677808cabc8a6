package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

/**
 * A stateless singleton. Failures are only logged with their code and message; nothing else
 * reacts.
 */
public final class ProductDispatchFailAction implements FailAction {
    public static final ProductDispatchFailAction INSTANCE = new ProductDispatchFailAction();

    @Override
    public final void onFail(ApiResult2 result) {
        Logger4.e("ProductDispatchRequest", "code=" + result.f() + " msg=" + result.g());
    }

    private ProductDispatchFailAction() {
    }

}
