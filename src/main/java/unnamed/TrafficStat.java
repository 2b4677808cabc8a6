/*
 * AppMonitor statistic for the "traffic" module that seeds a zero bizId measure and a fixed set of
 * dimensions, most defaulting to "0", before registering them.
 */
package unnamed;

public class TrafficStat extends AppMonitorStat {


    public TrafficStat() {
        putMeasure("bizId", 0);

        putDimension("version", "");
        putDimension("domain", "");
        putDimension("rid", "");
        putDimension("t1", "0");
        putDimension("t1_1", "0");
        putDimension("t2", "0");
        putDimension("t3", "0");
        putDimension("t3_1", "0");
        putDimension("t4", "0");
        putDimension("t5", "0");
        putDimension("t6", "0");
        putDimension("t7", "0");
        putDimension("t8", "0");
        putDimension("t8_1", "0");
        putDimension("t9", "0");
        putDimension("name", "");

        // register runs last so the schema includes every dimension put above.
        register();
    }

    @Override
    public String getModule() {
        return "traffic";
    }
}
