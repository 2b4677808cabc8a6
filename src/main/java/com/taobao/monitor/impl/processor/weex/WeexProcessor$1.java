/*
 * Wraps a WeexProcessor so that each run of this task calls its runTask.
 */
package com.taobao.monitor.impl.processor.weex;

class WeexProcessor$1
  implements Runnable
{
  final WeexProcessor processor;
  
  WeexProcessor$1(WeexProcessor processor)
  {
    this.processor = processor;
  }
  
  @Override
  public void run()
  {
    processor.runTask();
  }
}
