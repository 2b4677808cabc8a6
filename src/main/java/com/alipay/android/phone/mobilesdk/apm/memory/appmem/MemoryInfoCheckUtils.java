/*
 * Gathers and condenses app memory readings: native-library heap and mmap figures from
 * MemoryInspectorApi, multimedia cache sizes, AOP-tracked bitmap and direct-buffer counters, and
 * grouped memory-map entries. fillSoMemoryInfo writes library lists into a sampling, while
 * getMapsInfo, getMultimediaMemoryInfo and getAopMemoryInfo return maps shaped like the sampling's
 * detail, multimedia and AOP fields. calculateAverage feeds a list of samplings through
 * SamplingSummeryCalc into an AppMemoryInfoItem, and the two getCheckItems overloads flatten
 * either form into one key-to-long map plus a library list. Byte sizes become megabytes by integer
 * division by 1048576, which truncates. Two static fields are shared across calls: a weakly held
 * MapsGrouper cache and a flag that stops native library queries after a link failure.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APMemInfo;
import com.alipay.android.phone.mobilesdk.apm.memory.withaop.MemMonitorWithAOP;
import com.alipay.android.phone.mobilesdk.apm.resource.diagnos.MapsGrouper;
import com.alipay.android.phone.mobilesdk.apm.resource.diagnos.MapsParser;
import com.alipay.android.phone.mobilesdk.apm.util.CollectionUtils;
import com.alipay.fusion.memory.MemoryInspectorApi;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MemoryInfoCheckUtils {

    @SuppressWarnings("WeakerAccess")
    public static final String ACTIVE_SO = "ActiveSo";
    @SuppressWarnings("WeakerAccess")
    public static final String ACTIVE_MMAP = "ActiveMmap";

    /**
     * 安全化处理json，将逗号替换为"|_"
     * @param json json
     * @return safeguarded json
     */
    static String safeGuardJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            // The pattern is a plain comma with no regex meaning, so each comma is replaced:
            // "a,b,c" becomes "a|_b|_c". Null or empty input is returned unchanged.
            json = json.replaceAll(",", "|_");
        }
        return json;
    }

    /**
     * 对采样点的内存信息进行平均
     * @param infoList sampling infos
     * @param appMemoryInfoItem average result
     */
    static void calculateAverage(List<AppMemoryInfoSampling> infoList,
        AppMemoryInfoItem appMemoryInfoItem) {
        // Missing or empty input leaves the item's fields as they were rather than clearing them.
        if (infoList == null || infoList.isEmpty() || appMemoryInfoItem == null) {
            return;
        }
        // All averaging happens in the constructor; the five result fields are then copied over as
        // they are, so so and mmap may be null when no sampling carried library entries.
        SamplingSummeryCalc calc = new SamplingSummeryCalc(infoList);
        appMemoryInfoItem.avgMemoryInfo = calc.memoryInfoAvg;
        appMemoryInfoItem.multimediaInfo = calc.multimediaAvg;
        appMemoryInfoItem.so = calc.soMemoryAvg;
        appMemoryInfoItem.mmap = calc.mmapAvg;
        appMemoryInfoItem.aopMemory = calc.aopMemoryAvg;

    }

    /**
     * sampling to check items
     * @param sampling sampling
     * @param needSo 是否需要so列表
     * @return check items
     */
    @SuppressWarnings("RedundantIfStatement")
    @Nullable
    static AppMemoryCheckItem getCheckItems(AppMemoryInfoSampling sampling, boolean needSo) {
        if (sampling == null) {
            return null;
        }
        AppMemoryCheckItem checkItem = new AppMemoryCheckItem();
        // maps
        Map<String, Long> mapsItems = new HashMap<>();
        // Detail entries are reduced to their first slot only; a long[] with no elements here
        // would throw.
        final Map<String, long[]> longMapsItems = sampling.detailMemoryInfo;
        if (CollectionUtils.isNotEmpty(longMapsItems)) {
            Iterator<Map.Entry<String, long[]>> iterator = longMapsItems.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, long[]> next = iterator.next();
                mapsItems.put(next.getKey(), next.getValue()[0]);
            }
        }
        // multimedia
        CollectionUtils.putAll(mapsItems, sampling.multimediaInfo);
        // aop
        CollectionUtils.putAll(mapsItems, sampling.aopMemory);
        // so
        mapsItems.put(ACTIVE_SO, getActiveMemorySum(sampling.so));
        // These two keys are put after the multimedia and AOP maps, so they overwrite any
        // same-named key copied earlier. Each holds the sum of active megabytes across the library
        // list.
        mapsItems.put(ACTIVE_MMAP, getActiveMemorySum(sampling.mmap));
        checkItem.mapsItems = mapsItems;
        // so list
        if (needSo) {
            // Heap-allocation entries come first, then mmap entries, into one list handed to
            // CollectionUtils.toSoList.
            List<SoMemoryAllocInfo> soList = new ArrayList<>();
            CollectionUtils.addAll(soList, sampling.so);
            CollectionUtils.addAll(soList, sampling.mmap);
            checkItem.soList = CollectionUtils.toSoList(soList);
        } else {
            // A shared immutable empty list is used when the caller does not want the library
            // breakdown.
            checkItem.soList = Collections.emptyList();
        }
        return checkItem;
    }

    /**
     * summery to check items
     * @param appMemoryInfoItem summery
     * @return check items
     */
    @Nullable
    static AppMemoryCheckItem getCheckItems(AppMemoryInfoItem appMemoryInfoItem) {
        if (appMemoryInfoItem == null) {
            return null;
        }
        AppMemoryCheckItem checkItem = new AppMemoryCheckItem();
        // maps
        Map<String, Long> mapsItems = new HashMap<>();
        // After calculateAverage these arrays hold averaged values, so slot 0 is the mean of the
        // samplings' first column.
        final Map<String, long[]> avgMemoryInfo = appMemoryInfoItem.avgMemoryInfo;
        if (CollectionUtils.isNotEmpty(avgMemoryInfo)) {
            Iterator<Map.Entry<String, long[]>> iterator =
                avgMemoryInfo.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, long[]> next = iterator.next();
                mapsItems.put(next.getKey(), next.getValue()[0]);
            }
        }
        // multimedia
        CollectionUtils.putAll(mapsItems, appMemoryInfoItem.multimediaInfo);
        // aop
        CollectionUtils.putAll(mapsItems, appMemoryInfoItem.aopMemory);
        // so
        mapsItems.put(ACTIVE_SO, getActiveMemorySum(appMemoryInfoItem.so));
        mapsItems.put(ACTIVE_MMAP, getActiveMemorySum(appMemoryInfoItem.mmap));
        checkItem.mapsItems = mapsItems;
        // soList
        List<SoMemoryAllocInfo> soList = new ArrayList<>();
        CollectionUtils.addAll(soList, appMemoryInfoItem.so);
        CollectionUtils.addAll(soList, appMemoryInfoItem.mmap);
        // Unlike the sampling overload, the summary form always builds the library list.
        checkItem.soList = CollectionUtils.toSoList(soList);
        return checkItem;
    }

    /**
     * maps分组获取
     * @param mapsContent maps内容
     * @return 分组结果
     */
    static Map<String, long[]> getMapsInfo(String mapsContent) {
        // A new parser is made per call, while the grouper comes from the weakly cached instance.
        MapsParser mapsParser = new MapsParser();
        List<MapsParser.MapEntry> mapEntries = mapsParser.parseMaps(mapsContent);
        return getGrouper().group(mapEntries);
    }

    /**
     * 从多媒体缓存服务中获取内存数据，单位：M
     * @return "MMedia_" + 类型名 -> 内存大小 / 1M
     */
    static Map<String, Long> getMultimediaMemoryInfo() {
        // A null lookup result yields an immutable empty map instead of zero-filled entries.
        MultimediaCacheService multimediaCacheService = (MultimediaCacheService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(MultimediaCacheService.class.getName());
        if (multimediaCacheService != null) {
            Map<String, Long> tmp = new HashMap<>();
            // The two arrays are read in parallel, so type i gets label i; keys come out as
            // "MMedia_def", "MMedia_gif", "MMedia_large" and "MMedia_biz".
            final int[] MEM_TYPES = {0, 1, 2, 3};
            final String[] MEM_TITLES = {"def", "gif", "large", "biz"};

            for (int i = 0; i < MEM_TYPES.length; i++) {
                APMemInfo memInfo = new APMemInfo();
                memInfo.setMemType(MEM_TYPES[i]);
                int size = multimediaCacheService.getMemInfo(memInfo);
                // The int size is widened to long and divided by 1048576, truncating: 3,000,000
                // bytes gives 2.
                tmp.put("MMedia_" + MEM_TITLES[i], size / 1048576L);
            }
            LoggerFactory.getTraceLogger().debug("MemoryInfoCheckUtils", "multimedia memory: " + tmp);
            return tmp;
        }
        return Collections.emptyMap();
    }

    /**
     * Adds the already-truncated megabyte active values of each entry; an empty list gives 0.
     */
    static long getActiveMemorySum(List<SoMemoryAllocInfo> list) {
        long sum = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (SoMemoryAllocInfo info : list) {
                sum += info.active;
            }
        }
        return sum;
    }

    /**
     * Returns -1, 0 or 1 without subtracting, so extreme values cannot overflow the result:
     * compareLong(2, 5) is -1, compareLong(5, 5) is 0.
     */
    static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Held weakly so the grouper can be collected when nothing else references it; getGrouper then
     * builds a fresh one.
     */
    private static WeakReference<MapsGrouper> grouperRef = null;

    @NonNull
    private static MapsGrouper getGrouper() {
        // Both a never-set reference and a cleared one lead to creating and caching a new grouper.
        MapsGrouper grouper = grouperRef != null ? grouperRef.get() : null;
        if (grouper == null) {
            grouper = new MapsGrouper();
            grouperRef = new WeakReference<>(grouper);
        }
        return grouper;
    }

    /**
     * Static and process-wide: once set to false by a link failure, every later fillSoMemoryInfo
     * call returns at once.
     */
    static boolean sSoMemoryAvailable = true;

    /**
     * 填充so相关内存信息
     */
    static void fillSoMemoryInfo(@NonNull AppMemoryInfoSampling sampling) {
        try {
            //so memory
            if (!sSoMemoryAvailable) {
                return;
            }
            MemoryInspectorApi.SoMemoryInfo[] soMemoryInfo = MemoryInspectorApi.getMemoryInfo();
            if (soMemoryInfo == null || soMemoryInfo.length == 0) {
                return;
            }
            // Sorting largest active allocation first fixes the order of both output lists; the
            // mmap list therefore follows heap order, not mmap size.
            Arrays.sort(soMemoryInfo, new SoMemoryActiveComparator());
            List<SoMemoryAllocInfo> soActiveMemoryInfos = new ArrayList<>();
            List<SoMemoryAllocInfo> soMmapMemoryInfos = new ArrayList<>();
            for (MemoryInspectorApi.SoMemoryInfo info : soMemoryInfo) {
                LoggerFactory.getTraceLogger().debug("MemoryInfoCheckUtils", "so memory: " + info);
                // Truncation to megabytes drops small libraries: 900 KB active gives 0, so no heap
                // entry is made for it.
                long activeMemory = info.activeAllocation() / 1048576L;
                if (activeMemory != 0) {
                    SoMemoryAllocInfo allocInfo = new SoMemoryAllocInfo();
                    allocInfo.name = info.soname;
                    // Type 1 tags entries of the heap-allocation list and type 2 those of the mmap
                    // list, which lets them be told apart after getCheckItems merges both lists.
                    allocInfo.type = 1;
                    allocInfo.active = activeMemory;
                    allocInfo.allocated = info.allocated / 1048576L;
                    allocInfo.allocateCount = info.allocateCount;
                    allocInfo.freed = info.freed / 1048576L;
                    allocInfo.freeCount = info.freeCount;
                    soActiveMemoryInfos.add(allocInfo);
                }
                // Live mapped size is mapped minus unmapped bytes: 5 MB mapped and 2 MB unmapped
                // gives 3.
                long activeMmap = (info.mmapSize - info.munmapSize) / 1048576L;
                if (activeMmap != 0) {
                    SoMemoryAllocInfo allocInfo = new SoMemoryAllocInfo();
                    allocInfo.name = info.soname;
                    allocInfo.type = 2;
                    allocInfo.active = activeMmap;
                    allocInfo.allocated = info.mmapSize / 1048576L;
                    allocInfo.allocateCount = info.mmapCount;
                    allocInfo.freed = info.munmapSize / 1048576L;
                    allocInfo.freeCount = info.munmapCount;
                    soMmapMemoryInfos.add(allocInfo);
                }
            }
            // The sampling's fields are replaced only when at least one entry survived, so an
            // all-zero reading keeps whatever they held before.
            if (!soActiveMemoryInfos.isEmpty()) {
                sampling.so = soActiveMemoryInfos;
            }
            if (!soMmapMemoryInfos.isEmpty()) {
                sampling.mmap = soMmapMemoryInfos;
            }
        } catch (UnsatisfiedLinkError e) {
            // A missing native symbol is treated as permanent, so the flag disables later
            // attempts; other failures below are only logged and retried on the next call.
            sSoMemoryAvailable = false;
            LoggerFactory.getTraceLogger().error("MemoryInfoCheckUtils", "fail get so memory", e);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MemoryInfoCheckUtils", "fail get so memory", e);
        }
    }

    /**
     * Shared across all calculations; the SoMemoryAllocInfo accumulator mutates the sum it is
     * given, not the incoming sample.
     */
    private static final Counter.Accumulator<SoMemoryAllocInfo> soInfoAccumulator = new SoMemoryAccumulator();
    private static final Counter.Accumulator<Double> doubleAccumulator = new DoubleAccumulator();

    @SuppressWarnings("WeakerAccess")
    static class SamplingSummeryCalc {
        final Map<String, long[]> memoryInfoAvg;
        final Map<String, Long> multimediaAvg;
        final Map<String, Long> aopMemoryAvg;
        final List<SoMemoryAllocInfo> soMemoryAvg;
        final List<SoMemoryAllocInfo> mmapAvg;

        SamplingSummeryCalc(@NonNull List<AppMemoryInfoSampling> infoSamplings) {
            // The sample count is only an initial capacity hint; the number of keys can differ.
            Map<String, long[]> memoryInfoTmp = new HashMap<>(infoSamplings.size());
            Map<String, Counter<Double>> multimediaTmp = new HashMap<>(infoSamplings.size());
            Map<String, Counter<SoMemoryAllocInfo>> soMemoryTmp = new HashMap<>(
                infoSamplings.size());
            Map<String, Counter<SoMemoryAllocInfo>> mmapTmp = new HashMap<>(infoSamplings.size());
            Map<String, Counter<Double>> aopMemoryTmp = new HashMap<>(infoSamplings.size());

            for (AppMemoryInfoSampling sampling : infoSamplings) {
                accumulateDetail(memoryInfoTmp, sampling.detailMemoryInfo);

                accumulateDoubles(multimediaTmp, sampling.multimediaInfo);
                accumulateSo(soMemoryTmp, sampling.so);
                accumulateSo(mmapTmp, sampling.mmap);
                accumulateDoubles(aopMemoryTmp, sampling.aopMemory);
            }
            memoryInfoAvg = averageDetail(memoryInfoTmp);
            multimediaAvg = averageDoubles(multimediaTmp);
            aopMemoryAvg = averageDoubles(aopMemoryTmp);
            soMemoryAvg = averageSo(soMemoryTmp);
            mmapAvg = averageSo(mmapTmp);
        }

        /**
         * Each key's sum array holds the total of slot 0, the total of slot 1 and the number of
         * samplings that had the key. A key present in 2 of 3 samplings with [10,4] and [20,6]
         * ends as [30,10,2] and averages to [15,5], so absent samplings do not pull the mean down.
         * Each value must have at least two elements.
         */
        private static void accumulateDetail(Map<String, long[]> memoryInfoTmp,
            Map<String, long[]> detailMemoryInfo) {
            if (detailMemoryInfo == null) {
                return;
            }
            Set<Map.Entry<String, long[]>> entries = detailMemoryInfo.entrySet();
            for (Map.Entry<String, long[]> entry : entries) {
                String key = entry.getKey();
                long[] value = entry.getValue();
                long[] sum = memoryInfoTmp.get(key);
                if (sum == null) {
                    sum = new long[3];
                    memoryInfoTmp.put(key, sum);
                }
                sum[0] += value[0];
                sum[1] += value[1];
                sum[2] += 1;
            }
        }

        private static void accumulateDoubles(
            @NonNull Map<String, Counter<Double>> multimediaTmp, Map<String, Long> multimediaInfo) {
            if (multimediaInfo == null) {
                return;
            }
            Set<Map.Entry<String, Long>> entries = multimediaInfo.entrySet();
            for (Map.Entry<String, Long> entry : entries) {
                String key = entry.getKey();
                Long value = entry.getValue();
                // Null keys or values are skipped, so they count toward neither sum nor sample
                // count.
                if (key == null || value == null) {
                    continue;
                }
                Counter<Double> counter = multimediaTmp.get(key);
                if (counter == null) {
                    // Each key gets its own counter starting from 0.0 and summed through the
                    // shared DoubleAccumulator.
                    counter = new Counter<>(0D, doubleAccumulator);
                    multimediaTmp.put(key, counter);
                }
                counter.accumulate((double) value);
            }
        }

        private static void accumulateSo(@NonNull Map<String, Counter<SoMemoryAllocInfo>> soMemoryTmp,
            List<SoMemoryAllocInfo> soMemoryInfo) {
            if (soMemoryInfo == null || soMemoryInfo.isEmpty()) {
                return;
            }
            for (SoMemoryAllocInfo info : soMemoryInfo) {
                // Unnamed entries are skipped; entries are keyed by library name, so repeats of a
                // name within one sampling merge into the same counter.
                if (TextUtils.isEmpty(info.name)) {
                    continue;
                }
                Counter<SoMemoryAllocInfo> counter = soMemoryTmp.get(info.name);
                if (counter == null) {
                    // A fresh object is used as the running sum so the accumulator never mutates
                    // the sampling's own entries; name and type come from the first entry seen for
                    // that name.
                    counter = new Counter<>(new SoMemoryAllocInfo(), soInfoAccumulator);
                    counter.value.name = info.name;
                    counter.value.type = info.type;
                    soMemoryTmp.put(info.name, counter);
                }
                counter.accumulate(info);
            }
        }

        private static Map<String, Long> averageDoubles(
            Map<String, Counter<Double>> mediaTmp) {
            // Empty input gives an immutable empty map.
            if (mediaTmp.isEmpty()) {
                return Collections.emptyMap();
            }
            Map<String, Long> mediaAvg = new HashMap<>();
            Set<Map.Entry<String, Counter<Double>>> entries = mediaTmp.entrySet();
            for (Map.Entry<String, Counter<Double>> entry : entries) {
                Counter<Double> counter = entry.getValue();
                // The counter's result is cast to long, truncating toward zero.
                mediaAvg.put(entry.getKey(), (long) counter.average(counter.value));
            }
            return mediaAvg;
        }

        private static List<SoMemoryAllocInfo> averageSo(Map<String, Counter<SoMemoryAllocInfo>> soMemoryTmp) {
            // Returns null, not an empty list, when no library was seen, unlike averageDoubles.
            if (soMemoryTmp.isEmpty()) {
                return null;
            }
            List<SoMemoryAllocInfo> soMemoryAvg = new ArrayList<>(soMemoryTmp.size());
            Set<Map.Entry<String, Counter<SoMemoryAllocInfo>>> entries = soMemoryTmp
                .entrySet();
            for (Map.Entry<String, Counter<SoMemoryAllocInfo>> entry : entries) {
                Counter<SoMemoryAllocInfo> counter = entry.getValue();
                // The counter's summed object is overwritten in place with the averaged values and
                // returned in the list, so the counter's sums are gone afterwards.
                SoMemoryAllocInfo allocInfo = counter.value;
                allocInfo.active = (long) counter.average(allocInfo.active);
                allocInfo.allocated = (long) counter.average(allocInfo.allocated);
                allocInfo.allocateCount = (long) counter.average(allocInfo.allocateCount);
                allocInfo.freed = (long) counter.average(allocInfo.freed);
                allocInfo.freeCount = (long) counter.average(allocInfo.freeCount);
                soMemoryAvg.add(allocInfo);
            }
            return soMemoryAvg;
        }

        /**
         * Each count is at least 1 because an entry is only created while adding a sample, so
         * division cannot be by zero. Integer division truncates, and the count slot is dropped,
         * leaving two-element arrays.
         */
        private static Map<String, long[]> averageDetail(Map<String, long[]> memoryInfoTmp) {
            Map<String, long[]> memoryInfoAvg = new HashMap<>();
            Set<Map.Entry<String, long[]>> entries = memoryInfoTmp.entrySet();
            for (Map.Entry<String, long[]> entry : entries) {
                String key = entry.getKey();
                long[] value = entry.getValue();
                long count = value[2];
                memoryInfoAvg.put(key, new long[] { value[0] / count, value[1] / count });
            }
            return memoryInfoAvg;
        }
    }

    public static Map<String, Long> getAopMemoryInfo() {
        // No state available yields an immutable empty map.
        MemMonitorWithAOP.State state = MemMonitorWithAOP.getInstance().getCurrentState();
        if (state == null) {
            return Collections.emptyMap();
        }
        Map<String, Long> aopMemInfo = new HashMap<>();

        // Live bitmap memory is allocated minus freed bytes: 30 MB allocated and 10 MB freed gives
        // 20. Counts stay raw, sizes become truncated megabytes.
        aopMemInfo.put("AopBitmapActive",
            (state.bitmapAllocSize - state.bitmapFreeSize) / 1048576L);
        aopMemInfo.put("AopBitmapActiveCount",
            state.bitmapAllocCount - state.bitmapFreeCount);
        aopMemInfo.put("AopBitmapAlloc", state.bitmapAllocSize / 1048576L);
        aopMemInfo.put("AopBitmapAllocCount", state.bitmapAllocCount);
        aopMemInfo.put("AopBitmapFree", state.bitmapFreeSize / 1048576L);
        aopMemInfo.put("AopBitmapFreeCount", state.bitmapFreeCount);
        aopMemInfo.put("AopBitmapAllocMax", state.bitmapAllocMaxOnce / 1048576L);

        // Direct-buffer figures follow the same scheme as the bitmap figures above, using the
        // directBb counters.
        aopMemInfo.put("AopBufferActive",
            (state.directBbAllocSize - state.directBbFreeSize) / 1048576L);
        aopMemInfo.put("AopBufferActiveCount",
            state.directBbAllocCount - state.directBbFreeCount);
        aopMemInfo.put("AopBufferAlloc", state.directBbAllocSize / 1048576L);
        aopMemInfo.put("AopBufferAllocCount", state.directBbAllocCount);
        aopMemInfo.put("AopBufferFree", state.directBbFreeSize / 1048576L);
        aopMemInfo.put("AopBufferFreeCount", state.directBbFreeCount);
        aopMemInfo.put("AopBufferAllocMax",
            state.directBbAllocMaxOnce / 1048576L);
        return aopMemInfo;
    }
}
