package com.taobao.movie.android.app.common.biz;

import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

/**
 * Keeps a single shared count of fast comment cancellations, stored in MovieCacheSet under one
 * key.
 */
public class CommentGuideBiz {
    private boolean initialized = false;
    private MovieCacheSet cache;
    private static CommentGuideBiz instance;

    private CommentGuideBiz() {
        // no instance
    }

    public static CommentGuideBiz getInstance() {
        if (instance == null) {
            instance = new CommentGuideBiz();
        }
        return instance;
    }

    /**
     * Must run before the counters are used. Until then cache is null, getCancelCount returns 0
     * and increaseCancelCount only logs.
     */
    public void init() {
        if (initialized) {
            return;
        }

        initialized = true;

        cache = MovieCacheSet.getInstance();
    }

    /**
     * Only clears the flag; the cache reference is kept, and the next init fetches it again.
     */
    public void release() {
        initialized = false;
    }

    public int getCancelCount() {
        try {
            return cache.getInt(KEY_FAST_COMMENT_CANCEL_COUNT, 0);
        } catch (Exception e) {
            //ignore
        }

        return 0;
    }

    public void increaseCancelCount() {
        try {
            // This is a read, increment and write with no locking.
            int cancelCount = cache.getInt(KEY_FAST_COMMENT_CANCEL_COUNT, 0);
            cancelCount++;
            cache.putInt(KEY_FAST_COMMENT_CANCEL_COUNT, cancelCount);
        } catch (Exception e) {
            LogUtil.logException("increaseCancelCount", e);
        }
    }

    public void resetCancelCount() {
        try {
            cache.putInt(KEY_FAST_COMMENT_CANCEL_COUNT, 0);
        } catch (Exception e) {
            LogUtil.logException("resetCancelCount", e);
        }
    }

    private static final String KEY_FAST_COMMENT_CANCEL_COUNT = "fast_comment_cancel_count";
}
