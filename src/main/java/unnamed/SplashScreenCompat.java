/*
 * Helpers that ignore the given Flutter SplashScreen, reporting the splash as disabled and
 * returning no saved-state bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.flutter.embedding.android.SplashScreen;

public final class SplashScreenCompat {
    @SuppressLint("NewApi")
    public static boolean isSplashEnabled(SplashScreen splashScreen) {
        return false;
    }

    @SuppressLint("NewApi")
    @Nullable
    public static Bundle getSplashBundle(SplashScreen splashScreen) {
        return null;
    }
}
