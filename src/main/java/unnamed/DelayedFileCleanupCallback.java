/*
 * After a ten-second pause, extracts targetFile with ArchiveExtractor, but only when the core is
 * loaded with a type other than 2 and the checked download is the UCM package's file.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.io.File;

final class DelayedFileCleanupCallback
implements ValueCallback {
    final File targetFile;

    DelayedFileCleanupCallback(File file) {
        this.targetFile = file;
    }

    public final void onReceiveValue(Object object) {
        DownloadChecker downloadChecker = (DownloadChecker)object;
        // Every exception in this block, including an interrupted sleep or a null file, is
        // swallowed.
        try {
            // Blocks the calling thread for 10000 ms before any check runs.
            Thread.sleep(10000L);
            if (WebCoreFacade.isLoaded() && WebCoreFacade.getCoreType() != 2) {
                UCMPackageInfo uCMPackageInfo = UcSdkBootstrap.getUCMPackage();
                if (uCMPackageInfo != null && downloadChecker.getFile().getAbsolutePath().equals(uCMPackageInfo.filePath)) {
                    ArchiveExtractor.extract(this.targetFile, true, downloadChecker.getFile());
                }
            }
        }
        catch (Exception e) {
        }
    }
}
