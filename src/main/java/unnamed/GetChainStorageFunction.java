/*
 * A function named "getChainStorage" that returns the chain storage of the ability context behind
 * the evaluating event chain. It returns null when the source context or its ability context is
 * missing.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class GetChainStorageFunction extends BaseDxFunction {

    @Override
    public String getDxFunctionName() {
        return "getChainStorage";
    }

    @Override
    protected Object evaluate(DXRuntimeContext context) {
        AbilityChainContext sourceContext = context.getEventChainExpressionSourceContext();
        if (sourceContext == null)
            return null;
        AbilityContext abilityContext = sourceContext.getAbilityContext();
        if (abilityContext == null)
            return null;
        return abilityContext.getChainStorage();
    }
}
