package com.taobao.movie.android.arch.recyclerview;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps the list an adapter shows and moves it to each submitted list: the difference is worked
 * out on a background thread and applied on the main thread, where the update callback hears the
 * changes. Only the latest submission is applied; a diff that finishes after a newer submit is
 * dropped. After each new list is in place the latch callback, if set, receives it.
 */
public class AsyncListDiffer<T> {

    /** Told of each list once it has become the current one. */
    public interface OnLatchListCallback<T> {
        void onLatchList(@NonNull List<T> currentList);
    }

    private static final Executor BACKGROUND = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ListUpdateCallback updateCallback;
    private final DiffUtil.ItemCallback<T> itemCallback;
    @Nullable
    private List<T> list;
    @NonNull
    private List<T> readOnlyList = Collections.emptyList();
    private int maxScheduledGeneration;
    @Nullable
    private OnLatchListCallback<T> latchCallback;

    public AsyncListDiffer(@NonNull ListUpdateCallback updateCallback, @NonNull DiffUtil.ItemCallback<T> itemCallback) {
        this.updateCallback = updateCallback;
        this.itemCallback = itemCallback;
    }

    /** Read-only; empty until the first list is applied. */
    @NonNull
    public List<T> getCurrentList() {
        return readOnlyList;
    }

    @Nullable
    public OnLatchListCallback<T> getLatchCallback() {
        return latchCallback;
    }

    public void setLatchCallback(@Nullable OnLatchListCallback<T> latchCallback) {
        this.latchCallback = latchCallback;
    }

    /**
     * The same list instance again is ignored. Null or an empty list, and the first list, are
     * applied at once without a diff; a later list is diffed in the background.
     */
    public void submitList(@Nullable List<T> newList) {
        final int generation = ++maxScheduledGeneration;
        if (newList == list) {
            return;
        }
        if (newList == null) {
            int count = list == null ? 0 : list.size();
            list = null;
            readOnlyList = Collections.emptyList();
            updateCallback.onRemoved(0, count);
            onLatched();
            return;
        }
        if (list == null) {
            list = newList;
            readOnlyList = Collections.unmodifiableList(newList);
            updateCallback.onInserted(0, newList.size());
            onLatched();
            return;
        }
        BACKGROUND.execute(new Task<>(this, new ArrayList<>(list), newList, generation));
    }

    private void latchList(@NonNull List<T> newList, @NonNull DiffUtil.DiffResult diffResult) {
        list = newList;
        readOnlyList = Collections.unmodifiableList(newList);
        diffResult.dispatchUpdatesTo(updateCallback);
        onLatched();
    }

    private void onLatched() {
        if (latchCallback != null) {
            latchCallback.onLatchList(readOnlyList);
        }
    }

    /** One diff between the old and the new list, run on the background executor. */
    public static class Task<T> implements Runnable {
        private final AsyncListDiffer<T> differ;
        private final List<T> oldList;
        private final List<T> newList;
        private final int generation;

        Task(AsyncListDiffer<T> differ, List<T> oldList, List<T> newList, int generation) {
            this.differ = differ;
            this.oldList = oldList;
            this.newList = newList;
            this.generation = generation;
        }

        @Override
        public void run() {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldList.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldList.get(oldPosition);
                    T newItem = newList.get(newPosition);
                    if (oldItem != null && newItem != null) {
                        return differ.itemCallback.areItemsTheSame(oldItem, newItem);
                    }
                    return oldItem == null && newItem == null;
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldList.get(oldPosition);
                    T newItem = newList.get(newPosition);
                    if (oldItem != null && newItem != null) {
                        return differ.itemCallback.areContentsTheSame(oldItem, newItem);
                    }
                    return oldItem == null && newItem == null;
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldPosition, int newPosition) {
                    T oldItem = oldList.get(oldPosition);
                    T newItem = newList.get(newPosition);
                    if (oldItem != null && newItem != null) {
                        return differ.itemCallback.getChangePayload(oldItem, newItem);
                    }
                    return null;
                }
            });
            MAIN.post(() -> applyDiffResult(this, result));
        }

        /** On the main thread: applies the result unless a newer list was submitted meanwhile. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static void applyDiffResult(Task task, DiffUtil.DiffResult result) {
            if (task.differ.maxScheduledGeneration == task.generation) {
                dispatchDiffResult(task, result);
            }
        }

        /** Makes the task's new list current and tells the update callback of the changes. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static void dispatchDiffResult(Task task, DiffUtil.DiffResult result) {
            task.differ.latchList(task.newList, result);
        }
    }
}
