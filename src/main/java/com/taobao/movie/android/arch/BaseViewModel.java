/*
 * A ViewModel that tracks the futures of its requests under numeric call ids and, when the model
 * is cleared, cancels those still running and then notifies the registered clear callbacks. add
 * passes a future to addCall, which skips one already tracked, draws an id through requestCallId
 * from a lazily created CallIdGenerator and stores the pair in a LongSparseArray. onCleared runs
 * clear before the callbacks. Most methods first pass the static $surgeonFlag and a string key to
 * InstrumentAPI.support and, when it answers true, hand the call to surgeon$dispatch instead of
 * running their own body.
 */
package com.taobao.movie.android.arch;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.ViewModel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.request.AutomaticResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class BaseViewModel extends ViewModel implements AutomaticResource {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created on the first addCall; keys are ids from callIdGenerator and values are the futures
     * they name.
     */
    private LongSparseArray<Future<?>> futureCallIds;
    private CallIdGenerator callIdGenerator;
    private List<OnClearCallback> onClearCallbackList;

    public BaseViewModel(){
    }

    /**
     * Returns the new id, or -1 when this future is already tracked. For example, two distinct
     * futures get ids 1 and 2, and adding the first one again returns -1 and stores nothing.
     */
    public long addCall(Future<?> future){
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "3")){
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this, future});
        }
        if(this.futureCallIds == null){
            this.futureCallIds = new LongSparseArray();
        }

        // -1 cannot clash with a real id, because the generator only hands out values from 0 to
        // Long.MAX_VALUE.
        long ret = -1L;
        if(futureCallIds.indexOfValue(future) == -1) {
            ret = this.requestCallId();
            this.futureCallIds.put(ret, future);
        }
        return ret;
    }

    /**
     * Null callbacks and ones already in the list are ignored, so each callback runs once per
     * onCleared, in the order it was registered.
     */
    public void addOnClearCallback(OnClearCallback callback){
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "4")){
            surgeon.surgeon$dispatch("4", new Object[]{this, callback});
            return;
        }
        if(this.onClearCallbackList == null){
            this.onClearCallbackList = new ArrayList<>();
        }

        if(callback != null && !this.onClearCallbackList.contains(callback)){
            this.onClearCallbackList.add(callback);
        }
    }

    @Override
    protected void onCleared() {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "5")){
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Pending calls are cancelled before any callback runs.
        clear();
        if(onClearCallbackList != null && onClearCallbackList.size() > 0){
            for(OnClearCallback onClearCallback: onClearCallbackList){
                if(onClearCallback == null){
                    continue;
                }
                onClearCallback.onClear();
            }
        }
    }

    /** Requests started with this model as their lifecycle register their futures here. */
    @Override
    public void add(Future<?> future) {
        addCall(future);
    }

    /** Cancels the tracked calls that have not finished and forgets them all. */
    @Override
    public void clear() {
        if (futureCallIds == null) {
            return;
        }
        // Calls that are not done are cancelled with interruption allowed, and finished ones are
        // left alone. The generator is not reset, so ids keep rising after a clear.
        for (int i = 0; i < futureCallIds.size(); i++) {
            Future<?> future = futureCallIds.valueAt(i);
            if (future != null && !future.isDone()) {
                future.cancel(true);
            }
        }
        futureCallIds.clear();
    }

    /**
     * The first call creates the generator, so numbering starts at 1.
     */
    public long requestCallId() {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "1")){
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if(callIdGenerator == null){
            callIdGenerator = new CallIdGenerator();
        }
        return this.callIdGenerator.request();
    }

    public void cancel(long callId) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "2")){
            surgeon.surgeon$dispatch("2", new Object[]{this, callId});
        }
    }

/**
 * 请求标记Id
 * <p>
 * 普通的id生成类，当前id + 1，溢出置0
 */
public static class CallIdGenerator {
    private static transient ISurgeon $surgeonFlag;
    private long id;

    public CallIdGenerator() {
    }

    /**
     * Returns 1, 2, 3 and so on; once id is Long.MAX_VALUE the next call returns 0 and then 1, so
     * the counter never becomes negative.
     */
    public long request() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (this.id < Long.MAX_VALUE) {
            ++this.id;
        } else {
            this.id = 0L;
        }

        return this.id;
    }

    /**
     * After a reset the next request returns 1 again.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.id = 0L;
    }
}

/**
 * Runs from onCleared after the tracked calls have been cancelled.
 */
public interface OnClearCallback{
    void onClear();
}

}
