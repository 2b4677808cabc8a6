/*
 * Fixed-capacity circular buffer that overwrites its oldest item once full. Iterators fail fast if
 * the buffer is pushed to during iteration.
 */
package com.taobao.monitor.terminator.impl;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class RingBuffer<T> implements Iterable<T> {

    /**
     * Items are returned oldest first. The write position wraps after the capacity and size stops at it.
     */
    private final Object[] buffer;
    private int writeIndex = 0;
    private int size = 0;

    private int modCount = 0;

    /**
     * The capacity must be positive. With 0, the modulo in push divides by zero and throws
     * ArithmeticException.
     */
    public RingBuffer(int size) {
        this.buffer = new Object[size];
    }

    /**
     * Returns the item that was overwritten, which is null until the buffer wraps. With capacity
     * 3, pushing a, b, c, d moves writeIndex to 1, 2, 0, 1. d overwrites a and returns it, and
     * size stays 3.
     */
    public T push(T element) {
        modCount++;
        Object ret = buffer[writeIndex];
        buffer[writeIndex] = element;
        writeIndex = ++writeIndex % buffer.length;
        if (size < buffer.length) {
            size++;
        }
        return (T)ret;
    }

    @Override
    public Iterator<T> iterator() {
        return new RingBufferIterator();
    }

    public class RingBufferIterator implements Iterator<T> {

        /**
         * Snapshot taken at creation. Any push afterwards makes next throw, although hasNext does
         * not check.
         */
        private final int expectedModCount = modCount;

        /**
         * Continuing the capacity 3 example, iteration begins at (1-3+3)%3 = 1 and yields b, c, d.
         */
        private int remaining = size;

        @Override
        public boolean hasNext() {
            return remaining > 0;
        }

        @Override
        public T next() {

            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            // oldest remaining element, counted back from the write position
            @SuppressWarnings("unchecked")
            T data = (T) buffer[(writeIndex - remaining + buffer.length) % buffer.length];
            remaining--;
            return data;
        }
    }

}
