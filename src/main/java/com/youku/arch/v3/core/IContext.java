package com.youku.arch.v3.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.youku.arch.v3.adapter.ViewTypeSupport;
import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.IContainer;
import com.youku.kubus.EventBus;

/**
 * What every node of a page shares: its activity and fragment, its arguments, its registries, its
 * event bus and dispatcher, its container, and the UI and loader threads.
 */
public interface IContext {

    FragmentActivity getActivity();

    GenericFragment getFragment();

    Bundle getBundle();

    void setBundle(Bundle bundle);

    String getPageName();

    ConfigManager getConfigManager();

    void setConfigManager(ConfigManager configManager);

    EventDispatcher getEventDispatcher();

    EventBus getEventBus();

    IContainer<ModelValue> getPageContainer();

    /**
     * The view types this page knows.
     */
    ViewTypeSupport getViewTypeSupport();

    /**
     * Runs the task on the main thread: at once when called there, else posted.
     */
    void runOnUIThread(Runnable runnable);

    /**
     * As runOnUIThread, holding the page's lock while the task runs.
     */
    void runOnUIThreadLocked(Runnable runnable);

    /**
     * Runs the task on the page's loader thread, one task after another.
     */
    void runOnLoaderThread(Runnable runnable);

    void runOnLoaderThreadLocked(Runnable runnable);
}
