/*
 * Recycler list item that shows a single String as a tag: it supplies the tagitem layout and
 * writes its data into the tag_name TextView. Binding checks the surgeon flag with a negated test,
 * running the local body when id 2 is not supported and dispatching otherwise.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class TagListItem2 extends RecyclerDataItem<CustomRecyclerViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    protected TagListItem2() {
        // The item starts with null data; if data is still null at binding, setText shows empty
        // text.
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return R.layout.tagitem;
        }
    }

    @Override
    public void onBindViewHolder(CustomRecyclerViewHolder viewHolder) {
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            TextView v = holder.itemView.findViewById(R.id.tag_name);
            v.setText((CharSequence) this.data);
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, holder});
    }
}
