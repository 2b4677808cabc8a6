package unnamed;

import java.util.UUID;

/**
 * Makes ids that are unique for a run: the given prefix followed by 32 hex digits of a random UUID
 * (for example "nd_3f2b...").
 */
public final class IdUtil {

    private IdUtil() {
    }

    public static String generate(CharSequence prefix) {
        String random = UUID.randomUUID().toString().replace("-", "");
        return prefix == null ? random : prefix + random;
    }
}
