/*
 * Builds view holders for a vertical list: each view type gets a DefaultLayerView inflated under
 * the parent and wrapped in a LayerViewHolder with the given context. If InstrumentAPI.support
 * accepts key "1" for the surgeon field, the call is dispatched to the surgeon and its result is
 * returned instead.
 */
package cn.ixtanix.tetris.core.holder;

import android.view.ViewGroup;

import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.view.DefaultLayerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VerticalVHFactory implements IViewHolderFactory {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public BaseViewHolder createHolder(int type, ViewGroup parent, BaseContext context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AbsViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, type, parent, context});
        }
        DefaultLayerView defaultLayerView = new DefaultLayerView(parent, type);
        return new LayerViewHolder(defaultLayerView, context);
    }
}
