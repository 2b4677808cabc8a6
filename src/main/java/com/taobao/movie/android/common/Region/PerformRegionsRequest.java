/*
 * Request descriptor naming the perform-region mtop API at version 6.3, needing neither ecode nor
 * session.
 */
package com.taobao.movie.android.common.Region;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class PerformRegionsRequest extends BaseRequest {
  public String API_NAME = "mtop.film.MtopRegionAPI.getPerformRegion";
  public String VERSION = "6.3";
  public boolean NEED_ECODE = false;
  public boolean NEED_SESSION = false;


}
