/*
 * Builds view holders ahead of time and parks them in a RecyclerView.RecycledViewPool, so a list
 * can take them from there instead of creating them on first display. Callers queue item templates
 * with addPreloadItem and then call preload. That wraps the Context in a reusable
 * MutableContextWrapper, makes sure the pool exists, and hands a FrameLayout that never lays out
 * to one of two loaders: an IdleLoader on the current thread's MessageQueue or a PreCreateTask
 * AsyncTask. Both loaders read the shared preloadItems list and pool, set each holder's view type
 * by reflection, and notify an onAddEnd listener when finished. AdapterRegistry keeps adapters in
 * a static map keyed by class, for later take.
 */
package com.taobao.listitem.recycle;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Logger;

public class PreLoadAdapter extends CustomRecyclerAdapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until the first addPreloadItem. preload returns without doing anything while this list
     * is null or empty.
     */
    private List<PreloadItem> preloadItems;
    /**
     * Created by wrapContainer during preload and reused by later runs, so holders from several
     * runs end up in the same pool.
     */
    private RecyclerView.RecycledViewPool recycledPool;
    /**
     * The preload container is built on this wrapper, so updateContext can point it at a different
     * base Context without rebuilding the container.
     */
    private MutableContextWrapper contextWrapper;

    /**
     * Static map shared by the whole process. Registering the same class again replaces the
     * earlier adapter, and a null adapter is ignored.
     */
    public static class AdapterRegistry {
        private static transient ISurgeon $surgeonFlag;
        private static HashMap<Class, PreLoadAdapter> adapters = new HashMap<Class, PreLoadAdapter>();

        public static void register(Class clz, PreLoadAdapter adapter) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{clz, adapter});
                return;
            }
            if (adapter != null) {
                adapters.put(clz, adapter);
            }
        }

        public static void clearAll() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[0]);
                return;
            }
            adapters.clear();
        }

        public static void unregister(Class clz) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{clz});
                return;
            }
            adapters.remove(clz);
        }

        /**
         * Returns null when nothing is registered for clz. With autoRemove set, the entry is
         * removed, so a second take for the same class returns null.
         */
        public static PreLoadAdapter take(Class clz, boolean autoRemove) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (PreLoadAdapter) surgeon.surgeon$dispatch("5", new Object[]{clz, autoRemove});
            }
            PreLoadAdapter adapter = adapters.get(clz);
            if (autoRemove) {
                adapters.remove(clz);
            }
            return adapter;
        }
    }

    public PreLoadAdapter() {
        super(null);
    }

    /**
     * The class is registered as a view type right away, so getViewTypeId can resolve it when a
     * loader runs later. Each call appends a new entry: adding the same class twice queues two
     * entries that fill the same pool slot, each up to its own count.
     */
    public void addPreloadItem(RecyclerDataItem item, int count,
                               int maxRecycledViews) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, item, count, maxRecycledViews});
            return;
        }
        registerViewType(item.getClass());
        if (preloadItems == null) {
            preloadItems = new ArrayList<PreloadItem>();
        }
        preloadItems.add(new PreloadItem(item, count, maxRecycledViews));
    }

    /**
     * RecyclerView files a recycled holder under its view type, and ViewHolder offers no public
     * setter for it. So the mItemViewType field is located by searching the class hierarchy and
     * written by reflection. Returns false when the field is not found or the write throws; in the
     * throw case the exception is logged. The loaders only pool holders for which this returns
     * true.
     */
    public static boolean setHolderViewType(RecyclerView.ViewHolder holder,
                                            int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{holder, viewType});
        }
        try {
            Class current = holder.getClass();
            String name = "mItemViewType";
            Field f = findField(current, name);
            if (f == null) {
                return false;
            } else {
                f.setAccessible(true);
                f.setInt(holder, viewType);
                return true;
            }
        } catch (Exception e) {
            Logger.logException("PreLoadAdapter", e);
        }
        return false;
    }

    /**
     * Same as setHolderViewType.
     */
    public static boolean setItemViewType(RecyclerView.ViewHolder holder, int viewType) {
        return setHolderViewType(holder, viewType);
    }

    /**
     * Calls getDeclaredField on current, then on each superclass in turn, until one declares the
     * name. For a class two levels below the declaring class that means three lookups, two failing
     * and the third succeeding. Returns null for an empty name or when no class in the chain
     * declares it.
     */
    private static Field findField(Class current, String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (Field) surgeon.surgeon$dispatch("16", new Object[]{current, name});
        }
        Field f = null;
        try {
            if (!TextUtils.isEmpty(name)) {
                while (current != null && f == null) {
                    try {
                        f = current.getDeclaredField(name);
                        break;
                    } catch (NoSuchFieldException e) {
                        current = current.getSuperclass();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException("PreLoadAdapter", e);
        }
        return f;
    }

    /**
     * Receives this adapter once a loader has finished its whole list. For IdleLoader it is also
     * called when a callback throws.
     */
    public interface onAddEnd {
        void onAddItemEnd(@Nullable PreLoadAdapter adapter);
    }

    /**
     * count is how many holders to build for the item's view type; maxViews is the pool's cap for
     * that type. An inner class, so each instance belongs to one adapter.
     */
    public class PreloadItem {
        private static transient ISurgeon $surgeonFlag;
        public int count;
        public int maxViews;
        public RecyclerDataItem item;

        public PreloadItem(RecyclerDataItem item, int count, int maxViews) {
            this.item = item;
            this.count = count;
            this.maxViews = maxViews;
        }

        @Override
        public String toString() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            // Prints the item's simple class name and count, so a count of 3 gives {Name,3}.
            // maxViews is not included.
            return new StringBuilder().append("{")
                    .append(item.getClass().getSimpleName()).append(",")
                    .append(count).append("}").toString();
        }
    }

    /**
     * 增量预加载
     * 在MessageQueue空闲的时候加载
     */
    public void preloadIncrementally(Context context, onAddEnd listener) {
        // Same as preload with the idle handler chosen, so creation happens one holder per idle
        // callback on the calling thread.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, context, listener});
            return;
        }
        preload(context, true, listener);
    }

    /**
     * useIdleHanlder为true时在MessageQueue空闲的时候加载，否则在AsyncTask中加载
     */
    public void preload(Context context, boolean useIdleHanlder,
                        onAddEnd listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, context, useIdleHanlder, listener});
            return;
        }
        // A null context or an empty queue ends the call silently, and the listener is never
        // notified.
        if (context == null) {
            return;
        }
        if (CollectionUtils.isCollectionEmpty(preloadItems)) {
            return;
        }
        // Keeping one wrapper across calls lets updateContext and clearContext act on the context
        // that earlier containers were built with.
        if (contextWrapper == null) {
            contextWrapper = new MutableContextWrapper(context);
        } else {
            contextWrapper.setBaseContext(context);
        }
        // Serves only as the parent passed to createHolder. Its empty onLayout keeps it from
        // positioning the views created against it.
        FrameLayout frameLayout = new FrameLayout(contextWrapper) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onLayout(boolean changed, int left, int top,
                                    int right, int bottom) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, changed, left, top, right, bottom});
                }
                // 不进行布局
            }
        };
        // Must run before either loader starts, because both write into the pool through
        // getRecycledPoolOf and would fail on a null pool.
        wrapContainer();
        if (useIdleHanlder) {
            IdleLoader loader = new IdleLoader(frameLayout, listener);
            loader.start();
        } else {
            PreCreateTask task = new PreCreateTask(frameLayout, listener);
            task.execute();
        }
    }

    /**
     * Creates the pool only once, so every later preload adds to the same pool.
     */
    protected void wrapContainer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (recycledPool == null) {
            recycledPool = new RecyclerView.RecycledViewPool();
        }
    }

    /**
     * The next preload creates a fresh wrapper. Containers and views already built keep referring
     * to the old one.
     */
    public void clearContext() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        contextWrapper = null;
    }

    /**
     * Does nothing before the first preload has created a wrapper.
     */
    public void updateContext(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, context});
            return;
        }
        if (contextWrapper == null) {
            return;
        }
        contextWrapper.setBaseContext(context);
    }

    /**
     * Creates every queued holder in one pass on the AsyncTask background thread, then notifies
     * the listener on the main thread.
     */
    public class PreCreateTask extends AsyncTask<Void, Void, Void> {
        private static transient ISurgeon $surgeonFlag;
        private ViewGroup container;
        private onAddEnd listener;

        PreCreateTask(ViewGroup container, onAddEnd listener) {
            this.container = container;
            this.listener = listener;
        }

        /**
         * Items with a count of zero or less are skipped. Null holders, and holders whose view
         * type could not be set, are not pooled. The cap is set before any put, so the pool drops
         * extras. For example, count 3 with maxViews 2 creates three holders, but the pool keeps
         * only two.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Void) surgeon.surgeon$dispatch("1", new Object[]{this, voids});
            }
            for (PreloadItem item : preloadItems) {
                if (item.count <= 0) {
                    continue;
                }
                Class clz = item.item.getClass();
                int viewType = getViewTypeId(clz);
                getRecycledPoolOf(PreLoadAdapter.this).setMaxRecycledViews(viewType, item.maxViews);
                for (int i = 0; i < item.count; ++i) {
                    BaseViewHolder holder = createHolder(container, item.item);
                    if (holder == null) {
                        continue;
                    }
                    if (setHolderViewType(holder, viewType)) {
                        holder.setPreCreated(true);
                        getRecycledPoolOf(PreLoadAdapter.this).putRecycledView(holder);
                    }
                }
            }
            return null;
        }

        /**
         * Releases the container after the run and then reports completion.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, aVoid});
                return;
            }
            container = null;
            if (listener != null) {
                listener.onAddItemEnd(PreLoadAdapter.this);
            }
        }
    }

    /**
     * Spreads holder creation over idle callbacks, one holder per callback. currentItem and
     * currentIndex carry the progress from one callback to the next.
     */
    public class IdleLoader {
        private static transient ISurgeon $surgeonFlag;
        private ViewGroup container;
        private onAddEnd listener;

        private int currentIndex;
        private PreloadItem currentItem;

        public IdleLoader(ViewGroup container, onAddEnd listener) {
            this.container = container;
            this.listener = listener;
        }

        private MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
            private static transient ISurgeon $surgeonFlag;

            // Returning true keeps the handler registered for the next idle moment; false removes
            // it. Example with item A of count 2 and item B of count 1: callbacks 1 and 2 build
            // A's holders; callback 3 moves to B and builds its holder; callback 4 finds B
            // exhausted and last, notifies the listener and returns false.
            @Override
            public boolean queueIdle() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
                }
                try {
                    // The first callback starts at the first queued item. preload has already
                    // ensured the list is not empty.
                    if (currentItem == null) {
                        currentItem = (PreloadItem) getItemsOf(PreLoadAdapter.this)
                                .get(0);
                        currentIndex = 0;
                    } else if (currentIndex >= currentItem.count) {
                        if (getItemsOf(PreLoadAdapter.this)
                                .indexOf(currentItem) < getItemsOf(PreLoadAdapter.this)
                                .size() - 1) {
                            currentItem = (PreloadItem) getItemsOf(getAdapter())
                                    .get(getItemsOf(PreLoadAdapter.this)
                                            .indexOf(currentItem) + 1);
                            currentIndex = 0;
                        }
                    }

                    // Finishing happens only when the current item is exhausted and is the last
                    // one in the list, so an item with count 0 at the end finishes immediately.
                    if (currentIndex >= currentItem.count
                            && getItemsOf(PreLoadAdapter.this).indexOf(
                            currentItem) >= getItemsOf(PreLoadAdapter.this).size() - 1) {
                        if (listener != null) {
                            listener.onAddItemEnd(PreLoadAdapter.this);
                        }
                        return false;
                    }
                    // An item with nothing left to create is skipped, and the next call moves on.
                    if (currentIndex >= currentItem.count) {
                        return true;
                    }

                    Class clz = currentItem.item.getClass();
                    int viewType = getViewTypeId(clz);
                    // The cap is reapplied on every callback, before the put below, so extras
                    // beyond maxViews are dropped.
                    getRecycledPoolOf(PreLoadAdapter.this).setMaxRecycledViews(viewType,
                            currentItem.maxViews);
                    // Logs how long each createHolder call took, measured in wall-clock
                    // milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    BaseViewHolder preHolder = getAdapter().createHolder(
                            container, currentItem.item);
                    Logger.log("PreLoadAdapter", "clz:" + clz.getSimpleName()
                            + ";createtime:"
                            + (System.currentTimeMillis() - currentTimeMillis));
                    if (preHolder != null && setHolderViewType(preHolder, viewType)) {
                        preHolder.setPreCreated(true);
                        getRecycledPoolOf(PreLoadAdapter.this).putRecycledView(preHolder);
                        Logger.log("PreLoadAdapter", "currentItem:" + currentItem
                                + ";currentIndex:" + currentIndex);
                    }
                    // Advances even when the holder was null or not pooled, so a failed creation
                    // still uses up one of the item's count.
                    currentIndex++;
                    return true;
                } catch (Exception e) {
                    // Any exception is logged, unregisters the handler, and still notifies the
                    // listener.
                    Logger.logException("PreLoadAdapter", e);
                    if (listener != null) {
                        listener.onAddItemEnd(PreLoadAdapter.this);
                    }
                    return false;
                }
            }

        };

        /**
         * Registers on the calling thread's own queue. That thread needs a Looper, and the idle
         * callbacks, including view creation, run on it.
         */
        public void start() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            MessageQueue messageQueue = Looper.myQueue();
            messageQueue.addIdleHandler(idleHandler);
        }

        final PreLoadAdapter getAdapter() {
            return PreLoadAdapter.this;
        }
    }

    /**
     * Static accessors that let the inner loaders read the adapter's private list and pool.
     */
    static List getItemsOf(PreLoadAdapter adapter) {
        return adapter.preloadItems;
    }

    static RecyclerView.RecycledViewPool getRecycledPoolOf(PreLoadAdapter adapter) {
        return adapter.recycledPool;
    }

    /**
     * Null until the first preload that gets past its null and empty checks.
     */
    public RecyclerView.RecycledViewPool getRecycledPool() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (RecyclerView.RecycledViewPool) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        return recycledPool;
    }
}
