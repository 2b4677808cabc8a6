/*
 * ItemAdapter for the superslim LayoutManager. After normal binding, it rebuilds each row's layout
 * params with a section id and a header flag.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

public class SlimItemAdapter extends ItemAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemHolder.RecyclerHolder) holder, position);
    }

    public SlimItemAdapter(Context context) {
        super(context);

    }

    @Override
    public void bindItemViewHolder(ItemHolder.RecyclerHolder holder, int position) {
        super.bindItemViewHolder(holder, position);
        if (holder != null) {
            final View child = holder.itemView;
            final LayoutManager.LayoutParams lp = LayoutManager.LayoutParams.b(child.getLayoutParams());

            if (items.get(position) instanceof PositionedItem) {
                PositionedItem item = (PositionedItem) items.get(position);
                // Header rows get extra layout settings in addition to their own sectionId and
                // header flag.
                if (item.header) {
                    //如果是Header，则需要单独设一行
                    lp.b = 17;
                    lp.f = true;
                    lp.e = true;
                }
                lp.a(item.sectionId);
                lp.a = item.header;

            } else {

                // A row that is not a PositionedItem takes the section of the nearest header above
                // it.
                lp.a(findHeaderSectionId(position));
                lp.a = false;
            }
            lp.b(LinearSLM.a);
            child.setLayoutParams(lp);
        }
    }

    /**
     * Scans backward from position - 1. Example: items [header of section 3, X, Y] give 3 for
     * position 2, and a position with no header above it gives 0.
     */
    public int findHeaderSectionId(int position) {
        for (int i = position - 1; i >= 0; i--) {
            ListItem item = items.get(i);
            if (item instanceof PositionedItem && ((PositionedItem) item).header) {
                return ((PositionedItem) item).sectionId;
            }
        }
        return 0;
    }
}
