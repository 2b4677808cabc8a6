/*
 * Reads APP_INFO stages named NetworkInfoCollector and reports NetworkStatusError as no-net if any
 * of them showed a weak or absent network. Otherwise it reports OK.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.HashMap;
import java.util.Map;

import unnamed.MapFactory;

public class NetworkStatusAnalyzer implements IntelligentAnalyzer{
  private boolean noNetwork=false;

  @Override
  public void preAnalysis() {

  }

  @Override
  public void analysis(StageElement stageElement) {
    String category = stageElement.getCategory();
    String action = stageElement.getName();
    if("APP_INFO".equals(category)&&"NetworkInfoCollector".equals(action)){
      Map<String,Object> properties=stageElement.getData();
      if(properties!=null){
        // A weak-net flag and a no-net network type set the same flag, so a weak network is also
        // reported as no-net. Values are compared through toString, so a Boolean true matches as
        // well.
        if(properties.get("isWeakNet")!=null&&"true".equals(properties.get("isWeakNet").toString())){
          noNetwork=true;
        }
        if(properties.get("networkInfo")!=null&&"no-net".equals(properties.get("networkInfo").toString())){
          noNetwork=true;
        }
      }
    }
  }

  @Override
  public Reasons analysisResult() {
    if(noNetwork){
      HashMap map = MapFactory.of("NetworkStatusError","no-net");
      // The same map is used as summary and details. The OK result carries no details.
      return new Reasons(map, map);
    }
    return new Reasons(new HashMap<String, Object>(MapFactory.of("NetworkStatusError","OK")),
        null);
  }

  @Override
  public void postAnalysis() {

  }
}
