/*
 * Evaluates a function call in one of three modes chosen by kind: delegate the argument list to
 * ListEvaluator, take the logical AND of every argument, or return the length of a single string,
 * array, map or list argument as a decimal string.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class MultiFunction extends BaseFunction {
    // 0: delegate to ListEvaluator, 1: logical AND of all args, otherwise: length/size of the single arg
    public final int kind;

    @Override
    public Object evalWithArgs(List list, FunctionContext context) {
        boolean parseBoolean;
        int i = this.kind;
        Object num = null;
        if (i == 0) {
            return ListEvaluator.evaluate(list);
        }
        // Any kind other than 0 or 1 is the length mode; it yields null unless there is exactly
        // one argument of a supported type, e.g. ["abc"] gives "3" and [42] gives null.
        if (i != 1) {
            if (list != null && list.size() == 1) {
                Object obj = list.get(0);
                try {
                    if (obj instanceof String) {
                        num = String.valueOf(((String) obj).length());
                    } else if (obj instanceof Object[]) {
                        int length = ((Object[]) obj).length;
                        num = String.valueOf(length);
                    } else if (obj instanceof Map) {
                        int size = ((Map) obj).size();
                        num = String.valueOf(size);
                    } else if (obj instanceof List) {
                        int size2 = ((List) obj).size();
                        num = String.valueOf(size2);
                    }
                } catch (ClassCastException e) {
                }
            }
            return num;
        } else if (list == null || list.size() <= 1) {
            return null;
        } else {
            int size3 = list.size();
            try {
                parseBoolean = DataUtils2.parseBoolean(list.get(0).toString());
                // Once any argument parses false the result stays false, but every argument is
                // still parsed, e.g. true, false, true gives false.
                for (int i2 = 1; i2 < size3; i2++) {
                    boolean parseBoolean2 = DataUtils2.parseBoolean(list.get(i2).toString());
                    if (!parseBoolean || !parseBoolean2) {
                        parseBoolean = false;
                    } else {
                        parseBoolean = true;
                    }
                }
                return Boolean.valueOf(parseBoolean);
            } catch (ClassCastException | NullPointerException e2) {
                return null;
            }
        }
    }

    public MultiFunction(int i) {
        this.kind = i;
    }
}
