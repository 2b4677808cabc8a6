package com.ali.user.mobile.register;

import android.text.style.URLSpan;

/**
 * A link of the register page's agreement texts: a tap opens its address (URLSpan's view intent).
 */
public class TaoUrlSpan extends URLSpan {

    public TaoUrlSpan(String url) {
        super(url);
    }
}
