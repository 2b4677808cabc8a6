/*
 * Captures a biz id and a map so that running this task later passes them to addBizAbTest on the
 * proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

import java.util.Map;

class WeexApmAdapterFactory$WeexProcessorProxy$8
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String bizID;
  final Map abTest;
  
  WeexApmAdapterFactory$WeexProcessorProxy$8(WeexApmAdapterFactory.WeexProcessorProxy proxy, String bizID, Map abTest)
  {
    this.proxy = proxy;
    this.bizID = bizID;
    this.abTest = abTest;
  }
  
  @Override
  public void run()
  {
    proxy.processor.addBizAbTest(bizID, abTest);
  }
}
