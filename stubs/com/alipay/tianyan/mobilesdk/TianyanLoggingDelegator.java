// Stand-in for a client monitoring/logging switchboard SDK (no package registry serves it): config answers come only from a delegate the app registers, else the caller default; nothing is reported.
package com.alipay.tianyan.mobilesdk;

import java.util.List;
import java.util.Map;

public class TianyanLoggingDelegator {
    private static volatile ConfigServiceDelegate configServiceDelegate;

    public static void putConfigServiceDelegate(ConfigServiceDelegate delegate) {
        configServiceDelegate = delegate;
    }

    static ConfigServiceDelegate getConfigServiceDelegate() {
        return configServiceDelegate;
    }

    public interface ConfigServiceDelegate {
        String getConfigValueByKey(String key, String defValue);

        String getConfigValueByKeySimply(String key, String defValue);

        Map<String, String> getAbTestIdsByKeySimply(List<String> keyList);
    }

    public interface LoggingHttpClientGetter {
        /** The logging HTTP client; implementors may narrow the type. */
        Object getHttpClient();
    }

    public interface ITaskDiagnosisCallback {
        void onStart();

        void onEnd();

        void onCancel();
    }

    public interface IMainTaskDiagnosis {
        long[] getClickDelay();

        long[] getFirstClickDelay();

        void start(String key);

        void startSubSection(String name);

        void endSubSection(String name);

        void stop(String key);

        void cancel(String key);

        String getSectionResult(String key);

        Map<String, String> getAllResults();
    }
}
