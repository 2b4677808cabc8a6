/*
 * Success action that hands the result object, cast to Boolean, to a ResultSource.ResultCallback
 * given at construction.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class BoolCallbackAction implements SuccessAction {
    public final int kind;
    public final ResultSource.ResultCallback target;

    public BoolCallbackAction(ResultSource.ResultCallback resultCallback, int kind) {
        this.kind = kind;
        this.target = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every kind takes the same path; a non-Boolean result throws ClassCastException, while
        // null is passed on as null.
        switch (this.kind) {
            case 0:
                this.target.onResult((Boolean) obj);
                return;
            default:
                this.target.onResult((Boolean) obj);
                return;
        }
    }
}
