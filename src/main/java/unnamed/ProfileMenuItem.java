package unnamed;

/**
 * Base for profile menu entries: public display fields plus performAction, which each subclass
 * implements to handle a tap.
 */
public abstract class ProfileMenuItem {
    public String title;
    public String subtitle;
    public boolean hasArrow;
    public boolean hasRedDot;
    public String iconCode;
    public int badgeCount = 0;
    public String targetUrl;
    public int position = -1;

    public abstract void performAction();
}
