/*
 * Runnable that defers MessageCenter.dispatch of one message to whichever thread runs it.
 */
package unnamed;

class MessageDispatchTask implements Runnable {
    final MessageCenter dispatcher;
    final MspMessage mMessage;

    MessageDispatchTask(MessageCenter dispatcher, MspMessage mMessage) {
        this.dispatcher = dispatcher;
        this.mMessage = mMessage;
    }

    public void run() {
        this.dispatcher.dispatch(mMessage);
    }
}
