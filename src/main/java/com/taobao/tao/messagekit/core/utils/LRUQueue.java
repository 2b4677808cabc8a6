package com.taobao.tao.messagekit.core.utils;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class LRUQueue<T extends Comparable<T>> extends LinkedBlockingQueue<T> {
    public LRUQueue(int size) {
        super(size);
    }

    // Drops an equal element before adding and evicts the head when full; returns true if an equal element was dropped.
    @Override
    public boolean add(T msg) {
        boolean replaceSame = false;
        synchronized (this) {
            // A null message is ignored and returns false.
            if (msg != null) {
                Iterator<T> it = iterator();
                while (it.hasNext()) {
                    T head = it.next();
                    int cp = head.compareTo(msg);
                    if (cp == 0) {
                        replaceSame = true;
                        remove(head);
                        break;
                    }
                }
                // Evicts the oldest element only if the queue is still full after an equal one was
                // dropped, leaving room for super.add, which throws when full.
                if (remainingCapacity() <= 0) {
                    remove();
                }
                super.add(msg);
            }
        }
        return replaceSame;
    }
}
