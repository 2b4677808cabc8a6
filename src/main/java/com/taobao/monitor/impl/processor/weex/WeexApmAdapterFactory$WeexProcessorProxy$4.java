/*
 * Captures a stage name and its timestamp so that running this task later passes both to onStage
 * on the proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$4
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String name;
  final long timestamp;
  
  WeexApmAdapterFactory$WeexProcessorProxy$4(WeexApmAdapterFactory.WeexProcessorProxy proxy, String name, long timestamp)
  {
    this.proxy = proxy;
    this.name = name;
    this.timestamp = timestamp;
  }
  
  @Override
  public void run()
  {
    proxy.processor.onStage(name, timestamp);
  }
}
