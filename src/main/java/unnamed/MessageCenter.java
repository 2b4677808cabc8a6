/*
 * Routes MspMessage objects to a receiver chosen by the message's msgType. A single lazily built
 * instance registers receivers for types 11 to 16; types 11 and 13 share one dispatcher thread,
 * and type 15 is a MainThreadObserver. postMessage never dispatches directly: it wraps the message
 * in a MessageDispatchTask and hands it to the type-15 observer. The observer later calls
 * dispatch, which is serialized by dispatchLock.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class MessageCenter implements MessageObserver {

    private static AtomicInteger instanceLock = new AtomicInteger(0);

    private SparseArray<MessageReceiver> observers;
    private Object dispatchLock = new Object();

    private static MessageCenter instance = null;

    private MessageCenter() {
        this.observers = new SparseArray<MessageReceiver>();

        MessageHandler threadHandler = new ThreadHandler();
        MessageDispatcher threadDisptacher = new MessageDispatcher(threadHandler);
        this.registerObserver(new DispatcherBinding(14, threadDisptacher));

        this.registerObserver(new MainThreadObserver(15));

        MessageHandler payHandler = new PayHandler();
        MessageDispatcher paymentDisptacher = new MessageDispatcher(payHandler);
        this.registerObserver(new DispatcherBinding(11, paymentDisptacher));
        this.registerObserver(new DispatcherBinding(13, paymentDisptacher));

        this.registerObserver(new SessionChannel(12));

        BraletroUiMessageHandler braletroActionHandler = new BraletroUiMessageHandler();
        MessageDispatcher flybridDispatcher = new MessageDispatcher(braletroActionHandler);
        this.registerObserver(new DispatcherBinding(16, flybridDispatcher));

        LogUtil2.logDebug(this.getClass().getSimpleName() + "  MsgSubject registerObserver ");

        // This 100 ms sleep runs inside getInstance while instanceLock is held, so the first
        // caller and any caller racing it both wait for it.
        sleepBriefly();
    }

    public static MessageCenter getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new MessageCenter();
            }
        }
        return instance;
    }

    private void sleepBriefly() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            LogUtil2.logThrowable(e);
        }
    }

    protected void dispatch(MspMessage message) {
        synchronized (dispatchLock) {
            LogUtil2.logInfo(this.getClass().getSimpleName() + " handleMessage " + message.toString());
            // A message whose msgType has no registered receiver is dropped silently.
            MessageReceiver observer = observers.get(message.msgType);
            if (observer != null) {
                observer.receive(this, message);
            }
        }
    }

    public void postMessage(MspMessage message) {
        // If the receiver under type 15 is not a MainThreadObserver, the message is dropped
        // without being dispatched.
        MessageReceiver receiver = observers.get(15);
        if (receiver instanceof MainThreadObserver) {
            MainThreadObserver threadObserver = (MainThreadObserver) receiver;
            threadObserver.post(new MessageDispatchTask(this, message));
        }
    }

    public void postDelayedMessage(MspMessage message, int delayMS) {
        // Builds a type-15 wrapper with what 1019, carrying the delay in milliseconds and the
        // original message in obj. bizId is copied so the wrapper is attributed to the same
        // request.
        MspMessage createMessage = new MspMessage();
        createMessage.bizId = message.bizId;
        createMessage.msgType = 15;
        createMessage.what = 1019;
        createMessage.delay = delayMS;
        createMessage.obj = message;

        postMessage(createMessage);
    }

    /**
     * Registering a receiver whose id is already present replaces the earlier one.
     */
    public void registerObserver(MessageReceiver observer) {
        this.observers.put(observer.getId(), observer);
    }
}
