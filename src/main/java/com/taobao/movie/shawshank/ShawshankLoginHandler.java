/*
 * Blocks a calling thread until a login, started on the main thread, reports success, failure or
 * cancel. waitForLogin marks a login in progress, posts message 0 to the main looper and waits on
 * the singleton's monitor. handleMessage asks the SDK login callback to log in with this handler
 * as listener, and each of the three listener callbacks stores a result code and wakes every
 * waiter. Threads that call while a login is already in progress post nothing and wait for that
 * same login's outcome.
 */
package com.taobao.movie.shawshank;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShawshankLoginHandler extends Handler implements ShawshankLoginListener {

    private static ShawshankLoginHandler instance;
    /**
     * Result read by waiters after they wake; it is written only while holding this object's
     * monitor.
     */
    private int loginResult = 0;

    @NonNull
    private AtomicBoolean loginInProgress = new AtomicBoolean();

    private ShawshankLoginHandler(Looper looper) {
        super(looper);
    }

    @NonNull
    public synchronized static ShawshankLoginHandler getInstance() {
        if (instance == null) {
            // Bound to the main looper so the login callback in handleMessage always runs on the
            // main thread.
            instance = new ShawshankLoginHandler(Looper.getMainLooper());
        }
        return instance;

    }

    /**
     * 登录与同步等待
     *
     * @return 0 initial, 1 success, 2 fail, 3 cancel
     */
    public synchronized int waitForLogin() {
        if (!loginInProgress.get()) {
            loginInProgress.set(true);
            // Reset so waiters of this round never return the previous round's code.
            loginResult = 0;
            sendEmptyMessage(0);
        }
        try {
            ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + " wait");
            // The singleton is this object, whose monitor the synchronized method holds; wait
            // releases it so the synchronized callbacks can enter and notify.
            getInstance().wait();
            ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + " wakeup");
        } catch (Exception e) {
            ShawshankLog.logError("SSK.ShawshankLoginHandler", e);
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag; the method then returns loginResult as it stands,
                // which may still be 0.
                Thread.currentThread().interrupt();
            }
        }
        return loginResult;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + "handleMessage login");
            // Passes the singleton as listener, so the outcome reaches the three callbacks below.
            ShawshankSDK.getLoginCallback().login(true, getInstance());
        }
    }

    @Override
    public synchronized void onLoginCancel() {
        ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + " onLoginCancel");
        loginResult = 3;
        // Woken waiters can resume only after this method releases the monitor, so the flag below
        // is already cleared when they return.
        notifyAll();
        loginInProgress.set(false);
    }

    @Override
    public synchronized void onLoginFail() {
        ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + " onLoginFail");
        loginResult = 2;
        notifyAll();
        loginInProgress.set(false);
    }

    @Override
    public synchronized void onLoginSuccess() {
        ShawshankLog.logDebug("SSK.ShawshankLoginHandler", this + " onLoginSuccess");
        loginResult = 1;
        notifyAll();
        loginInProgress.set(false);
    }

    /** Hands the session of the signed-in user to the login callback; token names the request. */
    public void registerSession(String token) {
        ShawshankSDK.getLoginCallback().registerSession(token);
    }

    public void registerSessionFailedUt(String token) {
        ShawshankSDK.getLoginCallback().doRegisterSessionFailedUt(token);
    }
}
