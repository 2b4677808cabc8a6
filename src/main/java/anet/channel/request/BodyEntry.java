package anet.channel.request;

import java.io.IOException;
import java.io.OutputStream;

/** The body of a request: its content type, and the bytes it writes. */
public interface BodyEntry {

    String getContentType();

    /** Writes the body and returns the number of bytes written. */
    int writeTo(OutputStream out) throws IOException;
}
