/*
 * Captures an event name and value so that running this task later passes both to onEvent on the
 * proxy's current processor.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$3
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String name;
  final Object value;
  
  WeexApmAdapterFactory$WeexProcessorProxy$3(WeexApmAdapterFactory.WeexProcessorProxy proxy, String name, Object value)
  {
    this.proxy = proxy;
    this.name = name;
    this.value = value;
  }
  
  @Override
  public void run()
  {
    proxy.processor.onEvent(name, value);
  }
}
