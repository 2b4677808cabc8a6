/*
 * Keeps a duplicate-free set in a copy-on-write array: add and clear swap in a new array under the
 * object lock, while size and toArray read the volatile field without locking.
 */
package com.taobao.hotpatch.patch;

import com.pnf.dex2jar2;

/**
 * 读写分离的安全集合
 */
public class ReadWriteSet<E> {

    private static final Object[] EMPTY = new Object[0];

    private transient volatile Object[] elements = EMPTY;

    public boolean add(E e) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        synchronized (this) {
            int index = indexOf((Object)e);
            // Only an element not already present by equals is appended, and each append copies
            // the whole array, so adds cost linear time; a null argument throws in indexOf.
            if (index < 0) {
                Object[] newElements = new Object[elements.length + 1];
                System.arraycopy(elements, 0, newElements, 0, elements.length);
                newElements[elements.length] = e;
                elements = newElements;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first occurrence of the specified element in
     * this list, or -1 if this list does not contain the element.
     */
    private int indexOf(Object o) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        for (int i = 0; i < elements.length; i++)
            if (o.equals(elements[i]))
                return i;
        return -1;
    }

    public Object[] toArray() {
        // Returns the internal array itself, so writing into it changes the set's contents.
        return elements;
    }

    public int size() {
        return elements.length;
    }

    public void clear() {
        synchronized (this) {
            elements = EMPTY;
        }
    }
}
