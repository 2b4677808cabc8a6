/*
 * Resolves a value by walking from the runtime context through the engine context, the engine and
 * two further runtime objects, returning null as soon as any link in that chain is null.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;

/**
 * 获取引擎存储
 */
public class EngineStorageFunction extends DxContextFunction {
    @Override
    protected Object resolveValue(DXRuntimeContext dxRuntimeContext) {
        com.taobao.android.dinamicx.c dxEngineRuntime = dxRuntimeContext.getEngineContext();
        if (dxEngineRuntime == null) {
            return null;
        }
        DinamicXEngine dinamicXEngine = dxEngineRuntime.d();
        if (dinamicXEngine == null) {
            return null;
        }
        com.taobao.android.dinamicx.eventchain.d dxOneDRuntime = dinamicXEngine.l();
        if (dxOneDRuntime == null) {
            return null;
        }
        com.taobao.android.abilitykit.a_2 abilityContext = dxOneDRuntime.h();
        if (abilityContext == null) {
            return null;
        }
        // The last call's result is returned as is, so the function may still yield null here.
        return abilityContext.d();
    }

    @Override
    public String getDxFunctionName() {
        return "getEngineStorage";
    }
}
