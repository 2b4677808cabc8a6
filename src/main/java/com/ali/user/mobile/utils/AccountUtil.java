/*
 * Masks an account string for display, choosing email, eleven-digit mobile or generic masking.
 */
package com.ali.user.mobile.utils;

import android.text.TextUtils;

public class AccountUtil {
    public static String hideAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        } else if (account.contains("@")) {
            int atIndex = account.indexOf("@");
            String accountStr = account.substring(0, atIndex);
            String tmp = account.substring(atIndex, account.length());
            if (accountStr.length() >= 3) {
                accountStr = accountStr.substring(0, 3) + "***";
            } else {
                accountStr = accountStr + "***";
            }
            account = accountStr + tmp;
        } else if (account.matches("1\\d{10}")) {
            // "12345678901" becomes "123****8901".
            account = account.substring(0, 3) + "****" + account.substring(7, account.length());
        } else {
            // "abcde" becomes "a***e"; a one-character account is returned unchanged.
            if (account.length() > 1) {
                account = account.substring(0, 1) + "***" + account.substring(account.length() - 1, account.length());
            }
        }
        return account;
    }
}
