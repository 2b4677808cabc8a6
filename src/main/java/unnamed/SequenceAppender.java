package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceAppender {
    /** Appends the next sequence number to the builder and returns its content. */
    public static String appendNext(AtomicInteger counter, StringBuilder builder) {
        // A counter of 5 and a builder holding "id-" return "id-5" and leave the counter at 6. The
        // builder keeps the digits, so a second call returns "id-56".
        builder.append(counter.getAndIncrement());
        return builder.toString();
    }
}
