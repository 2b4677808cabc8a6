/*
 * Shows the located-city cell at the top of the city picker and runs one location lookup through
 * LocationSdk. startLocate moves status from NONE to LOCATING. The SDK callbacks then set
 * LOCATE_DONE or FAIL and call notifyDataChanged so that bindView redraws the cell. On success,
 * data holds the located RegionMo. bindView checks that city against the groups given to
 * setRegions; if the city is absent, it shows a notice and replaces data with a nationwide region.
 * Click listeners read and change status through the static accessors.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.DensityUtil4;
import unnamed.LocationInfo2;
import unnamed.LocationSdk;

public class LocateCellItem extends RegionBaseItem implements LocateRegionPicListener {

    /**
     * NONE means no attempt has been made; FAIL lets startLocate try again.
     */
    enum Status {
        NONE,
        LOCATING,
        LOCATE_DONE,
        FAIL,
    }

    private Status status = Status.NONE;

    /**
     * Groups given to setRegions, used only to check whether the located city is offered; while
     * null, the check is skipped.
     */
    private LinkedHashMap<String, ArrayList<RegionMo>> regionsByGroup;

    /**
     * Keeps the SDK result after data has been swapped for the nationwide region, so later binds
     * still check and name the real located city.
     */
    private RegionMo locatedRegion;

    public LocateCellItem(RegionChangeHandler handler) {
        // data stays null until a location succeeds.
        super(null, handler);
    }


    @Override
    public View createView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_locate_cell_item,null);
        v.setPadding((int) DensityUtil4.dipToPx(8),0,0,0);
        TextView view = v.findViewById(R.id.oscar_region_name);
        // The width is a third of the screen after 35dp of margins; for example, a 1080px screen
        // at density 3 gives (1080 - 105) / 3 = 325px.
        int width = (int)((DensityUtil4.getScreenWidth() - DensityUtil4.dipToPx(35))/3);
        view.setWidth(width);
        view.setHeight((int)DensityUtil4.dipToPx(30));
        return v;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The default size is 13dip; the NONE prompt overrides it with 12.
        viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        switch (status) {
            case NONE:
                viewHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                viewHolder.name.setVisibility(View.VISIBLE);
                viewHolder.msg.setVisibility(View.INVISIBLE);
                viewHolder.icon.setVisibility(View.INVISIBLE);
                viewHolder.name.setText("点击获取定位城市");
                break;
            case LOCATING:
                viewHolder.name.setVisibility(View.VISIBLE);
                viewHolder.msg.setVisibility(View.INVISIBLE);
                viewHolder.icon.setVisibility(View.INVISIBLE);
                viewHolder.name.setText("定位中...");
                break;
            case LOCATE_DONE:
                if (data != null) {
                    viewHolder.name.setVisibility(View.VISIBLE);
                    viewHolder.msg.setVisibility(View.INVISIBLE);
                    viewHolder.name.setText(((RegionMo)data).regionName);
                    viewHolder.icon.setVisibility(View.INVISIBLE);
                    Resources re = viewHolder.itemView.getContext().getResources();
                    // The cell is highlighted when the located city's code equals the user's
                    // current city code; data's cityCode must be non-null here.
                    if (userRegion != null && ((RegionMo)data).cityCode.equals(userRegion.cityCode)) {
                        viewHolder.name.setBackgroundDrawable(re.getDrawable(R.drawable.oscar_region_cell_current_bg));
                        viewHolder.name.setTextColor(re.getColor(R.color.tpp_primary_red));
                    } else {
                        viewHolder.name.setBackgroundDrawable(re.getDrawable(R.drawable.oscar_region_cell_bg));
                        viewHolder.name.setTextColor(re.getColor(R.color.common_text_color11));
                    }
                    viewHolder.itemView.setOnClickListener(new LocateResultClickListener(this));
                }
                if (regionsByGroup != null) {
                    // Prefers locatedRegion so that a rebind after the nationwide swap still tests
                    // the real city and not the placeholder.
                    RegionMo located = locatedRegion != null ? locatedRegion : (RegionMo) data;
                    boolean isFind = false;
                    // The labeled break leaves both loops at the first matching city code.
                    outloop:
                    for (String key : regionsByGroup.keySet()) {
                        ArrayList<RegionMo> regions = regionsByGroup.get(key);
                        for(RegionMo model : regions) {
                            if (model.cityCode.equals(located.cityCode)) {
                                isFind = true;
                                break outloop;
                            }
                        }
                    }
                    if (!isFind) {
                        viewHolder.name.setVisibility(View.INVISIBLE);
                        viewHolder.msg.setVisibility(View.VISIBLE);
                        viewHolder.msg.setText(located.regionName + "尚未开通演出服务,来看看周边城市吧");
                        // From this point getSelectedRegion returns the nationwide region instead
                        // of the located city.
                        data = new RegionMo("全国","000000");
                    }
                }
                break;
            case FAIL:
                viewHolder.name.setVisibility(View.INVISIBLE);
                viewHolder.msg.setVisibility(View.VISIBLE);
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.msg.setText("定位城市失败");
                break;
        }
        // Set last, so the cell gets this click listener in every status.
        viewHolder.itemView.setOnClickListener(new LocateCellClickListener(this));
    }

    /**
     * Null until a location succeeds; after an unsupported city is found, this is the nationwide
     * region.
     */
    public RegionMo getSelectedRegion() {
        return (RegionMo)data;
    }

    public void setRegions(LinkedHashMap<String, ArrayList<RegionMo>> regions) {
        this.regionsByGroup = regions;
    }

    /**
     * Only NONE or FAIL can start a lookup; calls made while locating or after success are
     * ignored.
     */
    public void startLocate(long timeout) {
        if (status == Status.LOCATE_DONE || status == Status.LOCATING) {
            return;
        }
        this.status = Status.LOCATING;
        LocationSdk.INSTANCE.getLocationClient().startLocationRegion(this, timeout);
    }

    @Override
    public void onFailed(int code, String msg) {
        // FAIL lets a later startLocate call run again.
        this.status = Status.FAIL;
        notifyDataChanged();
    }

    @Override
    public void onRegionSuccess(@org.jetbrains.annotations.Nullable LocationInfo2 loc) {
        // A null result is treated as a failure, so a new attempt is allowed.
        if (loc == null) {
            this.status = Status.FAIL;
            notifyDataChanged();
            return;
        }
        this.status = Status.LOCATE_DONE;
        // Builds the selected region from the SDK's city name and code.
        data = new RegionMo(loc.name, loc.cityCode);
        locatedRegion = (RegionMo) data;
        notifyDataChanged();

    }

    // 供点击监听器读写定位状态
    static Status getStatus(LocateCellItem item) {
        return item.status;
    }

    /**
     * Setting NONE or FAIL here lets startLocate run again.
     */
    static void setStatus(LocateCellItem item, Status status) {
        item.status = status;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, msg;
        View icon;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.oscar_region_name);
            msg = itemView.findViewById(R.id.oscar_region_msg);
            icon = itemView.findViewById(R.id.refresh_icon);
        }
    }

}
