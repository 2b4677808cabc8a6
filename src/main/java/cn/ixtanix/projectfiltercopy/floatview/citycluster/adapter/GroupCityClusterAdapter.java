/*
 * Lays out the clusters of one CityClusterGroupBean as tappable text cells and reports taps
 * through an OnCityClusterItemClickListener. When a cell is bound, its highlight is chosen by
 * comparing the cluster with the group's _selectedBean, and the cluster is stored in the cell's
 * tag. A single shared OnClickListener reads that tag back on a tap and passes it to the listener.
 * setGroupBean does not refresh the list by itself, so a notify call must follow it, as the owning
 * holder does. Each method defers to $surgeonFlag when that takes its key.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.floatview.citycluster.OnCityClusterItemClickListener;
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean;
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterGroupBean;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ColorResolver;
import unnamed.TextViewHelper2;
import unnamed.ThemeAttrUtils;

public class GroupCityClusterAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    /**
     * Null until the first setGroupBean; while it is null, getItemCount and onBindViewHolder
     * report and bind no cells.
     */
    private CityClusterGroupBean groupBean;
    private OnCityClusterItemClickListener clickListener;

    public GroupCityClusterAdapter(Context context){
        this.context = context;
    }

    public void setGroupBean(CityClusterGroupBean groupBean) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, groupBean});
        } else {
            this.groupBean = groupBean;
        }

    }

    public void setClickListener(OnCityClusterItemClickListener clickListener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, clickListener});
        } else {
            this.clickListener = clickListener;
        }
    }

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        // A null bean and a null list both count as empty, giving 0.
        if (groupBean == null || groupBean.getList() == null) {
            return 0;
        }
        return groupBean.getList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the dispatch check, so every holder passed in must be a
        // CityClusterGroupViewHolder.
        CityClusterGroupViewHolder viewHolder = (CityClusterGroupViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, viewHolder, Integer.valueOf(position)});
        } else if (groupBean != null && groupBean.getList() != null && position < groupBean.getList().size()) {
            viewHolder.handleView(groupBean.getList().get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (CityClusterGroupViewHolder) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, parent, Integer.valueOf(viewType)});
        }
        return new CityClusterGroupViewHolder();
    }

    public class CityClusterGroupViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;

        private TextView mBtnDesTV;

        public CityClusterGroupViewHolder() {
            super(LayoutInflater.from(GroupCityClusterAdapter.this.context).inflate(R.layout.layout_select_artist_group_list_item, null));
            mBtnDesTV = itemView.findViewById(R.id.select_artist_list_item);

            // itemClickListener is a field initializer of the outer adapter, so it is set before
            // any holder exists; one instance serves all cells.
            itemView.setOnClickListener(GroupCityClusterAdapter.this.itemClickListener);
        }

        /**
         * groupBean is read without a null check, so this relies on onBindViewHolder having tested
         * it first.
         */
        public void handleView(CityClusterBean bean, int position) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bean, Integer.valueOf(position)});
            } else {
                if (bean == null) {
                    return;
                }
                CityClusterBean mSelectBean = groupBean.get_selectedBean();
                boolean isSelected = false;
                // A valid cluster is highlighted only when the selected bean has a non-empty value
                // equal to its own. For example, with selected value "x", the cell whose value is
                // "x" lights up and a cell with "y" does not. Any other entry is highlighted when
                // the selected bean's type is 0.
                if (bean.judgeIsValidCityCluster()) {
                    isSelected = mSelectBean != null && !TextUtils.isEmpty(mSelectBean.getValue()) && TextUtils.equals(mSelectBean.getValue(), bean.getValue());
                } else {
                    // With no selection yet, the non-cluster entry counts as selected
                    isSelected = mSelectBean == null || (mSelectBean.getType() != null && mSelectBean.getType().intValue() == 0);
                }
                // Both branches set boldness, background and text color, so a recycled cell never
                // keeps the look of its previous position.
                if (isSelected) {
                    mBtnDesTV.getPaint().setFakeBoldText(true);
                    mBtnDesTV.setBackground(ColorResolver.Companion.getDrawable(context, R.drawable.bricks_channel_select_float_item_check_bg));
                    mBtnDesTV.setTextColor(ThemeAttrUtils.resolveColor(context, R.attr.cb_primary));
                } else {
                    mBtnDesTV.getPaint().setFakeBoldText(false);
                    mBtnDesTV.setBackground(ColorResolver.Companion.getDrawable(context, R.drawable.bricks_channel_select_float_item_bg));
                    mBtnDesTV.setTextColor(ThemeAttrUtils.resolveColor(context, R.attr.color_neutral_1));
                }
                mBtnDesTV.setText(bean.getName());
                // The click listener reads this tag back; a cell without it ignores taps.
                itemView.setTag(bean);
            }
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        private transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }

            if (TextViewHelper2.shouldIgnoreClick(v)) {
                return;
            }

            // instanceof is false for a null tag, so cells that were never bound are ignored here.
            if (!(v.getTag() instanceof CityClusterBean)) {
                return;
            }

            CityClusterBean bean = (CityClusterBean) v.getTag();
            if (bean == null) {
                return;
            }
            // The listener is read at click time, so unlike in the outer adapter it may be set or
            // replaced after cells exist.
            if (GroupCityClusterAdapter.this.clickListener != null) {
                GroupCityClusterAdapter.this.clickListener.onCityClusterClick(bean);
            }
        }
    };

}
