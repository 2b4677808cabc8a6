/*
 * Download worker loop for AsyncTaskBase, the network counterpart of the cache worker. While the
 * owner runs and the thread is not interrupted, it waits in 200 ms steps as long as
 * MapsInitializer reports networking disabled. Otherwise it takes a page of items with the false
 * flag, fetches them with fetchRemote and writes the results back, pausing 50 ms between batches.
 * A null host clears the shared running flag and so stops both workers.
 */
package unnamed;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.MapsInitializer;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class DownloadRunnable 
implements Runnable
{
    final AsyncTaskBase owner;
    
    DownloadRunnable(AsyncTaskBase owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        Thread localThread = Thread.currentThread();
        if (localThread != null) {
            localThread.setName("TaskRunDownLoad");
        }
        try
        {
            // Registering lets stopThreads interrupt this thread; if workerThreads is already null
            // the thread is not tracked.
            if (AsyncTaskBase.access$4100(this.owner) != null) {
                AsyncTaskBase.access$4100(this.owner).add(localThread);
            }
            ArrayList data = null;
            ArrayList arrayList = null;
            while ((AsyncTaskBase.access$5500(this.owner)) && (!Thread.interrupted()))
            {
                if (this.owner.host == null)
                {
                	AsyncTaskBase.access$4700(this.owner, false);
                }
                else
                {
                    boolean netWork = MapsInitializer.getNetworkEnable();
                    // While networking is off nothing is taken from the queue; the worker polls
                    // every 200 ms.
                    if (!netWork) {
                        try
                        {
                            if (!Thread.currentThread().isInterrupted()) {
                                Thread.sleep(200L);
                            }
                        }
                        catch (InterruptedException e)
                        {
                            Thread.currentThread().interrupt();
                        }
                        catch (Exception e)
                        {
                            CrashLogger.logException(e, "AsyncServer", "run");
                            // Any other failure of the sleep is logged and turned into an
                            // interrupt, which ends the loop.
                            Thread.currentThread().interrupt();
                        }
                    }
                    else
                    {
                        if (this.owner.cache != null) {
                        	arrayList = this.owner.cache.take(this.owner.getPageNum(), false);
                        }
                        // An empty batch goes straight back to take with no pause. A null batch
                        // skips the fetch but still pauses.
                        if ((arrayList == null) || (arrayList.size() != 0))
                        {
                        	if (!AsyncTaskBase.access$5500(this.owner)) {
                                return;
                            }
                            if (arrayList != null)
                            {
                            	if (!AsyncTaskBase.access$5500(this.owner)) {
                                    return;
                                }
                                // Without a host view the batch just taken is dropped and the loop
                                // repeats without pausing; if host is null, the next pass clears
                                // running.
                                if ((this.owner.host == null) || (this.owner.host.view == null)) {
                                    continue;
                                }
                                try{
                                	data = this.owner.fetchRemote(arrayList);
                                }catch(AMapException e){
                                    // A failed fetch is logged and data is nulled, so that batch
                                    // writes nothing back.
                                    data = null;
                                    CrashLogger.logException(e,"AsyncServer", "run");
                                }
                                // Unlike the cache worker there is no connectivity check here;
                                // getNetworkEnable already gated this pass.
                                if ((data != null) && (this.owner.cache != null)) {
                                    this.owner.cache.replaceItems(data, false);
                                }
                            }
                            if ((AsyncTaskBase.access$5500(this.owner)) && (!Thread.currentThread().isInterrupted())) {
                                try
                                {
                                    Thread.sleep(50L);
                                }
                                catch (InterruptedException e)
                                {
                                    Thread.currentThread().interrupt();
                                }
                                catch (Exception e)
                                {
                                 CrashLogger.logException(e, "AsyncServer", "run");
                                }
                            }
                        }
                    } 
                }
            }
        }
        catch (Exception e)
        {
        	// Any other exception ends this worker after logging.
        	CrashLogger.logException(e, "AsyncServer", "run");
        }
    }
}
