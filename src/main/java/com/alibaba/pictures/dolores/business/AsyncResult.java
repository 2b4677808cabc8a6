/*
 * Collects listeners for each step of an asynchronous request and hands each step's data to them
 * on the main thread. Callers chain registrations, and the kernel calls the dispatch methods as
 * the request progresses. Each dispatch walks its list in the order the listeners were added. Only
 * the start is always posted. Every other dispatch runs at once when called on the main thread, so
 * a listener added after that dispatch has run never sees it.
 */
package com.alibaba.pictures.dolores.business;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ApiResult;

/**
 * The outcome of an asynchronous request. Callers register what to do on start, cache hit,
 * success, empty success, failure and finish; the kernel reports each step, and every listener
 * runs on the main thread in the order it was added.
 */
public class AsyncResult<BizResponse> {

    /**
     * One main-thread handler shared by every instance; all posted dispatches queue on it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Function1<? super DoloresRequest<BizResponse>, Unit>> startActions = new ArrayList<>();
    private final List<Function2<? super Boolean, ? super BizResponse, Unit>> hitCacheActions = new ArrayList<>();
    private final List<Function1<? super BizResponse, Unit>> successActions = new ArrayList<>();
    private final List<Function1<? super DoloresResponse<BizResponse>, Unit>> successNullActions = new ArrayList<>();
    private final List<Function1<? super DoloresResponse<BizResponse>, Unit>> failActions = new ArrayList<>();
    private final List<Function0<Unit>> finishActions = new ArrayList<>();
    private final List<Function1<Object, Unit>> preHandleActions = new ArrayList<>();
    /**
     * Written by dispatchResponse on whatever thread the kernel uses and read by callers on any
     * thread, hence volatile.
     */
    private volatile DoloresResponse<BizResponse> response;

    /** The answer dispatched last; null until one arrives. */
    public DoloresResponse<BizResponse> getResponse() {
        return response;
    }

    /**
     * Each doOnKT method appends to its list and returns this so registrations chain; the same
     * action added twice runs twice.
     */
    public AsyncResult<BizResponse> doOnKTStart(Function1<? super DoloresRequest<BizResponse>, Unit> action) {
        startActions.add(action);
        return this;
    }

    public AsyncResult<BizResponse> doOnKTHitCache(Function2<? super Boolean, ? super BizResponse, Unit> action) {
        hitCacheActions.add(action);
        return this;
    }

    public AsyncResult<BizResponse> doOnKTSuccess(Function1<? super BizResponse, Unit> action) {
        successActions.add(action);
        return this;
    }

    public AsyncResult<BizResponse> doOnKTSuccessNull(Function1<? super DoloresResponse<BizResponse>, Unit> action) {
        successNullActions.add(action);
        return this;
    }

    public AsyncResult<BizResponse> doOnKTFail(Function1<? super DoloresResponse<BizResponse>, Unit> action) {
        failActions.add(action);
        return this;
    }

    public AsyncResult<BizResponse> doOnKTFinish(Function0<Unit> action) {
        finishActions.add(action);
        return this;
    }

    /**
     * The Java-interface forms wrap the action in a Kotlin function returning Unit and register it
     * through the matching KT form, so both kinds share one list and one order.
     */
    public AsyncResult<BizResponse> doOnStart(StartAction<BizResponse> action) {
        return doOnKTStart(request -> {
            action.onRequestStart(request);
            return Unit.INSTANCE;
        });
    }

    public AsyncResult<BizResponse> doOnHitCache(HitCacheAction<BizResponse> action) {
        return doOnKTHitCache((hit, data) -> {
            action.onHitCache(hit, data);
            return Unit.INSTANCE;
        });
    }

    public AsyncResult<BizResponse> doOnSuccess(SuccessAction<BizResponse> action) {
        return doOnKTSuccess(data -> {
            action.onSuccess(data);
            return Unit.INSTANCE;
        });
    }

    public AsyncResult<BizResponse> doOnSuccessNull(SuccessNullAction<BizResponse> action) {
        return doOnKTSuccessNull(response -> {
            // The Java listener gets an ApiResult instead of the raw response; see toApiResult.
            action.onSuccess(toApiResult(response));
            return Unit.INSTANCE;
        });
    }

    public AsyncResult<BizResponse> doOnFail(FailAction<BizResponse> action) {
        return doOnKTFail(response -> {
            action.onFail(response);
            return Unit.INSTANCE;
        });
    }

    public AsyncResult<BizResponse> doOnFinish(FinishAction action) {
        return doOnKTFinish(() -> {
            action.onFinish();
            return Unit.INSTANCE;
        });
    }

    /** Callers pass null when they have nothing to do before the answer is handed out. */
    public AsyncResult<BizResponse> doOnPreHandleResponse(PreHandleResponseAction action) {
        if (action == null) {
            return this;
        }
        preHandleActions.add(raw -> {
            action.onPreHandleResponse(raw);
            return Unit.INSTANCE;
        });
        return this;
    }

    private static <T> ApiResult<T> toApiResult(DoloresResponse<T> response) {
        // Copies the success flag, the data (null on this path) and the message; the third
        // argument is always null here.
        return new ApiResult<>(response.isSuccess(), response.getData(), null, response.getMessage());
    }

    // ---- reported by the kernel ----

    public void dispatchStart(DoloresRequest<BizResponse> request) {
        // Always posted: the kernel reports the start before the caller has chained its doOnStart.
        MAIN.post(() -> {
            for (Function1<? super DoloresRequest<BizResponse>, Unit> a : startActions) {
                a.invoke(request);
            }
        });
    }

    /**
     * The raw answer is passed through untyped; each listener decides what it is.
     */
    public void dispatchPreHandle(Object rawResponse) {
        post(() -> {
            for (Function1<Object, Unit> a : preHandleActions) {
                a.invoke(rawResponse);
            }
        });
    }

    public void dispatchHitCache(boolean fromMemory, BizResponse data) {
        post(() -> {
            for (Function2<? super Boolean, ? super BizResponse, Unit> a : hitCacheActions) {
                a.invoke(fromMemory, data);
            }
        });
    }

    /** Reports the answer: success with data, empty success, or failure; then finish. */
    public void dispatchResponse(DoloresResponse<BizResponse> response) {
        // Stored before posting, so getResponse already returns it while the listeners are still
        // queued.
        this.response = response;
        post(() -> {
            // Exactly one branch runs. For example, isSuccess true with getData null goes to the
            // success-null listeners, and isSuccess false goes to the fail listeners whatever the
            // data.
            if (response.isSuccess() && response.getData() != null) {
                for (Function1<? super BizResponse, Unit> a : successActions) {
                    a.invoke(response.getData());
                }
            } else if (response.isSuccess()) {
                for (Function1<? super DoloresResponse<BizResponse>, Unit> a : successNullActions) {
                    a.invoke(response);
                }
            } else {
                for (Function1<? super DoloresResponse<BizResponse>, Unit> a : failActions) {
                    a.invoke(response);
                }
            }
            // Finish listeners run after whichever branch ran, within the same posted task.
            for (Function0<Unit> a : finishActions) {
                a.invoke();
            }
        });
    }

    private static void post(Runnable runnable) {
        // On the main thread the listeners run inline, before this call returns; from any other
        // thread they run later on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
