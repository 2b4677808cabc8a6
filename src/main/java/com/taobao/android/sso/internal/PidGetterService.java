/*
 * A bound service whose binder records which processes reported which token ids, and answers two
 * flag queries. A REPORT_PID call reads an int token id from the parcel, takes the caller's pid
 * and uid from Binder, and stores in the shared static sTokenArray the TokenInfo for that pid,
 * with an expiry one minute ahead for the token id. The two FETCH codes write back the public
 * static flags as one-element boolean arrays.
 */
package com.taobao.android.sso.internal;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

/**
 * report pid helper service
 * 
 */
public class PidGetterService extends Service {

    private IBinder mPidGetter;

    /**
     * Codes are consecutive from FIRST_CALL_TRANSACTION, so a client must send these same values.
     */
    public static final int REPORT_PID = IBinder.FIRST_CALL_TRANSACTION;
    public static final int FETCH_GETAUTHTOKEN_PIDSTATE = REPORT_PID + 1;
    public static final int FETCH_ADDACCOUNT_PIDSTATE = FETCH_GETAUTHTOKEN_PIDSTATE + 1;
    /**
     * 60,000 ms, added to the current time to form each token's expiry.
     */
    public static final int PID_INVALIDATE_TIME = 1 * 60 * 1000;

    /**
     * Keyed by calling pid; onTransact locks on this array while updating it.
     */
    public static SparseArray<TokenInfo> sTokenArray = new SparseArray<TokenInfo>();
    public static boolean sIsGetAuthTokenHasPid;
    public static boolean sIsAddAccountHasPid;

    static {
        sIsGetAuthTokenHasPid = true;
        sIsAddAccountHasPid = true;
    }

    public PidGetterService() {
    }

    /**
     *
     * @param intent intent
     * @return ibinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.v("sso","PidGetterService binded");
        // Created once and returned to every later bind.
        if (mPidGetter == null) {
            mPidGetter = new PidGetter();
        }
        return mPidGetter;
    }

    /**
     *
     * @param intent intent
     * @param startId startId
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Log.v("sso","PidGetterService started");
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        Log.v("sso","PidGetterService stoped");
        super.onDestroy();
    }

    class PidGetter extends Binder {

        /**
         * Records the caller's pid/uid with an expiring token, or answers pid-state queries.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == REPORT_PID) {
                int tokenId = data.readInt();
                // Caller identity is only meaningful inside the transaction, so it is read here.
                int pid = Binder.getCallingPid();
                int uid = Binder.getCallingUid();
                TokenInfo token;
                synchronized (sTokenArray) {
                    token = sTokenArray.get(pid);
                    if (token == null) {
                        token = new TokenInfo();
                    }
                    // Also re-stores an existing entry, which is harmless.
                    sTokenArray.put(pid, token);

                    token.mPid = pid;
                    token.mUid = uid;
                    // Reporting a token id again replaces its expiry; at time T ms it becomes
                    // T+60000.
                    token.mTokens.put(tokenId, System.currentTimeMillis() + PID_INVALIDATE_TIME);
                }
                return true;
            } else if (code == FETCH_GETAUTHTOKEN_PIDSTATE) {
                reply.writeBooleanArray(new boolean[] {
                    sIsGetAuthTokenHasPid
                });
                return true;
            } else if (code == FETCH_ADDACCOUNT_PIDSTATE) {
                reply.writeBooleanArray(new boolean[] {
                    sIsAddAccountHasPid
                });
                return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }
}
