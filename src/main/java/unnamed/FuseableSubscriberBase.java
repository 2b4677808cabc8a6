/*
 * Sits between an upstream Flowable and a downstream Subscriber, acting as a Subscriber to the one
 * and as a QueueSubscription to the other. onSubscribe stores the upstream, keeps it as
 * queueSubscription when it supports fusion, then hands this object downstream. request and cancel
 * are forwarded upstream, clear and isEmpty go to the fused queue, and establishFusion records the
 * mode the upstream accepts in sourceMode. The done flag makes onComplete and onError deliver at
 * most one terminal signal downstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Base class for fuseable intermediate subscribers.
 * @param <T> the upstream value type
 * @param <R> the downstream and this value type
 */
public abstract class FuseableSubscriberBase<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    protected final Subscriber<? super R> downstream;

    protected Subscription upstream;

    protected QueueSubscription<T> queueSubscription;

    /**
     * Set by the first terminal signal; later onComplete calls are ignored and later errors go to
     * RxJavaPlugins.
     */
    protected boolean done;

    /**
     * Holds the last fusion mode other than NONE that the upstream accepted.
     */
    protected int sourceMode;

    public FuseableSubscriberBase(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * The upstream is cancelled before onError so no further values arrive after the failure is
     * signalled.
     */
    protected final void fail(Throwable e) {
        ErrorReporter4.report(e);
        upstream.cancel();
        onError(e);
    }

    protected final int establishFusion(int mode) {
        QueueSubscription<T> qs = queueSubscription;
        // Requests carrying BOUNDARY, or an upstream that is not a QueueSubscription, get NONE and
        // leave sourceMode unchanged.
        if (qs != null && (mode & QueueFuseable.BOUNDARY) == 0) {
            int m = qs.requestFusion(mode);
            if (m != QueueFuseable.NONE) {
                sourceMode = m;
            }
            return m;
        }
        return QueueFuseable.NONE;
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        // clear and isEmpty assume fusion was possible; with a non-queue upstream
        // queueSubscription is null and these throw NullPointerException.
        queueSubscription.clear();
    }

    @Override
    public boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate accepts only the first subscription; a second one is not stored and downstream
        // is not told again.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                @SuppressWarnings("unchecked")
                QueueSubscription<T> qs = (QueueSubscription<T>) s;
                this.queueSubscription = qs;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public final boolean offer(R v1, R v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
