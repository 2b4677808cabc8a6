/*
 * Binds data to a view that may not exist yet. setData stores each value and, while a view is
 * bound, passes it at once to the abstract onDataChanged. onViewInit binds the view, registers the
 * delegate as its attach-state listener and replays a value stored earlier. Detaching the view
 * from its window drops the reference, so from then on setData only stores until the next
 * onViewInit. Each method can instead hand the call to surgeon$dispatch when InstrumentAPI.support
 * allows it.
 */
package com.taobao.movie.android.arch;

import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.android.ut.ViewTrackDelegate;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BaseViewTrackDelegate<V extends View, T> implements View.OnAttachStateChangeListener, ViewTrackDelegate<V> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Tells a stored null apart from no value ever set.
     */
    private boolean hasSetData;
    private T data;
    /**
     * Non-null only from onViewInit until the view detaches from its window.
     */
    private V view;

    @Override
    public void onViewDetachedFromWindow(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        // From here on setData no longer reaches onDataChanged until onViewInit binds a view
        // again.
        this.view = null;
    }

    @Override
    public void onViewInit(@NonNull V view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.view = view;
        try{
            // 避免重复添加
            view.removeOnAttachStateChangeListener(this);
            view.addOnAttachStateChangeListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // hasSetData is never cleared, so every later onViewInit replays the last value set,
        // even a null one.
        if(hasSetData){
            // 如果初始化前传入过数据，手动调数据改变
            onDataChanged(view, data);
        }
    }

    public void setData(T data){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        // While a view is bound, data goes straight to onDataChanged and is also stored for the next onViewInit.
        if(this.view != null){
            this.data = data;
            hasSetData = true;
            onDataChanged(this.view, data);
        }else{
            this.data = data;
            hasSetData = true;
        }
    }
    public abstract void onDataChanged(@NonNull V view, T data);

    @Override
    public void onViewAttachedToWindow(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
        }
    }
}
