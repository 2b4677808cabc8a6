/*
 * Adapts a function object to the expression function interface by pairing it with a fixed name.
 * Each call forwards its arguments unchanged and adds the stored name, so the shared object can
 * tell which name it was invoked under.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.expr_v2.DXExprFunctionError;
import com.taobao.android.dinamicx.expression.expr_v2.IDXFunction;
import com.taobao.android.dinamicx.expression.expr_v2.IDXFunctionObject;

public class DxFunctionWrapper implements IDXFunction {
    private String functionName;
    private IDXFunctionObject functionObject;

    @Override
    public String getDxFunctionName() {
        return this.functionName;
    }

    public DxFunctionWrapper(IDXFunctionObject functionObject, String functionName) {
        this.functionName = functionName;
        this.functionObject = functionObject;
    }

    @Override
    public ExprValue call(DXRuntimeContext dxRuntimeContext, ExprValue expressionBase, int length, ExprValue[] args, NodeHolder errorTrace) throws DXExprFunctionError {
        // The stored name goes in as an extra argument, between the argument array and the error
        // trace.
        return this.functionObject.call(dxRuntimeContext, expressionBase, length, args, this.functionName, errorTrace);
    }
}
