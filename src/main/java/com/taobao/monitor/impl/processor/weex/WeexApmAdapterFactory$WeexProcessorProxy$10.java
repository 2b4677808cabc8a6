/*
 * Running this task calls the argument-free onStart on whatever processor the captured proxy holds
 * at that moment.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$10
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  
  WeexApmAdapterFactory$WeexProcessorProxy$10(WeexApmAdapterFactory.WeexProcessorProxy proxy)
  {
    this.proxy = proxy;
  }
  
  @Override
  public void run()
  {
    proxy.processor.onStart();
  }
}
