
package com.taobao.movie.android.app.product.ui.fragment.profile;

/**
 * Profile entry. visible starts as true, and each subclass supplies perform.
 */
public abstract class ProfileItemInfo {
    public int count;
    public String title;
    public String subtitle;
    public boolean visible = true;
    public boolean checked;
    // subDesc holds the count text a unit card shows; iconRes 0 keeps the card's icon.
    public String subDesc;
    public boolean enabled;
    public int iconRes;
    public boolean needBadge;
    public boolean needLogin;
    public boolean forceBadge;
    public boolean showBadge;
    public String badgeText;
    public String badgeKey;
    public Integer rightIconRes;
    public String trackName;
    public boolean trackExposure;
    public abstract void perform();
}
