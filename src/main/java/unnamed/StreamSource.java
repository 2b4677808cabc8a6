/*
 * Something that can open an InputStream over its content and report that content's length in
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
    InputStream openStream() throws IOException;

    long getLength();
}
