/*
 * Callback that writes a cache entry's content into the supplied output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentWriter {
    void writeTo(OutputStream out) throws IOException;
}
