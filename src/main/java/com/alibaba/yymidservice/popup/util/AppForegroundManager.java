/*
 * Tracks whether the app is in the foreground as pages are entered and exited, and notifies
 * listeners in insertion order: true on the entry that starts the foreground, false on the exit
 * that ends it. enterPage and exitPage both read and update the singleton's refCount, active,
 * foreground and resumeState fields.
 */
package com.alibaba.yymidservice.popup.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 判断应用是否进入前台的观察者
 */
public class AppForegroundManager {

    static final AppForegroundManager instance = new AppForegroundManager();

    public static AppForegroundManager getInstance() {
        return instance;
    }

    private boolean foreground = false;

    private int resumeState;

    /**
     * app进入非活跃状态的状态标志
     */
    private AtomicBoolean active = new AtomicBoolean(false);

    /**
     * 页面打开次数
     */
    private AtomicInteger refCount = new AtomicInteger(0);

    private ArrayList<IAppStateChangeListener> listeners;

    private AppForegroundManager() {
    }

    /**
     * App状态变化回调
     */
    public interface IAppStateChangeListener {
        // true 进入前台, false 进入后台
        void onAppStateChanged(boolean isForeground);
    }

    private String currentPage;

    /**
     * 状态发生变化的时候，通知监听器
     */

    //进入后台 == false   进入前台 == true
    private void notifyListeners(boolean foreground) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAppStateChanged(foreground);
        }
    }

    /**
     * 进入某个页面，进入前台状态
     */
    public void enterPage(String page) {
        // The count rises only when a page is entered while another is still active and its name
        // differs from the last one; an empty page name always counts as new.
        boolean shouldAddRef = (TextUtils.isEmpty(page) || !page.equals(this.currentPage));
        if (shouldAddRef && active.get()) {
            refCount.incrementAndGet();
        }

        currentPage = page;
        active.set(true);

        // Example: enter A notifies true and sets resumeState 0. Enter B makes refCount 1 and
        // resumeState 1. An exit only moves resumeState to 2. A second exit resets refCount and
        // notifies false.
        if(!foreground){
            resumeState = 0;
            notifyListeners(true);
        }else{
            resumeState = 1;
        }
        foreground = true;
    }

    public void exitPage() {
        if (refCount.get() > 1) {
            refCount.decrementAndGet();
            return;
        }

        active.set(false);

        if(resumeState == 1){
            resumeState = 2;
        }else if(foreground){
            refCount.set(0);
            foreground = false;
            notifyListeners(false);
        }
    }

    public void addListener(IAppStateChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

}
