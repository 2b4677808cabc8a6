// Stand-in for the desugaring runtime's throwable helper (com.google.devtools.build.android.desugar.runtime): the platform supports these calls directly.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
