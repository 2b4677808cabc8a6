/*
 * Binds one line of styled text in a recycler list row, with spacer views above and below it. The
 * styling comes from the CommonTextModel held as the item's data. Each optional attribute is
 * applied only when it has a non-default value. When the ISurgeon hook reports support for a key,
 * it replaces getLayoutId or onBindViewHolder entirely.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.CommonTextModel;
import com.taobao.movie.android.community.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class CommonTextItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Chooses whether the bottom space is VISIBLE or GONE at bind; the one-argument constructor
     * sets it to true.
     */
    private boolean visible;

    /**
     * Looks up the text view and both spacers once, at holder creation, from the inflated
     * common_text_item layout.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private Space bottomSpace = ((Space) findViewById(R.id.bottom_space));
        private TextView tagTxt = ((TextView) findViewById(R.id.tag_txt));
        private Space topSpace = ((Space) findViewById(R.id.top_space));

        static Space getBottomSpace(ViewHolder holder) {
            return holder.bottomSpace;
        }

        static TextView getTagTxt(ViewHolder holder) {
            return holder.tagTxt;
        }

        static Space getTopSpace(ViewHolder holder) {
            return holder.topSpace;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CommonTextItem(CommonTextModel component) {
        super(component);
        this.visible = true;
    }

    public CommonTextItem(CommonTextModel component, boolean hasDivider) {
        super(component);
        this.visible = hasDivider;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without hook support for key "2" the layout is always common_text_item; otherwise the
        // hook's returned number is used as the layout id.
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return R.layout.common_text_item;
        }
        return ((Number) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        // A supporting hook replaces the whole bind, so none of the steps below run.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ViewHolder.getTagTxt(holder).setText(((CommonTextModel) this.data).text);
        ViewHolder.getBottomSpace(holder).setVisibility(this.visible ? 0 : 8);
        // Color, size, typeface and background treat 0 or null as unset; the view then keeps
        // whatever it currently has.
        if (((CommonTextModel) this.data).textColor != 0) {
            ViewHolder.getTagTxt(holder).setTextColor(ResourceUtils.getColor(((CommonTextModel) this.data).textColor));
        }
        if (((CommonTextModel) this.data).textSize != 0) {
            // The size is in dp, e.g. textSize 14 becomes 14dp scaled by display density.
            ViewHolder.getTagTxt(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) ((CommonTextModel) this.data).textSize);
        }
        if (((CommonTextModel) this.data).textType != null) {
            ViewHolder.getTagTxt(holder).setTypeface(((CommonTextModel) this.data).textType);
        }
        int bgColorRes = ((CommonTextModel) this.data).bgColor;
        if (bgColorRes != 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColor(bgColorRes));
        }
        // Zero is a valid padding and collapses the space to no height; only negative values skip
        // it. Values are dp, e.g. 8 at density 3 gives 24px.
        if (((CommonTextModel) this.data).bottomPadding >= 0) {
            ViewHolder.getBottomSpace(holder).getLayoutParams().height = DensityUtil4.dp2px((float) ((CommonTextModel) this.data).bottomPadding);
        }
        if (((CommonTextModel) this.data).topPadding >= 0) {
            ViewHolder.getTopSpace(holder).getLayoutParams().height = DensityUtil4.dp2px((float) ((CommonTextModel) this.data).topPadding);
        }
        // Only the Android Gravity values LEFT (3), RIGHT (5), CENTER (17), TOP (48) and BOTTOM
        // (80) are applied; combined flags such as 19 are ignored.
        if (((CommonTextModel) this.data).gravity == 3 || ((CommonTextModel) this.data).gravity == 5 || ((CommonTextModel) this.data).gravity == 17 || ((CommonTextModel) this.data).gravity == 48 || ((CommonTextModel) this.data).gravity == 80) {
            ViewHolder.getTagTxt(holder).setGravity(((CommonTextModel) this.data).gravity);
        }
        // Item height and both horizontal margins are applied only when the left margin is
        // non-zero; a right margin alone has no effect, and top and bottom margins are forced to
        // 0.
        if (((CommonTextModel) this.data).textMarginLeft != 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ViewHolder.getTagTxt(holder).getLayoutParams();
            if (((CommonTextModel) this.data).itemHeight > 0.0f) {
                params.height = DensityUtil4.dp2px(((CommonTextModel) this.data).itemHeight);
            }
            params.setMargins(DensityUtil4.dp2px((float) ((CommonTextModel) this.data).textMarginLeft), 0, DensityUtil4.dp2px((float) ((CommonTextModel) this.data).textMarginRight), 0);
            ViewHolder.getTagTxt(holder).setLayoutParams(params);
        }
    }
}
