/*
 * List of elements tagged with one integer priority, built by delegating every List operation to
 * an inner list. OverlayTaskQueue uses it as one group of tasks that share a priority and orders
 * groups by that value. remove(int) differs from the delegate by returning null on an empty list,
 * and toString prefixes the priority.
 */
package com.taobao.movie.android.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class PriorityList<E> implements List<E> {
    /**
     * The two-argument constructor stores the given list itself, so changes through either
     * reference are shared.
     */
    private List<E> tasks;
    /**
     * Protected, so same-package code such as the queue's sort comparator reads it directly.
     */
    protected int priority = 0;

    public PriorityList(int priority) {
        // Starts with an empty ArrayList.
        this(priority, new ArrayList<>());
    }

    public PriorityList(int priority, @NonNull List<E> tasks) {
        this.priority = priority;
        this.tasks = tasks;
    }

    @Override
    public void add(int index, E element) {
        tasks.add(index, element);
    }

    @Override
    public boolean add(E e) {
        return tasks.add(e);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> c) {
        return tasks.addAll(index, c);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        return tasks.addAll(c);
    }

    @Override
    public void clear() {
        tasks.clear();
    }

    @Override
    public boolean contains(@Nullable Object o) {
        return tasks.contains(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return tasks.containsAll(c);
    }

    @Override
    public E get(int index) {
        return tasks.get(index);
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int indexOf(@Nullable Object o) {
        return tasks.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return tasks.iterator();
    }

    @Override
    public int lastIndexOf(@Nullable Object o) {
        return tasks.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator() {
        return tasks.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int index) {
        return tasks.listIterator(index);
    }

    @Nullable
    @Override
    public E remove(int index) {
        // An empty list returns null instead of throwing, which lets OverlayTaskQueue.pop yield
        // null for a drained group; a bad index on a non-empty list still throws.
        if (tasks.size() > 0) {
            return tasks.remove(index);
        }
        return null;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        // Removes the first element that is equal to the argument.
        return tasks.remove(o);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        return tasks.removeAll(c);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        return tasks.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        return tasks.set(index, element);
    }

    @Override
    public int size() {
        return tasks.size();
    }

    @NonNull
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return tasks.subList(fromIndex, toIndex);
    }

    @Nullable
    @Override
    public Object[] toArray() {
        return tasks.toArray();
    }

    @Override
    public <T> T[] toArray(@Nullable T[] a) {
        return tasks.toArray(a);
    }

    @NonNull
    @Override
    public String toString() {
        // Priority 2 with tasks a and b gives "[2][a, b]".
        return "[" + priority + "]" + Arrays.toString(tasks.toArray());
    }
}
