/*
 * Inserts items into a CustomRecyclerAdapter so that they group by a fixed order of classes. "of"
 * stores the adapter and the class order, and add and its aliases forward to insertItem without
 * showing a change. The insert position comes from adapter.getCount over the classes up to and
 * including the item's own class, and items that match no class are appended. Built with no
 * classes, the order is empty and every item is appended.
 */
package com.taobao.listitem.recycle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AdapterOrderUtil {
    private static transient ISurgeon $surgeonFlag;

    private CustomRecyclerAdapter adapter;
    private Class[] types;
    /**
     * Lowest and highest positions used by ordered inserts, both starting at -1.
     */
    private int minIndex = -1;
    private int maxIndex = -1;

    private AdapterOrderUtil() {
    }

    /**
     * The private constructor makes this factory the only way to build an instance.
     */
    public static AdapterOrderUtil of(CustomRecyclerAdapter adapter, Class... types) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AdapterOrderUtil) surgeon.surgeon$dispatch("1", new Object[]{adapter, types});
        } else {
            AdapterOrderUtil util = new AdapterOrderUtil();
            util.adapter = adapter;
            util.types = types;
            return util;
        }
    }


    public void add(RecyclerDataItem item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, item});
        } else {
            this.insertItem(item, false);
        }
    }

    // The same calls under the names the screens use.
    public static AdapterOrderUtil create(CustomRecyclerAdapter adapter, Class... types) {
        return of(adapter, types);
    }

    public void addItem(RecyclerDataItem item) {
        add(item);
    }

    public void addInOrder(RecyclerDataItem item) {
        add(item);
    }

    public void insertItem(RecyclerDataItem item, boolean showChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, item, showChange});
        } else {
            int index = -1;

            int i;
            // The first matching class wins and isInstance also matches subclasses, so an item
            // matching types[1] and types[3] ranks at 1.
            for (i = 0; i < this.types.length; ++i) {
                if (this.types[i].isInstance(item)) {
                    index = i;
                    break;
                }
            }

            if (index == -1) {
                // An unranked item goes to the end through the adapter's own add.
                this.adapter.addItem(item, showChange);
            } else {
                // insert after all items whose type is ordered at or before this item's type
                i = 0;
                // For types [A, B, C] and an item of B, index is 1 and the prefix copied is [A,
                // B].
                Class[] nowTypes = new Class[index + 1];
                while(i < nowTypes.length) {
                    nowTypes[i] = this.types[i];
                    ++i;
                }

                int count = this.adapter.getCount(nowTypes);
                this.adapter.insertItem(count, item, showChange);
                if (this.minIndex > count) {
                    this.minIndex = count;
                }

                // Records the furthest position reached, e.g. inserts at 2 and then 5 leave
                // maxIndex at 5.
                if (this.maxIndex < count) {
                    this.maxIndex = count;
                }

            }
        }
    }
}
