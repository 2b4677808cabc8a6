/*
 * A RecyclerExtDataItem whose binding and position lookup run only through the instrumentation
 * hook. When the hook does not take the id, onBindViewHolder does nothing and getItemPosition
 * returns -1.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public class PositionAwareDataItem<T extends CustomRecyclerViewHolder, D> extends RecyclerExtDataItem<T, D> {
    private static transient ISurgeon $surgeonFlag;

    public PositionAwareDataItem(D extInfo) {
        super(extInfo);
    }

    public PositionAwareDataItem(D extInfo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(extInfo, onItemEventListener);
    }

    @Override
    public void onBindViewHolder(T holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }

    /**
     * -1 is returned whenever the hook does not take id "2". When it does, the unboxing cast
     * requires the dispatch to return a non-null Integer.
     */
    public int getItemPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return -1;
    }
}
