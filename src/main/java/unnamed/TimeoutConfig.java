/*
 * Takes retry counts from a DownloadRequest, keeping 3 unless retryCount is positive, and sizes a
 * timeout from the task's length.
 */
package unnamed;

public class TimeoutConfig {
    private DownloadTask config;
    public int primaryRetries = 3;
    public int secondaryRetries = 3;

    public TimeoutConfig(DownloadRequest request) {
        this.config = request.task;
        int retries = request.options.retryCount;
        if (retries > 0) {
            this.primaryRetries = retries;
            this.secondaryRetries = retries;
        }
    }

    public int computeTimeout() {
        long length = this.config.length;
        if (0 == length) {
            return 150000;
        }
        // One tenth of the length, at least 15000: a length of 100000 gives 15000 and 300000 gives
        // 30000.
        int i = (int) (length / 10);
        return i <= 15000 ? 15000 : i;
    }
}
