/*
 * Holds the bottom row of the promotion list. The constructor inflates
 * fragment_sku_ncov_promotion_item_bottom against the parent without attaching it, because
 * RecyclerView adds item views itself.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ViewInflaterKt;

public final class BottomVH extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;

    public BottomVH(@NotNull ViewGroup viewGroup) {
        super(ViewInflaterKt.inflaterOf(viewGroup, "parent").inflate(R.layout.fragment_sku_ncov_promotion_item_bottom, viewGroup, false));
    }

    /**
     * Binding runs through surgeon$dispatch only when InstrumentAPI.support accepts key "1";
     * otherwise the inflated layout stays as it is.
     */
    public final void handleView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
