/*
 * Null-tolerant factories that turn a value or an Iterable into an RxJava Observable, plus an
 * Observer that feeds each item to a Consumer. A null argument becomes never() in of and from, but
 * empty() in ofEmpty, so downstream either waits forever or completes at once. The Iterable path
 * subscribes through ObservableFromIterable, which pushes items synchronously in run() unless the
 * subscriber asked for sync fusion, in which case the subscriber pulls them through poll(). Every
 * method first asks the ISurgeon instance in $surgeonFlag whether it supports a key and, if so,
 * returns its dispatch result instead of running the local body.
 */
package com.taobao.movie.android.integration.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.observers.DefaultObserver;

import java.util.Iterator;

import unnamed.ErrorReporter4;
import io.reactivex.internal.observers.BasicQueueDisposable;

public final class Opt {
    /**
     * When InstrumentAPI.support reports a method's key, the call and its arguments go to
     * surgeon$dispatch and the local body is skipped. Each nested class has its own flag, so the
     * same key string there is unrelated.
     */
    private static transient ISurgeon $surgeonFlag;

    private Opt() {
    }

    /**
     * A null value gives Observable.never(), which emits nothing and never terminates, so the
     * subscriber gets no callback at all; a non-null value emits once and completes.
     */
    public static <T> Observable<T> of(@Nullable T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (Observable) iSurgeon.surgeon$dispatch("1", new Object[]{t}) : t == null ? Observable.never() : Observable.just(t);
    }

    /**
     * Unlike of, a null value gives Observable.empty(), which completes at once with no items, so
     * completion handlers still run.
     */
    public static <T> Observable<T> ofEmpty(T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (Observable) iSurgeon.surgeon$dispatch("3", new Object[]{t}) : t == null ? Observable.empty() : Observable.just(t);
    }

