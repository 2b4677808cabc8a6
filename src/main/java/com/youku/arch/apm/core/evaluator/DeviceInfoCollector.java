/*
 * Declares the device facts a collector must report, such as CPU, memory, storage, screen and OS
 * values, along with a readiness flag.
 */
package com.youku.arch.apm.core.evaluator;

public interface DeviceInfoCollector {

    DeviceEvaluator.AbiType cpuArch();

    int cpuCount();

    float cpuMaxFreq(int count);

    long[] memoryInfo();

    int[] memoryLimit();

    int osVersion();

    float screenDensity();

    int screenHeight();

    int screenWidth();

    int[] storageInfo();

    long totalMemory();

    int useTimeAsMonth();

    boolean isReady();

}
