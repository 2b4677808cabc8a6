/*
 * Keeps an ordered list of data items and serves them to a RecyclerView, using each item's class
 * hash code as the view type. The add and insert methods hand the adapter to each item and record
 * its class in a hash-to-class map. onCreateViewHolder maps a view type back to a class, takes the
 * first item of that class to build the view, and creates a holder whose class is found by
 * reflection over the item's generic types. Binding goes through getItem and the item's loadData,
 * and attach, detach and recycle callbacks are passed on to the holder. Mutators notify the
 * RecyclerView only when their notify flag is true, so callers of the silent variants must notify
 * themselves.
 */
package com.taobao.listitem.recycle;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FailureMonitor;
import unnamed.BooleanUtil;
import unnamed.Logger4;
import unnamed.ViewUtils6;

public class CustomRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable: items put here directly skip setAdapter2 and view type registration, so
     * onCreateViewHolder cannot resolve their class unless registerViewType was called for it.
     */
    public List<RecyclerDataItem> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, as the fallback source of an Activity when no lifecycle
     * owner is found from the parent view.
     */
    protected Context context;
    // view type (class hash code) -> item class
    protected SparseArray<Class> viewTypeClasses = new SparseArray<>();
    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so getRecyclerView returns null
     * before attachment and after detachment.
     */
    protected WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Null until the first onCreateViewHolder; after that it is never resolved again, even when it
     * wraps null.
     */
    protected WeakReference<LifecycleOwner> lifecycleOwnerRef;


    public CustomRecyclerAdapter(Context context) {
        this.context = context;
    }

    // Looks for a ViewHolder class in the type parameter bounds, the generic superclass
    // and the generic interfaces, then walks up the class hierarchy.
    public static Class resolveViewHolderClass(Class type) {
        // Recursion ends here once the hierarchy is exhausted, because the superclass of Object is
        // null.
        if (type == null) {
            return null;
        }
        // A bound such as Item<VH extends FooHolder> yields FooHolder before any other source is
        // checked.
        TypeVariable[] typeVariables = type.getTypeParameters();
        for (TypeVariable typeVariable : typeVariables) {
            Type[] boundsTypes = typeVariable.getBounds();
            for (Type boundsType : boundsTypes) {
                if (boundsType instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) boundsType)) {
                    return ((Class<?>) boundsType);
                }
            }
        }

        // For Object, an interface or a primitive this is null, so the search stops here without
        // checking generic interfaces or nested classes.
        Type superType = type.getGenericSuperclass();
        if (superType == null) {
            return null;
        }
        // For class MyItem extends DataItem<MyHolder>, MyHolder is taken from the type argument;
        // arguments that are type variables or parameterized types are not plain Class objects and
        // are skipped.
        if (superType instanceof ParameterizedType) {
            Class tempType = resolveViewHolderTypeArg((ParameterizedType) superType);
            if (tempType != null) {
                return tempType;
            }
        }
        Type[] genericInters = type.getGenericInterfaces();

        if (genericInters != null && genericInters.length > 0) {
            for (Type inter : genericInters) {
                if (inter instanceof ParameterizedType) {
                    Class tempType = resolveViewHolderTypeArg((ParameterizedType) inter);
                    if (tempType != null) {
                        return tempType;
                    }
                }
            }
        }
        // An item that names no holder type (it extends the base raw) keeps its holder as a nested
        // class; one named ViewHolder wins over other nested holders.
        Class nestedHolder = null;
        // getDeclaredClasses also returns non-public nested classes, but createHolder later asks
        // for a public constructor taking a View.
        for (Class nested : type.getDeclaredClasses()) {
            if (RecyclerView.ViewHolder.class.isAssignableFrom(nested)
                    && (nestedHolder == null || nested.getSimpleName().equals("ViewHolder"))) {
                nestedHolder = nested;
            }
        }
        if (nestedHolder != null) {
            return nestedHolder;
        }
        // Nothing matched on this class, so the same checks repeat on its direct superclass.
        Class superClass = type.getSuperclass();
        return resolveViewHolderClass(superClass);
    }

    /**
     * Returns the first type argument that is a ViewHolder subclass, so Foo<String, MyHolder>
     * gives MyHolder; null when none is.
     */
    private static Class resolveViewHolderTypeArg(ParameterizedType superType) {
        Type[] types = superType.getActualTypeArguments();
        for (Type type : types) {
            if (type instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) type)) {
                return ((Class<?>) type);
            }
        }
        return null;
    }

    /**
     * Matches by identity and removes at most one occurrence per argument, so passing an item
     * twice removes two occurrences if both exist. No notification is sent.
     */
    public void removeItems(RecyclerDataItem... items) {
        if (items.length == 0) {
            return;
        }

        for (int i = 0; i < items.length; i++) {
            Iterator<RecyclerDataItem> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                RecyclerDataItem item = iterator.next();
                if (item == items[i]) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void insertItem(int index, RecyclerDataItem item) {
        insertItemAt(index, item, false);
    }

    /**
     * Items are appended in their list order and registered afterwards; no notification is sent.
     */
    public void addItems(List<RecyclerDataItem> items) {
        int index = this.items.size();
        this.items.addAll(items);
        for (RecyclerDataItem item : items) {
            item.setAdapter2(this);
            // The first class seen for a hash code keeps that slot; a later class with the same
            // hash code is not stored.
            if (viewTypeClasses.indexOfKey(item.getClass().hashCode()) < 0) {
                viewTypeClasses.put(item.getClass().hashCode(), item.getClass());
            }
        }
    }

    /**
     * The index must lie from 0 to size; otherwise List.add throws before the item is given the
     * adapter or registered.
     */
    public void insertItemAt(int index, RecyclerDataItem item, boolean notify) {
        this.items.add(index, item);
        item.setAdapter2(this);
        if (viewTypeClasses.indexOfKey(item.getClass().hashCode()) < 0) {
            viewTypeClasses.put(item.getClass().hashCode(), item.getClass());
        }
        if (notify) {
            // The notification uses the same index the item was inserted at.
            notifyItemInserted(index);
        }
    }

    public void addItem(RecyclerDataItem item) {
        addItemAt(item, false);
    }

    /**
     * Registered view types are kept and no notification is sent.
     */
    public void clearItems() {
        this.items.clear();
    }

    public void addItemAt(RecyclerDataItem item, boolean notify) {
        this.items.add(item);
        item.setAdapter2(this);
        if (viewTypeClasses.indexOfKey(item.getClass().hashCode()) < 0) {
            viewTypeClasses.put(item.getClass().hashCode(), item.getClass());
        }
        if (notify) {
            // The item was appended, so its position is the last one in the list.
            int index = items.size() - 1;
            notifyItemInserted(index);
        }

    }

    /**
     * Same registration as addItemAt for each argument, without notification.
     */
    public void appendItems(RecyclerDataItem... items) {
        int index = this.items.size();
        for (RecyclerDataItem item : items) {
            this.items.add(item);
            item.setAdapter2(this);
            if (viewTypeClasses.indexOfKey(item.getClass().hashCode()) < 0) {
                viewTypeClasses.put(item.getClass().hashCode(), item.getClass());
            }
        }
    }

    /**
     * The holder class needs a public constructor taking a View and must be a
     * CustomRecyclerViewHolder; any failure inside the try is logged and reported, and null is
     * returned. The missing-holder exception is thrown before the try and so reaches the caller.
     */
    public CustomRecyclerViewHolder createHolder(ViewGroup parent, RecycleItem item) {
        Class viewHolderCls = resolveViewHolderClass(item.getClass());
        if (viewHolderCls == null) {
            throw new IllegalArgumentException("item must extended from DataItem or implement RecycleItem");
        }
        try {
            Constructor constructor = viewHolderCls.getConstructor(View.class);
            // The item builds a fresh view, since no view is passed for reuse.
            View view = item.getView(null, parent);
            CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) constructor.newInstance(view);
            if (lifecycleOwnerRef != null) {
                LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
                if (lifecycleOwner != null) {
                    holder.setLifecycleOwner(lifecycleOwner);
                    // Registering the holder as an observer delivers lifecycle events to it; this
                    // happens before onInit, so onInit already sees its owner.
                    lifecycleOwner.getLifecycle().addObserver(holder);
                }
            }
            holder.onInit();
            return holder;
        } catch (Exception e) {
            Logger4.d("!!!!!!CustomRecyclerAdapter", e);
            FailureMonitor.commitFailureWithMessage("1200022", viewHolderCls.toString());
        }
        return null;
    }

    /**
     * Counts items whose class is exactly cls; subclasses are not counted, unlike
     * countInstancesOf.
     */
    public int getCount(Class cls) {
        int count = 0;
        for (RecyclerDataItem item : items) {
            if (item.getClass().equals(cls)) {
                count++;
            }
        }
        return count;
    }

    public int getCount(Class... cls) {
        int count = 0;
        for (RecyclerDataItem item : items) {
            for (Class clz : cls) {
                if (item.getClass().equals(clz)) {
                    count++;
                    // The break counts each item once even when the same class appears twice in
                    // the arguments.
                    break;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same key that the add methods and registerViewType store in viewTypeClasses.
        return getItem(position).getClass().hashCode();
    }

    /**
     * Matches the exact class, not subclasses.
     */
    public <T extends RecyclerDataItem> List<T> getItemsOfType(Class<T> cls) {
        List<T> items = new ArrayList<>();
        for (RecyclerDataItem item : this.items) {
            if (item.getClass().equals(cls)) {
                items.add((T) item);
            }
        }
        return items;
    }

    /**
     * Uses isInstance, so subclass items match; returns the first position or -1.
     */
    public int indexOfItem(Class instanceClass) {
        for (int i = 0; i < items.size(); i++) {
            if (instanceClass.isInstance(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares only the direct superclass: for C extends B extends A, asking for B finds C items
     * but asking for A does not. Logs the argument and every item's class.
     */
    public <T extends RecyclerDataItem> List<T> getItemsOfSuperclass(Class<T> cls) {
        List<T> items = new ArrayList<>();
        Logger4.e("zt", cls + "");
        for (RecyclerDataItem item : this.items) {
            Logger4.e("zt", item.getClass() + "");
            if (item.getClass().getSuperclass().equals(cls)) {
                items.add((T) item);
            }
        }
        return items;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerViewRef == null) {
            return null;
        }
        return recyclerViewRef.get();
    }

    public int countInstancesOf(Class instanceClass) {
        int count = 0;
        for (RecyclerDataItem item : this.items) {
            if (instanceClass.isInstance(item)) {
                count++;
            }
        }
        return count;
    }

    public RecyclerDataItem getItem(int index) {
        // Out-of-range indexes give null instead of throwing.
        return index >= 0 && index < getItemCount() ? items.get(index) : null;
    }

    public int getViewTypeId(Class cls) {
        // Same key as getItemViewType produces.
        return cls.hashCode();
    }

    public int indexOfRecycleItem(RecycleItem item) {
        // Uses equals, so it returns the first item equal to the argument.
        return items.indexOf(item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewRef = new WeakReference<>(recyclerView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a CustomRecyclerViewHolder, including the blank
        // fallback.
        onBindViewHolder((CustomRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The lookup order is the parent's view tree first, then the Activity from the context if
        // it is a FragmentActivity. Even a null result is wrapped and stored, so the lookup is
        // never retried.
        if (lifecycleOwnerRef == null) {
            LifecycleOwner lifecycleOwner = BooleanUtil.findLifecycleOwner(parent);
            if (lifecycleOwner == null) {
                Activity activity = ViewUtils6.findActivity(context);
                if (activity instanceof FragmentActivity) {
                    lifecycleOwner = (LifecycleOwner) activity;
                }
            }

            lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
        }
        // View types are class hash codes, so only classes registered through the add and insert
        // methods or registerViewType can be resolved here. The first item of exactly that class
        // supplies the view, which means the view depends on the class, not on the item
        // at the bound position.
        Class cls = viewTypeClasses.get(viewType);
        if (cls != null) {
            for (RecycleItem item : items) {
                if (cls.equals(item.getClass())) {
                    CustomRecyclerViewHolder holder = createHolder(parent, item);
                    if (holder != null) {
                        return holder;
                    }
                    // If creating the holder failed, the search stops here and the blank fallback
                    // below is returned.
                    break;
                }
            }
        }
        Logger4.logWarning("CustomRecyclerAdapter", "onCreateViewHolder view type not found viewType=" + viewType);
        // A blank view keeps the returned holder non-null; binding still calls the item's loadData
        // with this holder.
        return new CustomRecyclerViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (recyclerViewRef != null) {
            // clear rather than nulling the field, so getRecyclerView returns null afterwards.
            recyclerViewRef.clear();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        // The framework callback runs first, then the holder's own hook; the detach and recycle
        // methods below follow the same order.
        viewHolder.onViewAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.onViewDetached();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;
        super.onViewRecycled(viewHolder);
        viewHolder.onRecycled();
    }

    /**
     * Skips items with null data and returns the position of the first item whose data equals the
     * reference, or -1.
     */
    public int indexOfData(Object reference) {

        for (RecyclerDataItem dataItem : items) {
            if (dataItem.getData() != null) {
                if (dataItem.getData().equals(reference)) {
                    return items.indexOf(dataItem);
                }

            }

        }
        return -1;
    }

    // Index of the value among the items whose data has the same class as the value.
    public int indexOfValue(Object value) {
        if (value == null) {
            return -1;
        }
        Class<?> cls = value.getClass();

        if (cls.isInstance(value)) {
            int index = -1;
            for (RecyclerDataItem dataItem : items) {
                if (cls.isInstance(dataItem.data)) {
                    index++;
                }
                if (value.equals(dataItem.data)) {
                    return index;
                }
            }

        }
        return -1;
    }

    public void onBindViewHolder(CustomRecyclerViewHolder holder, int position) {
        RecyclerDataItem item = getItem(position);
        // Positions with no item bind nothing.
        if (item != null) {
            item.loadData(holder);
        }

    }

    /**
     * Uses isInstance, so subclass items are removed too; no notification.
     */
    public void removeItem(Class cls) {
        removeItemsOfType(cls, false);
    }

    /**
     * Needed for item classes whose items enter the list without the add or insert methods, so
     * onCreateViewHolder can map their view type back.
     */
    public void registerViewType(Class clazz) {
        if (viewTypeClasses.indexOfKey(clazz.hashCode()) < 0) {
            viewTypeClasses.put(clazz.hashCode(), clazz);
        }

    }

    public void notifyItemUpdated(RecyclerDataItem item) {
        // The position comes from equals-based indexOf.
        int index = items.indexOf(item);
        notifyItemChanged(index);
    }

    public RecycleItem removeItemAt(int index) {
        return removeItemAt(index, false);
    }

    /**
     * Returns the removed item, or null when index is not below size; the notification uses the
     * removed position.
     */
    public RecycleItem removeItemAt(int index, boolean notify) {
        if (index < items.size()) {
            RecycleItem item = items.remove(index);
            if (notify) {
                notifyItemRemoved(index);
            }
            return item;
        }
        return null;
    }

    public void removeItem3(RecyclerDataItem item) {
        removeItem2(item, false);
    }

    public void removeItem2(RecyclerDataItem item, boolean notify) {
        if (item == null) {
            return;
        }
        // The position is read before removal so the notification names where the item was; -1
        // means absent and nothing is notified.
        int index = items.indexOf(item);
        items.remove(item);
        if (notify && index >= 0) {
            notifyItemRemoved(index);
        }

    }

    /**
     * Each recorded index is read before that item is removed, so it is its position after earlier
     * removals: for A1, X, A2 it records 0, then 1. Exactly one removal gives notifyItemRemoved;
     * any other count, zero included, gives notifyDataSetChanged. Null entries are skipped.
     */
    public void removeItemsOfType(Class cls, boolean notify) {
        Iterator<RecyclerDataItem> iterator = items.iterator();
        List<Integer> indexs = new ArrayList<>();
        while (iterator.hasNext()) {
            RecycleItem item = iterator.next();
            if (item != null) {
                if (cls.isInstance(item)) {
                    indexs.add(this.items.indexOf(item));
                    iterator.remove();
                }
            }
        }
        if (notify) {
            Logger4.logInfo("CustomRecyclerAdapter", indexs.toString());
            if (indexs.size() == 1) {
                notifyItemRemoved(indexs.get(0));
            } else {
                notifyDataSetChanged();
            }

        }

    }

    /**
     * Same identity-based removal as the varargs form, taking a list; no notification.
     */
    public void removeItems(List<RecyclerDataItem> items) {
        if (items.size() == 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            Iterator<RecyclerDataItem> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                RecyclerDataItem datum = iterator.next();
                if (datum == items.get(i)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    // The same calls under the names the list screens use.
    public void addItem(RecyclerDataItem item, boolean notify) {
        addItemAt(item, notify);
    }

    public void insertItem(int index, RecyclerDataItem item, boolean notify) {
        insertItemAt(index, item, notify);
    }

    public void appendItem(RecyclerDataItem item) {
        // Goes through addItem, so no notification is sent.
        addItem(item);
    }

    public void appendItem(RecyclerDataItem item, boolean notify) {
        addItemAt(item, notify);
    }

    public void addItemSilently(RecyclerDataItem item) {
        // Silent because addItem passes false for notify.
        addItem(item);
    }

    public void addItemNotify(RecyclerDataItem item, boolean notify) {
        addItemAt(item, notify);
    }

    public RecyclerDataItem getItemAt(int index) {
        return getItem(index);
    }

    public int indexOf(RecycleItem item) {
        return indexOfRecycleItem(item);
    }

    public int indexOfType(Class cls) {
        // Uses isInstance, so subclasses match, unlike the getItems aliases below that need the
        // exact class.
        return indexOfItem(cls);
    }

    public int indexOfFirst(Class cls) {
        return indexOfItem(cls);
    }

    public <T extends RecyclerDataItem> List<T> getItems(Class<T> cls) {
        return getItemsOfType(cls);
    }

    public <T extends RecyclerDataItem> List<T> getItemsByType(Class<T> cls) {
        return getItemsOfType(cls);
    }

    public <T extends RecyclerDataItem> List<T> getItemsByClass(Class<T> cls) {
        return getItemsOfType(cls);
    }

    public <T extends RecyclerDataItem> List<T> findItems(Class<T> cls) {
        return getItemsOfType(cls);
    }

    public int countOf(Class cls) {
        return getCount(cls);
    }

    public int getCountOfType(Class cls) {
        return getCount(cls);
    }

    public int getItemCountOfType(Class cls) {
        return getCount(cls);
    }

    public void removeItem(RecyclerDataItem item) {
        removeItem3(item);
    }

    public void removeItem(RecyclerDataItem item, boolean notify) {
        removeItem2(item, notify);
    }

    public void removeDataItem(RecyclerDataItem item) {
        removeItem3(item);
    }

    public void removeRecycleItem(RecyclerDataItem item) {
        removeItem3(item);
    }

    public void removeItemAndNotify(RecyclerDataItem item, boolean notify) {
        removeItem2(item, notify);
    }

    public void removeDataItemNotify(RecyclerDataItem item, boolean notify) {
        removeItem2(item, notify);
    }

    public RecycleItem removeItem(int index) {
        // No notification is sent.
        return removeItemAt(index);
    }

    public RecycleItem removeItemAtNotify(int index, boolean notify) {
        return removeItemAt(index, notify);
    }

    public void removeItemsOfClass(Class cls, boolean notify) {
        removeItemsOfType(cls, notify);
    }

    /**
     * Unlike removeItems with a list, this removes every item that is an instance of the class.
     */
    public void removeItems(Class cls, boolean notify) {
        removeItemsOfType(cls, notify);
    }
}
