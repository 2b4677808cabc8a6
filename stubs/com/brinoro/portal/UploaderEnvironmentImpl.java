// Stand-in for the file-upload SDK's default environment (com.brinoro; no registry serves it): no
// app key or version, the online environment, no domain, no secure storage (nothing is kept).
package com.brinoro.portal;

import android.content.Context;

import com.brinoro.export.IUploaderEnvironment;

public class UploaderEnvironmentImpl implements IUploaderEnvironment {
    protected final Context context;

    public UploaderEnvironmentImpl(Context context) {
        this.context = context;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public String a(String s) {
        return s;
    }

    @Override
    public int a(Context context, String key, byte[] value) {
        return -1;
    }

    @Override
    public byte[] a(Context context, String key) {
        return null;
    }

    @Override
    public byte[] b(Context context, String key, byte[] value) {
        return null;
    }
}
