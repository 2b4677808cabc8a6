package com.taobao.monitor.terminator.analysis;

import unnamed.MtopResponse2;
import unnamed.PooledRecord;

/**
 * One analysis pass over PooledRecords. analysis receives one record per call.
 */
public interface IntelligentAnalyzer {

    void preAnalysis();

    void analysis(PooledRecord element);

    void postAnalysis();

    MtopResponse2 analysisResult();

}
