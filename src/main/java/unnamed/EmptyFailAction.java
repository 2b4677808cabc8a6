package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

/**
 * Stateless no-op singleton. Use INSTANCE when failures need no handling.
 */
public final class EmptyFailAction implements FailAction {
    public static final EmptyFailAction INSTANCE = new EmptyFailAction();

    private EmptyFailAction() {

    }

    @Override
    public final void onFail(ApiResult apiResult) {
        // Do nothing
    }
}
