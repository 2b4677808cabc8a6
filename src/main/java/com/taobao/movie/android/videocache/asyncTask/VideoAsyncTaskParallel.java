package com.taobao.movie.android.videocache.asyncTask;

/**
 * How many tasks with the same parallel tag may run at once. Tag 0 means the task is not limited
 * by tag.
 */
public class VideoAsyncTaskParallel {

    public enum VideoAsyncTaskParallelType {
        SERIAL,
        TWO_PARALLEL,
        THREE_PARALLEL,
        FOUR_PARALLEL,
        /**
         * The limit is getExecuteNum().
         */
        CUSTOM_PARALLEL,
        MAX_PARALLEL
    }

    private final VideoAsyncTaskParallelType type;
    private final int tag;
    private final int executeNum;

    public VideoAsyncTaskParallel(VideoAsyncTaskParallelType type, int tag, int executeNum) {
        this.type = type;
        this.tag = tag;
        this.executeNum = executeNum;
    }

    public VideoAsyncTaskParallelType getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }

    public int getExecuteNum() {
        return executeNum;
    }
}
