/*
 * Declares wrappers for Runnable, Callable, TimerTask and Message, together with calls that
 * create, find, deploy and undeploy an FLBackTrace; a trace wrapped into a Message is read back
 * with unwrapperFromMessage.
 */
package com.alipay.android.phone.fulllinktracker.api.backtrace;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.alipay.android.phone.fulllinktracker.api.data.FLBackTrace;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * Back-trace api: wraps tasks and messages so that the page that posted them can be traced (FLBackTraceApiNoImpl when not enabled).
 */
public interface IFLBackTraceApi {

    Runnable wrapperRunnable(Runnable target);
    <V> Callable<V> wrapperCallable(Callable<V> target);
    TimerTask wrapperTimerTask(TimerTask target);
    Message wrapperMessage(Message target);
    FLBackTrace unwrapperFromMessage(Message message);
    FLBackTrace deployTraceData(@Nullable FLBackTrace backTrace);
    void undeployTraceData(FLBackTrace backTrace);
    boolean isEnabled();
    FLBackTrace findBackTrace();
    FLBackTrace autoCreateBackTrace();
    /**
     * Both createBackTrace overloads require their string arguments; only the parent of the second
     * may be null.
     */
    FLBackTrace createBackTrace(@NonNull String originPageId, @NonNull String originUserInfo);
    FLBackTrace createBackTrace(@NonNull String entrance, @NonNull String pageId, StackTraceElement caller, @Nullable FLBackTrace parent);
}
