// Stand-in for the mini-app container's storage layer: its database is not in this build, so the
// helper hands out no Dao (getDao throws SQLException, which the callers catch and log).
package com.alipay.mobile.nebulax.resource.storage.utils;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public final class DBUtils {
    private static final DBHelper HELPER = new DBHelper();

    private DBUtils() {
    }

    public static DBHelper getDBHelper() {
        return HELPER;
    }

    public static void logDbError(String msg, Throwable e) {
        RVLogger.e(msg, e);
    }

    public static final class DBHelper {
        public <T> Dao<T, Integer> getDao(Class<T> clazz) throws SQLException {
            throw new SQLException("the container database is not in this build");
        }
    }
}
