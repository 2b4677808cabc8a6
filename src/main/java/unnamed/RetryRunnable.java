package unnamed;

/**
 * Runnable posted by RetryCallback2 that calls start on the DownloadChecker it was given.
 */
final class RetryRunnable
implements Runnable {
    final RetryCallback2 owner;
    final DownloadChecker target;

    RetryRunnable(RetryCallback2 owner, DownloadChecker target) {
		this.owner = owner;
		this.target = target;
    }

    public final void run() {
    	target.start();
    }
}
