/*
 * Parses a cookie string with java.net.HttpCookie and keeps the cookie named "sec", its value, and
 * an absolute expiry computed from its max-age; isValid accepts it while the value is non-empty
 * and the expiry lies ahead.
 */
package com.taobao.accs.antibrush;

import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.accs.utl.ALog;

import java.net.HttpCookie;
import java.util.ArrayList;

public class CookieInfo {
    public String secValue;

    public long expireTime;

    HttpCookie cookie;

    /**
     * Returns null for empty input or when no "sec" cookie is present; if several are present, the
     * last one wins.
     */
    public static CookieInfo parse(String cookieStr) {
        CookieInfo cookieInfo = null;
        if (TextUtils.isEmpty(cookieStr)) {
            return null;
        }
        ArrayList<HttpCookie> cookies = (ArrayList<HttpCookie>) HttpCookie.parse(cookieStr);
        if (cookies != null) {
            for (HttpCookie cookie : cookies) {
                if ("sec".equals(cookie.getName())) {
                    cookieInfo = new CookieInfo();
                    cookieInfo.secValue = cookie.getValue();
                    // Max-age in seconds becomes milliseconds from now; e.g. max-age 3600 at now
                    // 1,000,000 gives 4,600,000. HttpCookie reports -1 when no max-age is given,
                    // which yields an expiry already in the past.
                    cookieInfo.expireTime = System.currentTimeMillis() + cookie.getMaxAge() * 1000;
                    cookieInfo.cookie = cookie;
                    ALog.d("CookieInfo", "parse succ sec:" + cookieInfo.secValue + " exprie:" + cookieInfo.expireTime);
                }
            }
        }
        return cookieInfo;
    }

    public String getSecValue() {
        return secValue;
    }

    public boolean isValid() {
        dex2jar0.setMode(dex2jar0.isEnabled() ? 1 : 0);
        // Both conditions must hold; the current time must be strictly before expireTime.
        return !TextUtils.isEmpty(secValue) && System.currentTimeMillis() < expireTime;
    }
}
