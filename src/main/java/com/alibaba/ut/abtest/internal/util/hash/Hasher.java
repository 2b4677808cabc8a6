/*
 * Fluent sink that feeds primitives, byte arrays, buffers, strings and funneled objects into one
 * hash computation. Each put method returns a Hasher so calls can chain, and hash() yields the
 * resulting HashCode.
 */
package com.alibaba.ut.abtest.internal.util.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface Hasher
extends PrimitiveSink {
    public Hasher putByte(byte b);

    public Hasher putBytes(byte[] bytes);

    public Hasher putBytes(byte[] bytes, int off, int len);

    public Hasher putBytes(ByteBuffer bytes);

    public Hasher putShort(short s);

    public Hasher putInt(int i);

    public Hasher putLong(long l);

    public Hasher putFloat(float f);

    public Hasher putDouble(double d);

    public Hasher putBoolean(boolean b);

    public Hasher putChar(char c);

    public Hasher putUnencodedChars(CharSequence charSequence);

    public Hasher putString(CharSequence charSequence, Charset charset);

    public <T> Hasher putObject(T instance, Funnel<? super T> funnel);

    public HashCode hash();

    /**
     * Marked deprecated: the hash of the fed data comes from hash(), not from this Object method.
     */
    @Deprecated
    public int hashCode();
}
