/*
 * Provides a DinamicX function named "isRTL" that ignores its arguments and returns true when the
 * engine's resources report layout direction 1, Android's right-to-left value.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class IsRtlFunction extends DXAbsDinamicDataParser {
    @Override
    public String getDxFunctionName() {
        return "isRTL";
    }

    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        return Boolean.valueOf(DinamicXEngine.h().getResources().getConfiguration().getLayoutDirection() == 1);
    }
}
