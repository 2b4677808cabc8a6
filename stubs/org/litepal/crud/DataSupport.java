// Stand-in for LitePal's DataSupport (the LitePal ORM; Maven Central does not serve it): the app
// sets up no LitePal database (no litepal.xml), so there are no LitePal tables. Deletes and updates
// change no row; finds answer an empty list. Async calls answer their listener at once.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.ArrayList;

public class DataSupport {
    public static int delete(Class<?> modelClass, long id) {
        return 0;
    }

    public static UpdateOrDeleteExecutor updateAsync(Class<?> modelClass, ContentValues values, long id) {
        return new UpdateOrDeleteExecutor();
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery();
    }

    /** A query; its finds answer an empty list. */
    public static class ClusterQuery {
        public <T> FindMultiExecutor findAsync(Class<T> modelClass) {
            return new FindMultiExecutor();
        }
    }

    /** The result of an async update or delete: no row changed. */
    public static class UpdateOrDeleteExecutor {
        public void listen(UpdateOrDeleteCallback callback) {
            if (callback != null) {
                callback.onFinish(0);
            }
        }
    }

    /** The result of an async find: no row matches. */
    public static class FindMultiExecutor {
        public void listen(FindMultiCallback callback) {
            if (callback != null) {
                callback.onFinish(new ArrayList<Object>());
            }
        }
    }
}
