package com.alipay.android.phone.fulllinktracker.api.data;

import com.alipay.android.phone.fulllinktracker.api.component.IDiagnosisProcessor;
import com.alipay.android.phone.fulllinktracker.api.component.IFLApiAspect;

/**
 * Options of the full-link sdk init: which diagnoses run, the diagnosis processor and api aspect
 * (both may be null), debug mode, funnel, real-time report, config snapshot, back-trace and the new
 * exception api.
 */
public class FLAdvancedOptions {

    public final boolean isSnapshotFLConfig;
    public final IDiagnosisProcessor diagnosisProcessor;
    public final IFLApiAspect apiAspect;
    public final boolean isDebug;
    public final boolean useNormalDiagnosis;
    public final boolean useExceptionDiagnosis;
    public final boolean usePerformanceDiagnosis;
    public final boolean useFunnel;
    public final boolean useReportAp;
    public boolean useBacktrace;
    public boolean useNewException;

    public FLAdvancedOptions(boolean isSnapshotFLConfig, IDiagnosisProcessor diagnosisProcessor, IFLApiAspect apiAspect,
                             boolean isDebug, boolean useNormalDiagnosis, boolean useExceptionDiagnosis,
                             boolean usePerformanceDiagnosis, boolean useFunnel, boolean useReportAp) {
        this.isSnapshotFLConfig = isSnapshotFLConfig;
        this.diagnosisProcessor = diagnosisProcessor;
        this.apiAspect = apiAspect;
        this.isDebug = isDebug;
        this.useNormalDiagnosis = useNormalDiagnosis;
        this.useExceptionDiagnosis = useExceptionDiagnosis;
        this.usePerformanceDiagnosis = usePerformanceDiagnosis;
        this.useFunnel = useFunnel;
        this.useReportAp = useReportAp;
    }
}
