/*
 * Returns ids made of AWCN plus a counter, with AWCN1 first; once the counter reaches
 * Integer.MAX_VALUE it starts again from 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestIdGenerator {
    private static AtomicInteger count = new AtomicInteger();

    public static String nextRequestId() {
        if (count.get() == Integer.MAX_VALUE) {
            count.set(0);
        }

        return "AWCN" + count.incrementAndGet();
    }
}
