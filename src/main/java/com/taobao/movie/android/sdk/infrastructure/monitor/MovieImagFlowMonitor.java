/*
 * Records image-loading statistics and errors with AppMonitor under the "tppAndroid" module.
 * reportImageFlow samples a load by statCoverage and commits an "ImageFlow" record with its
 * timing. For remote loads it also adds the size and a size bucket, and hands an oversized image
 * to reportError as an ImageSizeWarningException. reportError commits a failed "ImageFlow" record,
 * then either an "ImageError" record when an error code is found or, sampled by nonCRCoverage, a
 * CrashReporter2 report. The two register methods declare each AppMonitor point once per instance,
 * while the size threshold is static and so shared by all instances.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.analytics.utils.Logger;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.movie.android.sdk.infrastructure.monitor.ImageStatistics;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Random;

import unnamed.CrashReporter2;
import unnamed.MapBuilder;

/**
 * 对象创建之后如下操作：
 * 1. 调用 registerFlowMonitor 注册监控
 * 2. 调用 setReporter 设置reporter
 */
public class MovieImagFlowMonitor {

    /**
     * Static delegate: a method that finds InstrumentAPI.support true for its key forwards its
     * arguments to surgeon$dispatch and uses that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Percentage of events kept for ImageFlow commits; isSampledOut treats 0 or less as keep none
     * and 100 or more as keep all.
     */
    private int statCoverage;
    /**
     * Percentage of errors without an error code that reportError passes on to the CrashReporter2.
     */
    private int nonCRCoverage;

    /**
     * Set once registerFlowMonitor has registered the ImageFlow point, so later calls on this
     * instance return early.
     */
    protected boolean imageFlowRegistered;
    /**
     * Same guard for the ImageError point, set by registerErrorMonitor.
     */
    private boolean imageErrorRegistered;
    /**
     * Stays null until setReporter runs; while null, reportError skips its crash-report branch.
     */
    private CrashReporter2 reporter;

    /**
     * One generator shared by all instances for the sampling draws.
     */
    private static Random random = new Random();

    public MovieImagFlowMonitor(int statCoverage, int nonCRCoverage) {
        this.statCoverage = statCoverage;
        this.nonCRCoverage = nonCRCoverage;
    }

