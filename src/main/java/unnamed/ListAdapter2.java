/*
 * Keeps a list of items and shows each one as a child view of a LinearLayout inside a scroll view,
 * without recycling as a list view would. Each item class gets a view type index in first-seen
 * order, and each row keeps its view holder in a list that runs parallel to the layout's children.
 * Changes to the item list are not shown until notifyDataSetChanged runs. That method needs
 * bindScrollView to have been called first, because it adds views to the content layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListAdapter2 implements MultiTypeAdapter {
    protected List<ListItem> items = new ArrayList<>();
    protected List<Class> itemTypes = new ArrayList<>();
    /**
     * One holder per row, in the same order as the content layout's children; it can hold more
     * entries than there are items, and the extra ones are hidden.
     */
    protected List<ViewHolder> holders = new ArrayList<>(10);
    protected Context context;
    private ScrollView scrollView;
    /**
     * Set by bindScrollView; notifyDataSetChanged adds views to it, so binding must happen first.
     */
    private LinearLayout contentLayout;

    public ListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ListItem item = getItem(i);
            int itemType = getItemViewType(i);

            //原来的ViewHolder可以复用，就直接复用，否则使用新创建的来取代即可
            ViewHolder holder = null;
            // A holder is reused only if one sits at the same slot and was built for the same view
            // type; setPosition and getPosition store that type index, not a row position.
            if (i < holders.size() && (holder = holders.get(i)).getPosition() == itemType) {
                item.bindViewHolder(holder);
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                // A mismatched holder is not removed: it moves one slot down together with its
                // view, so the holder list and the layout children stay aligned.
                holder = new ViewHolder(context, contentLayout, item);
                holder.setPosition(itemType);

                item.onViewCreated(holder.itemView);
                item.bindViewHolder(holder);

                contentLayout.addView(holder.itemView, i);
                holders.add(i, holder);
            }
        }
        // Holders beyond the item count are kept for reuse and only hidden with GONE, so they take
        // no space.
        if (holders.size() > size) {//剩下的ViewHolder隐藏起来
            for (int i = size; i < holders.size(); i++) {
                holders.get(i).itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clear() {
        // Only the items are emptied; the old views stay until notifyDataSetChanged hides them.
        items.clear();
    }

    public void bindScrollView(ComboScrollView scrollView) {
        this.scrollView = scrollView;
        contentLayout = this.scrollView.findViewById(R.id.content);
    }

    @Override
    public int indexOfItem(ListItem item) {
        return items.indexOf(item);
    }

    @Override
    public int indexOfType(Class type) {
        int index = -1;
        // Returns the first item that is an instance of type, so subclasses match too; the result
        // is -1 for an empty list or when nothing matches.
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void removeItem(ListItem item) {
        // Appends the item to the end and records its class as a view type if that class is new;
        // nothing is redrawn.
        items.add(item);
        if (!itemTypes.contains(item.getClass())) {
            itemTypes.add(item.getClass());
        }
    }

    @Override
    public void insertItem(int index, ListItem item) {
        items.add(index, item);
        if (!itemTypes.contains(item.getClass())) {
            itemTypes.add(item.getClass());
        }
    }

    @Override
    public void addItems(ListItem... listItems) {
        int start = items.size();
        for (ListItem listItem : listItems) {
            items.add(listItem);
            if (!itemTypes.contains(listItem.getClass())) {
                itemTypes.add(listItem.getClass());
            }
        }
    }

    @Override
    public void removeAt(int position) {
        // Out-of-range positions are ignored without a redraw, including the -1 passed by addItem
        // for an item that is not in the list.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addItem(Object item) {
        // Removes the first item equal to the argument, then redraws through removeAt.
        removeAt(items.indexOf(item));
    }

    @Override
    public void registerType(Class clazz) {
        // Iterator removal deletes every instance of clazz, subclasses included, without a
        // ConcurrentModificationException.
        Iterator<ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object e = iterator.next();
            if (clazz.isInstance(e)) {
                int position = items.indexOf(e);
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getTypeCount(Class type) {
        int cnt = 0;
        for (ListItem e : items) {
            // Compares exact classes, so unlike indexOfType it does not count subclasses.
            if (e.getClass().equals(type)) {
                ++cnt;
            }
        }
        return cnt;
    }

    @Override
    public int indexOfTypes(Class... types) {
        // Returns a count, not an index: each item whose exact class is in types adds one, and the
        // break stops a class listed twice from counting that item twice.
        int index = 0;
        for (ListItem item : items) {
            for (Class type : types) {
                if (item.getClass().equals(type)) {
                    index++;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int i) {
        // Returns null for an index outside the list instead of throwing.
        return i >= 0 && i < getItemCount() ? items.get(i) : null;
    }

    public int getItemViewType(int i) {
        return getTypeIndex(items.get(i));
    }

    /**
     * Type indices follow first-seen order: items of classes A, B, A give itemTypes [A, B] and
     * view types 0, 1, 0. A class seen for the first time is appended, so an index stays fixed
     * once assigned.
     */
    private int getTypeIndex(Object t) {
        if (t == null) {
            return -1;
        }
        int index = itemTypes.indexOf(t.getClass());
        if (index == -1) {
            itemTypes.add(t.getClass());
            index = itemTypes.size() - 1;
        }
        return index;
    }
}
