/*
 * Appends the counter's current value to a builder, advances the counter, and returns the whole
 * text.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdAppender {
    public static String appendNextId(AtomicInteger atomicInteger, StringBuilder sb) {
        sb.append(atomicInteger.getAndIncrement());
        return sb.toString();
    }
}
