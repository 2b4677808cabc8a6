/*
 * Generic RecyclerView holder carrying a page context, bound data of type T, an optional config of
 * type C and a rebind flag. setData stores the data and then calls the subclass's initData,
 * returning its IModel, while reSetData only replaces the stored data. enableRebind turns on the
 * flag that rebindAble reports, and nothing here turns it off again. Every method except the
 * constructor and initData first defers to the static instrumentation hook when it supports that
 * method's key.
 */
package cn.ixtanix.tetris.v2.adpater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.core.IContext;
import cn.ixtanix.tetris.core.IModel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class VBaseViewHolder<T, C> extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    protected C mConfig;
    protected IContext mPageContext;
    protected T mData;
    /**
     * Starts false and is only set true by enableRebind.
     */
    protected boolean rebindData = false;

    /**
     * The local body does nothing; only the hook or a subclass override does work.
     */
    public void rebindData(IModel IModel) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, IModel});
        }
    }

    public VBaseViewHolder(View itemView, IContext pageContext) {
        super(itemView);
        this.mPageContext = pageContext;
    }

    public void enableRebind() {
        if (InstrumentAPI.support(this.$surgeonFlag, "4")) {
            this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        } else {
            this.rebindData = true;
        }
    }

    public C getConfig() {
        if (InstrumentAPI.support(this.$surgeonFlag, "8")) {
            return (C) this.$surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        return this.mConfig;
    }

    public T getData() {
        if (InstrumentAPI.support(this.$surgeonFlag, "5")) {
            return (T) this.$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return this.mData;
    }

    public IContext getPageContext() {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            return (IContext) this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.mPageContext;
    }

    /**
     * Stores new data without calling initData, unlike setData.
     */
    public void reSetData(T data) {
        if (InstrumentAPI.support(this.$surgeonFlag, "7")) {
            this.$surgeonFlag.surgeon$dispatch("7", new Object[]{this, data});
            return;
        }
        this.mData = data;
    }

    public boolean rebindAble() {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            return ((Boolean) this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return this.rebindData;
    }

    public void setConfig(C config) {
        if (InstrumentAPI.support(this.$surgeonFlag, "9")) {
            this.$surgeonFlag.surgeon$dispatch("9", new Object[]{this, config});
            return;
        }
        this.mConfig = config;
    }

    public IModel setData(T data) {
        if (InstrumentAPI.support(this.$surgeonFlag, "6")) {
            return (IModel) this.$surgeonFlag.surgeon$dispatch("6", new Object[]{this, data});
        }
        // Data must be stored before initData runs, because subclasses read mData there, as
        // VDinamicXViewHolder does through rendertemplate.
        this.mData = data;
        return initData();
    }

    protected abstract IModel initData();

    /**
     * Called by VBaseAdapter.onViewRecycled after the framework recycle step; locally only the
     * hook acts.
     */
    public void onRecycled() {
        if (InstrumentAPI.support(this.$surgeonFlag, "10")) {
            this.$surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }
    }
}
