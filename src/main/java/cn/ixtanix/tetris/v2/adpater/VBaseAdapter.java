/*
 * Base vlayout delegate adapter that binds a list of ISection items to VBaseViewHolder instances.
 * Item view types come from each section's getType, binding hands the section at a position to the
 * holder's setData, and recycling forwards to the holder's onRecycled. Each method first offers
 * the call to the static instrumentation hook under its own key and skips its local body when the
 * hook supports that key.
 */
package cn.ixtanix.tetris.v2.adpater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.v2.structure.section.ISection;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public abstract class VBaseAdapter<T extends ISection, VH extends VBaseViewHolder> extends DelegateAdapter.Adapter {
    private static transient ISurgeon $surgeonFlag;

    public List<T> getData() {
        if (InstrumentAPI.support(this.$surgeonFlag, "4")) {
            return (List) this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            return (LayoutHelper) this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (InstrumentAPI.support(this.$surgeonFlag, "8")) {
            return ((Long) this.$surgeonFlag.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(position)})).longValue();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (InstrumentAPI.support(this.$surgeonFlag, "9")) {
            return ((Integer) this.$surgeonFlag.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(position)})).intValue();
        }
        // Reads the section at position from getData, so the list a subclass returns must cover
        // every position RecyclerView asks about.
        return ((ISection) getData().get(position)).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VBaseViewHolder viewHolder = (VBaseViewHolder) holder;
        if (InstrumentAPI.support(this.$surgeonFlag, "10")) {
            this.$surgeonFlag.surgeon$dispatch("10", new Object[]{this, viewHolder, Integer.valueOf(position)});
        } else if (viewHolder != null) {
            viewHolder.setData(getData().get(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        VBaseViewHolder viewHolder = (VBaseViewHolder) holder;
        if (InstrumentAPI.support(this.$surgeonFlag, "11")) {
            this.$surgeonFlag.surgeon$dispatch("11", new Object[]{this, viewHolder});
            return;
        }
        // The framework recycle step runs before the holder's own onRecycled.
        super.onViewRecycled(viewHolder);
        viewHolder.onRecycled();
    }
}
