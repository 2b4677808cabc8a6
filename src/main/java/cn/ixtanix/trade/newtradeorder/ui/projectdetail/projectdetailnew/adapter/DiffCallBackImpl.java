/*
 * Compares an old and a new list of TypedItem for DiffUtil: a null list counts as size 0; items
 * are the same only when both exist, share a kind and have a non-null value, with isSameTypeAs
 * deciding the rest; contents are compared by matches. Any exception during a comparison is
 * printed and counts as "not the same", so DiffUtil reports a remove and insert, or a change,
 * instead of failing.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.CollectionUtils3;
import unnamed.TypedItem;

public class DiffCallBackImpl extends DiffUtil.Callback {

    public final List<TypedItem> oldList;
    public final List<TypedItem> newList;

    public DiffCallBackImpl(List<TypedItem> oldList, List<TypedItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            final TypedItem newItem = CollectionUtils3.get(newList, newItemPosition);
            final TypedItem oldItem = CollectionUtils3.get(oldList, oldItemPosition);
            if (newItem == null || oldItem == null) {
                return false;
            }
            if (newItem.kind != oldItem.kind) {
                return false;
            }
            // Items whose value is null never match, so each one is reported as removed and
            // reinserted on every diff.
            if (newItem.value == null || oldItem.value == null) {
                return false;
            }
            return newItem.isSameTypeAs(oldItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            final TypedItem newItem = CollectionUtils3.get(newList, newItemPosition);
            final TypedItem oldItem = CollectionUtils3.get(oldList, oldItemPosition);
            // A null new item throws here and ends in the catch, giving false; matches is called
            // on the new item with the old one as its argument.
            final boolean same = newItem.matches(oldItem);
            // Only pairs at equal positions are logged, e.g. old 3 against new 3, which shows
            // whether a row that kept its index will be rebound.
            if (oldItemPosition == newItemPosition){
                ProjectAdapter.log("diff pos = " + newItemPosition + " is content same = " + same);
            }
            return same;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
