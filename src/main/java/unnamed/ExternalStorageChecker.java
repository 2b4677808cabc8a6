package unnamed;

import android.content.Context;
import android.os.Environment;

/** Whether the shared external storage can take files now. */
public class ExternalStorageChecker {

    /** True while the external storage is mounted read-write. */
    public static boolean isAvailable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
