/*
 * A list row that starts a location lookup when its view is first inflated and then shows the
 * located city or a failure prompt. The item is both the view factory and the location callback:
 * createView hands itself to locator.locate, and the locator later reports through onLocated and
 * onLocateFinished. onLocated shows a current-city marker when the located id matches region, and
 * picks selectedRegion from regionsMap. status moves from NONE to LOCATING, then to LOCATE_DONE or
 * FAIL, and setRegion and setRegionsMap only take effect if called before the result arrives.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.LocateItemClickListener;
import unnamed.LocateService;
import unnamed.LocationInfo;
import unnamed.LocationResultCallback2;
import unnamed.RegionHeader;
import unnamed.RegionManagerFactory;
import unnamed.RegionSelectListener;
import unnamed.ViewFactory;

public class LocateItem implements ViewFactory, LocationResultCallback2 {
    private LocateService locator = RegionManagerFactory.createRegionManager();
    private RegionSelectListener listener;
    private View currentView;
    private TextView nameView;
    private Status status = Status.NONE;
    private RegionHeader header;
    private LinkedHashMap<String, ArrayList<RegionMo>> regionsMap;
    protected RegionMo region; // 已选择的
    private RegionMo selectedRegion;

    public enum Status {
        NONE, LOCATING, LOCATE_DONE, FAIL;
    }

    public LocateItem(RegionHeader header, RegionSelectListener listener) {
        this.header = header;
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public RegionMo getSelectedRegion() {
        return selectedRegion;
    }

    public RegionSelectListener getListener() {
        return listener;
    }

    public LocateService getLocator() {
        return locator;
    }

    public TextView getNameView() {
        return nameView;
    }

    @Override
    public View createView(View convertView, ViewGroup parent) {
        // Only a freshly inflated view starts a lookup; a recycled convertView just rebinds
        // nameView and currentView, keeping whatever text it already shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_item, null);
            nameView = (TextView) convertView.findViewById(R.id.oscar_region_name);
            currentView = convertView.findViewById(R.id.oscar_region_current);
            // Passes this item as the callback, so results come back through onLocated and
            // onLocateFinished.
            locator.locate(this);
            nameView.setText("正在定位 ...");
            status = Status.LOCATING;
            convertView.setOnClickListener(new LocateItemClickListener(this));
            currentView.setVisibility(View.GONE);
        } else {
            nameView = (TextView) convertView.findViewById(R.id.oscar_region_name);
            currentView = convertView.findViewById(R.id.oscar_region_current);
        }
        return convertView;
    }

    public void setRegion(RegionMo region) {
        this.region = region;
    }

    public void setRegionsMap(LinkedHashMap<String, ArrayList<RegionMo>> regionsMap) {
        this.regionsMap = regionsMap;
    }

    @Override
    public void onLocated(LocationInfo locationInfo) {
        if (locationInfo != null) {
            if (nameView != null) {
                nameView.setText(locationInfo.cityName);
            }
            if (currentView != null) {
                // The marker shows only when cityId and region are both non-null and equal, e.g.
                // cityId "330100" against region.cityCode "330100"; any other case hides it.
                if (locationInfo.cityId != null && region != null && locationInfo.cityId.equals(region.cityCode)) {
                    currentView.setVisibility(View.VISIBLE);
                } else {
                    currentView.setVisibility(View.GONE);
                }
            }

            if (regionsMap != null) {
                // Cleared first so a match from an earlier location cannot survive; the labelled
                // break ends both loops at the first region whose cityCode matches, in the map's
                // insertion order.
                selectedRegion = null;
                search:
                for (String key : regionsMap.keySet()) {
                    ArrayList<RegionMo> regions = regionsMap.get(key);
                    for (RegionMo regionMo : regions) {
                        if (regionMo.cityCode.equals(locationInfo.cityId)) {
                            selectedRegion = new RegionMo(locationInfo.cityName, locationInfo.cityId);
                            break search;
                        }
                    }
                }
                // No listed region matched the located city, so the label says service is not open
                // there and the selection falls back to "全国" with code "000000".
                if (selectedRegion == null) {
                    nameView.setText(locationInfo.cityName + "尚未开通演出服务,来看看周边城市吧");
                    selectedRegion = new RegionMo("全国", "000000");
                }
            } else {
                // Without a region map, any located city is accepted as the selection.
                selectedRegion = new RegionMo(locationInfo.cityName, locationInfo.cityId);
            }
            // A null locationInfo skips everything, leaving status and selectedRegion unchanged.
            status = Status.LOCATE_DONE;
        }

    }

    @Override
    public void onLocateFinished(boolean isFailed) {
        // Success needs nothing here because onLocated has already updated the row; only a failure
        // changes the label and sets FAIL.
        if (!isFailed) {
            return;
        }
        if (nameView != null) {
            nameView.setText("定位失败,请点击重试");
        }
        status = Status.FAIL;
    }
}
