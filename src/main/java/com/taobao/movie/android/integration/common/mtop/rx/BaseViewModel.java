/*
 * Keeps RxJava Disposables in a LongSparseArray keyed by ids from a counter, so one can be
 * disposed with cancel or all with clear. add and addCall both skip a disposable already stored,
 * and both create the counter and map lazily on first use. After setLifecycleOwner registers this
 * observer, clear runs on ON_DESTROY.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

public class BaseViewModel implements LifecycleObserver,AutomaticResource {
    private CallIdGenerator callIdGenerator;
    private LongSparseArray<Disposable> callIds;

    public long requestCallId(){
        if (callIdGenerator==null){
            callIdGenerator = new CallIdGenerator();
        }
        return callIdGenerator.request();
    }

    /**
     * Disposes the call but leaves its entry in the map; only clear empties it, and an unknown id
     * does nothing.
     */
    public void cancel(long callId){
        if (null!= callIds) {
            Disposable disposable = callIds.get(callId);
            if (disposable!=null&&!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Returns -1 when the disposable is already stored, so that value cannot be passed to cancel.
     */
    public long addCall(Disposable disposable){
        long callId=-1;
        if (callIds==null){
            callIds = new LongSparseArray<>();
        }
        if (callIds.indexOfValue(disposable)==-1){
            callId=requestCallId();
            callIds.put(callId,disposable);
        }
        return callId;
    }

    /**
     * 设置bind {@link LifecycleOwner} 会在 onDestroy 时调用{@link #clear()}
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner){
        Lifecycle lifecycle = ObjectHelper.requireNonNull(lifecycleOwner,"lifecycleOwner is null").getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public void add(Disposable disposable) {
        if (callIds==null){
            callIds = new LongSparseArray<>();
        }
        if (callIds.indexOfValue(disposable)==-1){
            callIds.put(requestCallId(),disposable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear(){
        // Every stored call is disposed before the map is emptied, but the counter is not reset,
        // so later ids keep increasing.
        if (null!= callIds){
            for (int i = 0; i < callIds.size(); i++) {
                Disposable disposable = callIds.valueAt(i);
                if (disposable!=null&&!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            callIds.clear();
        }
    }
    public static class CallIdGenerator{
        private  long id;

        public  long request() {
            // Ids run from 1 up to Long.MAX_VALUE, then wrap: with id at Long.MAX_VALUE the next
            // call returns 0, then 1, so ids can repeat.
            if (id < Long.MAX_VALUE){
                ++id;
            }else{
                id=0;
            }
            return id;
        }

        public void reset(){
            id=0;
        }
    }
}
