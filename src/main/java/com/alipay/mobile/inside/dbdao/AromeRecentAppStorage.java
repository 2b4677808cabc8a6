/*
 * Holds recent apps in a process-wide in-memory cache backed by an ORM table keyed by app_id. The
 * constructor loads every row into the cache in ascending update time. The cache gets this object
 * as its EntryRemovedListener, and each onRemoved call schedules an AromeRecentAppDeleteTask so
 * the table's row is removed too. Writes are split: saveRecentAppCache changes only the cache and
 * saveRecentAppModel only upserts the row, so callers that need both must call both. The last
 * launched app id, show type and width are kept in memory only.
 */
package com.alipay.mobile.inside.dbdao;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.j256.ormlite.dao.Dao;
import com.alibaba.j256.ormlite.stmt.QueryBuilder;
import com.alipay.mobile.nebulax.resource.storage.dbbean.AromeRecentAppBean;
import com.alipay.mobile.nebulax.resource.storage.utils.DBUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@Keep
public class AromeRecentAppStorage implements EntryRemovedListener {
    private static final String TAG = "NebulaX.AriverInt:AromeRecentAppStorage";
    public static final int CACHE_MAX_SIZE = 10;

    /**
     * Static but reassigned by every constructor call. It is also the lock for all cache access.
     */
    private static ModelLruCache<String, AromeRecentAppModel> sMapLruCache = null;

    private static Dao<AromeRecentAppBean, Integer> sDao = null;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AromeRecentAppStorage sAromeRecentAppDao = null;

    private String mRecentLaunchTinyId;
    /**
     * These defaults of 123 and 375 hold until the setters run, and they are never persisted.
     */
    private int mRecentLaunchShowType = 123;
    private int mRecentLaunchWidth = 375;

    // 按更新时间从小到大排序
    private static final Comparator<AromeRecentAppBean> RECENT_APP_SORTER = new AromeRecentAppUpdateTimeComparator();

    /**
     * Double-checked locking: after creation no lock is taken, and the second check inside the
     * lock stops two racing threads from both constructing.
     */
    public static AromeRecentAppStorage getInstance() {
        if (sAromeRecentAppDao == null) {
            synchronized (AromeRecentAppStorage.class) {
                if (sAromeRecentAppDao == null) {
                    sAromeRecentAppDao = new AromeRecentAppStorage();
                }
            }
        }
        return sAromeRecentAppDao;
    }

    public AromeRecentAppStorage() {
        // The cache is created before the query, so if loading fails it stays empty but usable.
        sMapLruCache = new ModelLruCache<>(this);
        try {
            List<AromeRecentAppBean> recentAppBeanList = getDao().queryForAll();
            // Sorting oldest first means the most recently updated row is put into the cache last.
            Collections.sort(recentAppBeanList, RECENT_APP_SORTER);

            for (int i = 0; i < recentAppBeanList.size(); i++) {
                AromeRecentAppBean recentAppBean = recentAppBeanList.get(i);

                // Null rows are skipped rather than cached.
                if (recentAppBean != null) {
                    RVLogger.d(TAG, "test mj load item " + recentAppBean.toString());
                    synchronized (sMapLruCache) {
                        sMapLruCache.put(recentAppBean.getAppId(), transferBeanToModel(recentAppBean));
                    }
                }
            }
        } catch (SQLException e) {
            RVLogger.d(TAG, "test mj init lru cache failed " + e);
        }
    }

    public void saveRecentAppCache(final AromeRecentAppModel model) {
        synchronized (sMapLruCache) {
            // A model with the same app id replaces the previous entry; nothing is written to the
            // table.
            sMapLruCache.put(model.getAppId(), model);
        }
    }

    public void setRecentLaunchTinyId(String recentLaunchTinyId) {
        RVLogger.d(TAG, "test mj setRecentLaunchTinyId " + recentLaunchTinyId);
        mRecentLaunchTinyId = recentLaunchTinyId;
    }

