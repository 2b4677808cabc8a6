/*
 * Forwards DiffUtil list-update callbacks to a RecyclerView adapter's matching notify calls and
 * writes a debug log line after each one. Every method first reads the static $surgeonFlag hook
 * and asks InstrumentAPI.support whether it handles that method's key. When it does, the whole
 * call goes to surgeon$dispatch with the arguments boxed, and neither the adapter nor the log is
 * touched.
 */
package com.alibaba.pictures.richtext.sdk.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AdapterListUpdateWithLog implements ListUpdateCallback {
    /**
     * Static, so one value governs every instance; each callback reads it once into a local before
     * checking it.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Receives every notification; positions and counts pass through unchanged, so they must be in
     * this adapter's own index space.
     */
    private final RecyclerView.Adapter adapter;

    public AdapterListUpdateWithLog(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onChanged(int position, int count, @Nullable Object payload) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(position), Integer.valueOf(count), payload});
        } else {
            // The payload is passed through as given, so a non-null one reaches RecyclerView's
            // partial-rebind path.
            this.adapter.notifyItemRangeChanged(position, count, payload);
            // Logged only after the adapter has been notified; logDebug prints only when
            // AppEnvironment reports a debuggable build.
            RichTextAdapter.logDebug("onChanged position=" + position + " count=" + count);
        }
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onInserted(int position, int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(position), Integer.valueOf(count)});
        } else {
            this.adapter.notifyItemRangeInserted(position, count);
            RichTextAdapter.logDebug("onInserted position=" + position + " count=" + count);
        }
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onMoved(int fromPosition, int toPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(fromPosition), Integer.valueOf(toPosition)});
        } else {
            // A move concerns a single item, so there is no count to pass or log.
            this.adapter.notifyItemMoved(fromPosition, toPosition);
            RichTextAdapter.logDebug("onMoved fromPosition=" + fromPosition + " toPosition=" + toPosition);
        }
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onRemoved(int position, int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position), Integer.valueOf(count)});
        } else {
            // Example: removing 2 items from position 4 becomes notifyItemRangeRemoved(4, 2) and
            // logs "onRemoved position=4 count=2".
            this.adapter.notifyItemRangeRemoved(position, count);
            RichTextAdapter.logDebug("onRemoved position=" + position + " count=" + count);
        }
    }
}