    /**
     * A null iterable gives never(), as in of; a non-null one is walked once per subscription by
     * ObservableFromIterable.
     */
    public static <T> Observable<T> from(Iterable<? extends T> iterable) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (Observable) iSurgeon.surgeon$dispatch("2", new Object[]{iterable}) : iterable == null ? Observable.never() : new ObservableFromIterable(iterable);
    }

    /**
     * Only onNext does local work in the returned EObserver, so the Observer is useful just for
     * receiving items.
     */
    public static <T> Observer<T> observe(Consumer<T> consumer) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? (Observer) iSurgeon.surgeon$dispatch("4", new Object[]{consumer}) : new EObserver(consumer);
    }

    /**
     * Emits the elements of source in iteration order. Failures of iterator() or of the first
     * hasNext() are sent to ErrorReporter4 and then through EmptyDisposable, which calls
     * onSubscribe with an empty disposable before onError.
     */
    public static final class ObservableFromIterable<T> extends Observable<T> {
        private static transient ISurgeon $surgeonFlag;
        final Iterable<? extends T> source;

        ObservableFromIterable(Iterable<? extends T> iterable) {
            this.source = iterable;
        }

        @Override
        public void subscribeActual(Observer<? super T> observer) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, observer});
                return;
            }
            Iterator<? extends T> it;
            // A fresh iterator is taken per subscription, so an Iterable that can be iterated
            // again replays from its start for each subscriber.
            try {
                it = this.source.iterator();
            } catch (Throwable th) {
                ErrorReporter4.report(th);
                EmptyDisposable.error(th, observer);
                return;
            }
            boolean hasNext;
            try {
                hasNext = it.hasNext();
            } catch (Throwable th2) {
                ErrorReporter4.report(th2);
                EmptyDisposable.error(th2, observer);
                return;
            }
            // Empty source: completes at once through EmptyDisposable, without creating a
            // FromIterableDisposable.
            if (!hasNext) {
                EmptyDisposable.complete(observer);
                return;
            }
            FromIterableDisposable fromIterableDisposable = new FromIterableDisposable(observer, it);
            // onSubscribe must come first, because the observer may call requestFusion here; if
            // fusion was accepted the observer drains through poll, so run() must not push the
            // same items as well.
            observer.onSubscribe(fromIterableDisposable);
            if (!fromIterableDisposable.fusionMode) {
                fromIterableDisposable.run();
            }
        }

        /**
         * Serves both as the subscription handle and, in fusion mode, as the queue the subscriber
         * polls; both paths share one iterator, for which subscribeActual has already seen
         * hasNext() return true.
         */
        public static final class FromIterableDisposable<T> extends BasicQueueDisposable<T> {
            private static transient ISurgeon $surgeonFlag;
            final Observer<? super T> actual;
            /**
             * False until the first poll; that poll skips hasNext because subscribeActual already
             * confirmed an element exists.
             */
            boolean checkNext;
            /**
             * Volatile so a dispose() from another thread is seen by the loop in run() at its next
             * check.
             */
            volatile boolean disposed;
            /**
             * Set when poll finds no more elements or clear() is called; poll then returns null
             * and isEmpty reports true.
             */
            boolean done;
            /**
             * Set by requestFusion; when true, subscribeActual skips run().
             */
            boolean fusionMode;
            final Iterator<? extends T> it;

            FromIterableDisposable(Observer<? super T> observer, Iterator<? extends T> it) {
                this.actual = observer;
                this.it = it;
            }

            /**
             * Pull path for fusion; null marks the end. Example with [a, b]: the first poll
             * returns a without calling hasNext, the second checks hasNext and returns b, the
             * third finds nothing, sets done and returns null, and later polls return null at
             * once.
             */
            @Override
            @Nullable
            public T poll() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    return (T) iSurgeon.surgeon$dispatch("3", new Object[]{this});
                }
                if (this.done) {
                    return null;
                }
                if (!this.checkNext) {
                    this.checkNext = true;
                } else if (!this.it.hasNext()) {
                    this.done = true;
                    return null;
                }
                return this.it.next();
            }

            /**
             * Reports only the done flag, so it stays false after b is polled from [a, b] until
             * another poll hits the end.
             */
            @Override
            public boolean isEmpty() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "4")) {
                    return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
                }
                return this.done;
            }

            /**
             * Ends the queue by marking done; the iterator is left where it is.
             */
            @Override
            public void clear() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "5")) {
                    iSurgeon.surgeon$dispatch("5", new Object[]{this});
                } else {
                    this.done = true;
                }
            }

            /**
             * Only sets the flag; run() checks it before and after each element, while poll does
             * not read it.
             */
            @Override // io.reactivex.disposables.Disposable
            public void dispose() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "6")) {
                    iSurgeon.surgeon$dispatch("6", new Object[]{this});
                } else {
                    this.disposed = true;
                }
            }

            @Override // io.reactivex.disposables.Disposable
            public boolean isDisposed() {
                ISurgeon iSurgeon = $surgeonFlag;
                return InstrumentAPI.support(iSurgeon, "7") ? ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue() : this.disposed;
            }

            /**
             * Push path: the first next() is taken without hasNext, since subscribeActual already
             * saw one. Errors from hasNext() are reported to ErrorReporter4 and sent to onError;
             * onComplete follows the last element only if the subscription was not disposed.
             */
            void run() {
                T next;
                boolean hasNext;
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                do {
                    if (isDisposed()) {
                        return;
                    }
                    next = this.it.next();
                    // Null elements are skipped, not sent, since RxJava forbids null in onNext.
                    if (next != null) {
                        this.actual.onNext(next);
                    }
                    // Checked again after delivery because onNext may have disposed the
                    // subscription.
                    if (isDisposed()) {
                        return;
                    }
                    try {
                        hasNext = this.it.hasNext();
                    } catch (Throwable th) {
                        ErrorReporter4.report(th);
                        this.actual.onError(th);
                        return;
                    }
                } while (hasNext);
                if (!isDisposed()) {
                    this.actual.onComplete();
                }
            }

            /**
             * Accepts only SYNC mode (bit value 1); a request without that bit, such as ASYNC
             * alone (2), gets NONE (0). Example: a request of 3 (ANY) returns 1 and sets
             * fusionMode, so the caller must drain with poll.
             */
            @Override
            public int requestFusion(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)})).intValue();
                }
                if ((i & 1) == 0) {
                    return 0;
                }
                this.fusionMode = true;
                return 1;
            }
        }
    }

    /**
     * DefaultObserver that hands each item to consumer; onError and onComplete forward to the
     * ISurgeon instance when it supports their key and otherwise do nothing.
     */
    public static class EObserver<T> extends DefaultObserver<T> {
        private static transient ISurgeon $surgeonFlag;
        Consumer<T> consumer;

        EObserver(Consumer<T> consumer) {
            this.consumer = consumer;
        }

        @Override // io.reactivex.Observer
        public void onNext(@NonNull T t) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, t});
                return;
            }
            // Exceptions from the consumer are printed and swallowed, so later items are still
            // delivered.
            try {
                this.consumer.accept(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, th});
            }
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this});
            }
        }
    }
}
