/*
 * Runs a subclass's login work as a Runnable; any Exception it throws is caught, the login status
 * flag is reset and the failure logged, so the exception never leaves run.
 */
package com.taobao.login4android.thread;

import com.pnf.dex2jar;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.log.LoginTLogAdapter;

public abstract class LoginTask implements Runnable{
    public static final String TAG = "logni.LoginTask";
    
    @Override
    public void run() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try{
            excuteTask();
        }catch (Exception e) {
            LoginStatus.resetLoginFlag();
            LoginTLogAdapter.w(TAG, "LoginTask excute failed, reset login status", e);
            e.printStackTrace();
        }
    }

    /**
     * Subclass work goes here; Errors, unlike Exceptions, are not caught by run.
     */
    public abstract void excuteTask();

}
