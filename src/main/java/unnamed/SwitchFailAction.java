/*
 * Failure callback that hands the error to the delete-order callback's handleFail; both switch
 * branches make the same call, so any type value gives the same result.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

// Switch class for lambdas
public final class SwitchFailAction implements FailAction {

    @Override
    public final void onFail(ApiError apiresult) {
        switch (this.type) {
            case 0:
                handler.handleFail(apiresult);
                return;
            default:
                handler.handleFail(apiresult);
                return;
        }
    }

    public final int type;
    public final OrderActionHelper.DeleteOrderCallback handler;
    public SwitchFailAction(OrderActionHelper.DeleteOrderCallback deleteordercallback, int i) {
        type = i;
        handler = deleteordercallback;
    }
}
