package anetwork.channel.statist;

import anetwork.channel.entity.ConnTypeEnum;

/**
 * Task execution information data structure
 */
public class TaskStatistics {
    /**
     * Task download data size
     */
    public long dataSize;

    /**
     * Download task execution time
     */
    public long costTime;

    /**
     * Task is successful
     */
    public boolean isSuccess;

    /**
     * Connect type
     */
    public ConnTypeEnum connType;

    /**
     * isSuccess is a boxed Boolean, so passing null throws a NullPointerException when it is
     * unboxed.
     */
    public TaskStatistics(long costTime, Boolean isSuccess, ConnTypeEnum connType, long dataSize) {
        this.costTime = costTime;
        this.connType = connType;
        this.isSuccess = isSuccess;
        this.dataSize = dataSize;
    }

}
