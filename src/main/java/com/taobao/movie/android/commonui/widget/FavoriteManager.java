/*
 * Keeps a per-movie queue of WantChangeCallback objects and one shared queue of default listeners,
 * and passes "want" state changes on to them. register and unRegister post their work to the main
 * looper, so a registration or removal takes effect only once that posted task runs. The notify
 * methods run at once on the caller's thread. notifyFavoriteBase informs every default listener
 * for any movie id, but only the callbacks registered under the given id. notifyFavorite does the
 * same and then sends a local broadcast with the id and want status as strings.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.AppEntry;

public class FavoriteManager {

    public static final String KEY_ACTION_UPDATE_FILM_FAVOR_STATUS_H5 = "kFilmUpdateFavorStatusNotification";
    // notify h5 page
    public static final String KEY_ACTION_UPDATE_FILM_WATCHED_STATUS_H5 =
        "kFilmUpdateWatchedStatusNotification";

    private static FavoriteManager instance;
    /**
     * Maps movie id to its callbacks; the unregister paths drop an id's entry once its queue
     * becomes empty, so a present key usually means at least one live callback.
     */
    private ConcurrentHashMap<String, ConcurrentLinkedQueue<WantChangeCallback>> callbackMap = new ConcurrentHashMap<>();
    /**
     * 默认监听
     */
    private ConcurrentLinkedQueue<notifyFavorite> favoriteListeners = new ConcurrentLinkedQueue<>();

    private FavoriteManager() {
    }

    /**
     * Duplicates are found with contains, which uses the callback's equals, so one callback is
     * stored at most once per movie id.
     */
    private void addCallback(String movieId, WantChangeCallback callback) {
        if (TextUtils.isEmpty(movieId) || callback == null) {
            return;
        }
        if (callbackMap.containsKey(movieId)) {
            ConcurrentLinkedQueue<WantChangeCallback> callbackQueue = getCallbackQueue(movieId);
            if (!callbackQueue.contains(callback)) {
                callbackQueue.add(callback);
            }
        } else {
            ConcurrentLinkedQueue<WantChangeCallback> callbackQueue = new ConcurrentLinkedQueue<>();
            callbackQueue.add(callback);
            callbackMap.put(movieId, callbackQueue);
        }
    }

    /**
     * Called by register before setMovieID, so getMovieID still returns the old id and the emptied
     * old queue is the one removed.
     */
    private void removeCallback(ConcurrentLinkedQueue<WantChangeCallback> callbackQueue,
                                WantChangeCallback callback) {
        if (callback == null) {
            return;
        }
        callbackQueue.remove(callback);
        if (callbackQueue.size() == 0) {
            removeCallbackQueue(callback.getMovieID());
        }
    }

    private ConcurrentLinkedQueue<WantChangeCallback> getCallbackQueue(String movieId) {
        if (TextUtils.isEmpty(movieId)) {
            return null;
        }
        return callbackMap.get(movieId);
    }

    private void removeCallbackQueue(String movieId) {
        if (TextUtils.isEmpty(movieId)) {
            return;
        }
        callbackMap.remove(movieId);
    }

    /**
     * Creates the single instance lazily on first call and returns that same object afterwards.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    /**
     * Drops both the per-movie callbacks and the default listeners; callers must register again to
     * receive updates.
     */
    public void clearMap() {
        if (null != callbackMap) {
            callbackMap.clear();
        }
        if (null != favoriteListeners) {
            favoriteListeners.clear();
        }

    }

    public void notifyFavorite(String movieId, boolean iswanted, Integer wantedCount, @Nullable Integer mWantStatus) {

        notifyFavoriteBase(movieId, iswanted, wantedCount, mWantStatus);
        // notify h5 page
        Intent intent = new Intent(KEY_ACTION_UPDATE_FILM_WATCHED_STATUS_H5);
        // String concatenation turns a status of 2 into "2" and a null status into "null".
        intent.putExtra("kCommentNotificationWantStatusKey", "" + mWantStatus);
        intent.putExtra("kFilmNotificationIdKey", movieId);
        LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication()).sendBroadcast(intent);
    }

    //只通知监听者，不发送广播
    public void notifyFavoriteBase(String movieId, boolean iswanted, Integer wantedCount, @Nullable Integer mWantStatus) {
        if (TextUtils.isEmpty(movieId)) {
            return;
        }
        ConcurrentLinkedQueue<WantChangeCallback> callbackQueue = getCallbackQueue(movieId);
        // A missing status is passed to listeners as 0.
        int showStatus = mWantStatus == null ? 0 : mWantStatus;
        // Default listeners are called before the per-movie callbacks, and even when no callback
        // queue exists for this id.
        if (favoriteListeners != null && favoriteListeners.size() != 0) {
            for (notifyFavorite l : favoriteListeners) {
                l.onFavoriteChange(movieId, iswanted, wantedCount, showStatus);
            }
        }
        if (callbackQueue == null) {
            return;
        }
        for (WantChangeCallback callback : callbackQueue) {
            if (callback != null) {
                callback.updateWantData(iswanted, wantedCount,
                    mWantStatus == null ? 0 : mWantStatus);
            }
        }
    }

    // 注册
    public void register(final String movieId, final WantChangeCallback callback) {
        // Registration runs later on the main thread, and the id and callback are checked only
        // inside the posted task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(movieId) || callback == null) {
                    return;
                }
                ConcurrentLinkedQueue<WantChangeCallback> oldCallbacks = getCallbackQueue(
                    callback.getMovieID());
                // A callback already bound to another movie is first taken out of that movie's
                // queue. For example, re-registering a callback from "A" to "B" moves it from
                // queue A to queue B.
                if (!TextUtils.isEmpty(callback.getMovieID()) && oldCallbacks != null && oldCallbacks.contains(
                    callback)) {
                    removeCallback(oldCallbacks, callback);
                }
                // The id must be set only after the removal above, because removeCallback reads
                // getMovieID to find which queue to drop.
                callback.setMovieID(movieId);
                addCallback(movieId, callback);
            }
        });
    }
    //注册默认监听
    public void registerDefault(notifyFavorite l) {
        if (l != null && !favoriteListeners.contains(l)) {
            favoriteListeners.add(l);
        }
    }

    public interface notifyFavorite {
        void onFavoriteChange(String movieID, boolean iswanted, Integer wantedCount, int mWantStatus);
    }


    // 注销
    public void unRegister(final WantChangeCallback callback) {
        // Like register, removal is deferred to the main thread, so a notification sent right
        // after this call can still reach the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null || TextUtils.isEmpty(callback.getMovieID())) {
                    return;
                }
                ConcurrentLinkedQueue<WantChangeCallback> oldCallbacks = getCallbackQueue(
                    callback.getMovieID());
                if (oldCallbacks == null) {
                    return;
                } else if (oldCallbacks.size() == 0) {
                    removeCallbackQueue(callback.getMovieID());
                    return;
                }
                oldCallbacks.remove(callback);
                if (oldCallbacks.size() == 0) {
                    removeCallbackQueue(callback.getMovieID());
                }
            }
        });
    }


    public void unRegisterDefault(notifyFavorite l) {
        if (l == null) {
            return;
        }
        favoriteListeners.remove(l);
    }


    public interface WantChangeCallback {
        String getMovieID();

        void setMovieID(String movieID);

        void updateWantData(boolean favorite, Integer wantedCount, int userShowStatus);

        /**
         * Redeclared because the queues' contains and remove rely on these methods to match
         * callbacks.
         */
        public boolean equals(Object o);

        public int hashCode();

    }


    /**
     * ADD and ADD_WITH_LOTTERY share opeCode 0, so only id tells them apart; CANCEL uses 1.
     */
    public enum FavoriteOpe {
        ADD("add", 0), ADD_WITH_LOTTERY("add_with_lottery", 0), CANCEL("cancel", 1);
        public int opeCode = -1;
        public String id = "";

        FavoriteOpe(String id, int opeCode) {
            this.id = id;
            this.opeCode = opeCode;
        }
    }

    public enum FavoriteScene {
        DEFAULT(0), FILM_DETAIL(1), FLOAT_CINEMA_LIST_WITH_FILM(2), HOME_COMING_SOON(
            3), CINEMA_TAB_COMING_SOON(4), HOME_SEARCH_FILM(5);
        public int sceneValue = 0;

        FavoriteScene(int sceneValue) {
            this.sceneValue = sceneValue;
        }
    }

    public static final int USER_SHOW_STATUS_WATCHED = 2;

}
