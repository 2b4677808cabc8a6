package unnamed;

import java.lang.reflect.Method;

/**
 * Adds one argument to a tracking hit and sends it. The hit is a {@link UtTracker} hit or another
 * tracker's click or exposure builder, which is driven through its own argument and send methods.
 * With keepEmpty, a missing value is sent as ""; without it the argument is left out.
 */
public final class TrackFieldUtil {

    private static final String[] PUT_NAMES = {"addParam", "addArg", "param", "put", "putArg", "arg", "w"};
    private static final String[] SEND_NAMES = {"send", "commit", "n"};

    private TrackFieldUtil() {
    }

    public static void putAndSend(Object hit, String key, Object value, boolean keepEmpty) {
        if (hit == null) {
            return;
        }
        String v = value == null ? null : String.valueOf(value);
        if (v == null) {
            if (!keepEmpty) {
                send(hit);
                return;
            }
            v = "";
        }
        if (hit instanceof UtTracker) {
            ((UtTracker) hit).put(key, v).send();
            return;
        }
        call(hit, PUT_NAMES, key, v);
        send(hit);
    }

    private static void send(Object hit) {
        if (hit instanceof UtTracker) {
            ((UtTracker) hit).send();
        } else {
            call(hit, SEND_NAMES);
        }
    }

    /** Calls the first public method of these names that takes the given string arguments. */
    private static void call(Object target, String[] names, String... args) {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = String.class;
        }
        for (String name : names) {
            try {
                Method m = target.getClass().getMethod(name, types);
                m.invoke(target, (Object[]) args);
                return;
            } catch (NoSuchMethodException e) {
                // try the next name
            } catch (Exception e) {
                return;
            }
        }
    }

    public static void putField(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void addField(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void setField(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void putArg(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void sendClick(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void putArgAndSend(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void addFieldAndSend(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void addArgAndSend(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void track(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void sendWithProperty(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }

    public static void commitWithArg(Object hit, String key, Object value, boolean keepEmpty) {
        putAndSend(hit, key, value, keepEmpty);
    }
}
