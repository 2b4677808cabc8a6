/*
 * Callback that receives the clicked city's RegionMo; implementations must accept a null region.
 */
package com.taobao.movie.android.utils.cityfilter;

import com.taobao.movie.android.integration.model.RegionMo;

import org.jetbrains.annotations.Nullable;

public interface CityItemClickListener {

    void onCityItemClick(
            @Nullable RegionMo region);
}
