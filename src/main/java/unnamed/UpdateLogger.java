/*
 * Log implementation handed out by forClass, cached by simple class name and shared across
 * callers. Each level method checks the static logLevel threshold and either writes to
 * android.util.Log under "update_" plus the class name or forwards to a delegate, returning that
 * result, or 0 when the level is filtered out.
 */
package unnamed;

import com.taobao.update.datasource.logger.Log;

import java.util.HashMap;
import java.util.Map;

public class UpdateLogger implements Log {
    /**
     * Read and written only inside the UpdateLogger.class lock; two classes with the same simple
     * name in different packages share one logger.
     */
    private static Map<String, Log> loggerCache = new HashMap<String, Log>();
    private Log delegate;
    private String tag;
    
    private UpdateLogger(String tag, Log delegate){
        this.delegate = delegate;
        this.tag = tag;
    }
    
    public static Log forClass(Class clazz, Log log){
        String tag = clazz.getSimpleName();
        synchronized (UpdateLogger.class) {
            Log updateLogger = loggerCache.get(tag);
            if(updateLogger==null){
                // Cached loggers write to android.util.Log; the passed log is not used as delegate
                updateLogger = new UpdateLogger(tag, null);
                loggerCache.put(tag, updateLogger);
            }
            return updateLogger;
        }
    }
    /**
     * Thresholds follow android.util.Log priorities (v 2, d 3, i 4, w 5, e 6); the default 6 lets
     * only e through, while 4 lets i, w and e through.
     */
    public static int logLevel = 6;

    @Override
    public int v(String msg) {
        if(logLevel>=2){
            if(delegate==null){
                // For a class named Foo the tag is "update_Foo".
                return android.util.Log.v("update_".concat(tag), msg);
            }else{
                return delegate.v(msg);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int d(String msg) {
        if(logLevel>=3){
            if(delegate==null){
                return android.util.Log.d("update_".concat(tag), msg);
            }else{
                return delegate.d(msg);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int i(String msg) {
        if(logLevel>=4){
            if(delegate==null){
                return android.util.Log.i("update_".concat(tag), msg);
            }else{
                return delegate.i(msg);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int w(String msg) {
        if(logLevel>=5){
            if(delegate==null){
                return android.util.Log.w("update_".concat(tag), msg);
            }else{
                return delegate.w(msg);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int e(String msg) {
        if(logLevel>=6){
            if(delegate==null){
                return android.util.Log.e("update_".concat(tag), msg);
            }else{
                return delegate.e(msg);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int e(String msg, Throwable tr) {
        if(logLevel>=6){
            if(delegate==null){
                // The Throwable overloads use the same thresholds as their message-only forms.
                return android.util.Log.e("update_".concat(tag), msg, tr);
            }else{
                return delegate.e(msg, tr);
            }
        }else{
            return 0;
        }
    }

    @Override
    public int w(String msg, Throwable tr) {
        if(logLevel>=5){
            if(delegate==null){
                return android.util.Log.w("update_".concat(tag), msg, tr);
            }else{
                return delegate.w(msg, tr);
            }
        }else{
            return 0;
        }
    }

}
