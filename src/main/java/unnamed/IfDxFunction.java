/*
 * Conditional expression function, evaluated one argument index at a time. At index 0 it sets the
 * stop flag when the condition is false. Any later index stops the loop, and index 1 returns the
 * second argument.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class IfDxFunction extends ExpressionFunctionBase {
    @Override
    public Object evaluate(Object[] args, DXRuntimeContext runtimeContext, ExpressionMethodNode.LoopControl loopControl, int i) {
        if (i == 0) {
            loopControl.stop = !DxValueUtils.toBoolean(args[0]);
            return null;
        }
        // Every index after 0 ends the loop; only index 1 yields a value.
        loopControl.stop = true;
        if (i == 1) {
            return args[1];
        }
        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "if";
    }
}
