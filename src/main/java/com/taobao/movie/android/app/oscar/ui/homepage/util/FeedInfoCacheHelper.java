/*
 * Keeps feed lists saved in a local database so they are on hand at startup. The single instance
 * starts two AsyncTasks, one for regular and top feeds and one for favor feeds. Each task keeps
 * rows within age and count limits, deletes the rows it did not keep, and stores the kept ones in
 * a memory field on the main thread. Limits come from the config center, then a locally saved
 * copy, then defaults. loadFavorCache answers at once and again when the favor load completes.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.movie.android.integration.feed.model.FavorFeedListInfoResponseVo;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.ClearFeedCacheTask;
import unnamed.CollectionUtils6;
import unnamed.Logger4;

public class FeedInfoCacheHelper {

    public static final int DEFAULT_STATE = 0;
    /**
     * Created when the class loads, so first use of the class starts both tasks, and AsyncTask
     * requires that to happen on the main thread.
     */
    private static FeedInfoCacheHelper instance = new FeedInfoCacheHelper();
    /**
     * Set by FeedLoadTask.onPostExecute. It stays null until then, or when nothing was kept.
     */
    private FeedListInfoResponseVo feedCache;
    private FavorFeedListInfoResponseVo favorFeedCache;
    /**
     * Only the latest listener passed to loadFavorCache is held; a later call replaces it.
     */
    private FavorCacheLoadLister favorCacheListener;
    // 默认缓存超时为1天
    private int cacheTimeoutSeconds = 24 * 60 * 60;
    private int maxCacheCount = 200;
    /**
     * Cap on favor rows kept; unlike the other limits it is never read from config.
     */
    private int maxFavorCount = 9;

    /**
     * Each task's onPreExecute already runs reloadConfig inside execute, before any background
     * read, so limits are set when the queries filter.
     */
    private FeedInfoCacheHelper() {
        new FeedLoadTask().execute();
        new FavorFeedLoadTask().execute();
        reloadConfig();
    }

    public synchronized static FeedInfoCacheHelper getInstance() {
        return instance;
    }

    /**
     * A config value wins and is saved to MovieCacheSet. When the config is empty, a saved value
     * is used if positive; otherwise the field keeps its value. A non-numeric config such as "abc"
     * throws in parseInt, is swallowed, and leaves 200. Config values are taken without a range
     * check.
     */
    private void reloadConfig() {
        String maxCountConfig = ConfigUtil.getConfigCenterString("feedCacheMaxCount");
        String timeoutConfig = ConfigUtil.getConfigCenterString("feedCacheTimeoutSeconds");
        try {
            if (!TextUtils.isEmpty(maxCountConfig)) {
                maxCacheCount = Integer.parseInt(maxCountConfig);
                MovieCacheSet.getInstance().putInt("feedCacheMaxCount", maxCacheCount);
            } else {
                int spValue = MovieCacheSet.getInstance().getInt("feedCacheMaxCount", -1);
                if (spValue > 0) {
                    maxCacheCount = spValue;
                }
            }
        } catch (Exception ex) {

        }
        // A separate try lets the timeout load even when the count failed to parse.
        try {
            if (!TextUtils.isEmpty(timeoutConfig)) {
                cacheTimeoutSeconds = Integer.parseInt(timeoutConfig);
                MovieCacheSet.getInstance().putInt("feedCacheTimeoutSeconds", cacheTimeoutSeconds);
            } else {
                int spValue = MovieCacheSet.getInstance().getInt("feedCacheTimeoutSeconds", -1);
                if (spValue > 0) {
                    cacheTimeoutSeconds = spValue;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * With async the delete is queued on MovieFeedDbHelper's background runnable; otherwise it
     * runs on the caller's thread. Exceptions thrown here are swallowed.
     */
    public void clearFavorFeedCache( boolean async) {
        try {
            if (async) {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(() -> MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().deleteAll());
            } else {
                MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().deleteAll();
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Same as clearFavorFeedCache but for the regular feed table, with ClearFeedCacheTask as the
     * async runnable.
     */
    public void clearFeedCache( boolean async) {
        try {
            if (async) {
                MovieFeedDbHelper.getHelper().putAsyncDbRunnable(ClearFeedCacheTask.INSTANCE);
            } else {
                MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().deleteAll();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Replies at once with the current favor cache, which is null before FavorFeedLoadTask
     * finishes. The listener is kept so onPostExecute can call it again. A null listener throws
     * here.
     */
    public void loadFavorCache( FavorCacheLoadLister cacheLoadLister) {
        this.favorCacheListener = cacheLoadLister;
        FavorFeedListInfoResponseVo responseVo = favorFeedCache;
        cacheLoadLister.onLoadFavorFeedCacheSuccess(responseVo);
    }

    public interface CacheLoadLister {

        public void onLoadSuccess( FeedListInfoResponseVo response);
    }

    public interface FavorCacheLoadLister {

        public void onLoadFavorFeedCacheSuccess( FavorFeedListInfoResponseVo response);
    }

    public class FavorFeedLoadTask extends AsyncTask<Void, Void, FavorFeedListInfoResponseVo> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            reloadConfig();
        }

        @Override
        protected FavorFeedListInfoResponseVo doInBackground( Void... params) {
            FavorFeedListInfoResponseVo returnFeedResponse = new FavorFeedListInfoResponseVo();
            ArrayList<FeedInfoModel> feeds = new ArrayList<>();
            QueryBuilder<DbFavorFeedInfoModel> queryBuilder = MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().queryBuilder();
            // Newest first, so the count cap keeps the most recent rows.
            queryBuilder.orderDesc(DbFavorFeedInfoModelDao.Properties.SaveTime);
            List<DbFavorFeedInfoModel> feedModels = queryBuilder.list();

            Iterator<DbFavorFeedInfoModel> iterator = feedModels.iterator();
            DbFavorFeedInfoModel tmp = null;
            long nowTime = TimeSyncer.getServerTime();
            Logger4.log("FavorFeedInfoCacheHelper", cacheTimeoutSeconds + " " + maxFavorCount);
            while (iterator.hasNext()) {
                tmp = iterator.next();

                // Only type 0 rows saved within the timeout qualify. With the 86400 s default and
                // now T, a row saved at T minus 90000000 ms fails and is deleted below.
                if (tmp.getType() == 0 && nowTime - cacheTimeoutSeconds * 1000L < tmp.getSaveTime()) {
                    if (feeds.size() < maxFavorCount) {
                        FeedInfoModel feed = tmp.getFeedInfoModel();
                        if (feed != null) {
                            feeds.add(feed);
                            // Removing the row from the list exempts it from deleteInTx, so kept
                            // rows stay stored.
                            iterator.remove();
                        }
                    }
                }
            }
            // Unlike the feed task, this result is never null, even when empty.
            returnFeedResponse.feedData = feeds;

            // feedModels now holds only unkept rows: stale rows, other types, rows over the cap,
            // or rows with no model.
            MovieFeedDbHelper.getHelper().getDbFavorFeedInfoModelDao().deleteInTx(feedModels);
            return returnFeedResponse;
        }

        @Override
        protected void onProgressUpdate( Void... values) {
        }

        @Override
        protected void onPostExecute( FavorFeedListInfoResponseVo initFeedRsp) {
            // Runs on the main thread, so the field and listener are touched from there.
            favorFeedCache = initFeedRsp;
            if (favorCacheListener != null) {
                favorCacheListener.onLoadFavorFeedCacheSuccess(favorFeedCache);
            }
        }
    }

    public class FeedLoadTask extends AsyncTask<Void, Void, FeedListInfoResponseVo> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            reloadConfig();
        }

        @Override
        protected FeedListInfoResponseVo doInBackground( Void... params) {
            FeedListInfoResponseVo returnFeedResponse = new FeedListInfoResponseVo();
            ArrayList<FeedInfoModel> feeds = new ArrayList<>();
            ArrayList<FeedInfoModel> tops = new ArrayList<>();
            QueryBuilder<DbFeedInfoModel> queryBuilder = MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().queryBuilder();
            queryBuilder.orderDesc(DbFeedInfoModelDao.Properties.SaveTime);
            List<DbFeedInfoModel> feedModels = queryBuilder.list();

            Iterator<DbFeedInfoModel> iterator = feedModels.iterator();
            DbFeedInfoModel tmp = null;
            long nowTime = TimeSyncer.getServerTime();
            Logger4.log("FeedInfoCacheHelper", cacheTimeoutSeconds + " " + maxCacheCount);
            while (iterator.hasNext()) {
                tmp = iterator.next();
                // Type 1 rows are top items; every fresh one with a model is kept, with no count
                // cap.
                if (tmp.getType() == 1) {
                    if (nowTime - cacheTimeoutSeconds * 1000L < tmp.getSaveTime()) {
                        FeedInfoModel feed = tmp.getFeedInfoModel();
                        if (feed != null) {
                            tops.add(feed);
                            iterator.remove();
                        }
                    }
                } else if (tmp.getType() == 0) {
                    if (nowTime - cacheTimeoutSeconds * 1000L < tmp.getSaveTime()) {
                        // Fresh type 0 rows are capped by maxCacheCount, 200 unless configured.
                        if (feeds.size() < maxCacheCount) {
                            FeedInfoModel feed = tmp.getFeedInfoModel();
                            if (feed != null) {
                                feeds.add(feed);
                                iterator.remove();
                            }
                        }
                    } else {
                        // 过期数据最多保留8条
                        if (feeds.size() < 8) {
                            FeedInfoModel feed = tmp.getFeedInfoModel();
                            if (feed != null) {
                                feeds.add(feed);
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            returnFeedResponse.feedData = feeds;
            returnFeedResponse.topData = tops;

            // With nothing kept, the result becomes null, so feedCache holds null rather than
            // empty lists.
            if (CollectionUtils6.isEmpty(returnFeedResponse.feedData) && CollectionUtils6.isEmpty(returnFeedResponse.topData)) {
                returnFeedResponse = null;
            }

            MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().deleteInTx(feedModels);
            return returnFeedResponse;
        }

        @Override
        protected void onProgressUpdate( Void... values) {
        }

        @Override
        protected void onPostExecute( FeedListInfoResponseVo initFeedRsp) {
            // Only stores the result; no listener is told of regular feed loads.
            feedCache = initFeedRsp;
        }
    }
}
