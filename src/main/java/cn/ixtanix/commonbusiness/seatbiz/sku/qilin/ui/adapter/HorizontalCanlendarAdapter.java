/*
 * Adapts a list of MonthEntity items to a horizontal RecyclerView of month labels, with one
 * position marked as selected. setMonths swaps in a new list together with a selection, and
 * setSelectedIndex moves only the selection; both redraw every row. Binding writes each row's
 * position into its MonthEntity and colors the label by selection. The highlight color depends on
 * a pioneer flag read once in the constructor. Each row is tagged with its entity and shares one
 * click listener, so the listener can tell which month was tapped from the view's tag.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.widget.MonthEntity;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;
import unnamed.FormatUtil;

public class HorizontalCanlendarAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    private View.OnClickListener clickListener;
    private Context context;
    /**
     * Read once in the constructor; it stays false when no app config provider is available, and
     * later config changes are not picked up.
     */
    private boolean isPioneerOpen = false;
    private List<MonthEntity> months = new ArrayList();
    /**
     * Position drawn in the highlight color. It is not bounds-checked, so a value outside the list
     * leaves every row grey.
     */
    private int selectedIndex = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Field initializers run after the super constructor has set itemView, so this lookup
         * finds the inflated label.
         */
        private TextView mTitleTv = ((TextView) this.itemView.findViewById(R.id.tv_date));

        public ViewHolder() {
            super(LayoutInflater.from(HorizontalCanlendarAdapter.this.context).inflate(R.layout.fragment_project_sku_date_item, (ViewGroup) null));
        }

        public void handlerCategoryView(MonthEntity monthEntity, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, monthEntity, Integer.valueOf(i)});
                return;
            }
            // A null entity leaves the recycled row with whatever text, color, tag and listener it
            // was last bound with.
            if (monthEntity != null) {
                int color = HorizontalCanlendarAdapter.this.context.getResources().getColor(R.color.color_FF2869);
                if (HorizontalCanlendarAdapter.this.isPioneerOpen) {
                    color = HorizontalCanlendarAdapter.this.context.getResources().getColor(R.color.color_FF7600);
                }
                if (HorizontalCanlendarAdapter.this.selectedIndex == i) {
                    this.mTitleTv.setTextColor(color);
                } else {
                    this.mTitleTv.setTextColor(HorizontalCanlendarAdapter.this.context.getResources().getColor(R.color.color_9C9CA5));
                }
                if (monthEntity.isShowYear) {
                    // With isShowYear set, the label is the year, "年", the formatted month and
                    // "月"; otherwise only the month part is shown.
                    this.mTitleTv.setText(monthEntity.year + "年" + FormatUtil.format(monthEntity.month) + "月");
                } else {
                    this.mTitleTv.setText(FormatUtil.format(monthEntity.month) + "月");
                }
                // The shared click listener reads the tapped month back from this tag, because one
                // listener instance serves every row.
                this.itemView.setTag(monthEntity);
                this.itemView.setOnClickListener(HorizontalCanlendarAdapter.this.clickListener);
            }
        }
    }

    public HorizontalCanlendarAdapter(Context context2, View.OnClickListener onClickListener2) {
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            this.isPioneerOpen = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }
        this.context = context2;
        this.clickListener = onClickListener2;
    }

    public void setMonths(List<MonthEntity> list, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, list, Integer.valueOf(i)});
            return;
        }
        // When CollectionUtils5.sizeOf reports no items, the call returns without touching the
        // current months or selection, so an empty update never blanks the strip.
        if (CollectionUtils5.sizeOf(list) <= 0) {
            return;
        }
        this.selectedIndex = i;
        // The caller's list is stored as given, and onBindViewHolder later writes positions into
        // its entities.
        this.months = list;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.selectedIndex = i;
        // A full refresh is used so that both the previously selected row and the newly selected
        // one are recolored.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        List<MonthEntity> list = this.months;
        // Guards the count against a null list; setMonths never stores an empty one.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, Integer.valueOf(i)});
        } else if (viewHolder instanceof ViewHolder) {
            MonthEntity monthEntity = this.months.get(i);
            // Writes the row position into the entity on each bind, so index matches the position
            // the entity was last shown at.
            monthEntity.index = i;
            ((ViewHolder) viewHolder).handlerCategoryView(monthEntity, i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, Integer.valueOf(i)});
        }
        // The view type is ignored because the adapter has only one kind of row.
        return new ViewHolder();
    }
}
