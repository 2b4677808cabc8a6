/*
 * Shows a promotion section title in a RecyclerView row. The constructor inflates
 * pic_promotion_title_item, and handleView then either hides the row or fills its TextView from a
 * Title.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Title;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ViewInflaterKt;

public final class ProjectTitleViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Field initializers run after the super constructor, so itemView is already set when this
     * lookup happens.
     */
    private final TextView title = ((TextView) this.itemView.findViewById(R.id.item_promotion_title));

    public ProjectTitleViewHolder(@NotNull ViewGroup viewGroup) {
        super(ViewInflaterKt.inflaterOf(viewGroup, "parent").inflate(R.layout.pic_promotion_title_item, viewGroup, false));
    }

    /**
     * A null Title or an empty title string sets the row to GONE, so it takes no space. A
     * non-empty title makes the row VISIBLE again, which matters when a recycled holder was hidden
     * earlier, and draws the text bold through the paint's fake-bold flag.
     */
    public final void handleView(@Nullable Title title) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, title});
        } else if (title == null || TextUtils.isEmpty(title.title)) {
            this.itemView.setVisibility(View.GONE);
        } else {
            this.itemView.setVisibility(View.VISIBLE);
            this.title.setText(title.title);
            this.title.getPaint().setFakeBoldText(true);
        }
    }
}
