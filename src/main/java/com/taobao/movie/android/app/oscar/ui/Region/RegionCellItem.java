/*
 * Binds one city cell in the grid. data is the RegionMo given to the constructor, and the cell
 * shows its name. When that city code matches userRegion, the cell uses the highlighted background
 * and red text; otherwise it uses the normal background and text colour. Clicks go to a
 * RegionCellClickListener built with this item. When data is null, nothing is bound and no click
 * listener is set.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;

import unnamed.DensityUtil4;

//显示单个城市的view
public class RegionCellItem extends RegionBaseItem {

    public RegionCellItem(RegionMo region, RegionChangeHandler handler) {
        super(region, handler);
    }

    @Override
    public View createView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_cell_item,null);
        TextView view = v.findViewById(R.id.oscar_region_name);
        // Uses minimums rather than fixed sizes, so a long name can grow the cell beyond a third
        // of the screen minus 35dp.
        int width = (int)((DensityUtil4.getScreenWidth() - DensityUtil4.dipToPx(35))/3);
        view.setMinimumWidth(width);
        view.setMinimumHeight((int) DensityUtil4.dipToPx(30));
        return v;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        //每个地点的名字
        if (data != null) {
            viewHolder.name.setText(((RegionMo) data).regionName);
            Resources re = viewHolder.itemView.getContext().getResources();
            //是否为用户当前城市
            if (userRegion != null && ((RegionMo) data).cityCode.equals(userRegion.cityCode)) {
                viewHolder.name.setBackgroundDrawable(re.getDrawable(R.drawable.oscar_region_cell_current_bg));
                viewHolder.name.setTextColor(re.getColor(R.color.tpp_primary_red));
            } else {
                viewHolder.name.setBackgroundDrawable(re.getDrawable(R.drawable.oscar_region_cell_bg));
                viewHolder.name.setTextColor(re.getColor(R.color.common_text_color11));
            }
            // The listener gets this item, giving it the region and the handler passed to the
            // constructor.
            viewHolder.itemView.setOnClickListener(new RegionCellClickListener(this));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.oscar_region_name);
        }
    }

}
