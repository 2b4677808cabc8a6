/*
 * Adapts a FailAction to ListLoadController's static failure handlers: mode 0 sends the owner and
 * the ApiResult2 to handlePrimaryFail, and any other mode sends them to handleSecondaryFail.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

public final class FailActionHandler implements FailAction {
    /**
     * Set at construction, so one instance always calls the same handler.
     */
    public final int mode;
    public final ListLoadController owner;

    public FailActionHandler(ListLoadController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(ApiResult2 result) {
        switch (this.mode) {
            case 0:
                ListLoadController.handlePrimaryFail(this.owner, result);
                return;
            default:
                ListLoadController.handleSecondaryFail(this.owner, result);
                return;
        }
    }
}
