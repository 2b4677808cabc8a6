package unnamed;

/**
 * Page tracking of a dialog or fragment: its page name, and when it is entered and left.
 */
public class UTPageTracker {

    private final Object owner;
    private String pageName;
    private String previousPage;

    public UTPageTracker(Object owner) {
        this.owner = owner;
    }

    public void setUTPageName(String pageName) {
        this.pageName = pageName;
    }

    /** Makes this page the current one. */
    public void pageEnter() {
        previousPage = UtTracker.getCurrentPageName();
        UtTracker.instance.updatePageName(pageName != null ? pageName : owner.getClass().getSimpleName());
    }

    /** Gives the current page back to the page this one was entered from. */
    public void pageLeave() {
        if (previousPage != null) {
            UtTracker.instance.updatePageName(previousPage);
        }
    }
}
