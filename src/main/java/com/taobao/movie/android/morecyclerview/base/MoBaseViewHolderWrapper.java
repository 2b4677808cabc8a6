/*
 * Lets a MoBaseViewWrapper serve as a RecyclerView row. build inflates the layout and wraps it in
 * a MoRecyclerViewHolder whose initView and bindData call back into this wrapper. Binding runs
 * from the adapter into the holder's updateData, which stores the item, then into this wrapper's
 * updateData and on to the subclass's bindData. Row data is read back through the holder rather
 * than the base class field. Events raised by a subclass go to the adapter's click listener,
 * tagged with the subclass's class.
 */
package com.taobao.movie.android.morecyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.morecyclerview.MoRecyclerViewAdapter;

import unnamed.LocalDataItem;
import unnamed.LogUtil;

public abstract class MoBaseViewHolderWrapper<T extends LocalDataItem> extends MoBaseViewWrapper<T> {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "MoBaseViewHolderWrapper";
    /**
     * View type assigned by the adapter. It starts at 0 when the one-argument constructor is used.
     */
    private int itemLayoutType;
    /**
     * Created by build. It stays null if build returned early because the context or parent was
     * null.
     */
    private MoRecyclerViewHolder mMoViewHolder;
    /**
     * The adapter sets it before build. While it is null, events are only logged.
     */
    private MoRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public int getItemLayoutType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.itemLayoutType;
    }

    public void setItemLayoutType(int itemLayoutType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, itemLayoutType});
            return;
        }
        this.itemLayoutType = itemLayoutType;
    }

    /**
     * The adapter's reflective creation looks up exactly this Context-only constructor.
     */
    public MoBaseViewHolderWrapper(Context context) {
        this(context, 0);
    }

    @Deprecated
    public MoBaseViewHolderWrapper(Context context, int i) {
        super(context);
        setItemLayoutType(i);
    }

    public MoRecyclerViewHolder getViewHolder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MoRecyclerViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.mMoViewHolder;
    }

    /**
     * Reads the item stored in the holder, so build must have created the holder first. The holder
     * stores the item before binding, so the value is already current inside bindData.
     */
    @Override // com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
    public T getViewData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (T) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return (T) this.mMoViewHolder.getItemData();
    }

    /**
     * Chains to the two-argument form with a null extra, which adds the current row data before
     * reaching the listener.
     */
    protected void onItemEvent(long eventType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, eventType});
        } else {
            onItemEvent(eventType, null);
        }
    }

    @Override // com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
    public MoBaseViewHolderWrapper build(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MoBaseViewHolderWrapper) surgeon.surgeon$dispatch("1", new Object[]{this, viewGroup});
        }
        return build(viewGroup, false);
    }

    @Override // com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
    public MoBaseViewHolderWrapper build(ViewGroup viewGroup, boolean attachToRoot) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (MoBaseViewHolderWrapper) surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup, attachToRoot});
        }
        // With no context or parent this returns itself without creating a holder. getViewHolder
        // then keeps its previous value, which is null on a first build.
        if (this.mContext == null || viewGroup == null) {
            LogUtil.e(TAG, "error when get ViewHolder: the context == null||viewGroup==null");
            return this;
        }
        View itemView = LayoutInflater.from(this.mContext).inflate(getItemLayoutResId(), viewGroup, attachToRoot);
        // blockView is set before the holder exists. getBlockView therefore already works while
        // initView runs inside the holder's constructor, and the base updateData check for a null
        // blockView passes.
        this.blockView = itemView;
        // Unlike the base build, this method does not call initView directly. The
        // MoRecyclerViewHolder constructor calls it, and this override forwards the call to the
        // wrapper.
        this.mMoViewHolder = new MoRecyclerViewHolder<T>(itemView) {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder
            public void bindData(T data, int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, data, i});
                    return;
                }
                // Goes through the base updateData, which drops null data by default and otherwise
                // calls this wrapper's bindData.
                MoBaseViewHolderWrapper.this.updateData(data, i);
            }

            @Override // com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder
            public void initView(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    MoBaseViewHolderWrapper.this.initView(view);
                }
            }
        };
        return this;
    }

    protected void onItemEvent(long eventType, Object extra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, eventType, extra});
            return;
        }
        // getViewData reads the holder's current item, so the listener receives the row's data as
        // it is at the time of the event.
        onItemEvent(eventType, getViewData(), extra);
    }

    public void setOnItemClickListener(MoRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, onItemClickListener});
            return;
        }
        this.mOnItemClickListener = onItemClickListener;
    }

    protected void onItemEvent(long eventType, T data, Object extra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, eventType, data, extra});
            return;
        }
        // getClass() gives the concrete subclass, so one listener can tell which kind of row
        // raised the event.
        MoRecyclerViewAdapter.OnItemClickListener onItemClickListener = this.mOnItemClickListener;
        if (onItemClickListener == null) {
            LogUtil.e(TAG, "mOnItemClickListener==null,you need check it!");
        } else {
            onItemClickListener.onItemClickListener(getClass(), eventType, data, extra);
        }
    }
}
