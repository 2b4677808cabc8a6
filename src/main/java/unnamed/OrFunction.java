/*
 * Implements the "or" expression function one argument index at a time: a truthy argument at index
 * i sets loopControl.stop and returns TRUE, and anything else returns FALSE.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class OrFunction extends ExpressionFunctionBase {
    @Override // unnamed.ExpressionFunctionBase
    public Object evaluate(Object[] objArr, DXRuntimeContext dXRuntimeContext, ExpressionEvaluator.LoopControl loopControl, int i) {
        if (DxValueUtils.isTrue(objArr[i])) {
            loopControl.stop = true;
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override // unnamed.ExpressionFunctionBase
    public String getDxFunctionName() {
        return "or";
    }
}
