/*
 * Holds the top background row of a list. It inflates tm_vip_top_image_item into the parent
 * without attaching it and keeps the tm_vip_top_layout FrameLayout in bg.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ViewInflaterKt;

public final class ProjectTmVipTopBgViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private final FrameLayout bg = ((FrameLayout) this.itemView.findViewById(R.id.tm_vip_top_layout));

    public ProjectTmVipTopBgViewHolder(@NotNull ViewGroup viewGroup) {
        super(ViewInflaterKt.inflaterOf(viewGroup, "parent").inflate(R.layout.tm_vip_top_image_item, viewGroup, false));
    }

    /**
     * Does work only through surgeon$dispatch when InstrumentAPI.support accepts key "1";
     * otherwise the row keeps its inflated look.
     */
    public final void handleView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
