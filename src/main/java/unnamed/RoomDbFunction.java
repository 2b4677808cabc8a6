/*
 * Casts its input to SupportSQLiteDatabase and returns RoomDatabase.b for type 0, or
 * RoomDatabase.a for any other type, passing each the stored database and that input; any other
 * input type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDbFunction implements Function {
    public final int type;
    public final RoomDatabase database;

    public RoomDbFunction(RoomDatabase roomDatabase, int i) {
        this.type = i;
        this.database = roomDatabase;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                return RoomDatabase.b(this.database, (SupportSQLiteDatabase) input);
            default:
                return RoomDatabase.a(this.database, (SupportSQLiteDatabase) input);
        }
    }
}
