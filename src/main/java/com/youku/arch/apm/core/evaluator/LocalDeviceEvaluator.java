/*
 * Rates this device from 0 to 100 and maps the rating to a DeviceLevel code, using hardware and
 * system facts from APM's device info collector. evaluate() runs once and schedules one task on
 * APM's executor. That task waits in one-second steps until the collector is ready, then calls
 * nine static scorers, each returning roughly 0 to 10. The scorers fill the shared deviceInfo
 * fields when first needed, and the task combines their results with weights. It stores the score
 * and level through ApmEvaluatorStore and reports the level to DeviceEvaluator.instance. Each
 * method first asks InstrumentAPI whether $surgeonFlag handles its id and, if so, hands the call
 * over and skips its own body.
 */
package com.youku.arch.apm.core.evaluator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.evaluator.DeviceEvaluator.Status;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApmEvaluatorStore;
import unnamed.ApmLogger3;

public final class LocalDeviceEvaluator {
    /**
     * Written on the executor thread and read by toString on any thread, so volatile makes the
     * latest value visible there.
     */
    private volatile int score;
    private volatile int level;
    /**
     * Cache of raw device facts. Each scorer fills a field only while it still holds the UN_INIT
     * sentinel, so the collector is asked at most once per field. An UN_KNOW result stays cached
     * and is not asked for again.
     */
    final DeviceEvaluator.DeviceInfo deviceInfo = new DeviceEvaluator.DeviceInfo();
    /**
     * Makes evaluate one-shot: only the first caller schedules the task.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    LocalDeviceEvaluator() {
        // Both start as the UN_INIT code, so toString before the task finishes shows that code
        // rather than a rating.
        score = level = Status.UN_INIT.code;
    }

    public void evaluate() {
        // Id "1" is also checked inside run(), but there the argument passed is the Runnable
        // itself.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // getAndSet flips the flag and tells whether it was already set, so calls that arrive
        // while the first task is still pending return at once.
        if (started.getAndSet(true)) {
            return;
        }
        APM.instance.executor().execute(new Runnable() {
            @Override
            public void run() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                APM apm = APM.instance;
                if (!apm.deviceInfoCollector().isReady()) {
                    //not ready, delay 1s
                    apm.executor().executeDelay(this, 1000L);
                    return;
                }

                // Order matters: cpuFreqScore passes deviceInfo.cpuCount to the collector, so
                // cpuCountScore must fill that field first.
                int cpuCountScore = cpuCountScore(LocalDeviceEvaluator.this);
                int osVerScore = osVersionScore(LocalDeviceEvaluator.this);

                int totalMemoryScore = totalMemoryScore(LocalDeviceEvaluator.this);
                int memoryClassScore = memoryClassScore(LocalDeviceEvaluator.this);
                int screenScore = screenScore(LocalDeviceEvaluator.this);
                int storageScore = storageScore(LocalDeviceEvaluator.this);

                int cpuArchScore = cpuArchScore(LocalDeviceEvaluator.this);
                int cpuFreqScore = cpuFreqScore(LocalDeviceEvaluator.this);
                int useTimeScore = useTimeScore(LocalDeviceEvaluator.this);

                // The weights add up to 10 (1.5+2+2+0.5+0.1+0.2+1.5+2+0.2), so sub-scores of 10
                // everywhere give 100. Example: cpuCount 8, os 9, memory 9, memoryClass 7, screen
                // 7, storage 8, arch 8, freq 6, useTime 9 gives 12+18+18+3.5+0.7+1.6+12+12+1.8 =
                // 79.6.
                float finalScore = 0;
                final float superRate = 2f;
                final float highRate = 1.5f;
                final float lowRate = 0.5f;
                final float minRate = 0.2f;
                finalScore += cpuCountScore * highRate;
                finalScore += osVerScore * superRate;


                finalScore += totalMemoryScore * superRate;
                finalScore += memoryClassScore * lowRate;
                finalScore += screenScore * 0.1f;
                finalScore += storageScore * minRate;


                finalScore += cpuArchScore * highRate;
                finalScore += cpuFreqScore * superRate;
                finalScore += useTimeScore * minRate;

                // 79.6 from the example above rounds to 80.
                finalScore = Math.round(finalScore);


                score = (int) finalScore;
                // Only the top is clamped. A result above 100 is possible only if cpuArch.score
                // goes beyond 10.
                score = score > 100 ? 100 : score;
                // Bands: 95 and up is ultra high, 89 to 94 high, 60 to 88 middle, 40 to 59 low, 0
                // to 39 ultra low. The example score of 80 lands in middle. A negative score
                // matches no branch and leaves level as it was.
                if (score >= 95) {    //high 95
                    level = DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_ULTRA_HIGH.code;
                } else if (score >= 89) {    //high 89
                    level = DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_HIGH.code;
                } else if (score >= 60) { //middle 60
                    level = DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_MIDDLE.code;
                } else if (score >= 40) { //low 40
                    level = DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_LOW.code;
                } else if (score >= 0) { //ultra low 0
                    level = DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_ULTRA_LOW.code;
                }

                // Only non-negative values are stored, so an unrated state is never written under
                // these keys.
                if (score >= 0) {
                    ApmEvaluatorStore.putInt("ykapm_local_device_score", score);

                }
                if (level >= 0) {
                    ApmEvaluatorStore.putInt("ykapm_local_device_level", level);
                }

                // Reports the level with Status.LOCAL, even when the level was not reassigned in
                // this run.
                DeviceEvaluator.instance.notifyEvaluator(Status.LOCAL, level, null);
                if (apm.isDebug()) {
                    ApmLogger3.logError("ykApm", "local evaluator: \n" + LocalDeviceEvaluator.this.toString());

                    // Runs only in debug mode, after the dump above.
                    apm.deviceInfoCollector().memoryInfo();
                }

            }
        });
    }

    @Override
    public String toString() {
        // Id "11" replaces the whole text when supported.
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (String) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        return "LocalDeviceEvaluator{" +
                "\n[ Score ]=" + score +
                ", \n[ Level ]=" + level +
                ", \ncpuCount=" + deviceInfo.cpuCount +
                ", \nosVer=" + deviceInfo.osVer +
                ", \ntotalMemory=" + deviceInfo.totalMemory +
                ", \nmemoryClass=" + deviceInfo.memoryClass +
                ", \nlargeMemoryClass=" + deviceInfo.largeMemoryClass +
                ", \nscreenWidth=" + deviceInfo.screenWidth +
                ", \nscreenHeight=" + deviceInfo.screenHeight +
                ", \nscreenDensity=" + deviceInfo.screenDensity +
                ", \ncpuMaxFreq=" + deviceInfo.cpuMaxFreq +
                ", \nuseTimeAsMonth=" + deviceInfo.useTimeAsMonth +
                ", \ninnerSize=" + deviceInfo.innerSize +
                ", \ninnerFree=" + deviceInfo.innerFree +
                ", \ncpuArch=" + deviceInfo.cpuArch.name() +
                "\n}";
    }

    /**
     * Cores: 16 or more give 10, 8 to 15 give 8, 6 to 7 give 4, 4 to 5 give 2. Fewer cores, or an
     * UN_KNOW count, give 0.
     */
    static int cpuCountScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        if (localDeviceEvaluator.deviceInfo.cpuCount == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.cpuCount =
                    APM.instance.deviceInfoCollector().cpuCount();
        }

