/*
 * Runnable that removes one observer from a BFSubject's list; run it on the main thread, where
 * that list is otherwise used.
 */
package com.taobao.monitor.olympic.common;

class ObserverRemovalTask implements Runnable {

    final BFSubject subject;

    final BFSubject.Observer observer;

    ObserverRemovalTask(BFSubject subject, BFSubject.Observer observer) {
        this.subject = subject;
        this.observer = observer;
    }


    @Override
    public void run() {
        subject.observers.remove(observer);
    }

}
