/*
 * Request body for the hot-and-all region list API at version 5.0. RegionBiz.queryRegions sets
 * activityid and itemid, and builds its cache key from API_NAME, VERSION and both ids.
 */
package com.taobao.movie.android.common.Region;

import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class RegionsRequest extends BaseRequest {
  public String API_NAME = "mtop.film.MtopRegionAPI.getHotAndAllRegion";
  public String VERSION = "5.0";
  public boolean NEED_ECODE = false;
  public boolean NEED_SESSION = false;
  public long activityid = 0;
  public long itemid = 0;
  public String fieldExcludeOrInclude =  MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_HOTAllREGIONS);
}