        int cpuCount = localDeviceEvaluator.deviceInfo.cpuCount;
        if (cpuCount != Status.UN_KNOW.code) {
            if (cpuCount >= 16) { //10
                result = 10;
            } else if (cpuCount >= 8) {//8
                result = 8;
            } else if (cpuCount >= 6) {//4
                result = 4;
            } else if (cpuCount >= 4) {//2
                result = 2;
            }
        }
        return result;
    }

    /**
     * Version 31 or higher gives 10, 30 gives 9, 29 gives 8, 28 gives 7, 26 to 27 give 4, 25 gives
     * 2, 24 gives 1, and anything lower gives 0. No UN_KNOW check is made, so an unknown value
     * scores 0 only if its code is below 24.
     */
    static int osVersionScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        if (localDeviceEvaluator.deviceInfo.osVer == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.osVer =
                    APM.instance.deviceInfoCollector().osVersion();
        }

        int osVersion = localDeviceEvaluator.deviceInfo.osVer;
        if (osVersion >= 31) {                     //10
            result = 10;
        } else if (osVersion >= 30) {               //9
            result = 9;
        } else if (osVersion >= 29) {//8
            result = 8;
        } else if (osVersion >= 28) {//7
            result = 7;
        } else if (osVersion >= 26) {//4
            result = 4;
        } else if (osVersion >= 25) {//2
            result = 2;
        } else if (osVersion >= 24) {//1
            result = 1;
        }
        return result;

    }

    /**
     * Thresholds are multiples of 1024: 10240 and up gives 10, 8192 gives 9, 6144 gives 8, 4096
     * gives 4, 3072 gives 2, and below that 0.
     */
    static int totalMemoryScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        if (localDeviceEvaluator.deviceInfo.totalMemory == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.totalMemory =
                    APM.instance.deviceInfoCollector().totalMemory();
        }

        long totalMemory = localDeviceEvaluator.deviceInfo.totalMemory;
        if (totalMemory != Status.UN_KNOW.code) {
            if (totalMemory >= 1024L * 10) { //10
                result = 10;
            } else if (totalMemory >= 1024L * 8) {//9
                result = 9;
            } else if (totalMemory >= 1024L * 6) {//8
                result = 8;
            } else if (totalMemory >= 1024L * 4) {//4
                result = 4;
            } else if (totalMemory >= 1024L * 3) {//2
                result = 2;
            }
        }
        return result;
    }

    static int memoryClassScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (int) $surgeonFlag.surgeon$dispatch("5", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        // One collector call fills both fields, and it runs again if either field is still
        // UN_INIT.
        if (localDeviceEvaluator.deviceInfo.memoryClass == Status.UN_INIT.code
                || localDeviceEvaluator.deviceInfo.largeMemoryClass == Status.UN_INIT.code) {
            int[] limits =
                    APM.instance.deviceInfoCollector().memoryLimit();
            //返回空时重置为未知
            if (limits == null) {
                // A null answer marks both fields UN_KNOW, so the collector is not asked again and
                // the score stays 0.
                localDeviceEvaluator.deviceInfo.memoryClass = localDeviceEvaluator.deviceInfo.largeMemoryClass =
                        Status.UN_KNOW.code;
            } else {
                localDeviceEvaluator.deviceInfo.memoryClass = limits[0];
                localDeviceEvaluator.deviceInfo.largeMemoryClass = limits[1];
            }
        }

        long memoryClass = localDeviceEvaluator.deviceInfo.memoryClass;
        long largeMemoryClass = localDeviceEvaluator.deviceInfo.largeMemoryClass;
        // Both limits must be known; if either is UN_KNOW the result is 0.
        if (memoryClass != Status.UN_KNOW.code && largeMemoryClass != Status.UN_KNOW.code) {
            int memoryClassScore;
            // The strict > means exactly 256 drops to 8, and only values above 256 reach 10.
            if (memoryClass > 256L) { //10
                memoryClassScore = 10;
            } else if (memoryClass >= 256L) {//8
                memoryClassScore = 8;
            } else if (memoryClass >= 192L) {//7
                memoryClassScore = 7;
            } else if (memoryClass >= 128L) {//5
                memoryClassScore = 5;
            } else if (memoryClass >= 96L) {//3
                memoryClassScore = 3;
            } else {
                memoryClassScore = 1;
            }

            int largeMemoryClassScore;
            if (largeMemoryClass >= 512L) { //10
                largeMemoryClassScore = 10;
            } else if (largeMemoryClass >= 256L) {//8
                largeMemoryClassScore = 8;
            } else if (largeMemoryClass >= 128L) {//6
                largeMemoryClassScore = 6;
            } else {
                largeMemoryClassScore = 1;
            }

            // Integer division rounds down: memory class 128 gives 5 and large class 256 gives 8,
            // so (5+8)/2 = 6.
            result = (memoryClassScore + largeMemoryClassScore) / 2;
        }
        return result;
    }

    static int screenScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (int) $surgeonFlag.surgeon$dispatch("6", new Object[]{localDeviceEvaluator});
        }
        int result = 0;

        if (localDeviceEvaluator.deviceInfo.screenWidth == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.screenWidth =
                    APM.instance.deviceInfoCollector().screenWidth();
        }

        if (localDeviceEvaluator.deviceInfo.screenHeight == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.screenHeight =
                    APM.instance.deviceInfoCollector().screenHeight();
        }

        if (localDeviceEvaluator.deviceInfo.screenDensity == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.screenDensity =
                    APM.instance.deviceInfoCollector().screenDensity();
        }

        // The density bands use upper bounds. For example 2.75 falls at or below 3 and gives 8,
        // while anything above 3.5 gives 10.
        float screenDensity = localDeviceEvaluator.deviceInfo.screenDensity;
        float densitySize;
        if (screenDensity == Status.UN_KNOW.code) {
            densitySize = 0;
        } else if (screenDensity <= 1.4f) {
            densitySize = 1;
        } else if (screenDensity <= 1.5f) {
            densitySize = 2;
        } else if (screenDensity <= 2) {
            densitySize = 4;
        } else if (screenDensity <= 2.5f) {
            densitySize = 6;
        } else if (screenDensity <= 3) {
            densitySize = 8;
        } else if (screenDensity <= 3.5f) {
            densitySize = 9;
        } else {
            densitySize = 10; //10
        }

        int width = localDeviceEvaluator.deviceInfo.screenWidth;
        int height = localDeviceEvaluator.deviceInfo.screenHeight;
        float screenWHScore;
        // The pixel area is width times height. A non-positive area, such as an unknown side,
        // scores 0. 2560*3456 = 8847360 and above gives 10; 1440*800 = 1152000 marks the 5 band.
        int screenSize = width * height;
        if (screenSize <= 0) {
            screenWHScore = 0;
        } else if (screenSize >= 2560 * 3456) {
            screenWHScore = 10; //10
        } else if (screenSize >= 4561920) {
            screenWHScore = 9;
        } else if (screenSize >= 3315600) {
            screenWHScore = 8;//8
        } else if (screenSize >= 2527200) {
            screenWHScore = 7;//7
        } else if (screenSize >= 1440 * 800) {
            screenWHScore = 5;//5
        } else {
            screenWHScore = 1;//1
        }

        // The division is done in float before rounding. Density 8 plus area 7 (for example
        // 1080*2400 = 2592000) gives 7.5, which rounds to 8.
        result = Math.round((densitySize + screenWHScore) / 2);
        return result;
    }

    static int storageScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (int) $surgeonFlag.surgeon$dispatch("7", new Object[]{localDeviceEvaluator});
        }
        int result = 0;

        if (localDeviceEvaluator.deviceInfo.innerSize == Status.UN_INIT.code
                || localDeviceEvaluator.deviceInfo.innerFree == Status.UN_INIT.code) {
            // One collector call supplies both total and free space, which are cached together in
            // innerSize and innerFree.
            int[] ints =
                    APM.instance.deviceInfoCollector().storageInfo();

            localDeviceEvaluator.deviceInfo.innerSize = ints[0];
            localDeviceEvaluator.deviceInfo.innerFree = ints[1];
        }

        int storageScore;
        int freeScore;

        int innerSize = localDeviceEvaluator.deviceInfo.innerSize;
        int innerFree = localDeviceEvaluator.deviceInfo.innerFree;
        if (innerSize != Status.UN_KNOW.code && innerFree != Status.UN_KNOW.code) {
            // Total size runs from 10 (480 and up) down to 0 (below 5).
            if (innerSize >= 480) { //10
                storageScore = 10;
            } else if (innerSize >= 220) {//9
                storageScore = 9;
            } else if (innerSize >= 100) {//8
                storageScore = 8;
            } else if (innerSize >= 80) {//5
                storageScore = 5;
            } else if (innerSize >= 48) {//4
                storageScore = 4;
            } else if (innerSize >= 24) {//3
                storageScore = 3;
            } else if (innerSize >= 10) {//2
                storageScore = 2;
            } else if (innerSize >= 5) {//1
                storageScore = 1;
            } else {
                storageScore = 0;
            }

            // Free space as a whole percentage of innerSize. For example 40 free of 128 gives
            // 4000/128 = 31, which falls in the 30 band and scores 5.
            int innerFreePer = (int) ((innerFree * 100) / innerSize);
            if (innerFreePer >= 80) { //10
                freeScore = 10;
            } else if (innerFreePer >= 70) {//9
                freeScore = 9;
            } else if (innerFreePer >= 60) {//8
                freeScore = 8;
            } else if (innerFreePer >= 50) {//7
                freeScore = 7;
            } else if (innerFreePer >= 40) {//6
                freeScore = 6;
            } else if (innerFreePer >= 30) {//5
                freeScore = 5;
            } else if (innerFreePer >= 20) {//4
                freeScore = 4;
            } else if (innerFreePer >= 10) {//3
                freeScore = 3;
            } else if (innerFreePer >= 5) {//2
                freeScore = 2;
            } else if (innerFreePer >= 1) {//1
                freeScore = 1;
            } else {
                freeScore = 0;
            }

            // Integer average: free score 5 and size 8 (128) give (5+8)/2 = 6.
            result = (freeScore + storageScore) / 2;
        }
        return result;
    }

    static int cpuArchScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (int) $surgeonFlag.surgeon$dispatch("8", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        // Unlike the other scorers, this one checks for the AbiType.UN_INIT enum constant, not a
        // Status code.
        if (localDeviceEvaluator.deviceInfo.cpuArch == DeviceEvaluator.AbiType.UN_INIT) {
            localDeviceEvaluator.deviceInfo.cpuArch =
                    APM.instance.deviceInfoCollector().cpuArch();
        }
        // The score comes straight from the AbiType constant, so its range depends on that enum.
        result = localDeviceEvaluator.deviceInfo.cpuArch.score;
        return result;
    }

    static int cpuFreqScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (int) $surgeonFlag.surgeon$dispatch("9", new Object[]{localDeviceEvaluator});
        }
        int result = 0;
        if (localDeviceEvaluator.deviceInfo.cpuMaxFreq == Status.UN_INIT.code) {
            // Depends on cpuCount having been filled earlier in run(); called on its own, the
            // collector receives whatever cpuCount holds at that moment.
            localDeviceEvaluator.deviceInfo.cpuMaxFreq =
                    APM.instance.deviceInfoCollector().cpuMaxFreq(localDeviceEvaluator.deviceInfo.cpuCount);
        }
        float maxFreq = localDeviceEvaluator.deviceInfo.cpuMaxFreq;
        // Steps of 0.1 from 2.2 (gives 2) up to 3.0 (gives 10). For example 2.45 gives 4, and
        // anything below 2.2 gives 0.
        if (maxFreq != Status.UN_KNOW.code) {
            if (maxFreq >= 3f) { //10
                result = 10;
            } else if (maxFreq >= 2.9f) { //9
                result = 9;
            } else if (maxFreq >= 2.8f) { //8
                result = 8;
            } else if (maxFreq >= 2.7f) { //7
                result = 7;
            } else if (maxFreq >= 2.6f) { //6
                result = 6;
            } else if (maxFreq >= 2.5f) { //5
                result = 5;
            } else if (maxFreq >= 2.4f) { //4
                result = 4;
            } else if (maxFreq >= 2.3f) { //3
                result = 3;
            } else if (maxFreq >= 2.2f) { //2
                result = 2;
            }
        }
        return result;
    }

    static int useTimeScore(LocalDeviceEvaluator localDeviceEvaluator) {
        Objects.requireNonNull(localDeviceEvaluator);
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (int) $surgeonFlag.surgeon$dispatch("10", new Object[]{localDeviceEvaluator});
        }
        int result = 0;

        if (localDeviceEvaluator.deviceInfo.useTimeAsMonth == Status.UN_INIT.code) {
            localDeviceEvaluator.deviceInfo.useTimeAsMonth = APM.instance.deviceInfoCollector().useTimeAsMonth();
        }

        int useTimeAsMonth = localDeviceEvaluator.deviceInfo.useTimeAsMonth;
        // Unknown, zero and negative month counts all give 0.
        if (useTimeAsMonth != Status.UN_KNOW.code && useTimeAsMonth > 0) {
            // Under 96 months: 48 to 95 give a flat 5. Younger devices get 10 minus a tenth of the
            // months, so 30 months gives 7.0, which becomes 7.
            if (useTimeAsMonth < 8 * 12) {
                if (useTimeAsMonth >= 4 * 12) {//5
                    result = 5;
                } else {
                    float score = 10 - (useTimeAsMonth * 0.1f);
                    // Caps very young devices at 9. For example 5 months gives 9.5, which is
                    // reported as 9.
                    if (score > 9) {//9
                        result = 9;
                    } else {
                        result = (int) score;
                    }
                }
            } else {
                // used for 8 years or more
                result = 1;
            }
        }
        return result;
    }

    /**
     * The hook checked at the start of every method. Each method uses its own id string from "1"
     * to "11".
     */
    private static transient ISurgeon $surgeonFlag;
}
