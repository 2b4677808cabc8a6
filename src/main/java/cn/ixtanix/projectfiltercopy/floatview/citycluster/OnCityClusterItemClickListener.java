/*
 * Callback through which a tapped city cluster entry, possibly null, is reported to its listener.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster;

import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean;

import org.jetbrains.annotations.Nullable;

public interface OnCityClusterItemClickListener {
    public void onCityClusterClick(@Nullable CityClusterBean cityClusterBean);
}
