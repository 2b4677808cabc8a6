/*
 * Profile request listener that copies a successful result's nickname into the owning fragment's
 * myNickName field.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.text.TextUtils;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

class FilmCommentBaseFragment$2 extends MtopResultSimpleListener<UserProfile> {
    final FilmCommentBaseFragment this$0;

    FilmCommentBaseFragment$2(FilmCommentBaseFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(UserProfile result) {
        updateNickName(result);
    }

    public void updateNickName(UserProfile profile) {
        // A null profile or empty nickname leaves the previously stored name unchanged, e.g. an
        // empty userNick keeps the old value.
        if (profile != null && !TextUtils.isEmpty(profile.userNick)) {
            this$0.myNickName = profile.userNick;
        }
    }
}
