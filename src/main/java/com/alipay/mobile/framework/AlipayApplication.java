/*
 * Starts the app process: on creation it stores itself as the static instance, reads
 * assets/package.properties, and builds the micro-application context by class name through
 * reflection, passing itself to that context. Any failure there is printed and leaves the fields
 * null, and onTerminate lets the context tear down.
 */
package com.alipay.mobile.framework;

import android.app.Application;

import com.alipay.mobile.common.utils.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.AppContext3;

/**
 * 应用入口对象。
 */
public class AlipayApplication extends Application {
    private static AlipayApplication instance;

    private AppContext3 microApplicationContext;
    private Properties packageProperties;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the try, so getInstance works even if loading the properties or the context
        // fails.
        instance = this;

        try {
            packageProperties = loadPackageProperties();
            // If this class is missing, has no public no-arg constructor or is not an AppContext3,
            // the exception is caught and getMicroApplicationContext returns null.
            Class<?> clazz = Class.forName("com.alipay.mobile.core.impl.MicroApplicationContextImpl");
            microApplicationContext = (AppContext3)clazz.newInstance();
            microApplicationContext.setApplication(this);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public AppContext3 getMicroApplicationContext() {
        return microApplicationContext;
    }

    public static AlipayApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        // The context can be null after a failed onCreate.
        if (microApplicationContext != null)
            microApplicationContext.onDestroy();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 读取assets/package.properties文件，并返回对象。
     */
    private Properties loadPackageProperties() {
        IOException caught = null;
        InputStream is = null;
        try {
            is = getAssets().open("package.properties");
            Properties prop = is != null ? new Properties() : null;
            if (prop != null)
                prop.load(is);
            return prop;
        } catch (IOException e) {
            caught = e;
        } finally {
            // Closes the stream on both the success and the failure path.
            IOUtil.closeStream(is);
        }

        if (caught != null)
            caught.printStackTrace();

        // Reached only when opening or loading threw.
        return null;
    }
}
