/*
 * Groups four static methods named for attaching a Flutter PlatformView to a container View and
 * for pausing, resuming and releasing it; the final class holds no state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import io.flutter.plugin.platform.PlatformView;

public final class PlatformViewHelper {

    @SuppressLint("NewApi")
    public static void attachPlatformView(@NonNull PlatformView platformView, View container) {
    }

    @SuppressLint("NewApi")
    public static void pausePlatformView(PlatformView platformView) {
    }

    @SuppressLint("NewApi")
    public static void resumePlatformView(PlatformView platformView) {
    }

    @SuppressLint("NewApi")
    public static void releasePlatformView(PlatformView platformView) {
    }
}
