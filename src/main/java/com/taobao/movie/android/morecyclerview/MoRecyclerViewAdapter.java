/*
 * Drives a RecyclerView from a list of LocalDataItem objects, where each item names the wrapper
 * class that renders it. getItemViewType turns that class into a view type by its hash code and
 * records the class in a map. onCreateViewHolder looks the class up again by view type, creates it
 * reflectively with a Context and builds its holder, falling back to a zero-size error holder on
 * failure. onBindViewHolder hands the item at the position to that holder. Most methods first pass
 * the call to the surgeon hook when it supports that method's index, skipping the local body.
 */
package com.taobao.movie.android.morecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.morecyclerview.base.MoBaseViewHolderWrapper;
import com.taobao.movie.android.morecyclerview.base.MoErrorLogicItemHolder;
import com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LocalDataItem;
import unnamed.StringBuilderUtil2;

public class MoRecyclerViewAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Maps view type to wrapper class. Only getItemViewType fills it, so onCreateViewHolder can
     * resolve a type only after RecyclerView has asked for the type of an item using that class.
     * No entry is removed, so classes stay registered after items change.
     */
    private Map<Integer, Class> holderWrapperClasses = new HashMap();
    /**
     * Backing list for adapter positions. setItems and replaceItems refill it in place rather than
     * reassigning it, so a reference obtained from getItems stays attached.
     */
    private List<LocalDataItem> items = new ArrayList();
    /**
     * Handed to each wrapper in onCreateViewHolder. Holders that already exist keep the listener
     * they were given.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(Class wrapperClass, long eventType, LocalDataItem itemData, Object extra);
    }

    public MoRecyclerViewAdapter() {
    }

    /**
     * Returns the internal list itself, so edits made through it change the adapter's data without
     * notifyDataSetChanged being called.
     */
    public List<LocalDataItem> getItems() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (List) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return this.items;
    }

    /**
     * Builds a placeholder holder for a row that cannot be rendered. Code 401 or a null class
     * gives a fixed message. Otherwise the message joins the class name and the error text with no
     * separator, e.g. "wrapper = com.x.Foo" plus "error:boom" gives "wrapper =
     * com.x.Fooerror:boom".
     */
    public MoRecyclerViewHolder createErrorHolder(ViewGroup viewGroup, Class wrapperClass, int errorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        String message;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (MoRecyclerViewHolder) surgeon.surgeon$dispatch("7", new Object[]{this, viewGroup, wrapperClass, errorCode, errorMsg});
        }
        if (errorCode == 401 || wrapperClass == null) {
            message = "viewHolderWrapperClass == null";
        } else {
            StringBuilder builder = StringBuilderUtil2.createBuilder("wrapper = ");
            builder.append(wrapperClass.getName());
            builder.append("error:");
            builder.append(errorMsg);
            message = builder.toString();
        }
        if (TextUtils.isEmpty(message)) {
            message = "未知错误";
        }
        // A bare View with 0x0 layout params makes the failed row take no space in the list.
        View view = new View(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        MoErrorLogicItemHolder moErrorLogicItemHolder = new MoErrorLogicItemHolder(view);
        moErrorLogicItemHolder.setErrorCodeAndmsg(errorCode, message);
        return moErrorLogicItemHolder;
    }

    public void onBindViewHolder(@NonNull MoRecyclerViewHolder moRecyclerViewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, moRecyclerViewHolder, i});
        } else if (moRecyclerViewHolder != null) {
            // Passes the item at this position to the holder, which stores it and then calls its
            // bindData. An error holder draws nothing.
            moRecyclerViewHolder.updateData(this.items.get(i), i);
        }
    }

    /**
     * Clears the internal list and then copies the given elements into it, so later changes to the
     * caller's list are not seen. It then refreshes every row.
     */
    public void setItems(List<? extends LocalDataItem> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, list});
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Affects only holders created after this call, since onCreateViewHolder is where the listener
     * reaches each wrapper.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, onItemClickListener});
        } else {
            this.itemClickListener = onItemClickListener;
        }
    }

    /**
     * Behaves like setItems: it clears the list, copies the elements in and refreshes every row.
     */
    public <T extends LocalDataItem> void replaceItems(List<T> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, list});
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.items.size();
    }

    /**
     * Returns the wrapper class's hash as the view type and registers the class for
     * onCreateViewHolder. -1 marks an item that has no usable class.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, i});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "5")) {
            return (Integer) surgeon1.surgeon$dispatch("5", new Object[]{this, i});
        }
        int viewType = -1;
        List<LocalDataItem> list = this.items;
        // A null item or null class yields -1. onCreateViewHolder then finds no class unless a
        // registered class happens to hash to -1, and returns a 401 error holder.
        if (list == null || list.get(i) == null) {
            return -1;
        }
        LocalDataItem localDataItem = this.items.get(i);
        Class itemHolderWrapperClass = localDataItem.getItemHolderWrapperClass();
        if (itemHolderWrapperClass == null) {
            return -1;
        }
        if (MoBaseViewHolderWrapper.class.isAssignableFrom(itemHolderWrapperClass)) {
            // the view type is the wrapper class's hash; the class is kept to create holders later
            viewType = itemHolderWrapperClass.hashCode();
            if (!this.holderWrapperClasses.containsKey(Integer.valueOf(viewType))) {
                this.holderWrapperClasses.put(Integer.valueOf(viewType), itemHolderWrapperClass);
            }
        } else {
            // A class that is not a MoBaseViewHolderWrapper subclass is rejected with an exception
            // naming the item's class, instead of producing an error row.
            StringBuilder builder = StringBuilderUtil2.createBuilder("MoRecyclerViewAdapter: in ItemModel[");
            builder.append(localDataItem.getClass().getName());
            builder.append("],the return value of [getItemHolderWrapperClass()] need is a subclass of MoBaseViewHolderWrapper\uff0cplease check it !");
            throw new RuntimeException(builder.toString());
        }
        return viewType;
    }

    /**
     * Resolves the view type back to the class recorded by getItemViewType. It creates one wrapper
     * per holder and returns the holder that build attached to that wrapper.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MoRecyclerViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, viewGroup, i});
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "6")) {
            return (MoRecyclerViewHolder) surgeon1.surgeon$dispatch("6", new Object[]{this, viewGroup, i});
        } else {
            Class wrapperClass = this.holderWrapperClasses.get(Integer.valueOf(i));
            if (wrapperClass == null) {
                return createErrorHolder(viewGroup, wrapperClass, 401, "");
            }
            try {
                // Requires a public constructor taking a single Context. A missing or throwing
                // constructor ends in the catch below.
                MoBaseViewHolderWrapper moBaseViewHolderWrapper = (MoBaseViewHolderWrapper) wrapperClass.getConstructor(Context.class).newInstance(viewGroup.getContext());
                // Records the view type on the wrapper, replacing the 0 set by its one-argument
                // constructor.
                moBaseViewHolderWrapper.setItemLayoutType(i);
                OnItemClickListener onItemClickListener = this.itemClickListener;
                if (onItemClickListener != null) {
                    moBaseViewHolderWrapper.setOnItemClickListener(onItemClickListener);
                }
                // build inflates the wrapper's layout and creates a holder whose initView and
                // bindData call back into this wrapper.
                return moBaseViewHolderWrapper.build(viewGroup).getViewHolder();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while creating or building the wrapper becomes a 402 error holder
                // that carries the exception message.
                return createErrorHolder(viewGroup, wrapperClass, 402, e.getMessage());
            }
        }
    }

    /**
     * RecyclerView calls this overload. The cast relies on onCreateViewHolder, whose holders are
     * all MoRecyclerViewHolder instances.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((MoRecyclerViewHolder) viewHolder, i);
    }
}
