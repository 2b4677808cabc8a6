/*
 * Forwards location requests to an LBSLocationManager implementation loaded at runtime from an APK
 * bundled in the app's assets. The first getInstance call copies that APK into the files
 * directory, loads the implementation class with a DexClassLoader and instantiates it. Every later
 * call returns the same instance. Each method checks the implementation for null and catches its
 * exceptions, so a failed load or call becomes a no-op or a null result instead of an exception.
 */
package com.alipay.mobile.common.lbs;

import android.content.Context;

import com.alipay.mobile.common.logging.LogCatLog;

import dalvik.system.DexClassLoader;

import java.io.File;

import unnamed.AssetUtils;

public class LBSLocationManagerProxy implements LBSLocationManager {
    private static String TAG = LBSLocationManagerProxy.class.getSimpleName();
    private static LBSLocationManager lbsLocationManagerImp;

    private static LBSLocationManagerProxy instance = null;
    /**
     * The context is only used by the first call, which creates the instance.
     */
    public static LBSLocationManagerProxy getInstance(Context context){
        if(instance ==null){
            instance = new LBSLocationManagerProxy(context);
        }
        return instance;
    }

    private LBSLocationManagerProxy(Context context){
        // If loading fails here, the implementation stays null and every method below does nothing
        // or returns null.
        if(lbsLocationManagerImp==null){
            String dexPath = context.getFilesDir().getAbsolutePath()+File.separator+"dex";
            File file = new File(dexPath);
            if(!file.exists()){
                file.mkdirs();
            }
            file = new File(file,"amaplocation.apk");
            String apkPath = file.getAbsolutePath();
            // Copies the bundled plugin/amaplocation.apk asset to files/dex/amaplocation.apk so
            // the class loader can read it from a file path.
            AssetUtils.copyAsset("plugin"+File.separator+"amaplocation.apk", context.getAssets(),apkPath);
            ClassLoader parent = context.getClassLoader();
            // The cache directory receives the optimized dex and the files directory is the native
            // library path. The app's own loader is the parent, so LBSLocationManager resolves to
            // the same interface type and the cast below succeeds.
            DexClassLoader dexloader = new DexClassLoader(apkPath,context.
                    getCacheDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath(),parent);
            try {
                Class clazz = dexloader.loadClass("com.alipay.mobile.common.lbs.LBSLocationManagerImp");
                lbsLocationManagerImp = (LBSLocationManager)clazz.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestLocationUpdates(Context context, LBSLocationListener l) {
        if(lbsLocationManagerImp!=null){
            try{
                lbsLocationManagerImp.requestLocationUpdates(context, l);
            }catch (Exception e){
                LogCatLog.e(TAG,"start lbs Location fail");
            }
        }

    }

    @Override
    public void removeUpdates(Context context, LBSLocationListener l) {
        if(lbsLocationManagerImp!=null){
            try{
                lbsLocationManagerImp.removeUpdates(context,l);
            }catch (Exception e){
                LogCatLog.e(TAG,"stop lbs Location fail");
            }
        }
    }

    @Override
    public LBSLocation getLastKnownLocation(Context context) {
        if(lbsLocationManagerImp!=null){
            try{
                return lbsLocationManagerImp.getLastKnownLocation(context);
            }catch (Exception e){
                LogCatLog.e(TAG,"get last Location fail");
            }
        }
        // Also reached when the implementation failed to load or when its call threw.
        return null;
    }
}
