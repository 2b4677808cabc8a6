/*
 * Captures an instance id so that running this task later calls onStart with it on the processor
 * the proxy holds at run time.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$1
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  final String instanceId;
  
  WeexApmAdapterFactory$WeexProcessorProxy$1(WeexApmAdapterFactory.WeexProcessorProxy proxy, String instanceId)
  {
    this.proxy = proxy;
    this.instanceId = instanceId;
  }
  
  @Override
  public void run()
  {
    // The processor is read from the proxy when run, not when constructed.
    proxy.processor.onStart(instanceId);
  }
}
