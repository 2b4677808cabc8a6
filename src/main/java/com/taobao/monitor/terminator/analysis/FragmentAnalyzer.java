/*
 * Keeps the data of the most recent APP_INFO SYSTEM stage named FragmentInfoCollector and returns
 * it as the summary with no details. Returns null when no such stage arrived.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.Map;

public class FragmentAnalyzer implements IntelligentAnalyzer {
  Map<String, Object> props;

  @Override
  public void preAnalysis() {

  }

  @Override
  public void analysis(StageElement stageElement) {
    if ("APP_INFO".equals(stageElement.getCategory()) && "SYSTEM".equals(
        stageElement.getStatus()) && "FragmentInfoCollector".equals(stageElement.getName())) {
      // A later matching stage replaces the earlier data; the two are not merged.
      props = stageElement.getData();
    }
  }

  @Override
  public Reasons analysisResult() {
    if (props != null) {
      return new Reasons(props, null);
    } else {
      return null;
    }
  }

  @Override
  public void postAnalysis() {

  }
}
