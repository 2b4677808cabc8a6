/*
 * Every public method ends in write, which first asks isPrintLog and then picks the output: the
 * installed ILog when useTlog is on and the ILog says it is valid, otherwise android.util.Log. The
 * level check follows the same choice, so a valid backend's own isPrintLog replaces the local
 * minimum level. A null tag becomes awcn. The a, b and c methods are aliases of the info and error
 * forms.
 */
package anet.channel.util;

import android.util.Log;

/**
 * Log facade of the network channel. A message is the text, the sequence number of the request
 * it belongs to, and key/value pairs, e.g. ("connect", "seq1", "host", "a.b") is written as
 * "[seq1] connect host:a.b". Messages go to the installed ILog, or to android.util.Log.
 */
public class ALog {

    /** Levels from the most to the least verbose. */
    public enum Level {
        /**
         * Ordinals 0 to 5 are the ints given to ILog.isPrintLog and isPrintLog(int); V is written
         * through the debug call, and E and L through the error call.
         */
        V, D, I, W, E, L
    }

    /** A log backend. */
    public interface ILog {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void w(String tag, String msg, Throwable throwable);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable throwable);

        /**
         * Takes the ordinal of a Level, not a level of android.util.Log.
         */
        boolean isPrintLog(int level);

        boolean isValid();

        void setLogLevel(int level);
    }

    private static final String DEFAULT_TAG = "awcn";

    /**
     * Volatile, so a backend, switch or level set on one thread is seen by logging on another
     * thread without a lock.
     */
    private static volatile ILog log;
    private static volatile boolean useTlog = true;
    /**
     * The minimum level, used only while no backend answers; with D, every level but V is printed.
     */
    private static volatile Level level = Level.D;

    public static void setLog(ILog iLog) {
        log = iLog;
    }

    public static void setUseTlog(boolean use) {
        useTlog = use;
    }

    public static void setLevel(Level l) {
        if (l != null) {
            level = l;
        }
    }

    private static ILog backend() {
        ILog l = log;
        // The field is read once into a local, so a concurrent setLog cannot swap the backend
        // between the null check and the isValid call.
        return useTlog && l != null && l.isValid() ? l : null;
    }

    public static boolean isPrintLog(Level l) {
        ILog b = backend();
        if (b != null) {
            return b.isPrintLog(l.ordinal());
        }
        // Example with the level at D (ordinal 1): W has ordinal 3 and is printed, V has ordinal 0
        // and is dropped.
        return l.ordinal() >= level.ordinal();
    }

    public static boolean isPrintLog(int l) {
        ILog b = backend();
        if (b != null) {
            return b.isPrintLog(l);
        }
        return l >= level.ordinal();
    }

    private static String format(String msg, String seq, Object... kv) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) {
            sb.append('[').append(seq).append("] ");
        }
        if (msg != null) {
            sb.append(msg);
        }
        if (kv != null) {
            // Items are written as key:value pairs; for kv ("a", 1, "b") the loop writes " a:1",
            // and the odd item left over is added alone, giving " a:1 b".
            for (int i = 0; i + 1 < kv.length; i += 2) {
                sb.append(' ').append(kv[i]).append(':').append(kv[i + 1]);
            }
            if (kv.length % 2 == 1) {
                sb.append(' ').append(kv[kv.length - 1]);
            }
        }
        return sb.toString();
    }

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    private static void write(Level l, String tag, String text, Throwable t) {
        if (!isPrintLog(l)) {
            return;
        }
        // The backend is looked up again here, so it can differ from the one isPrintLog asked if
        // setLog or setUseTlog ran in between.
        ILog b = backend();
        String tg = tag(tag);
        switch (l) {
            case D:
            // Verbose shares the debug output, since ILog has no verbose call.
            case V:
                if (b != null) b.d(tg, text); else Log.d(tg, text);
                break;
            case I:
                if (b != null) b.i(tg, text); else Log.i(tg, text);
                break;
            case W:
                if (b != null) b.w(tg, text, t); else Log.w(tg, text, t);
                break;
            // E and L both end here, with the throwable, which may be null.
            default:
                if (b != null) b.e(tg, text, t); else Log.e(tg, text, t);
                break;
        }
    }

    public static void d(String tag, String msg, String seq, Object... kv) {
        write(Level.D, tag, format(msg, seq, kv), null);
    }

    /** Debug without a tag. */
    public static void d(String msg, String seq, Object... kv) {
        write(Level.D, null, format(msg, seq, kv), null);
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        write(Level.I, tag, format(msg, seq, kv), null);
    }

    /** Info without a tag. */
    public static void i(String msg, String seq, Object... kv) {
        write(Level.I, null, format(msg, seq, kv), null);
    }

    public static void w(String tag, String msg, String seq, Object... kv) {
        write(Level.W, tag, format(msg, seq, kv), null);
    }

    public static void w(String tag, String msg, String seq, Throwable t, Object... kv) {
        write(Level.W, tag, format(msg, seq, kv), t);
    }

    public static void e(String tag, String msg, String seq, Object... kv) {
        write(Level.E, tag, format(msg, seq, kv), null);
    }

    public static void e(String tag, String msg, String seq, Throwable t, Object... kv) {
        write(Level.E, tag, format(msg, seq, kv), t);
    }

    /** Error without a tag. */
    public static void e(String msg, String seq, Object... kv) {
        write(Level.E, null, format(msg, seq, kv), null);
    }

    public static void e(String msg, String seq, Throwable t, Object... kv) {
        write(Level.E, null, format(msg, seq, kv), t);
    }

    public static void error(String tag, String msg, String seq, Throwable t, Object... kv) {
        e(tag, msg, seq, t, kv);
    }

    /** Whether a level (the ordinal of Level) is printed. */
    public static boolean a(int level) {
        // Same test as isPrintLog(int); the int is a Level ordinal.
        return isPrintLog(level);
    }

    /** Info without a tag (a), error without a tag (b) and error with a tag and cause (c). */
    public static void a(String msg, String seq, Object... kv) {
        write(Level.I, null, format(msg, seq, kv), null);
    }

    public static void b(String msg, String seq, Object... kv) {
        write(Level.E, null, format(msg, seq, kv), null);
    }

    public static void b(String msg, String seq, Throwable t, Object... kv) {
        write(Level.E, null, format(msg, seq, kv), t);
    }

    public static void c(String tag, String msg, String seq, Throwable t, Object... kv) {
        write(Level.E, tag, format(msg, seq, kv), t);
    }
}
