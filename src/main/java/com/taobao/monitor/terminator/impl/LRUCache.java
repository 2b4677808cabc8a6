/*
 * Fixed-size ring buffer: each push overwrites the oldest slot, and iteration runs from oldest to
 * newest. push increments modCount, and each iterator records size and modCount when it is
 * created, so a push during iteration makes the next call to next throw.
 */
package com.taobao.monitor.terminator.impl;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class LRUCache<T> implements Iterable<T> {
    // ring indexing wraps at elements.length, the size given to the constructor
    private static final int CAPACITY = 5;
    private final Object[] elements;
    private int nextIndex = 0;
    private int size = 0;

    private int modCount = 0;

    /**
     * size must be at least 1, because with a zero-length array the first push fails when it
     * stores into slot 0.
     */
    public LRUCache(int size) {
        this.elements = new Object[size];
    }

    @SuppressWarnings("unchecked")
    public T push(T ele){
        modCount++;
        int curIndex = nextIndex;
        // The value being overwritten is returned, and it stays null until the ring wraps. For
        // example, with size 3, pushing a, b, c, d puts d in slot 0 and returns a.
        T oldValue = (T) elements[curIndex];
        elements[curIndex] = ele;
        nextIndex = nextIndex + 1;
        nextIndex = nextIndex % elements.length;

        if (size < elements.length) {
            size++;
        }

        return oldValue;
    }

    @Override
    public Iterator<T> iterator() {
        return new PageIterator();
    }

    public class PageIterator implements Iterator<T>{
        private int remaining = size;
        private final int expectedModCount = modCount;

        PageIterator() {}

        @Override
        public boolean hasNext() {
            return remaining > 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
            // Steps back from the write position. After pushing a, b, c, d with size 3, nextIndex
            // is 1, so remaining values 3, 2, 1 give slots 1, 2, 0, that is b, c, d.
            int idx = (nextIndex - remaining + elements.length) % elements.length;
            T ele = (T) elements[idx];
            remaining--;
            return ele;
        }
    }
}
