/*
 * View contract for one request: show and dismiss a wait state, then show errors with two codes
 * and a message, or thanks.
 */
package com.taobao.movie.android.common.im.judge;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IJudgeView extends ILceeView {
    void showWait();

    void dimissWait();

    void showErrors(int code, int subCode, String msg);

    void showThanks();
}
