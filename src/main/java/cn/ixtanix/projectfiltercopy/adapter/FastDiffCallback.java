/*
 * Supplies DiffUtil with the old and new FilterBean lists to compare. Each of the four overrides
 * first reads the static hook and, when it reports support for that method's key, returns the
 * hook's dispatched result instead of running the local logic. Otherwise, a null list counts as
 * empty, items match on name and value, and contents additionally compare isSelected.
 */
package cn.ixtanix.projectfiltercopy.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import cn.ixtanix.projectfiltercopy.bean.FilterBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class FastDiffCallback extends DiffUtil.Callback {
    // hotpatch hook, set by the Surgeon framework
    private static transient ISurgeon $surgeonFlag;
    public List<FilterBean> oldList;
    public List<FilterBean> newList;

    public FastDiffCallback(List<FilterBean> oldList, List<FilterBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "1", its result replaces the local size and is cast to
        // Integer.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A null list reports zero items; for example, a null old list against three new items
        // makes DiffUtil report three insertions.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, oldItemPosition, newItemPosition});
        }
        FilterBean  newData = newList.get(newItemPosition);
        FilterBean  oldData = oldList.get(oldItemPosition);
        // A null element on either side never matches, so DiffUtil treats it as a removal plus an
        // insertion.
        if(newData==null || oldData == null){
            return false;
        }
        // TextUtils.equals treats two nulls as equal; isSelected is left out here so a selection
        // toggle keeps the same item.
        return TextUtils.equals(newData.name, oldData.name)
                && TextUtils.equals(newData.value, oldData.value);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, oldItemPosition, newItemPosition});
        }
        FilterBean  newData = newList.get(newItemPosition);
        FilterBean  oldData = oldList.get(oldItemPosition);
        if(newData==null || oldData == null){
            return false;
        }
        // Same name and value but isSelected going from false to true returns false, marking the
        // matched item as changed.
        return TextUtils.equals(newData.name, oldData.name)
                && TextUtils.equals(newData.value, oldData.value)
                && newData.isSelected == oldData.isSelected;
    }

}
