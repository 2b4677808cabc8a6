/*
 * Keeps the rows in an ordered item list and a separate list of item classes whose index is the
 * view type. addItem attaches an item, registers its class and notifies the insert.
 * getItemViewType maps a position to its class index. onCreateViewHolder takes the first item of
 * that class to build the view and a holder, found by reflection. onBindViewHolder lets the item
 * at the position fill the holder. Classes are only ever added to the type list, so a class keeps
 * its number after its items are removed or cleared.
 */
package com.taobao.listitem.core.v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of {@link RecycleItem}s. Items of one class share a view type. The holder
 * of a row is the item's ViewHolder type (its type argument V, else its nested class named
 * ViewHolder), built from the item's view; an item with neither gets a plain holder.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final List<RecycleItem> items = new ArrayList<>();
    /**
     * The index of a class in this list is its view type; entries are never removed, which keeps
     * every number given to RecyclerView valid.
     */
    private final List<Class<?>> viewTypes = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /** Short name of {@link #addItem(RecycleItem)}. */
    public void a(RecycleItem item) {
        addItem(item);
    }

    public void addItem(RecycleItem item) {
        // The stored element is the value attachToAdapter returns, and it is that value that
        // indexOf and removeItem later match.
        items.add(item.attachToAdapter(this));
        // Registering the class here means its view type already exists when RecyclerView first
        // asks for it.
        getViewType(item.getClass());
        // The new item is always appended, so its position is the last index.
        notifyItemInserted(items.size() - 1);
    }

    public void appendItem(RecycleItem item) {
        addItem(item);
    }

    public void removeItem(RecycleItem item) {
        // indexOf matches by equals and takes the first match; an item not in the list leaves the
        // list and the adapter unchanged.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            // Clears the item's link back to this adapter, as clearItems does for each item.
            item.adapter = null;
            notifyItemRemoved(index);
        }
    }

    public void clearItems() {
        for (RecycleItem item : items) {
            item.adapter = null;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public int indexOf(RecycleItem item) {
        return items.indexOf(item);
    }

    /** The items of exactly the given class, in list order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findItems(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (RecycleItem item : items) {
            if (item.getClass() == cls) {
                found.add((T) item);
            }
        }
        return found;
    }

    /** The view type of the items of the given class; a class seen first gets the next number. */
    public int getViewType(Class<?> cls) {
        // Linear search by class. Example: adding an item of class A, then B, then another A gives
        // A type 0 and B type 1; a later class C gets 2.
        int type = viewTypes.indexOf(cls);
        if (type < 0) {
            viewTypes.add(cls);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(items.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any item of the class can build the view, so the first one in list order is used; if no
        // item of that class is left, the exception below is thrown.
        for (RecycleItem item : items) {
            if (item.getClass() == viewTypes.get(viewType)) {
                View view = item.createView(parent);
                RecyclerView.ViewHolder holder = newHolder(item.getClass(), view);
                // ViewHolder is abstract, so the fallback is an empty anonymous subclass around
                // the view.
                return holder != null ? holder : new RecyclerView.ViewHolder(view) { };
            }
        }
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
    }

    private static RecyclerView.ViewHolder newHolder(Class<?> itemClass, View view) {
        Class<?> holderClass = null;
        // Walks from the item's class up through its superclasses and stops at the first level
        // that yields a holder class.
        for (Class<?> c = itemClass; c != null && holderClass == null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only concrete classes that extend ViewHolder count, and the loop does not stop
                // early, so the last such argument wins. Example: an item extending Base<Data,
                // MyHolder> gets MyHolder.
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<?>) arg;
                    }
                }
            }
            // A nested class named ViewHolder is only taken when this level's type arguments gave
            // no holder, so the type argument wins at the same level.
            for (Class<?> nested : c.getDeclaredClasses()) {
                if (holderClass == null && nested.getSimpleName().equals("ViewHolder")
                        && RecyclerView.ViewHolder.class.isAssignableFrom(nested)) {
                    holderClass = nested;
                }
            }
        }
        if (holderClass == null) {
            return null;
        }
        try {
            // Needs a constructor taking exactly one View; setAccessible lets a private one be
            // used. A non-static inner class has no such constructor, so the lookup fails.
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (RecyclerView.ViewHolder) constructor.newInstance(view);
        } catch (Exception e) {
            // Any failure gives null, and onCreateViewHolder then uses the plain holder.
            LogUtil.logException("ItemAdapter.newHolder", e);
            return null;
        }
    }
}
