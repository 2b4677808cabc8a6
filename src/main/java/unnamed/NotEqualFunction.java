/*
 * Expression function registered as "notEqual" that compares exactly two arguments and returns a
 * Boolean. It returns null when the argument count is not two or when the comparison throws.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class NotEqualFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        try {
            if (args != null && args.length == 2) {
                Object leftObj = args[0];
                Object rightObj = args[1];
                // Two nulls count as equal and a single null as unequal.
                if (leftObj == null && rightObj == null) {
                    return Boolean.FALSE;
                } else if (leftObj == null || rightObj == null) {
                    return Boolean.TRUE;
                } else if (leftObj.getClass().equals(rightObj.getClass())) {
                    // Same-class values use equals, so Integer 1 against Integer 1 gives false.
                    return !leftObj.equals(rightObj);
                } else if (leftObj instanceof Number && rightObj instanceof Number) {
                    Number left = (Number)leftObj;
                    Number right = (Number)rightObj;
                    return left.doubleValue() != right.doubleValue();
                } else {
                    return !leftObj.equals(rightObj);
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }

    @Override
    public String getDxFunctionName() {
        return "notEqual";
    }
}
