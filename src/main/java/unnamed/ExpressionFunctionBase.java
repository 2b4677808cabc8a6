/*
 * Abstract base for expression functions: its default evaluate ignores the arguments, context,
 * loop control and position, and returns null.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public abstract class ExpressionFunctionBase extends com.taobao.android.dinamicx.expression.parser.a_2 {
    public Object evaluate(Object[] args, DXRuntimeContext context, ExpressionMethodNode.LoopControl loopControl, int position){
        return null;
    }
}
