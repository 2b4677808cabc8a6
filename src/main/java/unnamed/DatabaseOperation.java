/*
 * Function objects for two common SQLite steps, chosen by type: 0 reads the version of a
 * SupportSQLiteDatabase, and any other type runs executeUpdateDelete on a SupportSQLiteStatement.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 定义一些常用的数据库操作
 */
public final class DatabaseOperation implements Function {

    public static final DatabaseOperation GET_VERSION = new DatabaseOperation(0);
    public static final DatabaseOperation EXECUTE_UPDATE = new DatabaseOperation(1);

    public final int type;

    public DatabaseOperation(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object input) {
        switch(type){
            case 0:
                return ((SupportSQLiteDatabase)input).getVersion();
            // Any type other than 0 ends up here, so input must be a statement or the cast throws
            // ClassCastException.
            default:
                return ((SupportSQLiteStatement)input).executeUpdateDelete();
        }
    }
}
