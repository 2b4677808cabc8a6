/*
 * Deletes every recent-app row whose app_id equals the given key, run on the IO executor when the
 * storage's cache reports a removed entry. SQL errors are logged and not rethrown, so a failed
 * delete leaves the row in the table.
 */
package com.alipay.mobile.inside.dbdao;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.j256.ormlite.stmt.DeleteBuilder;
import com.alipay.mobile.nebulax.resource.storage.dbbean.AromeRecentAppBean;
import com.alipay.mobile.nebulax.resource.storage.utils.DBUtils;

import java.sql.SQLException;

final class AromeRecentAppDeleteTask implements Runnable {
    private final Object key;
    private final AromeRecentAppStorage storage;

    AromeRecentAppDeleteTask(AromeRecentAppStorage storage, Object key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null key into the text "null", which then matches rows stored
        // with that literal id.
        String tinyAppId = String.valueOf(this.key);
        try {
            DeleteBuilder<AromeRecentAppBean, Integer> deleteBuilder = AromeRecentAppStorage.getDao().deleteBuilder();
            deleteBuilder.where().eq("app_id", tinyAppId);
            // Returns the number of rows removed, which is 0 when no row matched.
            int deleted = deleteBuilder.delete();
            RVLogger.d("NebulaX.AriverInt:AromeRecentAppStorage", "test mj delete recent app item " + tinyAppId + " deleted: " + deleted);
        } catch (SQLException e) {
            DBUtils.logDbError("test mj remove item error : ", e);
        }
    }
}