    private static String extractDomain(String url) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (String) $surgeonFlag.surgeon$dispatch("10", new Object[]{url});
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int i;
        if(url.startsWith("//")){
            i = 2;
        } else
        {
            i = url.indexOf("://");
            if(i < 0)
            {
                i = 0;
            } else
            {
                i += 3;
            }
        }
        if(i >= url.length()){
            return "";
        }
        int end = url.indexOf(47, i);
        if(end < 0){
            end = url.length();
        }
        return url.substring(i, end);
    }

    /**
     * Decides whether to drop an event for coverage percentage num. num <= 0 always drops and num
     * >= 100 never does. Otherwise a draw from 1 to 100 that is above num drops it, so num = 30
     * keeps the draws 1..30, about 30% of events. The "6" handler answers whether to keep, hence
     * its result is negated.
     */
    protected boolean isSampledOut(int num)
    {
        if (InstrumentAPI.support($surgeonFlag, "5"))
            return ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[] {
                this, Integer.valueOf(num)
            })).booleanValue();
        if (num <= 0)
            return true;
        if (num >= 100)
            return false;
        if (InstrumentAPI.support($surgeonFlag, "6"))
            return !((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[] {
                Integer.valueOf(num)
            })).booleanValue();
        return random.nextInt(100) + 1 > num;
    }


    /**
     * Adds a measure with default value d; the range d2..d3 is set only when both bounds are
     * non-null, so a null for either leaves the measure without a range.
     */
    protected void addMeasure(MeasureSet measureSet, String name, Double d, Double d2, Double d3)
    {
        if (InstrumentAPI.support($surgeonFlag, "4"))
        {
            $surgeonFlag.surgeon$dispatch("4", new Object[] {
                this, measureSet, name, d, d2, d3
            });
            return;
        }

        Measure measure = new Measure(name, d);
        if (d2 != null && d3 != null) {
            measure.setRange(d2, d3);
        }
        measureSet.addMeasure(measure);
    }

    /**
     * Reports a failed image load. The throwable decides which records are written, and a null
     * imagestatistics returns before anything is logged or committed.
     */
    public void reportError(ImageStatistics imagestatistics, Throwable throwable)
    {
        if (InstrumentAPI.support($surgeonFlag, "12"))
        {
            $surgeonFlag.surgeon$dispatch("12", new Object[] {
                this, imagestatistics, throwable
            });
            return;
        }
        if (imagestatistics == null)
        {
            return;
        }
        String path;
        String bizType;
        String connectType;
        String dataFrom;
        String imgType;
        String pageName;
        String format;
        String oriErrorCode;
        String domain;
        boolean flag;

        // Logged for every non-null call, before any sampling decision is made.
        Logger.f("ImageFlow", (new StringBuilder()).append("filter this stat cause of sampling, path=").append(imagestatistics.path).append("\uFF0Cmsg=").append(throwable.getMessage()).toString());

        path = imagestatistics.path;
        bizType = imagestatistics.getBusinessTypeName();
        connectType = imagestatistics.getConnTypeName();
        dataFrom = imagestatistics.getDataSourceName();
        imgType = imagestatistics.getImgTypeName();
        pageName = imagestatistics.getPageName();
        format = imagestatistics.getFormat();
        domain = extractDomain(path);
        // A size warning skips the result "1" ImageFlow commit; reportImageFlow, which raises such
        // warnings, has already committed that load with result "0".
        flag = throwable instanceof ImageSizeWarningException;
        // The failure record carries the same dimensions as reportImageFlow except sizeRange, with
        // result "1" and an empty measure set.
        if(!flag && !isSampledOut(statCoverage)){
            DimensionValueSet dimensionvalueset = DimensionValueSet.create();
            MeasureValueSet measurevalueset = MeasureValueSet.create();
            dimensionvalueset.setValue("domain", domain);
            dimensionvalueset.setValue("bizType", bizType);
            dimensionvalueset.setValue("connectType", connectType);
            dimensionvalueset.setValue("dataFrom", dataFrom);
            dimensionvalueset.setValue("imgType", imgType);
            dimensionvalueset.setValue("pageName", pageName);
            dimensionvalueset.setValue("format", format);
            dimensionvalueset.setValue("result", "1");
            AppMonitor.Stat.commit("tppAndroid", "ImageFlow", dimensionvalueset, measurevalueset);
        }

        oriErrorCode = null;

        // The code comes from the "14" handler when one is present. Otherwise only a size warning
        // gets "801000", so every other throwable falls through to the reporter branch.
        if (InstrumentAPI.support($surgeonFlag, "14"))
            oriErrorCode = (String) $surgeonFlag.surgeon$dispatch("14", new Object[] {
                this, throwable
            });
        else if (flag)
            oriErrorCode = "801000";

        // registerErrorMonitor is idempotent, so calling it on each error registers the ImageError
        // point only the first time.
        if (oriErrorCode != null) {
            registerErrorMonitor();
            DimensionValueSet dimensionvalueset1 = DimensionValueSet.create();
            MeasureValueSet measurevalueset1 = MeasureValueSet.create();
            dimensionvalueset1.setValue("domain", domain);
            dimensionvalueset1.setValue("bizType", bizType);
            dimensionvalueset1.setValue("connectType", connectType);
            dimensionvalueset1.setValue("dataFrom", dataFrom);
            dimensionvalueset1.setValue("imgType", imgType);
            dimensionvalueset1.setValue("pageName", pageName);
            dimensionvalueset1.setValue("analysisErrorCode", oriErrorCode);
            // desc prefixes the throwable's message with "analysisReason::"; url keeps the full
            // path, not just the domain.
            dimensionvalueset1.setValue("desc", (new StringBuilder()).append("analysisReason::").append(throwable.getMessage()).toString());
            dimensionvalueset1.setValue("url", path);
            AppMonitor.Stat.commit("tppAndroid", "ImageError", dimensionvalueset1, measurevalueset1);
        } else
        if (!isSampledOut(nonCRCoverage) && reporter != null) {
            HashMap hashmap = MapBuilder.of("url", path, "domain", domain);
            hashmap.put("bizType", bizType);
            hashmap.put("connectType", connectType);
            hashmap.put("imgType", imgType);
            hashmap.put("pageName", pageName);
            hashmap.put("format", format);
            hashmap.put("size", Integer.valueOf(imagestatistics.size));
            // degradationBits is fixed at 0, and sdk_int is the device's Android API level.
            hashmap.put("degradationBits", Integer.valueOf(0));
            hashmap.put("sdk_int", Integer.valueOf(Build.VERSION.SDK_INT));
            reporter.reportException(oriErrorCode, throwable, hashmap);
        }
    }


    /**
     * Commits one successful load to ImageFlow with result "0" and its total time, after the null
     * check and statCoverage sampling. registerFlowMonitor runs before the commit, so the point is
     * declared on first use.
     */
    public void reportImageFlow(ImageStatistics imagestatistics)
    {
        if (InstrumentAPI.support($surgeonFlag, "11"))
        {
            $surgeonFlag.surgeon$dispatch("11", new Object[] {
                this, imagestatistics
            });
            return;
        }

        if(imagestatistics == null){
            return;
        }

        // Logged before the sampling check, so it appears for kept and dropped stats alike.
        Logger.f("FlowMonitor", (new StringBuilder()).append("filter this stat cause of sampling, path=").append(imagestatistics.path).toString());

        if(isSampledOut(statCoverage)){
            return;
        }

        String path;
        String bizType;
        String connectType;
        String dataFrom;
        String imgType;
        String pageName;
        String format;
        ImageSizeWarningException warningException;
        String sizeRange;
        int size;
        int upperBound;
        path = imagestatistics.path;
        bizType = imagestatistics.getBusinessTypeName();
        connectType = imagestatistics.getConnTypeName();
        dataFrom = imagestatistics.getDataSourceName();
        imgType = imagestatistics.getImgTypeName();
        pageName = imagestatistics.getPageName();
        format = imagestatistics.getFormat();
        String domain = extractDomain(path);

        // totalTime is a measure that registerFlowMonitor gives the range 0..60000.
        long costtime = imagestatistics.getTotalTime();

        registerFlowMonitor();
        DimensionValueSet dimensionvalueset = DimensionValueSet.create();
        dimensionvalueset.setValue("domain", domain);
        dimensionvalueset.setValue("bizType", bizType);
        dimensionvalueset.setValue("connectType", connectType);
        dimensionvalueset.setValue("dataFrom", dataFrom);
        dimensionvalueset.setValue("imgType", imgType);
        dimensionvalueset.setValue("pageName", pageName);
        dimensionvalueset.setValue("format", format);
        dimensionvalueset.setValue("result", "0");
        MeasureValueSet measurevalueset = MeasureValueSet.create();
        measurevalueset.setValue("totalTime", costtime);


        warningException = null;


        String dts;
        dts = imagestatistics.getDataSourceName();
        // Only a data source named "REMOTE" adds size, sizeRange and the size-warning check; other
        // sources commit without them.
        if(TextUtils.equals("REMOTE", dts))
        {
            size = imagestatistics.size;
            measurevalueset.setValue("size", size);

            // Buckets are in bytes with 1K = 1024: 20480 is 20K, 51200 is 50K, and so on up to
            // 512000 for 500K. Each bound is inclusive, so 20480 falls in "0_20K".
            if (size <= 20480)
                sizeRange = "0_20K";
            else
                if (size <= 51200)
                    sizeRange = "20_50K";
                else
                    if (size <= 102400)
                        sizeRange = "50_100K";
                    else
                        if (size <= 204800)
                            sizeRange = "100_200K";
                        else
                            if (size <= 512000)
                                sizeRange = "200_500K";
                            else
                            {
                                // round up to the next 500K boundary
                                upperBound = size % 512000 == 0 ? size : ((size + 512000) / 512000) * 512000;
                                // Above 500K the bucket is the 500K-wide band ending at
                                // upperBound. For size 600000, 600000 % 512000 != 0, so upperBound
                                // = (1112000 / 512000) * 512000 = 1024000, lowerK = 500 and upperK
                                // = 1000, giving "500_1000K". A size of 1024000 divides evenly and
                                // lands in the same bucket.
                                int lowerK = (upperBound - 512000) / 1024;
                                int upperK = upperBound / 1024;

                                sizeRange = (new StringBuilder()).append(lowerK).append("_").append(upperK).append("K").toString();
                            }
            dimensionvalueset.setValue("sizeRange", sizeRange);
            if (TextUtils.equals(dts, "REMOTE"))
                warningException = ImageSizeWarningException.createIfExceeded(size);
        }
        // The flow record is committed before the warning, so an oversized image counts as a
        // success in ImageFlow and is then reported again through reportError.
        AppMonitor.Stat.commit("tppAndroid", "ImageFlow", dimensionvalueset, measurevalueset);
        if(warningException != null){
            reportError(imagestatistics, warningException);
        }
    }

    /**
     * Declares the ImageFlow point with nine dimensions, a totalTime measure ranged 0..60000 and a
     * size measure without a range. synchronized together with imageFlowRegistered stops
     * concurrent callers from registering twice. The flag is set only after AppMonitor.register
     * returns, so a throw there leaves it false.
     */
    public synchronized void registerFlowMonitor()
    {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }

        if (imageFlowRegistered)
        {
            return;
        }

        Logger.f("FlowMonitor", "image flow register start");
        DimensionSet dimensionset = DimensionSet.create();
        dimensionset.addDimension("domain");
        dimensionset.addDimension("bizType");
        dimensionset.addDimension("imgType");
        dimensionset.addDimension("result");
        dimensionset.addDimension("connectType");
        dimensionset.addDimension("format");
        dimensionset.addDimension("dataFrom");
        dimensionset.addDimension("pageName");
        dimensionset.addDimension("sizeRange");

        MeasureSet measureset = MeasureSet.create();
        addMeasure(measureset, "totalTime", Double.valueOf(0D), Double.valueOf(0D), Double.valueOf(60000D));
        addMeasure(measureset, "size", Double.valueOf(0D), null, null);

        AppMonitor.register("tppAndroid", "ImageFlow", measureset, dimensionset);
        imageFlowRegistered = true;
        Logger.f("tppAndroid", "image flow register end");
    }

    /**
     * Same once-per-instance pattern for ImageError, registered with a null measure set because
     * its records carry dimensions only.
     */
    public synchronized void registerErrorMonitor() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (imageErrorRegistered) {
            return;
        }
        Logger.f("FlowMonitor", "image error register start");
        DimensionSet dimensionset = DimensionSet.create();
        dimensionset.addDimension("domain");
        dimensionset.addDimension("bizType");
        dimensionset.addDimension("connectType");
        dimensionset.addDimension("dataFrom");
        dimensionset.addDimension("imgType");
        dimensionset.addDimension("pageName");
        dimensionset.addDimension("analysisErrorCode");
        dimensionset.addDimension("originErrorCode");
        dimensionset.addDimension("desc");
        dimensionset.addDimension("url");
        AppMonitor.register("tppAndroid", "ImageError", null, dimensionset);
        imageErrorRegistered = true;
        Logger.f("FlowMonitor", "image error register end");
    }

    /**
     * The threshold is a static field of ImageSizeWarningException, so it applies to every monitor
     * instance; a value <= 0 stops warnings from being created.
     */
    public void setWarningSize(int size) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(size)});
            return;
        }
        ImageSizeWarningException.setImageWarningSize(size);
        Logger.k("FlowMonitor", (new StringBuilder()).append("set image warning size=").append(size).toString());
    }

    public void setReporter(CrashReporter2 reporter) {
        if (!InstrumentAPI.support($surgeonFlag, "7")) {
            this.reporter = reporter;
            return;
        }
        $surgeonFlag.surgeon$dispatch("7", new Object[]{this, reporter});
    }

    /**
     * Takes effect on the next isSampledOut call.
     */
    public void setNonCRCoverage(int nonCRCoverage) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            this.nonCRCoverage = nonCRCoverage;
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(nonCRCoverage)});
    }

    /**
     * Takes effect on the next isSampledOut call for ImageFlow sampling.
     */
    public void setStatCoverage(int statCoverage) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            this.statCoverage = statCoverage;
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(statCoverage)});
        return;
    }




    /**
     * Carries the size of a remote image whose byte count reached the shared warning threshold;
     * reportImageFlow passes it to reportError as the throwable.
     */
    public static class ImageSizeWarningException extends Exception {

        private static transient ISurgeon $surgeonFlag;

        private final int exceededTimes;

        /**
         * The message and exceededTimes use integer division by the threshold: with 8388608 and
         * size 20000000, 20000000 / 8388608 = 2. The factory below builds one only when the
         * threshold is positive.
         */
        public ImageSizeWarningException(int size) {
            super((new StringBuilder()).append("image size[").append(size).append("] exceeded ").append(size / sImageWarningSize).append(" times").toString());
            exceededTimes = size / sImageWarningSize;
        }

        /**
         * Stays 0 until setImageWarningSize runs; while it is <= 0, no warning is created.
         */
        private static int sImageWarningSize;

        private static ImageSizeWarningException newWarningExceptionIfExceeded(int size) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (ImageSizeWarningException) $surgeonFlag.surgeon$dispatch("1", new Object[]{size});
            }
            // A size equal to the threshold already counts as exceeded; anything below it gives
            // null.
            if(sImageWarningSize > 0 && size >= sImageWarningSize){
                return new ImageSizeWarningException(size);
            } else {
                return null;
            }
        }

        static void setImageWarningSize(int size) {
            sImageWarningSize = size;
        }

        /**
         * Entry point used by reportImageFlow; it only forwards to the private factory.
         */
        static ImageSizeWarningException createIfExceeded(int size) {
            return newWarningExceptionIfExceeded(size);
        }
    }
}
