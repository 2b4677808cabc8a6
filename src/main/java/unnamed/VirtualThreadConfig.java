/*
 * Supplies fixed thread settings, normal priority and non-daemon, whatever factory is passed in.
 */
package unnamed;

import com.taobao.android.virtual_thread.face.ExtendThreadFactory;

public final class VirtualThreadConfig {

  public static int getPriority(ExtendThreadFactory factory) {
    return Thread.NORM_PRIORITY;
  }

  public static boolean isDaemon(ExtendThreadFactory factory){

    return false;
  }

}
