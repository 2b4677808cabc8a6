package unnamed;

/**
 * Told when the unread state of the chat rooms changed, so the red point can be drawn again.
 */
public interface ImRedPointListener {

    void onRedPointRefresh();
}
