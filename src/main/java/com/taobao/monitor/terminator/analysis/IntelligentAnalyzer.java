package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

/**
 * One analysis pass over StageElements. analysis receives one element per call.
 */
public interface IntelligentAnalyzer {

    void preAnalysis();

    void analysis(StageElement element);

    void postAnalysis();

    Reasons analysisResult();

}
