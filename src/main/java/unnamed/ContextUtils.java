/*
 * Static helpers for a map lookup with a fallback value and for resolving an application-level
 * Context, which falls back to the launcher's stored application when no context is given.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.launcher.common.LauncherRuntime;

import java.util.Map;

public class ContextUtils {
  /**
   * 当map包含k时返回map.get(k)，否则返回v
   */
  public static <T, R> R getOrDefault(Map<T, R> map, T k, R v) {
    // containsKey decides the result, so a key mapped to null returns null rather than v.
    if (!map.isEmpty() && map.containsKey(k)) {
      return map.get(k);
    }
    return v;
  }

  @NonNull
  public static Context getApplicationContext(@Nullable Context context) {
    if (context instanceof Application) {
      return context;
    }
    if (context != null) {
      Context applicationContext = context.getApplicationContext();
      // If the context reports no application context, the given context itself is returned.
      return applicationContext != null ? applicationContext : context;
    }
    return LauncherRuntime.application;
  }
}
