/*
 * Static counterparts of the six DefaultLifecycleObserver callbacks, taking the observer and its
 * owner as arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * DefaultLifecycleObserver 各生命周期回调的空实现
 */
public final class LifecycleDispatch {

  /**
   * None of the six bodies reads observer or owner or calls back into the observer, so each call
   * has no effect whatever is passed.
   */
  public static void onCreate(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }

  public static void onStart(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }

  public static void onResume(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }

  public static void onPause(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }

  public static void onStop(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }

  public static void onDestroy(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
  }
}
