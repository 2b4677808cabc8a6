/*
 * Wraps an iterator and yields only the elements that pass a predicate, looking one element ahead.
 * hasNext advances the source to the next match or to the end, caches the outcome in hasMatch, and
 * sets fetched. next returns the cached element and clears fetched, so the following hasNext looks
 * ahead again.
 */
package unnamed;

import com.annimon.stream.function.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator<T> implements Iterator<T> {
    private boolean hasMatch;
    private boolean fetched;
    private T nextItem;
    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilteringIterator(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls without a next in between reuse the cached answer and consume no
        // more source elements.
        if (!this.fetched) {
            while (true) {
                if (!this.source.hasNext()) {
                    this.hasMatch = false;
                    break;
                }
                T item = this.source.next();
                this.nextItem = item;
                if (this.predicate.test(item)) {
                    this.hasMatch = true;
                    break;
                }
            }
            this.fetched = true;
        }
        return this.hasMatch;
    }

    @Override
    public T next() {
        if (!this.fetched) {
            this.hasMatch = hasNext();
        }
        // Reached false only when the source ran out with no further match.
        if (!this.hasMatch) {
            throw new NoSuchElementException();
        }
        this.fetched = false;
        return this.nextItem;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
