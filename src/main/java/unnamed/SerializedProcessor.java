package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Processor;

/**
 * A base class for a {@link Processor} that is also a {@link Flowable}.
 */
public abstract class SerializedProcessor<T> extends Flowable<T> implements FlowableSubscriber<T>, Processor<T, T> {

    /**
     * Returns this processor if it already is a {@link SerializedFlowable},
     * otherwise wraps it in one.
     * @return the serialized representation of this processor
     */
    @CheckReturnValue
    @NonNull
    public final SerializedProcessor<T> toSerialized() {
        // An instance that is already serialized is returned as it is, so wrapping never stacks.
        if (this instanceof SerializedFlowable) {
            return this;
        }
        // Otherwise each call yields a new wrapper around this processor.
        return new SerializedFlowable<T>(this);
    }

    /**
     * Indicates whether this processor has subscribers.
     * @return true if there are subscribers, false otherwise
     */
    public abstract boolean hasSubscribers();

}
