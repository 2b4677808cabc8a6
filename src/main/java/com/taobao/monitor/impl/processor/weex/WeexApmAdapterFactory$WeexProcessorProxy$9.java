/*
 * Captures a biz id and a map so that running this task later passes them to addBizStage on the
 * proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

import java.util.Map;

class WeexApmAdapterFactory$WeexProcessorProxy$9
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String bizID;
  final Map stage;
  
  WeexApmAdapterFactory$WeexProcessorProxy$9(WeexApmAdapterFactory.WeexProcessorProxy proxy, String bizID, Map stage)
  {
    this.proxy = proxy;
    this.bizID = bizID;
    this.stage = stage;
  }
  
  @Override
  public void run()
  {
    proxy.processor.addBizStage(bizID, stage);
  }
}
