/*
 * Holds one process's pid, uid and expiry time per token id.
 */
package com.taobao.android.sso.internal;

import android.util.SparseArray;

public class TokenInfo {

    public int mPid;

    public int mUid;

    public SparseArray<Long> mTokens = new SparseArray<Long>();
}
