/*
 * Resolves a property path against the runtime context's sub-data. With no arguments it returns
 * the sub-data itself. With one string argument, the string is split on spaces, dots and brackets,
 * and each token is looked up in turn through DataUtils2.getPropertyValue. Any other arguments
 * give null.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.StringTokenizer;

public class SubDataPathFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        Object data = dxRuntimeContext.getSubData();
        if (args == null || args.length == 0) {
            return data;
        }

        if (args.length > 1 || !(args[0] instanceof String)) {
            return null;
        }

        String name = (String) args[0];
        // Delimiters are dropped, so "items[0].name" yields the tokens items, 0 and name.
        StringTokenizer tokenizer = new StringTokenizer(name, " .[]", false);

        while (tokenizer.hasMoreTokens()) {
            String propertyName = tokenizer.nextToken();
            // Once a lookup yields null, the value stays null for the remaining tokens.
            if (data == null || propertyName == null) {
                data = null;
            } else {
                data = DataUtils2.getPropertyValue(dxRuntimeContext, data, propertyName);
            }
        }
        return data;
    }
}
