package com.taobao.downloader.manager.task;

/**
 * Commands the task manager sends to the download manager.
 */
public class DownloadTask {
    public Task target;

    /** Start a task; the download manager reports back through it. */
    public static abstract class StartDownloadTask extends DownloadTask {
        public abstract void onProgress(long progress);

        public abstract void onResult(Task result);
    }

    /** Pause a running task (its partial file is kept). */
    public static class StopDownloadTask extends DownloadTask {
    }

    /** Cancel a running task (its partial file is dropped). */
    public static class CancelDownloadTask extends DownloadTask {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + target + "}";
    }
}