    public String getRecentLaunchTinyAppId() {
        RVLogger.d(TAG, "test mj getRecentLaunchTinyId " + mRecentLaunchTinyId);
        return mRecentLaunchTinyId;
    }

    public void setRecentLaunchShowType(int type) {
        mRecentLaunchShowType = type;
    }

    /**
     * Looks up the id set by setRecentLaunchTinyId, so the result depends on that entry still
     * being in the cache.
     */
    public AromeRecentAppModel getRecentLaunchTinyInfo() {
        RVLogger.d(TAG, "test mj getRecentLaunchTinyId " + mRecentLaunchTinyId);
        synchronized (sMapLruCache) {
            return sMapLruCache.get(mRecentLaunchTinyId);
        }
    }

    public int getRecentLaunchShowType() {
        return mRecentLaunchShowType;
    }

    public void setRecentLaunchWidth(int width) {
        mRecentLaunchWidth = width;
    }

    public int getRecentLaunchWidth() {
        return mRecentLaunchWidth;
    }

    /**
     * Upserts by app_id. If a row already has that id it is updated in place; otherwise a new row
     * is created. The cache is not touched here.
     */
    public void saveRecentAppModel(final AromeRecentAppModel model) {
        try {
            QueryBuilder<AromeRecentAppBean, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("app_id", model.getAppId());
            boolean isExist = false;
            AromeRecentAppBean storedItem = queryBuilder.queryForFirst();

            int affected;
            AromeRecentAppBean item;
            if (storedItem != null) {
                isExist = true;
                // Reusing the stored bean keeps its primary key, so update targets that existing
                // row.
                item = transferModelToBean(storedItem, model);
                affected = getDao().update(item);
            } else {
                item = transferModelToBean(null, model);
                affected = getDao().create(item);
            }

            RVLogger.d(TAG, "test mj saveRecentAppModel " + item + " affected: " + affected + " useUpdate: " + isExist);
        } catch (SQLException e) {
            DBUtils.logDbError("test mj save item error : ", e);
        }
    }

    /**
     * The snapshot is taken while holding the cache lock.
     */
    public Map<String, AromeRecentAppModel> getMapLruCache() {
        synchronized (sMapLruCache) {
            return sMapLruCache.snapshot();
        }
    }

    @Override
    public void onRemoved(final Object key) {
        // The database delete runs on the IO executor, off the calling thread, and may finish
        // after this method returns.
        ExecutorUtils.execute(ExecutorType.IO, new AromeRecentAppDeleteTask(this, key));

    }

    @NonNull
    static synchronized Dao<AromeRecentAppBean, Integer> getDao() throws SQLException {
        if (sDao == null) {
            sDao = DBUtils.getDBHelper().getDao(AromeRecentAppBean.class);
        }
        return sDao;
    }

    /**
     * Copies the six model fields into the given bean, or into a new bean when it is null; the
     * bean's primary key is left unchanged.
     */
    private AromeRecentAppBean transferModelToBean(AromeRecentAppBean bean, AromeRecentAppModel model) {
        if (bean == null) {
            bean = new AromeRecentAppBean();
        }

        bean.setAppId(model.getAppId());
        bean.setAppName(model.getAppName());
        bean.setIconUrl(model.getIconUrl());
        bean.setLaunchWidth(model.getLaunchWidth());
        bean.setShowType(model.getShowType());
        bean.setUpdateTime(model.getUpdateTime());
        return bean;
    }

    private AromeRecentAppModel transferBeanToModel(AromeRecentAppBean bean) {
        AromeRecentAppModel model = new AromeRecentAppModel();
        model.setAppId(bean.getAppId());
        model.setAppName(bean.getAppName());
        model.setIconUrl(bean.getIconUrl());
        model.setLaunchWidth(bean.getLaunchWidth());
        model.setShowType(bean.getShowType());
        model.setUpdateTime(bean.getUpdateTime());
        return model;
    }
}
