package com.ali.user.mobile.register.old;

import android.text.style.URLSpan;

/**
 * A link of the sign-in SDK's agreement texts (the package of its older register pages): a tap
 * opens its address (URLSpan's view intent); apps override onClick to open it their own way.
 */
public class TaoUrlSpan extends URLSpan {

    public TaoUrlSpan(String url) {
        super(url);
    }
}
