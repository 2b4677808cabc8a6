/*
 * Describes a city list remote call whose result type is CityListResponse, with VERSION "1.0" and
 * the ecode and session flags off. It carries one boolean, getallregion, which stays false until
 * setGetallregion is called, and it labels itself "tpp" through markRequestLabel. Each method
 * gives the static surgeon the first chance to handle it by index.
 */
package com.alibaba.pictures.bricks.channel.request;

import cn.ixtanix.commonbusiness.citycopy.net.CityListResponse;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class TppCityListRequest
  extends BaseRequest<CityListResponse>
{
  private static transient ISurgeon $surgeonFlag;
  private boolean getallregion;
  
  public TppCityListRequest()
  {
    this.API_NAME = "mtop.film.MtopRegionAPI.getDamaiHotAndAllRegion";
    this.VERSION = "1.0";
    this.NEED_ECODE = false;
    this.NEED_SESSION = false;
  }
  
  public final boolean getGetallregion()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      // The hook's result is cast to Boolean and unboxed, so it must return a non-null Boolean.
      return ((Boolean)surgeon.surgeon$dispatch("1", new Object[] { this })).booleanValue();
    }
    return this.getallregion;
  }
  
  @Override
  @NotNull
  public String markRequestLabel()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (String)surgeon.surgeon$dispatch("3", new Object[] { this });
    }
    return "tpp";
  }
  
  public final void setGetallregion(boolean getallregion)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2"))
    {
      // The primitive is boxed because dispatch arguments travel in an Object array.
      surgeon.surgeon$dispatch("2", new Object[] { this, Boolean.valueOf(getallregion) });
      return;
    }
    this.getallregion = getallregion;
  }
}
