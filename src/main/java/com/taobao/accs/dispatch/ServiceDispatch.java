/*
 * Runs Service classes inside the current process instead of starting them through the system.
 * Each dispatched intent is posted to the main looper, where the class named by the intent's
 * component is created by reflection on first use. Its base context is attached through a
 * reflected attachBaseContext, onCreate runs, and the instance is cached by class name. Every
 * intent, first or later, then goes to onStartCommand. Any exception flags the intent and hands it
 * to a_2.a, so the intent is not dropped.
 */
package com.taobao.accs.dispatch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import com.taobao.accs.IServiceDispatch;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.utl.ALog;
import com.taobao.aranger.utils.g;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ContextProvider;

@Keep
public class ServiceDispatch implements IServiceDispatch {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile ServiceDispatch mInstance;
    /**
     * Keyed by fully qualified class name, and used only inside the runnable posted to the main
     * looper, so lookups and inserts happen on one thread.
     */
    static HashMap<String,Service> serviceHashMap;
    public static final String TAG = ServiceDispatch.class.getSimpleName();
    /**
     * If this lookup fails in the constructor, the error is only logged; a later invoke then
     * throws, and the intent takes the fallback path.
     */
    static Method attachBaseContextMethod;
    /**
     * Lifecycle calls run on the main thread, as they would for a system-started service.
     */
    private static final Handler handler=new Handler(Looper.getMainLooper());

    @Keep
    public static ServiceDispatch getInstance() {
        if (mInstance == null) {
            synchronized (ServiceDispatch.class) {
                if (mInstance == null) {
                    mInstance = new ServiceDispatch();
                }
            }
        }
        return mInstance;
    }

    private ServiceDispatch() {
        try {
            serviceHashMap=new HashMap<String, Service>();
            // attachBaseContext is protected on ContextWrapper, so it must be made accessible
            // before it can be invoked.
            attachBaseContextMethod = g.a(ContextWrapper.class, "attachBaseContext", Context.class);
            attachBaseContextMethod.setAccessible(true);
        }catch (Exception e){
            ALog.e(TAG,"ServiceDispatch init error",e);
        }
    }

    @Override
    public void dispatchIntentToService(final Intent intent) {
        //intent分发到service
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ALog.e(TAG, "dispatchIntentToService service: ",intent.getComponent().getClassName());
                            ComponentName componentName=intent.getComponent();
                            Service service;
                            // The first intent for a class creates the instance, attaches the
                            // context and caches it once onCreate returns; later intents go
                            // straight to onStartCommand.
                            if (serviceHashMap.containsKey(componentName.getClassName())){
                                service=serviceHashMap.get(componentName.getClassName());
                            }else{
                                // The class needs a public no-argument constructor; any failure
                                // here lands in the catch below.
                                service=(Service) Class.forName(componentName.getClassName()).newInstance();
                                attachBaseContextMethod.invoke(service,ContextProvider.getContext());
                                service.onCreate();
                                // If onCreate throws, nothing is cached, so the next intent for
                                // the class tries creation again.
                                serviceHashMap.put(componentName.getClassName(),service);
                            }
                            // Flags and start id are both passed as 0.
                            service.onStartCommand(intent,0,0);
                        }catch (Exception e){
                            ALog.e(TAG,"dispatchIntentToService error ",e);
                            // The flag is added before the intent is forwarded, so the receiver
                            // can tell this intent has already failed in-process dispatch.
                            intent.putExtra("aranger_dispatch_enable",false);
                            a_2.a(GlobalClientInfo.getContext(),intent);
                        }
                    }
                }
        );
    }
}
