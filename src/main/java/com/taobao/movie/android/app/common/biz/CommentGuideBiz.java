/*
 * A lazily created process-wide singleton with no synchronization. init must run before the
 * cancel-count methods, which use the cache it sets; before that their calls throw and are caught,
 * so getCancelCount gives 0. setOverlayDelegate must precede showGuide, which calls the delegate
 * on every path. setCommentGuide may supply a guide up front; otherwise showGuide fetches one, and
 * openFilmReview passes whichever guide is held.
 */
package com.taobao.movie.android.app.common.biz;

import unnamed.ServiceLocator;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmReviewActivity;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

/**
 * Keeps a single shared count of fast comment cancellations, stored in MovieCacheSet under one
 * key, and runs the comment-guide overlay task (CommentGuideTask) for the home page.
 */
public class CommentGuideBiz {
    /**
     * Makes init idempotent; release clears only this flag, so a later init reads the cache
     * instance again.
     */
    private boolean initialized = false;
    private MovieCacheSet cache;
    private static CommentGuideBiz instance;
    private OverlayTaskDelegate overlayDelegate;
    private CommentGuide commentGuide;
    private OscarExtService oscarExtService;

    private CommentGuideBiz() {
        // no instance
    }

    public static CommentGuideBiz getInstance() {
        if (instance == null) {
            instance = new CommentGuideBiz();
        }
        return instance;
    }

    public void init() {
        if (initialized) {
            return;
        }

        initialized = true;

        cache = MovieCacheSet.getInstance();
    }

    public void release() {
        initialized = false;
    }

    /**
     * Returns 0 when nothing is stored or when the read fails.
     */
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
            // Reads, adds one and writes back, so a stored 2 becomes 3; a failure is logged and
            // nothing is rethrown.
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

    public void setOverlayDelegate(OverlayTaskDelegate overlayDelegate) {
        this.overlayDelegate = overlayDelegate;
    }

    public void setCommentGuide(CommentGuide commentGuide) {
        this.commentGuide = commentGuide;
    }

    /**
     * Start of the comment-guide overlay task: a guide already given is queued for showing at
     * once; otherwise it is requested (logged in only), and the queue moves on when there is none.
     */
    public void showGuide() {
        if (commentGuide != null) {
            overlayDelegate.finish();
        } else if (LoginHelper.isLoggedIn()) {
            oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
            // The object's hashCode tags the request so cancelRequest can cancel it with the same
            // key.
            oscarExtService.queryCommentGuide(hashCode(), new MtopResultSimpleListener<CommentGuide>() {
                @Override
                public void onSuccess(CommentGuide result) {
                    // A null result is stored too, so the next showGuide call queries again.
                    commentGuide = result;
                    if (result != null) {
                        overlayDelegate.finish();
                    } else {
                        OverlayTaskManager.getInstance().runNext(overlayDelegate.classify());
                    }
                }

                @Override
                public void onFail(int errorCode, int source, String msg) {
                    // A failed query is handled like an empty one: the overlay queue moves on for
                    // the delegate's class.
                    OverlayTaskManager.getInstance().runNext(overlayDelegate.classify());
                }
            });
        } else {
            OverlayTaskManager.getInstance().runNext(overlayDelegate.classify());
        }
    }

    public void cancelRequest() {
        // The service is only looked up by showGuide, so nothing is cancelled if no query was ever
        // made.
        if (oscarExtService != null) {
            oscarExtService.cancel(hashCode());
        }
    }

    /** Shows the guide: the film review popup page over the top activity. */
    public void openFilmReview() {
        FilmReviewActivity.start(MovieAppInfo.getInstance().getTopActivity(), commentGuide, null);
    }

    /**
     * The single key shared by the read, increment and reset of the cancel counter.
     */
    private static final String KEY_FAST_COMMENT_CANCEL_COUNT = "fast_comment_cancel_count";
}
