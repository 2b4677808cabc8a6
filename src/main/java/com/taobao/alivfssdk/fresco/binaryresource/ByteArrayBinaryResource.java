/*
 * Wraps a non-null byte array as a binary resource, so the stream, the bytes and the size all come
 * from the one array passed in at construction.
 */
package com.taobao.alivfssdk.fresco.binaryresource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Binary resource that gets its bytes from a static array of data.
 */
public class ByteArrayBinaryResource implements BinaryResource {
    private byte[] data ;

    public ByteArrayBinaryResource(final byte[] data){
        this.data = Objects.requireNonNull(data);
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ByteArrayInputStream(this.data);
    }

    @Override
    public byte[] read() {
        // Returns the held array itself rather than a copy, so any change a caller makes to it
        // shows up in later reads, streams and sizes.
        return this.data;
    }

    @Override
    public long size(){
        return this.data.length;
    }
}
