/*
 * Adapts an event handler to the expression-function interface, so an expression call becomes
 * either a prepare-bind step or a handled event, chosen by the node being evaluated. Subclasses
 * supply handleEvent; the function name here is null and the prepare-bind hook does nothing unless
 * overridden.
 */
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.expression.expr_v2.DXExprFunctionError;
import com.taobao.android.dinamicx.expression.expr_v2.IDXFunction;

import unnamed.ExprValue;
import unnamed.NodeHolder;

public abstract class DXEventFunction implements IDXEventHandler, IDXFunction {

    @Override
    public String getDxFunctionName() {
        return null;
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {

    }

    @Override
    public ExprValue call(DXRuntimeContext context, ExprValue object, int argNum, ExprValue[] args, NodeHolder nodeHolder) throws DXExprFunctionError {
        // The first argNum values are converted to plain objects, so argNum 0 gives an empty
        // array; a negative argNum passes null args and returns an empty value.
        if (argNum >= 0) {
            Object[] arg = new Object[argNum];
            for (int i = 0; i < argNum; ++i) {
                arg[i] = ExprValue.toObject(args[i]);
            }

            if (nodeHolder.getNode() != null && nodeHolder.getNode().isPrepareBind()) {
                prepareBindEventWithArgs(arg,context);
            } else {
                handleEvent(nodeHolder.getNode(),arg, context);
            }
            return ExprValue.ofObject(null);
        } else {
            if (nodeHolder.getNode() != null && nodeHolder.getNode().isPrepareBind()) {
                prepareBindEventWithArgs(null,context);
            } else {
                handleEvent(nodeHolder.getNode(),null, context);
            }
        }
        return ExprValue.empty();
    }
}
