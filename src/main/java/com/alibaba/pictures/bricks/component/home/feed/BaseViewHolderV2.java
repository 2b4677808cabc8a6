/*
 * Base RecyclerView holder that records the bean and position it was last bound to, then hands
 * both to the subclass's bindViewV2. Each method first asks InstrumentAPI whether the static
 * surgeon handles its key; if so, its arguments go to surgeon$dispatch and the local body is
 * skipped.
 */
package com.alibaba.pictures.bricks.component.home.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BaseViewHolderV2<T> extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    protected T mBean;
    protected int mPos;

    protected abstract void bindViewV2(T t, int i);

    public BaseViewHolderV2(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply but the RecyclerView
     * stays responsible for adding the view.
     */
    public static View inflateItemView(Context context, ViewGroup parent, int layoutId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{context, parent, Integer.valueOf(layoutId)});
        }
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * Stores mBean and mPos before calling bindViewV2, so subclasses can read them during and
     * after binding; a null bean is stored and passed through as is.
     */
    public void bindView(T t, int pos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, t, Integer.valueOf(pos)});
            return;
        }
        this.mBean = t;
        this.mPos = pos;
        bindViewV2(t, pos);
    }
}
