/*
 * RecyclerView adapter that keeps its rows as Item objects and implements IListAdapter over that
 * list. View types are indexes into itemTypes, with one entry per runtime class, so every item of
 * a class shares a type. Holders are created through RecyclerViewHolder, and binding is delegated
 * to the item itself. Adds, and removes by index or object, send fine-grained notifications;
 * removal by class sends none.
 */
package com.taobao.movie.combolist.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseItem;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder.ViewHolder>
	implements IListAdapter{

	protected List<Item> items = new ArrayList<>();
	/**
	 * Runtime classes in first-seen order; an item's view type is its class's index here. Entries
	 * are never removed, so a class keeps its type number for the life of the adapter.
	 */
	protected List<Class> itemTypes = new ArrayList<>();

	/**
	 * The context argument is not kept.
	 */
	public RecyclerAdapter(Context context) {

	}

	// position of the last getItemViewType call, used by onCreateViewHolder
	private int viewPosition;

	/**
	 * Also records the position for onCreateViewHolder. Example: items [A1, B1, A2] of classes A
	 * and B give types 0, 1, 0; a class is registered here on first sight if no add method
	 * registered it already.
	 */
	@Override
	public int getItemViewType(int position) {
		viewPosition = position;
		final Object model = items.get(position);
		int type = itemTypes.indexOf(model.getClass());
		if(type==-1){
			itemTypes.add(model.getClass());
			type = itemTypes.size()-1;
		}
		return type;
	}

    // 回收不需要的资源
    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Drops a combo item's link to a detached holder.
        if(holder.holderWrap.getBoundItem() instanceof ComboItem){
            ((ComboItem) holder.holderWrap.getBoundItem()).viewHolder = null;
        }
    }

    /**
     * Takes the item at viewPosition. This relies on RecyclerView calling getItemViewType for a
     * position just before it creates a holder for that type. The item's onViewCreated then sees
     * the fresh itemView.
     */
    @Override
	public RecyclerViewHolder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final Item item = items.get(viewPosition);
		RecyclerViewHolder holder = new RecyclerViewHolder(parent.getContext(), parent, item);
		holder.viewType = viewType;
		item.onViewCreated(holder.itemView);
		item.toString();
		return holder.getViewHolder();
	}

	/**
	 * The item binds to the holder's wrapper, not to the RecyclerView holder itself.
	 */
	@Override
	public void onBindViewHolder(RecyclerViewHolder.ViewHolder holder, int position) {
		items.get(position).toString();
		items.get(position).bindViewHolder(holder.holderWrap);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

    /**
     * Registers the item's class as a view type if it is new, then notifies one insertion.
     */
    @Override
    public void addItem(Item item) {
        items.add(item);
        if (!itemTypes.contains(item.getClass()))
            itemTypes.add(item.getClass());
        notifyItemInserted(items.indexOf(item));
    }

    @Override
    public int indexOfItem(Item item) {
        return items.indexOf(item);
    }

    /**
     * Any out-of-range position, negative included, gives null instead of throwing.
     */
    @Override
    public Item getItem(int position) {
        if (position < 0 || position >= getItemCount())
            return null;
        return items.get(position);
    }

    @Override
    public void addItem(int index, Item item) {
        items.add(index, item);
        if (!itemTypes.contains(item.getClass()))
            itemTypes.add(item.getClass());
        notifyItemInserted(index);
    }

	/**
	 * Notifies the range that starts at the old size. Example: 3 existing items plus 2 new ones
	 * notify positions 3 and 4.
	 */
	@Override
	public void addItems(List<Item> items) {
		int posLength = this.items.size();
		this.items.addAll(items);
		for (Item item : items) {
			if (!itemTypes.contains(item.getClass()))
				itemTypes.add(item.getClass());
		}
		notifyItemRangeInserted(posLength, items.size());
	}

    @Override
    public void addItems(final Item... items) {
        int posLength = this.items.size();
        for (Item item : items) {
            this.items.add(item);
            if (!itemTypes.contains(item.getClass()))
                itemTypes.add(item.getClass());
        }
        notifyItemRangeInserted(posLength, items.length);
    }

    /**
     * Matches with isInstance, so subclasses count, whereas getCount needs the exact class.
     */
    @Override
    public int indexOfItem(Class clazz) {
        for (int i = 0; i < items.size(); ++i) {
            if (clazz.isInstance(items.get(i)))
                return i;
        }
        return -1;
    }

    /**
     * occurrence is zero-based and counts down on each match. Example: items [A, B, A] with
     * occurrence 1: the first A lowers it to 0, and the second A returns 2. A negative or
     * too-large occurrence gives -1.
     */
    @Override
    public int indexOfItem(Class clazz, int occurrence) {
        for (int i = 0; i < items.size(); ++i) {
            if (clazz.isInstance(items.get(i))) {
                if (occurrence-- == 0)
                    return i;
            }
        }
        return -1;
    }

    /**
     * Counts exact class matches only; subclasses are not counted.
     */
    @Override
    public int getCount(Class clazz) {
        int count = 0;
        for (Item item : items) {
            if (item.getClass().equals(clazz))
                ++count;
        }
        return count;
    }

    /**
     * itemTypes is kept, so items added later get the same types as before.
     */
    @Override
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored.
     */
    @Override
    public void removeItem(final int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes every instance of clazz through the iterator, which avoids
     * ConcurrentModificationException. No change notification is sent here.
     */
    @Override
    public void removeItem(Class clazz) {
        for (Iterator<Item> iterator = items.iterator(); iterator.hasNext(); ) {
            final Item item = iterator.next();
            if (clazz.isInstance(item))
                iterator.remove();
        }
    }

    /**
     * The position is read before removal because the notification after removal needs it.
     */
    @Override
    public void removeItem(Object item) {
        int position = items.indexOf(item);
        if(position>=0&&items.remove(item))
            notifyItemRemoved(position);
    }

    /**
     * Each item counts once even if it matches several of the given classes, because of the break.
     * Example: classes (A, A) over items [A, B] give 1.
     */
    @Override
    public int getCount(Class... clazzes) {
        int count = 0;
        for (Item item : items) {
            for (Class clazz : clazzes) {
                if (item.getClass().equals(clazz)) {
                    ++count;
                    break;
                }
            }
        }
        return count;
    }
}
