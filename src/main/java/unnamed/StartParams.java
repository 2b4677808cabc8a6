/*
 * Declares the "start" module's statistic, with a bizId measure that defaults to 0.0 and empty
 * url, version and domain dimensions, and registers it as soon as an instance is built.
 */
package unnamed;

public class StartParams extends AppMonitorStat {
    public StartParams() {
        super();
        putMeasure("bizId", 0.0);
        putDimension("url", "");
        putDimension("version", "");
        putDimension("domain", "");
        register();
    }

    @Override
    public String getModule() {
        return "start";
    }
}
