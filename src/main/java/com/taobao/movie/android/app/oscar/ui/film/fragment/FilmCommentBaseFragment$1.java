/*
 * Login-result callback bound to one fragment; the status value is ignored.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class FilmCommentBaseFragment$1 implements LoginExtService.OnLoginResultInterface {
    final FilmCommentBaseFragment this$0;

    FilmCommentBaseFragment$1(FilmCommentBaseFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        // Skipped when the fragment is reported gone, so a late login result does not call into
        // it.
        if (!OscarUtil.isFragmentGone(this$0)) {
            this$0.onCommentLoginStateChanged();
        }
    }
}
