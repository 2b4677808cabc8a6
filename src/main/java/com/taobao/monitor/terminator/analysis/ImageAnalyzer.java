/*
 * Flags an image error once any APP_INFO stage named UiAnalyzer carries a code containing
 * UiImageAnalyzer. The result reports ImageError as true or false.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.HashMap;

import unnamed.MapFactory;

public class ImageAnalyzer implements IntelligentAnalyzer {
  /**
   * Only ever set to true and never reset, so one match flags every later result.
   */
  private boolean imageError=false;
  @Override
  public void preAnalysis() {

  }

  @Override
  public void analysis(StageElement stageElement) {
    String category = stageElement.getCategory();
    String action = stageElement.getName();
    if("APP_INFO".equals(category)&&"UiAnalyzer".equals(action)){
      String err=stageElement.getCode();
      if(err!=null&&err.contains("UiImageAnalyzer")){
        imageError=true;
      }
    }
  }

  @Override
  public Reasons analysisResult() {
    if(imageError){
      HashMap map = MapFactory.of("ImageError","true");
      // The same map serves as summary and details. The false case gives no details.
      return new Reasons(map, map);
    }
    return new Reasons(new HashMap<String, Object>(MapFactory.of("ImageError","false")),
        null);
  }

  @Override
  public void postAnalysis() {

  }
}
