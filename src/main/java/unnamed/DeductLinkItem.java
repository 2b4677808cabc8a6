/*
 * Holds one link row of the deduct settings list: icon, title, subtitle, status and target url,
 * all fixed at construction.
 */
package unnamed;

/** A row of the deduct settings list that opens a page (url). */
public class DeductLinkItem extends SettingsItem {
    private final String icon;
    private final String title;
    private final String subTitle;
    private final String status;
    private final String url;

    /**
     * Any value may be null; DeductMainListAdapter leaves out a null or empty subtitle or status.
     */
    public DeductLinkItem(String icon, String title, String subTitle, String status, String url) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.status = status;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
