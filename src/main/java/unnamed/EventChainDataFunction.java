/*
 * Gives expressions, under the name eventChainData, the result of c() on the context's event-chain
 * expression source, or null when the context or that source is absent.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class EventChainDataFunction extends AbstractContextFunction {
    @Override
    protected Object resolveValue(DXRuntimeContext context) {
        if (context != null && context.getEventChainExpressionSourceContext() != null) {
            return context.getEventChainExpressionSourceContext().c();
        }
        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "eventChainData";
    }
}
