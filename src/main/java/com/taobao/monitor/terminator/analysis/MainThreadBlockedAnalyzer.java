/*
 * Sets a sticky flag when an H5 stage named MainThread_Block arrives. It reports MainThreadBlocked
 * as true, with the same map as details, or as false with no details.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.HashMap;

import unnamed.MapFactory;

public class MainThreadBlockedAnalyzer implements IntelligentAnalyzer{
  private boolean mainThreadBlocked=false;

  @Override
  public void preAnalysis() {

  }

  @Override
  public void analysis(StageElement stageElement) {
    String category = stageElement.getCategory();
    String action = stageElement.getName();
    if("H5".equals(category)&&"MainThread_Block".equals(action)){
      // Never reset, so one block event marks every later result.
      mainThreadBlocked=true;
    }
  }

  @Override
  public Reasons analysisResult() {
    if(mainThreadBlocked){
      HashMap map = MapFactory.of("MainThreadBlocked","true");
      return new Reasons(map, map);
    }
    return new Reasons(new HashMap<String, Object>(MapFactory.of("MainThreadBlocked","false")),
        null);
  }

  @Override
  public void postAnalysis() {

  }
}
