/*
 * Wraps an input stream so close does nothing, leaving the underlying stream open for its owner to
 * close.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class NonClosingInputStream
extends FilterInputStream {
    public NonClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public void close() {
    }
}
