/*
 * Relays each DiffUtil list update to the wrapped RecyclerView adapter as the matching notifyItem
 * call and then writes a debug line through ProjectAdapter.log, so every insert, remove, move and
 * change from ProjectAdapter.updateList is both applied and traced.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards list updates to the adapter and logs each of them.
 */
public class AdapterListUpdateCallbackWithLog implements ListUpdateCallback {

    /**
     * Receives every notification, so it must already hold the new list when updates are
     * dispatched.
     */
    private final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallbackWithLog(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
        ProjectAdapter.log("onInserted position=" + position + " count=" + count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
        ProjectAdapter.log("onRemoved position=" + position + " count=" + count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
        ProjectAdapter.log("onMoved fromPosition=" + fromPosition + " toPosition=" + toPosition);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        // The payload goes to the adapter for partial rebinds but is left out of the log line.
        adapter.notifyItemRangeChanged(position, count, payload);
        ProjectAdapter.log("onChanged position=" + position + " count=" + count);
    }

}
