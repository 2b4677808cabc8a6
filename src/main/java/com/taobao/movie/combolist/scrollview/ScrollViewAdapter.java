/*
 * Lays out items as child views of a LinearLayout inside a scroll view instead of recycling them.
 * Items sit in a list, and each distinct item class gets a view type equal to its index in
 * itemClasses. holders runs parallel to the items by position. Adding items never touches views;
 * notifyDataSetChanged walks the items in order, reusing a same-type holder at each position or
 * creating one, and then hides any leftover holders. bindScrollView must be called before any
 * redraw, because redraws add and remove views in contentLayout.
 */
package com.taobao.movie.combolist.scrollview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScrollViewAdapter implements IListAdapter {

    protected Context context;
    private LinearLayout contentLayout;
    protected List<Item> items = new ArrayList<>();
    /**
     * View types are indices into this list, so a class keeps its type for the adapter's life.
     * Entries are never removed, even by clearItems.
     */
    protected List<Class> itemClasses = new ArrayList<>();
    /**
     * After a redraw, holders[i] shows items[i] for each i below the item count. Holders past that
     * are kept but hidden for reuse.
     */
    protected List<ComboViewHolder> holders = new ArrayList<>(10);

    public ScrollViewAdapter(Context context) {
        this.context = context;
    }

    public void bindScrollView(ComboScrollView scrollView) {
        // Expects a child with id content that is a LinearLayout.
        contentLayout = scrollView.findViewById(R.id.content);
    }

    @Override
    public void addItem(Item item) {
        items.add(item);
        if (!itemClasses.contains(item.getClass())) {
            itemClasses.add(item.getClass());
        }
    }

    @Override
    public void addItems(List<Item> list) {
        int i = items.size();
        items.addAll(list);
        for (Item item : list) {
            if (!itemClasses.contains(item.getClass())) {
                itemClasses.add(item.getClass());
            }
        }
    }

    @Override
    public void addItems(Item... items) {
        int i = this.items.size();
        for (Item item : items) {
            this.items.add(item);
            if (!itemClasses.contains(item.getClass())) {
                itemClasses.add(item.getClass());
            }
        }
    }

    @Override
    public void clearItems() {
        // Only the data is cleared; views stay until the next notifyDataSetChanged hides them.
        items.clear();
    }

    @Override
    public int getCount(Class clazz) {
        int count = 0;
        for (Item item : items) {
            // Counts exact class matches only, unlike indexOfItem(Class) and removeItem(Class),
            // which use isInstance and so include subclasses.
            if (item.getClass().equals(clazz)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int indexOfItem(Item item) {
        // ComboItem does not override equals, so its subclasses here are found by identity;
        // PullDownComboList finds its status rows this way.
        return items.indexOf(item);
    }

    @Override
    public void notifyDataSetChanged() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            final Item item = getItem(i);
            final Item albumItem = items.get(i);
            int viewtype = -1;
            if (albumItem != null) {
                // A class not yet registered is appended, and its new index becomes the type.
                viewtype = itemClasses.indexOf(albumItem.getClass());
                if (viewtype == -1) {
                    itemClasses.add(albumItem.getClass());
                    viewtype = itemClasses.size() - 1;
                }
            }
            ComboViewHolder vh;
            // Holders before the next one of this type are removed, so that one is reused here.
            int match = i;
            while (match < holders.size() && holders.get(match).viewType != viewtype) {
                match++;
            }
            // Example: holders typed [0,1,2] and an item of type 2 at i=0 give match=2. The loop
            // removes the holders at 0 and 1 along with their views, leaving the type-2 holder at
            // 0.
            if (match < holders.size()) {
                while (match-- > i) {
                    contentLayout.removeView(holders.remove(i).itemView);
                }
            }
            // A reused holder may have been hidden by an earlier redraw, so it is made visible
            // again.
            if (i < holders.size() && (vh = holders.get(i)).viewType == viewtype) {
                item.bindViewHolder(vh);
                vh.itemView.setVisibility(View.VISIBLE);
            } else {
                vh = new ComboViewHolder(context, contentLayout, item);
                vh.viewType  =viewtype;
                // onViewCreated runs only for newly created holders, and before their first bind.
                item.onViewCreated(vh.itemView);
                item.bindViewHolder(vh);
                // No later holder has this type, so the new view is inserted at i and the
                // mismatched holder shifts to i+1. Example: holders [A,B] with items [C,A,B]
                // gives [C',A,B].
                contentLayout.addView(vh.itemView,i);
                holders.add(i, vh);
            }
        }
        int hc = holders.size();
        // Extra holders are hidden, not removed, so a longer list later can reuse them.
        if (hc > count) {
            for (int i = count; i < hc; i++) {
                holders.get(i).itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void removeItem(Object o) {
        // An item not in the list gives -1, which removeItem(int) ignores.
        removeItem(items.indexOf(o));
    }

    @Override
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            Item item = items.remove(position);
            // Unlike the add methods, each removal redraws at once.
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeItem(Class clazz) {
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item it = iterator.next();
            // isInstance also matches subclasses. The redraw after the loop runs even when nothing
            // matched.
            if (clazz.isInstance(it)) {
                int position = items.indexOf(it);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int indexOfItem(Class clazz) {
        for (int i = 0; i < items.size(); i++) {
            if (clazz.isInstance(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount(Class... classes) {
        int count = 0;
        for (Item item : items) {
            for (Class clazz : classes) {
                // The break makes an item count once even if its class is listed twice.
                if (item.getClass().equals(clazz)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }


    @Override
    public void addItem(int index, Item item) {
        // An index outside 0..size makes ArrayList throw IndexOutOfBoundsException.
        items.add(index, item);
        if (!itemClasses.contains(item.getClass())) {
            itemClasses.add(item.getClass());
        }
    }

    @Override
    public int indexOfItem(Class clazz, int index) {
        for (int i = 0; i < items.size(); i++) {
            if (clazz.isInstance(items.get(i))) {
                // index counts matches to skip, so 1 returns the second item of that class. A
                // negative index never reaches 0, so it returns -1.
                if (index == 0) {
                    return i;
                } else {
                    index--;
                }
            }
        }
        return -1;
    }
}
