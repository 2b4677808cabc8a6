/*
 * Fans each loading event out to every listener registered with it, so a loader reports once and
 * each view hears it. Listeners are called on the calling thread, in the order they were added,
 * with the same arguments.
 */
package com.youku.arch.v3.loader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each loading event on to every listener added.
 */
public class LoadingViewManager implements ILoadingViewListener {

    /**
     * Copy-on-write list: each loop walks a snapshot, so a listener may add or remove listeners
     * while it is being called without breaking the loop; a change shows from the next event.
     */
    private final List<ILoadingViewListener> mListeners = new CopyOnWriteArrayList<>();

    public void addLoadingStateListener(ILoadingViewListener listener) {
        // Nulls and duplicates are refused, so each listener hears an event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeLoadingStateListener(ILoadingViewListener listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }

    @Override
    public void onNextPageLoading() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onNextPageLoading();
        }
    }

    @Override
    public void onLoadNextSuccess() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onLoadNextSuccess();
        }
    }

    @Override
    public void onLoadNextFailure(String errM) {
        for (ILoadingViewListener listener : mListeners) {
            listener.onLoadNextFailure(errM);
        }
    }

    @Override
    public void onFailure(String errM) {
        for (ILoadingViewListener listener : mListeners) {
            listener.onFailure(errM);
        }
    }

    @Override
    public void onSuccess() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onSuccess();
        }
    }

    @Override
    public void onLoading() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onLoading();
        }
    }

    @Override
    public void onNoData() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onNoData();
        }
    }

    @Override
    public void onNoNetwork() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onNoNetwork();
        }
    }

    @Override
    public void onAllPageLoaded() {
        for (ILoadingViewListener listener : mListeners) {
            listener.onAllPageLoaded();
        }
    }

    @Override
    public void onFailureWithData(String errM) {
        for (ILoadingViewListener listener : mListeners) {
            listener.onFailureWithData(errM);
        }
    }
}
