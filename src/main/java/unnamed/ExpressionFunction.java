/*
 * Expression function whose kind selects what it does. Kind 0 resolves a path against the context
 * data, kind 1 finds the candidate equal to a target, and any other kind trims the string form of
 * a single argument. evalWithArgs switches on kind; for kind 0 it calls parser(String, Object),
 * which walks the path one token at a time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.StringTokenizer;

public class ExpressionFunction extends BaseFunction {

    public final int kind;

    public ExpressionFunction(int i) {
        this.kind = i;
    }

    @Override
    public Object evalWithArgs(List list, ExpressionContext expressionContext) {
        Object[] array;

        switch (this.kind) {
        case 0:
            // Kind 0 treats the first argument as the path; an empty list or a non-String first
            // argument throws here, and nothing catches it.
            return parser((String) list.get(0), expressionContext.getData());
        case 1:

            Object obj = null;
            // Needs exactly two arguments, the candidates (a List or an Object[]) and the target;
            // it returns the first non-null candidate equal to the target, or null.
            if (list != null && list.size() == 2) {
                Object candidates = list.get(0);
                Object target = list.get(1);
                try {
                    if (candidates instanceof List) {
                        array = ((List) candidates).toArray();
                    } else {
                        // A value that is neither List nor array throws; the catch then yields
                        // null. Null items are skipped.
                        array = (Object[]) candidates;
                    }
                    for (Object item : array) {
                        if (item != null && item.equals(target)) {
                            return item;
                        }
                    }
                } catch (Exception unused) {
                }
            }
            return obj;
        default:
            Object result = null;
            if (list != null && list.size() == 1) {
                try {
                    String valueOf = String.valueOf(list.get(0));
                    // String.valueOf turns a null argument into "null", so only an empty string
                    // gives null; any other value comes back trimmed.
                    if (valueOf.length() != 0) {
                        result = valueOf.trim();
                    }
                } catch (ClassCastException unused) {}
            }
            return result;
        }
   }

    @Override
    public Object parser(String str, Object obj) {

        switch (this.kind) {
        case 0:
            if (!TextUtils.isEmpty(str)) {
                // Spaces, dots and brackets all split tokens and are dropped, so "a.b[0]" gives a,
                // b, 0. Each token goes to e.a together with the current value, and the return
                // becomes the value for the next token.
                StringTokenizer tokenizer = new StringTokenizer(str, " .[]", false);
                while (tokenizer.hasMoreTokens()) {
                    obj = com.taobao.android.dinamic.expression.parser.resolver.e.a(obj, tokenizer.nextToken());
                }
            }
            // A null or empty path returns the input object unchanged.
            return obj;
        default:
            return null;
        }
    }

    @Override
    public Object parser(String str, String str2, Object obj, Object obj2) {

        // Both branches ignore str and obj2 and forward str2 and obj to the two-argument parser.
        switch (this.kind) {
        case 0:
            return parser(str2, obj);
        default:
            return parser(str2, obj);
        }
    }
}
