/*
 * Writes a tag and message through a LogProvider's loge. The provider is created reflectively on
 * first use and cached in a static field, and any failure is reported rather than thrown.
 */
package unnamed;

import com.youku.middlewareservice.provider.LogProvider;

/**
 * 打印log
 */
public class LogUtil4 {

    private static LogProvider logProvider;

    /**
     * 打印内容
     * @param tag
     * @param msg
     */
    public static void log(String tag, String msg) {

        try {
            // The field stays null after a failure, so creation is attempted again on the next
            // call.
            if (logProvider == null) {
                // Reflectively creates the implementation class
                logProvider = (LogProvider) org.joor.a_2.d("com.youku.middlewareservice_impl.provider.LogProviderImpl").a()
                        .c();
            }
            logProvider.loge(tag, msg);
        } catch (Throwable e) {
            ErrorReporter.report(e, MessageBuilder.create("Create AutoProxyClass instance error, implClassName: com.youku.middlewareservice_impl.provider.LogProviderImpl  Throwable: "), "OneService");
        }
    }

}
