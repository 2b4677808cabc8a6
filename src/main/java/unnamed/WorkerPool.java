/*
 * Keeps a bounded list of worker threads, with a limit of three set in the constructor. addWorker
 * first asks isFull, then joins and removes every worker whose finished flag is set, and starts a
 * new named worker only if room remains. Both methods lock on the workers list; addWorker calls
 * isFull while already holding that lock, which Java's reentrant monitors allow.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class WorkerPool {
    private int maxWorkers;
    private LinkedList<PoolWorker> workers;

    public WorkerPool() {
        this.workers = new LinkedList<>();
        this.maxWorkers = 3;
    }

    public boolean addWorker() {
        synchronized (this.workers) {
            if (isFull()) {
                return false;
            }
            // Finished workers are joined before removal; a failed join is logged, and the worker
            // is removed anyway.
            Iterator<PoolWorker> iterator = this.workers.iterator();
            while (iterator.hasNext()) {
                PoolWorker worker = iterator.next();
                if (worker.finished) {
                    try {
                        worker.join();
                    } catch (Exception e) {
                        LogUtils.logErrorAndRecord("WorkerPool", e.toString());
                    }
                    iterator.remove();
                }
            }
            int wsize = this.workers.size();
            if (wsize < this.maxWorkers) {
                PoolWorker worker2 = new PoolWorker();
                this.workers.add(worker2);
                // The name uses the list size before the add: with two live workers, the new one
                // is h5downloader_2.
                worker2.setName("h5downloader_" + wsize);
                worker2.start();
                return true;
            }
            // Reached when pruning still leaves maxWorkers entries.
            return false;
        }
    }

    /**
     * True only when at least maxWorkers entries exist and none has finished set.
     */
    public boolean isFull() {
        synchronized (this.workers) {
            if (this.workers.size() >= this.maxWorkers) {
                int w = this.workers.size();
                // Trimming runs only while the list holds more than maxWorkers entries, walking
                // from the end and removing entries whose finished flag is not set.
                for (int i = w - 1; w > this.maxWorkers && i >= 0; i--) {
                    PoolWorker worker = this.workers.get(i);
                    if (!worker.finished) {
                        this.workers.remove(worker);
                        w = this.workers.size();
                    }
                }
                // Example: with four entries where the last is finished and the third is not,
                // index 3 is kept and index 2 is removed, leaving three; the finished entry then
                // makes this return false.
                for (PoolWorker worker : this.workers) {
                    if (worker.finished) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }
}
