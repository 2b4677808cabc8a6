/*
 * Captures a statistic key and double value so that running this task later passes both to
 * addStatistic on the proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$6
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String key;
  final double value;
  
  WeexApmAdapterFactory$WeexProcessorProxy$6(WeexApmAdapterFactory.WeexProcessorProxy proxy, String key, double value)
  {
    this.proxy = proxy;
    this.key = key;
    this.value = value;
  }
  
  @Override
  public void run()
  {
    proxy.processor.addStatistic(key, value);
  }
}
