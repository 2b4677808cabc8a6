/*
 * Callbacks an implementer receives on user login and on a report carrying two strings.
 */
package com.taobao.movie.android.app.common.impl;

public interface ICommentExtraEvent {
    void onUserLogin();

    void onUserReport(String str, String str2);
}
