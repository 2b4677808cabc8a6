/*
 * greenDAO Property that also keeps its constructor values in public fields and builds equality
 * and less-than conditions for queries.
 */
package unnamed;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class QueryProperty extends Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final String columnName;
    public final boolean primaryKey;

    public QueryProperty(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.columnName = columnName;
        this.primaryKey = primaryKey;
    }

    public WhereCondition eq(Object value) {
        // Produces the condition "column =?" with value bound as the query parameter.
        return new WhereCondition.PropertyCondition(this, "=?", value);
    }

    public WhereCondition lt(Object value) {
        // Same as eq but with "<?", matching rows whose column is below value.
        return new WhereCondition.PropertyCondition(this, "<?", value);
    }
}
