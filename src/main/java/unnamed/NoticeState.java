package unnamed;

/**
 * A notice view of the ticket bottom bars, with the flags those bars set once the buyer has
 * opened a notice or an agreement page.
 */
public abstract class NoticeState {

    /** Set when the service-fee agreement was opened. */
    public static boolean isShown;

    /** Set when the buying notices were shown. */
    public static boolean noticeShown;

    /** Called when the notice view is clicked. */
    public abstract void onViewClicked();

    /** Switches the view to the given state; a retry click asks for state 2. */
    public abstract void switchState(int state);
}
