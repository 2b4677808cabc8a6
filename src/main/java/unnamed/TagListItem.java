/*
 * A recycler list item that shows one string in the tag_name TextView of the tagitem layout.
 * Indexes 1 and 2 let $surgeonFlag supply the layout or take over binding.
 */
package unnamed;

import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.trade.R;

public class TagListItem extends RecyclerDataItem<CustomRecyclerViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public TagListItem(String content) {
        super(content);
        // Set after super(content), so every new item starts out marked dirty.
        dirty = true;
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.tagitem;
    }

    @Override
    public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, holder});
        } else {
            // The view is looked up on each bind; the layout must contain a TextView with id
            // tag_name, or setText is called on null.
            TextView textView = holder.itemView.findViewById(R.id.tag_name);
            textView.setText(data);
        }
    }
}
