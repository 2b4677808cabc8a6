/*
 * Base type for integrity checks over a byte stream. Callers obtain an instance from create using
 * a numeric check ID, feed data through update, and read the result from finish. Each check also
 * reports a name and a size.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import org.tukaani.xz.UnsupportedOptionsException;

public abstract class IntegrityCheck {
    String name;
    int size;

    public static IntegrityCheck create(int checkType) throws UnsupportedOptionsException {
        // Only IDs 0, 1, 4 and 10 produce a check. Any other ID throws UnsupportedOptionsException
        // carrying that ID.
        switch (checkType) {
            case 0:
                return new NoneCheck();
            case 1:
                return new DigestCheck(0);
            case 4:
                return new Crc64Check();
            case 10:
                try {
                    // declares the exception for the handler below
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    // If constructing this digest check throws NoSuchAlgorithmException, break
                    // leaves the switch and ID 10 is reported as unsupported below.
                    return new DigestCheck(1);
                } catch (NoSuchAlgorithmException e) {
                    break;
                }
        }
        throw new UnsupportedOptionsException("Unsupported Check ID " + checkType);
    }

    public abstract byte[] finish();

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }

    public abstract void update(byte[] buf, int off, int len);
}
