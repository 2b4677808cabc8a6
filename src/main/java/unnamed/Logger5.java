/*
 * Logging contract with one method per level, one for an exception and one for a batch of error
 * strings. ShawshankConfig.getLogger hands out an implementation, which is LogcatLogger by
 * default.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Implementations may ignore some levels; LogcatLogger does so for everything below error.
 */
public interface Logger5 {
    /**
     * log verbose
     */
    void verbose(@NonNull final String tag, @NonNull final String msg);

    /**
     * log debug
     */
    void debug(@NonNull final String tag, @NonNull final String msg);

    /**
     * log info
     */
    void info(@NonNull final String tag, @NonNull final String msg);

    /**
     * log warnings
     */
    void warn(@NonNull final String tag, @NonNull final String msg);

    /**
     * log errors
     */
    void error(@NonNull final String tag, @NonNull final String msg);

    /**
     * log throwable
     */
    void logThrowable(@NonNull final String tag, @NonNull final Exception e);

    /**
     * log errors
     */
    void errors(@NonNull final String tag, @NonNull final String... errors);
}
