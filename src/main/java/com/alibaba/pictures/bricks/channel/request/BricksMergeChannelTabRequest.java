/*
 * Builds the request for the merged category API, with the same shape as the channel tab request.
 * The result type is again PageTabListBean, VERSION is "2.0" and the ecode and session flags are
 * off. Its only extra field is apiVersion, which defaults to "1.5". Both accessors go through the
 * static surgeon whenever InstrumentAPI.support accepts their index.
 */
package com.alibaba.pictures.bricks.channel.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.bean.tab.PageTabListBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class BricksMergeChannelTabRequest
  extends DamaiBaseRequest<PageTabListBean>
{
  private static transient ISurgeon $surgeonFlag;
  @Nullable
  private String apiVersion;
  
  public BricksMergeChannelTabRequest()
  {
    this.API_NAME = "mtop.damai.wireless.search.merge.category.get";
    this.VERSION = "2.0";
    this.NEED_ECODE = false;
    this.NEED_SESSION = false;
    this.apiVersion = "1.5";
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
  
  public final void setApiVersion(@Nullable String apiVersion)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2"))
    {
      // The setter's argument travels in the dispatched array after this, and the field is left
      // untouched on this path.
      surgeon.surgeon$dispatch("2", new Object[] { this, apiVersion });
      return;
    }
    this.apiVersion = apiVersion;
  }
}
