/*
 * Holds one remembered login account with its time and type; equality and hashing use only account
 * and type, so two records that differ only in loginTime count as the same entry.
 */
package com.ali.user.mobile.login.history;

/**
 * Description: 登录账号记录
 */
public class LoginHistory {

    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_ALIPAY = "alipay";

    public String loginAccount;
    public long   loginTime;
    public String loginType;

    public LoginHistory() {

    }

    public LoginHistory(String loginAccount, long loginTime, String loginType) {
        this.loginAccount = loginAccount;
        this.loginTime = loginTime;
        this.loginType = loginType;
    }

    /**
     * Combines account and then type with the usual multiply-by-31 scheme, with null fields adding
     * 0. This stays consistent with equals, which also ignores loginTime.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + ((loginAccount == null) ? 0 : loginAccount.hashCode());
        result = 31 * result + ((loginType == null) ? 0 : loginType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        LoginHistory other = (LoginHistory) obj;
        if (loginAccount == null) {
            if (other.loginAccount != null) return false;
        } else if (!loginAccount.equals(other.loginAccount)) return false;

        if (loginType == null) {
            if (other.loginType != null) return false;
        } else if (!loginType.equals(other.loginType)) return false;

        return true;
    }

    /**
     * Returns only the account, for example for display in a list; the result is null when
     * loginAccount is unset.
     */
    @Override
    public String toString() {
        return loginAccount;
    }
}
