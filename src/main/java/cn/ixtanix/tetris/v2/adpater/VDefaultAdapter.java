/*
 * Default adapter for ISection lists that, without an instrumentation hook, reports zero items
 * and, when asked to create a holder, logs the view type and passes it to ViewTypeMapper.map and
 * DinamicTemplateCache.findTemplateById.
 */
package cn.ixtanix.tetris.v2.adpater;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.v2.structure.section.ISection;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DinamicTemplateCache;
import unnamed.TetrisLogger;
import unnamed.ViewTypeMapper;

public class VDefaultAdapter<T extends ISection> extends VBaseAdapter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            return ((Integer) this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        // With no hook supporting key "1" the count is zero, so RecyclerView requests no holders
        // from this adapter.
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            return (VBaseViewHolder) this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, parent, Integer.valueOf(viewType)});
        }
        TetrisLogger.debug("VDefaultAdapter", "onCreateViewHolder for viewType : " + viewType);
        ViewTypeMapper.map(viewType);
        DinamicTemplateCache.findTemplateById(viewType);
        throw null;
    }
}
