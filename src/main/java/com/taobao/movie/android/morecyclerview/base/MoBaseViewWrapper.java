/*
 * Base for a reusable view block bound to one model. build inflates the subclass's layout into
 * blockView and calls initView once. updateData stores the model and calls bindData. Null models
 * are dropped unless a subclass overrides needFilterNullData to return false.
 */
package com.taobao.movie.android.morecyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LogUtil;

public abstract class MoBaseViewWrapper<Model> {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "MoBaseViewWrapper";
    /**
     * Root of the inflated layout. It stays null until build succeeds, and while it is null,
     * updates store data but do not bind.
     */
    protected View blockView;
    public Context mContext;
    /**
     * The latest model accepted by updateData. It is stored even when binding is skipped because
     * blockView is null.
     */
    private Model viewData;

    protected abstract void bindData(Model model, int i);

    public abstract int getItemLayoutResId();

    protected abstract void initView(View view);

    /**
     * Returning false lets null models reach bindData, which must then handle null.
     */
    protected boolean needFilterNullData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return true;
    }

    public MoBaseViewWrapper(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Context) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.mContext;
    }

    public MoBaseViewWrapper build(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (MoBaseViewWrapper) surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup});
        }
        return build(viewGroup, false);
    }

    /**
     * Returns null, not this, when the context or parent is missing, so a caller that chains on
     * the result must check it.
     */
    public MoBaseViewWrapper build(ViewGroup viewGroup, boolean attachToRoot) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MoBaseViewWrapper) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, attachToRoot});
        }
        if (this.mContext == null || viewGroup == null) {
            LogUtil.e(TAG, "error when build MoBaseViewWrapper: the context == null||viewGroup==null");
            return null;
        }
        this.blockView = LayoutInflater.from(this.mContext).inflate(getItemLayoutResId(), viewGroup, attachToRoot);
        initView(this.blockView);
        return this;
    }

    public View getBlockView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.blockView;
    }

    public Model getViewData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Model) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.viewData;
    }

    /**
     * Binds with position 0, for blocks shown outside a list.
     */
    public void updateData(Model model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, model});
            return;
        }
        updateData(model, 0);
    }

    public void updateData(Model model, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, model, i});
        } else if (!needFilterNullData() || model != null) {
            Model oldData = this.viewData;
            this.viewData = model;
            if (this.blockView == null) {
                LogUtil.e(TAG, "updateViewData:blockView==null,return;");
            } else if (judgeDataChanged(oldData, model)) {
                bindData(model, i);
            }
        } else {
            LogUtil.e(TAG, "updateViewData:data==null && canUpdateNullData==false,return;");
        }
    }

    private boolean judgeDataChanged(Model oldData, Model newData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, oldData, newData});
        }
        return true;
    }
}
