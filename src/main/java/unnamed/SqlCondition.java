package unnamed;

import java.util.List;

/**
 * One WHERE condition: the clause with "?" placeholders and the values bound to them, in order.
 * Values are never written into the clause text.
 */
public class SqlCondition {
    private final String clause;
    private final Object[] args;

    public SqlCondition(String clause, Object... args) {
        this.clause = clause;
        this.args = args == null ? new Object[0] : args;
    }

    public void appendClause(StringBuilder sb) {
        sb.append(clause);
    }

    public void appendArgs(List<Object> values) {
        for (Object arg : args) {
            values.add(arg);
        }
    }

    /** The clause, for the selection parameter of a database call. */
    public String getSelection() {
        return clause;
    }

    /** The bound values as text, or null when there are none. */
    public String[] getSelectionArgs() {
        if (args.length == 0) {
            return null;
        }
        String[] result = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            result[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return result;
    }
}
