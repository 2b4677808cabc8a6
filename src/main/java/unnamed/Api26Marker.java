/*
 * Empty final class annotated for API level 26, holding only a static $surgeonFlag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.alibaba.surgeon.bridge.ISurgeon;

@TargetApi(Build.VERSION_CODES.O)
public final class Api26Marker
{
  private static transient ISurgeon $surgeonFlag;
}
