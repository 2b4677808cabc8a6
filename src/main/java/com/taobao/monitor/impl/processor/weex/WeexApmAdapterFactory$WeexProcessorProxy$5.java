/*
 * Captures a property key and value so that running this task later passes both to addProperty on
 * the proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$5
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String key;
  final Object value;
  
  WeexApmAdapterFactory$WeexProcessorProxy$5(WeexApmAdapterFactory.WeexProcessorProxy proxy, String key, Object value)
  {
    this.proxy = proxy;
    this.key = key;
    this.value = value;
  }
  
  @Override
  public void run()
  {
    proxy.processor.addProperty(key, value);
  }
}
