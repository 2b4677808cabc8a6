/*
 * Base for a Flowable subscriber that is also a Disposable. It keeps its one upstream Subscription
 * in an atomic reference and requests an unbounded amount once subscribed. It treats the reference
 * being set to the CANCELLED marker as disposed.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public abstract class SubscriptionDisposable<T> implements FlowableSubscriber<T>, Disposable {
    /**
     * Null until onSubscribe, then the live subscription, then CANCELLED after dispose or
     * cancelSubscription.
     */
    final AtomicReference<Subscription> subscription = new AtomicReference<>();

    protected final void cancelSubscription() {
        SubscriptionHelper.cancel(this.subscription);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        AtomicReference<Subscription> current = this.subscription;
        Class<?> subscriberClass = getClass();
        Objects.requireNonNull(subscription, "next is null");
        boolean set;
        // Only the first subscription is kept, and any later one, including one that arrives after
        // dispose, is cancelled at once.
        if (!current.compareAndSet(null, subscription)) {
            subscription.cancel();
            // only a second live subscription is reported, not one arriving after dispose
            if (current.get() != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(subscriberClass);
            }
            set = false;
        } else {
            set = true;
        }
        if (set) {
            // Long.MAX_VALUE asks for an unbounded stream, so no further request calls are made.
            this.subscription.get().request(Long.MAX_VALUE);
        }
    }
}
