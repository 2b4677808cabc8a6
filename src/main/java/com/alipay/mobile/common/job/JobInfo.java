package com.alipay.mobile.common.job;

/**
 * One scheduled job: its id, the Runnable class that does the work, when it becomes due and how
 * long after that it may still run. Past that window the job is expired.
 */
class JobInfo {

    final int jobId;
    final String jobRunner;
    final long triggerAtMillis;
    final long maxExecutionDelayMillis;

    JobInfo(int jobId, String jobRunner, long triggerAtMillis, long maxExecutionDelayMillis) {
        this.jobId = jobId;
        this.jobRunner = jobRunner;
        this.triggerAtMillis = triggerAtMillis;
        this.maxExecutionDelayMillis = maxExecutionDelayMillis;
    }

    boolean isExpired(long currentMillis) {
        return currentMillis > triggerAtMillis + maxExecutionDelayMillis;
    }

    boolean isInTargetTimeRange(long currentMillis) {
        return currentMillis >= triggerAtMillis && !isExpired(currentMillis);
    }

    /** A new instance of the job's Runnable class, or null when it cannot be made. */
    Runnable getRunnable() {
        try {
            return (Runnable) Class.forName(jobRunner).newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "JobInfo{jobId=" + jobId + ", jobRunner=" + jobRunner + ", triggerAtMillis=" + triggerAtMillis
                + ", maxExecutionDelayMillis=" + maxExecutionDelayMillis + "}";
    }
}
