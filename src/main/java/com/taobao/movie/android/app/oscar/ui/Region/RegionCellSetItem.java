/*
 * Shows one group of cities as a nested three-column grid. data is the group's list of regions.
 * Each bind builds a new ItemAdapter holding one RegionCellItem per region, and each cell gets the
 * parent's handler, userRegion and the group title. The ViewHolder is marked not recyclable and
 * sets up the grid layout and spacing once, when it is created.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.v2.ItemAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;

import java.util.List;

import unnamed.DensityUtil4;

public class RegionCellSetItem extends RegionBaseItem {
    /**
     * The group title, passed to every child cell through setCityCode.
     */
    private String title;
    //一个item包含一组RegionCellItem
    public RegionCellSetItem(List<RegionMo> cellList, RegionChangeHandler handler, String title) {
        super(cellList, handler);
        this.title = title;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_cell_set,null);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // data must be the List<RegionMo> given to the constructor. Each bind gives the holder a
        // fresh adapter with one new RegionCellItem per region.
        List<RegionMo> regions = (List<RegionMo>)data;
        // Replaces the adapter left from the constructor or an earlier bind, so cells from earlier
        // binds are not kept.
        viewHolder.itemAdapter = new ItemAdapter(viewHolder.itemView.getContext());
        viewHolder.recyclerView.setAdapter(viewHolder.itemAdapter);
        for(RegionMo region : regions) {
            RegionCellItem regionCellItem = new RegionCellItem(region, handler);
            regionCellItem.setUserRegion(userRegion);
            regionCellItem.setCityCode(title);
            viewHolder.itemAdapter.a(regionCellItem);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ItemAdapter itemAdapter;
        public ViewHolder(View v) {
            super(v);
            // Keeps RecyclerView from reusing this holder for other positions.
            setIsRecyclable(false);
            recyclerView = v.findViewById(R.id.recycler_view);
            // Starts with an empty adapter, which bindView replaces.
            itemAdapter = new ItemAdapter(v.getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(v.getContext(),3);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Items in the first column (positions 0, 3, 6 and so on) get no left gap; for
                    // example, position 4 gives 4 % 3 = 1, so it gets a 10dp left gap.
                    if (parent.getChildLayoutPosition(view)%3 != 0) {
                        outRect.left = (int)DensityUtil4.dipToPx(10);
                    }
                    // Every cell gets a 10dp gap below it.
                    outRect.bottom = (int)DensityUtil4.dipToPx(10);
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(itemAdapter);
        }
    }
}
