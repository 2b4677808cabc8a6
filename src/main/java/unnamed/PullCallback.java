package unnamed;

/**
 * Request hooks; returning true marks the presenter as refreshing until data arrives.
 */
public interface PullCallback {

    boolean onRefresh();

    boolean onLoadMore();
}
