/*
 * Forwards each failure and success of a member-bind request, unchanged, to another
 * MtopResultListener.
 */
package com.taobao.movie.android.common.userprofile;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.profile.model.MemberBindResult;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class MemberBindListener extends MtopResultSimpleListener<MemberBindResult> {
    final UserProfileWrapper userProfileWrapper;
    final MtopResultListener listener;

    /**
     * Package-private, so only code in this package creates it; listener must be non-null, since
     * both callbacks call it without a check.
     */
    MemberBindListener(UserProfileWrapper userProfileWrapper, MtopResultListener listener) {
        this.userProfileWrapper = userProfileWrapper;
        this.listener = listener;
    }

    @Override
    public void onFail(int what, int code, String error) {
        listener.onFail(what, code, error);
    }

    @Override
    public void onSuccess(@Nullable MemberBindResult result) {
        // A null result is passed on as is, so the wrapped listener must accept null.
        listener.onSuccess(result);
    }
}
