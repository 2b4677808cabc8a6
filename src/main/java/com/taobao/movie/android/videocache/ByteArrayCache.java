/*
 * In-memory Cache that keeps all appended bytes in one array, replaced by a larger copy on each
 * append, and serves reads from it by offset. The fields are volatile, and the array reference is
 * swapped only after the new copy is filled, so a reader sees either the old or the new complete
 * array. close does nothing and readLine returns null. Each method forwards to $surgeonFlag when
 * it supports that method's id.
 */
package com.taobao.movie.android.videocache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import unnamed.StringJoinUtil;

/**
 * {@link Cache} that stores data in memory.
 */
public class ByteArrayCache implements Cache {
    private static transient ISurgeon $surgeonFlag;

    private volatile byte[] data;
    private volatile boolean completed;

    public ByteArrayCache() {
        // Starts empty, so available() returns 0 until the first append.
        this(new byte[0]);
    }

    public ByteArrayCache(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public long available() throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Long) surgeon.surgeon$dispatch("2", new Object[]{this})).longValue();
        }
        return data.length;
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, buffer, Long.valueOf(offset), Integer.valueOf(length)})).intValue();
        }
        // An offset at or past the end returns -1; e.g. with 10 bytes, offset 10 gives -1, while
        // offset 8 with length 5 returns 2.
        if (offset >= data.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(StringJoinUtil.concatWithLong("Too long offset for memory cache ", offset));
        }
        // A fresh stream over the array held at this moment, so an append during the read swaps in
        // a new array without affecting this one.
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        input.skip(offset);
        return input.read(buffer, 0, length);
    }

    @Override
    public void append(byte[] newData, int offset, int length) throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, newData, Integer.valueOf(offset), Integer.valueOf(length)});
            return;
        }
        Preconditions.checkNotNull(data);
        // Copies the first length bytes of newData; e.g. 4 stored bytes plus length 3 gives a
        // 7-byte array with the new bytes at positions 4 to 6.
        Preconditions.checkArgument(length >= 0 && length <= newData.length);

        byte[] newBuffer = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, newBuffer, data.length, length);
        data = newBuffer;
    }

    @Override
    public void complete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // Only sets the flag; append does not check it, so data can still grow afterwards.
            completed = true;
        }
    }

    @Override
    public boolean isCompleted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        return completed;
    }

    @Override
    public void close() throws ProxyCacheException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    @Override
    public String readLine() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return null;
    }
}
