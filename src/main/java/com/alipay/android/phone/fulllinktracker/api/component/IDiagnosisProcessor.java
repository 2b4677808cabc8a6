package com.alipay.android.phone.fulllinktracker.api.component;

import java.util.Map;

/**
 * Names the diagnosis module classes to load (by key, for exceptions, for performance) and
 * samples which devices diagnose.
 */
public interface IDiagnosisProcessor {

    boolean isHit(int levelPercent);

    String getDiagnosisClassByKey(String bizKey);

    Map<String, String> getExceptionDiagnosisClassMap();

    Map<String, String> getPerformanceDiagnosisClassMap();
}
