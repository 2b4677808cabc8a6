/*
 * Callback that receives a skin file once it is ready to be used.
 */
package unnamed;

import java.io.File;

public interface SkinFileCallback {
    void onFileReady(File skinFile);
}
