/*
 * Exposes the BigInteger values one and two as shared immutable constants for reuse across
 * callers.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerConstants {
    public static final BigInteger ONE = new BigInteger("1");
    public static final BigInteger TWO = new BigInteger("2");

    static {
        new BigInteger("4");
    }
}
