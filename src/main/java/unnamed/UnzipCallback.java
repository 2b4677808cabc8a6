/*
 * Handler for the player's exists stage. After waiting ten seconds, it calls cleanDir on the
 * player directory, but only when the loader's directory is WebCoreFacade.coreDir.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.io.File;

import pnf.this_.object.does.not.Exist;

final class UnzipCallback implements ValueCallback {

    UnzipCallback(File dir) {
        this.dir = dir;
    }

    final File dir;

    @Override
    public final void onReceiveValue(Object arg) {
        Exist.trace(Exist.check() ? 1 : 0);
        final DownloadChecker loader = (DownloadChecker) arg;
        try {
            // Blocks the calling thread for 10000 ms; an interruption, like any exception here, is
            // swallowed.
            Thread.sleep(10000);
            // A slash is appended because coreDir is compared as a string, e.g. /data/x must match
            // /data/x/.
            if ((loader.getDir().getAbsolutePath() + "/").equals(WebCoreFacade.coreDir)) {
                ArchiveExtractor.cleanDir(dir, true, loader.getDir());
            }
        } catch (Exception ignored) {
        }
    }
}
