/*
 * Source that serves a fixed byte array held in memory: length is the array size, open places a
 * fresh stream at the requested offset, and read fills the caller's buffer from there. read must
 * come after open, because only open creates the stream. readToEnd is ignored and close does
 * nothing. Each method forwards to $surgeonFlag when it supports that method's id.
 */
package com.taobao.movie.android.videocache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements Source {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The caller's array is kept as given, not copied.
     */
    private final byte[] data;
    private ByteArrayInputStream arrayInputStream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public long length() throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Long) surgeon.surgeon$dispatch("2", new Object[]{this})).longValue();
        }
        return data.length;
    }

    @Override
    public void open(long offset, boolean readToEnd) throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Long.valueOf(offset), Boolean.valueOf(readToEnd)});
            return;
        }
        // Each open replaces the previous stream, so reopening restarts at the new offset; an
        // offset past the end leaves the stream at the end, so read returns -1.
        arrayInputStream = new ByteArrayInputStream(data);
        arrayInputStream.skip(offset);
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, buffer})).intValue();
        }
        // Returns the number of bytes read, up to buffer.length, or -1 once the end is reached.
        return arrayInputStream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }
}
