/*
 * RecyclerView list item built around a Long value. It supplies its own layout resource and, on
 * bind, formats that value into a tip string shown in the desc TextView. Both methods first offer
 * the call to the instrumentation hook and return early when the hook takes it.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class MineHeaderItem extends RecyclerExtDataItem<CustomRecyclerViewHolder, Long> {
    private static transient ISurgeon $surgeonFlag;

    public MineHeaderItem(Long value) {
        super(value);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.mine_header_item;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(CustomRecyclerViewHolder viewHolder) {
        CustomRecyclerViewHolder customRecyclerViewHolder = (CustomRecyclerViewHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, customRecyclerViewHolder});
            return;
        }
        // The item view's resources format the mine_header_tip string with the stored Long as its
        // argument. That string is written into the desc view.
        Resources resources = customRecyclerViewHolder.itemView.getResources();
        ((TextView) customRecyclerViewHolder.findViewById(R.id.desc)).setText(resources.getString(R.string.mine_header_tip, this.data));
    }
}
