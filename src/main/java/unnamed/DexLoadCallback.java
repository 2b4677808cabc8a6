/*
 * Runs a UcSdkBootstrap setup that loads only the dex file at the downloaded file's path.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

final class DexLoadCallback
implements ValueCallback {
    final Context context;

    DexLoadCallback(Context context) {
        this.context = context;
    }

    public final void onReceiveValue(Object object) {
        DownloadChecker downloadChecker = (DownloadChecker)object;
        try {
            // The application context of the stored context is passed as CONTEXT; any setup
            // exception is swallowed.
            new UcSdkBootstrap(SdkLoader.access$4100()).putOption("CONTEXT", this.context.getApplicationContext()).putOption("loadPolicy", "SPECIFIED_ONLY").putOption("dexFilePath", downloadChecker.getFile().getAbsolutePath()).startSetup();
        }
        catch (Exception e) {
        }
    }
}
