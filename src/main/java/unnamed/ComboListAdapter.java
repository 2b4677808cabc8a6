/*
 * Keeps an ordered list of Item objects and mirrors it into the child views of a LinearLayout
 * found inside a ComboScrollView. Each distinct Item class gets a view type equal to its index in
 * itemClasses. notifyDataSetChanged walks the items and reuses, removes or creates ItemViewHolders
 * so that holder i has the type of item i. bindContentView must run before any refresh that adds
 * or removes views, because contentLayout is null until then. Adding items only updates the lists,
 * while removals call notifyDataSetChanged themselves; clearItems does not.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComboListAdapter implements IListAdapter {
    protected List<Item> items = new ArrayList<Item>();
    /**
     * Distinct Item classes in first-seen order; an item's view type is its class's index here,
     * and no shown code removes entries, so types stay stable after items are removed.
     */
    protected List<Class> itemClasses = new ArrayList<Class>();
    /**
     * Holders kept in step with items by position; holders beyond the item count are hidden rather
     * than dropped.
     */
    protected List<ItemViewHolder> viewHolders = new ArrayList<ItemViewHolder>(10);
    protected Context context;
    /**
     * Set by bindContentView; holder views are added to and removed from this layout.
     */
    private LinearLayout contentLayout;

    public ComboListAdapter(Context context) {
        this.context = context;
    }

    public void bindContentView(ComboScrollView comboScrollView) {
        contentLayout = comboScrollView.findViewById(R.id.content);
    }

    @Override
    public void addItems(Item... items) {
        int start = this.items.size();
        for (Item item : items) {
            this.items.add(item);
            if (!this.itemClasses.contains(item.getClass())) {
                itemClasses.add(item.getClass());
            }
        }
    }

    @Override
    public void addItem(Item item) {
        this.items.add(item);
        if (!this.itemClasses.contains(item.getClass())) {
            itemClasses.add(item.getClass());
        }
    }

    @Override
    public void addItem(int index, Item item) {
        // List.add throws IndexOutOfBoundsException when index is outside 0..size.
        this.items.add(index, item);
        if (!this.itemClasses.contains(item.getClass())) {
            itemClasses.add(item.getClass());
        }
    }

    @Override
    public void addItems(List<Item> items) {
        int start = this.items.size();
        this.items.addAll(items);
        for (Item item : items) {
            if (!this.itemClasses.contains(item.getClass())) {
                itemClasses.add(item.getClass());
            }
        }
    }

    @Override
    public void removeItem(Class clazz) {
        // Removes every item that is an instance of clazz, subclasses included, through the
        // iterator so the list is not changed mid-iteration, then refreshes once.
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (clazz.isInstance(item)) {
                int index = items.indexOf(item);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(Object item) {
        // indexOf gives -1 for an item not in the list, which removeItem(int) ignores without
        // refreshing.
        int index = items.indexOf(item);
        removeItem(index);
    }

    @Override
    public void removeItem(int index) {
        // Out-of-range indices are ignored and no refresh happens.
        if (index >= 0 && index < items.size()) {
            Item item = items.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clearItems() {
        // Holders and views stay as they are until the next notifyDataSetChanged, which then hides
        // all of them.
        this.items.clear();
    }

    @Override
    public int getCount(Class clazz) {
        // Counts exact class matches only, unlike removeItem and indexOfItem, which use isInstance
        // and so also match subclasses.
        int count = 0;
        for (Item item : items) {
            if (item.getClass().equals(clazz)) {
                count++;
            }
        }

        return count;
    }

    @Override
    public int getCount(Class... clazzes) {
        int count = 0;
        for (Item item : items) {
            for (Class clazz : clazzes) {
                if (item.getClass().equals(clazz)) {
                    count++;
                    // The break counts an item once even if its class appears twice in clazzes;
                    // for example, clazzes {A, A} with items [A, B] gives 1.
                    break;
                }
            }
        }
        return count;
    }

    @Override
    public Item getItem(int index) {
        // Out-of-range indices return null rather than throwing.
        if (index >= 0 && index < getItemCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void notifyDataSetChanged() {
        int itemLength = items.size();
        for (int i = 0; i < itemLength; i++) {
            Item item = getItem(i);

            int type = -1;
            if (items.get(i) != null) {
                type = itemClasses.indexOf(items.get(i).getClass());
                // A class missing from itemClasses is registered here and takes the next index as
                // its type.
                if (type == -1) {
                    itemClasses.add(items.get(i).getClass());
                    type = itemClasses.size() - 1;
                }
            }

            // A holder is reused only when its type matches this position. Otherwise the holders
            // before the next one of that type are removed, or, if there is none, a new holder
            // is inserted at i, which shifts later holders down one slot. For example, with
            // holders [A, B] and items [C, A, B], C gets a new holder at 0, and A and B then match
            // at 1 and 2.
            int match = i;
            while (match < viewHolders.size() && viewHolders.get(match).viewType != type) {
                match++;
            }
            if (match < viewHolders.size()) {
                while (match-- > i) {
                    contentLayout.removeView(viewHolders.remove(i).itemView);
                }
            }
            // Reuse case: the existing view is rebound and made visible again, since an earlier
            // refresh may have hidden it.
            if (i < viewHolders.size() && viewHolders.get(i).viewType == type) {
                ItemViewHolder holder = viewHolders.get(i);
                item.bindViewHolder(holder);
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                // No holder of this type at i: a new one is created and inserted at position i in
                // both the layout and viewHolders.
                ItemViewHolder holder = new ItemViewHolder(context, contentLayout, item);
                holder.viewType = type;
                item.onViewCreated(holder.itemView);
                item.bindViewHolder(holder);
                contentLayout.addView(holder.itemView, i);
                viewHolders.add(i, holder);
            }
        }

        // Holders past the last item stay attached but hidden, so a later refresh with more items
        // can reuse them.
        if (viewHolders.size() > itemLength) {
            for (int i = itemLength; i < viewHolders.size(); ++i) {
                viewHolders.get(i).itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int indexOfItem(Item item) {
        return items.indexOf(item);
    }

    @Override
    public int indexOfItem(Class clazz) {
        // Returns the first position whose item is an instance of clazz, or -1.
        for (int i = 0; i < items.size(); i++) {
            if (clazz.isInstance(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int indexOfItem(Class clazz, int targetIndex) {
        // targetIndex counts matches from zero; with items [A, B, A] and clazz A, targetIndex 1
        // returns 2, and too few matches gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (clazz.isInstance(items.get(i))) {
                if (targetIndex == 0) {
                    return i;
                }
                targetIndex--;
            }
        }
        return -1;
    }
}
