package com.alipay.mobile.beehive.contentsec.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Switches and limits of the content-security checks, read from the "BeeVideoPornFrameDetect"
 * config value (a JSON object whose keys are the field names below). Until a config is parsed,
 * every check is off and the scheduler runs every 10 seconds with no CPU limit.
 */
public class ContentSecurityConfig {
    public boolean enableNative;
    public boolean enableLocalDetect;
    public boolean enablePornDetect;
    public boolean enableOcr;
    public boolean enableReportImage;
    public int maxReportTimes;

    /** ';'-separated domains, and app ids / protocols matched by contains(). */
    public String pornAppWhiteList;
    public String pornProtocolWhiteList;
    public String pornDomainWhiteList;
    public String ocrAppWhiteList;
    public String ocrProtocolWhiteList;
    public String ocrDomainWhiteList;

    public String modelCloudKey;
    public String pornLabel;
    public float pornThreshold;
    public List<String> sensitiveWords;

    /** Scheduler interval bounds in milliseconds, and the CPU share (percent) it backs off above. */
    public long minInterval = 10000L;
    public long maxInterval = 10000L;
    public int maxCpuPercent = 100;

    /** Takes the values present in the JSON text; keys that are absent keep their current value. */
    public void parse(String text) {
        JSONObject o = JSONObject.parseObject(text);
        if (o == null) {
            return;
        }
        if (o.containsKey("enableNative")) enableNative = o.getBooleanValue("enableNative");
        if (o.containsKey("enableLocalDetect")) enableLocalDetect = o.getBooleanValue("enableLocalDetect");
        if (o.containsKey("enablePornDetect")) enablePornDetect = o.getBooleanValue("enablePornDetect");
        if (o.containsKey("enableOcr")) enableOcr = o.getBooleanValue("enableOcr");
        if (o.containsKey("enableReportImage")) enableReportImage = o.getBooleanValue("enableReportImage");
        if (o.containsKey("maxReportTimes")) maxReportTimes = o.getIntValue("maxReportTimes");
        if (o.containsKey("pornAppWhiteList")) pornAppWhiteList = o.getString("pornAppWhiteList");
        if (o.containsKey("pornProtocolWhiteList")) pornProtocolWhiteList = o.getString("pornProtocolWhiteList");
        if (o.containsKey("pornDomainWhiteList")) pornDomainWhiteList = o.getString("pornDomainWhiteList");
        if (o.containsKey("ocrAppWhiteList")) ocrAppWhiteList = o.getString("ocrAppWhiteList");
        if (o.containsKey("ocrProtocolWhiteList")) ocrProtocolWhiteList = o.getString("ocrProtocolWhiteList");
        if (o.containsKey("ocrDomainWhiteList")) ocrDomainWhiteList = o.getString("ocrDomainWhiteList");
        if (o.containsKey("modelCloudKey")) modelCloudKey = o.getString("modelCloudKey");
        if (o.containsKey("pornLabel")) pornLabel = o.getString("pornLabel");
        if (o.containsKey("pornThreshold")) pornThreshold = o.getFloatValue("pornThreshold");
        JSONArray words = o.getJSONArray("sensitiveWords");
        if (words != null) sensitiveWords = words.toJavaList(String.class);
        if (o.containsKey("minInterval")) minInterval = o.getLongValue("minInterval");
        if (o.containsKey("maxInterval")) maxInterval = o.getLongValue("maxInterval");
        if (o.containsKey("maxCpuPercent")) maxCpuPercent = o.getIntValue("maxCpuPercent");
    }

    @Override
    public String toString() {
        return "ContentSecurityConfig{enableNative=" + enableNative + ", enableLocalDetect=" + enableLocalDetect
                + ", enablePornDetect=" + enablePornDetect + ", enableOcr=" + enableOcr
                + ", enableReportImage=" + enableReportImage + ", maxReportTimes=" + maxReportTimes
                + ", minInterval=" + minInterval + ", maxInterval=" + maxInterval
                + ", maxCpuPercent=" + maxCpuPercent + "}";
    }
}
