/*
 * Runs the security library's global initialization once per process, handing it an app-private
 * plugins_lib directory.
 */
package com.ali.user.mobile.db;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.securityjni.GlobalInit;

public class DataEncryptorUtils {

    private static volatile boolean isFirst = true;

    public static void init(Context context){
            if(isFirst){
                try{
                    ContextWrapper plzw =new ContextWrapper(context);
                    // getDir creates the directory if it does not exist yet.
                    String soPath = context.getDir("plugins_lib", Context.MODE_PRIVATE).getAbsolutePath();
                    GlobalInit.GlobalSecurityInitAsyncSo(plzw, soPath);
                    isFirst = false;
                }catch(Exception  e){
                    e.printStackTrace();
                    // Keeping the flag true after a failure means the next init call tries again.
                    isFirst = true;
                }
            }

    }

}
