/*
 * Feeds a RecyclerView from a list of TypedItem whose kind is used as the view type: holders come
 * from creators registered per type, or an EmptyViewHolder for unknown types, and are bound to the
 * item at their position. The list grows through appendList or addItem, which report an inserted
 * range, or is replaced through updateList, which diffs old against new with DiffCallBackImpl and
 * dispatches the changes through the logging callback. Holders are told when they attach or
 * detach, and on attach their full-span flag is copied into staggered-grid layout params.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils3;
import unnamed.HolderCreator;
import unnamed.TypedItem;

public class ProjectAdapter extends RecyclerView.Adapter {

    /**
     * Keyed by HolderCreator.getType(); registering a second creator for the same type replaces
     * the first.
     */
    private final Map<Integer, HolderCreator> holderFactories = new HashMap<>();
    private final IOutView outView;

    /**
     * Null until the first append, add or non-empty update, and getItemCount reports 0 while it is
     * null; after updateList it is the caller's own list object.
     */
    private List<TypedItem> items;

    public ProjectAdapter(IOutView outView) {
        this.outView = outView;
    }

    /**
     * Writes at error level under the tag "ProjectAdapter", and only when
     * AppEnvironment.config.debugable() is true; otherwise the message is dropped.
     */
    public static void log(String str) {
        if (AppEnvironment.config.debugable()) {
            Log.e(ProjectAdapter.class.getSimpleName(), str);
        }
    }

    public void registerFactory(HolderCreator holderFactory) {
        holderFactories.put(holderFactory.getType(), holderFactory);
    }

    public void appendList(List<TypedItem> appendList) {
        if (CollectionUtils3.isEmpty(appendList)) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // Insertion starts at the old end: with 3 rows and 2 appended, positions 3 and 4 are
        // reported as inserted.
        int oldSize = items.size();
        int itemCount = appendList.size();
        items.addAll(appendList);
        notifyItemRangeInserted(oldSize, itemCount);
    }

    public void addItem(TypedItem item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        int index = items.size();
        items.add(item);
        notifyItemRangeInserted(index, 1);
    }
    //仅刷新单个item
    public void refreshItem(TypedItem item) {
        if (items == null || item == null) {
            return;
        }
        // indexOf uses equals and finds the first match only; an item not in the list is ignored.
        int index = items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void updateList(List<TypedItem> newItems) {
        int oldSize = CollectionUtils3.size(items);
        int newSize = CollectionUtils3.size(newItems);
        log("Adapter update ing : old size = " + oldSize + ", new size = " + newSize);
        // An empty or null update skips the diff: the current list is cleared in place and a full
        // refresh is posted.
        if (CollectionUtils3.isEmpty(newItems)) {
            if (items != null) {
                items.clear();
            }
            notifyDataSetChanged();
        } else {
            List<TypedItem> oldList = items;
            // The new list must be in place before dispatching, because RecyclerView calls
            // getItemCount and binds against this list while handling the notifications.
            items = newItems;
            final long start = System.currentTimeMillis();
            // The diff runs synchronously on the calling thread; its duration is measured and
            // logged.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallBackImpl(oldList, newItems));
            result.dispatchUpdatesTo(new AdapterListUpdateCallbackWithLog(ProjectAdapter.this));
            final long cost = System.currentTimeMillis() - start;
            log("Adapter update end cost = " + cost + " ms , new size = " + newSize);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's kind so it lines up with the creator keys; a position with no item
        // returns the fixed value below.
        TypedItem item = CollectionUtils3.get(items, position);
        if (item != null) {
            return item.kind;
        }
        return 16;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the position has no item.
        BaseViewHolder target = (BaseViewHolder) holder;
        TypedItem item = CollectionUtils3.get(items, position);
        if (item != null) {
            target.bind(item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        HolderCreator factory = holderFactories.get(viewType);
        if (factory != null) {
            holder = factory.create(outView, parent, viewType);
            // The creator's full-span flag is stored on the holder and applied later, when the
            // holder attaches.
            holder.isFullSpan = factory.isFullSpan();
        } else {
            // Any type without a registered creator gets an EmptyViewHolder.
            holder = new EmptyViewHolder(outView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder target = (BaseViewHolder) holder;
        super.onViewAttachedToWindow(target);
        target.onViewAttachedToWindow();
        // Full span is applied at attach time, and only when the item's layout params are
        // staggered-grid ones; under other layout managers the flag has no effect.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(target.isFullSpan);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder target = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(target);
        target.onViewDetachedFromWindow();
    }

}
