/*
 * Walks a ${...} path from a scope object, resolving each name or index token in turn through
 * ResolverChain; once a step yields null, every later step stays null.
 */
package unnamed;

import java.util.StringTokenizer;

/**
 * 模板表达式求值，如 ${foo.bar[2].x}
 */
public class ExpressionParser {

    public static Object evaluate(Object scope, String tpl) {
        Object ret = null;
        if (scope == null) {
            return ret;
        }
        if (tpl == null) {
            return ret;
        }
        boolean started = false;
        // Delimiters come back as tokens, so ${foo.bar[2].x} resolves foo, bar, 2 and x in order;
        // tokens before '$' are ignored, a second '$' restarts from the scope, and '}' ends the
        // walk.
        StringTokenizer st = new StringTokenizer(tpl, " ${.[]}", true);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.length() == 1) {
                char ch = token.charAt(0);
                if ('$' == ch) {
                    started = true;
                    ret = scope;
                    continue;
                } else if (' ' == ch || '[' == ch || ']' == ch || '{' == ch || '.' == ch) {
                    continue;
                } else if ('}' == ch) {
                    break;
                }
            }
            if (started) {
                ret = ResolverChain.resolve(ret, token);
            }
        }
        return ret;
    }
}
