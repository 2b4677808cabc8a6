/*
 * Running this task calls onStop on whatever processor the captured proxy holds at that moment.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexApmAdapterFactory$WeexProcessorProxy$11
  implements Runnable
{
  final WeexApmAdapterFactory.WeexProcessorProxy proxy;
  
  WeexApmAdapterFactory$WeexProcessorProxy$11(WeexApmAdapterFactory.WeexProcessorProxy proxy)
  {
    this.proxy = proxy;
  }
  
  @Override
  public void run()
  {
    proxy.processor.onStop();
  }
}
