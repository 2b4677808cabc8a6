/*
 * Delays a page refresh by 2000 ms and cancels it when the page's activity is destroyed. While an
 * open-card dialog is showing, refresh requests are dropped rather than queued. The dialog's
 * dismiss listener clears the stored reference, which lets later requests through. Pending
 * handlers are stored per page class so the lifecycle observer can find and cancel them.
 */
package com.taobao.movie.android.app.spring;

import android.os.Handler;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.taobao.movie.android.app.popdialog.SpringOpenCardDialog;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.UiUtils;

public class SpringRefreshManager {

    /**
     * One entry per page class; a later request from the same class overwrites the stored handler.
     */
    private Map<Class, Handler> handlers = new HashMap<>();

    private static SpringRefreshManager instance;

    private SpringRefreshManager() {
    }

    public static SpringRefreshManager getInstance() {
        if (instance == null) {
            instance = new SpringRefreshManager();
        }
        return instance;
    }

    private SpringOpenCardDialog openCardDialog;
    /**
     * Passing null just clears the reference; otherwise dismissing the dialog resets it to null.
     */
    public void setOpenCardDialog(SpringOpenCardDialog openCardDialog) {
        this.openCardDialog = openCardDialog;
        if (openCardDialog != null) {
            openCardDialog.setOnDismissListener(dismissListener);
        }
    }

    public void startPageRefresh(SpringBannerItem.PageRefreshCallback pageRefreshCallback) {
        if (openCardDialog != null && openCardDialog.isShowing()) {
            return;
        }

        if (pageRefreshCallback == null) {
            return;
        }

        if (!UiUtils.isContextAlive(pageRefreshCallback.getPage())) {
            return;
        }

        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            // The page is checked again at run time, because it may die during the delay.
            if (UiUtils.isContextAlive(pageRefreshCallback.getPage())) {
                pageRefreshCallback.pageRefresh();
            }
        };
        handler.postDelayed(runnable, 2000);

        // The page must be a BaseActivity, or the cast throws ClassCastException.
        RefreshLifecycleObserver observer = new RefreshLifecycleObserver(pageRefreshCallback, runnable);
        ((BaseActivity) pageRefreshCallback.getPage()).getLifecycle().addObserver(observer);


        handlers.put(pageRefreshCallback.getPage().getClass(), handler);
    }

    public class RefreshLifecycleObserver implements DefaultLifecycleObserver {
        public SpringBannerItem.PageRefreshCallback pageRefreshCallback;
        private Runnable runnable;

        public RefreshLifecycleObserver(SpringBannerItem.PageRefreshCallback pageRefreshCallback, Runnable runnable) {
            this.pageRefreshCallback = pageRefreshCallback;
            this.runnable = runnable;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            if (pageRefreshCallback != null && pageRefreshCallback.getPage() != null) {
                // Removes the class's entry; removeCallbacks cancels this runnable only if that
                // handler is the one that posted it.
                Handler handler = handlers.remove(pageRefreshCallback.getPage().getClass());
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        }
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            openCardDialog = null;
        }
    };


}
