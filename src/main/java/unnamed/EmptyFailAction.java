/*
 * Singleton FailAction whose onFail ignores the failed response; the private constructor leaves
 * INSTANCE as the only way to obtain one.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

public final class EmptyFailAction implements FailAction {
    public static final EmptyFailAction INSTANCE = new EmptyFailAction();

    private EmptyFailAction() {

    }

    @Override
    public final void onFail(DoloresResponse apiResult) {
        // Do nothing
    }
}
