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
    public abstract void perform();
}
