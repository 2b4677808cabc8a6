/*
 * Supplies the user id and session id to the message kit's environment by asking TBLiveRuntime's
 * login strategy. Both return null when no strategy is set.
 */
package com.taobao.taolive.sdk.core;

import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;

class TBLiveRuntime$2 implements MsgEnvironment.IInfo {
  final TBLiveRuntime runtime;

  TBLiveRuntime$2(TBLiveRuntime runtime) {
    this.runtime = runtime;
  }
  
  @Override
  public String getUserId() {
    // The strategy is looked up on each call, so one installed later is picked up.
    ILoginStrategy iLoginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
    return (iLoginStrategy != null) ? iLoginStrategy.getUserId() : null;
  }
  
  @Override
  public String getSid() {
    ILoginStrategy iLoginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
    return (iLoginStrategy != null) ? iLoginStrategy.getSid() : null;
  }
}
