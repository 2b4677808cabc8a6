package com.alipay.ma;

/** Log hook of the code engine. */
public class MaLogger {
    private static MaEngineLogger logger;

    /** A logger the app can hand to the code engine. */
    public interface MaEngineLogger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg, Throwable tr);

        boolean isDebuggable();
    }

    public static void registerLogger(MaEngineLogger engineLogger) {
        logger = engineLogger;
    }

    public static void unRegisterLogger() {
        logger = null;
    }
}
