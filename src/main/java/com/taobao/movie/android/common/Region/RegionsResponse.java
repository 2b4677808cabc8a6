/*
 * Response for the region list request; returnValue keeps its keys in insertion order and is
 * passed whole to buildRegionListInfo.
 */
package com.taobao.movie.android.common.Region;

import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RegionsResponse extends BaseResponse {
  public LinkedHashMap<String, ArrayList<RegionMo>> returnValue;
}
