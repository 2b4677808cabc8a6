/*
 * Base for event handlers that can also run as expression functions. call turns the expression
 * arguments into plain Java objects and passes them on. It routes them to prepareBindEventWithArgs
 * when the current event is flagged as prepare-bind, and to handleEvent otherwise.
 */
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.expression.expr_v2.DXExprFunctionError;
import com.taobao.android.dinamicx.expression.expr_v2.DXExprVar;
import com.taobao.android.dinamicx.expression.expr_v2.DXFunctionParams;
import com.taobao.android.dinamicx.expression.expr_v2.IDXFunction;

public abstract class DXAbsEventHandler implements IDXEventHandler, IDXFunction {

    @Override
    public String getDxFunctionName() {
        return null;
    }

    @Override
    public DXExprVar call(DXRuntimeContext dxRuntimeContext, final DXExprVar dxExprVar, int argc, final DXExprVar[] dxExprArgs, DXFunctionParams dxFunctionParams) throws DXExprFunctionError {
        // A non-negative argc converts the first argc arguments and returns an object wrapping
        // null. A negative argc passes null instead of an array and returns undefined. Example:
        // argc 0 gives an empty array, not null.
        if (argc >= 0) {
            final Object[] events = new Object[argc];
            for (int i = 0; i < argc; ++i) {
                events[i] = DXExprVar.toJavaObject(dxExprArgs[i]);
            }

            // Prepare-bind is chosen only when the params carry an event with that flag. A null
            // event goes to handleEvent as null.
            if (dxFunctionParams.getEvent() != null && dxFunctionParams.getEvent().isPrepareBind()) {
                prepareBindEventWithArgs(events, dxRuntimeContext);
            } else {
                handleEvent(dxFunctionParams.getEvent(), events, dxRuntimeContext);
            }

            return DXExprVar.ofObject(null);
        } else {
            if (dxFunctionParams.getEvent() != null && dxFunctionParams.getEvent().isPrepareBind()) {
                prepareBindEventWithArgs(null, dxRuntimeContext);
            } else {
                handleEvent(dxFunctionParams.getEvent(), null, dxRuntimeContext);
            }

            return DXExprVar.ofUndefined();
        }
    }

    /**
     * The default does nothing, so prepare-bind calls have no effect unless a subclass overrides
     * this.
     */
    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {

    }

}
