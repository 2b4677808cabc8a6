/*
 * Declares a deprecated RecyclerView adapter for day rows built from DayEntity. Its holder looks
 * up date, week, tag, background and left/right edge views from its item layout. On the path
 * without the ISurgeon hook, getItemCount returns zero, so the RecyclerView asks for no rows.
 * Every method first offers the call to the installed ISurgeon under its own id and returns
 * whatever that produces.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.widget.DayEntity;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@Deprecated
public class HorizontalSimpleDateAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        /**
         * These lookups run after the super constructor has inflated the item layout and set
         * itemView.
         */
        private TextView mDateTv = ((TextView) this.itemView.findViewById(R.id.tv_date));
        private View mLeftView = this.itemView.findViewById(R.id.left_view);
        private View mRightView = this.itemView.findViewById(R.id.right_view);
        private TextView mTagTv = ((TextView) this.itemView.findViewById(R.id.tv_tag));
        private View mBgView = this.itemView.findViewById(R.id.view_bg);
        private TextView mWeekTv = ((TextView) this.itemView.findViewById(R.id.tv_week));

        public ViewHolder() {
            super(LayoutInflater.from(null).inflate(R.layout.fragment_sku_ncov_simple_date_item, (ViewGroup) null));
        }

        public void handlerView(DayEntity dayEntity, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, dayEntity, Integer.valueOf(i)});
                return;
            }
            if (dayEntity != null) {
                // Both edge views are reset to GONE (8) first because holders are recycled. Only
                // position 0 then has its left edge set to VISIBLE (0).
                this.mLeftView.setVisibility(8);
                this.mRightView.setVisibility(8);
                if (i == 0) {
                    this.mLeftView.setVisibility(0);
                }
                throw null;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, viewHolder, Integer.valueOf(i)});
            return;
        }
        if (viewHolder instanceof ViewHolder) {
            throw null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup, Integer.valueOf(i)});
        }
        // The view type is ignored; every row uses the same holder.
        return new ViewHolder();
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Without the hook, the adapter reports no items, so the RecyclerView never calls
        // onCreateViewHolder or onBindViewHolder for it.
        return 0;
    }
}
