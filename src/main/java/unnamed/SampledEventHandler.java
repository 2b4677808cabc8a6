/*
 * Passes a log event on only with the percentage chance configured for its meta key.
 */
package unnamed;

public final class SampledEventHandler extends BaseLogInterceptor {
    @Override
    public final void sample(LogEvent logEvent) {
        double d;
        LogConfigManager manager = LogConfigManager.getInstance();
        String str = logEvent.meta.key;
        LogConfig config = manager.config;
        Double rate;
        // A missing key or a null rate means 100, so every event passes. Example: a rate of 25
        // lets through draws from 0 up to 25, about a quarter of events.
        if (config.sampleRates.containsKey(str) && (rate = config.sampleRates.get(str)) != null) {
            d = rate;
        } else {
            d = 100.0d;
        }
        if (LogConfigManager.random.nextDouble() * 100.0d <= d) {
            proceed(logEvent);
        }
    }
}
