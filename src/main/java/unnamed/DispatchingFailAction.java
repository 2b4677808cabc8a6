/*
 * Failure callback bound to a FilterOwner and an int mode. Mode 0 goes to onFirstRequestFail and
 * any other value to onSecondRequestFail, each receiving the owner and the ApiResult.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

/**
 * Forwards a failure to the FilterOwner handler selected by mode.
 */
public final class DispatchingFailAction implements FailAction
{
    @Override
    public final void onFail(final ApiResult result) {
        switch (this.mode) {
            case 0:
                FilterOwner.onFirstRequestFail(this.owner, result);
                break;
            default:
                FilterOwner.onSecondRequestFail(this.owner, result);
                break;
        }
    }
    
    public final int mode;
    public final FilterOwner owner;
    
    public DispatchingFailAction(final FilterOwner owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
