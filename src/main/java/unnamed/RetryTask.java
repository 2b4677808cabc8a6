/*
 * Runnable posted by RetryCallback that restarts its DownloadChecker by calling start when it
 * runs.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

final class RetryTask implements Runnable {
    final RetryCallback owner;
    final DownloadChecker loader;

    RetryTask(RetryCallback owner, DownloadChecker loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void run() {
        Exist.trace(Exist.check() ? 1 : 0);
        loader.start();
    }
}
