/*
 * Describes a remote call whose result type is PageTabListBean. The constructor fixes the API
 * name, a VERSION of "2.0", clears the ecode and session flags and defaults apiVersion to "3.0",
 * while source starts as null. Each accessor first asks InstrumentAPI whether the static surgeon
 * supports its index; if it does, the call is handed there and the field is neither read nor
 * written.
 */
package com.alibaba.pictures.bricks.channel.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.bean.tab.PageTabListBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class BricksChannelTabRequest
  extends DamaiBaseRequest<PageTabListBean>
{
  private static transient ISurgeon $surgeonFlag;
  @Nullable
  private String apiVersion;
  @Nullable
  private String source;
  
  public BricksChannelTabRequest()
  {
    this.API_NAME = "mtop.damai.wireless.search.cms.category.get";
    this.VERSION = "2.0";
    this.NEED_ECODE = false;
    this.NEED_SESSION = false;
    // apiVersion is kept apart from VERSION: it starts at "3.0" while VERSION stays "2.0", and
    // setApiVersion may replace it with any string or with null.
    this.apiVersion = "3.0";
  }
  
  @Nullable
  public final String getApiVersion()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (String)surgeon.surgeon$dispatch("1", new Object[] { this });
    }
    return this.apiVersion;
  }
  
  @Nullable
  public final String getSource()
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (String)surgeon.surgeon$dispatch("3", new Object[] { this });
    }
    return this.source;
  }
  
  public final void setApiVersion(@Nullable String apiVersion)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2"))
    {
      surgeon.surgeon$dispatch("2", new Object[] { this, apiVersion });
      return;
    }
    this.apiVersion = apiVersion;
  }
  
  public final void setSource(@Nullable String source)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4"))
    {
      surgeon.surgeon$dispatch("4", new Object[] { this, source });
      return;
    }
    this.source = source;
  }
}
