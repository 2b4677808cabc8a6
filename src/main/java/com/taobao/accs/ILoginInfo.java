package com.taobao.accs;

/** The signed-in user that the push channel binds to. */
public interface ILoginInfo {
    /** The session id. */
    String a();

    /** The user id. */
    String b();
}
