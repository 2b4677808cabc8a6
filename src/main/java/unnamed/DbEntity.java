/*
 * Base class for a stored row: store and delete each put this instance into a one-element list and
 * pass it to the insert or delete batch call of the DbManager returned by b.i().h().
 */
package unnamed;

import com.alibaba.analytics.core.db.annotation.Column;
import com.alibaba.analytics.core.db.annotation.Ingore;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DbEntity {

    @Column("_id")
    public long _id = -1;

    @Ingore
    private static boolean hasCheckdb;

    public DbEntity() {

    }

    public void delete() {
        DbManager dbManager = com.alibaba.analytics.core.b.i().h();
        ArrayList list = new ArrayList<>(1);
        list.add(this);
        dbManager.delete(list);
    }

    public void store() {
        DbManager dbManager = com.alibaba.analytics.core.b.i().h();
        ArrayList list = new ArrayList<>(1);
        list.add(this);
        dbManager.insert(list);
    }

}
