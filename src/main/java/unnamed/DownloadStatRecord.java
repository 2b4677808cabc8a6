/*
 * Builds a download statistics record. The constructor seeds the measure and every dimension with
 * a default and then registers. The setters overwrite dimensions but skip null arguments, so those
 * keys keep their defaults, and they return this so calls can be chained.
 */
package unnamed;

public class DownloadStatRecord extends AppMonitorStat {

    public DownloadStatRecord() {
        // bizId
        putMeasure("bizId", 0.0d);
        // url
        putDimension("url", "");
        // version
        putDimension("version","");
        // domain
        putDimension("domain","");
        // These defaults remain unless a setter later supplies a non-null value.
        putDimension("cost", "-1");
        putDimension("errCode", "-1");
        putDimension("t1", "0");
        putDimension("t2", "0");
        putDimension("t3", "0");
        putDimension("t8", "0");
        // 大小
        putDimension("size", "0");
        // 速度
        putDimension("speed", "0");
        putDimension("name", "");

        // Called last, so every key above is already put when the record registers.
        register();
    }


    public DownloadStatRecord setErrCode(String errCode) {
        if (errCode != null) {
            putDimension("errCode", errCode);
        }
        return this;
    }


    public DownloadStatRecord setNameAndSize(String bizName, String size) {
        if (bizName != null) {
            putDimension("name", bizName);
        }

        if (size != null) {
            putDimension("size", size);
        }
        return this;
    }

    public DownloadStatRecord setTimes(String t1, String t2, String t3, String t8) {

        if (t1 != null) {
            putDimension("t1", t1);
        }

        if (t2 != null) {
            putDimension("t2", t2);
        }

        if (t3 != null) {
            putDimension("t3", t3);
        }

        if (t8 != null) {
            putDimension("t8", t8);
        }
        return this;
    }


    @Override
    public String getModule() {
        return "end";
    }
}
