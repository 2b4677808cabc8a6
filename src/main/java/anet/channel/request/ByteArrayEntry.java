/*
 * Wraps a caller's byte array as a request body, keeping that array itself rather than a copy,
 * with an optional content type that stays null unless given.
 */
package anet.channel.request;

import java.io.IOException;
import java.io.OutputStream;

/** A body held in memory. */
public class ByteArrayEntry implements BodyEntry {
    private final byte[] bytes;
    private String contentType;

    public ByteArrayEntry(byte[] bytes) {
        this.bytes = bytes;
    }

    public ByteArrayEntry(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public int writeTo(OutputStream out) throws IOException {
        // A null array writes nothing and reports zero bytes.
        if (bytes == null) {
            return 0;
        }
        out.write(bytes);
        return bytes.length;
    }
}
