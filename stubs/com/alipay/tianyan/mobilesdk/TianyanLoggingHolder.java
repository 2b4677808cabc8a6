// Stand-in for a client monitoring/logging switchboard SDK (no package registry serves it): config answers come only from a delegate the app registers, else the caller default; nothing is reported.
package com.alipay.tianyan.mobilesdk;

public class TianyanLoggingHolder {
    private static final TianyanLoggingHolder INSTANCE = new TianyanLoggingHolder();

    private volatile TianyanLoggingDelegator.LoggingHttpClientGetter loggingHttpClientGetter;
    private volatile TianyanLoggingDelegator.IMainTaskDiagnosis mainTaskDiagnosis;

    public static TianyanLoggingHolder getInstance() {
        return INSTANCE;
    }

    public void setLoggingHttpClientGetter(TianyanLoggingDelegator.LoggingHttpClientGetter getter) {
        this.loggingHttpClientGetter = getter;
    }

    public TianyanLoggingDelegator.LoggingHttpClientGetter getLoggingHttpClientGetter() {
        return loggingHttpClientGetter;
    }

    public void setMainTaskDiagnosis(TianyanLoggingDelegator.IMainTaskDiagnosis diagnosis) {
        this.mainTaskDiagnosis = diagnosis;
    }

    /** Null until the app sets one. */
    public TianyanLoggingDelegator.IMainTaskDiagnosis getMainTaskDiagnosis() {
        return mainTaskDiagnosis;
    }
}
