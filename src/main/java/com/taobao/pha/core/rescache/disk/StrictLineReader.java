/*
 * Reads byte lines from a stream through an 8192-byte buffer, splitting on '\n' and dropping a
 * '\r' that comes just before it, then decodes each line in one of three charsets. position and
 * end mark the unread part of the buffer. readLine refills the buffer when it is empty and gathers
 * lines longer than the buffer into a growing byte stream. If the stream ends in the middle of a
 * line, readLine throws EOFException and sets end to -1, which isEof reports.
 */
package com.taobao.pha.core.rescache.disk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

public class StrictLineReader implements Closeable {
    private final InputStream in;
    private final Charset charset;

    private byte[] buffer;

    private int position;

    private int end;

    public StrictLineReader(InputStream in, Charset charset) {
        Objects.requireNonNull(charset, "charset == null");

        // Only ASCII, UTF-8 and ISO-8859-1 are allowed because in these the byte 0x0A appears only
        // as a newline, so scanning raw bytes for '\n' is correct.
        if (!(charset.equals(IoUtils.US_ASCII) || charset.equals(IoUtils.UTF_8) || charset.equals(IoUtils.ISO_8859_1))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;

        buffer = new byte[8192];
    }

    private void fillBuffer() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        position = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        // Closing twice is harmless: a null buffer marks the reader as closed, in is closed only
        // once, and readLine then throws.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    public boolean isEof() {
        // True only after readLine had to refill in the middle of a line and the stream ended,
        // since end is set to -1 just before that refill.
        return end == -1;
    }

    public String readLine() throws IOException {
        synchronized (in) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (position >= end) {
                fillBuffer();
            }
            for (int i = position; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Example: buffer bytes "ab\r\ncd" give "ab", and position moves to the 'c'.
                    int lineEnd = (i != this.position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String result = new String(buffer, this.position, lineEnd - this.position, charset);
                    this.position = i + 1;
                    return result;
                }
            }
            // The line runs past the buffer, so the rest is copied here with 80 spare bytes.
            // toString drops a trailing '\r' that came at the end of one fill when the '\n' starts
            // the next.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - this.position + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    return new String(buf, 0, length, charset);
                }
            };
            while (true) {
                out.write(buffer, position, end - position);
                end = -1;
                // If the stream ends here, EOFException propagates and the partial line is lost,
                // leaving end at -1.
                fillBuffer();
                for (int i = position; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
