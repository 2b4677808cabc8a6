package com.taobao.login4android.constants;

/** Server environment that the login SDK talks to. */
public enum LoginEnvType {
    DEV, PRE, ONLINE
}
