package unnamed;

/**
 * Consumes batchQueue forever: each batch it takes, blocking while the queue is empty, is written
 * to a file, and then uploads of stored files are retried.
 */
final class LogWriterTask implements Runnable {
    @Override
    public void run() {
        while (true) {
            try {
                final LogBatch task = LogManager.batchQueue.take();
                task.prepare();
                final String jsonForDebug = task.serialize();
                // Trimming runs before the write, so with ten files none are deleted and the write
                // makes eleven.
                LogManager.cleanExpiredFiles();
                LogUtil2.verbose(jsonForDebug);
                LogFileStore.write(jsonForDebug, task.getFileName());
                LogManager.pruneLogFiles();
            }
            catch (Throwable th) {
                LogUtil2.printException(th);
            }
        }
    }
}
