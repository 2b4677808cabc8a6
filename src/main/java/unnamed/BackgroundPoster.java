/*
 * Queues events and drains them on a single executor task at a time: enqueue starts a task only
 * when none is active, and that task keeps dispatching until the queue stays empty.
 */
package unnamed;

/**
 * Posts events in background.
 * 
 */
final class BackgroundPoster implements Runnable {

	private final PendingQueue    queue;

	private final EventBus2       dispatcher;

	/**
	 * True while a draining task is scheduled or running; set and cleared under this object's
	 * lock.
	 */
	private volatile boolean      executing;

	BackgroundPoster(EventBus2 dispatcher) {
		this.dispatcher = dispatcher;
		queue = new PendingQueue();
	}

	public void enqueue(EventType2 subscription, Object event) {
		PendingPost pendingPost = PendingPost.obtain(subscription, event);
		synchronized (this) {
			queue.enqueue(pendingPost);
			if (!executing) {
				executing = true;
				dispatcher.getExecutor().execute(this);
			}
		}
	}

	@Override
	public void run() {
		boolean released = false;
		try {
			try {
				while (true) {
					PendingPost pendingPost = queue.poll(1000);
					if (pendingPost == null) {
						// Polling again under the lock that enqueue also holds means a post added
						// after the timed poll cannot be stranded with executing already false.
						synchronized (this) {
							// Check again, this time in synchronized
							pendingPost = queue.poll();
							if (pendingPost == null) {
								executing = false;
								released = true;
								return;
							}
						}
					}
					dispatcher.dispatch(pendingPost);
				}
			} catch (InterruptedException e) {
				String msg = Thread.currentThread().getName() + " was interruppted";
			}
		} finally {
			if (!released) {
				executing = false;
			}
		}
	}

}
