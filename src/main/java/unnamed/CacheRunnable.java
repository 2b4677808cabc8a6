/*
 * Cache worker loop for AsyncTaskBase. It registers its thread, then, while the owner runs and the
 * thread is not interrupted, it takes a page of items with the true flag and resolves them with
 * loadFromCache. It writes the results back only when the device is online and pauses 50 ms
 * between batches.
 */
package unnamed;

import com.amap.api.maps2d.AMapException;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class CacheRunnable 
implements Runnable
{
    final AsyncTaskBase owner;
    
    CacheRunnable(AsyncTaskBase owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        Thread localThread = Thread.currentThread();
        if (localThread != null) {
            localThread.setName("TaskRunCach");
        }
        try
        {
            if (AsyncTaskBase.access$4100(this.owner) != null) {
                // Registering lets stopThreads interrupt this thread; if workerThreads is null the
                // thread goes untracked.
                AsyncTaskBase.access$4100(this.owner).add(localThread);
            }
            ArrayList arrayList = null;
            ArrayList data = null;
            while ((AsyncTaskBase.access$5500(this.owner)) && (!Thread.interrupted()))
            {
                if (this.owner.host == null)
                {
                	// A null host clears the shared flag, which ends both workers.
                	AsyncTaskBase.access$4700(this.owner, false);
                }
                else
                {
                    if (this.owner.cache != null) {
                    	arrayList = this.owner.cache.take(this.owner.getPageNum(), true);
                    }
                    // An empty batch goes straight back to take without loading or pausing; a null
                    // batch is still passed to loadFromCache.
                    if ((arrayList == null) || (arrayList.size() != 0))
                    {
                    	// Checked again after take, so a stop issued meanwhile returns without
                    	// loading.
                    	if (!AsyncTaskBase.access$5500(this.owner)) {
                            return;
                        }
                        try
                        {
                        	data = this.owner.loadFromCache(arrayList);
                        }
                        catch (AMapException e)
                        {
                            data = null;
                            CrashLogger.logException(e,"AsyncServer", "run");
                        }
                        // Results are written back only while CrashLogger reports a network
                        // connection; otherwise they are dropped.
                        if ((data != null) && (this.owner.cache != null) && (CrashLogger.isNetworkConnected(this.owner.context))) {
                            this.owner.cache.replaceItems(data, false);
                        }
                        if ((AsyncTaskBase.access$5500(this.owner)) && (!Thread.currentThread().isInterrupted())) {
                            try
                            {
                                Thread.sleep(50L);
                            }
                            catch (InterruptedException e)
                            {
                                // Restoring the interrupt lets the loop's Thread.interrupted check
                                // end the worker.
                                Thread.currentThread().interrupt();
                            }
                            catch (Exception e){
                                CrashLogger.logException(e, "AsyncServer", "run");
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Any other exception ends this worker after logging; its thread stays in
            // workerThreads until stopThreads removes it.
            CrashLogger.logException(e, "AsyncServer", "run");
        }
    }
}
