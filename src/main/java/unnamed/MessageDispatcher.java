/*
 * Runs one background thread per instance that feeds queued MspMessages to a single
 * MessageHandler. enqueue pushes onto a stack under queueLock and wakes the thread through
 * waitLock. The thread pops newest first, purges queued messages of the same bizId when the popped
 * one is an exit code, and passes it to the handler. It remembers some messages per bizId so a
 * later 1002 can push them again, and it reports handler failures through ErrorHelper without
 * leaving the loop.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.Stack;

public class MessageDispatcher {

    private MessageHandler handler;

    private DispatchThread thread;
    private Object waitLock = new Object();
    private Object queueLock = new Object();
    
    private boolean running = true;

    private Stack<MspMessage> messageStack = new Stack<MspMessage>();
    private SparseArray<MspMessage> pendingMessages = new SparseArray<MspMessage>();

    public MessageDispatcher(MessageHandler handler) {
        this.handler = handler;

        if (this.thread == null) {
            this.thread = new DispatchThread();
            this.thread.setName(handler.getClass().getSimpleName() + "- thread");
            this.thread.start();
        }
    }

    public void enqueue(MspMessage message) {
        synchronized (queueLock) {
            // 1002 re-queues the message stored earlier for the same bizId
            if (message.what == 1002) {
                // If nothing is stored for that bizId, the 1002 is discarded. get does not remove
                // the stored entry, so each later 1002 re-queues the same message again.
                MspMessage prev = pendingMessages.get(message.bizId);
                if (prev != null) {
                    messageStack.add(prev);
                }
            } else {
                messageStack.add(message);
            }
        }
        
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    // Exit messages drop every queued message of the same bizId.
    private void removeMessagesFor(int id, int message) {
        // Only these four what codes purge. This runs under queueLock right after the trigger was
        // popped, so the trigger itself is already off the stack and still gets handled.
        if (message == 1006 || message == 1015
            || message == 2006 || message == 2007) {
            Iterator<MspMessage> iterator = messageStack.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    MspMessage next = iterator.next();
                    if (next.bizId == id) {
                        iterator.remove();
                        LogUtil2.logDebug(getClass().getName() + " handleExitMsg  " + next.toString());
                    } 
                }
            }
        }
    }

    class DispatchThread extends Thread {

        @Override
        public void run() {
            while (running) {
                synchronized (waitLock) {
                    try {
                        // Checking emptiness while holding waitLock prevents a lost wakeup. An
                        // enqueue that adds after this check cannot call notifyAll until wait()
                        // releases waitLock.
                        if (isQueueEmpty()) {
                            waitLock.wait();
                        }
                    } catch (InterruptedException e) {
                        LogUtil2.logThrowable(e);
                    }
                }

                if (!running) {
                    continue;
                }

                int bizId = -1;
                try {
                    if (handler == null) {
                        continue;
                    }
                    // Drains the stack last-in first-out, so the newest message is handled first.
                    // Each pop and its purge happen together under queueLock. handleMessage runs
                    // outside that lock, so enqueue is not blocked while a handler works.
                    while (!isQueueEmpty()) {
                        MspMessage message = null;
                        synchronized (queueLock) {
                            message = messageStack.pop();
                            bizId = message.bizId;
                            removeMessagesFor(message.bizId, message.what);
                        }

                        if (message != null) {
                            handler.handleMessage(message);

                            // Messages of type 13 are never stored for a later 1002 to re-queue.
                            if (message.msgType == 13) {
                                continue;
                            }

                            // keep these messages so a later 1002 can re-queue them
                            if (message.what == 1001
                                    || message.what == 1003
                                    || message.what == 2001
                                    || message.what == 2003) {
                                synchronized (queueLock) {
                                    pendingMessages.put(message.bizId, message);
                                }
                            }
                        }
                    }

                } catch (final Throwable e) {
                    // bizId is the last popped message's id, or -1 if the failure came before any
                    // pop. Messages still queued are handled on the next pass. Errors raised while
                    // reporting are only logged, so the loop survives.
                    try {
                        LogUtil2.logThrowable(e);
                        ErrorHelper.handleError(bizId, e);
                    } catch (Throwable thr) {
                        LogUtil2.logThrowable(thr);
                    }
                }
            }

        }
    }

    private boolean isQueueEmpty() {
        synchronized (queueLock) {
            return messageStack.isEmpty();
        }
    }
}
