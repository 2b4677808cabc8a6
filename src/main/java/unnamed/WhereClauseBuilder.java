package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Builds SQL WHERE clauses from {@link SqlCondition}s.
 */
public class WhereClauseBuilder {
    private final ArrayList<SqlCondition> conditions;

    public WhereClauseBuilder() {
        conditions = new ArrayList<>();
    }

    /**
     * Joins all of the builder's conditions with an AND keyword.
     */
    public SqlCondition build() {
        final StringBuilder sb = new StringBuilder();
        final ArrayList<Object> args = new ArrayList<>();

        for (final ListIterator it = conditions.listIterator(); it.hasNext(); ) {
            // The separator goes before every condition except the first. For example, A, B, C
            // gives "A AND B AND C".
            if (it.hasPrevious()) sb.append(" AND ");
            final SqlCondition q = (SqlCondition) it.next();
            q.appendClause(sb);
            // Args are gathered in clause order, so each placeholder lines up with its value.
            q.appendArgs(args);
        }

        // With no conditions, this gives an empty clause and no args.
        return new SqlCondition(sb.toString(), args.toArray());
    }

    /**
     * Adds new conditions as ANDed WHERE-clauses. These clauses are joined with an AND keyword.
     */
    public WhereClauseBuilder and(SqlCondition cond, SqlCondition... moreConds) {
        conditions.add(cond);
        // Conditions keep the order they were added in. The same order is used for the clause and
        // for the args.
        if (moreConds.length > 0) Collections.addAll(conditions, moreConds);
        return this;
    }

    /**
     * Adds new conditions as ORed WHERE-clauses. These clauses are joined with an AND keyword, but
     * the additional conditions are wrapped in a parenthesized expression joined by OR keywords.
     */
    public WhereClauseBuilder or(SqlCondition cond1, SqlCondition cond2, SqlCondition... moreConds) {
        // The signature requires at least two alternatives. For example, A, B, C gives "(A OR B OR
        // C)", stored as one condition.
        final StringBuilder sb = new StringBuilder("(");
        final ArrayList<Object> args = new ArrayList<>();

        cond1.appendClause(sb);
        cond1.appendArgs(args);
        sb.append(" OR ");
        cond2.appendClause(sb);
        cond2.appendArgs(args);
        for (SqlCondition q : moreConds) {
            sb.append(" OR ");
            q.appendClause(sb);
            q.appendArgs(args);
        }
        sb.append(')');

        conditions.add(new SqlCondition(sb.toString(), args.toArray()));
        return this;
    }

    /**
     * Adds a parenthesized list of conditions joined by OR keywords.
     */
    public WhereClauseBuilder orAll(List<SqlCondition> orList) {
        final StringBuilder sb = new StringBuilder("(");
        final ArrayList<Object> args = new ArrayList<>();

        for (final ListIterator it = orList.listIterator(); it.hasNext(); ) {
            // Same joining as build(), but with OR and inside parentheses.
            if (it.hasPrevious()) sb.append(" OR ");
            final SqlCondition q = (SqlCondition) it.next();
            q.appendClause(sb);
            q.appendArgs(args);
        }
        sb.append(')');

        conditions.add(new SqlCondition(sb.toString(), args.toArray()));
        return this;
    }
}
