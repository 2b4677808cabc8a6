package unnamed;

/**
 * Posted on the event bus when the home page's second floor (the page pulled down from the top)
 * changed, so the home page checks its state again.
 */
public class SecondFloorEvent {
}
