/*
 * Makes one setup call through a helper in the appmonitor package and forwards later flush calls
 * to it, but only when a configuration class can be loaded by name.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class AppMonitorInit {
    /**
     * Set after the first initMonitor call whether or not the class was found, so the class lookup
     * and setup call never repeat.
     */
    private  static boolean initialized = false;
    private static boolean configAvailable = false;

    public static void initMonitor(Context context, Handler handler){
        if(!initialized){
        	 checkConfigContainer();
             if(configAvailable){
            	 com.alibaba.mtl.appmonitor.d.d.a(context, handler);
             }
            initialized = true;
        }
    }
    
    /**
     * Does nothing until initMonitor has found the class, because configAvailable stays false
     * before that.
     */
    public static void flush(Context context){
        if(configAvailable){
             com.alibaba.mtl.appmonitor.d.d.a(context);
        }
    }

    private static void checkConfigContainer(){
        try {
            Class.forName("com.taobao.wswitch.business.ConfigContainer");
            configAvailable = true;
        } catch (ClassNotFoundException e) {
            configAvailable = false;
        }
    }
}
