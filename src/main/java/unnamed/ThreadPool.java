/*
 * Fixed set of threads started as daemons: with more than one, the first runs mainWorker and the
 * rest subWorker, while a single thread runs subWorker. stop interrupts and drops them, so start
 * cannot follow stop.
 */
package unnamed;

class ThreadPool {
	private Thread[] threads;

	public ThreadPool(int poolSize, Runnable mainWorker,
			Runnable subWorker) {
		this.threads = new Thread[poolSize];
		for (int i = 0; i < poolSize; i++) {
			if (i == 0 && poolSize > 1) {
				this.threads[i] = new Thread(mainWorker);
			} else {
				this.threads[i] = new Thread(subWorker);
			}
		}
	}

	public void start() {
		for (Thread t : this.threads) {
			t.setDaemon(true);
			t.start();
		}
	}

	public void stop() {
		if (this.threads != null) {
			for (int i = 0, length = threads.length; i < length; i++) {
				this.threads[i].interrupt();
				this.threads[i] = null;
			}
			this.threads = null;
		}
	}
}
