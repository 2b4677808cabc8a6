package com.ali.user.mobile.app.dataprovider;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Core data factory.
 */
public class DataProviderFactory {
    /**
     * Global reference for data provider
     */
    private static IDataProvider dataProvider;

    /**
     * Global reference for application context
     */
    private static Context applicationContext;

    /**
     * @return the data provider that was set, or a new default data provider if none was set.
     */
    public static IDataProvider getDataProvider() {
        // When no provider has been set, a default DataProvider is built once and stored, so
        // later calls return the same instance.
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (dataProvider == null) {
            dataProvider = new DataProvider();
        }
        return dataProvider;
    }

    /**
     * @param dataProvider the dataProvider to set
     */
    public static void setDataProvider(IDataProvider dataProvider) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        DataProviderFactory.dataProvider = dataProvider;
    }

    /**
     * Synchronized so the lazy cache is filled under one lock. Once the result is non-null it is
     * fixed for good. If the result is null, the lookup runs again on the next call.
     */
    public synchronized static Context getApplicationContext() {
        if(applicationContext != null)
            return applicationContext;

        if (dataProvider != null && dataProvider.getContext() != null) {
            applicationContext = dataProvider.getContext();
        }else{
            // Without a provider context, the Application is read through reflection on
            // android.app.ActivityThread.
            applicationContext = getSystemApp();
        }

        return applicationContext;
    }

    private static Application getSystemApp() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        Application app = null;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getDeclaredMethod("currentActivityThread");
            // Read the initial Application from the current ActivityThread
            Field field = clazz.getDeclaredField("mInitialApplication");
            field.setAccessible(true);
            // The receiver is null because currentActivityThread is a static method.
            Object obj = method.invoke(null);
            app = (Application) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }
}
