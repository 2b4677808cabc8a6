/*
 * Supplies threads that all share one fixed name and are daemon threads, so background work still
 * running never keeps the JVM from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import pnf.this_.object.does.not.Exist;

public final class BackgroundThreadFactory implements ThreadFactory{

    private   static final String THREAD_NAME = "H5 background executor";

    @Override
    public Thread newThread(Runnable r) {
        Exist.b(Exist.a() ? 1 : 0);
        final Thread backgroundThread = new Thread(r, THREAD_NAME);
        backgroundThread.setDaemon(true);
        return backgroundThread;
    }
}
