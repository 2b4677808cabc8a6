/*
 * Holds the title, subtitle and url of an item to share, set by the constructor and public for
 * direct reads.
 */
package unnamed;

import android.graphics.Bitmap;

public class ShareItemInfo {
    public String subtitle;
    public String title;
    public String url;

    public ShareItemInfo(String title, String subtitle, String url, Bitmap bitmap) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
