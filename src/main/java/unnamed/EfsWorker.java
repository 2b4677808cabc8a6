/*
 * Starts one shared HandlerThread named efs-base, at Android background priority 10, when the
 * class first loads.
 */
package unnamed;

import android.os.HandlerThread;

/**
 * efs底层引擎可以在这里后台运行
 */
public class EfsWorker {
    public static HandlerThread thread;

    static {
        thread = new HandlerThread("efs-base", 10);
        thread.start();
    }

}
