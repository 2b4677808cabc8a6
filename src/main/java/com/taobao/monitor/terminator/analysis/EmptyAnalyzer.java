package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

/**
 * The analyzer used while intelligent analysis is switched off: looks at nothing and finds no
 * reasons (null, which the stage skips).
 */
public class EmptyAnalyzer implements IntelligentAnalyzer {

    @Override
    public void preAnalysis() {
    }

    @Override
    public void analysis(StageElement element) {
    }

    @Override
    public void postAnalysis() {
    }

    @Override
    public Reasons analysisResult() {
        return null;
    }
}
