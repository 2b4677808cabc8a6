/*
 * Holds the arguments of a deferred doDisposeAndPost call. When run, it first resets the owner's
 * UI state and then posts, in that order on one thread.
 */
package unnamed;

class FrameRetryTask implements Runnable {

    final MiniPayWindowManager owner;
    final int bizId;
    final int msgType;
    final Object obj;
    final int delay;

    FrameRetryTask(MiniPayWindowManager owner, int bizId, int msgType, Object obj, int delay) {
        this.owner = owner;
        this.bizId = bizId;
        this.msgType = msgType;
        this.obj = obj;
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.resetUiState();
        owner.doDisposeAndPost(bizId, msgType, obj, delay);
    }

}
