/*
 * Shared no-op success callback: onSuccess only casts its argument to Boolean, so a non-Boolean
 * value throws ClassCastException while null passes.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class IgnoreSuccessAction implements SuccessAction {
    public static final IgnoreSuccessAction INSTANCE = new IgnoreSuccessAction();

    private IgnoreSuccessAction() {
    }

    public final void onSuccess(Object obj) {
        Boolean result = (Boolean) obj;
    }
}
