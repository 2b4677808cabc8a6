/*
 * Supplies one page's shared services: a main-thread handler, an event bus with its dispatcher and
 * a view-type registry, plus a settable activity, fragment, bundle, name, config manager and page
 * container. Tasks run either on the main thread or on a single loader thread. That thread's
 * handler is static, so every PageContext in the process shares it, and it is created on first
 * use. The locked variants wrap the task in a block synchronized on this context's own lock
 * object.
 */
package com.youku.arch.v3.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.youku.arch.v3.adapter.ViewTypeSupport;
import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.IContainer;
import com.youku.kubus.EventBus;

/**
 * The context of one page, made by its fragment (or, for a page without one, by its activity).
 */
public class PageContext implements IContext {

    /**
     * Static, so tasks from all pages share one loader thread and run one after another in posting
     * order.
     */
    private static Handler sLoaderHandler;

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * One lock per context: locked tasks of the same page exclude each other across both threads,
     * while different pages don't block each other.
     */
    private final Object mLock = new Object();
    private final EventBus mEventBus = new EventBus();
    /**
     * The dispatcher gets this context during construction; it reads the event bus only when an
     * event is sent.
     */
    private final EventDispatcher mEventDispatcher = new EventDispatcher(this);

    private GenericFragment mFragment;
    private FragmentActivity mActivity;
    /**
     * Starts as an empty bundle, though setBundle may replace it with null.
     */
    private Bundle mBundle = new Bundle();
    private String mPageName;
    private ConfigManager mConfigManager;
    private IContainer<ModelValue> mPageContainer;
    private final ViewTypeSupport mViewTypeSupport = new ViewTypeSupport();

    public PageContext() {
    }

    public PageContext(GenericFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public FragmentActivity getActivity() {
        // An activity set explicitly wins; otherwise it is the fragment's current one, which is
        // null while the fragment is not attached.
        if (mActivity != null) {
            return mActivity;
        }
        return mFragment == null ? null : mFragment.getActivity();
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public GenericFragment getFragment() {
        return mFragment;
    }

    public void setFragment(GenericFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    @Override
    public ConfigManager getConfigManager() {
        return mConfigManager;
    }

    @Override
    public void setConfigManager(ConfigManager configManager) {
        mConfigManager = configManager;
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    @Override
    public EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public IContainer<ModelValue> getPageContainer() {
        return mPageContainer;
    }

    public void setPageContainer(IContainer<ModelValue> pageContainer) {
        mPageContainer = pageContainer;
    }

    @Override
    public ViewTypeSupport getViewTypeSupport() {
        return mViewTypeSupport;
    }

    @Override
    public void runOnUIThread(Runnable runnable) {
        // On the main thread the task runs before this call returns; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mUIHandler.post(runnable);
        }
    }

    @Override
    public void runOnUIThreadLocked(final Runnable runnable) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void runOnLoaderThread(Runnable runnable) {
        loaderHandler().post(runnable);
    }

    @Override
    public void runOnLoaderThreadLocked(final Runnable runnable) {
        runOnLoaderThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Synchronized on the class so two first callers can't each start a thread; the thread stays
     * running for later tasks.
     */
    private static synchronized Handler loaderHandler() {
        if (sLoaderHandler == null) {
            HandlerThread thread = new HandlerThread("one-arch-loader");
            thread.start();
            sLoaderHandler = new Handler(thread.getLooper());
        }
        return sLoaderHandler;
    }
}
