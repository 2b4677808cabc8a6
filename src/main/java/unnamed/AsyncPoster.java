/*
 * Queues each posted event with its subscription and submits this runnable to the dispatcher's
 * executor once per post; each run polls one pending post and dispatches it.
 */
package unnamed;

/**
 * Posts events in background.
 * 
 */
class AsyncPoster implements Runnable {

	private final PendingQueue    queue;

	private final EventBus2       dispatcher;

	AsyncPoster(EventBus2 dispatcher) {
		this.dispatcher = dispatcher;
		queue = new PendingQueue();
	}

	public void enqueue(EventType2 subscription, Object event) {
		PendingPost pendingPost = PendingPost.obtain(subscription, event);
		queue.enqueue(pendingPost);
		dispatcher.getExecutor().execute(this);
	}

	@Override
	public void run() {
		PendingPost pendingPost = queue.poll();
		if (pendingPost == null) {
			// Runs and enqueues are paired one to one, so an empty queue here means a run had no
			// post to take.
			throw new IllegalStateException("No pending post available");
		}
		dispatcher.dispatch(pendingPost);

	}

}
