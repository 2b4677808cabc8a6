/*
 * Forwards each analysis hook to a list of analyzers and merges their results into one summary map
 * and one details map. Each hook calls every analyzer in list order, so that order also decides
 * which value wins when two analyzers use the same key.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntelligentAnalyzerGroup implements IntelligentAnalyzer{

  private final List<IntelligentAnalyzer> intelligentAnalyzers = new ArrayList<>(8);

  /**
   * Seven analyzers are registered by default. H5ErrorAnalyzer and WeexErrorAnalyzer are not among
   * them and join only through addAnalyzer.
   */
  public IntelligentAnalyzerGroup(){
    intelligentAnalyzers.add(new NetworkTimeoutAnalyzer());
    intelligentAnalyzers.add(new BizErrorAnalyzer());
    intelligentAnalyzers.add(new MainThreadBlockedAnalyzer());
    intelligentAnalyzers.add(new NetworkStatusAnalyzer());
    intelligentAnalyzers.add(new AsyncTaskAnalyzer());
    intelligentAnalyzers.add(new ImageAnalyzer());
    intelligentAnalyzers.add(new FragmentAnalyzer());
  }

  /**
   * Added analyzers run after the defaults, so on a shared key their values overwrite earlier ones
   * during the merge.
   */
  public void addAnalyzer(IntelligentAnalyzer analyzer){
    this.intelligentAnalyzers.add(analyzer);
  }

  @Override
  public void preAnalysis() {
    for(IntelligentAnalyzer analyzer:intelligentAnalyzers){
      analyzer.preAnalysis();
    }
  }

  @Override
  public void analysis(StageElement stageElement) {
    for(IntelligentAnalyzer analyzer:intelligentAnalyzers){
      analyzer.analysis(stageElement);
    }
  }

  @Override
  public Reasons analysisResult() {
    Map<String,Object> bizName = new HashMap<>();
    Map<String,Object> errObj = new HashMap<>();
    // Merge summaries and details of all analyzers
    for(IntelligentAnalyzer analyzer:intelligentAnalyzers){
      Reasons reasons=analyzer.analysisResult();
      if(reasons!=null){
        if(reasons.getData()!=null){
          // putAll lets a later analyzer replace an earlier one's value for the same key. Null
          // Reasons and null maps are skipped.
          bizName.putAll(reasons.getData());
        }
        if(reasons.getExtras()!=null){
          errObj.putAll(reasons.getExtras());
        }
      }
    }
    // The details map is empty rather than null when no analyzer gave details.
    return new Reasons(bizName,errObj);
  }

  @Override
  public void postAnalysis() {
    for(IntelligentAnalyzer analyzer:intelligentAnalyzers){
      analyzer.postAnalysis();
    }
  }
}
