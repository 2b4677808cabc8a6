/*
 * RecyclerView adapter over ListItem objects of mixed classes, where each item creates and binds
 * its own row. A view type is the index of the item's class in itemTypes, assigned the first time
 * that class is seen. getItemViewType stores the position it was asked about, and
 * onCreateViewHolder builds the holder from the item at that position. Detaching a row clears the
 * item's viewHolder reference.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter implements MultiTypeAdapter {
    protected List<ListItem> items = new ArrayList<ListItem>();
    /** A list of object types that are supported by this adapter. */
    protected List<Class> itemTypes = new ArrayList<Class>();

    protected Context context;

    public ItemAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemHolder.RecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachViewHolder((ItemHolder.RecyclerHolder) holder);

    }

    /**
     * Holds the position last passed to getItemViewType, so holder creation depends on
     * RecyclerView asking for the view type just before creating a holder.
     */
    private int currentPosition;

    public ItemHolder.RecyclerHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The item at currentPosition decides which row is built, and that item receives the new
        // view through onViewCreated.
        ListItem item = items.get(currentPosition);
        ItemHolder itemHolder = new ItemHolder(parent.getContext(), parent, item);
        itemHolder.setPosition(viewType);
        item.onViewCreated(itemHolder.itemView);
        String msg = "item:" + item.toString();
        return itemHolder.getRecyclerHolder();
    }

    public void bindItemViewHolder(ItemHolder.RecyclerHolder holder, int position) {
        String msg = "item:" + items.get(position).toString();
        items.get(position).bindViewHolder(holder.itemHolder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        currentPosition = position;
        return getItemTypeIndex(items.get(position));

    }

    /**
     * Example: items of classes A, B, A get types 0, 1, 0. Entries are only ever added, and clear
     * keeps them, so a class keeps its type number.
     */
    private int getItemTypeIndex(Object item) {
        int index = itemTypes.indexOf(item.getClass());
        if (index == -1) {
            itemTypes.add(item.getClass());
            index = itemTypes.size() - 1;
        }
        return index;
    }


    public void detachViewHolder(ItemHolder.RecyclerHolder recyclerHolder) {
        super.onViewDetachedFromWindow(recyclerHolder);
        // Drops the item's link to a view that is leaving the window, so the item no longer
        // reaches a holder that may be recycled.
        if (recyclerHolder.itemHolder.getItem() != null) {
            ((BaseItem2) recyclerHolder.itemHolder.getItem()).viewHolder = null;
        }
    }

    @Override
    public int indexOfItem(ListItem item) {
        return items.indexOf(item);
    }

    @Override
    public int indexOfType(Class type) {
        // Subclasses match too. Returns the first matching position, or -1 if there is none.
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void removeItem(ListItem item) {
        // Appends the item at the end and notifies at its first index. ListPresenter relies on
        // this to place the loading, empty and header rows last.
        items.add(item);
        if (!itemTypes.contains(item.getClass())) {
            itemTypes.add(item.getClass());
        }
        notifyItemInserted(items.indexOf(item));

    }

    @Override
    public void insertItem(int position, ListItem item) {

        // position must lie in 0..size, or List.add throws IndexOutOfBoundsException.
        items.add(position, item);
        if (!itemTypes.contains(item.getClass())) {
            itemTypes.add(item.getClass());
        }
        notifyItemInserted(position);
    }

    @Override
    public void addItems(ListItem... hotitems) {
        int position = items.size();
        for (ListItem item : hotitems) {
            items.add(item);
            if (!itemTypes.contains(item.getClass())) {
                itemTypes.add(item.getClass());
            }
        }
        // Notifies one range that starts at the old size; an empty argument gives a range of
        // length zero.
        notifyItemRangeInserted(position, hotitems.length);
    }

    @Override
    public void removeAt(int position) {
        // Positions out of range are ignored.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void addItem(Object item) {
        // Removes the first equal entry and notifies its position. An item that is not in the list
        // changes nothing.
        int position = items.indexOf(item);
        if (position >= 0 && items.remove(item)) {
            notifyItemRemoved(position);
        }

    }

    @Override
    public void registerType(Class type) {
        // Removes every item that is an instance of type, subclasses included, and sends no
        // adapter notification.
        Iterator<ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (type.isInstance(iterator.next())) {
                iterator.remove();
            }
        }

    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getTypeCount(Class type) {
        int i = 0;
        for (ListItem item : items) {
            // Counts exact class matches only, unlike indexOfType, which also matches subclasses.
            if (item.getClass().equals(type)) {
                i++;
            }
        }
        return i;
    }

    @Override
    public int indexOfTypes(Class... types) {
        // Returns a count, not a position. Each item whose exact class equals any of the given
        // types adds one, and break stops one item from counting twice.
        int i = 0;
        for (ListItem item : items) {
            for (Class type : types) {
                if (item.getClass().equals(type)) {
                    i++;
                    break;
                }
            }
        }
        return i;
    }

    @Override
    public ListItem getItem(int position) {
        // Positions out of range return null instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return items.get(position);
    }
}
