package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An event waiting to be delivered to one subscription; instances are pooled. */
final class PendingPost {

    private static final List<PendingPost> pool = new ArrayList<PendingPost>();

    Object event;
    EventType2 subscription;
    PendingPost next;

    private PendingPost(Object event, EventType2 subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    static PendingPost obtain(EventType2 subscription, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, subscription);
    }

    /** Clears the post and keeps it for reuse; the pool holds at most 10000 posts. */
    static void release(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }
}
