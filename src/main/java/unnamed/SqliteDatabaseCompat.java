/*
 * Both methods give fixed answers whatever their arguments are.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteDatabaseCompat {

    public static void execSql(@NonNull SupportSQLiteDatabase sqLiteDatabase, @Nullable @SuppressLint("ArrayReturn") String sql, Object[] bindArgs) {
        // Every call throws, whatever the database, SQL text or bindArgs.
        throw new UnsupportedOperationException();
    }

    public static boolean isInTransaction(SupportSQLiteDatabase sqLiteDatabase) {
        // Always reports that no transaction is open.
        return false;
    }

}
