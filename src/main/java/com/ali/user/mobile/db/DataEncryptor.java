/*
 * Wraps UtilWX string conversion in two pairs of static helpers: encrypt and decrypt pass a
 * DataContext that carries the app key bytes, while dynamicEncrypt and dynamicDecrypt call UtilWX
 * without one. Each call builds a fresh UtilWX and runs DataEncryptorUtils.init before Put or Get
 * is reached.
 */
package com.ali.user.mobile.db;

import android.content.ContextWrapper;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.securityjni.UtilWX;
import com.taobao.securityjni.tools.DataContext;

public class DataEncryptor {

    public static String encrypt(ContextWrapper context,String data) throws Exception{
        UtilWX utilWX = new UtilWX(context);
        // Arguments are evaluated first, so getDataContext runs init after UtilWX is constructed
        // but before Put.
        return utilWX.Put(data,getDataContext(context));
    }

    public static String decrypt(ContextWrapper context,String data) throws Exception{
        UtilWX utilWX = new UtilWX(context);
        return utilWX.Get(data,getDataContext(context));
    }

    public static String dynamicEncrypt(ContextWrapper context,String data) throws Exception{
        DataEncryptorUtils.init(context);
        UtilWX utilWX = new UtilWX(context);
        return utilWX.Put(data);
    }

    public static String dynamicDecrypt(ContextWrapper context,String data) throws Exception{
        DataEncryptorUtils.init(context);
        UtilWX utilWX = new UtilWX(context);
        return utilWX.Get(data);
    }

    /**
     * A new context is built per call; extData holds the app key encoded with the platform default
     * charset.
     */
    private static DataContext getDataContext(ContextWrapper context){
        DataEncryptorUtils.init(context);
        DataContext ctx = new DataContext();
        ctx.extData = DataProviderFactory.getDataProvider().getAppkey().getBytes();
        return ctx;
    }

}
