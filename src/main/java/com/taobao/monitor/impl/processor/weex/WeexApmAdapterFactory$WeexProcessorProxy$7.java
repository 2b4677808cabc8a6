/*
 * Captures a biz id and property map so that running this task later passes them to addBiz on the
 * proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

import java.util.Map;

class WeexApmAdapterFactory$WeexProcessorProxy$7
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String bizID;
  final Map properties;
  
  WeexApmAdapterFactory$WeexProcessorProxy$7(WeexApmAdapterFactory.WeexProcessorProxy proxy, String bizID, Map properties)
  {
    this.proxy = proxy;
    this.bizID = bizID;
    // The map is kept as passed, not copied, so changes made before the task runs are seen.
    this.properties = properties;
  }
  
  @Override
  public void run()
  {
    proxy.processor.addBiz(bizID, properties);
  }
}
